/*
 * Maps an integer code to one view operation when run. Code 1 hides the view, 2 resets its
 * position and 3 refreshes it. Code 0 re-snaps only if the view is already centered, and any other
 * code snaps to the current edge side.
 */
package com.model.room.widgets

import android.view.View

class ViewActionRunnable(
    private val view: HitGiftGoldBalanceView,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            1 -> {
                view.visibility = View.GONE
            }

            2 -> {
                view.resetPosition()
            }

            3 -> {
                view.refresh()
            }

            0 -> {
                if (view.edgeSide == HitGiftGoldBalanceView.EdgeSide.CENTER) {
                    view.snapToEdge(HitGiftGoldBalanceView.EdgeSide.CENTER)
                }
            }

            else -> {
                val edgeSide = view.edgeSide
                // With no edge side yet, CENTER is stored first, so later code-0 runs will also
                // re-snap.
                if (edgeSide == null) {
                    view.edgeSide = HitGiftGoldBalanceView.EdgeSide.CENTER
                    view.snapToEdge(HitGiftGoldBalanceView.EdgeSide.CENTER)
                } else {
                    view.snapToEdge(edgeSide)
                }
            }
        }
    }
}
