/*
 * Forwards each RxJava value to a RoomMicViewModel field, chosen by the kind fixed at
 * construction.
 */
package com.model.room.ui.viewmodel

import io.reactivex.functions.Consumer
import app.room.data.CharmStatusPush

class MicEventConsumer : Consumer<Any?> {
    val viewModel: RoomMicViewModel

    val kind: Int

    constructor(viewModel: RoomMicViewModel, kind: Int) {
        this.viewModel = viewModel
        this.kind = kind
    }

    override fun accept(value: Any?) {
        when (kind){
            0 -> viewModel.micStateData.postValue(value as CharmStatusPush.CharmStatusChangeBean?)
            else -> viewModel.micSoundLevels.value = value as HashMap<String, Float>?
        }
    }
}
