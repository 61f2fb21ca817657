package com.model.login.ui.dialog.task.fragment

import android.view.View
import com.base.common.utils.CommonUtils

class BannerClickListener(
    private val fragment: MainTaskPosterBannerFragment,
    private val index:Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 routes the click through the banner jump; any other index deletes the banner. Clicks
        // before data is bound are ignored.
        when(index) {
            0 -> {
                fragment.bannerData?.let {
                    CommonUtils.jumpToTarget(
                        it,
                        fragment.requireActivity(),
                        false
                    )
                }
            }
            else -> {
                fragment.deleteBanner()
            }
        }
    }

}
