package com.base.common.widget

import android.view.View

class MusicMoveControlViewInitListener3(private val musicMoveControlView: MusicMoveControlView) : (View) -> Unit {
    override fun invoke(it: View) {
        // onUserAction always comes before onNextClick. Nothing happens without a listener.
        musicMoveControlView.listener?.onUserAction()
        musicMoveControlView.listener?.onNextClick()
    }
}
