/*
 * Holds a price as currency code, amount text and symbol, mapped by Gson and compared field by
 * field.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppPriceBean(@SerializedName(value = "currency") var currency: String? = null,
                   @SerializedName(value = "money") val money: String?,
                   @SerializedName(value = "symbol") val symbol: String? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppPriceBean) return false

        // currency is the only mutable field and takes part in equality and the hash, so changing
        // it alters both.
        if (currency != other.currency) return false
        // money is compared as text, so "9.9" and "9.90" count as different prices here.
        if (money != other.money) return false
        if (symbol != other.symbol) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency?.hashCode() ?: 0
        result = 31 * result + (money?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppPriceBean(currency=$currency, money=$money, symbol=$symbol)"
    }
}
