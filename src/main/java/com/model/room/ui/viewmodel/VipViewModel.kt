/*
 * Loads the list of VIP tiers and buys one, tracking the tier the user selected. selectedVip must
 * be set before buyVip is called. On success that same bean is marked as owned, given the expiry
 * date from the response, and reassigned so observers see the change.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.RoomVipBean
import com.base.network.bean.UserBuyBaseBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.showToast

class VipViewModel:BaseViewModel() {
    val vipList = MutableLiveData<List<RoomVipBean>?>() // 存放会员数据
    val selectedVip = MutableLiveData<RoomVipBean?>()
    val errorMessage = MutableLiveData<String?>()
    val buyResultCode = MutableLiveData<Int?>()
    val currentVipName = MutableLiveData<String?>() // the tier page that made the last request

    fun buyVip(vipId:String){
        // buyResultCode gets the response code on success and the error code on failure, so
        // observers watch one field for both outcomes.
        NetworkManager.apiService.buyVip(vipId).request(onSuccess = {response->
                buyResultCode.value = response?.code
                // 取当前选中的商品
                val bean = selectedVip.value
                // 购买成功标记
                bean?.markHasVip()
                // 设置到期时间
                bean?.expireDate = (response?.data as UserBuyBaseBean?)?.expireDate
                selectedVip.value = bean
            },
            onError = {code, msg ->
                if (code!=402){
                    // Code 402 shows no toast but is still reported through buyResultCode.
                    showToast(msg)
                }
                buyResultCode.value = code
            }, showLoading = true).addTo(disposables)
    }

    fun getVipInfo(){
        // The cast to a generic list is unchecked; on error vipList becomes null rather than an
        // empty list.
        NetworkManager.apiService.getVipConfList().request(onSuccess = {response->
                vipList.value = response?.data as List<RoomVipBean>?
            },
            onError = { code, msg ->
                vipList.value = null
            }).addTo(disposables)
    }
}
