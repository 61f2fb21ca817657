/*
 * When invoked, turns off the fragment's loading indicator; the fragment passes it as the
 * completion callback.
 */
package com.model.me.ui.fragment.userBackpack

internal class HideLoadingCallback(
    private val fragment: UserBagMicWaveFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showLoading(false)
    }
}
