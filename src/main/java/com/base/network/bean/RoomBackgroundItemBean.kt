/*
 * Holds one room background as Gson parses it from JSON fields of the same names, and is
 * Serializable so it can be passed as a whole object. Raw text flags (status, inUse, resourceType)
 * are upper-cased and compared by read-only properties that turn them into booleans, so the letter
 * case of the values does not matter. Equality and hashing compare the stored fields in one fixed
 * order.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoomBackgroundItemBean(
    @SerializedName("id") val id: String? = null,

    @SerializedName("imageUrl") val imageUrl: String? = null,

    @SerializedName("inUse") private var inUse: String? = null,

    @SerializedName("name") val name: String? = null,

    @SerializedName("type") private val type: String? = null,

    @SerializedName("resourceType") private var resourceType: String? = null,

    @SerializedName("thumbnailUrl") private val thumbnailUrl: String,

    @SerializedName("status") private val status: String?,
    @SerializedName("expireDays") val expireDays: String?,
    @SerializedName("customized") val customized: Boolean?,
    @SerializedName("isCheckout") var isCheckout: Boolean?,
    @SerializedName("isDefault") val isDefault: Boolean? = null,
    @SerializedName("startTime") val startTime: String? = null
) : Serializable {
    /**
     * A null customized reads as false, the same as an explicit false.
     */
    val isCustom: Boolean get() = customized == true

    // The names the background grid reads: the thumbnail is the cover, a background with days
    // left is time-limited.
    val coverUrl get() = thumbnailUrl
    val url get() = imageUrl
    val checkout get() = isCheckout
    val approve get() = isApproved
    val validDays get() = expireDays
    /**
     * Null and "" both mean not time-limited, and any other text counts as limited, including "0".
     */
    val timeLimited get() = !expireDays.isNullOrEmpty()
    /**
     * Matches "reviewing" in any case, and a null status is neither reviewing nor approved.
     */
    val isReviewing: Boolean get() = status?.uppercase() == "REVIEWING"
    val isGifBackground: Boolean get() = resourceType?.uppercase() == "GIF"

    val isApproved: Boolean
        get() = status?.uppercase() == "APPROVED"
    /**
     * Only "YES", in any case, marks the background as in use; null or any other text reads as not
     * in use.
     */
    val isInUse: Boolean
        get() = inUse?.uppercase() == "YES"

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier, and each null
     * adds 0. Both methods leave out isDefault and startTime, so two items that differ only there
     * are equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (inUse?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (expireDays?.hashCode() ?: 0)
        result = 31 * result + (customized?.hashCode() ?: 0)
        result = 31 * result + (isCheckout?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomBackgroundItemBean) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (inUse != other.inUse) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (resourceType != other.resourceType) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (status != other.status) return false
        if (expireDays != other.expireDays) return false
        if (customized != other.customized) return false
        if (isCheckout != other.isCheckout) return false

        return true
    }

    /**
     * Prints the same eleven fields that equals compares.
     */
    override fun toString(): String {
        return "RoomBackgroundItemBean(id=$id, imageUrl=$imageUrl, inUse=$inUse, name=$name, type=$type, resourceType=$resourceType, thumbnailUrl=$thumbnailUrl, status=$status, expireDays=$expireDays, customized=$customized, isCheckout=$isCheckout)"
    }


}
