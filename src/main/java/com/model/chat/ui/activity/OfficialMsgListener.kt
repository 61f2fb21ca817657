/*
 * Drives paging and item taps for OfficialMsgActivity's message list. Both refresh and load-more
 * store the paging offset on the activity and pass it to viewModel.loadOfficialMessage. Refresh
 * restarts at 0, while load-more uses the adapter's current size. A tap dispatches on the message
 * type string: H5 opens a web page, IMAGE opens a preview with the resolved URL, ROOM enters a
 * voice room, and CHAT opens a chat. Null messages, COMMON and unrecognised types do nothing.
 */
package com.model.chat.ui.activity

import android.view.View
import com.base.common.base.base.NavigationHelper
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.extractAccount
import com.base.common.utils.resolveUrl
import com.base.network.http.NetworkManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import router.Router

/** [OfficialMsgActivity] 相关回调 */
class OfficialMsgListener(val activity: OfficialMsgActivity) : OnRefreshListener,
  OnLoadMoreListener, OnItemClickListener {
  override fun onRefresh(refreshLayout: RefreshLayout) {
    activity.offset = 0
    activity.viewModel.loadOfficialMessage(activity.offset)
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    // 加载更多：从已有条目数开始
    activity.offset = activity.officialMessageAdapter.data.size
    // Example: with 20 items shown, the next request uses offset 20.
    activity.viewModel.loadOfficialMessage(activity.offset)
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The element is read from the activity's adapter rather than the adapter parameter, and it
    // may be null.
    val msg = activity.officialMessageAdapter.data[position]
    if (msg == null || msg.type == "COMMON") return
    when (msg.type) {
      "H5" -> NavigationHelper.navigate(
        "/model_base_common/H5WebActivity", "title", msg.title, "url", msg.jumpUrl
      )
      "IMAGE" -> NavigationHelper.navigate(
        "/model_base_common/ImagePreviewBannerActivity", "title", msg.title, "url", msg.jumpUrl.resolveUrl()
      )
      // 仅在已登录时跳转
      "ROOM" -> if (NetworkManager.token.length != 0) {
        // jumpUrl serves as the room id, and a null value skips entry.
        msg.jumpUrl?.let { roomId ->
          EnterVoiceRoomUtils.enterRoom(activity.supportFragmentManager, roomId, "")
        }
      }
      "CHAT" -> if (NetworkManager.token.length != 0) {
        msg.jumpUrl?.let { link ->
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
