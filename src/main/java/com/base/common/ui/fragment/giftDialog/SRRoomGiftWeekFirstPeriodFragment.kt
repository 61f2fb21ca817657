/*
 * Sets the week-star first-period banner text when the shared SRGiftViewModel reports a selected
 * gift with a non-null description image URL.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.base.common.base.base.BaseFragment
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import databinding.FragmentSrGiftWeekFirstPeriodBinding
import com.cheers.samer.R

class SRRoomGiftWeekFirstPeriodFragment : BaseFragment<FragmentSrGiftWeekFirstPeriodBinding>() {

    val viewModel: SRGiftViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentSrGiftWeekFirstPeriodBinding {
        return FragmentSrGiftWeekFirstPeriodBinding.inflate(inflater)

    }

    override fun initEvent() {
        mBinding.clWeekStarFirstPeriodBanner.setOnClickListener {

        }
    }

    override fun initView() {}


    override fun initListener() {
    }

    override fun setLiveDataObserve(owner: LifecycleOwner) {
        viewModel.selectedGift.observe(owner) { giftSelection ->
            val gift = giftSelection?.second
            // Unlike the activity fragment, an empty URL still passes this check. The text is
            // never reset afterwards, even if a later selection has no gift.
            if (gift != null && gift.descImageUrl != null) {
                // The fixed string resource is shown; no gift data goes into the text.
                mBinding.tvWeekStarFirstPeriodText.text = getString(R.string.text_week_star_first_period_desc)
            }
        }
    }
}
