/*
 * Wraps the root of R.layout.room_background and its one ImageView, found by id. inflate builds
 * the view tree with no parent and hands it to bind. bind checks that the image view exists, casts
 * the root to ConstraintLayout and keeps both, and getRoot returns that root to whoever attaches
 * it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.room_background: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class RoomBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoomBackground;

  private RoomBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoomBackground) {
    this.rootView = rootView;
    this.ivRoomBackground = ivRoomBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams here; the caller
    // that adds getRoot() to a container supplies them.
    return bind(inflater.inflate(R.layout.room_background, null, false));
  }

  @NonNull
  public static RoomBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block reports exactly the view
    // that was not found.
    missingId: {
      id = R.id.ivRoomBackground;
      ImageView ivRoomBackground = ViewFinder.findChildViewById(id, rootView);
      if (ivRoomBackground == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is anything other than a ConstraintLayout.
      return new RoomBackgroundBinding((ConstraintLayout) rootView, ivRoomBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
