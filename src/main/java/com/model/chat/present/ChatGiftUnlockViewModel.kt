package com.model.chat.present

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import drarotia.Chat1v1SendGiftParamsBean as SendGiftRequest

/**
 * 私聊礼物解锁ViewModel
 */
class ChatPresent : BaseViewModel() {

    val unlockMessage = MutableLiveData<String>()
    val sendSuccess = MutableLiveData<Boolean>()
    val needCharge = MutableLiveData<Boolean>()

    /**
     * Sends exactly one gift to a single recipient, paid with GOLD in the PERSONAL_CHAT scenario.
     */
    fun sendGift(toUserId: String, giftId: String) {
        NetworkManager.getInstance().sendGiftBody(
                SendGiftRequest(
                    giftId = giftId,
                    recvUserIdList = listOf(toUserId),
                    sendNum = 1,
                    giftSource = "GOLD",
                    sendSource = "PERSONAL_CHAT"
                )
            ).request(onSuccess = { response ->
                response?.data?.message?.let {
                    // Set only when the response carries a message. sendSuccess below is set
                    // either way.
                    unlockMessage.value = it
                }
                sendSuccess.value = true
                ToastUtils.showToast(R.string.text_send_gift_success)
            },
            onError = { code, message ->
                // 402: balance is insufficient
                if (code == 402) {
                    // A 402 shows no toast here, so observers of needCharge must prompt the
                    // user.
                    needCharge.value = true
                } else {
                    ToastUtils.showToast(message)
                }
            }
        )
    }
}
