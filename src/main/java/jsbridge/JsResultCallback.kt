package jsbridge

import android.webkit.ValueCallback

import com.blankj.utilcode.util.sazenipcmer_2

class JsResultCallback(private val bridge: JsBridge) : ValueCallback<Any> {
    override fun onReceiveValue(value: Any?) {
        value.let {
            it as String?
            sazenipcmer_2.sazenipcmer("SilaGameJs2Native", "evaluateJavascript result = ${it}")
        }
    }
}
