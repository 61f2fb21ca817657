/*
 * Logs each result handed to it as a WebView script-evaluation callback, casting the value to a
 * nullable string first.
 */
package jsbridge

import android.webkit.ValueCallback

import com.blankj.utilcode.util.LogUtils

class JsResultCallback(private val bridge: JsBridge) : ValueCallback<Any> {
    override fun onReceiveValue(value: Any?) {
        value.let {
            it as String?
            LogUtils.dTag("SilaGameJs2Native", "evaluateJavascript result = ${it}")
        }
    }
}
