package com.model.me.ui.fragment.edUserInfo

/**
 * Hides loading once the view model reports a successful video update.
 */
class HideLoadingAction(private val fragment: EditUserInfoVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading(false)
    }
}
