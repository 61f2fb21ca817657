/*
 * Holds the room animation root and seven child views that the caller finds and passes in, since
 * there is no bind or inflate to look them up. Nothing here checks ids or types; the constructor
 * stores each argument as given. Every field, rootView included, is public and final, so the views
 * are fixed once the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.anim.RoomFullScreenAnimView;
import com.base.common.widget.combo_hit_gift.GiftComboHitView;
import com.base.common.widget.trajectory_anim.GiftTrajectoryGLTextureView;
import com.model.room.widgets.HitGiftGoldBalanceView;

/**
 * View binding of the layout that RoomAnimFragment inflates: its root and the views the code looks
 * up, in the order RoomAnimFragment passes them.
 */
public final class RoomAnimFragmentBinding implements ViewBinding {
  /**
   * Public here, unlike the other bindings, and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HitGiftGoldBalanceView hitGiftGoldBalanceView;

  @NonNull
  public final LinearLayout llFragmentAnimForGift;

  @NonNull
  public final LinearLayout llFragmentAnimForGiftRepeat;

  @NonNull
  public final RoomFullScreenAnimView resourcePlayView;

  @NonNull
  public final GiftTrajectoryGLTextureView sendGiftFromOneToOneView;

  @NonNull
  public final GiftComboHitView voiceRoomFlBottomBarGift;

  @NonNull
  public final FragmentContainerView voiceRoomTwentyChatMsg;

  public RoomAnimFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HitGiftGoldBalanceView hitGiftGoldBalanceView,
      @NonNull LinearLayout llFragmentAnimForGift,
      @NonNull LinearLayout llFragmentAnimForGiftRepeat,
      @NonNull RoomFullScreenAnimView resourcePlayView,
      @NonNull GiftTrajectoryGLTextureView sendGiftFromOneToOneView,
      @NonNull GiftComboHitView voiceRoomFlBottomBarGift,
      @NonNull FragmentContainerView voiceRoomTwentyChatMsg) {
    this.rootView = rootView;
    this.hitGiftGoldBalanceView = hitGiftGoldBalanceView;
    this.llFragmentAnimForGift = llFragmentAnimForGift;
    this.llFragmentAnimForGiftRepeat = llFragmentAnimForGiftRepeat;
    this.resourcePlayView = resourcePlayView;
    this.sendGiftFromOneToOneView = sendGiftFromOneToOneView;
    this.voiceRoomFlBottomBarGift = voiceRoomFlBottomBarGift;
    this.voiceRoomTwentyChatMsg = voiceRoomTwentyChatMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given to the constructor, so the caller decides which view
    // serves as the root.
    return rootView;
  }
}
