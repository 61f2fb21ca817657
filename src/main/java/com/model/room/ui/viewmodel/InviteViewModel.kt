/*
 * Loads the current user's invite info and binds an invite code, keeping one bean in inviteInfo
 * that both calls update. getUserInviteInfo should run first: code binding edits the stored bean
 * in place and then re-posts it, so while that bean is still null, observers only receive null.
 * Each request shows a loading view and hides it in onFinally.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.UserInviteInfoBean as InviteInfoBean
import com.base.common.base.base.BaseViewModel
import com.base.common.base.base.LoadingView
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.showToast
import com.cheers.samer.R
import com.model.room.ui.activity.InviteActivity

class InviteViewModel : BaseViewModel() {
    val inviteInfo = MutableLiveData<InviteInfoBean>()

    fun getUserInviteInfo(activity: InviteActivity) {
        activity.showLoading(true)
        val disposable = NetworkManager.apiService.getUserInviteInfo().request(onSuccess = {
                inviteInfo.setValue(it?.data)
            },
            onFinally = {
                activity.showLoading(false)
            },
            showToast = false
        )

        disposable.addTo(disposables)
    }

    fun inviteUserCode(code: String?, pageView: LoadingView) {
        // A null code returns at once, with no loading view and no request.
        if (null == code) return
        pageView.showLoading(true)
        val disposable = NetworkManager.apiService.inputInviteCode(code).request(onSuccess = {
                showToast(R.string.voiceroom_binding_successful)
                inviteInfo.value?.apply {
                    bindInviteCode = code
                    markBindStatus()
                }.let {
                    inviteInfo.setValue(it)
                }
            },
            onError = { errorCode, _ ->
                if (errorCode == 300000) {
                    inviteInfo.value?.apply {
                        markOverStep24Status()
                    }.let {
                        inviteInfo.setValue(it)
                    }
                }
            },
            onFinally = {
                pageView.showLoading(false)
            },
            showToast = true
        )

        disposable.addTo(disposables)
    }
}
