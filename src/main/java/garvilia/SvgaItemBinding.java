/*
 * Keeps the views of an item layout: a ConstraintLayout root, an ImageView ivIcon, two TextViews
 * tvDesc and tvTtile, and a MySvgaImageView userAvatarFrame. The constructor stores them in field
 * order, and because tvDesc and tvTtile share a type, swapping those two arguments still compiles.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;

public final class SvgaItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvDesc;

  public final TextView tvTtile;

  public final MySvgaImageView userAvatarFrame;

  public SvgaItemBinding(ConstraintLayout rootView, ImageView ivIcon,
      TextView tvDesc, TextView tvTtile,
      MySvgaImageView userAvatarFrame) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTtile = tvTtile;
    this.userAvatarFrame = userAvatarFrame;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}
