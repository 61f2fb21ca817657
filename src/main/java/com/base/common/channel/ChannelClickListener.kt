/*
 * Maps an integer action code to one click behaviour on a given screen object, so one
 * View.OnClickListener class can serve many activities, fragments, dialogs and a view holder. The
 * owner passes itself as target together with a code. onClick then casts target to the type tied
 * to that code and either finishes it, dismisses it, forwards the click, or opens a route or an H5
 * web page. No state is kept between clicks except the H5 base URL that code 2 writes into
 * HttpConfig. Target and code must be paired as the when block expects, because a mismatched type
 * makes the cast throw.
 */
package com.base.common.channel

import android.view.View
import com.base.common.base.base.NavigationHelper
import com.base.common.ui.fragment.giftDialog.SRRoomGiftActivityFragment
import com.base.common.ui.fragment.giftDialog.SRRoomGiftWeekFirstPeriodFragment
import com.base.common.utils.domain.DomainSwitchDialog
import com.base.common.utils.domain.DomainSwitchHelper
import com.base.common.utils.getStringById
import com.base.common.view.web.MyWebActivity
import com.base.network.http.HttpConfig
import com.cheers.samer.R
import com.google.android.gms.internal.measurement.AvatarPaletteListener
import com.model.chat.ui.activity.ChatNotificationActivity
import com.model.chat.ui.activity.ChatReportActivity
import com.model.chat.ui.activity.OfficialMsgActivity
import com.model.chat.ui.activity.SystemNotificationActivity
import com.model.chat.ui.adapter.viewholder.chatMessage.ChatInviteRoomMsgViewHolder
import com.model.login.ui.dialog.task.MainZensaVanDialog
import com.model.login.ui.dialog.task.fragment.MainTaskSignDialogFragment
import com.model.main.ui.activity.PkRankActivity
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoCarFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoHeadWearFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoMedalFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoTitleFragment
import com.model.me.ui.activity.AccountSafeActivity
import com.model.me.ui.activity.BlacklistActivity
import com.model.me.ui.activity.FeedbackActivity
import com.model.me.ui.activity.PasswordSetActivity
import com.model.me.ui.activity.PrivacyActivity
import com.model.me.ui.activity.SetActivity
import com.model.me.ui.activity.SystemMessageSetActivity
import com.model.me.ui.activity.VisitorListActivity
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewAvatarFrameFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewBubbleFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewCarFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewEnterRoomBannerFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewIdCardFragment
import storage.MmkvHelper
import api.DomainConfig

/**
 * The listener holds a strong reference to target for its whole lifetime, so the screen object
 * stays reachable as long as the view holding the listener does. actionId picks the branch, and
 * every value outside 0 to 28 falls into the last branch.
 */
class ChannelClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // Read on every click, but only codes 0 and 2 use it, taking the first entry as the domain
        // for the default H5 base URL.
        val config = DomainConfig.domains
        
        when (actionId) {
            // This unchecked cast throws ClassCastException if target is not this type; after it,
            // target is smart-cast for the rest of the branch.
            0 -> {target as OfficialFirstChargeFragment
                // 跳转充值页面
                val activity = target.requireActivity()
                val defaultRechargeH5Url = "https://h5.%s/".format(config[0])

                // The elvis fallback also covers a null return, so rechargeH5Url is never null
                // here. Unlike code 2, this branch does not write the result into
                // HttpConfig.h5Url.
                val rechargeH5Url = MmkvHelper.getString(
                    "domain_config.Base_H5_INAPP_Url",
                    defaultRechargeH5Url
                ) ?: defaultRechargeH5Url
                val rechargeUrl = "$rechargeH5Url" + "recharge-link/"
                MyWebActivity.start(activity, rechargeUrl, getStringById(R.string.text_pay))
            }

            1 -> {target as SRRoomGiftActivityFragment
                // 点击礼物，跳转H5页面
                val s = target.viewModel.selectedGift.value?.second
                val url = s?.redirectUrl
                // 如果有跳转URL，跳转到H5页面
                if (!url.isNullOrEmpty()) {
                    // The title is passed empty, and the URL is passed through unchanged.
                    NavigationHelper.navigateWithParams(
                        "/model_base_common/H5WebActivity",
                        "title", "",
                        "url", url
                    )
                }
            }

            2 -> {target as SRRoomGiftWeekFirstPeriodFragment
                // Same lookup as code 1, but an empty or missing URL falls back to the weekly star
                // page instead of doing nothing.
                val s = target.viewModel.selectedGift.value?.second
                val url = s?.redirectUrl
                if (!url.isNullOrEmpty()) {
                    NavigationHelper.navigateWithParams(
                        "/model_base_common/H5WebActivity",
                        "title", "",
                        "url", url
                    )
                } else {
                    // H5基础地址未缓存时，先读取配置并缓存
                    var h5Url = HttpConfig.h5Url
                    // The shared HttpConfig.h5Url acts as a cache: only the first fallback click
                    // reads storage, and later clicks reuse whatever was written below.
                    if (h5Url == null) {
                        h5Url = "https://h5.%s/".format(config[0])
                        val storedH5Url = MmkvHelper.getString(
                            "domain_config.Base_H5_INAPP_Url",
                            h5Url
                        )
                        if (storedH5Url != null) {
                            h5Url = storedH5Url
                        }
                        // This is written even when storage returned null, so the default domain
                        // URL then becomes the cached base.
                        HttpConfig.h5Url = h5Url
                    }

                    NavigationHelper.navigateWithParams(
                        "/model_base_common/H5WebActivity",
                        "title", "",
                        "url", "$h5Url" + "weeklystar.html"
                    )
                }
            }

            3 -> {target as DomainSwitchDialog
                // 更新切换标志
                DomainSwitchHelper.switching = false
                // The switching flag is cleared before the dismiss. The state-loss variant lets
                // the dismiss run even after the host has saved its instance state.
                target.dismissAllowingStateLoss()             }

            // Codes 4 to 8, 12 and 17 to 24 only finish the target activity.
            4 -> {target as MyWebActivity
                // 关闭页面
                target.finish()
            }

            5 -> {target as ChatNotificationActivity
                target.finish()
            }

            6 -> {target as ChatReportActivity
                target.finish()
            }

            7 -> {target as OfficialMsgActivity
                target.finish()
            }

            8 -> {target as SystemNotificationActivity
                target.finish()
            }

            9 -> {target as ChatInviteRoomMsgViewHolder
                // Forwards the click to the view holder's invite button, so whatever listener that
                // button has runs; if none is set, nothing happens.
                target.inviteVoiceRoomBinding.inviteButton.performClick()
            }

            10 -> {target as MainZensaVanDialog
                // Dismisses with state loss allowed, as code 3 does.
                target.dismissAllowingStateLoss()
            }

            11 -> {target as MainTaskSignDialogFragment
                // Delegates entirely to the dialog fragment's own deleteBanner.
                target.deleteBanner()
            }

            12 -> {target as PkRankActivity
                target.finish()
            }

            13 -> {target as WallUserInfoCarFragment
                // Codes 13 to 16 open a wall page for the viewed user and do nothing while the
                // userId value is null. Code 14 reads the id from userInfoViewModel rather than
                // viewModel.
                target.viewModel.userId.value?.let { userId ->
                    AvatarPaletteListener.openRoute(
                        "/model_main/WallCarActivity",
                        "userId",
                        userId
                    )                       }
            }

            14 -> {target as WallUserInfoHeadWearFragment
                target.userInfoViewModel.userId.value?.let { userId ->
                    AvatarPaletteListener.openRoute(
                        "/model_main/WallHeadWearActivity",
                        "userId",
                        userId
                    )
                }
            }

            15 -> {target as WallUserInfoMedalFragment
                target.viewModel.userId.value?.let { userId ->
                    AvatarPaletteListener.openRoute(
                        "/model_main/WallMedalActivity",
                        "userId",
                        userId
                    )                   }
            }

            16 -> {target as WallUserInfoTitleFragment
                target.viewModel.userId.value?.let { userId ->
                    AvatarPaletteListener.openRoute(
                        "/model_main/WallNameplateActivity",
                        "userId",
                        userId
                    )                   }
            }

            17 -> {target as AccountSafeActivity
                target.finish()
            }

            18 -> {target as BlacklistActivity
                target.finish()
            }

            19 -> {target as FeedbackActivity
                target.finish()
            }

            20 -> {target as PasswordSetActivity
                target.finish()
            }

            21 -> {target as PrivacyActivity
                target.finish()
            }

            22 -> {target as SetActivity
                target.finish()
            }

            23 -> {target as SystemMessageSetActivity
                target.finish()
            }

            24 -> {target as VisitorListActivity
                target.finish()
            }

            25 -> {target as ResourcePreviewAvatarFrameFragment
                // Codes 25 and onward close the hosting activity. activity is null when the
                // fragment is not attached, and then the click has no effect.
                target.activity?.finish()
            }

            26 -> {target as ResourcePreviewBubbleFragment
                target.activity?.finish()
            }

            27 -> {target as ResourcePreviewCarFragment
                target.activity?.finish()
            }

            28 -> {target as ResourcePreviewEnterRoomBannerFragment
                target.activity?.finish()
            }

            else ->{
                // Any code other than 0 to 28, including negative ones, lands here, so such a
                // listener must be given a ResourcePreviewIdCardFragment or the cast throws.
                target as ResourcePreviewIdCardFragment
                target.activity?.finish()
            }

        }
    }

}

/** The same listener under the name some screens import. */
typealias ActionClickListener = ChannelClickListener
