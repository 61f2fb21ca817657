/*
 * Previews a mic-wave animation resource around the current user's avatar. createBinding inflates
 * the layout, looks up the animation view and the avatar view, and throws with the missing view's
 * resource name if either is absent. initListener watches the activity-scoped mallInfo. On each
 * non-null value it plays the resource URL as an SVGA animation at 120dp and loads the cached
 * user's avatar as an 82dp circle. Both take their views through the base-typed binding cast to
 * the concrete class.
 */
package com.model.me.ui.fragment.resourcePreview

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding as BaseBinding
import views.ViewFinder as ViewBindingHelper
import com.base.common.base.base.BaseFragment
import com.base.common.utils.dpToPx
import com.base.common.utils.loadCircleImage
import com.base.common.utils.resolveUrl
import com.base.common.widget.MySvgaImageView
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.me.ui.viewmodel.MallInfoViewModel as MallViewModel
import databinding.FragmentResourcePreviewMicWaveBinding

class ResourcePreviewMicWaveFragment : BaseFragment<BaseBinding>() {

    private val viewModel by activityViewModels<MallViewModel>()

    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater): BaseBinding {
        // Inflated without a parent. The root must be a ConstraintLayout for the binding built
        // below.
        val view = inflater.inflate(R.layout.fragment_resource_preview_mic_wave, null, false)
        // id of the view that is checked next, reported if it is missing
        var missingId = R.id.previewMicWave
        val previewMicWave = ViewBindingHelper.findChildViewById(R.id.previewMicWave, view) as MySvgaImageView?
        if (previewMicWave != null) {
            // Moved on to the avatar id, so a failure in the next lookup is reported under the
            // right name.
            missingId = R.id.previewMicWaveAvatar
            val previewMicWaveAvatar = ViewBindingHelper.findChildViewById(R.id.previewMicWaveAvatar, view) as ImageView?
            if (previewMicWaveAvatar != null) {
                // Built only when both views were found.
                return FragmentResourcePreviewMicWaveBinding(view as ConstraintLayout, previewMicWave, previewMicWaveAvatar)
            }
        }
        // Only reached after a null lookup; missingId names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The root click goes to ResourcePreviewClickListener with this fragment and the argument 0.
     */
    override fun initClickListener() {
        (binding as FragmentResourcePreviewMicWaveBinding).root.setOnClickListener(ResourcePreviewClickListener(this, 0))
    }

    override fun initListener() {

        // Each emission reloads both the animation and the avatar. The avatar comes from the
        // UserInfoBean cache, not from mallInfo.
        viewModel.mallInfo.observe(this) {
            // The loop count is set to Int.MAX_VALUE before loading, so playback keeps repeating
            // instead of stopping after a set count.
            it?.let {
                (binding as FragmentResourcePreviewMicWaveBinding).previewMicWave.loops = Int.MAX_VALUE
                (binding as FragmentResourcePreviewMicWaveBinding).previewMicWave.loadSvgaByUrl(
                    120f.dpToPx(),
                    120f.dpToPx(),
                    it.resourceUrl.resolveUrl()
                )
                (binding as FragmentResourcePreviewMicWaveBinding).previewMicWaveAvatar.loadCircleImage(
                    UserInfoBean.getUserInfoCache()?.avatar.resolveUrl(),
                    82f.dpToPx(),
                    82f.dpToPx()
                )
            }
        }
    }
}
