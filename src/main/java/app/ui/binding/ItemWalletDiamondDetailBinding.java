/*
 * Resolves the three text views of item_wallet_diamond_detail (type, number and time) into final
 * fields. Callers either inflate, which creates the row and delegates to bind, or call bind on a
 * view tree they already hold. bind checks each id in turn and either returns a complete binding
 * or throws, never a partial one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_wallet_diamond_detail: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ItemWalletDiamondDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVoiceRoomDiamondsDetailsType;

  @NonNull
  public final TextView tvVoiceRoomDiamondsDetailsNumber;

  @NonNull
  public final TextView tvVoiceRoomDiamondsDetailsTime;

  private ItemWalletDiamondDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVoiceRoomDiamondsDetailsType,
      @NonNull TextView tvVoiceRoomDiamondsDetailsNumber,
      @NonNull TextView tvVoiceRoomDiamondsDetailsTime) {
    this.rootView = rootView;
    this.tvVoiceRoomDiamondsDetailsType = tvVoiceRoomDiamondsDetailsType;
    this.tvVoiceRoomDiamondsDetailsNumber = tvVoiceRoomDiamondsDetailsNumber;
    this.tvVoiceRoomDiamondsDetailsTime = tvVoiceRoomDiamondsDetailsTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDiamondDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned View is the row itself; with true, inflate would
    // return parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.item_wallet_diamond_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDiamondDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view, so the
    // error names it. On success, the return inside the block skips the throw.
    missingId: {
      id = R.id.tvVoiceRoomDiamondsDetailsType;
      TextView tvVoiceRoomDiamondsDetailsType = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomDiamondsDetailsType == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomDiamondsDetailsNumber;
      TextView tvVoiceRoomDiamondsDetailsNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomDiamondsDetailsNumber == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomDiamondsDetailsTime;
      TextView tvVoiceRoomDiamondsDetailsTime = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomDiamondsDetailsTime == null) {
        break missingId;
      }
      return new ItemWalletDiamondDetailBinding((ConstraintLayout) rootView,
          tvVoiceRoomDiamondsDetailsType, tvVoiceRoomDiamondsDetailsNumber,
          tvVoiceRoomDiamondsDetailsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without tvVoiceRoomDiamondsDetailsTime passes the first two checks, breaks on the
    // third, and the NullPointerException names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
