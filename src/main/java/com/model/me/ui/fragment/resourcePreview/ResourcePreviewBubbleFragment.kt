/*
 * Previews a chat bubble resource from the activity-scoped mall info, choosing between an SVGA
 * animation and a nine-patch image by the resource type. Each non-null mallInfo emission redraws
 * the same view, and a tap on the root is routed to a channel click listener.
 */
package com.model.me.ui.fragment.resourcePreview

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.isSvga
import com.base.common.utils.resolveUrl
import com.model.me.ui.viewmodel.MallInfoViewModel as ResourceViewModel
import com.base.common.channel.ChannelClickListener
import app.ui.widget.SvgaBinding

class ResourcePreviewBubbleFragment : BaseFragment<SvgaBinding>() {
    private val viewModel by activityViewModels<ResourceViewModel>()

    override fun createBinding(inflater: LayoutInflater): SvgaBinding {
        return SvgaBinding.inflate(
            inflater, null, false
        )
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.root.setOnClickListener(ChannelClickListener(this, 26))
    }

    override fun initData() {
        viewModel.mallInfo.observe(this) { info ->
            info?.let {
                // Both branches draw into binding.svga, and a null emission leaves the previous
                // bubble in place.
                if (info.resourceType.isSvga) {
                    // Animations load into a fixed box of 160 by 113 dp.
                    binding.svga.loadSvgaByUrl(
                        DensityUtils.dp(160), DensityUtils.dp(113), info.resourceUrl.resolveUrl()
                    )
                } else {
                    ImageViewUtils.loadNinePatch(binding.svga, info.resourceUrl.resolveUrl(), false, true, null)
                }
            }
        }
    }

}
