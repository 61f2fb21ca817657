/*
 * Caps the text of an EditText and keeps a character counter in the owning dialog up to date, with
 * the cap and the counter view chosen by type. Types 0 and 1 cap at 200 characters and any other
 * type at 30. Each branch casts dialog to one specific dialog class, so the type must match the
 * dialog passed in or afterTextChanged throws ClassCastException.
 */
package com.model.room.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.base.common.base.dialog.BaseDialogFragment

class LengthLimitWatcher(
    private val editText: EditText,
    private val dialog: BaseDialogFragment<*>,
    private val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (type) {
            0 -> {
            }

            1 -> {
            }

            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
            }

            1 -> {
            }

            else -> {
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        when (type) {
            0 -> {
                // Calling setText here fires this watcher again. That nested pass sees exactly 200
                // characters, so it only refreshes the counter. Example: pasting 250 characters
                // keeps the first 200 and puts the cursor at the end.
                if (editText.text.toString().length > 200) {
                    val newText = editText.text.toString().substring(0, 200)
                    editText.setText(newText)
                    editText.setSelection(200)
                }
                (dialog as RoomNoticeEditDialog).binding.hint.text = editText.text.length.toString()
                (dialog).binding.confirm.isEnabled = editText.text.toString() != dialog.originalText
            }
            1 -> {
                // Checks the Editable passed in rather than editText.text. Both hold the same
                // content here.
                if (editable.length > 200) {
                    val newText = editable.toString().substring(0, 200)
                    editText.setText(newText)
                    editText.setSelection(200)
                }
                (dialog as RoomNoticeSetDialog).binding.counterText.text = editText.text.length.toString()
            }
            else -> {
                // Titles are capped at 30. A 45-character paste keeps characters 0 to 29, and the
                // counter then reads 30.
                if(editable.length > 30){
                    val newText = editable.toString().substring(0, 30)
                    editText.setText(newText)
                    editText.setSelection(30)
                }
                (dialog as RoomTitleSetDialog).binding.tvCount.text = editText.text.length.toString()
            }
        }
    }

}
