/*
 * Supplies the host activity's default ViewModel factory for the no-user fragment; requireActivity
 * throws when the fragment is detached.
 */
package com.model.room.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RoomAnimNoUserFragmentActivityFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
