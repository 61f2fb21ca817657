/*
 * Binds a goods tile of two images and three text views under a ConstraintLayout root. No inflate
 * is offered, so callers inflate the layout and hand the root to bind. bind looks up the five
 * children by id in field order and passes them to the private constructor. The first child that
 * is null stops bind with a NullPointerException that names its id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_shop_goods_palace: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemShopGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrices;

  /**
   * The argument order must match the call in bind. Two ImageViews and three TextViews share
   * types, so swapping any pair would compile but bind the wrong views to the fields.
   */
  private ItemShopGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGold,
      @NonNull ImageView ivThumb,
      @NonNull TextView tvDiscount,
      @NonNull TextView tvName,
      @NonNull TextView tvPrices) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivThumb = ivThumb;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvPrices = tvPrices;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGold;
      // Lookups run in field order, so when several ids are missing, the error names the earliest
      // of them, starting here.
      ImageView ivGold = ViewFinder.findChildViewById(id, rootView);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewFinder.findChildViewById(id, rootView);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewFinder.findChildViewById(id, rootView);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrices;
      TextView tvPrices = ViewFinder.findChildViewById(id, rootView);
      if (tvPrices == null) {
        break missingId;
      }
      // This is reached only when all five lookups succeeded. The root cast still throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemShopGoodsBinding((ConstraintLayout) rootView, ivGold, ivThumb, tvDiscount,
          tvName, tvPrices);
    }
    // Example: with ivGold and ivThumb found but tvDiscount null, the block breaks while id is
    // R.id.tvDiscount. tvName and tvPrices are never looked up, and the message names tvDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
