/*
 * Shows the invite rules as a web page inside a dialog panel. createBinding inflates the layout
 * and finds its views. initView reads that binding, builds an AgentWeb around an ExtWebView placed
 * in the frame, registers the dialog itself as a script object, and loads the rule link held by
 * the activity-shared InviteViewModel. Page script can call getLangCode, which answers by calling
 * back into the page with the device language. getWidth sizes the dialog from the screen.
 */
package com.model.room.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.just.agentweb.AgentWeb
import com.model.room.ui.viewmodel.InviteViewModel
import app.ui.binding.ConstraintFrameTextBinding
import views.ViewFinder as ViewLookup
import web.BaseWebChromeClient
import web.BaseWebViewClient
import web.ExtWebView
import com.just.agentweb.JsAccessEntrace

/**
 * 邀请规则 Dialog，在面板中用 WebView 展示规则页面。
 */
class InviteRulesDialog : BaseDialogFragment<ConstraintFrameTextBinding>() {

    private var webView: ExtWebView? = null
    private var webIndicator: JsAccessEntrace? = null
    var agentWeb: AgentWeb? = null
    /**
     * Scoped to the host activity, so it is the same InviteViewModel instance the activity's other
     * fragments use, and the rule link comes from there.
     */
    private val viewModel: InviteViewModel by activityViewModels()
    /**
     * Page script reaches getLangCode through a global object with this name.
     */
    private val jsInterfaceName = "android"
    val logTag = "RuleWebJavaScriptInterface"
    private val tagName = "VoiceRoomInviteRulesDialog"

    class WebClient : BaseWebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        }
    }

    class ChromeClient : BaseWebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }
    }

    private val chromeClient = ChromeClient()
    private val webViewClient = WebClient()

    override fun getWidth(): Int {
        val dm = resources.displayMetrics
        val maxContentWidth = ScreenUtils.dp2px(311f)
        // Worked in dp for a 360x640 screen: 360 - 48 = 312, min(311, 312) = 311, 311 * 612 / 622
        // = 306, total 94 + 306 = 400, height 640 - 32 = 608, so the result is 400.
        val screenWidth = (dm.widthPixels - ScreenUtils.dp2px(48f)).coerceAtLeast(1)
        // 面板按 612:622 比例缩放
        val panelWidth = minOf(maxContentWidth, screenWidth) * 612 / 622
        val totalWidth = ScreenUtils.dp2px(94f) + panelWidth
        val screenHeight = (dm.heightPixels - ScreenUtils.dp2px(32f)).coerceAtLeast(1)
        return minOf(totalWidth, screenHeight)
    }
    override fun getDimAmount(): Float = 0.6f

    override fun initView() {
        // Built with the activity as context and handed to the builder below, so AgentWeb hosts
        // this instance rather than creating its own.
        webView = ExtWebView(requireActivity())
        webView?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        webView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        val commonBuilder = AgentWeb.with(this)
            .setAgentWebParent(binding.flVoiceRoomInviteRules, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
        commonBuilder.setWebView(webView)
        commonBuilder.setWebChromeClient(chromeClient)
        commonBuilder.setWebViewClient(webViewClient)
        val preAgentWeb = commonBuilder.createAgentWeb()
        preAgentWeb.ready()
        preAgentWeb.ready()
        agentWeb = preAgentWeb.get()

        // JavaScript must be on for both the registered script object and the javascript: callback
        // in getLangCode to run.
        agentWeb!!.agentWebSettings?.webSettings?.setJavaScriptEnabled(true)
        agentWeb?.agentWebSettings?.webSettings?.setAllowFileAccessFromFileURLs(false)
        agentWeb?.agentWebSettings?.webSettings?.setAllowUniversalAccessFromFileURLs(false)
        agentWeb?.agentWebSettings?.webSettings?.setUseWideViewPort(true)
        agentWeb?.agentWebSettings?.webSettings?.domStorageEnabled = true
        agentWeb?.agentWebSettings?.webSettings?.allowFileAccess = false
        agentWeb?.agentWebSettings?.webSettings?.defaultTextEncodingName = "UTF-8"
        agentWeb?.agentWebSettings?.webSettings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webIndicator = agentWeb?.jsAccessEntrace
        agentWeb?.jsInterfaceHolder?.addJavaObject(jsInterfaceName, this)
        // Clears the background of the WebView's parent so whatever lies beneath it in the layout
        // shows through.
        agentWeb?.webCreator?.parentLayout?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        agentWeb?.urlLoader?.loadUrl(viewModel.inviteInfo.value?.inviteRuleLink)

        // The state-loss variant lets the tap close the dialog even after the fragment's state has
        // been saved.
        binding.tvVoiceRoomInviteRules.setOnClickListener { dismissAllowingStateLoss() }
    }

    @JavascriptInterface
    fun getLangCode() {
        // Methods marked JavascriptInterface are called on a WebView background thread, while
        // WebView calls must run on the main thread, so the reply is posted there.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val curLang = java.util.Locale.getDefault().language
            // With an English locale this loads javascript:getLangCode('en'), which calls the
            // page's own getLangCode function.
            agentWeb?.urlLoader?.loadUrl("javascript:getLangCode('$curLang')")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintFrameTextBinding {
        val view = inflater.inflate(R.layout.dialog_invite_rules, container, false)
        // 记录当前查找的控件 ID，缺失时用于报错
        var missingId = R.id.flVoiceRoomInviteRules
        val flVoiceRoomInviteRules = ViewLookup.findChildById(R.id.flVoiceRoomInviteRules, view) as FrameLayout?
        if (flVoiceRoomInviteRules != null) {
            missingId = R.id.ivVoiceRoomInviteRulesPanel
            // The panel image is only checked for presence and is not passed into the binding.
            if ((ViewLookup.findChildById(R.id.ivVoiceRoomInviteRulesPanel, view) as ImageView?) != null) {
                missingId = R.id.tvVoiceRoomInviteRules
                val tvVoiceRoomInviteRules = ViewLookup.findChildById(R.id.tvVoiceRoomInviteRules, view) as TextView?
                if (tvVoiceRoomInviteRules != null) {
                    return ConstraintFrameTextBinding(view as ConstraintLayout, flVoiceRoomInviteRules, tvVoiceRoomInviteRules)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
