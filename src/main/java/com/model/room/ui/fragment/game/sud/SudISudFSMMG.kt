/*
 * Implements the game engine's callback interface for the game fragment, keeping the fragment, its
 * view model and the host view only through weak references, so these callbacks do not keep them
 * from being collected. Player, game-state and game-start events are sent to SudEnumAction.perform
 * inside a coroutine on the fragment's lifecycleScope. Config and view-layout requests are
 * answered straight away by serializing a ResultWrapper's data with Gson and passing the JSON to
 * the handle's success. Expiry is passed on to the view model; the other callbacks only log.
 */
package com.model.room.ui.fragment.game.sud

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.common.utils.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.model.room.ui.fragment.game.sud.sudAction.SudEnumAction
import com.model.room.ui.viewmodel.game.sud.SudGameViewModel
import kotlinx.coroutines.launch
import saeldvvcmer.GameCfg
import saeldvvcmer.GameViewInfo
import saeldvvcmer.Insets
import saeldvvcmer.ResultWrapper
import saeldvvcmer.ViewSize
import tech.renlefen.gip.core.ISudFSMMG
import tech.renlefen.gip.core.ISudFSMStateHandle
import java.lang.ref.WeakReference

/**
 * 游戏引擎回调
 */
class SudISudFSMMG(
    sudGameFragment: SudGameFragment,
    sudGameViewModel: SudGameViewModel,
    view: View
) : ISudFSMMG {

    private val fragmentRef = WeakReference(sudGameFragment)
    private val viewModelRef = WeakReference(sudGameViewModel)
    private val viewRef = WeakReference(view)

    override fun onGameLog(s: String?) {
        LogUtils.i("SudISudFSMMG", s)
    }

    override fun onPlayerStateChange(
        handle: ISudFSMStateHandle?,
        roomID: String?,
        userID: String?,
        state: String?
    ) {
        LogUtils.i("SudISudFSMMG", handle, roomID, userID, state)
        // The coroutine is launched only while the fragment is still referenced, and the
        // references are read again inside it because it may run later. If either one has been
        // cleared by then, the event is dropped.
        fragmentRef.get()?.lifecycleScope?.launch {
            val fragment = fragmentRef.get() ?: return@launch
            val viewModel = viewModelRef.get() ?: return@launch
            SudEnumAction.perform(userID, state, fragment, viewModel)
        }
    }

    override fun onGameStateChange(handle: ISudFSMStateHandle?, gameID: String?, state: String?) {
        fragmentRef.get()?.lifecycleScope?.launch {
            val fragment = fragmentRef.get() ?: return@launch
            val viewModel = viewModelRef.get() ?: return@launch
            SudEnumAction.perform(gameID, state, fragment, viewModel)
        }
        LogUtils.i("SudISudFSMMG", gameID, state)
    }

    override fun onGetGameCfg(handle: ISudFSMStateHandle?, gameID: String?) {
        // If the handle is null, the serialized config is built and logged but never reported.
        val result: ResultWrapper<GameCfg> = ResultWrapper.Config()
        val json = Gson().toJson(result.data)
        handle?.success(json)
        LogUtils.i("SudISudFSMMG", handle, gameID)
        LogUtils.i("SudISudFSMMG", json)
    }

    override fun onGetGameViewInfo(handle: ISudFSMStateHandle?, gameID: String?) {
        val screenWidth = ScreenUtils.getScreenWidth()
        val viewHeight = viewRef.get()?.height
        // If the view has been collected, its height counts as 0. The wider-than-tall branch then
        // gives width 0 and height 0.
        val mViewHeight = viewHeight ?: 0
        // The scale is chosen by game mode. A missing or unlisted mode uses 1.0.
        val scale = when (viewModelRef.get()?.gameInfo?.value?.gameChannelConfVO?.gameMode?:"") {
            "LUDOSUD" -> 1.0f
            "CARROMSUD" -> 0.782f
            "JACKAROOSUD" -> 0.83f
            "MONSTERSSUD" -> 0.9f
            else -> 1.0f
        }
        var width: Int = (screenWidth / scale).toInt()
        var height: Int
        // Example with screenWidth 1080 and scale 0.9, giving width 1200. With view height 1000,
        // this branch gives width 900, height 1000 and marginH 90. With view height 2000, the else
        // branch gives height 1200, width 1080 and marginV 400.
        if (width > mViewHeight) {
            width = (mViewHeight * scale).toInt()
            height = mViewHeight
        } else {
            height = width
            width = screenWidth
        }
        val marginV = (mViewHeight - height) / 2
        val marginH = (screenWidth - width) / 2
        // This passes the raw nullable view height and the screen width, not the fitted size
        // computed above.
        val cf = ViewSize(viewHeight, screenWidth)
        val insets = Insets(marginH, marginV, marginV, marginH)
        val result: ResultWrapper<GameViewInfo> = ResultWrapper.WithArgs(insets, cf)
        val json = Gson().toJson(result.data)
        handle?.success(json)
        LogUtils.i("SudISudFSMMG", handle, gameID)
        LogUtils.i("SudISudFSMMG", json, width, height)
    }

    override fun onExpireCode(handle: ISudFSMStateHandle?, gameId: String?) {
        LogUtils.i("SudISudFSMMG", handle, gameId)
        viewModelRef.get()?.onExpireCode()
    }

    override fun onGameDestroyed() {
        LogUtils.i("SudISudFSMMG", "onGameDestroyed")
    }

    override fun onGameStarted() {
        fragmentRef.get()?.lifecycleScope?.launch {
            val fragment = fragmentRef.get() ?: return@launch
            val viewModel = viewModelRef.get() ?: return@launch
            // sync_mic runs on every start. auto_up_mic runs once, because its flag is cleared
            // first.
            SudEnumAction.perform("sync_mic", "11", fragment, viewModel)
            if (viewModel.autoUpMic) {
                viewModel.autoUpMic = false
                SudEnumAction.perform("auto_up_mic", "11", fragment, viewModel)
            }
        }
        // This flag is set right away, outside the coroutine, even when the fragment is gone.
        viewModelRef.get()?.gameStarted = true
        LogUtils.i("SudISudFSMMG", "onGameStarted")
    }

    override fun onGameLoadingProgress(progress: Int, total: Int, subProgress: Int) {
        LogUtils.i("SudISudFSMMG", progress, total, subProgress)
    }

}
