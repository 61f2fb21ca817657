/*
 * Holds the eight VIP icon mipmap resource ids in one array, exposed to Java callers as a plain
 * static field through @JvmField.
 */
package com.model.room.ui.adapter

import com.cheers.samer.R

object VipIconIds {
     @JvmField
     val ids = intArrayOf(
        R.mipmap.ic_mine_vip_c1,
        R.mipmap.ic_mine_vip_c2,
        R.mipmap.ic_mine_vip_c3,
        R.mipmap.ic_mine_vip_c4,
        R.mipmap.ic_mine_vip_c5,
        R.mipmap.ic_mine_vip_c6,
        R.mipmap.ic_mine_vip_c7,
        R.mipmap.ic_mine_vip_c8
    )
}
