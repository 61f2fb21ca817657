package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.subscribe
import drarotia.UserVisitorSettingsBean

/**
 * The privacy screen's three switches: the honor wall (privacy setting showHonorWall), the voice
 * room display (ranking list hidden switch, "ON" or "OFF") and private messages from followed users
 * only (privacy setting onlyFollowingMessage). A failed change posts its [Setting] to mSettingMsg,
 * so the screen turns the switch back.
 */
class PrivacySetViewModel : BaseViewModel() {

    val mHonorWallSwitchState = MutableLiveData<Boolean>()
    val mDisplaySettings = MutableLiveData<String?>()
    val mOnlyFollowingMessageState = MutableLiveData<Boolean>()
    val mSettingMsg = MutableLiveData<Setting>()

    enum class Setting { PRIVACY_SETTINGS, DISPLAY_SETTINGS, ONLY_FOLLOWING_MESSAGE }

    fun getSetting() {
        subscribe(
            NetworkManager.apiService.getPrivacySettings().request(onSuccess = {
                mOnlyFollowingMessageState.value = it?.data?.onlyFollowingMessage == true
            }), disposables
        )
    }

    fun getHonorWallSwitch() {
        subscribe(
            NetworkManager.apiService.getPrivacySettings().request(onSuccess = {
                mHonorWallSwitchState.value = it?.data?.showHonorWall == true
            }), disposables
        )
    }

    fun getDisplaySettings() {
        subscribe(
            NetworkManager.apiService.getRankingListHiddenSwitch().request(onSuccess = {
                mDisplaySettings.value = it?.data
            }), disposables
        )
    }

    fun setHonorWall(open: Boolean) {
        subscribe(
            NetworkManager.apiService.updatePrivacySettings(UserVisitorSettingsBean(showHonorWall = open))
                .request(onError = { _, _ -> mSettingMsg.value = Setting.PRIVACY_SETTINGS }), disposables
        )
    }

    /** A checked switch is sent as "OFF", the value that shows it checked. */
    fun setDisplaySettings(hidden: Boolean) {
        subscribe(
            NetworkManager.apiService.setRankingListHiddenSwitch(if (hidden) "OFF" else "ON")
                .request(onError = { _, _ -> mSettingMsg.value = Setting.DISPLAY_SETTINGS }), disposables
        )
    }

    fun setOnlyFollowingMessage(onlyFollowing: Boolean) {
        subscribe(
            NetworkManager.apiService.updatePrivacySettings(UserVisitorSettingsBean(onlyFollowingMessage = onlyFollowing))
                .request(
                    onSuccess = UpdateOnlyFollowingMessageCallback(onlyFollowing, this),
                    onError = { _, _ -> mSettingMsg.value = Setting.ONLY_FOLLOWING_MESSAGE }
                ), disposables
        )
    }
}
