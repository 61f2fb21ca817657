/*
 * Click handler that tells any listener of a user action, then asks it to rewind.
 */
package com.base.common.widget

import android.view.View

class MusicMoveControlViewInitListener6(private val musicMoveControlView: MusicMoveControlView) : (View) -> Unit {
    override fun invoke(it: View) {
        musicMoveControlView.listener?.onUserAction()
        musicMoveControlView.listener?.onRewind()
    }
}
