package com.model.room.ui.fragment.game.sud

import android.view.LayoutInflater
import com.base.common.base.base.BaseFragment
import com.base.network.bean.RoomBalootGameInfoBean
import com.base.network.bean.UserInfoBean
import com.blankj.utilcode.util.LogUtils
import com.model.room.ui.viewmodel.game.sud.SudGameViewModel
import databinding.FragmentSudGameBinding
import sudgame.SudGameRegistry
import tech.renlefen.gip.core.SudInitSDKParamModel
import tech.renlefen.mgp.core.SudMGP

class SudGameFragment : BaseFragment<FragmentSudGameBinding>() {

    /**
     * The view model is scoped to this fragment, and its binder comes from the hosting
     * RoomActivity's room service.
     */
    private val viewModel: SudGameViewModel by SudGameViewModelLazy(this)
    var selectedMicIndex: Int? = -1

    fun getViewModel(): SudGameViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater): FragmentSudGameBinding =
        FragmentSudGameBinding.inflate(inflater)

    override fun initView() {
        // 检查是否有游戏需要恢复
        val savedGames = SudGameRegistry.getGames()
        // The flag is only ever set to true here. With no saved games it keeps its current value.
        if (savedGames.isNotEmpty()) {
            // 设置需要恢复标志
            viewModel.needsRestore = true
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        // 观察游戏信息
        viewModel.gameInfo.observe(this) { gameInfo ->
            if (gameInfo != null) {
                initSudGame(gameInfo)
            }
        }

        // 观察游戏玩耍状态
        viewModel.gamePlayStatus.observe(this) { status ->
            val isPlayGame = status.isOpen()
            if (isPlayGame && viewModel.hasGamePlayed) {
            }
        }

        viewModel.micList.observe(this) { micInfoList ->
            // 只有明确为 false 时才跳过
            val isReady = viewModel.readyStateData.value ?: true
            if (!isReady) {
                return@observe
            }
            val oldMicInfo = viewModel.currentMic.value
            // This is the first seat held by the current user. It is null when the list is null or
            // the user holds no seat.
            val micInfo = micInfoList?.firstOrNull {
                it.user?.id == UserInfoBean.userBean?.id
            }
            viewModel.currentMic.value = micInfo
            // A down-mic is sent only when the old seat had sudFlag "YES" and the new one does
            // not. For example, old YES to new null sends down-mic; old null to new YES may send
            // up-mic.
            if (micInfo?.gameMic == "YES" || oldMicInfo?.gameMic != "YES") {
                if (micInfo?.gameMic == "YES" && micInfo.micSeatPosition != oldMicInfo?.micSeatPosition) {
                    // 同一时间，只发一个上麦
                    if (selectedMicIndex != micInfo.micSeatPosition){
                         selectedMicIndex = micInfo.micSeatPosition
                         viewModel.notifyUpMic(selectedMicIndex ?: return@observe)
                    }
                }
                return@observe
            }
            // Resetting to -1 lets the next up-mic be sent even if it is for the same seat as
            // before.
            selectedMicIndex = -1
            // Without a known old seat position, no down-mic is sent.
            viewModel.notifyDownMicSet(oldMicInfo?.micSeatPosition ?: return@observe)
        }
    }

    private fun initSudGame(gameInfo: RoomBalootGameInfoBean) {
        val sudProperties = SudInitSDKParamModel().apply {
            userId = gameInfo.gameChannelConfVO?.userId
            appId = gameInfo.gameChannelConfVO?.appId
            appKey = gameInfo.gameChannelConfVO?.appKey
            context = requireContext()
            isTestEnv = false
        }
        SudMGP.getCfg().setShowLoadingGameBg(false)
        // The game is loaded only after SDK init succeeds.
        SudMGP.initSDK(sudProperties, GameLoadListener(this, gameInfo))
    }

    /**
     * This only detaches the game view. The engine survives so the view can be attached again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 移除游戏视图，但保持状态
        try {
            val engine = viewModel.sudEngine
            if (engine != null) {
                val gameView = engine.gameView
                if (gameView != null) {
                    binding.flSudContainer.removeView(gameView)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("SudGameFragment", "Error removing game view", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 彻底清理游戏资源
        try {
            val engine = viewModel.sudEngine
            if (engine != null) {
                val gameView = engine.gameView
                if (gameView != null) {
                    binding.flSudContainer.removeView(gameView)
                }
            }
            val model = viewModel
            try {
                // The engine is cleared in finally, so a failing destroyMG still leaves sudEngine
                // null.
                model.sudEngine?.destroyMG()
            } catch (e: Exception) {
                LogUtils.e("SudGameViewModel", "Error destroying SUD game", e)
            } finally {
                model.sudEngine = null
            }
        } catch (e: Exception) {
            LogUtils.e("SudGameFragment", "Error during cleanup", e)
        }
    }
}
