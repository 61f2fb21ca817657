/*
 * Marks the item whose id matches selectedBean as in use ("YES") and the other items as "NO".
 */
package com.model.me.ui.fragment.userBackpack

internal class SyncSelectionAction(
    private val fragment: UserBagCarFragment
) : () -> Unit {
    override fun invoke() {
        for (bean in fragment.adapter.items) {
            val beanId = bean?.id
            val selectedId = fragment.selectedBean?.id
            if (beanId == selectedId) {
                bean?.inUse = "YES"
                fragment.selectedBean?.inUse = "YES"
                // Refreshes the bottom bar so the wear button becomes disabled for the item now in
                // use.
                fragment.updateButtons()
            } else {
                bean?.inUse = "NO"
            }
        }
    }
}
