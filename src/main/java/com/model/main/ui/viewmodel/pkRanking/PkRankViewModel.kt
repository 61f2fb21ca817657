/*
 * Holds the PK ranking screen's state as LiveData and fills it from NetworkManager requests tied
 * to the view model's disposables. init settles on default types and fetches the countdown. The
 * ranking and reward loaders default to the current listType and statisticType, and write back any
 * type passed to them. The countdown text comes from the day or the week seconds, depending on
 * statisticType. A single one-second interval drives CountDownTick, and onCountdownFinished
 * reloads the list, the rewards and the countdown.
 */
package com.model.main.ui.viewmodel.pkRanking

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.main.ui.adapter.pkRanking.PKRankingListStatisticType
import com.model.main.ui.adapter.pkRanking.PKRankingListType
import com.model.main.ui.adapter.pkRanking.PkRewardBean
import drarotia.PkOverallRankingUserBean
import drarotia.PkPreWeekRankingBean
import drarotia.PkRankingListBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * PK rankings: the chosen list type and period, the top three and the rest of the list, the
 * user's own place, the reward pages of the list and the countdown to the end of the period.
 */
class PkRankViewModel : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val listType = MutableLiveData<PKRankingListType>()
    val statisticType = MutableLiveData<PKRankingListStatisticType>()

    val rankingInfo = MutableLiveData<PkOverallRankingUserBean?>()
    val topRankingUsers = MutableLiveData<List<PkRankingListBean>>()
    val overallRankingUsers = MutableLiveData<List<PkRankingListBean>>()
    val preWeekRanking = MutableLiveData<PkPreWeekRankingBean?>()

    /** Reward pages, one group each: its title row first, then its rewards. */
    val rewardList = MutableLiveData<List<ArrayList<PkRewardBean>>>()

    /** Index of the reward page shown. */
    val rankingCount = MutableLiveData<Int>()

    val countdownText = MutableLiveData<String>()
    /**
     * Seconds left in the day, from the countdown response; 0 when the response has no data.
     */
    var dayCountdownSeconds = 0L
    /**
     * Seconds left in the week, shown when statisticType is WEEK.
     */
    var countdownSeconds = 0L
    /**
     * Set once, so repeated loadCountdown calls only refresh the seconds and never add a second
     * interval.
     */
    private var countdownStarted = false

    /** Starts with the wealth list of the day and fetches the countdown. */
    fun init() {
        // The elvis operator keeps any type already chosen, so calling init again does not reset
        // it.
        listType.value = listType.value ?: PKRankingListType.WEALTH
        statisticType.value = statisticType.value ?: PKRankingListStatisticType.DAY
        loadCountdown()
    }

    fun loadPkOverallRankingList(
        type: PKRankingListType = listType.value ?: PKRankingListType.WEALTH,
        statisticType: PKRankingListStatisticType = this.statisticType.value ?: PKRankingListStatisticType.DAY,
    ) {
        // Writes only on change, so observers see no repeat emission of the same value.
        if (listType.value != type) listType.value = type
        if (this.statisticType.value != statisticType) {
            this.statisticType.value = statisticType
            // The shown countdown switches between day and week seconds as soon as the period
            // changes.
            updateCountDownText(this)
        }
        isLoading.value = true
        // One loaded object is shared by the success and failure callbacks, so both end the same
        // load.
        val loaded = OverallRankingLoaded(this)
        NetworkManager.instance.getPkOverallRankingList(type.value, statisticType.value)
            .request(onSuccess = OverallRankingSuccessCallback(loaded), onError = OverallRankingFailureCallback(loaded))
            .addTo(disposables)
    }

    fun loadPrePkWeekRankingData() {
        // Uses the current list type, or WEALTH if none is set. A failure clears the previous
        // week's data to null.
        NetworkManager.instance.getPrePkWeekRankingData((listType.value ?: PKRankingListType.WEALTH).value)
            .request(onSuccess = { preWeekRanking.value = it.data }, onError = { _, _ -> preWeekRanking.value = null })
            .addTo(disposables)
    }

    fun loadPkRewardConfig(
        type: PKRankingListType = listType.value ?: PKRankingListType.WEALTH,
        statisticType: PKRankingListStatisticType = this.statisticType.value ?: PKRankingListStatisticType.DAY,
    ) {
        val loaded = RewardConfigLoaded(this)
        // Asks for the reward config of the given type and period. The success and failure
        // callbacks share the RewardConfigLoaded object built just above.
        NetworkManager.instance.getPkRewardConfigInfo(type.value, statisticType.value)
            .request(onSuccess = RewardConfigSuccessCallback(loaded), onError = RewardConfigFailureCallback(loaded))
            .addTo(disposables)
    }

    /**
     * Page 0 until a page has been chosen.
     */
    fun currentPageIndex(): Int = rankingCount.value ?: 0

    fun setPreviousRankingCount() {
        val index = currentPageIndex()
        // Stops at the first page.
        if (index > 0) rankingCount.value = index - 1
    }

    fun setNextRankingCount() {
        val index = currentPageIndex()
        // With three pages, lastIndex is 2: index 1 moves to 2, and index 2 stays. With no pages
        // the limit is 0, so the index never moves.
        if (index < (rewardList.value?.lastIndex ?: 0)) rankingCount.value = index + 1
    }

    /** Seconds left of the day and of the week, counted down once a second. */
    private fun loadCountdown() {
        // Fills both counters from one response, then refreshes the text for the current period.
        NetworkManager.instance.getCountdown("PK", "ALL").request(onSuccess = {
            dayCountdownSeconds = it.data?.day ?: 0L
            countdownSeconds = it.data?.week ?: 0L
            updateCountDownText(this)
            if (!countdownStarted) {
                countdownStarted = true
                val tick = CountDownTick(this)
                // Interval ticks are moved to the main thread, so the tick can set LiveData values
                // directly.
                Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { tick(it) }
                    .addTo(disposables)
            }
        }).addTo(disposables)
    }

    /** A period ended: the lists, rewards and countdown start over. */
    fun onCountdownFinished() {
        // Reloads with the current types, then fetches fresh seconds for the new period.
        loadPkOverallRankingList()
        loadPkRewardConfig()
        loadCountdown()
    }

    companion object {
        /**
         * For example, 3725 seconds formats as "1:02:05", and 65 seconds as "01:05".
         */
        fun updateCountDownText(model: PkRankViewModel) {
            val seconds = if (model.statisticType.value == PKRankingListStatisticType.WEEK) {
                model.countdownSeconds
            } else {
                model.dayCountdownSeconds
            }
            model.countdownText.value = DateUtils.formatElapsedTime(seconds)
        }
    }
}
