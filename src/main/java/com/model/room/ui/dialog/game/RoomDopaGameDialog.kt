/*
 * Shows a bottom-anchored dialog that loads a game page for the id passed in its arguments.
 * initData reads "gameId" and dismisses at once if it is missing. Otherwise it requests the game
 * info. On success it builds an AppWebView sized to the game's design aspect ratio, wraps it with
 * AgentWeb inside flWebViewGameV2, sets up the web settings and loads the game URL. On failure it
 * shows a toast and dismisses. The request callback, the page-start hook, the dismiss listener and
 * onDestroy all share webView and agentWeb, which stay null until a request succeeds.
 */
package com.model.room.ui.dialog.game

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import drarotia.GameInfoBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.app.App
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.just.agentweb.AgentWeb
import databinding.DialogRoomDopaGameBinding
import views.ViewFinder
import web.AppWebView
import web.BaseWebChromeClient

/**
 * The ARouter path under which this dialog can be looked up.
 */
@Route(path = "/model_room/RoomDopaGameDialog")
class RoomDopaGameDialog : BaseDialogFragment<DialogRoomDopaGameBinding>() {

    private var gameId: String? = null
    private var gameInfo: GameInfoBean? = null
    private var gameUrl: String? = null
    /**
     * Created only in the success callback, so the dismiss listener's safe calls do nothing if the
     * dialog closes before loading.
     */
    var webView: AppWebView? = null
    /**
     * Set from the prepared AgentWeb; onDestroy and onPageStarted reach it only through safe
     * calls.
     */
    var agentWeb: AgentWeb? = null


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; when no request succeeded, agentWeb is null and nothing is
        // released.
        agentWeb?.destroy()
    }

    override fun getGravity() = Gravity.BOTTOM

    /**
     * Returning true lets a tap outside the dialog close it.
     */
    override fun isCancelableOutside(): Boolean? = true

    /**
     * Builds the binding by hand and throws a NullPointerException naming the missing id, so a
     * layout without flWebViewGameV2 fails as soon as the dialog is created.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomDopaGameBinding {
        val view = inflater.inflate(R.layout.dialog_room_dopa_game, container, false)
        val layout = ViewFinder.findChildViewById(R.id.flWebViewGameV2, view) as FrameLayout?
        if (layout == null) {
            val resourceName = view.resources.getResourceName(R.id.flWebViewGameV2)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return DialogRoomDopaGameBinding(view as ConstraintLayout, layout)
    }

    override fun initData() {

        gameId = arguments?.getString("gameId")
        // The listener is registered before the id check, so it also runs when the dialog closes
        // early.
        dialog?.setOnDismissListener {
            webView?.destroy()
            webView?.removeAllViews()
        }
        // A null or empty id closes the dialog without any network request.
        if (gameId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // addTo ties the request to scope; the first lambda handles success and the second handles
        // failure.
        NetworkManager.getInstance().getGameInfo(gameId).request({
            gameInfo = it?.data
            // Missing data and a null or empty url are both handled as an error.
            if (gameInfo == null || gameInfo?.url.isNullOrEmpty()){
                ToastUtils.showShort(R.string.voiceroom_text_game_error)
                dismissAllowingStateLoss()
                return@request
            }
            gameUrl = gameInfo?.url
            // a zero design size counts as 1
            val designWidth = gameInfo?.designWidth ?: 1
            val designHeight = gameInfo?.designHeight ?: 1
            // The frame height is screen width × designHeight ÷ designWidth in integer math; a
            // null size also counts as 1. For example, 1080 × 1000 ÷ 750 gives 1440 px.
            val scaleW: Int = ScreenUtils.getScreenWidth() * (if (designHeight == 0) 1 else designHeight) /
                (if (designWidth == 0) 1 else designWidth)


            webView = AppWebView(requireActivity())
            webView?.setBackgroundColor(0)
            // The same computed height is given to the WebView and to the AgentWeb parent frame.
            webView?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                scaleW
            )
            val commonBuilder = AgentWeb.with(this)
                .setAgentWebParent(
                    binding.flWebViewGameV2,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        scaleW
                    )
                )
                .useDefaultIndicator()
            commonBuilder.setWebView(webView)
            commonBuilder.setWebChromeClient(chromeClient)
            commonBuilder.setAgentWebUIController(WebIndicator(activity))
            commonBuilder.setWebViewClient(webViewClient)
            val preAgentWeb = commonBuilder.createAgentWeb()
            preAgentWeb.ready()
            preAgentWeb.ready()
            agentWeb = preAgentWeb.get()
            // JavaScript and DOM storage are switched on for the game page, while every kind of
            // file access is switched off.
            agentWeb?.agentWebSettings?.webSettings?.apply {
                // 支持 JavaScript
                javaScriptEnabled = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                useWideViewPort = true // 自适应
                domStorageEnabled = true
                allowFileAccess = false
                defaultTextEncodingName = "UTF-8"
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                cacheMode = WebSettings.LOAD_DEFAULT //默认加载方式
                databasePath =
                    App.getInstance().filesDir.absolutePath
            }
            // Makes the parent layout transparent so the dialog's own background shows around the
            // page.
            agentWeb?.webCreator?.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
            agentWeb?.urlLoader?.loadUrl(gameUrl)

        }, { _, _ ->
            //强关了
            ToastUtils.showShort(R.string.voiceroom_text_game_error)
            // Any failed request closes the dialog after the toast.
            dismissAllowingStateLoss()
        }, showToast = true).addTo(scope)


    }

    /**
     * A property initialized at construction, so it is ready before initData passes it to the
     * builder; progress updates are ignored.
     */
    private val chromeClient = object : BaseWebChromeClient() {
        override fun onProgressChanged(webView: WebView?, newProgress: Int) {}
    }

    private val webViewClient = object : LoggingWebViewClient("游戏-Dopa") {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // A page start whose URL contains "redirect" but not "lobbyUrl" closes the dialog. For
            // example, ".../redirect?x" closes it, while ".../redirect?lobbyUrl=..." keeps it
            // open.
            if (url != null && !url.contains("lobbyUrl") && url.contains("redirect")) {
                agentWeb?.destroy()
                dismissAllowingStateLoss()
            }
        }
    }


}
