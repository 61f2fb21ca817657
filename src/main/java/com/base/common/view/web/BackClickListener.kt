/*
 * Click handler for an H5WebActivity. Mode MODE_REFRESH (0) reloads the page through agentWeb's
 * URL loader, and any other mode closes the activity.
 */
package com.base.common.view.web

import android.view.View

class BackClickListener(
    private val activity: H5WebActivity,
    private val mode: Int
) : View.OnClickListener {

    companion object {
        //刷新 webView
        const val MODE_REFRESH = 0
    }


    override fun onClick(v: View?) {
        when (mode) {
            MODE_REFRESH -> {
                activity.agentWeb?.urlLoader?.reload()
            }

            else -> {
                activity.finish()
            }
        }
    }
}
