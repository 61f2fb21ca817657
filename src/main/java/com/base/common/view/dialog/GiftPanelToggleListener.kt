package com.base.common.view.dialog

import android.view.View

import androidx.core.view.isVisible

import app.binding.MainBinding

class GiftPanelToggleListener(private val dialog: SRRoomGiftDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 opens the tab panel and overlay and selects the indicator. Any other type closes
        // them and deselects it.
        if (type == 0) {
            val binding = dialog.binding as MainBinding
            binding.itemBinding.itemIndicator.isSelected = true
            binding.overlayTop.isVisible = true
            binding.tabGroup.isVisible = true
            // Posted so DialogRunnable runs on a later message, after tabGroup has been made
            // visible.
            binding.tabGroup.post(DialogRunnable(dialog, 1))
        } else {
            val binding = dialog.binding as MainBinding
            binding.overlayTop.isVisible = false
            binding.tabGroup.isVisible = false
            binding.itemBinding.itemIndicator.isSelected = false
        }
    }
}
