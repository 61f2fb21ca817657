package callback

import com.model.chat.ui.dialog.RoomChatDialog
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * The dialogs' IM user requests, each built with its dialog and a tag. Tag 6, the one the app
 * builds: the user RoomChatDialog fetched, whose name then titles the chat.
 */
class DialogRequestCallback(val target: Any?, val tag: Int) : RequestCallback<List<NimUserInfo>> {
    override fun onSuccess(param: List<NimUserInfo>?) {
        val name = param?.firstOrNull()?.name ?: return
        (target as RoomChatDialog).mBinding.tvUserNickname.text = name
    }

    // A failed fetch keeps the title the layout gives.
    override fun onFailed(code: Int) {}

    override fun onException(exception: Throwable?) {}
}
