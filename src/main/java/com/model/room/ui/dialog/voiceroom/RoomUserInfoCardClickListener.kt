/*
 * Handles taps on the user info card. Type 0 opens the medal dialog for the shown user as a child
 * of the card, and any other type opens the user profile screen and then closes the card. Both
 * paths do nothing while the user id is not loaded, and the medal path also needs the user info.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter

class RoomUserInfoCardClickListener(
  private val dialog: RoomUserInfoCardDialog,
  private val type: Int
) : View.OnClickListener {

  override fun onClick(p0: View) {
    when (type) {
      0 -> {
        var userId = dialog.userInfoViewModel.userId.value ?: return
        var info = dialog.userInfoViewModel.userInfo.value ?: return
        // A user with no medals gets no dialog, so the tap does nothing.
        if (!info.medals.isNullOrEmpty()) {
          var medalsDialog=ARouter.getInstance()
            .build("/model_room/RoomMedalDialog")
            .withString("userId", userId)
            .navigation() as DialogFragment
          medalsDialog.show(dialog.childFragmentManager, "VoiceRoomMedalsDialog")
        }
      }
      else -> {
        var userId = dialog.userInfoViewModel.userId.value ?: return
        ARouter.getInstance()
          .build("/model_main/UserInfoActivity")
          .withString("userId", userId)
          .navigation()
        dialog.dismissAllowingStateLoss()
      }
    }
  }
}
