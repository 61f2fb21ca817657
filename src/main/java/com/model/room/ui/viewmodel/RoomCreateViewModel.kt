/*
 * Backs the room creation screen: it loads mic modes, room tags and background tabs into LiveData,
 * and creates a room from a cover image. createRoom uploads the image first and calls the create
 * API only once an upload URL comes back. isCreatingRoom is set true at the start and reset either
 * when the upload yields no URL or in the request's onFinally. For the selected background tab,
 * items are reordered before posting, and a leading null entry may be inserted.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.TosUploadHelper
import com.base.network.bean.RoomBackgroundItemBean
import com.base.network.bean.RoomCreateTagBean
import com.base.network.bean.RoomMicModeWithGroupBean
import com.base.network.http.NetworkManager
import com.base.network.http.apiRequest
import com.base.network.http.launchRequest
import com.base.network.utils.NetworkUtils
import kotlinx.coroutines.launch
import media.PicMedia
import livedata.StateLiveData
import drarotia.RoomBackgroundTypeBean

/**
 * 语音房创建 ViewModel
 * 处理房间创建、标签和背景的逻辑
 */
class RoomCreateViewModel : BaseViewModel() {

    /**
     * True from the start of createRoom until the upload fails or the create request finishes.
     */
    val isCreatingRoom = StateLiveData(false)

    val roomModeList = MutableLiveData<List<RoomMicModeWithGroupBean>>()
    val backgroundList = MutableLiveData<List<RoomBackgroundTypeBean.Tab>>()
    /**
     * Carries the created room id, not message text; it is posted on every success callback, so it
     * can be null.
     */
    val createRoomMessage = MutableLiveData<String>()
    /**
     * Holds the last fetched tag list and stays null until getVoiceRoomTags succeeds.
     */
    var roomTags: ArrayList<RoomCreateTagBean>? = null
    val voiceRoomTagList = MutableLiveData<List<RoomCreateTagBean>>()

    /**
     * 创建房间
     * 先上传图片，然后创建房间
     */
    fun createRoom(
        picMedia: PicMedia,
        name: String,
        mode: String?,
        tags: String?,
        isPublic: Boolean,
        extra: String?
    ) {
        // Set before the coroutine starts so observers see the busy state for the whole upload.
        isCreatingRoom.setValue(true)

        viewModelScope.launch {
            val uploadResults = TosUploadHelper.uploadImagesWithPath(listOf(picMedia))
            // Only the first result is read, since exactly one image is uploaded.
            val bgUrl = uploadResults?.firstOrNull()?.url

            // No URL means the create request never runs and onFinally never fires, so the flag
            // must be reset here. Nothing is posted to createRoomMessage.
            if (bgUrl == null) {
                isCreatingRoom.setValue(false)
                return@launch
            }

            val requestFlow = NetworkManager.apiService.createRoom(
                bgUrl.toString(),
                name,
                mode,
                tags,
                isPublic,
                extra
            )

            // Unlike the loaders below, this request is not passed to launchRequest with
            // disposables; it runs inside the viewModelScope coroutine.
            apiRequest(
                flow = requestFlow,
                onSuccess = { result ->
                    if (result?.data?.status == "YES") {
                        // The token is saved only when status is "YES", but the room id is posted
                        // either way.
                        NetworkUtils.saveToken(result?.data?.token)
                    }
                    createRoomMessage.value = result?.data?.roomId
                },
                onFinally = {
                    isCreatingRoom.setValue(false)
                },
                showLoading = true
            )
        }
    }

    /**
     * 获取语音房标签列表
     */
    fun getVoiceRoomTags() {
        val requestFlow = NetworkManager.apiService.getRoomTags()
        launchRequest(
            request = apiRequest(
                flow = requestFlow,
                onSuccess = { result ->
                    roomTags = result?.data
                    voiceRoomTagList.value = roomTags ?: emptyList()
                },
                showLoading = true
            ),
            disposables = disposables
        )
    }

    /**
     * 获取房间背景列表
     */
    fun getRoomBackgroundList() {
        val requestFlow = NetworkManager.apiService.getRoomBackgroundList(null)
        launchRequest(
            request = apiRequest(
                flow = requestFlow,
                onSuccess = { result ->
                    val data = result?.data
                    var tempList: List<RoomBackgroundTypeBean.Tab>? = null
                    data?.tabs?.let {
                        // tempList refers to the same tab objects, so the item edits below appear
                        // in the posted list.
                        tempList = it
                        // Only tabs with isSelected true are reworked; other tabs keep their items
                        // unchanged.
                        it.forEach { tab ->
                            if (tab?.isSelected == true) {
                                var tempListItem = tab.items?.let { array -> ArrayList(array) } ?: ArrayList()
                                // Records whether any null item existed; the scan stops at the
                                // first null.
                                var hasNull = false
                                for (index in tempListItem.indices) {
                                    val item = tempListItem[index]
                                    if (item == null) {
                                        hasNull = true
                                        break
                                    }
                                }
                                // Drops nulls and sorts the rest with the nested comparators.
                                tempListItem = ArrayList(tempListItem.filterNotNull().sortedWith(RoomBackgroundComparator(RoomBackgroundItemComparator<RoomBackgroundItemBean>())))
                                // A single null is put first when the tab isAll or had a null. For
                                // example, items [X, null, Y] become [null, then X and Y in sorted
                                // order], still three entries.
                                tempListItem = ArrayList(ArrayList<RoomBackgroundItemBean?>().apply {
                                    if (tab.isAll || hasNull) {
                                        add(null)
                                    }
                                    addAll(tempListItem)
                                })
                                tab.items = tempListItem
                            }
                        }
                    }
                    backgroundList.value = tempList
                },
                showLoading = true
            ),
            disposables = disposables
        )
    }

    /**
     * 获取房间模式列表
     */
    fun getRoomModeList() {
        val requestFlow = NetworkManager.apiService.getMicModeTypes()
        launchRequest(
            request = apiRequest(
                flow = requestFlow,
                onSuccess = { result ->
                    val tempList = result?.data ?: emptyList()
                    roomModeList.value = tempList
                },
                showLoading = true
            ),
            disposables = disposables
        )
    }
}
