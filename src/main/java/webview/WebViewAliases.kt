package webview

/** The chrome client the game dialog builds under this name. */
typealias ChromeClient = android.webkit.WebChromeClient
