/*
 * Ignores each received API response and asks the engine to refresh user relations.
 */
package com.model.chat.ui.viewmodel

import cymerio.ApiResponse

class RefreshConsumer(private val engine: ChatEngine) : io.reactivex.functions.Consumer<ApiResponse<*>> {

    override fun accept(t: ApiResponse<*>) {
        engine.refreshUserRelation()
    }
}
