/*
 * Wraps showLoading(false) as a () -> Unit, so hiding the fragment's loading indicator can be
 * passed wherever a callback is expected.
 */
package com.model.me.ui.fragment.useIdCard

class UseIdCardHideLoadingAction(private val fragment: UseIdCardFragment) : () -> Unit {

    override fun invoke() {
        fragment.showLoading(false)
    }

}
