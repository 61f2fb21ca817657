/*
 * Holds the views of the gift wall's layout in final fields that only bind fills, through the
 * private constructor. inflate creates a detached root and passes it to bind. bind then checks
 * each required id in order and either returns a complete binding or throws.
 */
package activitybinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import layoutbinding.LayoutWallHeaderBinding;
import valretec.RecordStatusBinding;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_wall_gift, the gift honor wall: its root and the views
 * WallGiftActivity reads, each looked up by the id of the same name.
 */
public final class ActivityWallGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecordStatusBinding bottomBar;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvGiftWall;

  @NonNull
  public final LayoutWallHeaderBinding titleBar;

  private ActivityWallGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordStatusBinding bottomBar, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rvGiftWall, @NonNull LayoutWallHeaderBinding titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.nsvScroll = nsvScroll;
    this.rvGiftWall = rvGiftWall;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the root detached; the caller must put getRoot()
    // on screen itself.
    return bind(inflater.inflate(R.layout.activity_wall_gift, null, false));
  }

  @NonNull
  public static ActivityWallGiftBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewFinder.findChildViewById(id, rootView);
      if (bottomBar == null) {
        break missingId;
      }
      // The included bottom bar gets its own binding from the found view, and the same happens to
      // titleBar further down.
      RecordStatusBinding bottomBarBinding = RecordStatusBinding.bind(bottomBar);

      id = R.id.nsvScroll;
      NestedScrollView nsvScroll = ViewFinder.findChildViewById(id, rootView);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rvGiftWall;
      RecyclerView rvGiftWall = ViewFinder.findChildViewById(id, rootView);
      if (rvGiftWall == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewFinder.findChildViewById(id, rootView);
      if (titleBar == null) {
        break missingId;
      }
      LayoutWallHeaderBinding titleBarBinding = LayoutWallHeaderBinding.bind(titleBar);
      // A root that is not a ConstraintLayout throws ClassCastException here, even though every
      // child lookup passed.
      return new ActivityWallGiftBinding((ConstraintLayout) rootView, bottomBarBinding, nsvScroll,
          rvGiftWall, titleBarBinding);
    }
    // The resource name of the failed id goes into the NullPointerException message, so the
    // missing view can be identified by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
