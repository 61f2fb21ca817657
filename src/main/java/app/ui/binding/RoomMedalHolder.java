/*
 * Holds a row's views under a ConstraintLayout root: a BaseRoomMsgAvatar, three RoomUserMedalView
 * slots, an ImageView, three TextViews and a GradientMarqueeTextView. It only stores references.
 * Filling in the medals and texts is left to whoever holds the instance, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.model.room.widgets.BaseRoomMsgAvatar;

public final class RoomMedalHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseRoomMsgAvatar avatar;

  /**
   * medalView1 to medalView3 are separate fields, not an array, so code showing a variable number
   * of medals must choose the slots by name.
   */
  @NonNull
  public final RoomUserMedalView medalView1;

  @NonNull
  public final RoomUserMedalView medalView2;

  @NonNull
  public final RoomUserMedalView medalView3;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final GradientMarqueeTextView gradientText;

  @NonNull
  public final TextView positionText;

  /**
   * medalView1 to medalView3 sit next to each other and share a type, as do goldText and
   * levelText, so a swap among them compiles without error.
   */
  public RoomMedalHolder(@NonNull ConstraintLayout rootView, @NonNull BaseRoomMsgAvatar avatar,
      @NonNull RoomUserMedalView medalView1, @NonNull RoomUserMedalView medalView2,
      @NonNull RoomUserMedalView medalView3, @NonNull ImageView iconView,
      @NonNull TextView goldText, @NonNull TextView levelText,
      @NonNull GradientMarqueeTextView gradientText, @NonNull TextView positionText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.medalView1 = medalView1;
    this.medalView2 = medalView2;
    this.medalView3 = medalView3;
    this.iconView = iconView;
    this.goldText = goldText;
    this.levelText = levelText;
    this.gradientText = gradientText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
