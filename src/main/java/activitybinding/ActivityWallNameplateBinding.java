/*
 * Holds the nameplate wall's views in final fields. This binding has no inflate or bind, so
 * whoever builds it must find each view and pass it to the public constructor.
 */
package activitybinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import layoutbinding.LayoutWallHeaderBinding;
import valretec.RecordStatusBinding;

/**
 * View binding of R.layout.activity_wall_nameplate, built by WallNameplateActivity: its root and
 * the views it looks up, in the order the activity passes them.
 */
public final class ActivityWallNameplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecordStatusBinding bottomBar;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvNameplateWall;

  @NonNull
  public final LayoutWallHeaderBinding titleBar;

  /**
   * The arguments are stored as given and nothing checks them; the NonNull annotations only state
   * the contract to callers and tools.
   */
  public ActivityWallNameplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordStatusBinding bottomBar, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rvNameplateWall, @NonNull LayoutWallHeaderBinding titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.nsvScroll = nsvScroll;
    this.rvNameplateWall = rvNameplateWall;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
