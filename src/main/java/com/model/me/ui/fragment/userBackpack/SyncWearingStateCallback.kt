/*
 * Flags the adapter item whose id matches the fragment's selected bean as in use, and every other
 * item as not in use, then refreshes the bottom bar.
 */
package com.model.me.ui.fragment.userBackpack

internal class SyncWearingStateCallback(
    private val fragment: UserBagMicWaveFragment
) : () -> Unit {

    override fun invoke() {
        fragment.adapter.items.forEach {
            if (it?.getId() == fragment.selectedBean?.getId()) {
                it?.setInUse("YES")
                fragment.selectedBean?.setInUse("YES")
                fragment.refreshButtons()
            } else {
                it?.setInUse("NO")
            }
        }
    }
}
