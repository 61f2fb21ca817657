package com.model.room.ui.viewmodel.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.base.common.base.app.BaseApp
import com.base.common.utils.FileDownloadHelper
import com.base.common.utils.toCacheKey
import com.base.common.utils.unzipGame
import com.base.network.bean.RoomBalootGameInfoBean
import com.model.room.services.RoomBalootGameModel
import com.model.room.services.RoomModel
import kotlinx.coroutines.launch
import storage.MmkvHelper
import viewmodel.RoomMicViewModelHolder
import java.io.File

/**
 * The Baloot game page: the room's game detail and play status, and the game's files, downloaded
 * once per game version, whose local address the page loads.
 */
class BalootGameViewModel : RoomMicViewModelHolder() {

    enum class LoadState { ING, END, FAIL }

    val gameInfo = MutableLiveData<RoomBalootGameInfoBean>()
    val loadState = MutableLiveData<LoadState>()
    val playStatus = MutableLiveData<Boolean>()
    val gameStatus: LiveData<String> = playStatus.map { if (it) "OPEN" else "CLOSE" }

    // The local address of the unpacked game; the download callback sets it as imageUri.
    val gameUrl = MutableLiveData<String?>()
    val imageUri get() = gameUrl

    val gameVersionKey = "baloot_game_version"

    // The download-failed dialog asks for the game again through this event.
    val startGameEvent = StartGameEvent()

    inner class StartGameEvent {
        fun notifyEventToObservers(unit: Unit) = fetchPlayStatus()
    }

    override fun onBindService(binder: RoomModel.Binder) {
        val model = binder.getService(RoomBalootGameModel::class.java)
        viewModelScope.launch { collectBindDetail(model, this@BalootGameViewModel) }
        viewModelScope.launch { collectBindPlayStatus(model, this@BalootGameViewModel) }
    }

    /**
     * Loads the game of the current detail: the saved copy's page (index.html, as the unzip finds it) when its version is
     * current, else a new download.
     */
    fun fetchPlayStatus() {
        val bean = gameInfo.value ?: return
        loadState.value = LoadState.ING
        val localPath = getFilePath("game/baloot")
        val callback = DownBalootGameCallback(this, bean)
        val savedPage = File(localPath).walk().lastOrNull { it.isFile && it.path.contains("index.html") }
        if (savedPage != null && bean.gameVersion != null && bean.gameVersion == MmkvHelper.getString(gameVersionKey, "")) {
            callback(savedPage.path)
            loadState.value = LoadState.END
            return
        }
        val url = bean.gameZipUrl?.takeIf { it.isNotEmpty() } ?: run {
            loadState.value = LoadState.FAIL
            return
        }
        FileDownloadHelper.downMp4(url, "game.${url.toCacheKey()}.zip", getFilePath("gameZip/baloot"), { path ->
            if (path.isNullOrEmpty()) {
                loadState.value = LoadState.FAIL
            } else {
                // An empty path is a failed unzip: the callback marks it.
                unzipGame(path, localPath, disposables) {
                    callback(it)
                    if (it.isNotEmpty()) loadState.value = LoadState.END
                }
            }
        }, disposables)
    }

    companion object {
        private fun getFilePath(child: String): String =
            BaseApp.getAppContext().getExternalFilesDir(child)?.absolutePath
                ?: File(BaseApp.getAppContext().filesDir, child).absolutePath
    }
}
