/*
 * Exposes methods to WebView JavaScript that answer by calling back into the page. getConfig
 * collects tokens from NetworkManager and device details from DeviceInfo2 and Build into a
 * BaseRequestContextBean. callJsMethod serialises that bean with Gson into a call of
 * getAppRequestHeaders. Work is posted to the main looper because JavaScript interface methods run
 * off the main thread, while a WebView must be used from the main thread.
 */
package webbridge

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.base.network.http.NetworkManager
import com.base.network.utils.DeviceInfo2
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

import drarotia.BaseRequestContextBean
import game.DispatchRunnable as ScriptTask

class JsBridge(val webView: WebView) {

    @JavascriptInterface
    fun getConfig() {
        val bearerToken = "bearer ${NetworkManager.userToken}"
        // Nullable sources in this block fall back to an empty string rather than passing null
        // into the bean.
        val simCountryIso = DeviceInfo2.simCountryIso ?: "" //国家地区代码
        val sessionToken: String = NetworkManager.sessionToken ?: ""
        val networkOperatorName: String = DeviceInfo2.simOperator ?: "" //网络运营商
        val networkType: String = DeviceInfo2.networkType //网络连接类型(例如 WIFI, MOBILE)
        val systemLanguage: String = DeviceInfo2.language ?: ""
        val clientId: String = NetworkManager.clientId ?: ""
        val fingerPrint = ""  // 设备指纹
        val device: String = Build.VERSION.SDK_INT.toString() // Android sdk int 例如 26
        val network: String = ""
        val appClientVersion: String = NetworkManager.appVersion
        val buildBrand = Build.BRAND
        val buildModel = Build.MODEL
        // Brand and model are joined without a separator, so brand "abc" with model "D1" gives
        // "abcD1".
        val uuid = "$buildBrand$buildModel"
        val terminalType = 101
        val platformId = 9
        // Holds the current epoch time in milliseconds at the moment getConfig runs.
        val jsExpire = System.currentTimeMillis()
        val appMacAddress = DeviceInfo2.macAddress
        val simCardAvailability = DeviceInfo2.isSimReady()
        val op_net = DeviceInfo2.carrierName
        val appAndroidID = DeviceInfo2.deviceIdentifier
        // The arguments are positional, so their order must match the bean constructor's parameter
        // order exactly.
        val contextBean = BaseRequestContextBean(
            bearerToken,
            simCountryIso,
            sessionToken,
            networkOperatorName,
            networkType,
            systemLanguage,
            clientId,
            fingerPrint,
            device,
            network,
            appClientVersion,
            uuid,
            terminalType,
            platformId,
            "Lumora",
            jsExpire,
            appMacAddress,
            simCardAvailability,
            op_net,
            buildModel,
            buildBrand,
            appAndroidID,
        )
        callJsMethod(contextBean, "getAppRequestHeaders")
    }

    @JavascriptInterface
    fun getLangCode() {
        // Hands the work to the main thread instead of running it on the JavaScript interface
        // thread.
        Handler(Looper.getMainLooper()).post(ScriptTask(this, 7))
    }

    fun callJsMethod(bean: Any, methodName: String) {
        val content = Gson().toJson(bean)
        // For example, methodName getAppRequestHeaders gives getAppRequestHeaders('{...}'), so the
        // page function receives the JSON as a string it must parse.
        val script = "$methodName('$content')"
        LogUtils.dTag("RuleWebJavaScriptInterface", "callJsmethod=$methodName  pairs=$content")
        // A new main-looper Handler is created on each call, and the built script goes to a task
        // posted on it.
        Handler(Looper.getMainLooper()).post(com.netease.nimlib.net.trace.HandlerTask(28, this, script))
    }
}
