/*
 * Callback that ignores its argument and shows the clear-success toast for voice room charm.
 */
package com.model.room.ui.dialog.voiceroom

import com.base.network.utils.ToastUtils
import com.cheers.samer.R

internal object ClearVoiceRoomCharmAction : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        ToastUtils.show(R.string.voiceroom_text_clear_success)
    }
}
