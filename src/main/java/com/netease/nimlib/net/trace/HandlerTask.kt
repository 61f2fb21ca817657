package com.netease.nimlib.net.trace

import webbridge.JsBridge

/**
 * A task posted to a handler; [tag] selects what it runs on [target] with
 * [value]: 28 runs a script in the web bridge's page.
 */
class HandlerTask(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?,
) : Runnable {

    override fun run() {
        when (tag) {
            28 -> (target as JsBridge).webView.evaluateJavascript(value as String, null)
        }
    }
}
