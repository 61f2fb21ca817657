/*
 * Holds the voice room's mic seat state as LiveData and turns seat clicks into dialogs, permission
 * requests or seat API calls. onBindService fills micListData from the room info. It then
 * subscribes to the mic service's list updates, which renumber each seat and rebuild the
 * user-to-seat map through updateMicUsers. That map is only built once updateSeatMap has filled
 * micSeatMap, so whichever of the two arrives second produces it. clickMicSeat chooses a branch by
 * seat occupancy, the caller's role, the lock flag and the free-mic settings, and every take-mic
 * entry point ends in requestRecordAudio.
 */
package com.model.room.ui.viewmodel

import android.os.Bundle
import androidx.camera.camera2.internal.FlashCheckMicPermissionCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.Navigator
import com.base.common.utils.CommonUtils
import com.base.network.bean.RoomInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.services.RoomMicViewModel2
import com.model.room.services.RoomModel
import com.model.room.services.RoomRtcModel
import com.model.room.ui.dialog.AudienceApplyUpMicDialog
import com.model.room.ui.dialog.InviteUpMicDialog
import com.model.room.ui.dialog.voiceroom.MicBaseRigDialog
import permission.PermissionRequest
import roombase.BaseRoomViewModel
import app.room.data.CharmStatusPush
import java.util.LinkedHashMap

class RoomMicViewModel : BaseRoomViewModel() {

    // 麦位用户信息
    val micListData = MutableLiveData<MutableList<RoomInfoBean.MicInfo>>()

    val micStateData = MutableLiveData<CharmStatusPush.CharmStatusChangeBean>()

    // 麦位序号与 seat 的映射
    val micSeatMap: HashMap<Int, IntArray> = hashMapOf()
    // 扬声器状态流
    val micSoundLevels = MutableLiveData<HashMap<String, Float>>()

    // 用户id 与 seat 的映射
    val micSeatStateData = MutableLiveData<HashMap<String, IntArray>>()
    /**
     * Alias of micSeatStateData, so observers of either one watch the same LiveData instance.
     */
    val locationMap get() = micSeatStateData

    /**
     * The subscriptions made here are added to disposables, which owns their lifetime.
     */
    override fun onBindService(binder: RoomModel.Binder) {
        // 根据麦位数量，生成麦位列表
        binder.roomInfo?.micInfoList?.toMutableList()?.also {
            // Seat position comes from list order, so the first entry is seat 0, and clickMicSeat
            // later reads this value back as the index for dialogs and API calls.
            it.forEachIndexed { index, micInfo -> micInfo.micSeatPosition = index }
            micListData.value = it
        }
        val micModel = binder.getService(RoomMicViewModel2::class.java)
        // 麦位列表更新回调
        micModel.micInfoCallback.subscribe { list ->
            list.forEachIndexed { index, micInfo -> micInfo.micSeatPosition = index }
            // The list is published before updateMicUsers, which returns early until updateSeatMap
            // has supplied seat arrays.
            micListData.value = list
            updateMicUsers(list)
        }.addTo(disposables)
        // 麦位变更回调
        micModel.giftCallback.subscribe(MicEventConsumer(this, 0)).addTo(disposables)
        // RTC 音量变更回调
        binder.getService(RoomRtcModel::class.java).volumeCallback.subscribe(MicEventConsumer(this, 1))
            .addTo(disposables)
    }

    /**
     * Nothing to release here, because the subscriptions were handed to disposables in
     * onBindService.
     */
    override fun onUnbindService() {}

    // 申请录音权限
    fun requestRecordAudio(micIndex: Int, fragment: Fragment) {
        // Skips the request when the fragment is detached, since the permission request is built
        // on the fragment.
        if (fragment.isAdded && fragment.context != null) {
            CommonUtils.subscribe(
                PermissionRequest(fragment).request("android.permission.RECORD_AUDIO"),
                FlashCheckMicPermissionCallback(this, micIndex)
            )
        }
    }

    /**
     * Maps each seated user's id to the seat array stored for that mic index, leaving out mics
     * with no user, no id or no seat entry. Example: user A at index 0 and user B at index 2, with
     * micSeatMap holding 0 and 2, give {A to seat0, B to seat2}.
     */
    fun updateMicUsers(micList: MutableList<RoomInfoBean.MicInfo>) {
        // With no seat arrays no entry could be built, so an empty map is never published from
        // here.
        if (micSeatMap.isEmpty()) return
        val maps = hashMapOf<String, IntArray>()
        //TODO | NOTE 用户状态刷新时，需要同时刷新rtc处的用户id <-> seat的map列表
        micList.forEachIndexed { index, micInfo ->
            micInfo.user?.let { user ->
                user.id?.let { userId ->
                    micSeatMap[index]?.let { seat ->
                        maps[userId] = seat
                    }
                }
            }
        }
        val map = micSeatStateData.value
        // A null old map or a different key set means users joined, left or changed, so the new
        // map is published at once.
        if (map == null || map.keys != maps.keys) {
            micSeatStateData.value = maps
        } else {
            // 避免重复刷新，并以此规避每次相同的情况下重复刷新 rtc 列表
            var isSame = true
            for (entry in maps.entries) {
                // With equal keys the arrays are compared by content, because IntArray equality is
                // by reference and a fresh array with the same values must not count as a change.
                if (!((map[entry.key].contentEquals(entry.value)))) {
                    isSame = false
                    break
                }
            }
            // Publishing only on a real change keeps observers from redoing work for identical
            // seat data.
            if (!isSame) {
                micSeatStateData.value = maps
            }
        }
    }

