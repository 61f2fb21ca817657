package agentweb

import com.base.common.widget.webview.RuleWebView

/** The web view and clients H5WebActivity hands to AgentWeb under these names. */
typealias AgentWebView = RuleWebView
typealias AgentWebChromeClient = android.webkit.WebChromeClient
typealias AgentWebViewClient = android.webkit.WebViewClient
typealias WebJsBridge = com.just.agentweb.JsAccessEntrace
