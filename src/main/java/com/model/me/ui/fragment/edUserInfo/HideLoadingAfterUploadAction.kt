/*
 * Hides the album fragment's loading indicator once a save finishes.
 */
package com.model.me.ui.fragment.edUserInfo

internal class HideLoadingAfterUploadAction(private val fragment: EditUserInfoAlbumFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.showLoading(false)
    }
}
