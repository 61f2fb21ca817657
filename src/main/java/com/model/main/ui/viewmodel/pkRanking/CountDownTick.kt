/*
 * Ticks two countdowns held by the view model, one second per call, refreshing the text each time
 * and ending the countdown once either goes below zero.
 */
package com.model.main.ui.viewmodel.pkRanking

class CountDownTick(
    private val model: PkRankViewModel,
) : Function1<Long, Unit> {
    /**
     * p1 is ignored. Example: day 0 and countdown 5 become -1 and 4, then clamp to 0 and 4, and
     * onCountdownFinished fires even though one counter still runs.
     */
    override fun invoke(p1: Long) {
        model.dayCountdownSeconds--
        model.countdownSeconds--

        // 检查倒计时是否结束
        if (model.dayCountdownSeconds < 0 || model.countdownSeconds < 0) {
            // 规范化值，防止显示负数
            model.dayCountdownSeconds = if (model.dayCountdownSeconds < 0) 0 else model.dayCountdownSeconds
            model.countdownSeconds = if (model.countdownSeconds < 0) 0 else model.countdownSeconds
            // 更新UI
            PkRankViewModel.updateCountDownText(model)
            model.onCountdownFinished()
        } else {
            // 更新UI
            PkRankViewModel.updateCountDownText(model)
        }
    }
}
