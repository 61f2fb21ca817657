/*
 * A bottom-anchored, cancelable dialog fragment that shows the string-select layout.
 * BaseDialogFragment reads these overrides for its position, its cancel behaviour, how it
 * dismisses and its view binding.
 */
package com.base.common.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.cheers.samer.databinding.DialogStringSelectBinding

class StringSelectDialog : BaseDialogFragment<ViewBinding>() {

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun dismissDialog() {
        // Dismissing with state loss allowed avoids an exception if the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

    override fun isDialogCancelable(): Boolean? {

        return true
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, group: ViewGroup?): ViewBinding {

        // Inflated without the parent group, so the root's layout params come from the dialog
        // window.
        return DialogStringSelectBinding.inflate(layoutInflater)
    }

    private companion object {

        val initialValue = 0
    }
}
