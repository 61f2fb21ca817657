/*
 * Maps each string code from the JS-to-native bridge to an action that carries a handler class.
 * The companion fills a code-to-action lookup once, when the enum is initialized.
 */
package com.model.room.ui.fragment.game.baishun.jsinterface

import com.model.room.ui.fragment.game.baishun.jsinterface.js2native.UpDownSeatHandler
import jsbridge.GameOverHandler
import jsbridge.GameStartHandler
import jsbridge.Js2NativeHandler
import jsbridge.KickUserHandler
import jsbridge.SyncMicSeatInfoHandler
import jsbridge.UpMicFailHandler

enum class BaiShunJs2NativeAction(val handlerClass: Class<out Js2NativeHandler>, val code: String) {
    GAME_START(GameStartHandler::class.java, "13"),
    GAME_OVER(GameOverHandler::class.java, "14"),
    UP_DOWN_SEAT(UpDownSeatHandler::class.java, "15"),
    SYNC_MIC_SEAT_INFO(SyncMicSeatInfoHandler::class.java, "16"),
    KICK_USER(KickUserHandler::class.java, "17"),
    UP_MIC_FAIL(UpMicFailHandler::class.java, "18");

    companion object {

        /**
         * Keeps declaration order; an unknown code looks up as null.
         */
        val actionsByCode = linkedMapOf<String, BaiShunJs2NativeAction>()

        init {
            actionsByCode.clear()
            for (value in values()) {
                // A repeated code would keep only the later constant.
                actionsByCode[value.code] = value
            }
        }

    }


}
