/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.fragment.app.Fragment

internal class RoomFunctionDialogActivityViewModelStore(private val fragment: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().viewModelStore!!
    }
}
