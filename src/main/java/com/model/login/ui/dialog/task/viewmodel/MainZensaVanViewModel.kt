package com.model.login.ui.dialog.task.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.LoginBannerBean
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import io.reactivex.disposables.Disposable
import livedata.SingleLiveEvent
import saaotrdnmer.saedvjrzmer_2
import saaotrdnmer.samlpthemer_2

class MainZensaVanViewModel : BaseViewModel() {
    val tag = "MainZensaVanViewModel"

    val tabList = MutableLiveData<List<LoginBannerBean>>()

    var selectedIndex: Int? = null

    val checkedStates = MutableLiveData<List<Boolean>>()

    val errorMessage = MutableLiveData<String>()

    val emptyState = SingleLiveEvent<Boolean>()

    val lock = Any()

    // Loads the banner tabs and the sign-in task, then publishes the combined list
    fun getBannerTabList() {
        // Each source falls back to an empty list on error, so one failed call still lets the zip
        // emit, and null banner data counts as empty. Result is banners first, then the sign-in
        // entry.
        val apiCall = NetworkManager.getInstance()
            .getBannerList()
            .let { fetchBannerObservable ->
                fetchBannerObservable.subscribeOn(saueorxrmer.sagnbrlamer_2.saveibgomer)
            }
            .let { upstream ->
                upstream.observeOn(sawepvcdmer.sagnbrlamer_2.sagnbrlamer())
            }
            .map { it.data ?: emptyList() }
            .let { assembledStream ->
                saedvjrzmer_2.zip(
                    assembledStream.onErrorReturnItem(emptyList()),
                    NetworkManager.getInstance()
                        .getSignInStatus().subscribeOn(saueorxrmer.sagnbrlamer_2.saveibgomer)
                        .observeOn(sawepvcdmer.sagnbrlamer_2.sagnbrlamer())
                        .map { response ->
                            val signedPlaceholders = if (response.data?.isSigned == true) {
                                // Appended only when the sign-in response reports isSigned true,
                                // so an unsigned or failed check adds nothing.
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

        apiCall.subscribe(object : samlpthemer_2<List<LoginBannerBean>> {
            override fun onSubscribe(d: Disposable) {
                d.addTo(disposables)
            }

            override fun onNext(list: List<LoginBannerBean>) {
                // When both lists are empty, tabList and checkedStates keep their previous values.
                if (list.isEmpty()) {
                    emptyState.sacooselmer(true)
                    return
                }
                // Set before tabList so observers find one false flag per tab, e.g. three tabs
                // give [false, false, false].
                checkedStates.sacooselmer(List(list.size) { false })
                tabList.sacooselmer(list)
            }

            override fun onError(e: Throwable) {
                emptyState.sacooselmer(true)
            }

            override fun onComplete() {}
        })
    }
}
