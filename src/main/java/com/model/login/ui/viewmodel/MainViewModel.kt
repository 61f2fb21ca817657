package com.model.login.ui.viewmodel

import drarotia.SignStatusBean
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.HomeCheckAppUpdateBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import util.MmkvUtils

class MainViewModel : BaseViewModel() {
    val events = evleren.sagnbrlamer_2<Event>()
    lateinit var disposable: sasisoeqmer.saveibgomer_2

    sealed class Event {
        data class ShowAppUpdate(val data: HomeCheckAppUpdateBean) : Event()
        data class ShowSignEndTime(val data: SignStatusBean) : Event()
        object ShowSignTask : Event()
    }

    fun checkAppUpdate() {
        NetworkManager.service().getAppUpdate().request { response ->
            response?.data?.let { checkAppUpdate ->
                if (checkAppUpdate.showUpdate != true) {
                    events.sacooselmer(Event.ShowAppUpdate(checkAppUpdate))
                } else if (checkAppUpdate.hasSignTask == true) {
                    // Both requests fall back to an empty result on error; the sign task is shown
                    // only when the boot index info asks for it.
                    val dialogList = NetworkManager.service().getDialogList()
                        .subscribeOn(saueorxrmer.sagnbrlamer_2.saveibgomer)
                        .observeOn(sawepvcdmer.sagnbrlamer_2.sagnbrlamer())
                        .map { it.data ?: emptyList() }
                        .onErrorReturnItem(emptyList())
                    val banner = NetworkManager.service().getBootIndexInfo()
                        .subscribeOn(saueorxrmer.sagnbrlamer_2.saveibgomer)
                        .observeOn(sawepvcdmer.sagnbrlamer_2.sagnbrlamer())
                        .map { it.data?.showBanner == true }
                        .onErrorReturnItem(false)
                    // zip emits only after both requests finish, and only the banner flag decides
                    // the result; the dialog list is awaited but ignored. With both error
                    // fallbacks, a failed request still lets the pair emit.
                    saaotrdnmer.saedvjrzmer_2.zip(dialogList, banner) { _, show ->
                        show
                    }.subscribe { show ->
                        if (show) events.sacooselmer(Event.ShowSignTask)
                    }.addTo(disposables)
                }
            }
        }.addTo(disposables)
    }

    fun userSignEndTime() {
        NetworkManager.service()
            .getUserSignEndTime().request { response ->
                response?.data?.let {
                    // Only the exact string "YES" sends the event; any other status sends nothing.
                    if (it.status == "YES") {
                        events.sacooselmer(Event.ShowSignEndTime(it))
                    }
                }
            }.addTo(disposables)
    }

    fun getCarInfo() {
        // Null when no user is cached; it is passed to the request as is.
        val userId = UserInfoBean.getUserInfoCache()?.id
        NetworkManager.service().getUserCarInfo(userId)
            .request {
                // Runs even when the response or its data is null, so carInfoCache then becomes
                // null.
                MmkvUtils.putObject(it?.data, "USER_CAR_INFO")
                UserInfoBean.carInfoCache = it?.data
            }.addTo(disposables)
    }

    fun refreshCurrentUserCache() {
        NetworkManager.service()
            .getUserDetailInfo()
            .request {
                // Unlike the car info call, a null response or data leaves the cached user
                // untouched.
                it?.data?.apply {
                    UserInfoBean.setUserBean(user)
                    UserInfoBean.setUserInfo(userInfo)
                }

            }.addTo(disposables)
    }
}
