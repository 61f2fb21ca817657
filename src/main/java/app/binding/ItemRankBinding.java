/*
 * Holds one item's views: two image slots, an inner container, MarqueeTextView name and remark
 * fields, and a score TextView. getRoot returns the outer ConstraintLayout, not container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class ItemRankBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView labelImage;

  public final ImageView badgeImage;

  public final ConstraintLayout container;

  public final MarqueeTextView nameText;

  public final TextView scoreText;

  public final MarqueeTextView remarkText;

  /**
   * rootView is the fourth parameter, not the first. rootView/container, labelImage/badgeImage and
   * nameText/remarkText each share a type, so a misordered call still compiles.
   */
  public ItemRankBinding(ImageView labelImage, ImageView badgeImage,
      TextView scoreText, ConstraintLayout rootView,
      ConstraintLayout container, MarqueeTextView nameText,
      MarqueeTextView remarkText) {
    this.rootView = rootView;
    this.labelImage = labelImage;
    this.badgeImage = badgeImage;
    this.container = container;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.remarkText = remarkText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
