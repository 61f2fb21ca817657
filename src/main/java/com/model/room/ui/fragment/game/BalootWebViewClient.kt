package com.model.room.ui.fragment.game

import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle

/**
 * The Baloot game page's client: the page and its links load in the game's own WebView. It is
 * made with the game screen's lifecycle and marked with the token the screen sets on each view.
 */
class BalootWebViewClient(val lifecycle: Lifecycle) : WebViewClient() {

    var identityToken: Any? = null
}
