/*
 * One price option of a shop item, filled by Gson from the named JSON keys; isCheckout and
 * isDiscount stay mutable.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MallPriceBean(
    @SerializedName("day")
    val day: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("isCheckout")
    var isCheckout: Boolean?,
    @SerializedName("isDiscount")
    var isDiscount: Boolean? = false
) : Serializable {
    /**
     * Returns day unchanged under another name.
     */
    val days get() = day
}
