/*
 * Loads the profile of the user whose id is in userId and publishes each server response into its
 * own LiveData for the screen to observe. Each loader sends one request and adds the subscription
 * to disposables. getOtherUser is the hub: when the profile arrives, it starts the honor wall, car
 * info and CP state requests, publishes userInfo, then builds the media list on an IO coroutine
 * and posts it back on the main thread. The colour properties all read one companion LiveData
 * shared by every instance.
 */
package com.model.main.ui.viewmodel.otherUserInfo

import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.getStringById
import com.base.network.bean.AppImageInfoBean
import com.base.network.bean.UserCarInfoBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import drarotia.CpStateInfoBean as CpStateInfo
import model.BaseResponse
import drarotia.UserHonorWallStatusBean as HonorWallBean
import drarotia.CpStateInfoBean as UserCpInfoBean
import drarotia.UserFollowStatusBean
import drarotia.UserGiftListBean
import drarotia.UserHeadwearListBean as UserHeadWearBean
import drarotia.UserMedalListBean
import drarotia.UserOtherInfoBean
import drarotia.UserTitleListBean as UserTitlesBean
import drarotia.UserVehicleListBean as UserVehicleBean

/**
 * userId must be set before any loader runs. postLikeFollowUser and getCPpStateInfo return early
 * when it is null, while the other loaders pass the possibly null value to the service.
 */
class UserInfoViewModel : BaseViewModel() {
    val cpStateInfo = MutableLiveData<CpStateInfo>()
    val userInfo = MutableLiveData<UserOtherInfoBean?>()
    val carInfo = MutableLiveData<UserCarInfoBean?>()
    val likeFollowState = MutableLiveData<UserFollowStatusBean?>()
    val userId = MutableLiveData<String>()
    val cpInfo = MutableLiveData<UserCpInfoBean?>()
    val titles = MutableLiveData<UserTitlesBean?>()
    val vehicleInfo = MutableLiveData<UserVehicleBean?>()
    val gifts = MutableLiveData<UserGiftListBean?>()
    val headWear = MutableLiveData<UserHeadWearBean?>()
    val medals = MutableLiveData<UserMedalListBean?>()
    /**
     * Holds the server's isOpen value, or an empty string when the response, its data or isOpen is
     * null.
     */
    val honorWallIsOpenState = MutableLiveData<String>()
    /**
     * Starts false and is written only by the car info response inside getOtherUser, so it stays
     * false until a profile load succeeds.
     */
    val isOtherUser = MutableLiveData(false)

    /**
     * Once set, it always holds at least one entry, because getOtherUser falls back to the avatar
     * when the user has no images or videos.
     */
    val imageList = MutableLiveData<List<AppImageInfoBean>>()

    /** The top bar's colour as the scrolling profile fades it in; empty, the bar takes color_user_info_bg_default. */
    val backgroundColorInfo = MutableLiveData<ColorDrawable?>()
    // The avatar's colours: the page background and status bar read samLiveData, the counts'
    // text reads colorConfig.
    val samLiveData get() = avatarColors
    /**
     * colorConfig and samLiveData return the same companion LiveData, so a colour set while one
     * profile is shown is also seen by every other UserInfoViewModel instance.
     */
    val colorConfig get() = avatarColors

    /** A page colour and the text colour that reads on it. */
    data class AvatarColors(val color: Int, val textColor: Int)

    companion object {
        /** Set from the shown avatar's palette (BitmapTarget), so the profile screen follows it. */
        @JvmField
        val avatarColors = MutableLiveData<AvatarColors>()
    }

    // Follow/Like User
    fun postLikeFollowUser(showToast: Boolean) {
        // With no id, nothing is sent, so no toast appears and likeFollowState keeps its previous
        // value.
        val currentUserId = userId.value?: return
        // The toast is shown only on success and only when showToast is true. A response with null
        // data still publishes null to likeFollowState.
        NetworkManager.apiService.followUser(currentUserId).request(onSuccess = { baseResponse: BaseResponse<UserFollowStatusBean?>? ->
                    if (showToast) {
                        ToastUtils.showToast(getStringById(R.string.text_user_like_success))
                    }
                    likeFollowState.value = baseResponse?.data
                }, showLoading = true).addTo(disposables)
    }

    // Get User Info of Medals
    fun getUserInfoMedals() {
        NetworkManager.apiService.getUserMedals(userId.value).request(onSuccess = { baseResponse: BaseResponse<UserMedalListBean?>? ->
                    medals.value = baseResponse?.data
                }
            ).addTo(disposables)
    }

