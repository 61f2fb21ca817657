/*
 * Holds a LinearLayout root with a background view, an avatar, a marquee text and four TextViews
 * as final fields, so callers fill a message row directly; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;
import com.model.room.widgets.BaseRoomMsgAvatar;

public final class LinearAvatarTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final BaseRoomMsgAvatar avatar;

  @NonNull
  public final GradientMarqueeTextView marqueeText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Arguments run backgroundView, text1 to text4, marqueeText, avatar, unlike the field order; the
   * four TextViews are interchangeable and backgroundView accepts any View, so a misplaced
   * argument among those compiles.
   */
  public LinearAvatarTextBinding(@NonNull LinearLayout rootView, @NonNull View backgroundView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull GradientMarqueeTextView marqueeText,
      @NonNull BaseRoomMsgAvatar avatar) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.marqueeText = marqueeText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
