/*
 * Shows the description image of the gift selected in the activity-scoped SRGiftViewModel. The
 * fragment observes selectedGift and loads the gift's descImageUrl into ivActivityGiftDescription
 * at 210x41 dp. When the view is destroyed, it clears that image and drops the click listener.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.base.common.base.base.BaseFragment
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import databinding.FragmentSrGiftActivityBinding

class SRRoomGiftActivityFragment : BaseFragment<FragmentSrGiftActivityBinding>() {

    /**
     * Scoped to the host activity, so every fragment in that activity using activityViewModels
     * shares this instance and its selectedGift.
     */
    val viewModel: SRGiftViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentSrGiftActivityBinding {
        return FragmentSrGiftActivityBinding.inflate(inflater)

    }

    override fun initEvent() {
        mBinding.ivActivityGiftDescription.setOnClickListener {

        }
    }

    override fun initView() {
    }
    override fun initListener() {
    }

    override fun setLiveDataObserve(owner: LifecycleOwner) {
        viewModel.selectedGift.observe(owner) { giftSelection ->
            val gift = giftSelection?.second
            // With no gift or a null or empty URL there is no else branch, so the image view keeps
            // whatever it last showed.
            if (gift != null && !gift.descImageUrl.isNullOrEmpty()) {
                ImageViewUtils.loadImageWithPlaceholder(mBinding.ivActivityGiftDescription,
                    gift.descImageUrl, DensityUtils.dp(210), DensityUtils.dp(41), 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from clearing is swallowed so the listener removal below still runs.
        try {
            ImageViewUtils.clear(mBinding.ivActivityGiftDescription)
        } catch (e: Exception) {

        }

        try { mBinding.ivActivityGiftDescription.setOnClickListener(null) } catch (e: Exception) {}

    }

}
