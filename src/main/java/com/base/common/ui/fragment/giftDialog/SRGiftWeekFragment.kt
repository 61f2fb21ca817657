/*
 * Shows the weekly-star entry for the gift currently selected in the activity-scoped
 * SRGiftViewModel, and opens a web page when its subtitle is tapped. createBinding checks four
 * child views and hands them, with the root, to an ItemSubtitleBinding, aliased here as
 * FragmentSrGiftWeekBinding. observeData reads the second value of selectedGift to load the avatar
 * and the name, plus a tip with the gift name highlighted. The click handler reads the same value
 * for a redirect URL. When there is none, it opens a default page built from the H5 base URL held
 * in HttpConfig, computing and storing that URL on first use.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding.ItemSubtitleBinding as FragmentSrGiftWeekBinding
import views.ViewFinder
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Router
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.click
import com.base.common.utils.dp2px
import com.base.common.utils.getColorCompat
import com.base.common.utils.getStringById
import com.base.common.utils.loadImageWithSize
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.base.network.http.HttpConfig
import com.cheers.samer.R
import api.DomainConfig
import storage.MmkvStore

/**
 * 周星
 */
class SRGiftWeekFragment : BaseFragment<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_sr_gift_week, null, false)
        // Every required child view must be present; otherwise the first missing id is reported.
        var id = R.id.voiceRoomIvMonthAvatar
        val avatar = ViewFinder.findChildViewById<ImageView>(R.id.voiceRoomIvMonthAvatar, view)
        if (avatar != null) {
            id = R.id.voiceRoomTvMonthGiftContext
            val giftContext = ViewFinder.findChildViewById<TextView>(R.id.voiceRoomTvMonthGiftContext, view)
            if (giftContext != null) {
                id = R.id.voiceRoomTvMonthGiftName
                val giftName = ViewFinder.findChildViewById<TextView>(R.id.voiceRoomTvMonthGiftName, view)
                if (giftName != null) {
                    id = R.id.voiceRoomTvMonthGiftNike
                    val giftNike = ViewFinder.findChildViewById<MarqueeTextView>(R.id.voiceRoomTvMonthGiftNike, view)
                    if (giftNike != null) {
                        // Arguments are positional, so their order must match the binding's
                        // constructor. The root must be a ConstraintLayout or the cast throws.
                        return FragmentSrGiftWeekBinding(avatar, giftContext, giftName, view as ConstraintLayout, giftNike)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val viewModel: SRGiftViewModel by activityViewModels()
    override fun initView() {
    }

    override fun initListener() {

    }

    override fun initClick() {
        (mBinding as FragmentSrGiftWeekBinding).subtitleText.click {
            // The selection is read at tap time, so a tap before anything is selected, or with an
            // empty redirect URL, falls through to the default page.
            val redirectUrl = viewModel.selectedGift.value?.second?.redirectUrl
            if (!redirectUrl.isNullOrEmpty()) {
                Router.navigateWithParams("/model_base_common/H5WebActivity", "title", "", "url", redirectUrl)
            } else {
                // HttpConfig.h5BaseUrl works as a shared cache. The first tap that finds it null
                // computes the value, and later taps reuse it.
                var domain = HttpConfig.h5BaseUrl
                if (domain == null) {
                    // The default puts the first entry of DomainConfig.domains into an h5 host. A
                    // value stored in MmkvStore under the domain_config key replaces it, and a
                    // null read keeps the built default.
                    domain = "https://h5.${DomainConfig.domains[0]}/"
                    domain = MmkvStore.getString(
                        "domain_config.Base_H5_INAPP_Url",
                        domain
                    ) ?: domain
                    HttpConfig.h5BaseUrl = domain
                }
                Router.navigateWithParams(
                    "/model_base_common/H5WebActivity", "title", "", "url",
                    "${domain}weeklystar.html"
                )
            }
        }
    }

    override fun observeData(owner: LifecycleOwner) {
        // A null selection or a null second value leaves the previous content on screen.
        viewModel.selectedGift.observe(owner) { gift ->
            gift?.second?.let {
                (mBinding as FragmentSrGiftWeekBinding).apply {
                    // The avatar is requested at 44 dp square, converted to pixels by dp2px so it
                    // stays the same size on any density.
                    avatar.loadImageWithSize(
                        it.weekStartUserAvatar.resolveUrl(), 44f.dp2px(), 44f.dp2px()
                    )
                    nameText.text = it.weekStartUsername
                    // For example, giftName "Rose" gives "【Rose】". That text is formatted into the
                    // tip template and then passed again to highlightLast with color_fffc47, so
                    // the bracketed name is the part recolored.
                    val highlighted = "【${it.giftName}】"
                    val textBuilder = SpannableTextBuilder()
                    textBuilder.builder.append(
                        String.format(getStringById(R.string.text_room_week_gift_tip), highlighted)
                    )
                    val activity = requireActivity()
                    textBuilder.highlightLast(getColorCompat(R.color.color_fffc47, activity), highlighted)
                    textBuilder.applyToView(timeText)
                }
            }
        }
    }

}
