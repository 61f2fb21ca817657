package com.model.main.ui.fragment.homeGame

import com.base.common.base.base.RouterHelper

/**
 * No game room could be assigned: the user goes on to create a room, and this screen closes after
 * the create-room route starts, so Back from room creation skips it.
 */
class ActivityGameMatchFailureInitListener1(private val fragment: ActivityGameMatchFailureFragment) : () -> Unit {
    override fun invoke() {
        RouterHelper.navigate("/model_room/RoomCreateActivity")
        fragment.requireActivity().finish()
    }
}

/**
 * The room request ended, either way: the loading shown on the create-room tap goes.
 */
class ActivityGameMatchFailureInitListener2(private val fragment: ActivityGameMatchFailureFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading(false)
    }
}
