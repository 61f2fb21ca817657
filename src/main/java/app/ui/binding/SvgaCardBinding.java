package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.MySvgaImageView;

/**
 * rootView and contentLayout are both ConstraintLayouts; getRoot always returns rootView,
 * never contentLayout.
 */
public final class SvgaCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView labelIcon;

  public final ImageView imageTwo;

  public final MarqueeTextView nameText;

  public final TextView priceText;

  public final MySvgaImageView svgaView;

  public final MarqueeTextView titleText;

  /**
   * nameText and titleText are both MarqueeTextView, and labelIcon and imageTwo are both ImageView.
   * A swapped argument still compiles.
   */
  public SvgaCardBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView labelIcon,
      ImageView imageTwo, MySvgaImageView svgaView,
      MarqueeTextView nameText, TextView priceText,
      MarqueeTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelIcon = labelIcon;
    this.imageTwo = imageTwo;
    this.svgaView = svgaView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The rootView under the name its screen reads. */
  public ConstraintLayout getItemRoot() {
      return rootView;
  }

  /** The contentLayout under the name its screen reads. */
  public ConstraintLayout getSelectedView() {
      return contentLayout;
  }

  /** The priceText under the name its screen reads. */
  public TextView getValueText() {
      return priceText;
  }
}
