/*
 * Fetches charm ranking data for the selected period and runs a per-second countdown to that
 * period's reset, publishing both through LiveData. setType loads the list and chooses whether the
 * day, week or month countdown is shown. startCountDownIfNeed fetches the countdown and starts a
 * single ticking timer. Both share rankType and countDown, so switching type only reformats the
 * text and does not restart the timer.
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
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import livedata.StateLiveData

class RankCharmListViewModel : BaseViewModel() {

    /**当前用户的排名 */
    val currentRank = MutableLiveData<RankRichListUser?>()

    /**前三名用户列表 */
    val topThreeRanks = MutableLiveData<List<RankRichListItem>>()

    /**其他排名用户列表 */
    val richList = MutableLiveData<List<RankRichListItem>>()

    /**
     * 当前选中的排行榜类型
     */
    private var rankType = ""

    /**
     * 倒计时数据
     */
    private var countDown: RankCountDown? = null

    /**
     * 是否已开始倒计时
     */
    private var isCountDownStarted = false

    /**
     * 格式化后的倒计时文本
     */
    val countDownText = MutableLiveData<String>()

    /**
     * True while a list request is in flight; setType ignores new types until onFinally resets it
     * to false.
     */
    val loading = StateLiveData<Boolean>(false)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun startCountDownIfNeed() {
        val serviceName = "ALL"
        val countDownType = "CHARM"
        // Every call refetches and replaces countDown, but only the first successful non-null
        // result starts the timer; later results just refresh the values the running timer counts
        // down.
        NetworkManager.apiService.getCountdown(serviceName, countDownType).request(onSuccess = {
            countDown = it?.data
            // 当数据加载成功后，立即更新一次显示的文本
            updateCountDownText()

            if (!isCountDownStarted && countDown != null) {
                // Set before subscribing so a second response cannot start a parallel timer; reset
                // on error or completion so a later call can start one again.
                isCountDownStarted = true

                Observable.interval(1L, TimeUnit.SECONDS)
                    .takeWhile {
                        // 日、周、月任一倒计时仍大于0时继续
                        val current = countDown ?: return@takeWhile false
                        // Hour is not checked; the timer ends once day, week and month are each
                        // zero or null, e.g. day=0, week=0, month=null.
                        listOf(current.day, current.week, current.month).any { sec -> (sec ?: 0L) > 0L }
                    }.compose(RxSchedulers.applySchedulers())
                    .subscribe({
                        // 每秒将各倒计时减1，最小为0
                        countDown = if (countDown != null) RankCountDown(
                            day = if (countDown?.day?.let {
                                    it < 0L
                                } == true) 0L else countDown?.day
                                ?.minus(1L)?.let {
                                    // A value of 1 becomes 0 and stays 0 on later ticks; a null
                                    // field stays null because minus is skipped.
                                    if (it >= 0L) it else 0L
                                },
                            hour = if (countDown?.hour?.let {
                                    it < 0L
                                } == true) 0L else countDown?.hour
                                ?.minus(1L)?.let {
                                    if (it >= 0L) it else 0L
                                },
                            month = if (countDown?.month?.let {
                                    it < 0L
                                } == true) 0L else countDown?.month
                                ?.minus(1L)?.let {
                                    if (it >= 0L) it else 0L
                                },
                            week = if (countDown?.week?.let {
                                    it < 0L
                                } == true) 0L else countDown?.week
                                ?.minus(1L)?.let {
                                    if (it >= 0L) it else 0L
                                },
                        ) else null
                        // 每秒更新数据后，立即更新一次显示的文本
                        updateCountDownText()
                    }, {
                        isCountDownStarted = false
                    }, {
                        isCountDownStarted = false
                    }).addTo(disposables)
            }
        }).addTo(disposables)
    }

    /**
     * 根据当前排行榜类型更新格式化后的倒计时文本
     * 仅根据当前选中类型显示对应的时间
     */
    private fun updateCountDownText() {
        // An empty rankType, the initial value, falls through to the day countdown.
        val seconds = when (rankType) {
            "WEEK" -> countDown?.week
            "MONTH" -> countDown?.month
            else -> countDown?.day // 默认使用日榜数据
        }
        // A null countdown leaves the previous text in place.
        seconds?.let {
            countDownText.value = DateUtils2.formatCountDown(it)
        }
    }

    /**
     * 选择排行榜类型并加载数据
     * @param type 排行榜类型
     */
    fun setType(type: String) {
        // 更新当前排行榜类型的倒计时显示
        updateCountDownText()

        // The text was already refreshed above, so re-selecting the same type only updates the
        // countdown display.
        if (rankType == type) return // 避免重复加载
        if (loading.value == true) return
        rankType = type
        // Run again after rankType changes so the text shows the new period's seconds.
        updateCountDownText()
        loading.value = true

        // The first three entries go to topThreeRanks and the rest to richList: 10 entries give 3
        // and 7, and 2 entries give 2 and an empty list.
        NetworkManager.apiService.getRankList("CHARM", rankType).request(onSuccess = {
            val items = it?.data?.list ?: emptyList()

            currentRank.value = it?.data?.user
            topThreeRanks.value = items.take(3)
            richList.value = items.drop(3)
        }, onError = { _, _ ->
            // 处理错误，清空数据
            currentRank.value = null
            topThreeRanks.value = emptyList()
            richList.value = emptyList()
        }, onFinally = {
            // 加载完成后，重置加载状态
            val newIndex = DEFAULT_INDEX
            loading.value = false
        }).addTo(disposables)
    }

}
