/*
 * Shows a preview card for a mall resource on top of a blurred copy of the activity's content.
 * createBinding inflates the layout and looks up the required child views, throwing if any is
 * absent. initView attaches the blur to the activity's content root, and initListener sets a click
 * handler on the root view. initData observes the activity-scoped mall info and applies the
 * resource's overlay color, card animation and bottom image.
 */
package com.model.me.ui.fragment.resourcePreview

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.base.common.base.app.App
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.isSvga
import com.base.common.utils.resolveUrl
import com.base.common.widget.MySvgaImageView
import com.cheers.samer.R
import com.model.me.ui.viewmodel.MallInfoViewModel as MallViewModel
import app.ui.widget.BlurOverlayBinding
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import eightbitlab.com.blurview.RenderEffectBlur
import views.ViewFinder

class ResourcePreviewUserInfoCardFragment : BaseFragment<BlurOverlayBinding>() {

    /**
     * Scoped to the hosting activity, so this fragment reads the same view model instance that the
     * activity and its other fragments use.
     */
    private val viewModel: MallViewModel by activityViewModels()

    override fun initView() {
        // If the fragment has no activity, the blur setup is skipped.
        activity?.window?.decorView?.let { decorView ->
            val root = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            // A semi-transparent black default tint, which initData may replace with the
            // resource's frame color once mall info arrives.
            binding.blurView.setOverlayColor(Color.parseColor("#99000000"))
            // Passed as the frame clear drawable so each blurred frame starts from the window
            // background rather than an empty canvas.
            val windowBackground = root.background
            // Android 12+ uses the RenderEffect based algorithm, older versions need a context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                binding.blurView.setupWith(root, RenderEffectBlur())
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(20f)
            } else {
                binding.blurView.setupWith(root, RenderScriptBlur(App.instance))
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(20f)
            }
        }
    }
    override fun createBinding(inflater: LayoutInflater): BlurOverlayBinding {
        val view =
            inflater.inflate(R.layout.fragment_resource_preview_user_info_card, null, false)
        // missingId tracks the view currently being looked up, so the exception names the first
        // one not found; for example, if the background view is absent, the message names
        // previewProfileCardBg.
        var missingId = R.id.bvVoiceRoomGameList
        val bvVoiceRoomGameList =
            ViewFinder.findChildViewById(R.id.bvVoiceRoomGameList, view) as BlurView?
        if (bvVoiceRoomGameList != null) {
            missingId = R.id.previewProfileCardBg
            val previewProfileCardBg =
                ViewFinder.findChildViewById(R.id.previewProfileCardBg, view) as MySvgaImageView?
            if (previewProfileCardBg != null) {
                missingId = R.id.previewProfileCardHead
                val previewProfileCardHead =
                    ViewFinder.findChildViewById(R.id.previewProfileCardHead, view) as MySvgaImageView?
                if (previewProfileCardHead != null) {
                    // Reached only when all three lookups succeed, and the cast requires the
                    // layout's root to be a ConstraintLayout.
                    return BlurOverlayBinding(
                        view as ConstraintLayout,
                        bvVoiceRoomGameList,
                        previewProfileCardBg,
                        previewProfileCardHead
                    )
                }
            }
        }
        // Every failed lookup falls through to here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initListener() {
        binding.root.setOnClickListener(ResourcePreviewClickListener(this, 1))
    }

    override fun initData() {
        // The observer is bound to this fragment's lifecycle, and null info leaves the views as
        // they are.
        viewModel.mallInfo.observe(this) { info ->
            if (info != null) {
                info.extendResources?.let { self ->
                    self.frameColor?.let {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse.
                        binding.blurView.setOverlayColor(
                            Color.parseColor(it)
                        )
                    }
                    self.svgaUrl?.let { url ->
                        val width = DensityUtils.dp(238)
                        val hight = DensityUtils.dp(133)
                        binding.previewProfileCardBg.loadSvgaByUrl(width, hight, url)
                    }
                    // The format test looks at resourceUrl, but either way the image shown comes
                    // from screenUrl.
                    if (isSvga(self.resourceUrl)) {
                        val url = resolveUrl(self.screenUrl)
                        // Zero is passed for both width and height here, unlike the fixed sizes
                        // used elsewhere in this method.
                        binding.bottomSvga.loadSvgaByUrl(0, 0, url)
                    } else {
                        // A non-SVGA image is loaded as a plain image sized 213 by 48 dp, with 0
                        // as the last argument.
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.bottomSvga,
                            resolveUrl(self.screenUrl),
                            DensityUtils.dp(213),
                            DensityUtils.dp(48),
                            0
                        )
                    }
                }
            }
        }
    }

}
