/*
 * Immutable holder for a ConstraintLayout row. The row holds a CircleImageView, an ImageView, a
 * GradientMarqueeTextView, a subtitle TextView and two plain Views, line and frame. The
 * constructor stores each argument in order, and getRoot returns the layout.
 */
package app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.textview.CircleImageView;

/** ViewBinding for avatar+marquee row. */
public final class MarqueeBinding implements ViewBinding {

  public final ConstraintLayout root;

  /**
   * Kept as CircleImageView, not ImageView, so its specific calls need no cast.
   */
  public final CircleImageView avatar;

  public final ImageView func;

  public final View line;

  /**
   * Typed as GradientMarqueeTextView, so its own methods are usable directly from the field.
   */
  public final GradientMarqueeTextView marqueeText;

  public final TextView subtitle;

  public final View frame;

  /**
   * line and frame are both plain View, so passing them swapped still compiles.
   */
  public MarqueeBinding(
      ConstraintLayout root,
      CircleImageView avatar,
      ImageView func,
      View line,
      GradientMarqueeTextView marqueeText,
      TextView subtitle,
      View frame) {
    this.root = root;
    this.avatar = avatar;
    this.func = func;
    this.line = line;
    this.marqueeText = marqueeText;
    this.subtitle = subtitle;
    this.frame = frame;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
