/*
 * Fetches the current user's car info and pages of the visitor log into LiveData.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import storage.AppStorage as CacheUtil
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserCarInfoBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import drarotia.UserVisitorListBean as VisitorListBean

class VisitorListViewModel : BaseViewModel() {
    val visitorList = MutableLiveData<VisitorListBean?>()
    val carInfo = MutableLiveData<UserCarInfoBean>()

    /**
     * Uses the cached user's id, which is null when no user info is cached. A successful result is
     * written to storage under "USER_CAR_INFO", then to UserInfoBean.carInfoCache, then to
     * carInfo, in that order.
     */
    fun getCarInfo() {
        NetworkManager.apiService.getUserCarInfo(UserInfoBean.getUserInfoCache()?.id)
                .request(onSuccess = {
                    val data = it?.data
                    CacheUtil.putObject(data, "USER_CAR_INFO")
                    UserInfoBean.carInfoCache = data
                    carInfo.setValue(data)
                }).addTo(disposables)
    }

    /**
     * Each page replaces visitorList's value rather than adding to it, so observers must merge
     * pages themselves.
     */
    fun loadVisitors(page: Int) {
        NetworkManager.apiService.getVisitorLog(page)
                .request(onSuccess = {
                    visitorList.setValue(it?.data)
                }).addTo(disposables)
    }
}
