/*
 * Loads a wealth ranking for a chosen period and runs a per-second countdown for it. setType
 * records the period, fetches the list once per change and splits it into the first three entries
 * and the rest. The loading flag blocks overlapping requests. startCountDownIfNeed fetches the
 * day, week and month counters, and one interval timer lowers them each second. rankType decides
 * which counter updateCountDownText formats, and every request and the timer are added to
 * disposables.
 */
package com.model.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.RankCountDownBean as RankCountDown
import drarotia.RankRichListItem
import drarotia.RankRichListUser
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.DateUtils2
import com.base.network.http.NetworkManager
import com.base.network.http.RxSchedulers
import com.base.network.http.addTo
import com.base.network.http.request
import livedata.EventLiveData
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RankRichListViewModel : BaseViewModel() {

    /**
     * Null until the first countdown response; each tick replaces it with a new object.
     */
    private var rankCountDown: RankCountDown? = null
    private var countDownStarted = false

    val myRank = MutableLiveData<RankRichListUser>()

    val topRanks = MutableLiveData<List<RankRichListItem>>()
    val bottomRanks = MutableLiveData<List<RankRichListItem>>()

    val countDownText = MutableLiveData<String>()

    val loading = EventLiveData(false)

    var rankType: String = ""

    private fun updateCountDownText() {
        // WEEK and MONTH pick their own counters, and any other type, including the initial empty
        // one, falls back to day; a missing counter leaves the text as it was.
        val seconds = when (rankType) {
            "WEEK" -> rankCountDown?.week
            "MONTH" -> rankCountDown?.month
            else -> rankCountDown?.day
        } ?: return
        countDownText.value = DateUtils2.formatElapsedHms(seconds)
    }

    fun startCountDownIfNeed() {
        // Each call fetches fresh counters, but the timer starts only once; an error in the timer
        // clears countDownStarted so a later call can start another.
        NetworkManager.getInstance()
            .getCountdown("ALL", "WEALTH")
            .request(onSuccess = {
                rankCountDown = it?.data
                updateCountDownText()
                if (!countDownStarted && rankCountDown != null) {
                    countDownStarted = true
                    // Ticks every second while any of the day, week or month counters is still running
                    Observable.interval(1, TimeUnit.SECONDS)
                        .takeWhile { rankCountDown?.let { c -> listOf(c.day, c.week, c.month).any { (it ?: 0) > 0 } } ?: false }
                        .compose(RxSchedulers.ioToMain())
                        .subscribe({
                            // Every counter, hour included, drops by one and stops at zero. For
                            // example day 5 becomes 4, while 0 or -3 becomes 0.
                            rankCountDown = rankCountDown?.let {
                                RankCountDown(day = it.day.decrement(), hour = it.hour.decrement(), month = it.month.decrement(), week = it.week.decrement())
                            }
                            updateCountDownText()
                        }, {
                            countDownStarted = false
                        }, {
                            // Reached when takeWhile ends the timer; zeroing all counters makes
                            // the text show a zero duration.
                            rankCountDown = RankCountDown(0, 0, 0, 0)
                            updateCountDownText()
                        })
                        .addTo(disposables)
                }
            })
            .addTo(disposables)
    }

    fun setType(rankType: String) {
        updateCountDownText()
        // A change of type while a load is running is dropped, not queued, so the list keeps the
        // earlier type's data.
        if (this.rankType == rankType || loading.value == true) {
            return
        }
        this.rankType = rankType
        updateCountDownText()
        loading.value = true
        NetworkManager.getInstance()
            .getRankList("WEALTH", this.rankType)
            .request(onSuccess = {
                val ranks = it?.data?.list ?: listOf()
                myRank.value = it?.data?.user
                topRanks.value = ranks.take(3)
                bottomRanks.value = ranks.drop(3)
            }, onError = { _, _ ->
                myRank.value = null
                topRanks.value = listOf()
                bottomRanks.value = listOf()
            }, onFinally = {
                loading.value = false
            })
            .addTo(disposables)
    }

    companion object {
        const val INITIAL_STATE = 0

        // One second less, clamped at zero; null stays null
        private fun Long?.decrement(): Long? = this?.let {
            ((if (it < 0) 0L else it) - 1).takeIf { it >= 0 } ?: 0L
        }
    }
}
