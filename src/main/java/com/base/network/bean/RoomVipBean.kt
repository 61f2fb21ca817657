/*
 * Describes one VIP package as Gson reads it: price, duration, expiry, identification and
 * privilege lists. It implements Serializable, so the nested beans in its lists must be
 * serializable too for the object to be written out.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoomVipBean(
    @SerializedName("cover") val cover: String?,
    @SerializedName("day") val day: String?,
    @SerializedName("expireDate") var expireDate: String?,
    @SerializedName("hasVip") var hasVip: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("idnentificationList") val idnentificationList: List<UserIdentificationBean>?,
    @SerializedName("level") private val level: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("privilegeList") val privilegeList: List<UserVipPrivilegeBean>?,
    @SerializedName("spanUrl") private val spanUrl: String?,
    @SerializedName("permanent") private val permanent: String,
    @SerializedName("renewStatus") val renewStatus: Boolean,
    @SerializedName("originalPrice") val originalPrice: String? = null
) : Serializable {
    /**
     * Changes this instance in place; as hasVip is a constructor property, the data class's equals
     * and hashCode change with it.
     */
    fun markHasVip() {
        hasVip = "YES"
    }
}
