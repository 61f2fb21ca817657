/*
 * Inflates or wraps the create-room header layout and holds its root and cover image. inflate
 * hands the new view to bind, which looks the cover up and either builds the binding or fails with
 * the missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.view_room_create_header: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ViewRoomCreateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoomCover;

  private ViewRoomCreateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoomCover) {
    this.rootView = rootView;
    this.ivRoomCover = ivRoomCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCreateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // attaching, when asked, is then done by addView.
    View root = inflater.inflate(R.layout.view_room_create_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.ivRoomCover;
      ImageView ivRoomCover = ViewFinder.findChildViewById(id, rootView);
      if (ivRoomCover == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewRoomCreateHeaderBinding((ConstraintLayout) rootView, ivRoomCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
