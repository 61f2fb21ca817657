/*
 * Holds the item_room_rocket_act_banner view tree: a ConstraintLayout root and one image view. The
 * constructor is private, so both inflate and bind lead to it. inflate creates the tree and calls
 * bind. bind looks the image up by id and, when it is missing, throws a NullPointerException with
 * that id's resource name.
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
 * View binding of R.layout.item_room_rocket_act_banner: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ItemRoomRocketActBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVoiceRoomActIcon;

  private ItemRoomRocketActBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVoiceRoomActIcon) {
    this.rootView = rootView;
    this.imgVoiceRoomActIcon = imgVoiceRoomActIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRocketActBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root. Attaching stays
    // under the caller's control through attachToParent below.
    View root = inflater.inflate(R.layout.item_room_rocket_act_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRocketActBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgVoiceRoomActIcon;
      ImageView imgVoiceRoomActIcon = ViewFinder.findChildViewById(id, rootView);
      if (imgVoiceRoomActIcon == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout; bind on any other root fails with a
      // ClassCastException after the child was found.
      return new ItemRoomRocketActBannerBinding((ConstraintLayout) rootView, imgVoiceRoomActIcon);
    }
    // Reached only by the break above, with id still R.id.imgVoiceRoomActIcon, so the message
    // always names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
