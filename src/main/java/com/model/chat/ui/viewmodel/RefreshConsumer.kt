package com.model.chat.ui.viewmodel

import model.BaseResponse as ApiResponse

class RefreshConsumer(private val engine: ChatEngine) : sazmhrwrmer.sazenipcmer_2<ApiResponse<*>?> {

    /**
     * The response value is ignored; any call triggers a relation refresh.
     */
    override fun accept(t: ApiResponse<*>?) {
        engine.refreshUserRelation()
    }
}
