package com.base.common.widget

import android.view.View

private class MusicMoveControlViewInitListener3(private val musicMoveControlView: MusicMoveControlView) : (View) -> Unit {
    override fun invoke(it: View) {
        // onUserAction always comes before onNext. Nothing happens without a listener.
        musicMoveControlView.listener?.onUserAction()
        musicMoveControlView.listener?.onNext()
    }
}
