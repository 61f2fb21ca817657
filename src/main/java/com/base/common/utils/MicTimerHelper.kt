package com.base.common.utils

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.ConfirmDialog as BaseDialog

object MicTimerHelper {
    var liveDuration: Long = 60 * 60 * 1000L  // 进入房间倒计时
    var micDuration: Long = 10 * 60 * 1000L // 上麦倒计时

    private var liveTimer: CountDownTimer? = null
    private var pendingTimer: CountDownTimer? = null
    var currentDialog: BaseDialog? = null

    var isInRoom = false
    var isOnMic = false
    var activityEnabled = true

    /** Any touch or key on a screen counts as activity and starts the idle countdown again. */
    fun onUserActive() = refresh()

    /** Entering or leaving the room, or the mic, starts the countdown again from its new state. */
    fun restartLiveTimer() = refresh()

    /**
     * Clears any open dialog and both timers first, so repeated calls never leave two countdowns
     * running. A new countdown starts only while in the room and off the mic.
     */
    fun refresh() {
        // 取消之前的计时器和对话框
        Log.e("用户是否活跃", "isNeedStartLiveTimer:  isInRoom:$isInRoom  isOnMic:$isOnMic")
        currentDialog?.dismiss()
        currentDialog = null
        pendingTimer?.cancel()
        pendingTimer = null
        liveTimer?.cancel()
        liveTimer = null


        if (isInRoom && !isOnMic) {
            // Ticks every second but only onFinish acts. With the 60-minute default, the dialog
            // appears one hour after the last restart.
            liveTimer = object : CountDownTimer(liveDuration, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    //取消上麦的倒计时
                    pendingTimer?.cancel()
                    pendingTimer = null
                    currentDialog?.dismiss()
                    currentDialog = AppConfig.getAppDialog().createDialog(false) {
                        // 进入房间时点击退出 则也会重置上麦和进入房间的倒计时
                        liveTimer?.cancel()
                        liveTimer = null
                        pendingTimer?.cancel()
                        pendingTimer = null
                        navigateToMain()
                    }
                    // The dialog counts down the confirm time; at zero the user leaves the room.
                    pendingTimer = RoomStayTimer(micDuration, 1000).start()
                }
            }.start()

        }
    }

    /** The confirm time ran out: the timers stop and the user leaves the room for the main screen. */
    fun reset() {
        liveTimer?.cancel()
        liveTimer = null
        pendingTimer?.cancel()
        pendingTimer = null
        navigateToMain()
    }

    private fun navigateToMain() {
        FragmentUtils.sharedCallback?.invoke()

        // Nothing happens without a current activity. CLEAR_TOP with SINGLE_TOP finishes the
        // activities above an existing MainActivity and reuses it.
        ActivityStack.current()?.let {
            ARouter.getInstance().build("/model_login/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(it)
        }

    }
}
