package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 用户已经有的东西
 */
data class UserBuyBaseBean(
    @SerializedName("expireTime") val expireTime: String?,// 到期时间
    @SerializedName("leaveDay") val leaveDay: String?,// 剩余时间
    @SerializedName("marketItemId") private var marketItemId: String?,// 商品 id
    @SerializedName("buyType") var buyType: String?,// 购买类型
    @SerializedName("knapsackId") val knapsackId: String?// 背包 id
) : Serializable {
    /** The expiry under the name the VIP purchase stores on the bought item. */
    val expireDate get() = expireTime
}
