/*
 * Builds the price item, a ConstraintLayout root holding an image and two text children. inflate
 * creates the view and passes it to bind, which looks up the image, then the gold text, then the
 * price text, stopping at the first one not found. The binding is created only when all three
 * exist; otherwise a NullPointerException names the missing id.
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
 * View binding of R.layout.item_wallet_price: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class ItemWalletPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPrice;

  private ItemWalletPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGold,
      @NonNull TextView tvGold,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgGold = imgGold;
    this.tvGold = tvGold;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root rather than the parent, while
    // layout params still come from parent.
    View root = inflater.inflate(R.layout.item_wallet_price, parent, false);
    // Needs a non-null parent when the flag is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletPriceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which child failed.
    int id;
    missingId: {
      id = R.id.imgGold;
      ImageView imgGold = ViewFinder.findChildViewById(id, rootView);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewFinder.findChildViewById(id, rootView);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }
      // All three lookups succeeded here; the root cast throws ClassCastException unless the root
      // is a ConstraintLayout.
      return new ItemWalletPriceBinding((ConstraintLayout) rootView, imgGold, tvGold, tvPrice);
    }
    // Reached only through a break; getResourceName gives the readable name of the id still held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
