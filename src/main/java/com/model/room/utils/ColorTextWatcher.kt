/*
 * Recolors a TextView from its current content on each edit, so the empty and non-empty colors
 * track what the user types.
 */
package com.model.room.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Sets the text color depending on whether the text is empty.
 */
class ColorTextWatcher(
    private val textView: TextView,
    private val emptyColor: Int,
    private val nonEmptyColor: Int
) : TextWatcher {
    /**
     * Only switches back to the empty color here; the non-empty color is applied in onTextChanged.
     */
    override fun afterTextChanged(s: Editable?) = if (s.isNullOrEmpty()) textView.setTextColor(emptyColor) else Unit

    override fun onTextChanged(
        returnInput: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = textView.setTextColor(
        if (returnInput.isNullOrEmpty()) emptyColor else {
            nonEmptyColor
        }
    )

    override fun beforeTextChanged(
        returnInput: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit
}
