/*
 * Stores an item's avatar image, a MarqueeTextView name and two plain text fields for time and
 * subtitle, with getRoot returning the outer ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class ItemSubtitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView avatar;

  public final TextView timeText;

  public final TextView subtitleText;

  public final MarqueeTextView nameText;

  /**
   * rootView arrives fourth, after the avatar and both TextViews. timeText and subtitleText share
   * a type, so the compiler does not check their order.
   */
  public ItemSubtitleBinding(ImageView avatar, TextView timeText,
      TextView subtitleText, ConstraintLayout rootView,
      MarqueeTextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
