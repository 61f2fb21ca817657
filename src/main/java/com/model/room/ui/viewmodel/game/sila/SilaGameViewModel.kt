package com.model.room.ui.viewmodel.game.sila

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import drarotia.GameInfoBean

class SilaGameViewModel : BaseViewModel() {
    val gameInfo = MutableLiveData<GameInfoBean>()

    fun getGameInfo(gameId: String) {
        // On failure only a toast shows and gameInfo keeps its last value; a response without data
        // sets gameInfo to null.
        NetworkManager.getInstance().getGameInfo(gameId).request({ gameInfo.value = it?.data },
                { _, _ ->
                    ToastUtils.showToast(R.string.voiceroom_text_game_error)
                }).addTo(disposables)
    }
}
