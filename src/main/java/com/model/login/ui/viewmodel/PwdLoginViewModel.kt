/*
 * Runs password login and cancellation of a pending account deletion as network requests,
 * reporting each outcome as a LoginEvent on loginResult while loading tracks progress. Login waits
 * for LogExecutorManager's state callback before sending, and every request is added to
 * disposables.
 */
package com.model.login.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.LoginResultBean
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.log.AppLog
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.LogExecutorManager

class PwdLoginViewModel : BaseViewModel() {

    /**
     * One-shot outcomes for observers; Proceed marks a successful cancellation of account
     * deletion.
     */
    sealed class LoginEvent {
        /**
         * result is nullable because the response or its data may be null.
         */
        data class Success(val result: LoginResultBean?) : LoginEvent()
        data class Failure(val code: Int, val message: String) : LoginEvent()
        object Proceed : LoginEvent()
    }

    val loading = MutableLiveData(false)
    val loginResult = MutableLiveData<LoginEvent>()

    fun loginByPassword(username: String?, password: String?) {
        // Null or empty credentials return silently: no loading change, no event, no request.
        if (username.isNullOrEmpty()) return
        if (password.isNullOrEmpty()) return
        loading.value = true
        // The login request is built only inside this callback, so the log state value can be
        // passed as login's third argument.
        LogExecutorManager.getLogState {
            AppLog.logDebug("模拟器检测", "getLogState 结束 返回 it：$it")
            // Success wraps response?.data, so a null response also yields Success(null).
            NetworkManager.getInstance().login(username, password, it).request(onSuccess = { response ->
                        loginResult.postValue(LoginEvent.Success(response?.data))
                    },
                    onError = { code, message ->
                        loading.postValue(false)
                        loginResult.postValue(LoginEvent.Failure(code, message))
                    },
                    showToast = true
                ).addTo(disposables)
        }

    }

    /**
     * 取消注销账号
     */
    fun giveUpDeleting() {
        // Clears loading in onFinally whatever the outcome; Proceed is posted only on success.
        NetworkManager.getInstance().applyCancelAccount().request(onSuccess = {
                    loginResult.value = LoginEvent.Proceed
                },
                onFinally = {
                    loading.value = false
                },
                showToast = true
            ).addTo(disposables)
    }
}
