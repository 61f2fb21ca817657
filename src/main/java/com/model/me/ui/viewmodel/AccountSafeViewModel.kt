/*
 * Loads account binding and contact data through NetworkManager requests and publishes the results
 * through LiveData fields that the screen observes. getBindInfo fills bindInfo. Both refresh and
 * updateUserPhoneOrEmail write the cached UserInfoBean and then replace contact. bindGoogle drives
 * loading and emits a ContactState when it succeeds. Each request is added to the inherited
 * disposables.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.UserBindInfoBean
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import livedata.SingleLiveData

class AccountSafeViewModel : BaseViewModel() {

    val bindInfo = MutableLiveData<UserBindInfoBean>()
    val contact = MutableLiveData<AccountContact>()
    val loading = SingleLiveData(false)
    val contactState = SingleLiveData<ContactState>()


    fun getBindInfo() {
        NetworkManager.getInstance().fetchBindInfo().request(onSuccess = {
                    bindInfo.value = it?.data
                }
            ).addTo(disposables)
    }

    fun updateUserPhoneOrEmail(
        phone: String?,
        email: String?,
    ) {
        // On success, a null argument keeps the old value in both the cache copy and contact, so
        // passing only an email leaves the phone unchanged; if no user info is cached, copy yields
        // null and setUserInfo receives null.
        NetworkManager.getInstance().updatePhoneOrEmail(phone, email).request(onSuccess = {
                    val userInfo = UserInfoBean.getUserInfoCache()
                        ?.copy(
                            phone = phone ?: UserInfoBean.getUserInfoCache()?.phone,
                            email = email ?: UserInfoBean.getUserInfoCache()?.email
                        )

                    UserInfoBean.setUserInfo(userInfo)

                    contact.value = AccountContact(
                        phone = phone ?: contact.value?.phone ?: "",
                        email = email ?: contact.value?.email ?: ""
                    )
                }, showLoading = true
            ).addTo(disposables)
    }

    fun bindGoogle(
        idToken: String?,
        serverAuthCode: String?,
    ) {
        // Loading is raised before the request and cleared in both onSuccess and onError, so it
        // cannot stay true after a failed bind.
        loading.value = true
        NetworkManager.getInstance()
                .bindGoogle(idToken, serverAuthCode)
                .request(onSuccess = {
                        loading.value = false
                        contactState.value = ContactState.Default
                    }, onError = { _, _ ->
                        loading.value = false
                    }, showLoading = true
                ).addTo(disposables)
    }

    fun refresh() {
        // Cache and contact change only when the response holds a userInfo, and a missing phone or
        // email becomes an empty string.
        NetworkManager.getInstance().getUserDetailInfo().request(onSuccess = {
                    val userInfo = it?.data?.userInfo
                    userInfo?.let {
                        UserInfoBean.setUserInfo(it)
                        contact.value = AccountContact(
                            phone = it.phone ?: "",
                            email = it.email ?: ""
                        )
                    }
                }
            ).addTo(disposables)
    }


    data class AccountContact(val phone: String, val email: String)

    sealed class ContactState {
        object Default : ContactState()
    }
}
