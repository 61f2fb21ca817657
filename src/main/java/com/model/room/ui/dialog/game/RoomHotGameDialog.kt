/*
 * Bottom-anchored dialog that reads a gameId argument, fetches that game's info and shows its URL
 * in an AgentWeb-managed WebView sized to the game's design aspect ratio. A failed fetch, missing
 * info or empty URL shows an error toast and dismisses instead. Page script reaches the dialog
 * through the "JsBridge" object, and both bridge calls and pay-state events are handed to
 * RoomHotGameTask with this dialog on the UI thread.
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
import androidx.constraintlayout.widget.ConstraintLayout
import drarotia.GameInfoBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.app.BaseApp
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.ScreenUtils
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.just.agentweb.AgentWeb
import app.ui.binding.ConstraintFrameBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.ViewFinder
import web.AgentWebView
import web.BaseWebChromeClient

@Route(path = "/model_room/RoomHotGameDialog")
class RoomHotGameDialog : BaseDialogFragment<ConstraintFrameBinding>() {
    private var gameUrl: String? = null
    private var gameInfo: GameInfoBean? = null
    /**
     * Set only in the fetch success callback, so it stays null if the dialog closes first;
     * onDestroy therefore uses safe calls.
     */
    var agentWeb: AgentWeb? = null
    private var gameId: String? = null
    var webView: AgentWebView? = null

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    private val webChromeClient = WebChromeClientImpl()
    private val titleClient = TitleClient("\u6e38\u620f-\u70ed\u6e38")

    /**
     * Tears down both the AgentWeb wrapper and the WebView it was given.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.destroy()
        webView?.destroy()
    }

    /**
     * Overrides progress with an empty body, so progress updates are ignored.
     */
    private class WebChromeClientImpl : BaseWebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }
    }

    private class TitleClient(title: String) : BaseTitleClient(title)

    override fun isCancelOnTouchOutside(): Boolean? {
        return true
    }

    /**
     * Throws with the resource name if the FrameLayout is missing, so later uses of
     * binding.flWebViewGameV2 can assume it exists.
     */
    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): ConstraintFrameBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_hot_game, group, false)
        val layout = ViewFinder.findChildViewById(R.id.flWebViewGameV2, view) as FrameLayout?
        if (layout == null) {
            val resourceName = view.resources.getResourceName(R.id.flWebViewGameV2)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ConstraintFrameBinding(view as ConstraintLayout, layout)
    }

    override fun initData() {
        val arguments = this.arguments
        gameId = arguments?.getString("gameId")

        // Closing the dialog any other way also goes through dismissAllowingStateLoss.
        dialog?.setOnDismissListener {
            dismissAllowingStateLoss()
        }

        // A null or empty id closes the dialog before any request is made.
        if (gameId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // The second lambda is the failure path; the request is registered with requestScope.
        NetworkManager.instance().getGameInfo(gameId).request({
            gameInfo = it?.data
            // Null data and a null or empty url are treated like a failed request.
            if (gameInfo == null || (gameInfo?.url.isNullOrEmpty())) {
                ToastUtils.showShort(R.string.voiceroom_text_game_error)
                dismissAllowingStateLoss()
                return@request
            }

            gameUrl = gameInfo?.url
            // Height multiplies before dividing: with a 750x1334 design on a 1080-wide screen it
            // is 1334*1080/750, 1920 in integer arithmetic.
            val screenWidth = ScreenUtils.getScreenWidth()
            // 按设计宽高比计算游戏高度，宽高为 0 时按 1 处理
            val gameHeight = (gameInfo?.designHeight?.takeIf { it != 0 } ?: 1).times(screenWidth).div(gameInfo?.designWidth?.takeIf { it != 0 } ?: 1)
            webView = AgentWebView(requireActivity())
            webView?.setBackgroundColor(Color.TRANSPARENT)
            // The WebView and its AgentWeb parent get the same full-width, fixed-height params.
            webView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, gameHeight)
            val commonBuilder = AgentWeb.with(this@RoomHotGameDialog)
                .setAgentWebParent(binding.flWebViewGameV2, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, gameHeight))
                .useDefaultIndicator()
            // 构建参数：WebView、WebChromeClient、WebViewClient 与标题回调
            commonBuilder.setWebView(webView)
            commonBuilder.setWebChromeClient(webChromeClient)
            commonBuilder.setAgentWebUIController(GameUiController(activity))
            commonBuilder.setWebViewClient(titleClient)
            val preAgentWeb = commonBuilder.createAgentWeb()
            preAgentWeb.ready()
            preAgentWeb.ready()
            agentWeb = preAgentWeb.get()
            agentWeb?.agentWebSettings?.webSettings?.javaScriptEnabled = true//是否启用JavaScript
            agentWeb?.agentWebSettings?.webSettings?.allowFileAccessFromFileURLs = false//不允许文件网址中的JavaScript访问其他文件
            agentWeb?.agentWebSettings?.webSettings?.allowUniversalAccessFromFileURLs = false//不允许文件网址中的脚本访问任意来源
            agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true //是否使用WideViewport
            agentWeb?.agentWebSettings?.webSettings?.domStorageEnabled = true
            agentWeb?.agentWebSettings?.webSettings?.allowFileAccess = true //是不是允许通过文件协议加载内容(如果禁用，文件系统资产和资源仍然可以访问)
            agentWeb?.agentWebSettings?.webSettings?.defaultTextEncodingName = "UTF-8"
            agentWeb?.agentWebSettings?.webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            agentWeb?.agentWebSettings?.webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
            agentWeb?.agentWebSettings?.webSettings?.databasePath = BaseApp.instance.filesDir.absolutePath
            // Exposes this dialog to page script as JsBridge; only its @JavascriptInterface
            // methods, quit and recharge, are callable from the page.
            agentWeb?.jsInterfaceHolder?.addJavaObject("JsBridge", this@RoomHotGameDialog)
            agentWeb?.webCreator?.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
            // Loading comes after the settings and the bridge so the first page already sees them.
            agentWeb?.urlLoader?.loadUrl(gameUrl)
        }, { _, _ ->
            ToastUtils.showShort(R.string.voiceroom_text_game_error)
            dismissAllowingStateLoss()
        }, null, true).addTo(requestScope)
    }

    /**
     * WebView calls bridge methods off the main thread, so the work is handed to the UI thread;
     * with no activity attached nothing runs.
     */
    @JavascriptInterface
    fun quit() {
        activity?.runOnUiThread(RoomHotGameTask(this, 0)) //退出游戏
    }

    @JavascriptInterface
    fun recharge() {
        activity?.runOnUiThread(RoomHotGameTask(this, 2)) //充值
    }

    /**
     * Delivered on the main thread; posting through webView means nothing happens before the game
     * view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: PayStateEvent) {
        webView?.post(RoomHotGameTask(this, 1)) //充值通知
    }

}
