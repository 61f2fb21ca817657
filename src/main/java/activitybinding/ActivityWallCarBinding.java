/*
 * Holds the views of the vehicle wall's layout in final fields that are set once, through the
 * private constructor that only bind calls. The caller either passes a root it already has to
 * bind, or calls inflate, which builds the root and then binds it. bind either returns a binding
 * in which every looked-up view was found, or throws. getRoot hands the root back for the activity
 * to show.
 */
package activitybinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.playresource.Mp4SvgaResourcePlayView;
import com.cheers.samer.R;
import layoutbinding.LayoutWallHeaderBinding;
import valretec.RecordStatusBinding;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_wall_car, the vehicle honor wall: its root and the views
 * WallCarActivity reads, each looked up by the id of the same name.
 */
public final class ActivityWallCarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecordStatusBinding bottomBar;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final Mp4SvgaResourcePlayView previewMount;

  @NonNull
  public final RecyclerView rvMountWall;

  @NonNull
  public final LayoutWallHeaderBinding titleBar;

  private ActivityWallCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordStatusBinding bottomBar, @NonNull NestedScrollView nsvScroll,
      @NonNull Mp4SvgaResourcePlayView previewMount, @NonNull RecyclerView rvMountWall,
      @NonNull LayoutWallHeaderBinding titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.nsvScroll = nsvScroll;
    this.previewMount = previewMount;
    this.rvMountWall = rvMountWall;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallCarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must add getRoot() to
    // a window or container itself, for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_wall_car, null, false));
  }

  @NonNull
  public static ActivityWallCarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing-view check one shared error path: each break jumps
    // past the return to the throw, and id still holds the id that failed.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewFinder.findChildViewById(id, rootView);
      if (bottomBar == null) {
        break missingId;
      }
      // bottomBar is an included layout, so its own binding is built from the found view before
      // the next lookup.
      RecordStatusBinding bottomBarBinding = RecordStatusBinding.bind(bottomBar);

      id = R.id.nsvScroll;
      NestedScrollView nsvScroll = ViewFinder.findChildViewById(id, rootView);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.previewMount;
      Mp4SvgaResourcePlayView previewMount = ViewFinder.findChildViewById(id, rootView);
      if (previewMount == null) {
        break missingId;
      }

      id = R.id.rvMountWall;
      RecyclerView rvMountWall = ViewFinder.findChildViewById(id, rootView);
      if (rvMountWall == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewFinder.findChildViewById(id, rootView);
      if (titleBar == null) {
        break missingId;
      }
      LayoutWallHeaderBinding titleBarBinding = LayoutWallHeaderBinding.bind(titleBar);
      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityWallCarBinding((ConstraintLayout) rootView, bottomBarBinding, nsvScroll,
          previewMount, rvMountWall, titleBarBinding);
    }
    // Only the first missing id is reported, in lookup order; a layout lacking both rvMountWall
    // and titleBar names only rvMountWall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
