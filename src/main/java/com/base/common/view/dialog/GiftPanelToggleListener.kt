package com.base.common.view.dialog

import android.view.View

import androidx.core.view.isVisible

class GiftPanelToggleListener(private val dialog: SRRoomGiftDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 opens the tab panel and overlay and selects the indicator. Any other type closes
        // them and deselects it.
        if (type == 0) {
            val binding = dialog.mBinding
            binding.ilSendButton.tvDialogGiftCount.isSelected = true
            binding.clDialogGiftNumBg.isVisible = true
            binding.selectGiftNumberView.isVisible = true
            // Posted so DialogRunnable runs on a later message, after the number group has been made
            // visible.
            binding.selectGiftNumberView.post(DialogRunnable(dialog, 1))
        } else {
            val binding = dialog.mBinding
            binding.clDialogGiftNumBg.isVisible = false
            binding.selectGiftNumberView.isVisible = false
            binding.ilSendButton.tvDialogGiftCount.isSelected = false
        }
    }
}

/** The name the gift dialog sets this listener under. */
typealias GiftNumberPanelClickListener = GiftPanelToggleListener
