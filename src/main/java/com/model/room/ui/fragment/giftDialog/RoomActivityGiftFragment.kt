/*
 * Shows the description image of the gift chosen in a RoomGiftViewModel and opens it in a full
 * preview when tapped. initData observes selectedGift and loads each gift's descImageUrl into one
 * image view, sized at 210 by 41 dp. initListener sends the drawable currently shown to
 * ResourcePreviewFragment. onDestroyView undoes all three: the image, the observer and the click
 * listener.
 */
package com.model.room.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.widget.ImageView
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewFragment
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel
import databinding.FragmentRoomActivityGiftBinding

/**
 * 展示活动礼物图片
 */
class RoomActivityGiftFragment :
    BaseFragment<FragmentRoomActivityGiftBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
        // Each cleanup step has its own try block, so a failure in one still lets the later steps
        // run.
        try {
            ImageViewUtils.clear(binding.ivActivityGiftDescription)
        } catch (e: Exception) {

        }
        try {
            // The observer was registered with the fragment itself as lifecycle owner, not the
            // view's, so it is removed here when the view goes away.
            viewModel.selectedGift.removeObservers(this)
        } catch (e: Exception) {
        }
        try {
            binding.ivActivityGiftDescription.setOnClickListener(null)
        } catch (e: Exception) {
        }
    }

    override fun createBinding(inflater: LayoutInflater) =
        FragmentRoomActivityGiftBinding
            .inflate(inflater, null, false)

    override fun initView() {
    }

    override fun initListener() {
        // The preview gets whatever drawable the image view holds at tap time, so it shows the
        // last image that was loaded.
        binding.ivActivityGiftDescription.setOnClickListener {
            // 跳转到大图展示
            ResourcePreviewFragment.newInstance(
                binding.ivActivityGiftDescription.drawable,
                ImageView.ScaleType.CENTER_CROP
            ).show(childFragmentManager, "RoomGiftPreviewModal")
        }
    }

    override fun initData() {
        viewModel.selectedGift.observe(this@RoomActivityGiftFragment) {
            if (it != null) {
                // A null gift, or a gift with a null or empty URL, leaves the image view
                // unchanged.
                if (!it.descImageUrl.isNullOrEmpty()) {
                    binding.ivActivityGiftDescription.apply {
                        ImageViewUtils.loadImageWithPlaceholder(
                            this,
                            it.descImageUrl,
                            DensityUtils.dpToPx(210),
                            DensityUtils.dpToPx(41),
                            0
                        )
                    }
                }
            }
        }
    }

    private val viewModel: RoomGiftViewModel by voiceRoomActivityViewModels()

    // The gift pages' click handler reads the view model under this name.
    val giftViewModel get() = viewModel

}
