/*
 * Immutable holder for a ConstraintLayout that wraps a SmartRefreshLayout and a RecyclerView. The
 * constructor stores the three views as given, and getRoot returns the outer layout.
 */
package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** ViewBinding for generic refresh + list layout. */
public final class RefreshListBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  /**
   * Kept separate from recyclerView, so refresh calls go to this field and list calls to the
   * other.
   */
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding(
      ConstraintLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
