/*
 * Text view that shows the label of the checked RadioButton in a group, followed by a down-arrow,
 * and on click hands itself and the group to ItemClickListener. When it leaves the window, it
 * dismisses and drops any popup it holds.
 */
package com.base.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import com.base.common.ui.adapter.giftDialog.ActionClickListener as ItemClickListener

class RankPeriodSelector @JvmOverloads constructor( context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var popupWindow: PopupWindow? = null

    override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        popupWindow = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        fun updateText(selector: RankPeriodSelector, group: RadioGroup) {
            val idx = group.checkedRadioButtonId
            val tv = group.findViewById<RadioButton>(idx)
            // When nothing is checked the id is -1, findViewById returns null, and only the spaces
            // and arrow are shown.
            selector.text = "${tv?.text ?: ""}  ▾"
        }
    }

    fun attachGroup(group: RadioGroup) {
        updateText(this, group)
        isClickable = true
        isFocusable = true
        setOnClickListener(ItemClickListener(5, this, group))
    }
}
