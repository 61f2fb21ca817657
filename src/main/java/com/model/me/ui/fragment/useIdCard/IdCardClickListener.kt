/*
 * Handles clicks for two ID card screens by clickType: 0 resets GiveIdCardFragment by clearing
 * viewModel.user and the text input, and any other value sets useSuccess to true on
 * UseIdCardSuccessFragment.
 */
package com.model.me.ui.fragment.useIdCard

import android.view.View
import com.base.common.base.base.BaseFragment
import databinding.GiveIdCardBinding as SearchBarBinding
/**
 * clickType must match the fragment's class, since each branch casts fragment to the screen it
 * expects.
 */
class IdCardClickListener(val fragment: BaseFragment<*>, val clickType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            // Reset the give form and focus the input again
            0 -> {
                (fragment as GiveIdCardFragment).run {
                    viewModel.user.value = null
                    (binding as SearchBarBinding).edGiveIdCard.text.clear()
                    (binding as SearchBarBinding).edGiveIdCard.requestFocus()
                }
            }

            else -> {
                (fragment as UseIdCardSuccessFragment).run {
                    useIdCardViewModel.useSuccess.value = true
                }
            }
        }
    }
}
