/*
 * Shows a bottom-anchored dialog that looks up a game by its "gameId" argument and then loads the
 * game's URL in a WebView managed by AgentWeb. The WebView, AgentWeb and the computed height exist
 * only after the game-info request succeeds. The dialog registers itself as the page's
 * "LingxianAndroid" JavaScript object, so page scripts can call pay and closeGame. A PayStateEvent
 * is handled on the WebView's queue. A missing id, a failed request or a missing URL all end in
 * dismissal; the last two also show an error toast.
 */
package com.model.room.ui.dialog.game

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import drarotia.GameInfoBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.app.App
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.ScreenUtils
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.just.agentweb.AgentWeb
import databinding.DialogRoomLingXianGameBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import web.BaseWebChromeClient
import web.RoomWebView

@Route(path = "/model_room/RoomLingXianGameDialog")
class RoomLingXianGameDialog : BaseDialogFragment<DialogRoomLingXianGameBinding>() {

    /**
     * Read from arguments in initData; a null or empty value dismisses the dialog before any
     * request is made.
     */
    private var gameId: String? = null  //游戏id
    private var gameInfo: GameInfoBean? = null  //游戏信息
    private var url: String? = null     //游戏地址
    //WebView客户端
    private val jsInterface = RoomLingXianGameJsInterface("游戏-灵仙")
    /**
     * Both stay null until the request succeeds, so every later use goes through safe calls.
     */
    var agentWeb: AgentWeb? = null
    var webView: RoomWebView? = null

    //H5请求充值
    @JavascriptInterface
    fun pay() {
        // Page scripts call this off the main thread, so the work is moved to the UI thread; if
        // the fragment has no activity, the call is dropped.
        activity?.runOnUiThread {
            RoomLingXianGameTask(this@RoomLingXianGameDialog, 2).run()
        }

    }

    //关闭游戏窗口
    @JavascriptInterface
    fun closeGame() {
        // Same thread hop as pay, since dismissing must happen on the main thread.
        activity?.runOnUiThread {
            dismissAllowingStateLoss()
        }
    }

    //收到支付状态事件后，通知H5
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: PayStateEvent) {
        // If no WebView has been created yet, the event is ignored.
        webView?.post {
            RoomLingXianGameTask(this@RoomLingXianGameDialog, 1).run()
        }
    }

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun initData() {
        gameId = arguments?.getString("gameId")
        // Installed before the id check so the listener is in place even when the dialog closes at
        // once.
        dialog?.setOnDismissListener {
            DialogDismissListener(this@RoomLingXianGameDialog, 4).onDismiss(it)
        }
        if (gameId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // The first lambda handles a response, the second a failure; the returned disposable is
        // added to disposables.
        val request = NetworkManager.api.getGameInfo(gameId).request({ result ->
            val data = result?.data
            gameInfo = data
            // A null payload and an empty URL are treated the same as a network error.
            if (gameInfo == null || gameInfo?.url.isNullOrEmpty()) {
                ToastUtils.showToast(R.string.voiceroom_text_game_error)
                dismissAllowingStateLoss()
            } else {
                url = gameInfo?.url
                // Height follows the game's design aspect ratio, with a zero dimension treated as
                // 1. For example, a 2000 px wide screen with a 3:4 design gives 2000 * 3 / 4 = 1500.
                val screenHeight = resources.displayMetrics.widthPixels * (gameInfo?.designHeight?.takeIf { it != 0 } ?: 1) / (gameInfo?.designWidth?.takeIf { it != 0 } ?: 1)
                webView = RoomWebView(requireActivity()).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                }
                // Only the height is scaled.
                webView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight)
                // AgentWeb puts the prepared WebView into flWebViewGameV2 with the same computed
                // height, and uses the bridge as its WebViewClient.
                agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.flWebViewGameV2, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight))    //视图交给AgentWeb管理，并设置AgentWeb管理的规则参数
                    .useDefaultIndicator()   //使用默认的进度条
                    .setWebView(webView) //设置webview
                    .setWebChromeClient(webChromeClient)
                    .setAgentWebUIController(DialogWebUiController(activity))     //设置web ui控制器
                    .setWebViewClient(jsInterface)
                    .createAgentWeb()
                    .ready()
                    .get()

                // JavaScript and DOM storage are on; file-URL pages cannot read other files or
                // origins, and HTTP content on HTTPS pages is refused.
                agentWeb?.agentWebSettings?.webSettings?.apply {
                    javaScriptEnabled = true         //支持H5
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                    useWideViewPort = true
                    domStorageEnabled = true    //开启DOM-storage
                    allowFileAccess = true
                    defaultTextEncodingName = "UTF-8" //设置编码
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    cacheMode = WebSettings.LOAD_DEFAULT    //默认缓存模式
                    setDatabaseEnabled(true)
                    setDatabasePath(App.instance.filesDir.absolutePath)
                }

                // Added before loadUrl so that pay and closeGame are reachable when the first page
                // loads.
                agentWeb?.jsInterfaceHolder?.addJavaObject("LingxianAndroid", this)
                agentWeb?.webCreator?.view?.setBackgroundColor(Color.TRANSPARENT)
                agentWeb?.urlLoader?.loadUrl(url)

            }
        }, { _, _ ->
            ToastUtils.showToast(R.string.voiceroom_text_game_error)
            dismissAllowingStateLoss()
        })
        request.addTo(disposables)

    }

    /**
     * Tapping outside the dialog closes it.
     */
    override fun isCancelableOutside(): Boolean? = true

    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): DialogRoomLingXianGameBinding =
        DialogRoomLingXianGameBinding.inflate(layoutInflater, group, false)

    /**
     * WebChromeClient回调
     */
    private val webChromeClient = object : BaseWebChromeClient() {
        /**
         * 进度变化回调
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }
    }

    /**
     * If the request never succeeded, both references are null and nothing is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.destroy()
        webView?.destroy()
    }

}
