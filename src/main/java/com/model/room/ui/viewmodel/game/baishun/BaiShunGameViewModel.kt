package com.model.room.ui.viewmodel.game.baishun

import android.webkit.WebView
import androidx.camera.core.PermissionScrollCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.app.BaseApp
import com.base.common.utils.FileDownloadHelper
import com.base.common.utils.unzipGame
import com.base.common.utils.toCacheKey as toFileName
import com.base.network.bean.RoomBalootGameInfoBean
import com.base.network.bean.RoomInfoBean
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import com.model.room.services.RoomBaiShunGameModel
import com.model.room.services.RoomMicViewModel2
import com.model.room.services.RoomModel
import com.model.room.ui.fragment.game.baishun.jsinterface.JsMessage
import com.model.room.ui.viewmodel.game.BalootGameViewModel
import kotlinx.coroutines.launch
import storage.MmkvStore
import viewmodel.RoomMicViewModelHolder
import java.io.File
import com.base.network.http.addTo
import com.base.network.http.request

/**
 * 游戏方ViewModel
 */
class BaiShunGameViewModel : RoomMicViewModelHolder() {

    /**
     * Log tag for the messages sent to the page in notifyGameAction.
     */
    val gameTag = "BaiShunGameViewModel"

    private var loading = false

    // 游戏是否已经开始
    var gameStarted = false
    var pendingStart = false

    // Set when the room's mic list was already kept before the page opened.
    var needsRefresh = false

    // The player's own seat, as the page and the seat sync read it.
    val selectedMic get() = micInfo
    /**
     * Both getters return the same micInfo LiveData object, so a value set through one is seen
     * through the other.
     */
    val selfMic get() = micInfo

    // Set when a game ended or a match was made, for the next seat sync to act on once.
    var gameOver = false
    var matchSuccess = false

    //游戏信息
    val gameInfo = MutableLiveData<RoomBalootGameInfoBean>()

    //游戏加载状态
    val loadState = MutableLiveData<BalootGameViewModel.LoadState>()

    // 游戏地址
    val gameUrl = MutableLiveData<String>()

    // 麦位列表
    val micList = MutableLiveData<List<RoomInfoBean.MicInfo>>()

    //麦位信息
    val micInfo = MutableLiveData<RoomInfoBean.MicInfo>()

    //是否还未收到过开启状态
    var firstStatus = true

    /**
     * Receives every value collected from gamePlayStatusFlow in onBindService.
     */
    val statusChange = MutableLiveData<GamePlayStatusChangeAttachment.Data>()

    /**
     * 加载游戏
     */
    fun downloadGame() {
        (gameInfo.value ?: return).run {
            //比对当前存储的游戏版本号 相同则直接加载已下载游戏
            if (gameVersion == MmkvStore.getString(gameName.orEmpty(), "")) {
                // 版本号相同直接使用原先url
                gameUrl.value = MmkvStore.getString(gameName + "url", gameUrl.value)
            } else gameZipUrl?.takeIf { it.isNotEmpty() }?.also { url ->
                //下载游戏
                //zip文件存储位置
                val zipPath = getFilePath("gameZip/$gameName")
                //zip文件名
                val sourceFileName = "game.${url.toFileName()}.zip"
                // The zip goes into the app's gameZip/<gameName> directory. Its file name comes
                // from a key of the URL, so a new package URL gets a new file.
                FileDownloadHelper.downMp4(url, sourceFileName, zipPath, { path ->
                    if (path.isNullOrEmpty()) {
                        // A null or empty path means the download failed. Only the FAIL state is
                        // set and no retry happens here.
                        loadState.value = BalootGameViewModel.LoadState.FAIL
                    } else {
                        //游戏压缩包解压保存的文件夹路径
                        val localPath = getFilePath("game/$gameName")
                        // The callback gets the unpacked location, and an empty string means the
                        // unzip failed. The version is saved only after success, so a failed unzip
                        // makes the next call download again.
                        unzipGame(path, localPath, errorCallback) {
                            if (it.isNotEmpty()) {
                                //存储游戏版本信息 当版本号有更新时才会重新下载解压游戏 文件名游戏名 内容为版本号
                                MmkvStore.putString(gameName.orEmpty(), gameVersion)
                                //解压成功之后需要将当前解压好的版本信息即版本地址存入mmkv中
                                val currentGameUrl = "file://$it"

                                // Saved under gameName + "url" so the same-version branch can
                                // reuse it without downloading.
                                MmkvStore.putString(gameName + "url", currentGameUrl)
                                // Observers of gameUrl load the page from this local path.
                                gameUrl.value = currentGameUrl
                            } else {
                                // Same failure state as a failed download.
                                loadState.value = BalootGameViewModel.LoadState.FAIL
                            }
                        }
                    }
                }, errorCallback)
            } ?: run { loadState.value = BalootGameViewModel.LoadState.FAIL } // 出现了意外
        }
    }

    /**
     * Serialises the message with Gson and passes the JSON as one single-quoted string to the
     * page's gameActionUpdate function.
     */
    fun notifyGameAction(
        webView: WebView,
        gameAction: JsMessage<*>
    ) {
        // A new Gson instance is made on each call.
        val gson = Gson()
        val params = gson.toJson(gameAction)
        LogUtils.iTag(gameTag,"调用游戏方", "params = $params")
        try {
            // The result callback is null, so any value the page returns is ignored.
            webView.evaluateJavascript("gameActionUpdate('$params')",null)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Both collectors run in viewModelScope, so they stop when the ViewModel is cleared.
     */
    override fun onBindService(binder: RoomModel.Binder) {
        binder.getService(RoomBaiShunGameModel::class.java).run {
            viewModelScope.launch {
                gameInfoFlow.collect {
                    gameInfo.value = it
                    // A download starts only while loadState holds no value. In this class
                    // loadState is only ever set to FAIL, so after a failure later emissions just
                    // update gameInfo.
                    if (loadState.value == null) downloadGame()
                }
            }
            viewModelScope.launch {
                gamePlayStatusFlow.collect {
                    statusChange.value = it
                    // firstStatus stays true until the first open status arrives. After that it is
                    // never set back in this class.
                    if (firstStatus && it.isOpen()) firstStatus = false
                    // gameStarted is set on the first open status and is never reset here.
                    if (it.isOpen() && !gameStarted) {
                        gameStarted = true
                    }
                }
            }
        }

        // The copied list still holds the room's MicInfo objects. Writing micSeatPosition
        // therefore changes them in roomInfo too: the third seat gets position 2.
        binder.roomInfo?.micInfoList?.toMutableList()?.apply {
            forEachIndexed { index, micInfo -> micInfo.micSeatPosition = index }
        }?.also { micList.value = it }

        //主动去拿一次游戏时麦位信息
        binder.getService(RoomMicViewModel2::class.java).gameApi.request(
            PermissionScrollCallback(26,binder,this)
        ).addTo(errorCallback)

    }

    /**
     * Nothing is released here. The viewModelScope coroutines are cancelled by the framework.
     */
    override fun onCleared() {

    }

    /**
     * Uses the app-specific external directory, which getExternalFilesDir creates. If that returns
     * null, it falls back to filesDir/<child>, which is not created here. For example, "game/abc"
     * becomes …/files/game/abc.
     */
    companion object {
        /**
         * 获取存储路径
         */
        private fun getFilePath(child: String): String =
            BaseApp.getAppContext().getExternalFilesDir(child)?.absolutePath
                ?: File(BaseApp.getAppContext().filesDir, child).absolutePath
    }

}
