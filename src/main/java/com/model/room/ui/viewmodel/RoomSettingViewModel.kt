/*
 * Loads a room's settings, tag list, background catalog, mic modes and agreement badge from the
 * API and publishes them as LiveData for a settings screen. getRoomSetInfo stores the server copy
 * in both roomInfoData and the private roomSettings snapshot. editRoomInfo compares an edited copy
 * against roomInfoData so only changed fields are sent, then reloads the settings and posts a
 * background-changed event on success. Background tabs always pass through selectBackground, which
 * marks in-use items and pads the default background tab with a leading null placeholder. Every
 * request is added to disposables.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseView
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.TosUploadHelper
import com.base.network.bean.RoomCreateTagBean
import com.base.network.bean.RoomMicModeWithGroupBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.showToast
import com.model.room.bean.SeatsPreviewType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import media.PicMedia
import norrivik.RoomConfigRefreshEvent as BackgroundChangedEvent
import drarotia.AppShowBadgeWithNumberBean
import drarotia.RoomBackgroundTypeBean
import drarotia.RoomSettingsBean
import drarotia.UserCustomizeBackgroundConfigBean

class RoomSettingViewModel : BaseViewModel() {

    val roomInfoData = MutableLiveData<RoomSettingsBean?>()
    val backgroundListData = MutableLiveData<List<RoomBackgroundTypeBean.Tab>?>() //背景列表
    /**
     * Last server copy of the settings; editRoomInfo's error handler writes it back into
     * roomInfoData, discarding any edits the screen posted there.
     */
    private var roomSettings: RoomSettingsBean? = null

    /**
     * Mutates the given tabs and items in place in three passes: clear every check flag, check
     * in-use items, then pad the default background tab. The final assignment runs inside
     * viewModelScope, which dispatches on the main thread.
     */
    fun selectBackground(list: List<RoomBackgroundTypeBean.Tab>?) {
        viewModelScope.launch {
            //清空选中状态
            list?.forEach {
                    it.isCheckout = false
                    it.items?.forEach { item->
                        item?.isCheckout = false
                    }
            }
            // Only the first in-use item of each tab is checked, together with its tab; a tab with
            // no in-use item stays unchecked.
            list?.forEach {
                    for (item in it.items.orEmpty()) {
                        if (item?.isInUse==true) {
                            item.isCheckout = true
                            it.isCheckout  =true
                            break
                        }
                    }
            }
            list?.forEach {
                if (it.isBackgroundTab() && it.isDefault == true) {
                    val itemList = it.items?.toMutableList() ?: mutableListOf()
                    // Example: items [A, B] become [null, A, B]. A list that already starts with
                    // null is left as is, so running this again, as updateRoomSetting does, adds
                    // no second placeholder.
                    if(itemList.isEmpty()){
                        itemList.add(0, null)
                    }else{
                        //非空 且 不为空 添加
                        if(itemList[0]!=null){
                            itemList.add(0, null)
                        }
                    }
                    //添加一张空的
                    it.items = itemList.toList()
                }
            }
            backgroundListData.value = list
        }
    }

    fun getRoomSetInfo(roomId: String) {
        NetworkManager.apiService.getRoomSetInfo(roomId).request({
            roomInfoData.value = it?.data
            roomSettings = it?.data
            // Resolves the tag name when the tags arrived first; getVoiceRoomTags does the same
            // when the settings arrive first.
            voiceRoomTags?.forEach { tag ->
                if (roomInfoData.value?.tabId == tag.id) {
                    tag.name?.let {
                        tagNameData.value = it
                    }
                }
            }
        }, onError = { code, msg ->
            showToast(msg)
        }).addTo(disposables)
    }

    /**
     * Not published through LiveData, so it stays null until the request succeeds and must be read
     * from the field afterwards.
     */
    var customBackgroundConfig: UserCustomizeBackgroundConfigBean? = null
    fun getCustomBackgroundConfig() {
        NetworkManager.apiService.getCustomBackgroundConfig().request({
            customBackgroundConfig = it?.data
        }).addTo(disposables)
    }

    fun getRoomBackgroundList(tabId: String?) {
        NetworkManager.apiService.getRoomBackgroundList(tabId).request({
            //添加空的item 放于顶部
            val list = it?.data
            selectBackground(list?.tabs)
        }).addTo(disposables)
    }

    val editSuccessData = MutableLiveData<Boolean>()
    /**
     * Builds a sparse request: id and isCustomizedBg are always copied, and every other field only
     * when it differs from roomInfoData. Example: if only the name changed, the request carries
     * id, isCustomizedBg and name. Blank micMode or bgUrl values are never sent, so those fields
     * cannot be cleared this way.
     */
    fun editRoomInfo(settings: RoomSettingsBean?, pageView: BaseView) {
        if (settings == null) return
        // Kept so the success handler can use the edited URL even when it matched the current one
        // and was left out of the request.
        val bgUrl: String? = settings.bgUrl

        val setting = RoomSettingsBean()
        setting.id = settings.id
        setting.isCustomizedBg = settings.isCustomizedBg

        if (settings.micType != roomInfoData.value?.micType) {
            setting.micType = settings.micType
        }
        if (settings.tabId != roomInfoData.value?.tabId) {
            setting.tabId = settings.tabId
        }
        if (settings.name != roomInfoData.value?.name) {
            setting.name = settings.name
        }
        if (settings.announcement != roomInfoData.value?.announcement) {
            setting.announcement = settings.announcement
        }
        if (settings.coverId != roomInfoData.value?.coverId) {
            setting.coverId = settings.coverId
        }
        if (!settings.micMode.isNullOrBlank() && settings.micMode != roomInfoData.value?.micMode) {
            setting.micMode = settings.micMode
        }
        if (settings.bgId != roomInfoData.value?.bgId) {
            setting.bgId = settings.bgId
        }
        if (!settings.bgUrl.isNullOrBlank() && settings.bgUrl != roomInfoData.value?.bgUrl) {
            setting.bgUrl = settings.bgUrl
        }
        pageView.setLoading(true)
        NetworkManager.apiService.editRoomInfo(setting).request({
            pageView.setLoading(false)
            // Reloading refreshes both roomInfoData and the roomSettings snapshot from the server.
            settings.id?.let { roomId ->
                getRoomSetInfo(roomId)
            }
            //未传背景地址时 按背景id在背景列表中查找
            val resolvedBgUrl: String? = bgUrl ?: settings.bgId.let { bgId ->
                if (!bgId.isNullOrBlank()) {
                    // Example: bgUrl is null and bgId is "7", so the code searches every tab for
                    // the item with id "7", skipping null placeholders; no match yields null.
                    backgroundListData.value
                        ?.flatMap { bg -> bg.items?.filterNotNull() ?: emptyList() }
                        ?.firstOrNull { item -> item.id == bgId }
                        ?.url
                } else {
                    null
                }
            }
            // The event is still posted when only bgId is known, in which case bgUrl is null.
            if (resolvedBgUrl != null || settings.bgId != null) {
                EventBus.getDefault().post(
                    BackgroundChangedEvent(
                        roomId = settings.id,
                        micMode = settings.micMode,
                        bgId = settings.bgId,
                        bgUrl = resolvedBgUrl
                    )
                )

            }
            editSuccessData.value = true
        }, onError = { code, _ ->
            roomInfoData.value = roomSettings
            pageView.setLoading(false)
        }).addTo(disposables)
    }


    /**
     * The loading flag stays on from the upload through the edit request, and editRoomInfo clears
     * it. When the upload returns no URL, the flag is cleared and nothing is saved. The uploaded
     * URL is stored in coverId before editing.
     */
    fun uploadRoomBg(pageView: BaseView, picMedia: PicMedia, settings: RoomSettingsBean?) {
        pageView.setLoading(true)
        viewModelScope.launch {
            val url = TosUploadHelper.uploadFiles(listOf(picMedia))?.firstOrNull()
            if (url?.url == null) {
                pageView.setLoading(false)
                return@launch
            }
            settings?.coverId = url.url.toString()
            editRoomInfo(settings, pageView)
        }

    }

    val roomAgreementData = MutableLiveData<AppShowBadgeWithNumberBean?>()
    fun popupRoomAgreement(roomId: String) {
        NetworkManager.apiService.getRoomAgreement(roomId, "conf").request({
            roomAgreementData.value = it?.data
        }).addTo(disposables)
    }

    /**
     * Holds an empty list rather than null when the response has no data.
     */
    val micModeListData = MutableLiveData<List<RoomMicModeWithGroupBean>>()
    fun getRoomModeList() {
        NetworkManager.apiService.getMicModeTypes().request({
            val list = it?.data ?: emptyList()
            micModeListData.value = list
        }).addTo(disposables)
    }

    /**
     * After the mic mode group changes: a mode without a seat preview takes no custom background,
     * so the background lists go back to the room's own pick, as room creation does.
     */
    fun updateRoomSetting(groups: List<RoomMicModeWithGroupBean>?) {
        // Takes the first checked group, then the first checked mode inside it; if nothing is
        // checked, mode is null.
        val mode = groups?.firstOrNull { it.isCheckout == true }?.micModes?.firstOrNull { it.isCheckout == true }
        // Re-running selectBackground over the current list drops the user's pick and re-checks
        // the items that are in use.
        if (SeatsPreviewType.fromMicMode(mode?.value) == null) selectBackground(backgroundListData.value)
    }

    /**
     * Cache that getRoomSetInfo also reads to resolve the tag name.
     */
    private var voiceRoomTags: ArrayList<RoomCreateTagBean>? = null
    val tagListData = MutableLiveData<List<RoomCreateTagBean>>()
    val tagNameData = MutableLiveData<String>()
    fun getVoiceRoomTags() {
        NetworkManager.apiService.getRoomTags().request({
            voiceRoomTags = it?.data
            // Observers get an empty list instead of null when the response has no data.
            tagListData.value = voiceRoomTags.orEmpty()
            voiceRoomTags?.forEach { tag ->
                if (roomInfoData.value?.tabId == tag.id) {
                    tag.name?.let {
                        tagNameData.value = it
                    }
                }
            }
        }).addTo(disposables)
    }

}
