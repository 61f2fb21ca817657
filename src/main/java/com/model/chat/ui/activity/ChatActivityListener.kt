/*
 * Handles two ChatActivity events: window insets and pull-to-refresh for history. For insets, the
 * root view takes the system-bar and cutout insets on the left, top and right, and the keyboard
 * inset at the bottom. The content layout then gets whatever system-bar bottom the keyboard does
 * not already cover. On refresh, older messages are queried from the engine's message service,
 * anchored on a message found in the activity.
 */
package com.model.chat.ui.activity

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.model.chat.ui.viewmodel.MessageListCallback as MessageHistoryCallback
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as ResultListener

/** [ChatActivity] 相关回调 */
class ChatActivityListener(val activity: ChatActivity) : ResultListener,
    OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    activity.apply {
      val sysBars = insets.getInsets(
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
      )
      val keyBoard = insets.getInsets(WindowInsetsCompat.Type.ime())
      v.updatePadding(
        left = sysBars.left,
        top = sysBars.top,
        right = sysBars.right,
        bottom = keyBoard.bottom
      )
      // Example: a 48 px navigation bar with the keyboard closed gives the view 0 and the content
      // 48. With an 800 px keyboard, the view gets 800 and the content is clamped to 0 instead of
      // -752.
      val padding = (sysBars.bottom - keyBoard.bottom).let { if (it >= 0) it else 0 }
      binding.contentLayout.updatePadding(bottom = padding)
    }
    // CONSUMED stops these insets from reaching child views, so the padding set here is the only
    // inset handling below v.
    return WindowInsetsCompat.CONSUMED
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    val viewModel = activity.viewModel
    val firstMessage = activity.findLastNonUserInfoMessage()
    // If no message is found, the engine's emptyMessage becomes the anchor, while the callback
    // still receives the null firstMessage.
    val anchorMsg = firstMessage
        ?: viewModel.engine.emptyMessage.value
    val qdd = QueryDirectionEnum.QUERY_OLD
    val callback = MessageHistoryCallback(viewModel.engine, firstMessage)
    viewModel.engine.msgService.queryMessageListEx(anchorMsg, qdd, viewModel.engine.pageSize, true)
      .setCallback(callback)
  }
}
