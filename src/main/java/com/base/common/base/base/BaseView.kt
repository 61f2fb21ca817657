package com.base.common.base.base

/**
 * A screen that can show or hide its loading dialog.
 */
interface BaseView {
    fun showLoading(show: Boolean)
}
