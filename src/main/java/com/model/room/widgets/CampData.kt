/*
 * Pairs a nullable PK user with a fixed position and optional shown strings.
 */
package com.model.room.widgets

import com.base.network.bean.PKUserBean

data class CampData(
    var user: PKUserBean?,
    val position: Int,
    var showUserId: String? = null,
    var showValue: String? = null
)
