/*
 * Fetches the wealth level, the wallet and the voice-room gift catalog, sends gifts, and publishes
 * each result through a LiveData field for observers. Each request's subscription is added to
 * disposables. selectedGift, giftEnabled and giftTopType are not written in this class.
 * GiftTopType pairs a top-area code with the fragment class and height used for it.
 */
package com.model.room.ui.viewmodel.voiceRoomGiftDialog

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomGiftBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.base.common.event.EventMessage
import com.model.room.services.RoomModel
import com.model.room.ui.fragment.giftDialog.RoomActivityGiftFragment
import com.model.room.ui.fragment.giftDialog.RoomGiftCustomFragment
import com.model.room.ui.fragment.giftDialog.RoomGiftDefaultFragment
import com.model.room.ui.fragment.giftDialog.RoomLuckyGiftFragment
import com.model.room.ui.fragment.giftDialog.RoomWeeklyGiftFirstPeriodFragment
import com.model.room.ui.fragment.giftDialog.RoomWeeklyGiftFragment
import drarotia.UserLevelInfoBean as LevelInfo
import drarotia.GiftSendRequestBean as SendGiftRequest
import model.GiftSendResult as SendGiftResult
import drarotia.UserWalletBean as WalletBean
import org.greenrobot.eventbus.EventBus
import viewmodel.BinderHolder

class RoomGiftViewModel : BinderHolder() {
    val levelInfo = MutableLiveData<LevelInfo?>()
    val wallet = MutableLiveData<WalletBean?>()
    val sendGiftResult = MutableLiveData<SendGiftResult?>()
    /**
     * Set to true only when sendGift fails with code 402, and never reset to false here.
     */
    val rechargeRequired = MutableLiveData<Boolean>()
    val selectedGift = MutableLiveData<RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO>()
    val giftEnabled = MutableLiveData<Boolean>()
    val giftTopType = MutableLiveData<GiftTopType>()
    /**
     * An alias that returns the same LiveData instance as giftTopType, so writes through either
     * name reach the same observers.
     */
    val topType get() = giftTopType
    val roomGift = MutableLiveData<RoomGiftBean?>()

    fun sendGift(request: SendGiftRequest) {
        // On success the send event, carrying the original request, is posted before
        // sendGiftResult changes, so event subscribers run first.
        NetworkManager.getInstance().sendGift(request).request({
            EventBus.getDefault().post(EventMessage("room/me/send/hit/gift", request))
            sendGiftResult.value = it?.data
        }, { code, msg ->
            if (code == 402) {
                rechargeRequired.value = true
            } else {
                ToastUtils.show(msg)
            }
        }).addTo(disposables)
    }

    fun getLevelInfo() {
        // Only a success callback is passed, so a failed request leaves levelInfo unchanged.
        NetworkManager.getInstance().getLevelInfo("WEALTH").request({
            levelInfo.value = it?.data
        }).addTo(disposables)
    }

    fun getWallet() {
        Log.d("VoiceRoomGiftViewModel", "getWallet() 被调用")
        NetworkManager.getInstance().getWallet().request({
            val data = it?.data
            Log.d("VoiceRoomGiftViewModel", "getWallet() 返回: goldNum=${data?.goldNum}")
            wallet.value = data
        }).addTo(disposables)
    }

    fun getVoiceRoomGift() {
        // Acts as a cache: once a catalog is stored, later calls skip the network. If a response
        // has null data, roomGift stays null and the next call requests again.
        if (roomGift.value != null) {
            return
        }
        NetworkManager.getInstance().getRoomGift("VOICE_ROOM").request({
            roomGift.value = it?.data
        }, { _, msg ->
            ToastUtils.show(msg)
        }).addTo(disposables)
    }

    /**
     * Heights are 74 for LUCK, 64 for CUSTOM and 62 for the other four types.
     */
    enum class GiftTopType(val code: String, val fragmentClass: Class<out Fragment>, val height: Float) {
        LUCK("LUCK", RoomLuckyGiftFragment::class.java, 74f),
        WEEK("WEEK", RoomWeeklyGiftFragment::class.java, 62f),
        WEEK_FIRST_PERIOD("WEEK_FIRST_PERIOD", RoomWeeklyGiftFirstPeriodFragment::class.java, 62f),
        DEFAULT("DEFAULT", RoomGiftDefaultFragment::class.java, 62f),
        CUSTOM("CUSTOM", RoomGiftCustomFragment::class.java, 64f),
        ACTIVITY("ACTIVITY", RoomActivityGiftFragment::class.java, 62f);

        companion object
    }

    override fun onBindService(binder: RoomModel.EltaDex) {
    }

    override fun onRelease() {
    }
}
