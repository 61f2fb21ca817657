package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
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
        NetworkManager.apiService.getPrivacySettings().request(onSuccess = {
                mOnlyFollowingMessageState.value = it?.data?.onlyFollowingMessage == true
            }).addTo(disposables)
    }

    fun getHonorWallSwitch() {
        NetworkManager.apiService.getPrivacySettings().request(onSuccess = {
                mHonorWallSwitchState.value = it?.data?.showHonorWall == true
            }).addTo(disposables)
    }

    fun getDisplaySettings() {
        NetworkManager.apiService.getRankingListHiddenSwitch().request(onSuccess = {
                mDisplaySettings.value = it?.data
            }).addTo(disposables)
    }

    fun setHonorWall(open: Boolean) {
        NetworkManager.apiService.updatePrivacySettings(UserVisitorSettingsBean(showHonorWall = open))
                .request(onError = { _, _ -> mSettingMsg.value = Setting.PRIVACY_SETTINGS }).addTo(disposables)
    }

    /** A checked switch is sent as "OFF", the value that shows it checked. */
    fun setDisplaySettings(hidden: Boolean) {
        NetworkManager.apiService.setRankingListHiddenSwitch(if (hidden) "OFF" else "ON")
                .request(onError = { _, _ -> mSettingMsg.value = Setting.DISPLAY_SETTINGS }).addTo(disposables)
    }

    fun setOnlyFollowingMessage(onlyFollowing: Boolean) {
        NetworkManager.apiService.updatePrivacySettings(UserVisitorSettingsBean(onlyFollowingMessage = onlyFollowing))
                .request(onSuccess = UpdateOnlyFollowingMessageCallback(onlyFollowing, this),
                    onError = { _, _ -> mSettingMsg.value = Setting.ONLY_FOLLOWING_MESSAGE }
                ).addTo(disposables)
    }
}
