/*
 * Routes a click from any of many screens, dialogs, views and controllers to one shared
 * View.OnClickListener, where the integer type picks a when branch and the target object is cast
 * to the class that branch expects. Most branches close something (dismissing a dialog or
 * finishing an activity), while the others open H5 pages or dialogs, toggle or focus inputs, step
 * an animation frame, scroll a chat list or retry a loading game container. The type and target
 * are fixed at construction, so a listener always runs the same branch on the same object. The
 * domain list is read on each click but used only by the H5 fallback branches.
 */
package com.model.me.ui.fragment.resourcePreview

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import chatlist.ChatListController
import com.base.common.base.base.Navigator
import com.base.common.utils.BrowserUtils
import com.base.common.view.ImagePreviewActivity
import com.base.common.view.ImagePreviewBannerActivity
import com.base.common.view.videoPhotoView.VideoPhotoUtils
import com.base.network.bean.UserInfoBean
import com.base.network.http.HttpConfig
import com.model.room.channel.OfficialWalletFragment
import com.model.room.ui.adapter.chatviewholder.roomchat.RoomTipsViewHolder
import com.model.room.ui.dialog.InviteRulesDialog
import com.model.room.ui.dialog.ReportDialog
import com.model.room.ui.dialog.RoomChatInputDialog
import com.model.room.ui.dialog.RoomChatMessageDialog
import com.model.room.ui.dialog.RoomMoreUserDialog
import com.model.room.ui.dialog.RoomNoticeDialog
import com.model.room.ui.dialog.RoomPasswordDialog
import com.model.room.ui.dialog.RoomTitleSetDialog
import com.model.room.ui.dialog.lucky_bag.OpenLuckBagDialog
import com.model.room.ui.dialog.voiceroomPreview.RoomPreviewNoticeDialog
import com.model.room.ui.dialog.voiceroomPreview.RoomPreviewUploadDialog
import com.model.room.ui.fragment.chat.enumStatus.ChatListStatus
import com.model.room.ui.fragment.giftDialog.RoomActivityGiftFragment
import com.model.room.ui.fragment.giftDialog.RoomWeeklyGiftFirstPeriodFragment
import com.model.room.ui.fragment.giftDialog.RoomWeeklyGiftFragment
import com.model.room.ui.fragment.mainlist.HomeRoomRegionFilterFragment
import com.model.room.ui.fragment.voiceroomPreview.RoomPreviewTopBarFragment
import com.sahooz.library.countrypicker.CountryPickerFragment
import com.sahooz.library.countrypicker.PickActivity
import api.DomainConfig as AppConfig
import countrylist.Country
import countrylist.CountryAdapter
import micwave.MicWaveView
import router.Router
import storage.MmkvUtils
import sudfs.SudFsImpl
import sudgame.SudFsContainer
import tech.renlefen.gip.logger.SudLogger
import tech.renlefen.logger.LogUtils

/**
 * Shared click listener; [type] selects the action and [target] is the object it acts on.
 */
class ResourcePreviewClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * Builds a listener bound to type 20 with the adapter as target; the country argument is not
     * stored.
     */
    constructor(target: CountryAdapter, country: Country) : this(target, 20)

    /**
     * Each branch casts target to its expected class, so a target that does not match its type
     * throws ClassCastException on the first click, and any type outside 0 to 25 falls to the else
     * branch.
     */
    override fun onClick(view: View) {
        val domains = AppConfig.domains
        when (type) {
            // Types 0 and 1 finish the host activity, and the safe call does nothing if the
            // fragment is detached and has no activity.
            0 -> {
                val it = target as ResourcePreviewMicWaveFragment
                it.activity?.finish()
            }
            1 -> {
                val it = target as ResourcePreviewUserInfoCardFragment
                it.activity?.finish()
            }
            2 -> {
                val it = target as OfficialWalletFragment
                val userInfoBean = UserInfoBean.UserInfoCache.getUserInfo()
                // Only users whose cached info reports a first charge get the first charge dialog;
                // a missing cache entry compares as not true and skips it.
                if (userInfoBean?.hasFirstCharge() == true) {
                    val hostFragment = it.childFragmentManager
                    val preDialog = Navigator.getFragmentByTag(
                        hostFragment,
                        "childFragmentManager",
                        DialogFragment::class.java
                    )
                    // Skips showing when a found dialog is already added; showNow commits at once,
                    // so the dialog is attached before this click returns.
                    if (preDialog == null || preDialog.isAdded.not()) {
                        (Navigator.navigateForObject(
                            "/model_base_common/FirstChargeDialog",
                            "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                        ) as DialogFragment).showNow(hostFragment, DialogFragment::class.java.name)
                    }
                }
            }
            3 -> {
                val it = target as RoomTipsViewHolder
                val target = it.context
                val activity: Activity? = VideoPhotoUtils.getActivity(target)
                // A null or finishing activity cannot host a new screen, so the browser is opened
                // only for a live one.
                if (activity != null && !activity.isFinishing) {
                    BrowserUtils.open(activity, null)
                }
            }
            4 -> {
                val it = target as InviteRulesDialog
                // dismissAllowingStateLoss, used by most dialog branches, still closes the dialog
                // after its state is saved, where dismiss would throw IllegalStateException.
                it.dismissAllowingStateLoss()
            }
            5 -> {
                val it = target as ReportDialog
                it.dismissAllowingStateLoss()
            }
            6 -> {
                val it = target as RoomChatInputDialog
                val binding = it.binding
                // Flips the toggle's selected state, so two clicks return it to where it started.
                binding.toggleButton.let {
                    it.isSelected = !it.isSelected
                }
            }
            7 -> {
                val it = target as RoomChatMessageDialog
                it.dismissAllowingStateLoss()
            }
            8 -> {
                val it = target as RoomMoreUserDialog
                it.dismiss()
            }
            9 -> {
                val it = target as RoomNoticeDialog
                it.dismiss()
            }
            10 -> {
                val it = target as RoomPasswordDialog
                it.dismissAllowingStateLoss()
            }
            11 -> {
                val it = target as RoomTitleSetDialog
                val binding = it.binding
                binding.editText.let {
                    // Focus must come first, since the input method shows the keyboard for the
                    // focused view; SHOW_IMPLICIT asks for it without forcing it.
                    it.requestFocus()
                    val imm = it.context
                        .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            12 -> {
                val it = target as OpenLuckBagDialog
                it.dismissAllowingStateLoss()
            }
            13 -> {
                val it = target as RoomPreviewNoticeDialog
                it.dismissAllowingStateLoss()
            }
            14 -> {
                val it = target as RoomPreviewUploadDialog
                it.dismissAllowingStateLoss()
            }
            15 -> {
                val it = target as RoomActivityGiftFragment
                val url = it.giftViewModel
                    .selectedGift.value?.redirectUrl
                // With no selected gift or an empty redirect url, the click does nothing.
                if (url.isNullOrEmpty().not()) {
                    Navigator.navigateWith(
                        "/model_base_common/H5WebActivity",
                        "title",
                        "",
                        "url",
                        url,
                    )
                }
            }
            16 -> {
                val it = target as RoomWeeklyGiftFirstPeriodFragment
                val url = it.giftViewModel
                    .selectedGift.value?.redirectUrl
                // An empty redirect url falls back to the weekly star page on the in-app H5 host.
                if (url.isNullOrEmpty()) {
                    // Cached in-app H5 base url, built from the first domain unless overridden in storage
                    var H5Url = HttpConfig.inAppH5Url ?: run {
                        var inAppH5Url = String.format("https://h5.%s/", domains[0])
                        // A value stored under the domain config key replaces the default, and
                        // writing it into HttpConfig lets later clicks skip this block.
                        inAppH5Url = MmkvUtils.getString("domain_config.Base_H5_INAPP_Url", inAppH5Url) ?: inAppH5Url
                        HttpConfig.inAppH5Url = inAppH5Url
                        inAppH5Url
                    }
                    Navigator.navigateWith(
                        "/model_base_common/H5WebActivity",
                        "title",
                        "",
                        "url",
                        H5Url + "weeklystar.html",
                    )
                } else {
                    Navigator.navigateWith(
                        "/model_base_common/H5WebActivity",
                        "title",
                        "",
                        "url",
                        url,
                    )
                }
            }
            17 -> {
                val it = target as RoomWeeklyGiftFragment
                val url = it.giftViewModel
                    .selectedGift.value?.redirectUrl
                // Same fallback as type 16, but the target is the regular weekly gift fragment.
                if (url.isNullOrEmpty()) {
                    var H5Url = HttpConfig.inAppH5Url ?: run {
                        var inAppH5Url = String.format("https://h5.%s/", domains[0])
                        inAppH5Url = MmkvUtils.getString("domain_config.Base_H5_INAPP_Url", inAppH5Url) ?: inAppH5Url
                        HttpConfig.inAppH5Url = inAppH5Url
                        inAppH5Url
                    }
                    Navigator.navigateWith(
                        "/model_base_common/H5WebActivity",
                        "title",
                        "",
                        "url",
                        H5Url + "weeklystar.html",
                    )
                } else {
                    Navigator.navigateWith(
                        "/model_base_common/H5WebActivity",
                        "title",
                        "",
                        "url",
                        url,
                    )
                }
            }
            18 -> {
                val it = target as HomeRoomRegionFilterFragment
                val hostFragment = it.parentFragmentManager
                // A new dialog instance is created on each click, even when it is not shown.
                val dialog = Navigator.navigateForObject(
                    "/model_room/HomeRoomRegionFilterDialog",
                    "null cannot be cast to non-null type androidx.fragment.app.DialogFragment",
                ) as DialogFragment
                val preDialog =
                    hostFragment.findFragmentByTag("/model_room/HomeRoomRegionFilterDialog")
                // Shows only if the manager has not saved state (showing after that would throw),
                // the new dialog is not attached, and no dialog with this tag is present, which
                // blocks duplicates from fast clicks.
                if (hostFragment.isStateSaved.not() && !dialog.isAdded && preDialog == null) {
                    dialog.show(hostFragment, "/model_room/HomeRoomRegionFilterDialog")
                }
            }
            19 -> {
                val it = target as RoomPreviewTopBarFragment
                // The exit dialog comes from the router and is shown in the top bar's child
                // manager on each click, with no check for one already shown.
                val dialog = Router.getInstance()
                    .build("/model_room/RoomPreviewExitDialog")
                    .navigation() as DialogFragment
                dialog.show(it.childFragmentManager, "/model_room/RoomPreviewExitDialog")
            }
            20 -> {
                val it = target as CountryAdapter
                val listener = it.listener
                // With no listener set, the click does nothing; otherwise the listener's target
                // must be the picker fragment, which is dismissed.
                if (listener != null) {
                    (listener.target as CountryPickerFragment).dismiss()
                }
            }
            21 -> {
                val it = target as PickActivity
                it.finish()
            }
            22 -> {
                // Each click advances the wave one frame; from 35 it wraps to 33, so 33, 34, 35,
                // 33 repeats once the value is in range.
                val it = target as MicWaveView
                // Frames cycle between 33 and 35
                if (++it.frame > 35) it.frame = 33
                // Redraws so the new frame appears.
                it.refresh()
            }
            23 -> {
                val it = target as ChatListController
                val recyclerView = it.recyclerView
                // A missing adapter counts as zero items.
                val isNotEmpty: Int = recyclerView.adapter?.itemCount ?: 0
                // An empty list only scrolls to the bottom; nothing is marked and no position is
                // jumped to.
                if (isNotEmpty <= 0) {
                    it.scrollToBottom(false)
                } else {
                    // Marks the list as allowed to auto scroll, then jumps to the last item; with
                    // 5 items this scrolls to position 4.
                    it.status = ChatListStatus.CanAutoScrollBottom
                    it.scrollToBottom(false)
                    recyclerView.scrollToPosition(isNotEmpty - 1)
                }
            }
            24 -> {
                val it = target as SudFsContainer
                val proxyAPP = it.proxy
                // Retry path: logs the retry to file and the game logger, clears loading state,
                // reloads and shows the loading view through the implementation.
                proxyAPP.impl.apply {
                    LogUtils.file(
                        "ProxySudFSTAPPImpl",
                        "onLoadingRetry",
                    )
                    SudLogger.d(
                        SudFsImpl.TAG,
                        "onLoadingRetry",
                    )
                    stateManager.reset()
                    load()
                    showView(loadingView)
                }
                // Hides the container's own loading view after the retry starts.
                it.loadingView.visibility = View.INVISIBLE
            }
            25 -> {
                val it = target as ImagePreviewActivity
                // Runs the exit shared element transition, if there is one, before the activity
                // finishes.
                it.finishAfterTransition()
            }
            else -> {
                // Reached for every type not matched above.
                val it = target as ImagePreviewBannerActivity
                it.finish()
            }
        }
    }
}
