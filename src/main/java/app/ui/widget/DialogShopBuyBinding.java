/*
 * Wraps an existing dialog view tree, resolving its avatar images and preview, buy and close
 * controls, label, name and price texts, and the SKU container and list into final fields. The
 * caller supplies the inflated root to bind, which is the only way to get an instance because the
 * constructor is private. bind checks ten ids in order and returns only when all are present;
 * otherwise it throws, naming the first one missing.
 */
package app.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.base.common.widget.AvatarView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_shop_buy_palace: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogShopBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarPreview;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout skuContainer;

  /**
   * Both skuContainer and skuList must be present under their own ids; finding one does not stand
   * in for the other.
   */
  @NonNull
  public final RecyclerView skuList;

  private DialogShopBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull ImageView avatarPreview,
      @NonNull AvatarView avatarView,
      @NonNull TextView buyButton,
      @NonNull ConstraintLayout closeButton,
      @NonNull TextView labelText,
      @NonNull TextView nameText,
      @NonNull TextView priceText,
      @NonNull FrameLayout skuContainer,
      @NonNull RecyclerView skuList) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarPreview = avatarPreview;
    this.avatarView = avatarView;
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.labelText = labelText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.skuContainer = skuContainer;
    this.skuList = skuList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No inflate is offered, so the dialog's view must be inflated elsewhere. rootView must be a
   * ConstraintLayout because the constructor call casts it, and a different root throws
   * ClassCastException only after all ten lookups succeed.
   */
  @NonNull
  public static DialogShopBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is rewritten before each lookup, so a break leaves it holding the failed id. For
      // example, a tree lacking avatarView passes avatarImage and avatarPreview, then breaks with
      // id equal to R.id.avatarView.
      id = R.id.avatarImage;
      ImageView avatarImage = ViewFinder.findChildViewById(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarPreview;
      ImageView avatarPreview = ViewFinder.findChildViewById(id, rootView);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewFinder.findChildViewById(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.buyButton;
      TextView buyButton = ViewFinder.findChildViewById(id, rootView);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ConstraintLayout closeButton = ViewFinder.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewFinder.findChildViewById(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewFinder.findChildViewById(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewFinder.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.skuContainer;
      FrameLayout skuContainer = ViewFinder.findChildViewById(id, rootView);
      if (skuContainer == null) {
        break missingId;
      }

      id = R.id.skuList;
      RecyclerView skuList = ViewFinder.findChildViewById(id, rootView);
      if (skuList == null) {
        break missingId;
      }
      // Every local is non-null at this point, which is what the @NonNull fields rely on.
      return new DialogShopBuyBinding((ConstraintLayout) rootView, avatarImage, avatarPreview,
          avatarView, buyButton, closeButton, labelText, nameText, priceText, skuContainer,
          skuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException rather than a null return, so callers never receive a
    // half-bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
