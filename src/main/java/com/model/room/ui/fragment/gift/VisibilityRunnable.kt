/*
 * Posted task that sets the given fragment's click view from an index: 0 or 1 passes false to
 * setVisibleOrGone, and any other index passes true.
 */
package com.model.room.ui.fragment.gift

import com.base.common.utils.setVisibleOrGone

internal class VisibilityRunnable(
    private val fragment: RoomAnimNO_USERFragment,
    private val index: Int,
) :
    Runnable {
    override fun run() {
        when (index) {
            0 -> {
                fragment.mBinding.clickView.setVisibleOrGone(false)
            }

            1 -> {
                fragment.mBinding.clickView.setVisibleOrGone(false)
            }

            else -> {
                // Negative indexes also land here.
                fragment.mBinding.clickView.setVisibleOrGone(true)
            }
        }
    }
}
