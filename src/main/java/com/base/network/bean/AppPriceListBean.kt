/*
 * Describes one purchasable price plan as Gson maps it from JSON, with gold amounts, a store
 * product id, a display price and a nested list of payment channels, each holding a channel and
 * its price. Equality walks that whole tree: the channel list is compared element by element
 * through AppChannelBean, which compares AppChannelXBean and AppPriceBean, down to each
 * AppPayTypeVOListBean. isCheckout and money are the mutable fields, and both take part in
 * equality and hashing.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppPriceListBean(
        @SerializedName(value = "id") val id: String?,
        @SerializedName(value = "durationDay") private val durationDay: Int,
        @SerializedName(value = "name") private val name: String?,
        @SerializedName(value = "payChannel") private val payChannel: String?,
        @SerializedName(value = "gold") val gold: Int = 0,
        @SerializedName(value = "bonus") val bonus: Int = 0,
        @SerializedName(value = "firstGoldBonus") val firstGoldBonus: Int = 0,
        @SerializedName(value = "recommended") private val recommended: Int = 0,
        @SerializedName(value = "iapProductId") val iapProductId: String?,
        @SerializedName(value = "iapPlanId") private var iapPlanId: String? = null,
        @SerializedName(value = "discountText") private var discountText: String? = null,
        @SerializedName(value = "channelList") val channelList: ArrayList<AppChannelBean>?,
        @SerializedName(value = "isCheckout") var isCheckout: Boolean,
        @SerializedName(value = "money") private var money: String,
        @SerializedName(value = "showPrice") val showPrice: String,
        @SerializedName(value = "vipGold") val vipGold: Int = 0
) : Serializable {

    /**
     * Fields are compared in declaration order and the first mismatch returns false; nullable
     * fields use ==, so two nulls match, while a null list and an empty list do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppPriceListBean) return false

        if (id != other.id) return false
        if (durationDay != other.durationDay) return false
        if (name != other.name) return false
        if (payChannel != other.payChannel) return false
        if (gold != other.gold) return false
        if (bonus != other.bonus) return false
        if (firstGoldBonus != other.firstGoldBonus) return false
        if (recommended != other.recommended) return false
        if (iapProductId != other.iapProductId) return false
        if (iapPlanId != other.iapPlanId) return false
        if (discountText != other.discountText) return false
        if (channelList != other.channelList) return false
        if (isCheckout != other.isCheckout) return false
        if (money != other.money) return false
        if (showPrice != other.showPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next field's hash;
        // Int.hashCode returns the value itself, so durationDay 30 adds exactly 30 here.
        result = 31 * result + durationDay.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (payChannel?.hashCode() ?: 0)
        result = 31 * result + gold.hashCode()
        result = 31 * result + bonus.hashCode()
        result = 31 * result + firstGoldBonus.hashCode()
        result = 31 * result + recommended.hashCode()
        result = 31 * result + (iapProductId?.hashCode() ?: 0)
        result = 31 * result + (iapPlanId?.hashCode() ?: 0)
        result = 31 * result + (discountText?.hashCode() ?: 0)
        result = 31 * result + (channelList?.hashCode() ?: 0)
        // isCheckout adds 1 or 0, so flipping it on a stored object changes its hash, and a
        // HashSet or HashMap holding it will no longer find it.
        result = 31 * result + (if (isCheckout) 1 else 0)
        result = 31 * result + money.hashCode()
        result = 31 * result + showPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppPriceListBean(id=$id, durationDay=$durationDay, name=$name, payChannel=$payChannel, gold=$gold, bonus=$bonus, firstGoldBonus=$firstGoldBonus, recommended=$recommended, iapProductId=$iapProductId, iapPlanId=$iapPlanId, discountText=$discountText, channelList=$channelList, isCheckout=$isCheckout, money=$money, showPrice=$showPrice)"
    }
}
