/*
 * Gives callers typed access to an inner container, two image slots, an SVGA effect view,
 * MarqueeTextView name and description, and a gold TextView. getRoot returns the outer
 * ConstraintLayout, not container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.MySvgaImageView;

public final class ItemGiftBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView labelImage;

  public final ImageView badgeImage;

  public final MySvgaImageView effectView;

  public final MarqueeTextView nameText;

  public final TextView goldText;

  public final MarqueeTextView descText;

  /**
   * labelImage and badgeImage share ImageView, nameText and descText share MarqueeTextView, and
   * rootView and container share ConstraintLayout, so a swapped pair would still compile.
   */
  public ItemGiftBinding(ConstraintLayout rootView, ConstraintLayout container,
      ImageView labelImage, ImageView badgeImage,
      MySvgaImageView effectView, MarqueeTextView nameText,
      TextView goldText, MarqueeTextView descText) {
    this.rootView = rootView;
    this.container = container;
    this.labelImage = labelImage;
    this.badgeImage = badgeImage;
    this.effectView = effectView;
    this.nameText = nameText;
    this.goldText = goldText;
    this.descText = descText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
