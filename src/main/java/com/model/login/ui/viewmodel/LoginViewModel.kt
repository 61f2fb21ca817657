package com.model.login.ui.viewmodel

import android.annotation.SuppressLint
import android.os.Build
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import drarotia.LoginResultBean
import drarotia.UserDeviceLoginBodyBean
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.DeviceInfo2 as DeviceInfo
import com.base.network.utils.LogExecutorManager
import com.base.network.utils.RsaKey
import com.base.network.utils.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher

class LoginViewModel : BaseViewModel() {
    sealed class State {
        data class Success(val result: LoginResultBean?) : State()
        data class Error(val code: Int, val message: String, val flag: Boolean) :
            State()

        object Cancel : State()
    }

    /**
     * Observers receive one of the State values for each login attempt.
     */
    val loginState: MutableLiveData<State> = MutableLiveData()
    val loading = MutableLiveData(false)

    fun loginQuickLogin() {
        val timestamp = System.currentTimeMillis()
        // The common request parameters are built once and cached in NetworkManager
        if (StringUtils.isEmpty(NetworkManager.userAgent)) {
            val deviceId = try {
                // Encoding keeps any '&' or '=' in the id from splitting the query-style string.
                // UTF-8 is always supported, so the empty fallback only satisfies the checked
                // exception.
                URLEncoder.encode(DeviceInfo.getDeviceId(), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                ""
            }
            val channel = try {
                URLEncoder.encode(DeviceInfo.fetchChannelName(), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                ""
            }
            NetworkManager.userAgent = "deviceId=$deviceId&channel=$channel" +
                "&appVersion=${DeviceInfo.getAppVersion()}&platform=1" +
                "&bundleId=${NetworkManager.appPackage}&osVersion=${Build.VERSION.SDK_INT}" +
                "&lang=${DeviceInfo.getLanguage()}&region=${NetworkManager.getCountryCode()}" +
                "&locale=${NetworkManager.getLocaleString()}"
        }
        // Signature: lowercase hex MD5 of the common parameters followed by the timestamp
        val data = (NetworkManager.userAgent + timestamp).toByteArray(StandardCharsets.UTF_8)
        // An MD5 digest is 16 bytes, so it gives 32 hex digits.
        val builder = StringBuilder(32)
        for (b in MessageDigest.getInstance("MD5").digest(data)) {
            // Masking with 0xff before the shift keeps negative bytes from sign-extending. For
            // example, byte 0xAB (-85) gives 'a' then 'b'.
            builder.append("0123456789abcdef"[(b.toInt() and 0xff) ushr 4])
            builder.append("0123456789abcdef"[b.toInt() and 0xf])
        }
        val sign = builder.toString()
        val body = UserDeviceLoginBodyBean(
            DeviceInfo.getDeviceId(),
            Build.BRAND,
            Build.MODEL,
            sign,
            timestamp
        )
        // Only the failure callbacks set loading back to false.
        loading.value = true
        val json = GsonUtils.toJson(body)
        var encrypted = ""
        try {
            // With PKCS#1 padding the plaintext must be at most the key's modulus length minus 11
            // bytes, so the JSON body has to stay within that.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, RsaKey.publicKey)
            // NO_WRAP produces a single line with no line breaks inside the request value.
            encrypted = Base64.encodeToString(
                cipher.doFinal(json.toByteArray(StandardCharsets.UTF_8)),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NetworkManager.apiService.loginAsVisitor(encrypted)
            .request({
                    loginState.value = State.Success(it?.data)
                },
                { code, msg ->
                    loading.value = false
                    loginState.value =
                        State.Error(code, msg, flag = false)
                }
            )
            .addTo(disposables)
    }

    @SuppressLint("CheckResult")
    fun loginByGoogle(task: Task<GoogleSignInAccount>) {
        // This callback uses postValue, which works from any thread, while the other methods use
        // setValue.
        LogExecutorManager.detectEmulator { emulatorStatus ->
            try {
                // This throws ApiException when sign-in did not succeed. The catch below reports
                // it as a failure.
                val account = task.getResult(com.google.android.gms.common.api.ApiException::class.java)
                val call =
                    NetworkManager.apiService.loginByGoogle(
                        account.idToken!!,
                        account.serverAuthCode ?: "",
                        emulatorStatus
                    )
                call.request({
                        loginState.postValue(
                            State.Success(
                                it?.data
                            )
                        )
                    },
                    { code, msg ->
                        loading.postValue(false)
                        loginState.postValue(
                            State.Error(
                                code,
                                msg,
                                flag = true
                            )
                        )
                    }
                ).addTo(disposables)
            } catch (e: ApiException) {
                loading.postValue(false)
                loginState.postValue(
                    State.Error(
                        0,
                        "${e.statusCode}google",
                        flag = true
                    )
                )
            }
        }
    }

    fun giveUpDeleting() {
        // On success the state goes back to Idle. On error a tip is shown and loading is cleared.
        NetworkManager.apiService.applyCancelAccount().request(onError = {
                loading.value = false
            },
            showToast = true,
            onSuccess = {
                loginState.value = State.Cancel
            }
        ).addTo(disposables)
    }
}
