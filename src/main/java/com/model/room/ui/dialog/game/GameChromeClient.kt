/*
 * Both onShowCustomView overloads and onHideCustomView route to lockPortrait, which reaches the
 * activity only through a weak reference.
 */
package com.model.room.ui.dialog.game

import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import webclient.BaseChromeClient

/**
 * Refuses custom (fullscreen) views and keeps the activity in portrait.
 */
class GameChromeClient(activity: FragmentActivity) : BaseChromeClient() {

    /**
     * The reference is weak so the WebView's client does not keep a finished activity alive; once
     * the activity is collected, lockPortrait does nothing.
     */
    val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        lockPortrait()
        // Reporting the view as hidden at once means the page never gets a fullscreen view to draw
        // into.
        callback?.onCustomViewHidden()
    }

    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: WebChromeClient.CustomViewCallback?) {
        lockPortrait()
        callback?.onCustomViewHidden()
    }

    override fun onHideCustomView() {
        lockPortrait()
    }

    fun lockPortrait() {
        activityRef.get()?.run {
            // Writing only on a change avoids re-requesting the orientation the activity already
            // has.
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
