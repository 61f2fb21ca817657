package chatclick

import android.view.View

import com.model.chat.response.ChatMsgBean

/**
 * <pre>
 * 描述: 聊天页面消息点击监听
 * </pre>
 */
interface ChatItemClickListener {
    /**
     * 点击item
     */
    fun onItemClick(view: View, position: Int, message: ChatMsgBean)

    /**
     * 点击个人信息
     */
    fun onAvatarClick(view: View, message: ChatMsgBean)

    /**
     * 点击item内容
     */
    fun onContentClick(view: View, message: ChatMsgBean)

    /**
     * 长按item
     */
    fun onItemLongClick(view: View, position: Int, message: ChatMsgBean)

    /**
     * 长按个人信息
     */
    fun onAvatarLongClick(view: View, message: ChatMsgBean): Boolean

    /**
     * 长按item内容
     */
    fun onContentLongClick(view: View, message: ChatMsgBean): Boolean

    /**
     * 点击 item子view
     */
    fun onItemChildClick(view: View, position: Int, message: ChatMsgBean)

    /**
     * 长按 item子view
     */
    fun onItemChildLongClick(view: View, position: Int, message: ChatMsgBean)

    /**
     * 点击发送失败的消息，重新发送
     */
    fun onResendClick(view: View, message: ChatMsgBean): Boolean = false

}
