package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent. Any non-null nested bean must also be
 * Serializable, or writing it fails. Every parameter has a default, so Gson can build it with
 * those defaults for keys the JSON omits.
 */
data class MallBean(
    @SerializedName("effectStoreId")
    val effectStoreId: String? = null,
    @SerializedName("effectStoreType")
    val effectStoreType: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("langName")
    val langName: String? = null,
    @SerializedName("priceList")
    val priceList: List<MallPriceBean>? = null,
    @SerializedName("resourceName")
    val resourceName: String? = null,
    @SerializedName("resourceUrl")
    val resourceUrl: String? = null,
    @SerializedName("sort")
    val sort: String? = null,
    @SerializedName("specialEffectStatus")
    val specialEffectStatus: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("isCheckout")
    var isCheckout: Boolean? = false,
    @SerializedName("leaveDay")
    var leaveDay: String? = null,
    @SerializedName("expireTime")
    var expireTime: String? = null,
    @SerializedName("enableBuy")
    val enableBuy: String? = null, // 是否可购买
    @SerializedName("inUse")
    var inUse: String? = null, // 是否使用中
    @SerializedName("expireType")
    val expireType: String? = null, // 过期类型
    @SerializedName("status")
    val status: String? = null, // 状态
    @SerializedName("resourceType")
    val resourceType: String? = null, //商品类型
    @SerializedName("customized")
    var customized: Boolean? = false, //是否自定义
    @SerializedName("isDown")
    var isDown: Boolean = false,
    @SerializedName("isRed")
    var isRed: Boolean = false, //是否有红点
    @SerializedName("extendResources")
    var extendResources: UserExtendResourcesBean? = null,
    @SerializedName("duringDay")
    val duringDay: String? = null, // 时长
    @SerializedName("obtainChannel")  //获得渠道
    val obtainChannel: String? = null,
    @SerializedName("cuteId")
    var cuteId: String? = "",
    @SerializedName("cpInfo")
    var cpInfo: CpCarBean?=null
) : Serializable{
    // Whether the item is worn, and its picture, under the names the bag and ID-card screens read.
    val usedStatus get() = inUse
    val picUrl get() = thumbnailUrl
    // The item's picture and an avatar frame's animation, under the names the shop reads.
    val imageUrl get() = thumbnailUrl
    val coverUrl get() = thumbnailUrl
    val avatarFrameUrl get() = resourceUrl
    // The bag's names for the item's picture, worn state, days left and expiry time.
    val image get() = thumbnailUrl
    val worn get() = inUse
    val expireDays get() = leaveDay
    val effectTime get() = expireTime
    // An ID card's number, which its preview shows.
    val displayName get() = cuteId
    // A customised frame shows the wearer's name inside it.
    val isVisible get() = customized
    var remainTime
        get() = leaveDay
        set(value) {
            leaveDay = value
        }
    @SerializedName("name")
    val name: String? = null
    // A couple's ride: its couple, when known, and whether the item is one.
    val carBean get() = cpInfo
    @SerializedName("cpCar")
    val cpCar: Boolean? = null

    fun setIsInUse(value: String?) {
        inUse = value
    }
    // isRed is part of equals and hashCode, so clearing it changes equality for any copy held in a
    // set or map key.
    fun clearRed() {
        isRed = false
    }
    fun isUserTransfer(): Boolean {
        // Exact, case-sensitive match; a null obtainChannel returns false.
        return obtainChannel == "USER_TRANSFER" //用户赠送的
    }

}
