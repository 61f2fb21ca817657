/*
 * Counts down a payment order's wait in one-second ticks, copying the time left into the dialog on
 * each tick. When the count ends, it runs the dialog's timeout handler on the UI thread.
 */
package com.base.common.view.dialog

import android.os.CountDownTimer
import com.blankj.utilcode.util.ThreadUtils

class PayOrderCountDownTimer(val dialog: PayOrderStatusDialog, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        ThreadUtils.runOnUiThread(Runnable {
            dialog.handleTimeout()
        })
    }

    override fun onTick(millisUntilFinished: Long) {
        dialog.remainingTime = millisUntilFinished
    }
}
