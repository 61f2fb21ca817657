/*
 * Holds one user's profile as Gson parses it from a network response, covering level and badge
 * picture URLs, room status, VIP data, guild data and avatar fields. Each property maps to the
 * JSON key named in its @SerializedName. Being Serializable lets the whole object be stored or
 * passed on through Java serialization.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these fields by reflection instead of calling this constructor, so a key missing from
 * the JSON leaves its field null, and headCustomized gets no false default. Only the medals and
 * level-picture lists and the two logo fields can be reassigned after parsing.
 */
data class UserCarInfoBean(
    @SerializedName("charmLevelPicUrl")
    val charmLevelPicUrl: String?,
    @SerializedName("inRoom")
    val inRoom: Boolean?,
    @SerializedName("roomCover")
    val roomCover: String?,
    @SerializedName("vipCoverUrl")
    val vipCoverUrl: String?,
    @SerializedName("vipLevelUrl")
    val vipLevelUrl: String?,
    @SerializedName("wealthLevelPicUrl")
    val wealthLevelPicUrl: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("vipLevel")
    val vipLevel: Int?,
    @SerializedName("userRole")
    val userRole: String?,
    @SerializedName("cuteId")
    val cuteId: String?,
    @SerializedName("levelResource")
    val levelResource: String?,
    @SerializedName("head")
    val head: String?,
    @SerializedName("headType")
    val headType: String?,
    @SerializedName("medals")
    var medals: List<String>?,
    @SerializedName("levelPicList")
    var levelPicList: List<String>?,
    @SerializedName("guildRoleLogo")
    var guildRoleLogo: String?,
    @SerializedName("bdlogo")
    var bdlogo: String?,
    @SerializedName("isGuildMaster")
    val isGuildMaster: String?,
    @SerializedName("guildName")
    val guildName: String?,
    @SerializedName("noVipDefaultCoverUrl")
    val noVipDefaultCoverUrl: String?,
    @SerializedName("vipExpireDate")
    val vipExpireDate: String,
    @SerializedName("nameplateList")
    val nameplateList: List<String>?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("beautyId")
    val beautyId: Boolean,
    @SerializedName("headCustomized")
    val headCustomized: Boolean? = false,
) : Serializable {
    /** The user's VIP level, as the visitor list checks it. */
    val level get() = vipLevel
}
