/*
 * Holds a list item's root and five of its views in public final fields, filled by the adapter
 * through the public constructor rather than by inflate or bind. No lookups or null checks happen
 * here; getRoot returns the stored root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.RoomUserMedalView;
import com.model.room.widgets.BaseRoomMsgAvatar;

/**
 * View binding of the layout that ApplyUpMicAdapter inflates: its root and the views the code
 * looks up, in the order ApplyUpMicAdapter passes them.
 */
public final class ApplyUpMicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView userId;

  @NonNull
  public final BaseRoomMsgAvatar avatar;

  @NonNull
  public final RoomUserMedalView medalView;

  /**
   * The three TextView parameters are adjacent and share a type, so nickname, position and userId
   * can be swapped without a compile error.
   */
  public ApplyUpMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nickname,
      @NonNull TextView position,
      @NonNull TextView userId,
      @NonNull BaseRoomMsgAvatar avatar,
      @NonNull RoomUserMedalView medalView) {
    this.rootView = rootView;
    this.nickname = nickname;
    this.position = position;
    this.userId = userId;
    this.avatar = avatar;
    this.medalView = medalView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
