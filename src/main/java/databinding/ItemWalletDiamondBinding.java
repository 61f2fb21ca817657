/*
 * Builds the diamond wallet item, a ConstraintLayout root with one image and two text children.
 * inflate creates the view from its layout and hands it to bind, which checks each child by id in
 * a fixed order. A binding is returned only when every child is present; otherwise a
 * NullPointerException names the first id found missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_wallet_diamond: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemWalletDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconGold2;

  @NonNull
  public final TextView tvVoiceRoomDiamond;

  @NonNull
  public final TextView tvVoiceRoomCoins;

  private ItemWalletDiamondBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconGold2,
      @NonNull TextView tvVoiceRoomDiamond,
      @NonNull TextView tvVoiceRoomCoins) {
    this.rootView = rootView;
    this.iconGold2 = iconGold2;
    this.tvVoiceRoomDiamond = tvVoiceRoomDiamond;
    this.tvVoiceRoomCoins = tvVoiceRoomCoins;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching yields the item root with parent-derived layout
    // params, which is what bind expects.
    View root = inflater.inflate(R.layout.item_wallet_diamond, parent, false);
    // addView runs only on request, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDiamondBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; after a break it identifies the first missing child.
    int id;
    missingId: {
      // The image is checked first, so it is the one named when it and a text view are both
      // missing.
      id = R.id.iconGold2;
      ImageView iconGold2 = ViewFinder.findChildViewById(id, rootView);
      if (iconGold2 == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomDiamond;
      TextView tvVoiceRoomDiamond = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomDiamond == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomCoins;
      TextView tvVoiceRoomCoins = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomCoins == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout here, which throws ClassCastException if the layout
      // root is another type.
      return new ItemWalletDiamondBinding((ConstraintLayout) rootView, iconGold2, tvVoiceRoomDiamond,
          tvVoiceRoomCoins);
    }
    // Builds the exception message from the resource name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
