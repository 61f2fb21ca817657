/*
 * Handles match screen clicks by type: 0 shows loading and asks the view model to assign a game
 * room, 1 finishes the host activity, and any other value finishes it from a progress fragment. A
 * fragment of the wrong class makes onClick throw ClassCastException.
 */
package com.model.main.ui.fragment.homeGame

import android.view.View
import com.base.common.base.base.BaseFragment

class FragmentClickListener(private val fragment: BaseFragment<*>, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (fragment as ActivityGameMatchFailureFragment).apply {
                    showLoading(true)
                    viewModel.assignGameRoom(ActivityGameMatchFailureInitListener1(this), ActivityGameMatchFailureInitListener2(this))
                }
            }

            1 -> {
                (fragment as ActivityGameMatchFailureFragment).requireActivity().finish()
            }

            else -> {
                (fragment as ActivityGameMatchProgressFragment).apply {
                    requireActivity().finish()
                }
            }
        }
    }
}