    fun getUserInfoVehicle() {
        NetworkManager.apiService.getUserVehicle(userId.value).request(onSuccess = { baseResponse: BaseResponse<UserVehicleBean?>? ->
                    vehicleInfo.value = baseResponse?.data
                }
            ).addTo(disposables)
    }

    /**
     * Writes cpStateInfo. It is also called from getOtherUser after every successful profile load.
     */
    fun getCPpStateInfo() {
        val currentUserId = userId.value?: return

        NetworkManager.apiService.getCpState(currentUserId).request(onSuccess = { baseResponse: BaseResponse<UserCpInfoBean?>? ->
                    cpStateInfo.value = baseResponse?.data
                }
            ).addTo(disposables)
    }


    // Get User Info of HeadGears
    fun getUserInfoHeadWear() {
        NetworkManager.apiService.getUserHeadWear(userId.value).request(onSuccess = { baseResponse: BaseResponse<UserHeadWearBean?>? ->
                    headWear.value = baseResponse?.data
                }
            ).addTo(disposables)
    }

    // Get User Info of Titles
    fun getUserInfoTitles() {
        NetworkManager.apiService.getUserTitles(userId.value).request(onSuccess = { baseResponse: BaseResponse<UserTitlesBean?>? ->
                    titles.value = baseResponse?.data
                }
            ).addTo(disposables)
    }

    // Get User Other Info
    fun getOtherUser() {
        // The three follow-up requests start only after this one succeeds and run independently,
        // so honorWallIsOpenState, carInfo and cpStateInfo may update in any order relative to
        // userInfo and imageList.
        NetworkManager.apiService.getUserInfoByScene(userId.value, "userPage").request(onSuccess = { baseResponse: BaseResponse<UserOtherInfoBean?>? ->

                    userId.value?.let {
                        // Get honor wall open state
                        NetworkManager.apiService.getHonorWallState(it).request(
                            onSuccess = { baseResponse: BaseResponse<HonorWallBean?>? ->
                                honorWallIsOpenState.value = baseResponse?.data?.isOpen ?: ""
                            }
                        ).addTo(disposables)
                    }

                    // Get car info; the user counts as another user when in a room and not the logged-in user
                        NetworkManager.apiService.getUserCarInfo(userId.value).request(
                            onSuccess = {
                                baseResponse: BaseResponse<UserCarInfoBean?>? ->  carInfo.value =baseResponse?.data
                                val res = baseResponse?.data
                                isOtherUser.value = res?.inRoom == true && userId.value != UserInfoBean.getUserBean()?.id
                            }, showLoading = true
                        ).addTo(disposables)

                    getCPpStateInfo()

                    val otherUserInfo = baseResponse?.data
                    // Video entries are flagged on the main thread before userInfo is published.
                    otherUserInfo?.videos?.forEach { it.video = 1 }
                    this.userInfo.value = otherUserInfo

                    // Collect images and videos; fall back to the avatar when there are none
                    viewModelScope.launch(Dispatchers.IO) {
                    // This list is built on the IO dispatcher, so it never touches LiveData
                    // directly.
                    val imageVideos = mutableListOf<AppImageInfoBean>()

                    // Images come first, then videos. For example, two images and one video give
                    // [image, image, video].
                    otherUserInfo?.images?.let { imageVideos.addAll(it) }
                    otherUserInfo?.videos?.forEach {
                        // Each video entry was already flagged before userInfo was set.
                        imageVideos.add(it)
                    }

                    // With no images and no videos, the list gets one entry with video set to 0
                    // and both image and resourcePath set to the avatar, or to an empty string
                    // when the user or avatar is null.
                    if (imageVideos.isEmpty()) {
                        val defaultImage = AppImageInfoBean()
                        defaultImage.video = 0
                        defaultImage.image = otherUserInfo?.user?.avatar.orEmpty()
                        defaultImage.resourcePath = otherUserInfo?.user?.avatar.orEmpty()
                        imageVideos.add(defaultImage)
                    }

                    // LiveData.value may be set only on the main thread, so the finished list is
                    // handed back through Dispatchers.Main.
                    withContext(Dispatchers.Main) {
                        imageList.value = imageVideos }
                }

                }).addTo(disposables)
    }

    // Get User Info of Gift
    fun getUserInfoGift() {
        // As with the other list loaders, data that is null in the response is published as null
        // to gifts.
        NetworkManager.apiService.getUserGifts(userId.value).request(onSuccess = { baseResponse: BaseResponse<UserGiftListBean?>? ->
                    gifts.value = baseResponse?.data
                }
            ).addTo(disposables)
    }
}
