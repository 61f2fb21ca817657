/*
 * Binds the item_room_game layout: a ConstraintLayout root holding a single image view. The
 * constructor is private, so instances come only from inflate or bind. inflate inflates the layout
 * and hands the root to bind. bind finds the image by id and builds the holder. If the image is
 * absent, bind throws a NullPointerException that names the id's resource.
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
 * View binding of R.layout.item_room_game: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class ItemRoomGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVoiceRoomGameIcon;

  private ItemRoomGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVoiceRoomGameIcon) {
    this.rootView = rootView;
    this.imgVoiceRoomGameIcon = imgVoiceRoomGameIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_room_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the labelled block has a single break point. id stays set so
      // the failure path can name it.
      id = R.id.imgVoiceRoomGameIcon;
      ImageView imgVoiceRoomGameIcon = ViewFinder.findChildViewById(id, rootView);
      if (imgVoiceRoomGameIcon == null) {
        break missingId;
      }
      // The cast demands a ConstraintLayout root; another root type throws a ClassCastException
      // rather than reporting a missing view.
      return new ItemRoomGameBinding((ConstraintLayout) rootView, imgVoiceRoomGameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
