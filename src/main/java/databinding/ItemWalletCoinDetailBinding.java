/*
 * Builds the coin detail row, a ConstraintLayout root holding three text children. inflate creates
 * the row from its layout, optionally adds it to a parent and passes it to bind. bind looks each
 * text view up by id in the order type, number, time, returning a binding only when all three
 * exist and otherwise throwing a NullPointerException that names the first id not found.
 */
package databinding;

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
 * View binding of R.layout.item_wallet_coin_detail: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemWalletCoinDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVoiceRoomCoinsDetailsType;

  @NonNull
  public final TextView tvVoiceRoomCoinsDetailsNumber;

  @NonNull
  public final TextView tvVoiceRoomCoinsDetailsTime;

  private ItemWalletCoinDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVoiceRoomCoinsDetailsType,
      @NonNull TextView tvVoiceRoomCoinsDetailsNumber,
      @NonNull TextView tvVoiceRoomCoinsDetailsTime) {
    this.rootView = rootView;
    this.tvVoiceRoomCoinsDetailsType = tvVoiceRoomCoinsDetailsType;
    this.tvVoiceRoomCoinsDetailsNumber = tvVoiceRoomCoinsDetailsNumber;
    this.tvVoiceRoomCoinsDetailsTime = tvVoiceRoomCoinsDetailsTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCoinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, with layout params from
    // parent, instead of returning the parent; adding it is done separately below.
    View root = inflater.inflate(R.layout.item_wallet_coin_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCoinDetailBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.tvVoiceRoomCoinsDetailsType;
      TextView tvVoiceRoomCoinsDetailsType = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomCoinsDetailsType == null) {
        // On the first absent child the labeled block is left at once, and later ids are never
        // looked up.
        break missingId;
      }

      id = R.id.tvVoiceRoomCoinsDetailsNumber;
      TextView tvVoiceRoomCoinsDetailsNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomCoinsDetailsNumber == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomCoinsDetailsTime;
      TextView tvVoiceRoomCoinsDetailsTime = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomCoinsDetailsTime == null) {
        break missingId;
      }
      // Reached only when all three lookups returned a view; the root cast throws
      // ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemWalletCoinDetailBinding((ConstraintLayout) rootView,
          tvVoiceRoomCoinsDetailsType, tvVoiceRoomCoinsDetailsNumber, tvVoiceRoomCoinsDetailsTime);
    }
    // Turns the numeric id into its resource name, so the exception names the missing text view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
