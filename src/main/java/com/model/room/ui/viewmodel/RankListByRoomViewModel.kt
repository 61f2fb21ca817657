/*
 * Drives a room rank page with two flows. onRankTypeSelected loads the list for a chosen type and
 * splits it into myRank, the first three items and the rest. getRankCountDown fetches remaining
 * times and starts a one-second ticker that decrements them and refreshes countDownText for the
 * current rankType. countDownInfo is the shared state: each response replaces it, each tick swaps
 * in a decremented copy, and updateCountDownText reads it, so tab changes show the right countdown
 * once it has been fetched.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import com.base.common.utils.DateUtils2
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as ApiCall
import androidx.lifecycle.MutableLiveData as ObservableValue
import drarotia.RankCountDownBean as CountDownInfo
import drarotia.RankListByRoom

class RankListByRoomViewModel : BaseViewModel() {
    companion object {
        const val DEFAULT_COUNT = 0
    }

    /**
     * Guards against a second ticker when getRankCountDown succeeds again; it is cleared on
     * completion, on error and in onRelease.
     */
    var countDownRunning = false

    var countDownInfo: CountDownInfo? = null

    val myRank = MutableLiveData<RankListByRoom.Item?>()
    val topThree = MutableLiveData<List<RankListByRoom.Item>?>()
    val otherRanks = MutableLiveData<List<RankListByRoom.Item>?>()
    val countDownText = MutableLiveData<String?>()

    /**
     * DEFAULT_COUNT is 0, so this comparison is false and loading starts as false; onFinally
     * resets it the same way.
     */
    val loading = ObservableValue<Boolean>(DEFAULT_COUNT == 3)
    var rankType = ""

    override fun onRelease() {
        countDownRunning = false
        countDownInfo = null
    }

    /**
     * "WEEK" picks week, "MONTH" picks month, and anything else, including the initial empty
     * rankType, picks day. If the chosen field or countDownInfo is null, the text is left
     * unchanged.
     */
    fun updateCountDownText() {
        when (rankType) {
            "WEEK" -> {
                countDownInfo?.week
            }
            "MONTH" -> {
                countDownInfo?.month
            }
            else -> {
                countDownInfo?.day
            }
        }?.let {
            countDownText.value = DateUtils2.formatDayHms(it)
        }
    }

    fun getRankCountDown() {
        NetworkManager.instance.getCountdown("ALL","ROOM").request(onSuccess = {
                    countDownInfo = it?.data
                    updateCountDownText()
                    if (!countDownRunning && countDownInfo != null) {
                        // Set before subscribing, so later responses only replace countDownInfo,
                        // which the running ticker reads on its next tick.
                        countDownRunning = true
                        val disposable =
                            ApiCall.interval(1L, TimeUnit.SECONDS)
                                // keep ticking while any of the countdowns is still running
                                .takeWhile {
                                    // Local copy shadows the property so the null check and the
                                    // field reads use one snapshot.
                                    val countDownInfo = countDownInfo
                                    if (countDownInfo == null) {
                                        false
                                    } else {
                                        // hour is not checked, so ticking stops once day, week and
                                        // month are all zero or null.
                                        listOf(countDownInfo.day, countDownInfo.week, countDownInfo.month).any {
                                            (it ?: 0L) > 0L
                                        }
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete { countDownRunning = false }
                                .subscribe(
                                    {
                                        // Replaces the whole object rather than mutating it, with
                                        // each non-null field lowered by one and null fields kept
                                        // null.
                                        countDownInfo = countDownInfo?.let {
                                            CountDownInfo(
                                                it.day?.decrementToZero(),
                                                it.hour?.decrementToZero(),
                                                it.month?.decrementToZero(),
                                                it.week?.decrementToZero()
                                            )
                                        }
                                        updateCountDownText()
                                    },
                                    {
                                        countDownRunning = false
                                    },
                                    RankListResetRunnable(this))
                        disposable.addTo(disposables)

                    }
                }).addTo(disposables)
    }

    /**
     * Clamps at zero: 5 gives 4, 0 gives 0, and -3 is first raised to 0 and then gives 0.
     */
    fun Long.decrementToZero(): Long {
        val result = (if (this < 0L) 0L else this) - 1L
        return if (result >= 0L) result else 0L
    }

    // The rank page's tabs choose the type under this name.
    fun selectRankType(type: String) = onRankTypeSelected(type)

    /**
     * Re-selecting the current type or selecting while a request is loading does nothing. rankType
     * is set before the request so the countdown text switches at once.
     */
    fun onRankTypeSelected(type: String) {
        if (rankType == type) {
            return
        } else if (loading.value == true) {
            return
        }
        loading.value = true
        rankType = type
        updateCountDownText()
        NetworkManager.instance.getRankListByType(rankType).request(onSuccess = {
                val rankLists = it?.data?.list ?: listOf()
                myRank.value = it?.data?.myRank
                topThree.value = rankLists.take(3)
                otherRanks.value = rankLists.drop(3)
            }, onError = {code,message->
                myRank.value=null
            }, onFinally = {
                loading.value = DEFAULT_COUNT == 3
            }).addTo(disposables)
    }
}
