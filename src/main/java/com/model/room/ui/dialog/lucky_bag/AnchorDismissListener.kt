/*
 * Clears the anchor text view's selected state and drops the fragment's popupWindow reference when
 * the popup closes, so a later popup starts fresh.
 */
package com.model.room.ui.dialog.lucky_bag

import android.widget.PopupWindow
import android.widget.TextView

/**
 * popupWindow的关闭事件的回调，用于恢复状态
 *
 * @param anchorView 弹窗关闭后取消选中状态的view
 */
class AnchorDismissListener(
    val anchorView: TextView,
    val fragment: SendLuckyBagGiftFragment
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        anchorView.isSelected = false
        fragment.popupWindow = null
    }
}
