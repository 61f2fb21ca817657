/*
 * Runs the main screen's network checks and user-cache refreshes, and passes results that need UI
 * as one-shot Event values through events. Each request is started with request and added to
 * disposables. checkAppUpdate chains its work: an outdated app gets ShowAppUpdate; otherwise, on
 * the day's first open, two more requests run in parallel and may raise ShowSignTask.
 * userSignEndTime can raise ShowSignEndTime, while getCarInfo and refreshCurrentUserCache only
 * write caches.
 */
package com.model.login.ui.viewmodel

import drarotia.SignStatusBean
import com.android.billingclient.api.BillingClient
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.HomeCheckAppUpdateBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import livedata.SingleLiveEvent
import storage.MmkvUtils

class MainViewModel : BaseViewModel() {
    val events = SingleLiveEvent<Event>()
    lateinit var disposable: Disposable
    lateinit var billingClient: BillingClient

    sealed class Event {
        data class ShowAppUpdate(val data: HomeCheckAppUpdateBean) : Event()
        data class ShowSignEndTime(val data: SignStatusBean) : Event()
        object ShowSignTask : Event()
    }

    fun checkAppUpdate() {
        NetworkManager.service().getAppUpdate().request { response ->
            response?.data?.let { checkAppUpdate ->
                if (checkAppUpdate.latest != true) {
                    // The check is latest != true, so a null flag also shows the update prompt;
                    // the sign-task path runs only when latest is exactly true.
                    events.value = Event.ShowAppUpdate(checkAppUpdate)
                } else if (checkAppUpdate.dayFirstOpen == true) {
                    // Both requests fall back to an empty result on error; the sign task is shown
                    // only when the boot index info asks for it.
                    val dialogList = NetworkManager.service().getDialogList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { it.data ?: emptyList() }
                        .onErrorReturnItem(emptyList())
                    val banner = NetworkManager.service().getBootIndexInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { it.data?.showBanner == true }
                        .onErrorReturnItem(false)
                    // zip waits for both sources and ignores the dialog list. Because each source
                    // falls back on error, zip still emits: if the dialog list fails and
                    // showBanner is true, the pair is (empty list, true) and ShowSignTask is sent.
                    Observable.zip(dialogList, banner) { _, show ->
                        show
                    }.subscribe { show ->
                        if (show) events.value = Event.ShowSignTask
                    }.addTo(disposables)
                }
            }
        }.addTo(disposables)
    }

    fun userSignEndTime() {
        NetworkManager.service()
            .getUserSignEndTime().request { response ->
                response?.data?.let {
                    // The comparison is an exact, case-sensitive match; any other status, or null,
                    // sends no event.
                    if (it.status == "YES") {
                        events.value = Event.ShowSignEndTime(it)
                    }
                }
            }.addTo(disposables)
    }

    fun getCarInfo() {
        // This is null when no user is cached, and it is passed on as null.
        val userId = UserInfoBean.getUserInfoCache()?.id
        NetworkManager.service().getUserCarInfo(userId)
            .request {
                // A null data is written here too, and the in-memory cache gets the same value.
                MmkvUtils.putObject(it?.data, "USER_CAR_INFO")
                UserInfoBean.carInfoCache = it?.data
            }.addTo(disposables)
    }

    fun refreshCurrentUserCache() {
        NetworkManager.service()
            .getUserDetailInfo()
            .request {
                // Nothing is updated when data is null; otherwise user and userInfo both come from
                // the same response.
                it?.data?.apply {
                    UserInfoBean.setUserBean(user)
                    UserInfoBean.setUserInfo(userInfo)
                }

            }.addTo(disposables)
    }
}
