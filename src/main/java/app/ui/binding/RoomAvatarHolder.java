/*
 * Groups a ConstraintLayout root with three avatar slots, each an ImageView icon plus an
 * ImageRoundCircleView, along with a RoundImageView and three MarqueeTextView labels. The
 * constructor stores every view as given, and getRoot returns the stored root for whatever
 * bindingType was passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.base.common.view.ImageRoundCircleView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoundImageView;

public final class RoomAvatarHolder implements ViewBinding {
  /**
   * Set once from the constructor's last argument. getRoot reads it, but its switch maps every
   * value to rootView.
   */
  public final int bindingType;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIcon1;

  @NonNull
  public final ImageView avatarIcon2;

  @NonNull
  public final ImageView avatarIcon3;

  @NonNull
  public final ImageRoundCircleView avatarView1;

  @NonNull
  public final ImageRoundCircleView avatarView2;

  @NonNull
  public final ImageRoundCircleView avatarView3;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final MarqueeTextView nameText1;

  @NonNull
  public final MarqueeTextView levelText;

  @NonNull
  public final MarqueeTextView nameText3;

  /**
   * bindingType comes last, after all the views. The three ImageView icons share a type, as do the
   * three ImageRoundCircleView slots and the three labels, so arguments swapped within a group
   * still compile.
   */
  public RoomAvatarHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIcon1,
      @NonNull ImageView avatarIcon2, @NonNull ImageView avatarIcon3,
      @NonNull ImageRoundCircleView avatarView1, @NonNull ImageRoundCircleView avatarView2,
      @NonNull ImageRoundCircleView avatarView3, @NonNull RoundImageView roundImage,
      @NonNull MarqueeTextView nameText1, @NonNull MarqueeTextView levelText,
      @NonNull MarqueeTextView nameText3, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.avatarIcon1 = avatarIcon1;
    this.avatarIcon2 = avatarIcon2;
    this.avatarIcon3 = avatarIcon3;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.roundImage = roundImage;
    this.nameText1 = nameText1;
    this.levelText = levelText;
    this.nameText3 = nameText3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // default shares its body with case 0, so any bindingType, for example 0 or 7, returns
    // rootView. A value behaves differently only if it gets a case label of its own.
    switch (bindingType) {
      default:
      case 0:
        return rootView;
    }
  }
}
