/*
 * Immutable holder for a refresh page: a ConstraintLayout root with a header View, an inner
 * ConstraintLayout, a FrameLayout, a RecyclerView inside a SmartRefreshLayout and an empty-state
 * TextView. The constructor stores each argument in order, and getRoot returns the outer layout.
 */
package app.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** ViewBinding for refresh page layout. */
public final class RefreshPageBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final View header;

  /**
   * Same type as root, so passing root here, or the reverse, still compiles.
   */
  public final ConstraintLayout contentLayout;

  public final FrameLayout frame;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * A separate TextView from the list, so showing or hiding it is up to the caller.
   */
  public final TextView emptyText;

  /**
   * header and frame are separate views from contentLayout, and none of them is what getRoot
   * returns.
   */
  public RefreshPageBinding(
      ConstraintLayout root,
      View header,
      ConstraintLayout contentLayout,
      FrameLayout frame,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView emptyText) {
    this.root = root;
    this.header = header;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
