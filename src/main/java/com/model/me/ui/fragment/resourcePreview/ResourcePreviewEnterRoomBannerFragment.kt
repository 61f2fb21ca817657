/*
 * Plays the mall item's resource URL as an endlessly looping VAP animation in a binding built by
 * hand. The view model is observed in initData with the fragment itself as lifecycle owner, and
 * each non-null emission restarts playback from the resolved URL. initListener forwards clicks on
 * the root view with code 28.
 */
package com.model.me.ui.fragment.resourcePreview

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.channel.ChannelClickListener as ActionClickListener
import com.base.common.utils.resolveUrl
import com.base.common.widget.vap.VapAnimationView
import com.cheers.samer.R
import com.model.me.ui.viewmodel.MallInfoViewModel as MallViewModel
import app.ui.widget.VapBinding as FragmentResourcePreviewEnterRoomBannerBinding
import androidx.viewbinding.ViewBinding as BaseBinding
import views.ViewFinder
class ResourcePreviewEnterRoomBannerFragment: BaseFragment<BaseBinding>() {

    private val viewModel: MallViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): BaseBinding {
        val view = inflater.inflate(R.layout.fragment_resource_preview_enter_room_banner, null, false)
        // If the layout has no previewEntryBanner child, this throws at once, and the message
        // names the missing resource id.
        val previewEntryBanner = ViewFinder.findChildViewById(R.id.previewEntryBanner, view) as VapAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.previewEntryBanner))
        // The cast assumes the layout's root is a ConstraintLayout.
        return FragmentResourcePreviewEnterRoomBannerBinding(view as ConstraintLayout, previewEntryBanner)
    }

    override fun initView() { }

    override fun initData() {
        // The observer is bound to the fragment's lifecycle, not the view's, so LiveData removes
        // it only when the fragment is destroyed.
        viewModel.mallInfo.observe(this) {
            // Null mall info is ignored, leaving the current animation as it is.
            it?:return@observe
            (binding as FragmentResourcePreviewEnterRoomBannerBinding).previewEntryBanner.setLoop(Int.MAX_VALUE)
            (binding as FragmentResourcePreviewEnterRoomBannerBinding).previewEntryBanner.playFromUrl(it.resourceUrl.resolveUrl())
        }
    }

    override fun initListener() {
        (binding as FragmentResourcePreviewEnterRoomBannerBinding).rootView.setOnClickListener(ActionClickListener(this, 28))
    }
}
