package com.base.common.widget

import android.view.View

class MusicMoveControlViewInitListener2(private val musicMoveControlView: MusicMoveControlView) : (View) -> Unit {
    override fun invoke(v: View) {
        // onUserAction always comes before onPrevClick. Nothing happens without a listener.
        musicMoveControlView.listener?.onUserAction()
        musicMoveControlView.listener?.onPrevClick()
    }
}
