package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View binding of the layout that RoomUserInfoCardDialog inflates: its root and the views the code
 * looks up, in the order RoomUserInfoCardDialog passes them.
 */
public final class ItemRoomUserCardOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView ivVoiceRoomUserCardOperate;

  @NonNull
  public final MarqueeTextView voiceRoomTvDialogUserInfoFollowTip;

  public ItemRoomUserCardOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView ivVoiceRoomUserCardOperate,
      @NonNull MarqueeTextView voiceRoomTvDialogUserInfoFollowTip) {
    this.rootView = rootView;
    this.ivVoiceRoomUserCardOperate = ivVoiceRoomUserCardOperate;
    this.voiceRoomTvDialogUserInfoFollowTip = voiceRoomTvDialogUserInfoFollowTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
