package com.base.common.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Closes the dialogs an activity shows. */
object SnapDialogs {

    /** Dismisses each dialog fragment of [activity]; with a [tag], only those shown under it. */
    fun cancelAll(activity: FragmentActivity, tag: String?) {
        activity.supportFragmentManager.fragments
            .filter { it is DialogFragment && (tag == null || it.tag == tag) }
            .forEach { (it as DialogFragment).dismissAllowingStateLoss() }
    }
}
