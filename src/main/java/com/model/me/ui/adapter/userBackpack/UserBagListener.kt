/*
 * Callbacks for tapping or wearing a backpack item, and for dismissing.
 */
package com.model.me.ui.adapter.userBackpack

import com.base.network.bean.MallBean

interface UserBagListener {
    fun onItemClick(bag: MallBean)

    fun onWear(bag: MallBean)

    fun onDismiss()
}
