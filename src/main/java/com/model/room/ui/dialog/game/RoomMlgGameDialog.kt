/*
 * Shows a web game in a bottom dialog. The game id comes from the fragment arguments. The id is
 * used to fetch game info, whose URL and design size decide whether a page is shown and how tall
 * it is. On success a transparent AgentWebView is built at that height and wrapped by AgentWeb
 * inside the binding's container. JavaScript and storage are enabled before the URL loads. Both
 * the dismiss listener and onDestroy destroy the AgentWeb and the WebView.
 */
package com.model.room.ui.dialog.game

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.app.BaseApplication
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.just.agentweb.AgentWeb
import databinding.DialogRoomMlgGameBinding
import web.AgentWebView
import web.BaseWebChromeClient
import drarotia.GameInfoBean

@Route(path = "/model_room/RoomMlgGameDialog")
class RoomMlgGameDialog : BaseDialogFragment<DialogRoomMlgGameBinding>() {
    /**
     * Read from the "gameId" argument in initView. A null or empty value closes the dialog before
     * any request is made.
     */
    private var gameId: String? = null
    private var gameUrl: String? = null
    private var gameInfo: GameInfoBean? = null
    /**
     * Stays null until the game-info request succeeds with a usable URL, so every later use goes
     * through safe calls.
     */
    var agentWeb: AgentWeb? = null
    private val webChromeClient = GameChromeClient()
    private val webViewClient = GameWebViewClient("游戏-Mlg")
    var webView: AgentWebView? = null

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean? {
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomMlgGameBinding {
        return DialogRoomMlgGameBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        gameId = arguments?.getString("gameId")
        // Dismissing and destroying both release the web objects, so destroy can run twice on the
        // same instances.
        dialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            clearData()
        })

        if (gameId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // With showLoading the request shows a loading state. It is bound to requestScope, and
        // both the success and failure callbacks dismiss when there is nothing to show.
        NetworkManager.instance.getGameInfo(gameId).request({
            gameInfo = it?.data
            // Only a non-null, non-empty URL opens a page. Any other result shows the game error
            // toast and closes the dialog.
            if (gameInfo != null && gameInfo!!.url != null && gameInfo?.url?.isNotEmpty() == true) {
                gameUrl = gameInfo?.url
                val screenWidth = resources.displayMetrics.widthPixels
                // A missing or zero design size becomes 1, so the height division never divides by
                // zero. For example, designWidth 0 with designHeight 750 on a 1080 px screen gives
                // 810000 px.
                val designH: Int = if ((gameInfo?.designHeight ?: 1) == 0) 1 else gameInfo?.designHeight ?: 1
                val designW: Int = if ((gameInfo?.designWidth ?: 1) == 0) 1 else gameInfo?.designWidth ?: 1
                // Height follows the design aspect ratio across the screen width, e.g. 2000 * 750
                // / 1000 = 1500 px; integer division truncates.
                val height = (screenWidth * designH) / designW
                // The WebView is transparent so the dialog's background shows around the game.
                webView = AgentWebView(requireActivity())
                webView!!.setBackgroundColor(Color.TRANSPARENT)
                webView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
                // The container gets the same width and height as the WebView, so the game area
                // follows the computed height.
                val agentAgentWebParent = AgentWeb.with(this@RoomMlgGameDialog)
                    .setAgentWebParent(binding.flWebViewGameV2, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height))
                    .useDefaultIndicator()
                    .apply {
                        setWebView(webView)
                        this.setWebChromeClient(webChromeClient)
                        this.setAgentWebUIController(
                            PermissionInterceptor(activity)
                        )
                        this.setWebViewClient(webViewClient)
                    }.createAgentWeb()
                agentAgentWebParent.ready()
                agentAgentWebParent.ready()
                agentWeb = agentAgentWebParent.get()
                // Settings are applied after the AgentWeb is built and before loadUrl, so the game
                // page loads with JavaScript and DOM storage on.
                agentWeb?.agentWebSettings?.webSettings?.apply {
                    javaScriptEnabled = true
                    // Pages loaded from file URLs cannot reach other files or origins, while plain
                    // file access stays allowed.
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                    useWideViewPort = true
                    domStorageEnabled = true
                    allowFileAccess = true// 可以读取文件缓存(manifest生效)
                    defaultTextEncodingName = "UTF-8"
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    cacheMode = WebSettings.LOAD_DEFAULT
                    // 修改字体后显示正常
                    databasePath = BaseApplication.instance.filesDir.absolutePath
                }
                agentWeb?.webCreator?.contentView?.setBackgroundColor(Color.TRANSPARENT);
                agentWeb?.urlLoader?.loadUrl(gameUrl)
            } else {
                ToastUtils.show(R.string.voiceroom_text_game_error)
                dismissAllowingStateLoss()
            }
        }, { _, _ ->
            ToastUtils.show(R.string.voiceroom_text_game_error)
            dismissAllowingStateLoss()
        }, showLoading = true).addTo(requestScope)
    }

    /**
     * Progress updates are received but ignored.
     */
    private class GameChromeClient : BaseWebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }


    }

    private class GameWebViewClient(tag: String) : LoggingWebViewClient(tag) {
        /**
         * Overridden with an empty body that does not call super.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        }
    }

    private fun clearData() {
        agentWeb?.destroy()
        webView?.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.destroy()
        webView?.destroy()
    }
}
