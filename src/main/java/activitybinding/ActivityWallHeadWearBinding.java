package activitybinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import valretec.RecordStatusBinding;
import layoutbinding.LayoutWallHeaderBinding;

/**
 * View binding of the layout that WallHeadWearActivity inflates: its root and the views the code
 * looks up, in the order WallHeadWearActivity passes them.
 */
public final class ActivityWallHeadWearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root, under the name the preview reads as its blur backdrop. */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecordStatusBinding bottomBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvHeadWearWall;

  @NonNull
  public final LayoutWallHeaderBinding titleBar;

  public ActivityWallHeadWearBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordStatusBinding bottomBar,
      @NonNull ConstraintLayout clContent,
      @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rvHeadWearWall,
      @NonNull LayoutWallHeaderBinding titleBar) {
    this.rootView = rootView;
    this.container = rootView;
    this.bottomBar = bottomBar;
    this.clContent = clContent;
    this.nsvScroll = nsvScroll;
    this.rvHeadWearWall = rvHeadWearWall;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
