/*
 * Returns the host activity's default view model factory on each call, so fragment code can build
 * view models through the activity.
 */
package com.model.room.ui.fragment.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
