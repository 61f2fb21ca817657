/*
 * Routes a game event to its handler: each enum constant pairs an event key with a BaseSudAction
 * subclass, and perform looks the key up, builds a fresh instance by reflection, hands it weak
 * references to the fragment and view model, then runs it on the raw data. All failures from
 * lookup, construction or the action itself are swallowed here.
 */
package com.model.room.ui.fragment.game.sud.sudAction

import com.model.room.ui.fragment.game.sud.SudGameFragment
import com.model.room.ui.viewmodel.game.sud.SudGameViewModel
import java.lang.ref.WeakReference
import sudbase.BaseSudAction
import telvavia.SudGameInfoBinder
import sudbase.SudGamePlayerReadyAction
import sudbase.SudGameSyncMicAction

/**
 * JSON key -> Action sınıfı enum. actionClass + dispatch.
 */
enum class SudEnumAction(
        val actionClass: Class<out BaseSudAction>,
        val key: String
) {
    SUD_PLAYER_SYNC_MIC(SudGameSyncMicAction::class.java, "sync_mic"),
    SUD_PLAYER_AUTO_UP_MIC(SudGameAutoUpMicAction::class.java, "auto_up_mic"),
    SUD_PLAYER_READY(SudGamePlayerReadyAction::class.java, "mg_common_player_ready"),
    SUD_PLAYER_CAPTAIN(SudGameInfoBinder::class.java, "mg_common_player_captain"),
    SUD_PLAYER_CHANGE_SEAT(SudGamePlayerChangeSeatAction::class.java, "mg_common_player_change_seat"),
    SUD_PLAYER_CLICK_JOIN(SudGamePlayerClickJoinAction::class.java, "mg_common_self_click_join_btn"),

    SUD_PLAYER_CLICK_CANCEL_JOIN(
            SudGamePlayerClickCancelJoinAction::class.java,
            "mg_common_self_click_cancel_join_btn"
    ),
    ;

    companion object {
        /**
         * Built once from all constants; every shown key is distinct, so no constant shadows
         * another.
         */
        private val actionsByKey =
                values().associateBy { it.key }

        /**
         * Key'e göre action sınıfını bulup instantiate eder, fragment+model ile execute eder.
         */
        fun perform(key: String?, data: String?, fragment: SudGameFragment, model: SudGameViewModel) {
            // Blank or null data is dropped before any lookup, so handlers never see empty
            // payloads.
            if (data.isNullOrBlank()) return
            try {
                // A null or unknown key returns silently; unknown events are ignored rather than
                // reported.
                val entry = key?.let { actionsByKey[it] } ?: return
                // getConstructor requires a public no-argument constructor; a class without one
                // throws here and lands in the catch. Both references are set before action runs,
                // so handlers can rely on them, though either may be cleared later.
                entry.actionClass.getConstructor().newInstance().apply {
                    fragmentRef = WeakReference(fragment)
                    viewModelRef = WeakReference(model)
                }.action(data)
            } catch (e: Exception) {
                // Also catches exceptions thrown inside action, such as a failed requireActivity
                // or cast in a handler.
                e.printStackTrace()
            }
        }
    }
}
