/*
 * Marks every non-null item in the fragment's adapter as not in use when invoked.
 */
package com.model.me.ui.fragment.userBackpack

internal class ClearWearingStateCallback(
    private val fragment: UserBagMicWaveFragment
) : () -> Unit {

    override fun invoke() {
        fragment.adapter.items.forEach {
            it?.setInUse("NO")
        }
    }
}
