package com.base.common.widget

import android.view.View

private class MusicMoveControlViewInitListener2(private val musicMoveControlView: MusicMoveControlView) : (View) -> Unit {
    override fun invoke(v: View) {
        // onUserAction always comes before onPrevious. Nothing happens without a listener.
        musicMoveControlView.listener?.onUserAction()
        musicMoveControlView.listener?.onPrevious()
    }
}
