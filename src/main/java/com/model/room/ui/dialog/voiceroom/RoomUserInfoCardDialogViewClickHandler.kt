/*
 * Handles the user info card's action button. A viewer who is neither owner nor manager of the
 * room gets the report dialog for the shown user, with four preset reasons. Owners and managers
 * get the more-user dialog instead. Both paths close the card, unless the user data they need is
 * missing.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.cheers.samer.R

internal class RoomUserInfoCardDialogViewClickHandler(
  private val dialog: RoomUserInfoCardDialog
) : (View) -> Unit {
  override fun invoke(p1: View) {
    /**
     * 举报
     */
    if (dialog.roomViewModel.roomInfo.value?.isOwner !=true && dialog.roomViewModel.roomInfo.value?.isManager !=true){
      var userInfoBean = dialog.userInfoViewModel.userInfo.value
      if (userInfoBean == null){
        return
      }
      var id=userInfoBean.id?:return
      val reasonList = arrayListOf(R.string.voiceroom_text_room_report_1, R.string.voiceroom_text_room_report_2, R.string.voiceroom_text_room_report_3, R.string.voiceroom_text_room_report_4)
      var list = ARouter.getInstance()
        .build("/model_room/ReportDialog")
        .withIntegerArrayList("list", reasonList)
        .withString("reportId", id)
        .withString("isRoom", "NO")
        .navigation() as DialogFragment
      list.show(dialog.parentFragmentManager, null)
      dialog.dismissAllowingStateLoss()
      return
    }
    var userInfo = dialog.userInfoViewModel.userInfo.value ?: return
    var dialogManager = dialog.parentFragmentManager
    val  instance = dialogManager.findFragmentByTag("VoiceRoomMoreUserDialog")
    // The tag check keeps a second more-user dialog from stacking on one that is already added.
    if (instance == null || !instance.isAdded) {
      var fragment = ARouter.getInstance().build("/model_room/RoomMoreUserDialog")
        .withSerializable("voiceRoomUserInfoResponse", userInfo)
        .navigation() as DialogFragment
      fragment.show(dialogManager, "VoiceRoomMoreUserDialog")
    }
    dialog.dismissAllowingStateLoss()
  }
}