    /**
     * 点击麦位
     */
    fun clickMicSeat(itemData: RoomInfoBean.MicInfo, fragment: Fragment) {
        val micIndex = itemData.micSeatPosition
        // Without bound room info there is no role or room id to act on, so the click is dropped.
        val roomInfo = binder?.roomInfo ?: return
        if (itemData.user == null) {
            if (roomInfo.isOwner || roomInfo.isManager) {
                //房主或管理员点击空麦,弹窗:上麦/抱用户上麦/锁麦/静麦
                //上麦选中第一个
                val rigRes = arrayListOf<Int>()
                // The menu positions are fixed as take mic, invite, lock toggle and mute toggle,
                // and the when below depends on this order.
                rigRes.add(R.string.voiceroom_text_on_mic)
                rigRes.add(R.string.voiceroom_text_invite_on_mic)
                // The third label follows the current lock state, so the same slot always toggles
                // it.
                if (itemData.isLock) {
                    rigRes.add(R.string.voiceroom_text_un_lock_mic)
                } else {
                    rigRes.add(R.string.voiceroom_text_lock_mic)
                }
                if (itemData.isOpen) {
                    rigRes.add(R.string.voiceroom_text_mute_mic)
                } else {
                    rigRes.add(R.string.voiceroom_text_unmute_mic)
                }
                MicBaseRigDialog(rigRes) { selectNum ->
                    when (selectNum) {
                        0 -> {
                            requestRecordAudio(micIndex, fragment)
                        }

                        1 -> {// 邀请上麦
                            val bundle = Bundle()
                            // The invite dialog reads the target seat from this argument key.
                            bundle.putInt("key_select_mic_num", micIndex)
                            InviteUpMicDialog().apply {
                                arguments = bundle
                            }.show(fragment.parentFragmentManager, "InviteUpMicDialog")
                        }

                        2 -> {// 锁麦
                            if (itemData.isLock) {
                                // The seat is sent as its string form, and a missing room id skips
                                // the call without notice.
                                binder?.roomInfo?.roomId?.let { NetworkManager.apiService.unlockMic(roomId = it, micIndex.toString()).request(showLoading = true) }
                            } else {
                                binder?.roomInfo?.roomId?.let { NetworkManager.apiService.lockMic(roomId = it, micIndex.toString()).request(showLoading = true) }
                            }
                        }

                        3 -> {// 静麦
                            if (itemData.isOpen) {
                                // Only the mute toggles show a success toast; the lock calls do
                                // not.
                                binder?.roomInfo?.roomId?.let { NetworkManager.apiService.closeMic(roomId = it, micIndex.toString()).request(onSuccess = { ToastUtils.show(R.string.text_close_mic_success) }, showLoading = true) }
                            } else {
                                binder?.roomInfo?.roomId?.let { NetworkManager.apiService.openMic(roomId = it, micIndex.toString()).request(onSuccess = { ToastUtils.show(R.string.text_open_mic_success) }, showLoading = true) }
                            }
                        }
                    }
                }.show(fragment.parentFragmentManager, "MicBaseRigDialog")
                // Returning here keeps owners and managers out of the audience path below.
                return
            }
            // A locked empty seat does nothing for ordinary users.
            if (!itemData.isLock) {
                //用户点击空麦或抱自己上麦：
                if (!roomInfo.isFree) {
                    // 非自由麦且不能直接上麦时，弹出申请上麦弹窗
                    val config = binder?.getVoiceRoomConfig()
                    // In a room that is not free, a missing config counts as not free, so the user
                    // must apply rather than take the seat.
                    if (config == null || !config.micSeatFree) {
                        AudienceApplyUpMicDialog().show(fragment.parentFragmentManager, "AudienceApplyUpMicDialog")
                        return
                    }
                }
                requestRecordAudio(micIndex, fragment)
            }
        } else {
            itemData.user?.id?.let { userId ->
                val fragmentManager = fragment.parentFragmentManager
                val cardDialog = fragmentManager.findFragmentByTag("VoiceRoomCardDialog")
                // Prevents stacking a second user card while one with this tag is already added.
                if (cardDialog == null || !cardDialog.isAdded) {
                    (Navigator.navigateForResult(
                        "/model_room/RoomUserInfoCardDialog",
                        "userId",
                        userId,
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    ) as DialogFragment).show(fragmentManager, "VoiceRoomCardDialog")
                }
            }
        }
    }

    // The game seats' callers name the same seat click and take-mic request so.
    fun onClickMicSeat(itemData: RoomInfoBean.MicInfo, fragment: Fragment) = clickMicSeat(itemData, fragment)
    /**
     * These index overloads skip every role and lock check and go straight to the permission
     * request.
     */
    fun onClickMicSeat(micIndex: Int, fragment: Fragment) = requestRecordAudio(micIndex, fragment)
    fun onClickMicSeatIndex(micIndex: Int, fragment: Fragment) = requestRecordAudio(micIndex, fragment)
    fun joinSeat(micIndex: Int, fragment: Fragment) = requestRecordAudio(micIndex, fragment)
    fun upMic(micIndex: Int, fragment: Fragment) = requestRecordAudio(micIndex, fragment)

    /**
     * Entries with the same index are replaced and the others are kept, and the user map is
     * rebuilt only if a mic list has already been published.
     */
    fun updateSeatMap(map: LinkedHashMap<Int, IntArray>) {
        map.forEach {
            micSeatMap[it.key] = it.value
        }
        micListData.value?.also { updateMicUsers(it) }
    }
}
