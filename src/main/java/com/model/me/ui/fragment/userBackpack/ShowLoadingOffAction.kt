/*
 * Callback that hides the fragment's loading indicator when invoked.
 */
package com.model.me.ui.fragment.userBackpack

internal class ShowLoadingOffAction(
    private val fragment: UserBagCarFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showLoading(false)
    }
}
