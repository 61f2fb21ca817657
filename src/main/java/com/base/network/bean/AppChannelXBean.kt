/*
 * Describes one payment channel as Gson maps it from JSON: store product and plan ids, display
 * texts, an icon, currency data and the list of pay types it offers. Fields marked private are
 * read only by the value methods below, so outside code sees just id, discountText, displayName,
 * channelName and icon. Equality, hashing and the text form cover all ten fields.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppChannelXBean(@SerializedName(value = "iapProductId") private val iapProductId: String?,
                      @SerializedName(value = "iapPlanId") private var iapPlanId: String? = null,
                      @SerializedName(value = "id") val id: String?,
                      @SerializedName(value = "currency") private var currency: String? = null,
                      @SerializedName(value = "discountText") val discountText: String? = null,
                      @SerializedName(value = "displayName") val displayName: String? = null,
                      @SerializedName(value = "channelName") val channelName: String? = null,
                      @SerializedName(value = "exchangeRate") private var exchangeRate: String?,
                      @SerializedName(value = "icon") val icon: String? = null,
                      @SerializedName(value = "payTypeVOList") private var payTypeVOList: ArrayList<AppPayTypeVOListBean>?) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppChannelXBean) return false

        // Fields are compared in declaration order, stopping at the first mismatch; payTypeVOList
        // uses ArrayList equality, so both lists must hold equal AppPayTypeVOListBean entries in
        // the same order.
        if (iapProductId != other.iapProductId) return false
        if (iapPlanId != other.iapPlanId) return false
        if (id != other.id) return false
        if (currency != other.currency) return false
        if (discountText != other.discountText) return false
        if (displayName != other.displayName) return false
        if (channelName != other.channelName) return false
        if (exchangeRate != other.exchangeRate) return false
        if (icon != other.icon) return false
        if (payTypeVOList != other.payTypeVOList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0; with only id set to a string of hash h, the result is h times 31 to
        // the seventh, wrapped to Int, since seven more fields follow it.
        var result = iapProductId?.hashCode() ?: 0
        result = 31 * result + (iapPlanId?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (discountText?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + (exchangeRate?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (payTypeVOList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppChannelXBean(iapProductId=$iapProductId, iapPlanId=$iapPlanId, id=$id, currency=$currency, discountText=$discountText, displayName=$displayName, channelName=$channelName, exchangeRate=$exchangeRate, icon=$icon, payTypeVOList=$payTypeVOList)"
    }
}
