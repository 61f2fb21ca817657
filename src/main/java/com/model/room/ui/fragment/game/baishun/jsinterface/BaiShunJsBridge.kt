/*
 * Receives calls from the game page's JavaScript and turns each one into work on the hosting
 * fragment's lifecycleScope, where views can be touched. The fragment and view model are held only
 * weakly, so every method looks them up again once it runs and quietly does nothing if either is
 * gone. String messages come in from the page. They are parsed here and then hide the loading
 * view, answer through a named JS callback, open a charge dialog, or go to a handler class picked
 * by the message type.
 */
package com.model.room.ui.fragment.game.baishun.jsinterface

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.base.common.base.base.RouteNavigator
import com.base.common.utils.ViewUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.model.room.ui.fragment.game.baishun.BaiShunGameFragment
import com.model.room.ui.viewmodel.game.baishun.BaiShunGameViewModel
import databinding.FragmentBaiShunGameBinding
import drarotia.GameComInterfaceData
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.json.JSONObject

class BaiShunJsBridge(
    baiShunGameFragment: BaiShunGameFragment,
    baiShunGameViewModel: BaiShunGameViewModel
) {
    /**
     * Weak references do not keep the fragment or view model reachable, so each method must handle
     * a null get().
     */
    val fragmentRef: WeakReference<BaiShunGameFragment> = WeakReference(baiShunGameFragment)
    val viewModelRef: WeakReference<BaiShunGameViewModel> = WeakReference(baiShunGameViewModel)

    @JavascriptInterface
    @Keep
    fun gameLoaded(message: String?) {
        // WebView runs JavascriptInterface methods on a background thread; launching on
        // lifecycleScope moves the work to the main thread and drops it once the fragment's
        // lifecycle is destroyed.
        fragmentRef.get()?.lifecycleScope?.launch {
            LogUtils.d("BaiShunJsBridge", "游戏调用 gameLoaded", "params = $message")

            // 游戏加载完成回调, 关闭loading
            val fragment = fragmentRef.get()
            fragment?.binding?.let {
                ViewUtils.setVisibleOrGone(view = (it as FragmentBaiShunGameBinding).ivBaiShunGameLoad, visible = false)
            }
        }
    }

    @JavascriptInterface
    @Keep
    fun getConfig(message: String?) {
        LogUtils.d("BaiShunJsBridge", "游戏调用 getConfig", "params = $message")
        fragmentRef.get()?.lifecycleScope?.launch {
            // 游戏获取配置回调, 将配置数据返回给web
            Gson().fromJson(message ?: "", GameComInterfaceData::class.java)?.let { params ->
                val callback = params.jsCallback ?: return@launch
                val viewModel = viewModelRef.get() ?: return@launch
                // With no config loaded, the page's callback is never invoked.
                viewModel.gameInfo?.value?.gameConfig.let {
                    if(it == null) return@let

                    LogUtils.d("BaiShunJsBridge", "回调游戏 getConfig", "params = $it")
                    fragmentRef.get()?.binding?.let { binding ->
                        val webView = (binding as FragmentBaiShunGameBinding).baiShunWebView
                        // JSONObject.quote turns the JSON into a JS string literal, so for config
                        // JSON {"a":1} and callback cb the page runs cb("{\"a\":1}") and receives
                        // text, not an object.
                        viewModelRef.get()?.let { model ->
                            // 返回数据给web 将json的字符串以及回调方法带过去
                            val json = Gson().toJson(it)

                            LogUtils.d(
                                model.gameTag,
                                callback,
                                "params = $json"
                            )

                            // 游戏调用回调方法, $callback回调方法, $json回调需要的参数
                            // 用$json时 需要转成 JS 字符串字面量
                            webView.evaluateJavascript("$callback(${JSONObject.quote(json)})", null)
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    @Keep
    fun sendGameAction(message: String?) {
        LogUtils.d("BaiShunJsBridge", "游戏调用 sendGameAction", "params = $message")
        fragmentRef.get()?.lifecycleScope?.launch {
            val fragment = fragmentRef.get() ?: return@launch
            val viewModel = viewModelRef.get() ?: return@launch

            // 游戏调用原生方法, 根据指令调用不同处理
            if (!message.isNullOrBlank()) {
                try {
                    // A message that isn't a JSON object or lacks "type" throws here and is only
                    // printed below.
                    val json = JSONObject(message)
                    // The type is keyed as text, so {"type":4} looks up "4".
                    val type = json.get("type").toString()
                    // Params are optional: a missing key gives null, and an object value is passed
                    // on as its JSON text.
                    val params = try {
                        json.get("params").toString()
                    } catch (e: Exception) {
                        null
                    }
                    // An unknown type finds no action, and the message is ignored.
                    val action = BaiShunJs2NativeAction.actionsByCode[type]
                    // Each message gets a fresh handler from its no-arg constructor, with both
                    // references set before handle runs.
                    action?.handlerClass?.getConstructor()?.newInstance()?.let {
                        it.fragmentRef = WeakReference(fragment)
                        it.viewModelRef = WeakReference(viewModel)
                        it.handle(params)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JavascriptInterface
    @Keep
    fun gameRecharge(message: String?) {
        fragmentRef.get()?.lifecycleScope?.launch {
            LogUtils.d("BaiShunJsBridge", "游戏调用 gameRecharge", "params = $message")

            // 调用原生支付
            // 打开充值弹窗
            val fragment = fragmentRef.get()
            // parentFragmentManager throws when the fragment is not added, so the check comes
            // first.
            val fragmentManager: FragmentManager? = if (fragment?.isAdded == true) {
                fragment.parentFragmentManager
            } else {
                null
            }
            if (fragmentManager == null) return@launch
            // If a dialog is already showing under this shared tag, no second one is opened.
            fragmentManager.findFragmentByTag(DialogFragment::class.java.name).let {
                if (it?.isAdded == true) return@launch
            }
            val dialog =
                RouteNavigator.navigateForResult("/model_base_common/StartChargeDialog", "tips", null) as DialogFragment
            dialog.show(fragmentManager, DialogFragment::class.java.name)
        }
    }

    @JavascriptInterface
    @Keep
    fun destroy(message: String?) {
        // Only logs; nothing is released here.
        LogUtils.d("BaiShunJsBridge", "游戏调用 destroy", "params = $message")
    }
}
