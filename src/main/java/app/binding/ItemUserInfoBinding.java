/*
 * Holds one item's avatar, inner container and four text fields for name, level, time and content.
 * The constructor stores them unchanged, and getRoot returns the outer ConstraintLayout, not
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemUserInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView avatarImage;

  public final ConstraintLayout container;

  public final TextView nameText;

  public final TextView levelText;

  public final TextView timeText;

  public final TextView contentText;

  /**
   * container comes second, before avatarImage. The four TextViews follow in name, level, time,
   * content order and share a type, so a reordering still compiles.
   */
  public ItemUserInfoBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView avatarImage,
      TextView nameText, TextView levelText, TextView timeText,
      TextView contentText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.container = container;
    this.nameText = nameText;
    this.levelText = levelText;
    this.timeText = timeText;
    this.contentText = contentText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
