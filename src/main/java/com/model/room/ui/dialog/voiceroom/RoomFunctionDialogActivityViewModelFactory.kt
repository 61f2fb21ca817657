/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws when
 * the fragment is not attached.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.fragment.app.Fragment

internal class RoomFunctionDialogActivityViewModelFactory(private val fragment: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory!!
    }
}
