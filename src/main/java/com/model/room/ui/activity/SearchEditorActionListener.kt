/*
 * Runs a search when the keyboard's search action fires: the field's text becomes the activity's
 * keyword, room and user searches start with it, the current tab is shown and the keyboard is
 * hidden.
 */
package com.model.room.ui.activity

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(private val activity: SearchActivity) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                activity.keyword = activity.binding.edtSearch.text.toString()
                activity.viewModel.searchRoom(activity.keyword)
                activity.viewModel.searchUser(activity.keyword)
                activity.showTab(activity.currentTab)
                val editText = activity.binding.edtSearch
                val inputMethodManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                // Returning true consumes the search action; other actions return false and fall
                // through to the default handling.
                return true
            } else -> {
                return false
            }
        }
    }
}
