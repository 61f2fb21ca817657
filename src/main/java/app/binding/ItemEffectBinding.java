/*
 * Holds one item's views: a cover ImageView, a MySvgaImageView cover board, description and count
 * texts, and a plain divider View. The constructor stores the references without checking any of
 * them for null, and getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;

public final class ItemEffectBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivGiftCover;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View dividerView;

  public final MySvgaImageView svgaGiftCoverBoard;

  public final TextView tvGiftDesc;

  public final TextView countText;

  /**
   * dividerView is the last parameter but the second field. tvGiftDesc and countText share TextView,
   * so a swap still compiles.
   */
  public ItemEffectBinding(ConstraintLayout rootView, ImageView ivGiftCover,
      MySvgaImageView svgaGiftCoverBoard, TextView tvGiftDesc,
      TextView countText, View dividerView) {
    this.rootView = rootView;
    this.ivGiftCover = ivGiftCover;
    this.dividerView = dividerView;
    this.svgaGiftCoverBoard = svgaGiftCoverBoard;
    this.tvGiftDesc = tvGiftDesc;
    this.countText = countText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
