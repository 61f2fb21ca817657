/*
 * Drives a daily sign-in dialog: it loads the sign task list, signs today, re-signs a past day or
 * refreshes the list for a claim, and exposes the results as LiveData. Each action sets loading,
 * calls apiDoSignTask or apiGetSignTask, and turns loading off in each branch of its callbacks.
 * apiGetSignTask recounts the fetched bean on an IO coroutine and hands it back on Main, so
 * signTask receives either a recounted bean or null. actionResult pairs a tag with a flag and the
 * gift icon read from the signTask value held at that moment.
 */
package com.model.login.ui.dialog.task.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.base.common.event.Event
import com.base.network.bean.AppSignTaskListBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import eventbus.EventBus
import livedata.SingleLiveEvent
import sign.SignActionResult

class MainTaskSignViewModel : BaseViewModel() {
    /**
     * Holds the last fetched list; a failed fetch, or one with no data payload, posts null here.
     */
    val signTask = MutableLiveData<AppSignTaskListBean>()
    /**
     * Delivered once per post; the flag is true only when the cached signSize was already 6 before
     * the action ran.
     */
    val actionResult = SingleLiveEvent<SignActionResult>()
    val loading = SingleLiveEvent<Boolean>()

    fun getSignTask(){
        apiGetSignTask {
            signTask.postValue(it)
        }
    }

    fun signOnClick() {
        setLoading(true)
        apiDoSignTask(null) { isSuccess, data ->
            // data 为 null 时也按成功处理
            if (isSuccess && data != false) {
                ToastUtils.show(R.string.text_sign_task_success)
                EventBus.instance.post(Event("app/sign/in", ""))
                // Reads the count from before this sign-in; at 6 the list is not refetched, and
                // the result reports true with the current gift icon.
                if (signTask.value?.signSize ?: 0 == 6) {
                    actionResult.postValue(SignActionResult("SIGN-IN", true, getGiftIcon()))
                    setLoading(false)
                } else {
                    // The refetch re-runs the recount so the dialog shows the new signed day;
                    // loading clears only once that fetch returns, including on its error path.
                    apiGetSignTask {
                        signTask.postValue(it)
                        setLoading(false)
                    }
                }
            } else {
                // 报错或未发放权益，必须放行关闭 Loading
                setLoading(false)
                Log.e("signOnClick", "签到失败或权益未发放: isSuccess=$isSuccess, data=$data")
            }
        }
    }

    /**
     * postValue lets this be called from any thread; if several posts land before the main thread
     * runs, observers see only the latest one.
     */
    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    /**
     * signOnClick passes null and replenishOnClick passes the chosen dayIndex. The error path
     * shows a toast first, then reports false with null data.
     */
    fun apiDoSignTask(dayIndex: Int?, callback: (isSuccess: Boolean, data: Boolean?) -> Unit) {
        NetworkManager.instance.doSignTask(dayIndex)
                .request({
                    callback(true, it?.data)
                }, { code, error ->
                    ToastUtils.show(error)
                    callback(false, null) // 报错时，必须触发 false，确保在 signOnClick 中关闭加载状态
                }).addTo(disposables)
    }

    /**
     * Returns an empty string when no list is loaded or no gift was taken from the dayIndex -1
     * entry.
     */
    fun getGiftIcon(): String {
        return signTask.value?.giftConf?.icon ?: ""
    }

    fun replenishOnClick(dayIndex: Int?) {
        setLoading(true)
        apiDoSignTask(dayIndex) { isSuccess, data ->
            if (isSuccess && data != false) {
                ToastUtils.show(R.string.text_sign_task_re_sign_success)
                EventBus.instance.post(Event("app/sign/in", ""))
                if (signTask.value?.signSize ?: 0 == 6) {
                    actionResult.postValue(SignActionResult("REPLENISH", true, getGiftIcon()))
                    setLoading(false)
                } else {
                    apiGetSignTask {
                        // getGiftIcon still reads the previous list here, because the refetched
                        // bean is only posted on the next line.
                        actionResult.postValue(SignActionResult("REPLENISH", false, getGiftIcon()))
                        signTask.postValue(it)
                        setLoading(false)
                    }
                }
            } else {
                setLoading(false)
                Log.e("replenishOnClick", "补签失败或权益未发放: isSuccess=$isSuccess, data=$data")
            }
        }
    }

    /**
     * Only refetches the list; the CLAIM result always carries false and the icon from the list
     * held before the refresh.
     */
    fun claimOnClick() {
        setLoading(true)
        apiGetSignTask {
            actionResult.postValue(SignActionResult("CLAIM", false, getGiftIcon()))
            signTask.postValue(it)
            setLoading(false)
        }
    }



    fun apiGetSignTask(callback: (data: AppSignTaskListBean?) -> Unit) {
        NetworkManager.instance.getSignTask()
                .request({
                    // The bean is recounted off the main thread, and the callback is switched back
                    // to Main. A missing data payload and the error path both pass null.
                    viewModelScope.launch(Dispatchers.IO) {
                        val detail = it?.data
                        if (detail == null) {
                            withContext(Dispatchers.Main) {
                                callback(null)
                            }
                            return@launch
                        }
                        detail?.run {
                            // Counters are reset before the loop so each processing of a bean
                            // counts from zero.
                            this.signSize = 0
                            this.remddySize = 0
                            this.hasClaimedExtGift = false
                            this.checkinDetails?.forEach { checkInTaskListBean ->
                                if (checkInTaskListBean?.dayIndex == -1) {  //天数为-1的为额外奖励
                                    this.giftConf = this.giftConfVOS?.firstOrNull { giftConf -> giftConf?.dayIndex == -1 }
                                    return@forEach
                                }
                                if (checkInTaskListBean?.isSigned == true) {
                                    this.signSize = (this.signSize ?: 0) + 1
                                }
                                // A day is missed when it is unsigned and earlier than
                                // currentDayIndex, with null indices read as 0; e.g.
                                // currentDayIndex 3 with days 0 and 2 signed gives signSize 2 and
                                // remddySize 1, flagging day 1.
                                if (checkInTaskListBean?.isSigned == false && (checkInTaskListBean.dayIndex
                                        ?: 0) < (this.currentDayIndex ?: 0)
                                ) {
                                    this.remddySize = (this.remddySize ?: 0) + 1
                                    checkInTaskListBean.needRemddy = true
                                } else {
                                    checkInTaskListBean?.needRemddy = false
                                }
                                // Set when the entry for the current day is signed.
                                if (currentDayIndex == checkInTaskListBean?.dayIndex && checkInTaskListBean?.isSigned == true) {
                                    hasClaimedExtGift = true
                                }
                                // Every matching config is assigned in turn, so the last match in
                                // giftConfVOS wins.
                                this.giftConfVOS?.forEach { giftConf ->
                                    if (checkInTaskListBean?.dayIndex == giftConf?.dayIndex) {
                                        checkInTaskListBean?.giftConf = giftConf
                                    }
                                }
                            }
                            withContext(Dispatchers.Main) {
                                callback(detail)
                            }
                        }
                    }
                }, { code, error ->
                    ToastUtils.show(error)
                    callback(null)
                }).addTo(disposables)
    }
}
