package webclient

/** The web clients the rule and game pages extend under these names. */
typealias BaseWebChromeClient = android.webkit.WebChromeClient
typealias BaseChromeClient = android.webkit.WebChromeClient
typealias BaseWebViewClient = android.webkit.WebViewClient
