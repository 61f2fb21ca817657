/*
 * Maps the checked gift-count radio button to its count and writes that count into the gift
 * dialog's view model, where the rest of the dialog reads it.
 */
package com.base.common.view.dialog

import android.widget.RadioGroup

import com.cheers.samer.R

class GiftNumberCheckedListener(private val dialog: SRRoomGiftDialog) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val num = when (checkedId) {
            R.id.radioDialogGiftNum1 -> 1
            R.id.radioDialogGiftNum10 -> 10
            R.id.radioDialogGiftNum77 -> 77
            R.id.radioDialogGiftNum99 -> 99
            R.id.radioDialogGiftNum188 -> 188
            R.id.radioDialogGiftNum777 -> 777
            R.id.radioDialogGiftNum1314 -> 1314
            else -> 0
        }
        // An id that matches none of the seven buttons, such as the -1 a cleared RadioGroup
        // reports, stores 0.
        dialog.viewModel.giftCount.value = num
    }
}
