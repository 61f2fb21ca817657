/*
 * Loads lucky-bag page info and the user's wallet into LiveData for a dialog, and sends gold or
 * gift lucky bags to the room bound through mBinder. Both send methods read the room id from the
 * binder. Error code 402 sets the caller's noGold LiveData, and any other error shows its message
 * as a toast. Every request is added to disposables.
 */
package com.model.room.ui.viewmodel.lucky_bag

import androidx.lifecycle.MutableLiveData
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.model.room.services.RoomModel
import viewmodel.RoomMicViewModel
import drarotia.GiftSendLuckyBagPageInfoBean
import drarotia.UserWalletBean as WalletBean

class SendLuckyBagDialogViewModel : RoomMicViewModel() {

    val luckyBag = MutableLiveData<GiftSendLuckyBagPageInfoBean.GoldLuckyBagInfo>()
    val gift = MutableLiveData<GiftSendLuckyBagPageInfoBean.GiftLuckyBagInfoVO>()
    val wallet = MutableLiveData<WalletBean>()

    override fun onBind(binder: RoomModel.Binder) {
    }

    override fun onUnbind() {
    }


    fun sendGoldLuckyBag(
        giftId: String?,
        count: String?,
        bizNum: String?,
        remark: String?,
        num: String?,
        noGoldLiveData: MutableLiveData<Boolean?>
    ) {
        // With no binder, room info or room id, nothing is sent and nothing is reported.
        mBinder?.roomInfo?.roomId?.let {
            NetworkManager.instance.sendLuckyBagGold(
                it, giftId, count, bizNum, remark, num, "1", "GOLD"
            ).request(onError = { code, msg ->
                if (code == 402) {
                    // Code 402 sets the caller-supplied flag and shows no toast.
                    noGoldLiveData.value = true
                } else {
                    ToastUtils.show(msg)
                }
            }).addTo(disposables)
        }
    }

    fun getLuckyBagInfo() {
        NetworkManager.instance.getLuckyBagInfo("GIFT").request(onSuccess = {
                val dto = it?.data
                dto?.let { d ->
                    if (d.goldLuckyBagInfo != null && d.goldLuckyBagInfo != luckyBag.value) {
                        luckyBag.value = d.goldLuckyBagInfo
                    }
                    if (d.giftLuckyBagInfoVO != null && d.giftLuckyBagInfoVO != gift.value) {
                        gift.value = d.giftLuckyBagInfoVO
                    }
                }
            }, showLoading = true).addTo(disposables)
    }

    fun sendGiftLuckyBag(
        giftId: String?,
        count: String?,
        bizNum: String,
        luckBagNum: String,
        num: String?,
        noGoldLiveData: MutableLiveData<Boolean?>
    ) {
        // Same room-id guard and 402 handling as sendGoldLuckyBag, but without remark and with the
        // lucky-bag count passed as luckBagNum.
        mBinder?.roomInfo?.roomId?.let { roomId ->
            NetworkManager.instance.sendLuckyBagGift(roomId,
                giftId,
                count,
                bizNum,
                luckBagNum,
                num,
                "GIFT"
            ).request(onError = { code, msg ->
                    if (code == 402) {
                        noGoldLiveData.value = true
                    } else {
                        ToastUtils.show(msg)
                    }
                }).addTo(disposables)
        }
    }

    fun getWallet() {
        // Posts the data even when the response or its data is null.
        NetworkManager.instance.getWallet().request(onSuccess = {
                wallet.value = it?.data
            }).addTo(disposables)
    }
}
