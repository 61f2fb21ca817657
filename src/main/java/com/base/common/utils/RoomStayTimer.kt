/*
 * A CountDownTimer that writes the remaining whole seconds into MicTimerHelper.currentDialog on
 * each tick. On finish it dismisses that dialog, clears the reference and calls
 * MicTimerHelper.reset().
 */
package com.base.common.utils

import android.os.CountDownTimer
import android.util.Log
import com.cheers.samer.R

class RoomStayTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // 处理当前秒数
        val remainingSeconds = millisUntilFinished / 1000
        Log.e("用户是否活跃", "startStayTimer:${remainingSeconds}")

        // The division truncates, so 4999 ms left shows 4.
        MicTimerHelper.currentDialog?.setContent(
            getStringById(
                R.string.user_inroom_live_confirm
            ).format(remainingSeconds)
        )

    }

    override fun onFinish() {
        // 确保关闭对话框
        MicTimerHelper.currentDialog?.dismiss()
        MicTimerHelper.currentDialog = null

        // 重置状态
        MicTimerHelper.reset()
    }
}
