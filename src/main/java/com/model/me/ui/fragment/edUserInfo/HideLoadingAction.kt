package com.model.me.ui.fragment.edUserInfo

/**
 * Clears the fragment's loading indicator when invoked; holds a strong reference to the fragment.
 */
internal class HideLoadingAction(private val fragment: EditUserInfoAlbumFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading(false)
    }
}
