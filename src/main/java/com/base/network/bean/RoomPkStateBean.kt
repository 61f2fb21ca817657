/*
 * Gson-mapped PK state with its end timestamp, which arrives as a nullable String rather than a
 * number.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoomPkStateBean(
        @SerializedName("pkState")
        var pkState: String?,
        @SerializedName("pkEndTimestamp")
        var pkEndTimestamp: String?
) : Serializable
