package com.model.room.ui.viewmodel

import com.model.room.bean.RoomUserPermission as MicStatus
import app.room.data.CharmStatusPush

class RoomMicConsumer : sazmhrwrmer.sazenipcmer_2<Any?> {
    val viewModel: RoomMicViewModel

    val kind: Int

    constructor(viewModel: RoomMicViewModel, kind: Int) {
        this.viewModel = viewModel
        this.kind = kind
    }

    override fun accept(value: Any?) {
        // Kind 0 uses postValue, so it may arrive on any thread. Other kinds use setValue and must
        // run on the main thread.
        when (kind){
            0 -> viewModel.micStateData.postValue(value as CharmStatusPush.Data?)
            else -> viewModel.micListData.value = value as HashMap<Int, MicStatus?>?
        }
    }
}
