/*
 * One rank position: a fixed index, its user, and the user id and value last shown.
 */
package com.model.room.widgets

import com.base.network.bean.PKUserBean

class PkSlot(
    var user: PKUserBean?,
    val index: Int,
    var uid: String? = null,
    var showValue: String? = null
)
