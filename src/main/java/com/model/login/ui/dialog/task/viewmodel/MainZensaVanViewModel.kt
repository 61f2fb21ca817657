/*
 * Fetches a banner list and the sign-in status in parallel on the IO scheduler, joins them on the
 * main thread and publishes the result to LiveData for a dialog's pages. The zip waits for one
 * result from each request and appends the sign-in tab after the banners. Each request falls back
 * to an empty list on failure, so one failing call does not hide the other. Subscriptions go into
 * the inherited disposables, which releaseHolder clears.
 */
package com.model.login.ui.dialog.task.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.LoginBannerBean
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import io.reactivex.disposables.Disposable
import livedata.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainZensaVanViewModel : BaseViewModel() {
    val tag = "MainZensaVanViewModel"

    val tabList = MutableLiveData<List<LoginBannerBean>>()

    var selectedIndex: Int? = null

    val indicatorSelection = MutableLiveData<List<Boolean>>()

    val errorMessage = MutableLiveData<String>()

    val emptyState = SingleLiveEvent<Boolean>()

    val lock = Any()

    // The dialog's pages are released with its view: the pending loads stop and no page stays
    // selected, as this model outlives the dialog.
    fun interface ReleaseHolder {
        fun onRelease()
    }

    /**
     * Clearing disposables cancels an unfinished getBannerTabList call, so its results never reach
     * the LiveData after release.
     */
    val releaseHolder = ReleaseHolder {
        selectedIndex = null
        disposables.clear()
    }

    // Loads the banner tabs and the sign-in task, then publishes the combined list
    fun getBannerTabList() {
        val apiCall = NetworkManager.getInstance()
            .getBannerList()
            .let { fetchBannerObservable ->
                fetchBannerObservable.subscribeOn(Schedulers.io())
            }
            .let { upstream ->
                upstream.observeOn(AndroidSchedulers.mainThread())
            }
            .map { it.data ?: emptyList() }
            .let { assembledStream ->
                Observable.zip(
                    assembledStream.onErrorReturnItem(emptyList()),
                    NetworkManager.getInstance()
                        .getSignInStatus().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { response ->
                            val signedPlaceholders = if (response.data?.isSigned == true) {
                                // Only a response whose data reports isSigned as true yields this
                                // single tab; false or null data yields none.
                                listOf(LoginBannerBean("SIGN_TASK", null))
                            } else {
                                emptyList<LoginBannerBean>()
                            }
                            signedPlaceholders
                        }
                        .onErrorReturnItem(emptyList()),
                    { dialogList: List<LoginBannerBean>, signInList: List<LoginBannerBean> ->
                        dialogList + signInList
                    }
                )
            }

        apiCall.subscribe(object : Observer<List<LoginBannerBean>> {
            override fun onSubscribe(d: Disposable) {
                d.addTo(disposables)
            }

            override fun onNext(list: List<LoginBannerBean>) {
                // When both lists are empty, tabList and indicatorSelection keep their previous values.
                if (list.isEmpty()) {
                    emptyState.value = true
                    return
                }
                // Set before tabList so an observer reacting to the new tabs finds one unselected
                // flag per tab, e.g. four false values for four tabs.
                indicatorSelection.value = List(list.size) { false }
                tabList.value = list
            }

            override fun onError(e: Throwable) {
                // Errors that get past both fallbacks are shown as the empty state, and earlier
                // tabs stay in place.
                emptyState.value = true
            }

            override fun onComplete() {}
        })
    }
}
