/*
 * Shows a poster banner page. The parsed HomeBannerInfoBean is stored and its image is loaded into
 * avatarImage. Two click targets either open the banner's jump target or delete this page through
 * the shared view model.
 */
package com.model.login.ui.dialog.task.fragment

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import drarotia.HomeBannerInfoBean
import app.binding2.AvatarBinding as MainTaskPosterBannerBinding
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.RoundImageView
import com.cheers.samer.R
import views.ViewFinder

class MainTaskPosterBannerFragment : BaseMainTaskFragment<HomeBannerInfoBean, MainTaskPosterBannerBinding>() {

    var bannerData: HomeBannerInfoBean? = null

    override fun createBinding(inflater: LayoutInflater): MainTaskPosterBannerBinding {
        // Inflated with no parent; the root must be a ConstraintLayout for the cast below.
        val view = inflater.inflate(R.layout.fragment_main_task_poster_banner, null, false)
        // id tracks the view currently being looked up, so the exception names whichever required
        // child was missing first.
        var id = R.id.closeMyself
        val closeMyself: ImageView? = ViewFinder.findChildViewById<ImageView>(R.id.closeMyself, view)
        if (closeMyself != null) {
            id = R.id.img
            val img: RoundImageView? = ViewFinder.findChildViewById<RoundImageView>(R.id.img, view)
            if (img != null) {
                return MainTaskPosterBannerBinding(view as ConstraintLayout, closeMyself, img)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun dataClass(): Class<HomeBannerInfoBean> =
        HomeBannerInfoBean::class.java

    override fun setupClickListeners() {
        binding.run {
            // Index 0 opens the banner target and index 1 deletes this page, as handled by
            // BannerClickListener.
            avatarImage.setOnClickListener(BannerClickListener(this@MainTaskPosterBannerFragment, 0))
            backgroundImage.setOnClickListener(BannerClickListener(this@MainTaskPosterBannerFragment, 1))
        }
    }

    override fun bindData(data: HomeBannerInfoBean) {
        // Stored so clicks can read the banner later; before binding, index 0 clicks do nothing.
        bannerData = data
        ImageViewUtils.loadImageWithPlaceholder(
            binding.avatarImage,
            bannerData?.image,
            DensityUtils.dp2px(214),
            DensityUtils.dp2px(327),
            R.drawable.draw_default_banner_dialog
        )
    }
}
