/*
 * Pairs each task page kind with the Fragment class that displays it and the type string that
 * identifies it.
 */
package com.model.login.ui.dialog.task.bean

import androidx.fragment.app.Fragment
import com.model.login.ui.dialog.task.fragment.MainTaskPosterBannerFragment
import com.model.login.ui.dialog.task.fragment.MainTaskSignDialogFragment
import com.model.login.ui.dialog.task.fragment.MainTaskUnknownBannerFragment

enum class MainZensaVanType(val fragmentClass: Class<out Fragment>, val type: String) {
    /**
     * The type "POSTER" differs from the constant name BANNER, so lookups must match on type
     * rather than name.
     */
    BANNER(MainTaskPosterBannerFragment::class.java, "POSTER"),
    SIGN_TASK(MainTaskSignDialogFragment::class.java, "SIGN_TASK"),
    UNKNOWN(MainTaskUnknownBannerFragment::class.java, "UNKNOWN");

    companion object

}
