/*
 * Shows a dialog that fetches game info for the id passed in its arguments, then builds a WebView
 * sized to the game's design aspect ratio and loads the game URL through AgentWeb. The fragment
 * itself is exposed to page scripts as a JavaScript bridge. Calls from the page and payment events
 * each start a RoomJoyGameTask with a distinct numeric code. The web fields are set only inside
 * the success callback of initData, so they stay null when the id is missing or the request fails.
 * onDestroy tears down both AgentWeb and the view.
 */
package com.model.room.ui.dialog.game

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import model.BaseResponse
import drarotia.GameInfoBean
import app.ui.binding.RoomContainerBinding as RoomJoyGameBinding
import org.greenrobot.eventbus.Subscribe as EventSubscriber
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
import org.greenrobot.eventbus.ThreadMode
import views.ViewFinder
import web.BaseWebChromeClient
import com.base.common.widget.webview.RuleWebView

//房间游戏 - JOYPLAY
@Route(path = "/model_room/RoomJoyGameDialog")
class RoomJoyGameDialog : BaseDialogFragment<RoomJoyGameBinding>() {
    /**
     * Both are assigned only after game info loads successfully, so every use goes through a
     * null-safe call.
     */
    var agentWeb: AgentWeb? = null
    var webView: RuleWebView? = null
    private var gameId: String? = null
    private var gameUrl: String? = null
    private var gameInfo: GameInfoBean? = null
    /**
     * Created once per dialog and handed to the AgentWeb builder; their overrides leave loading
     * progress unhandled and redirect URLs that contain "cloudfront".
     */
    private val progressClient = ProgressClient()
    private val webViewClient = WebClient("游戏-JOYPLAY")
    /**
     * The page's scripts reach recharge, newTppClose and clickRecharge on this fragment under this
     * name.
     */
    private val jsBridgeName = "JSBridgeService"

    /**
     * 充值
     */
    @JavascriptInterface
    fun recharge() {
        // JavascriptInterface methods run on a WebView background thread, so the work is posted to
        // the activity's UI thread; it is skipped if the fragment has no activity.
        activity?.runOnUiThread(RoomJoyGameTask(this, 3))
    }

    /**
     * 游戏退出
     */
    @JavascriptInterface
    fun newTppClose() {
        activity?.runOnUiThread(RoomJoyGameTask(this, 1))
    }

    /**
     * 点击充值
     */
    @JavascriptInterface
    fun clickRecharge() {
        activity?.runOnUiThread(RoomJoyGameTask(this, 0))
    }

    override fun getDialogHeight(): Int
        = 80

    override fun isDialogCancelable(): Boolean? {
        return true
    }

