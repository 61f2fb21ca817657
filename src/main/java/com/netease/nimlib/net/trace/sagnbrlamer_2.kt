package com.netease.nimlib.net.trace

import webbridge.JsBridge

/**
 * A task posted to a handler; [saeqsudxmer] selects what it runs on [samswcjwmer] with
 * [saywvofnmer]: 28 runs a script in the web bridge's page.
 */
class sagnbrlamer_2(
    @JvmField val saeqsudxmer: Int,
    @JvmField val samswcjwmer: Any?,
    @JvmField val saywvofnmer: Any?,
) : Runnable {

    override fun run() {
        when (saeqsudxmer) {
            28 -> (samswcjwmer as JsBridge).webView.evaluateJavascript(saywvofnmer as String, null)
        }
    }
}
