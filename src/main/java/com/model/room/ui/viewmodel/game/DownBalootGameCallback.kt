/*
 * Receives a downloaded file path: success records the game version and publishes a file URI;
 * otherwise marks loading failed.
 */
package com.model.room.ui.viewmodel.game

import com.base.network.bean.RoomBalootGameInfoBean
import storage.MmkvHelper

internal class DownBalootGameCallback(
    private val viewModel: BalootGameViewModel,
    private val bean: RoomBalootGameInfoBean
): (String) -> Unit {
    override fun invoke(path: String) {
        // An empty path means the download failed
        if (path.isNotEmpty()){
            // Saved only on success, so failures keep the earlier stored version.
            MmkvHelper.putString(viewModel.gameVersionKey, bean.gameVersion)
            viewModel.imageUri.value = "file://$path"
        }else{
            viewModel.loadState.value = BalootGameViewModel.LoadState.FAIL
        }
    }
}