    override fun isCancelableOnTouchOutside(): Boolean? {
        return true
    }

    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): RoomJoyGameBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_joy_game, group, false)
        // Builds the binding by hand and fails fast with the resource name if the layout lacks the
        // web container.
        val layout: FrameLayout = ViewFinder.findChildViewById<FrameLayout>(R.id.flWebViewGameV2, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.flWebViewGameV2)
            )
        return RoomJoyGameBinding(view as ConstraintLayout, layout)
    }

    override fun initData() {
        // The dismiss listener is attached before the id check, so it also covers the early
        // dismiss for an empty id.
        gameId = arguments?.getString("gameId")
        dialog?.setOnDismissListener(DialogDismissListener(this,3))
        if (gameId.isNullOrEmpty()) {
            //游戏ID为空
            dialog?.dismiss()
            return
        }
        // Results arrive in callbacks; the subscription is added to subscriptions below so it is
        // tied to the dialog's lifetime.
        val request = NetworkManager.getInstance().getGameInfo(gameId).request({ response: BaseResponse<GameInfoBean?> ->
                val result = response?.data
                gameInfo = result
                val temp = result?.url
                // A null body or an empty URL gets the same error toast and dismissal as a network
                // failure.
                if (result == null || temp.isNullOrEmpty()) {
                    ToastUtils.showToast(R.string.voiceroom_text_game_error)
                    dismissAllowingStateLoss()
                    return@request
                }
                gameUrl = temp
                val webWidth = ScreenUtils.getScreenWidth()
                // Null or zero design sizes become 1 to avoid dividing by zero. With a 1080 px
                // screen and a 750x1334 design, the height is 1080*1334/750 = 1920 after integer
                // division.
                val mDesignHeight = result.designHeight ?: 1
                val designHeight = if (mDesignHeight == 0) 1 else mDesignHeight
                val mDesignWidth = result.designWidth ?: 1
                val designWidth = if (mDesignWidth == 0) 1 else mDesignWidth
                val webHeight = webWidth * designHeight / designWidth
                // requireActivity is used here because the view needs an Activity context; the
                // callback assumes the fragment is still attached.
                webView = RuleWebView(requireActivity())
                webView!!.setBackgroundColor(Color.TRANSPARENT)
                webView!!.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, webHeight)
                // The same height is given to the view and to the AgentWeb parent, so the game
                // keeps its design aspect ratio at full width.
                val agentBuilder =
                    AgentWeb.with(this).setAgentWebParent(binding.container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, webHeight)).useDefaultIndicator()
                agentBuilder.setWebView(webView)
                agentBuilder.setWebChromeClient(progressClient)
                agentBuilder.setAgentWebUIController(GameUiController(activity))
                agentBuilder.setWebViewClient(webViewClient)
                // The settings below are applied to the AgentWeb that get() returns, before the
                // URL is loaded.
                val builder = agentBuilder.createAgentWeb()
                builder.ready()
                builder.ready()
                agentWeb = builder.get()
                //开启使用默认的js
                agentWeb?.agentWebSettings?.webSettings?.setJavaScriptEnabled(true)
                agentWeb?.agentWebSettings?.webSettings?.setAllowFileAccessFromFileURLs(false)
                agentWeb?.agentWebSettings?.webSettings?.setAllowUniversalAccessFromFileURLs(false)
                agentWeb?.agentWebSettings?.webSettings?.setUseWideViewPort(true)
                //设置 DOM 存储
                agentWeb?.agentWebSettings?.webSettings?.setDomStorageEnabled(true)
                //设置在 WebView 中加载的内容是否允许文件读取访问。
                agentWeb?.agentWebSettings?.webSettings?.setAllowFileAccess(true)
                //设置默认文本编码。
                agentWeb?.agentWebSettings?.webSettings?.setDefaultTextEncodingName("UTF-8")
                //设置在 HTTPS 页面中加载内容时的安全模式构建标志。
                agentWeb?.agentWebSettings?.webSettings?.setMixedContentMode(0)
                //设置缓存模式。
                agentWeb?.agentWebSettings?.webSettings?.setCacheMode(WebSettings.LOAD_DEFAULT)
                agentWeb?.agentWebSettings?.webSettings?.setDatabasePath(BaseApp.getContext().filesDir.absolutePath) //设置本地数据库存储路径
                // The bridge is registered before loadUrl, so the page's scripts can call it from
                // the first load.
                agentWeb?.jsInterfaceHolder?.addJavaObject(jsBridgeName, this)
                agentWeb?.webCreator?.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
                // temp is the checked, non-empty URL, also stored in gameUrl.
                agentWeb?.urlLoader?.loadUrl(temp)
            },
            { _: Int, _: String ->
                ToastUtils.showToast(
                    R.string.voiceroom_text_game_error
                )
                dismissAllowingStateLoss()
            },
            null,
            true,
            null,
            null
        )
        request.addTo(subscriptions)
    }

    /**
     * AgentWeb is destroyed first, then the WebView it wraps.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.destroy()
        webView?.destroy()
    }

    /**
     *充值回调事件
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: PayStateEvent) {
        // Posting to the WebView puts the task on the UI thread behind pending view work; if the
        // game never loaded, webView is null and the event is ignored.
        webView?.post(RoomJoyGameTask(this, 2))
    }

    /**
     * 页面加载监听
     */
    internal class WebClient(tag: String) : WebViewClientBase(tag) {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
        /**
         * Case-sensitive match. A URL containing "cloudfront" is loaded in this same view and
         * reported as handled; every other URL goes to the base client.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.isNotEmpty()) {
                if (url.contains("cloudfront", false)) {
                    view.loadUrl(url)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // Same rule for the request-based overload; a null request or URL becomes an empty
            // string, which falls through to the base client.
            val newUrl = request?.url?.toString() ?: ""
            if (newUrl.isNotEmpty()) {
                if (newUrl.contains("cloudfront", false)) {
                    view.loadUrl(newUrl)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

    }

    /**
     * 游戏页面加载进度监听
     */
    internal class ProgressClient : BaseWebChromeClient() {
        /**
         * Empty body, so progress updates produce no extra handling.
         */
        override fun onProgressChanged(view: WebView?, i: Int) {}
    }
}
