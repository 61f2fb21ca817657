/*
 * Runs one of four fixed actions on a view model, picked by an integer code, as an RxJava Action.
 * Each code expects one view model type: 0 moves a LaunchViewModel on, 1 and 2 end loading on a
 * rank list, and any other value resets a countdown to zero.
 */
package com.model.login.ui.viewmodel

import io.reactivex.functions.Action
import com.base.common.base.base.BaseViewModel
import com.model.main.ui.viewmodel.RankCharmListViewModel
import com.model.main.ui.viewmodel.RankRichListViewModel
import com.model.room.ui.viewmodel.voiceroomAc.RoomRocketActViewModel

class ActionRunnable(val target: BaseViewModel, val action: Int) : Action {
    override fun run() {
        when (action) {
            0 -> {
                // The cast throws ClassCastException when the target's type does not match its
                // code; after it, target is smart-cast for the next line.
                target as LaunchViewModel
                target.navigateNext()
            }

            1 -> {
                target as RankCharmListViewModel
                target.loading.value = false
            }

            2 -> {
                target as RankRichListViewModel
                target.loading.value = false
            }

            else -> {
                target as RoomRocketActViewModel
                target.countdown.postValue(0L)
            }
        }

    }
}
