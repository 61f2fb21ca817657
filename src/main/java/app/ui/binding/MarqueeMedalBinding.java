package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.model.room.widgets.BaseRoomMsgAvatar;

public final class MarqueeMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseRoomMsgAvatar avatar;

  @NonNull
  public final MarqueeTextView nickname;

  @NonNull
  public final RoomUserMedalView medalView;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView text2;

  /**
   * Parameter order differs from field order: nickname, position, text2, avatar, medalView.
   * Callers pass by position, and position and text2 share a type, so a swap goes unnoticed.
   */
  public MarqueeMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView nickname, @NonNull TextView position, @NonNull TextView text2,
      @NonNull BaseRoomMsgAvatar avatar, @NonNull RoomUserMedalView medalView) {
    this.rootView = rootView;
    this.nickname = nickname;
    this.position = position;
    this.text2 = text2;
    this.avatar = avatar;
    this.medalView = medalView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
