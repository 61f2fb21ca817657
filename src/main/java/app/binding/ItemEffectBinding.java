package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MySvgaImageView;

/**
 * Holds the views of one effect row. getRoot returns rootView.
 */
public final class ItemEffectBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final View dividerView;

  public final MySvgaImageView effectView;

  public final TextView nameText;

  public final TextView countText;

  /**
   * dividerView is the last parameter but the second field. nameText and countText share TextView,
   * so a swap still compiles.
   */
  public ItemEffectBinding(ConstraintLayout rootView, ImageView iconImage,
      MySvgaImageView effectView, TextView nameText,
      TextView countText, View dividerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.effectView = effectView;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
