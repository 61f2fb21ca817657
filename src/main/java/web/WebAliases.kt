package web

import com.base.common.widget.webview.RuleWebView

/** The web view and clients the game and rule dialogs build under these names. */
typealias AgentWebView = RuleWebView
typealias AppWebView = RuleWebView
typealias ExtWebView = RuleWebView
typealias RoomWebView = RuleWebView
typealias BaseWebChromeClient = android.webkit.WebChromeClient
typealias BaseWebViewClient = android.webkit.WebViewClient
