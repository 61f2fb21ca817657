package garvilia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import layoutbinding.LayoutWallHeaderBinding;
import valretec.RecordStatusBinding;

public final class NestedListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * bottomBar and titleBar are nested bindings rather than views; their own fields reach the
   * included views.
   */
  public final RecordStatusBinding bottomBar;

  public final NestedScrollView nsvScroll;

  public final RecyclerView rvMedalWall;

  public final LayoutWallHeaderBinding titleBar;

  /**
   * Arguments follow field order and are stored without null checks; the field here is named
   * nsvScroll.
   */
  public NestedListBinding(ConstraintLayout rootView,
      RecordStatusBinding bottomBar, NestedScrollView nsvScroll,
      RecyclerView rvMedalWall, LayoutWallHeaderBinding titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.nsvScroll = nsvScroll;
    this.rvMedalWall = rvMedalWall;
    this.titleBar = titleBar;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}
