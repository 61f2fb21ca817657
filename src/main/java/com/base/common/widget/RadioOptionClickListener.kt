/*
 * Handles a tap on one radio option inside a popup: it checks that option, has RankPeriodSelector
 * refresh its text, then closes the popup.
 */
package com.base.common.widget

import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * 每一个选项独立点击
 */
class RadioOptionClickListener(
    private val group: RadioGroup,
    private val option: RadioButton,
    private val window: PopupWindow,
    private val selector: RankPeriodSelector
) : View.OnClickListener {
    override fun onClick(v: View?) {
        group.check(option.id)
        // Runs after the check so the selector reads the new selection from the group.
        RankPeriodSelector.updateText(selector, group)
        window.dismiss()
    }

}
