/*
 * Page used for the UNKNOWN kind. It inflates a plain LinearLayout layout and, because dataClass
 * returns null, it never parses its arguments or binds data.
 */
package com.model.login.ui.dialog.task.fragment

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.ToggleLayoutBinding
import com.cheers.samer.R

class MainTaskUnknownBannerFragment : BaseMainTaskFragment<Any,ToggleLayoutBinding>() {
    override fun createBinding(inflater: LayoutInflater): ToggleLayoutBinding {
        val view = inflater.inflate(R.layout.fragment_main_task_unknown_banner, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return ToggleLayoutBinding(view as LinearLayout, 0)
    }

    override fun dataClass(): Class<Any>? = null // 明确无需解析数据
}
