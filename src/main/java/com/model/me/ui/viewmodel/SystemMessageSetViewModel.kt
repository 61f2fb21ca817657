/*
 * Loads notification settings into messageSettings and sends single toggle changes, echoing each
 * confirmed change through settingUpdate.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import drarotia.ChatMessageSettingsBean as MessageSettingsBean
import livedata.StateLiveData

class SystemMessageSetViewModel : BaseViewModel() {
    val messageSettings = MutableLiveData<MessageSettingsBean?>()
    internal val settingUpdate = StateLiveData<SettingUpdate>()

    fun getMessageSettings() {
        NetworkManager.apiService.getNotifyConfig()
                .request(onSuccess = { messageSettings.setValue(it?.data) }).addTo(disposables)
    }

    /**
     * Sends a one-entry map; for example, attr "sound" with enable false is sent as {sound=false}.
     * Only after success is SettingUpdate("sound", false) posted, carrying the same pair back so
     * the screen can set that toggle.
     */
    fun editMessageSetting(attr: String, enable: Boolean) {
        NetworkManager.apiService.updateSettings(mapOf(attr to enable))
                .request(onSuccess = { settingUpdate.setValue(SettingUpdate(attr, enable)) }).addTo(disposables)
    }

    data class SettingUpdate(val key: String, val checked: Boolean)
}
