/*
 * Pairs one payment channel with its price as a Gson-mapped, Serializable value whose equality and
 * hash depend on both parts, each compared through its own equals.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppChannelBean(@SerializedName(value = "channel") val channel: AppChannelXBean? = null,
                     @SerializedName(value = "price") val price: AppPriceBean? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppChannelBean) return false

        if (channel != other.channel) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        // A null part hashes to 0, so a bean with both parts null hashes to 0.
        var result = channel?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppChannelBean(channel=$channel, price=$price)"
    }
}
