/*
 * Routes serviceReady updates to the animation view model: a null binder clears it, and any other
 * binder is bound.
 */
package com.model.room.ui.fragment

import com.model.room.services.RoomModel
import com.model.room.ui.viewmodel.gift.RoomAnimViewModel

class RoomAnimFragmentAnimObserver(
    private val vm: RoomAnimViewModel,
) : (RoomModel.EltaDex?) -> Unit {

    override fun invoke(binder: RoomModel.EltaDex?) {
        if (binder == null) vm.clearBinder() else vm.bind(binder)
    }
}
