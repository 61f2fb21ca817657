/*
 * Clear-all dialog buttons: mode 0 only dismisses, while any other mode calls onConfirm before
 * dismissing.
 */
package com.model.chat.ui.dialog

import android.view.View

class DialogClickListener(
	private val owner: ClearAllChatDialog,
	private val mode: Int
) : View.OnClickListener
{
	override fun onClick(v: View?) {
		when(mode) {
			0 -> {
				owner.dismiss()
			}
			else -> {
				owner.onConfirm()
				owner.dismiss()
			}
		}
	}
}
