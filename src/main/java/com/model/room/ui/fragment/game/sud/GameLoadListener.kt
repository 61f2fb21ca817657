/*
 * Starts a Sud game once the SDK reports that it has initialised. On success it builds the load
 * parameters from the room's game info and passes them to SudGIP.loadMG with a SudISudFSMMG bound
 * to the fragment, its view model and the game container. It stores the returned engine in the
 * view model and places the engine's game view into that container; on failure it only logs.
 */
package com.model.room.ui.fragment.game.sud

import android.view.View
import databinding.FragmentSudGameBinding as SudGameBinding
import com.base.network.bean.RoomBalootGameInfoBean
import com.blankj.utilcode.util.LogUtils
import tech.renlefen.gip.core.ISudListenerInitSDK
import tech.renlefen.gip.core.SudGIP
import tech.renlefen.gip.core.SudLoadMGParamModel

class GameLoadListener(
    private val fragment: SudGameFragment,
    private val gameInfo: RoomBalootGameInfoBean
): ISudListenerInitSDK {
    override fun onFailure(code: Int, msg: String?) {
        LogUtils.e(GameLoadListener::class.java.simpleName, "code:$code  msg:$msg")
    }

    override fun onSuccess() {

        // The SDK callback can arrive after the fragment has been detached, and the load needs a
        // live activity, so nothing is loaded in that case.
        if(!fragment.isAdded || fragment.activity == null){
            return
        }
        val model = SudLoadMGParamModel().apply {
            roomId = gameInfo.roomId

            userId = gameInfo.gameChannelConfVO?.userId
            activity = fragment.activity
            language = gameInfo.gameChannelConfVO?.language
            // With no channel config every field here is null, and mgId falls back to 0L.
            mgId = gameInfo.gameChannelConfVO?.mgId ?: 0L
            code = gameInfo.gameChannelConfVO?.code
        }
        val viewModel = fragment.getViewModel()
        val fstapp = SudGIP.loadMG(model, SudISudFSMMG(fragment, fragment.getViewModel(), fragment.binding.flSudContainer))

        // A null result from loadMG leaves the view model's existing engine untouched and adds no
        // view.
        if (fstapp != null) {
            viewModel.sudEngine = fstapp
            val view: View? = fragment.getViewModel().sudEngine?.gameView
            if (view != null) {
                fragment.binding.flSudContainer.addView(view)
            }
        }

    }


}
