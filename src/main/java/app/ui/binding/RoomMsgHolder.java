package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.base.common.widget.BubbleSvgaView;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.model.room.widgets.BaseRoomMsgAvatar;

/**
 * Holds the views of one room message row. Every field is final and set once in the constructor,
 * so a holder keeps the same views for its whole life.
 */
public final class RoomMsgHolder implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BubbleSvgaView bubbleView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoomUserMedalView medalView;

  @NonNull
  public final MarqueeTextView nameText;

  @NonNull
  public final GradientMarqueeTextView gradientText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final BaseRoomMsgAvatar avatar;

  /**
   * Arguments bind by position. rootView and contentLayout share a type, so swapping them compiles
   * silently and getRoot then returns the inner layout.
   */
  public RoomMsgHolder(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull BubbleSvgaView bubbleView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView avatarImage,
      @NonNull RoomUserMedalView medalView, @NonNull MarqueeTextView nameText,
      @NonNull GradientMarqueeTextView gradientText, @NonNull View dividerView,
      @NonNull BaseRoomMsgAvatar avatar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bubbleView = bubbleView;
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
    this.medalView = medalView;
    this.nameText = nameText;
    this.gradientText = gradientText;
    this.dividerView = dividerView;
    this.avatar = avatar;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
