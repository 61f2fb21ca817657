/*
 * Maps a JSON user record from a live room onto read-only Kotlin values through Gson, and lets it
 * be written and read back with Java serialization. The outer class holds flat profile fields and
 * three nested objects: country, current VIP set (which nests its own card) and room card. Every
 * property is nullable, so a missing or null key comes through as null rather than failing the
 * parse, and each read needs a null check.
 */
package com.base.network.bean.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveRoomUserBean(
        @SerializedName("age")
        val age: Int?,
        @SerializedName("areaId")
        val areaId: Int?,
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("carCustomized")
        val carCustomized: Boolean?,
        @SerializedName("carResourceType")
        val carResourceType: String?,
        @SerializedName("carUrl")
        val carUrl: String?,
        @SerializedName("charmLevelPicUrl")
        val charmLevelPicUrl: String?,
        @SerializedName("country")
        val country: SRCommonRoomUserCountry?,
        @SerializedName("curVipIde")
        val curVipIde: SRCommonRoomUserVip?,
        @SerializedName("cuteId")
        val cuteId: Int?,
        @SerializedName("friendCount")
        val friendCount: Int?,
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("hasFirstCharge")
        val hasFirstCharge: Boolean?,
        @SerializedName("hasPassword")
        val hasPassword: Boolean?,
        @SerializedName("head")
        val head: String?,
        @SerializedName("headCustomized")
        val headCustomized: Boolean?,
        @SerializedName("headResourceType")
        val headResourceType: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("isBeautyId")
        val isBeautyId: Boolean?,
        @SerializedName("lang")
        val lang: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("parentPkgId")
        val parentPkgId: Int?,
        @SerializedName("pkgId")
        val pkgId: Int?,
        @SerializedName("postCount")
        val postCount: Int?,
        @SerializedName("region")
        val region: String?,
        @SerializedName("regionFlagUrl")
        val regionFlagUrl: String?,
        @SerializedName("roomCard")
        val roomCard: SRCommonRoomUserRoomCard?,
        @SerializedName("userVipLevel")
        val userVipLevel: Int?,
        @SerializedName("viewedCount")
        val viewedCount: Int?,
        @SerializedName("viewedCountUnRead")
        val viewedCountUnRead: Int?,
        @SerializedName("wealthLevelPicUrl")
        val wealthLevelPicUrl: String?
) : Serializable {
    // Must stay Serializable, or serializing a LiveRoomUserBean whose country is non-null throws
    // NotSerializableException. createdAt and updatedAt stay plain strings because Gson copies the
    // JSON text without parsing a date.
    data class SRCommonRoomUserCountry(
            @SerializedName("areaId")
            val areaId: Int?,
            @SerializedName("countryCode")
            val countryCode: String?,
            @SerializedName("createdAt")
            val createdAt: String?,
            @SerializedName("currency")
            val currency: String?,
            @SerializedName("enName")
            val enName: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("iso2Code")
            val iso2Code: String?,
            @SerializedName("iso3Code")
            val iso3Code: String?,
            @SerializedName("languageId")
            val languageId: Int?,
            @SerializedName("nativeName")
            val nativeName: String?,
            @SerializedName("phoneCode")
            val phoneCode: String?,
            @SerializedName("priority")
            val priority: Int?,
            @SerializedName("searchShow")
            val searchShow: Int?,
            @SerializedName("strategyLevel")
            val strategyLevel: Int?,
            @SerializedName("tagId")
            val tagId: Int?,
            @SerializedName("updatedAt")
            val updatedAt: String?,
            @SerializedName("zhName")
            val zhName: String?
    ) : Serializable

    // Also Serializable, and so must be every type it holds, including SRCommonRoomUserVipCard
    // through cardDTO. Fields such as nameGradientValue are carried as raw strings; any parsing
    // happens wherever they are read.
    data class SRCommonRoomUserVip(
            @SerializedName("cardDTO")
            val cardDTO: SRCommonRoomUserVipCard?,
            @SerializedName("entranceUrl")
            val entranceUrl: String?,
            @SerializedName("exclusiveBubbleUrl")
            val exclusiveBubbleUrl: String?,
            @SerializedName("headWearUrl")
            val headWearUrl: String?,
            @SerializedName("memberShipUrl")
            val memberShipUrl: String?,
            @SerializedName("micWearUrl")
            val micWearUrl: String?,
            @SerializedName("nameGradientValue")
            val nameGradientValue: String?,
            @SerializedName("roomCardUrl")
            val roomCardUrl: String?
    ) : Serializable

    // Shares four fields with SRCommonRoomUserVipCard and adds resourceUrl, so the two types
    // cannot be swapped without losing that field.
    data class SRCommonRoomUserRoomCard(
            @SerializedName("animalHeadUrl")
            val animalHeadUrl: String?,
            @SerializedName("cardBgColorUrl")
            val cardBgColorUrl: String?,
            @SerializedName("cardBgColorValue")
            val cardBgColorValue: String?,
            @SerializedName("resourceUrl")
            val resourceUrl: String?,
            @SerializedName("screenUrl")
            val screenUrl: String?
    ) : Serializable

    // Reached only through SRCommonRoomUserVip.cardDTO. It has no resourceUrl, so a resourceUrl
    // key in that JSON object is ignored.
    data class SRCommonRoomUserVipCard(
            @SerializedName("animalHeadUrl")
            val animalHeadUrl: String?,
            @SerializedName("cardBgColorUrl")
            val cardBgColorUrl: String?,
            @SerializedName("cardBgColorValue")
            val cardBgColorValue: String?,
            @SerializedName("screenUrl")
            val screenUrl: String?
    ) : Serializable
}
