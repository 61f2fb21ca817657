/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * is not attached to an activity.
 */
package com.model.room.ui.dialog.giftDialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
