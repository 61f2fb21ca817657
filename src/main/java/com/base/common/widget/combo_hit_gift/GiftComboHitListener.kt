/*
 * Callbacks for each combo tap, with its gift id, and for the combo ending.
 */
package com.base.common.widget.combo_hit_gift

interface GiftComboHitListener {
    fun onComboEnd()
    fun onComboClick(giftId: String)
}
