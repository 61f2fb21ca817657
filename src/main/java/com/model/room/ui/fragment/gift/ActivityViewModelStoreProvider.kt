/*
 * Returns the host activity's view model store on each call, so view models are shared across the
 * activity.
 */
package com.model.room.ui.fragment.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
