/*
 * Handles the search screen's buttons: action 0 closes the activity, and any other value clears
 * the search field and puts focus back on it.
 */
package com.model.room.ui.activity

import android.view.View

class SearchClickListener(private val activity: SearchActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.binding.edtSearch.text.clear()
                activity.binding.edtSearch.requestFocus()
            }
        }
    }
}
