/*
 * Dispatches taps from several fragment buttons to the fragment's viewModel, choosing the action
 * by the type code given at construction.
 */
package com.model.activity.ui

import android.view.View
import com.model.activity.data.ActivitySection

class ActivityCenterClickListener3(
    private val fragment: ActivityCenterFragment,
    private val type: Int
) : View.OnClickListener {

    // type에 따라 어떤 버튼의 동작인지 구분한다.
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.viewModel.selectedSection.sacooselmer("DISCOVER")
            1 -> fragment.viewModel.selectedSection.sacooselmer("JOINED")
            2 -> {
                val model = fragment.viewModel
                val current = fragment.viewModel.section
                // Reads viewModel.section rather than selectedSection, and passes next.name, which
                // gives the same DISCOVER or JOINED strings used by types 0 and 1.
                val next = if (current == ActivitySection.DISCOVER) {
                    ActivitySection.JOINED
                } else {
                    ActivitySection.DISCOVER
                }
                model.selectedSection.sacooselmer(next.name)
            }
            3 -> fragment.viewModel.toggleRegistration()
            4 -> fragment.viewModel.toggleRegistration()
            else -> {
                // Any type outside 0 to 4 flips archive: a null or false value becomes true, and
                // true becomes false.
                val archive = fragment.viewModel.archive
                archive.sacooselmer(archive.value != true)
            }
        }
    }
}
