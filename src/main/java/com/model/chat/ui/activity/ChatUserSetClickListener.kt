/*
 * Each instance serves one ChatUserSetActivity action, chosen by actionType. 0 closes the screen
 * and 1 asks for confirmation before clearing history. 2 unblocks at once, or blocks only after
 * confirmation. Any other value opens the report screen, but only once userInfo is loaded. The
 * dialogs hand the actual work to the activity's callback classes.
 */
package com.model.chat.ui.activity

import android.view.View
import com.base.common.base.dialog.ConfirmDialog
import com.cheers.samer.R
import router.Router

/** [ChatUserSetActivity] 相关回调 */
class ChatUserSetClickListener(
  val activity: ChatUserSetActivity,
  val actionType: Int,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (actionType) {
      // 返回
      0 -> activity.finish()
      // 清空历史
      1 -> {
        // An empty name is used while user info is not yet loaded, so the dialog can still be
        // shown.
        val someone = activity.viewModel.userOtherInfo.value?.userInfo?.nickname ?: ""
        val clear = ConfirmDialog(activity, -1).apply {
          val text = activity.getString(R.string.text_chat_clear_someone_history)
          message = String.format(text, someone)
          callback = ChatUserSetActivity.ClearHistoryCallback(activity)
        }
        clear.show()
      }
      // 拉黑 / 取消拉黑
      2 ->
        if (activity.viewModel.blockStatus.value == true) activity.viewModel.unblock()
        else {
          val clear = ConfirmDialog(activity, -1).apply {
            val text = activity.getString(R.string.text_chat_rules_block_tips)
            message = text
            callback = ChatUserSetActivity.BlockCallback(activity)
          }
          clear.show()
        }
      // 投诉
      else ->
        activity.viewModel.userOtherInfo.value?.userInfo?.let { user ->
          Router.getInstance().build("/model_chat/ChatReportActivity")
            .withSerializable("userInfo", user)
            .navigation()
        }
    }
  }
}
