/*
 * Backs a room user-info panel. It keeps the selected user's and room's ids in LiveData, fetches
 * the user's info, and sends follow, clear-charm, kick, mic open/close and down-mic requests.
 * onBind takes the room from the binder, and the caller must set userId before any user-targeted
 * action. The clear-charm, kick and down-mic calls still send a request with "" for a missing id,
 * while likeUser and the two mic calls return without sending anything. Only likeUser and
 * getUserInfo add their subscriptions to disposables.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.UserFollowStatusBean
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.RoomUserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.services.RoomModel
import holder.RoomMicViewModelHolder

class RoomUserInfoViewModelV2 : RoomMicViewModelHolder() {

    val userInfo = MutableLiveData<RoomUserInfoBean?>()

    //是否关注成功
    val liked = MutableLiveData<Boolean>()
    val roomInfo = MutableLiveData<RoomInfoBean?>()
    val userCharm = MutableLiveData<UserFollowStatusBean?>()
    /**
     * Filled by onBind from the binder's room info.
     */
    val roomId = MutableLiveData<String>()

    val userId = MutableLiveData<String?>()

    /**
     * On success liked becomes true and userCharm takes the response data, which may be null.
     */
    fun likeUser() {
        val userId = userId.value ?: return
        NetworkManager.apiService.followUser(userId).request(onSuccess = {
            liked.value = true
            userCharm.value = it?.data
        }).addTo(disposables)

    }

    fun clearUserVoiceRoomCharm() {
        val userId = userId.value ?: ""
        val roomId = roomId.value ?: ""
        NetworkManager.apiService.clearUserCharm(userId, roomId).request(onSuccess = {
            ToastUtils.showToast(R.string.voiceroom_text_clear_success)
        })
    }

    /**
     * 将用户踢出房间
     */
    fun kickUserOutRoom() {
        val roomId = roomId.value ?: ""
        val userId = userId.value ?: ""
        NetworkManager.apiService.kickMicUser(roomId, userId).request(onSuccess = {
            ToastUtils.showToast(R.string.text_exit_success)
        })
    }


    /**
     * 关掉麦位音频
     */
    fun setMicCloseVoice(micId: String) {
        // Returns without a request if roomId was never set, for example before onBind.
        val roomId = roomId.value ?: return;
        NetworkManager.apiService.closeMic(roomId, micId).request(onSuccess = {
            ToastUtils.showToast(R.string.text_close_mic_success)
        })
    }


    /**
     * 打开麦位音频
     */
    fun setMicOpenVoice(micId: String) {
        val roomId = roomId.value ?: return
        NetworkManager.apiService.openMic(roomId, micId).request(onSuccess = {
            ToastUtils.showToast(R.string.text_open_mic_success)
        })
    }

    /**
     * 下麦
     */
    fun makeUserDownMic() {
        val roomId = roomId.value ?: ""
        val userId = userId.value ?: ""
        NetworkManager.apiService.makeUserDownMic(roomId, userId).request(onSuccess = {
            ToastUtils.showToast(R.string.text_successful_operation)
        })
    }

    /**
     * Possibly null ids are passed straight through, and a failure shows the server's message as a
     * toast.
     */
    fun getUserInfo() {
        NetworkManager.apiService.getUserInfo(userId.value, roomId.value).request(onSuccess = {
                userInfo.value = it?.data
            },
            onError = { code, msg ->
                ToastUtils.showToast(msg)
            }).addTo(disposables)
    }

    override fun onBind(binder: RoomModel.Binder) {
        roomInfo.value = binder.roomInfo
        // roomId becomes "" when roomInfo or its roomId is null, so it is never null after
        // binding.
        roomId.value = roomInfo.value?.roomId ?: ""
    }

    /**
     * Nothing to release, because the subscriptions that were kept are in disposables.
     */
    override fun onRelease() {

    }


}
