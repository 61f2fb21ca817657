package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that RoomUserInfoCardDialog inflates: its root and the views the code
 * looks up, in the order RoomUserInfoCardDialog passes them.
 */
public final class ItemRoomUserInfoCardOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceRoomItemUserRoomCardOperate;

  public ItemRoomUserInfoCardOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceRoomItemUserRoomCardOperate) {
    this.rootView = rootView;
    this.ivVoiceRoomItemUserRoomCardOperate = ivVoiceRoomItemUserRoomCardOperate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
