/*
 * Holds a FrameLayout root with a RecyclerView and a SmartRefreshLayout handed in by the caller,
 * stored as separate fields without lookup. getRoot returns the FrameLayout.
 */
package valretec;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding(FrameLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
