/*
 * Handles an up or down mic request from the JS bridge. The JSON is parsed into UpDownMicParam,
 * then the activity-scoped mic view model is asked to take a seat, or the RTC service is told to
 * leave the mic.
 */
package com.model.room.ui.fragment.game.baishun.jsinterface.js2native

import com.blankj.utilcode.util.GsonUtils
import com.model.room.services.RoomRtcModel
import jsaction.BaseJsAction
import jsparam.UpDownMicParam

class UpDownMicAction : BaseJsAction() {
    override fun handle(jsonParam: String?) {
        // Null, blank or unparsable JSON ends the call without doing anything.
        val param =
            (if (jsonParam.isNullOrBlank()) null else try {
                GsonUtils.fromJson(
                    jsonParam,
                    UpDownMicParam::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            })
                ?: return
        val fragment = fragmentRef?.get() ?: return
        val viewModel by RoomMicViewModelLazy(fragment)
        if (param.isUpMic()) {
            // An up-mic request without a seat number is dropped.
            val micInfo = param.seatNumber() ?: return
            viewModel.onClickMicSeat(micInfo, fragment)
        } else {
            viewModel.binder?.getService(RoomRtcModel::class.java)?.downMic()
        }
    }
}
