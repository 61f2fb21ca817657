package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * saveibgomer returns the LinearLayout root, not the SmartRefreshLayout that the RecyclerView sits
 * beside.
 */
public final class RefreshListBinding2 implements sayjadthmer.sagnbrlamer_2 {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding2(LinearLayout rootView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}
