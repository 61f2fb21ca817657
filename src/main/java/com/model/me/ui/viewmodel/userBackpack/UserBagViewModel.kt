/*
 * Keeps a user's backpack items in one LiveData list per category, and each list is filled by its
 * own load call. Each load call fetches one category and writes the result, or writes null when
 * the request fails. useItem flips an item between worn and not worn based on its current
 * usedStatus, and then reloads the wear status. touchBadge reports a badge, publishes the item and
 * then fetches the badge names again. Every request is added to disposables.
 */
package com.model.me.ui.viewmodel.userBackpack

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.getStringById
import com.base.network.bean.MallBean
import com.base.network.bean.UserWearStatusBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.subscribe
import com.base.network.http.addTo
import com.base.network.utils.showToast
import com.cheers.samer.R
import drarotia.UserWearStatusItemBean as ResourceInfo

class UserBagViewModel : BaseViewModel() {
    // 头像框列表
    @JvmField
    val avatarFrameList = MutableLiveData<ArrayList<MallBean>>()

    // 坐骑列表
    @JvmField
    val rideList = MutableLiveData<ArrayList<MallBean>>()

    // 进场动画列表
    @JvmField
    val entryBannerList = MutableLiveData<ArrayList<MallBean>>()

    // 气泡列表
    @JvmField
    val bubbleList = MutableLiveData<ArrayList<MallBean>>()

    // 麦浪
    @JvmField
    val micWaveList = MutableLiveData<ArrayList<MallBean>>()

    // 名片
    @JvmField
    val profileCardList = MutableLiveData<ArrayList<MallBean>>()

    // 可爱ID卡
    @JvmField
    val idCardList = MutableLiveData<ArrayList<MallBean>>()

    // 装扮状态
    val wearStatusList = MutableLiveData<UserWearStatusBean?>()

    // touchBadge 成功后对应的物品
    val badge = MutableLiveData<MallBean?>()

    /**
     * Set only by touchBadge, after a badge report succeeds, to the list returned by
     * getShowBadgeList.
     */
    val badgeNames = MutableLiveData<List<String>?>()

    val loadState = MutableLiveData<ResourceInfo?>()

    /**
     * Unlike the other loaders, this one calls getCuteIdCardList, but it still passes its category
     * key.
     */
    fun loadIdCardList() {
        NetworkManager.instance.getCuteIdCardList(UserBackpackType.CUTE_ID_CARD.key).request({
                // When the request fails the list is set to null, so observers get null on an
                // error and not an empty list.
                idCardList.value = it?.getOrNull()
            }, { code, _ ->
                idCardList.value = null
            }).addTo(disposables)
    }

    /**
     * The other loaders follow this pattern with their own category key and their own LiveData.
     */
    fun loadEntryBannerList() {
        NetworkManager.instance.getBackpackByType(UserBackpackType.SLOT_EFFECT.key)
                .request({
                    entryBannerList.value = it?.getOrNull()
                }, { code, _ ->
                    entryBannerList.value = null
                }).addTo(disposables)
    }

    fun loadRideList() {
        NetworkManager.instance.getBackpackByType(UserBackpackType.RIDE.key).request({
                rideList.value = it?.getOrNull()
            }, { code, _ ->
                rideList.value = null
            }).addTo(disposables)
    }

    fun loadBubbleList() {
        NetworkManager.instance.getBackpackByType(UserBackpackType.BUBBLE.key).request({
                bubbleList.value = it?.getOrNull()
            }, { code, _ ->
                bubbleList.value = null
            }).addTo(disposables)
    }

    fun loadProfileCardList() {
        NetworkManager.instance.getBackpackByType(UserBackpackType.ROOM_CARD.key).request({
                profileCardList.value = it?.getOrNull()
            }, { code, _ ->
                profileCardList.value = null
            }).addTo(disposables)
    }

    fun loadMicWaveList() {
        NetworkManager.instance.getBackpackByType(UserBackpackType.MIC_WAVE.key).request({
                micWaveList.value = it?.getOrNull()
            }, { code, _ ->
                micWaveList.value = null
            }).addTo(disposables)
    }

    fun loadAvatarFrameList() {
        NetworkManager.instance.getBackpackByType(UserBackpackType.AVATAR_FRAME.key).request({
                avatarFrameList.value = it?.getOrNull()
            }, { code, _ ->
                avatarFrameList.value = null
            }).addTo(disposables)
    }

    fun useItem(bean: MallBean?, category: String, onFailure: () -> Unit, onSuccess: () -> Unit) {
        // The flag asks the server for the opposite state: an item whose usedStatus is "YES" is
        // sent "NO" to take it off. Any other status, including a null bean or a null status, is
        // sent "YES".
        var useFlag = "YES"
        if (bean?.usedStatus == "YES") {
            useFlag = "NO"
        }
        // A null bean still sends the request, with a null id.
        NetworkManager.instance.useBackpackItem(bean?.id, category, useFlag).request({
                // onSuccess runs before the toast and the refresh, so callers can update the UI
                // before wearStatusList changes.
                onSuccess()
                // The toast message is chosen from the flag that was sent, not from a value in the
                // response.
                if (useFlag == "NO") {
                    showToast(getStringById(R.string.text_unuse_success))
                } else {
                    showToast(getStringById(R.string.text_use_success))
                }
                // Refreshes wearStatusList so observers see the new state after a successful toggle.
                loadWearStatusList()
            }, { code, _ -> }, { onFailure() }, showToast = true).addTo(disposables)
    }

    fun loadWearStatusList() {
        // On error wearStatusList is left unchanged, so observers keep the last known state.
        NetworkManager.instance.getUserWearStatus().request({
                // Replaces the whole wear status with the fresh result, which may be null.
                wearStatusList.value = it?.getOrNull()
            }, { code, _ ->

            }).addTo(disposables)
    }

    // 上报 badge，成功后刷新展示的 badge 列表
    fun touchBadge(bean: MallBean?, type: String) {
        // With a null bean nothing is reported, and badge and badgeNames stay as they were.
        if (bean == null) return
        NetworkManager.instance.touchBadge(type, bean.id).request({
                // badge is set before the name list is fetched again. The nested request is added
                // to the same disposables, and if it fails badgeNames keeps its old value.
                badge.value = bean
                subscribe(
                    NetworkManager.instance.getShowBadgeList().request({
                        badgeNames.value = it?.getOrNull()
                    }),
                    disposables
                )
            }).addTo(disposables)
    }

    /**
     * Each key is the same as its constant's name, and that string is sent as the category in the
     * backpack requests.
     */
    enum class UserBackpackType(val key: String) {
        // 头像框
        AVATAR_FRAME("AVATAR_FRAME"),

        // 进场动画
        SLOT_EFFECT("SLOT_EFFECT"),

        // 麦浪
        MIC_WAVE("MIC_WAVE"),

        // 聊天气泡
        BUBBLE("BUBBLE"),

        // 个人名片
        ROOM_CARD("ROOM_CARD"),

        // 坐骑
        RIDE("RIDE"),

        // ID
        CUTE_ID_CARD("CUTE_ID_CARD"),
    }
}
