/*
 * Exposes native methods to page scripts under the name NativeBridge and answers them by calling
 * functions on the page's JsBridge object. Interface methods are invoked on a background thread,
 * so every use of the web view, and the listener callback, is posted to a main-looper handler.
 * getConfig packs token, user, device and SIM details into a BaseRequestContextBean sent as JSON,
 * getLangCode sends the device language, and handleCoinLess parses a game reply into a boolean for
 * WebBridgeListener.
 */
package jsbridge

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.base.network.http.NetworkManager
import com.base.network.utils.DeviceInfo2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

import drarotia.BaseRequestContextBean
import domain.DomainConfig
import jsbridge.LangCode as LangCodeBean

class JsBridge(private val webView: WebView, private val listener: WebBridgeListener) {
    /**
     * Main-looper handler, since the web view must be driven from the main thread while bridge
     * calls arrive elsewhere.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Registers this object so page scripts reach the annotated methods as NativeBridge; only
        // @JavascriptInterface methods are visible to them.
        webView.addJavascriptInterface(this, "NativeBridge")
    }

    /**
     * 销毁当前webview
     */
    @JavascriptInterface
    fun destroyWebView() {
        handler.post { webView.destroy() }
    }

    /**
     * 获取配置信息
     */
    @JavascriptInterface
    fun getConfig() {
        LogUtils.dTag("SilaGameJs2Native", "getConfig")
        val accessToken =
            StringBuilder("bearer ").append(NetworkManager.getUserToken()).toString()
        // Nullable device values fall back to empty strings; network type and SIM serial are
        // passed as returned.
        val carrier = DeviceInfo2.getSimOperator() ?: ""
        val userId = NetworkManager.userId ?: ""
        val netWorkStatus = DeviceInfo2.getNetworkType()
        val simSerialNumber = DeviceInfo2.getSimSerial()
        val language = DeviceInfo2.getLanguage() ?: ""
        val appVersion = NetworkManager.getAppVersionName();
        val osVersion: String = android.os.Build.VERSION.SDK_INT.toString()
        val appKey = com.base.network.http.NetworkManager.getAppKey()
        // Brand and model joined with no separator, for example brand "google" and model "Pixel 7"
        // give "googlePixel 7".
        val deviceId =
            "${android.os.Build.BRAND}${android.os.Build.MODEL}"
        val platform = 101
        val channelCode = 9
        val timestamp = System.currentTimeMillis()

        val carrierName = DeviceInfo2.getCarrier()
        val isSimReady = DeviceInfo2.getSimReady()
        val countryIso = DeviceInfo2.getSimCountryIso()
        val sdkKey = DeviceInfo2.multiInstanceState
        // Arguments are positional, so this order must follow the bean's constructor; the two
        // empty strings and the fixed literal fill slots that are not derived from the device.
        val baseRequestContextBean =
            BaseRequestContextBean(
                accessToken,
                carrier,
                userId,
                netWorkStatus,
                simSerialNumber,
                language,
                appVersion,
                "",
                osVersion,
                "",
                appKey,
                deviceId,
                platform,
                channelCode,
                "Samer",
                timestamp,
                carrierName,
                isSimReady,
                countryIso,
                android.os.Build.MODEL,
                android.os.Build.BRAND,
                sdkKey
            )
        // The web view is read on the main thread; only the app's own pages get the config.
        handler.post { if (DomainConfig.isOwnPage(webView.url)) callJs("getConfig", Gson().toJson(baseRequestContextBean)) }
    }

    /**
     * 获取语言编码
     */
    @JavascriptInterface
    fun getLangCode() {
        // The language may be null; Gson leaves null fields out by default, so the page then gets
        // an object without that field.
        val bean = LangCodeBean(DeviceInfo2.getLanguage())
        // callJs posts to the main thread itself, so no handler is needed here.
        callJs("getLangCode", "${Gson().toJson(bean)}")
    }

    /**
     * 处理游戏返回的金币不足信息：type 为 "0" 时回调成功
     */
    @JavascriptInterface
    fun handleCoinLess(json: String) {
        Log.d(JsBridge::class.java.getName(), "返回json数据：" + json)
        // Starts at "-1" so any parse failure or unexpected type ends as false.
        var type = "-1"
        try {
            try {
                // Gson reads JSON numbers into a raw Map as Double, which is why the Number branch
                // exists.
                val map = GsonUtils.fromJson(json, Map::class.java);
                val typeObj = map["type"]
                type = when (typeObj) {
                    is Number -> {
                        val number = typeObj.toDouble();
                        // Whole values drop their fraction: 0.0 becomes "0" and matches, while 0.5
                        // stays "0.5".
                        if (number == number.toLong().toDouble()) {
                            number.toLong().toString()
                        } else {
                            number.toString()
                        }
                    }

                    is String -> {
                        // A string passes through unchanged, so only exactly "0" matches; "00" or
                        // " 0" do not.
                        typeObj as String
                    }

                    else -> {
                        "-1"
                    }
                }
            } catch (e: Exception) {
                // Malformed JSON, or a null map from the text "null", lands here with type still
                // "-1".
                Log.d(JsBridge::class.java.getName(), "解析游戏返回信息异常：" + e + " \n返回json数据：" + json)
            }
        } catch (e: Throwable) {
            // Errors not caught by the inner block also force the false result.
            type = "-1"
        }
        // Delivered on the main thread; true exactly when type equals "0".
        handler.post { listener.onBalanceChecked("0" == type) }
    }

    /**
     * 调用H5 函数
     */
    fun callJs(method: String, arg: String?) {
        // The argument is placed as-is between single quotes, so callJs("getLangCode",
        // "{\"a\":1}") yields JsBridge.getLangCode('{"a":1}').
        val js = if (arg == null) {
            "JsBridge.${method}()"
        } else {
            "JsBridge.${method}(\'${arg}\')"
        }
        LogUtils.dTag("SilaGameJs2Native", "callFunc = ${js}")
        // evaluateJavascript needs the main thread; passing null as the callback discards the
        // script's return value.
        handler.post { webView.evaluateJavascript(js, null) }
    }

    companion object
}
