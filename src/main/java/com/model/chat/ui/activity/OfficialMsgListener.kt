package com.model.chat.ui.activity

import android.view.View
import com.base.common.base.base.NavigationHelper
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.extractAccount
import com.base.common.utils.resolveUrl
import com.base.network.http.NetworkManager
import com.chad.library.adapter.base.sagnbrlamer_2
import pelmetro.ResultListener
import refreshlayout.RefreshLayout
import router.Router

/** [OfficialMsgActivity] 相关回调 */
class OfficialMsgListener(val activity: OfficialMsgActivity) : ResultListener,
  sagnbrlamer_2.sasbckkvmer_2, sagnbrlamer_2.saywvofnmer_2 {
  override fun onResult(refreshLayout: RefreshLayout?) {
    // Refresh resets the offset so the list reloads from the first message.
    activity.offset = 0
    activity.viewModel.loadOfficialMsg(activity.offset)
  }

  override fun sagnbrlamer() {
    // 加载更多：从已有条目数开始
    activity.offset = activity.adapter.data.size
    // For example, with 20 messages shown the next page is requested at offset 20.
    activity.viewModel.loadOfficialMsg(activity.offset)
  }

  override fun saywvofnmer(position: Int, view: View?) {
    val msg = activity.adapter.data[position]
    // Null and COMMON entries have no target, and types not listed below also fall through without
    // action.
    if (msg == null || msg.type == "COMMON") return
    when (msg.type) {
      "H5" -> NavigationHelper.navigate(
        "/model_base_common/H5WebActivity", "title", msg.title, "url", msg.link
      )
      "IMAGE" -> NavigationHelper.navigate(
        "/model_base_common/ImagePreviewBannerActivity", "title", msg.title, "url", msg.link.resolveUrl()
      )
      // 仅在已登录时跳转
      "ROOM" -> if (NetworkManager.token.length != 0) {
        // A null link gives no room id, so the tap is ignored.
        msg.link?.let { roomId ->
          EnterVoiceRoomUtils.enterRoom(activity.supportFragmentManager, roomId, "")
        }
      }
      "CHAT" -> if (NetworkManager.token.length != 0) {
        msg.link?.let { link ->
          val account = link.extractAccount()
          Router.getInstance().build("/model_chat/ChatActivity")
            .withString("chat_account", account)
            .withBoolean("isNewFriend", false)
            .navigation()
        }
      }
    }
  }
}
