package com.model.me.ui.fragment.edUserInfo

import com.base.common.base.base.BaseView

/**
 * Clears the fragment's loading indicator when invoked (the album's and the video list's alike);
 * holds a strong reference to the fragment.
 */
internal class HideLoadingAction(private val fragment: BaseView) : () -> Unit {
    override fun invoke() {
        fragment.showLoading(false)
    }
}
