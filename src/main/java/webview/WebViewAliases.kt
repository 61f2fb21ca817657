package webview

import com.base.common.widget.webview.RuleWebView

/** The web view, chrome client and JavaScript caller the game dialog builds under these names. */
typealias GooglePayManager = RuleWebView
typealias ChromeClient = android.webkit.WebChromeClient
typealias RoomChatMessageBinding = com.just.agentweb.JsAccessEntrace
