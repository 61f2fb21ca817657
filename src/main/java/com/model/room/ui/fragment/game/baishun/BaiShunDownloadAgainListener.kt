/*
 * Handles the download-failed dialog's retry by having the fragment's view model download the game
 * again.
 */
package com.model.room.ui.fragment.game.baishun

import com.model.room.ui.dialog.BalootDownFailDialog

internal class BaiShunDownloadAgainListener(private val mGameFragment: BaiShunGameFragment) :
    BalootDownFailDialog.DownloadAgainCallback {

    override fun onDownloadAgain() {
        val game = mGameFragment.viewModel.gameInfo.value
        // With no game info, the retry does nothing.
        if (game != null) {
            mGameFragment.viewModel.downloadGame()
        }
    }

}
