/*
 * Holds the profile of one user as seen inside a room, mapped from JSON keys by the Gson
 * @SerializedName annotations and passed between components through Java serialization. Nearly
 * every value is a nullable string, so role and flag checks compare against fixed text such as
 * YES, OWNER or MANAGER rather than reading booleans. The nested CpStateInfo carries the pairing
 * data and is compared, hashed and printed as one property of the outer bean. Equality, hashing
 * and toString are written out by hand over the constructor properties in declaration order; the
 * body property isOnMic and the derived nicknameColors take no part in them.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties up to vipLevelUrl default to null or false and may be left out by Kotlin callers,
 * while every parameter from guildRoleLogo onward has no default and must be passed explicitly.
 * identity, muteStatus and blackStatus are var so a user's role and mute or block state can be
 * updated on the existing object. Because those three also feed equals and hashCode, changing them
 * changes both results.
 */
class RoomUserInfoBean(
    @SerializedName("active") val active: String? = null,
    @SerializedName("age") val age: String? = null,
    @SerializedName("areaId") val areaId: String? = null,
    @SerializedName("auditUser") val auditUser: String? = null,
    @SerializedName("auxiliary") val auxiliary: String? = null,
    @SerializedName("avatar") val avatar: String? = null, // 用户头像
    @SerializedName("birthDate") val birthDate: String? = null,
    @SerializedName("charmLevel") val charmLevel: String? = null,
    @SerializedName("city") val city: Any? = null,
    @SerializedName("constellation") val constellation: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("cuteId") val cuteId: String? = null, // 用户号
    @SerializedName("levelResource") val levelResource: String? = null,
    @SerializedName("diamonds") val diamonds: String? = null,
    @SerializedName("expectingTags") val expectingTags: String? = null,
    @SerializedName("fansCount") val fansCount: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("guildId") val guildId: String? = null, // 家族id
    @SerializedName("height") val height: String? = null,
    @SerializedName("id") val id: String? = null, // 用户id
    @SerializedName("intro") val intro: String? = null,
    @SerializedName("job") val job: Any? = null,
    @SerializedName("lang") val lang: String? = null,
    @SerializedName("lastActiveTime") val lastActiveTime: String? = null,
    @SerializedName("latitude") val latitude: Any? = null,
    @SerializedName("likeCount") val likeCount: String? = null,
    @SerializedName("longitude") val longitude: Any? = null,
    @SerializedName("medals") val medals: List<String>? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("originRegion") val originRegion: Any? = null,
    @SerializedName("pkgId") val pkgId: String? = null, // 包版本pkgId
    @SerializedName("realNameVerified") val realNameVerified: String? = null,
    @SerializedName("realPersonVerified") val realPersonVerified: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("relationship") val relationship: Any? = null,
    @SerializedName("score") val score: String? = null,
    @SerializedName("showLocation") val showLocation: String? = null,
    @SerializedName("smallAvatar") val smallAvatar: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("tags") val tags: String? = null,
    @SerializedName("unlockChat") val unlockChat: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("vipLevel") val vipLevel: String? = null,
    @SerializedName("visible") val visible: String? = null,
    @SerializedName("wealthLevel") val wealthLevel: String? = null,
    @SerializedName("weight") val weight: String? = null,
    @SerializedName("friendCount") val friendCount: String? = null, // 账号好友数量
    @SerializedName("followed") val followed: Boolean? = null,
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("levelPicList") val levelPicList: List<String>? = null,
    @SerializedName("identity") var identity: String? = null, //OWNER:房主 MANAGER:管理员

    @SerializedName("vipCover") val vipCover: String? = null,
    @SerializedName("vipCoverResourceType") val vipCoverResourceType: String? = null,
    @SerializedName("headWearUrl") val headWearUrl: String? = null,
    @SerializedName("headWearUrlCustomized") val headWearUrlCustomized: Boolean? = false,
    @SerializedName("headWearUrlResourceType") val headWearUrlResourceType: String? = null,
    @SerializedName("isBeautyId") val isBeautyId: Boolean? = false,
    @SerializedName("vipLevelUrl") val vipLevelUrl: String? = null,

    // 家族相关参数
    @SerializedName("guildRoleLogo") val guildRoleLogo: String?,
    @SerializedName("bdlogo") val bdlogo: String?,
    @SerializedName("isGuildMaster") val isGuildMaster: String?, // 是否家族族长
    @SerializedName("guildName") val guildName: String?,
    @SerializedName("nameplateList") val nameplateList: List<String>?,

    // 当前用户被禁言/拉黑状态
    @SerializedName("muteStatus") var muteStatus: String?,       // 是否被本房间禁言
    @SerializedName("blackStatus") var blackStatus: String?,      // 是否被本房间拉黑

    @SerializedName("cardBgColorUrl") val cardBgColorUrl: String?,
    @SerializedName("cardAnimalHeadUrl") val cardAnimalHeadUrl: String?,
    @SerializedName("cardScreenUrl") val cardScreenUrl: String?,
    @SerializedName("cardScreenType") val cardScreenType: String?,
    @SerializedName("cpStateInfo") val cpStateInfo: CpStateInfo?,
    @SerializedName("showGiftBoard") val showGiftBoard: String?, // 用户打开过公开礼物展示 YES/NO
    @SerializedName("cardBgColorValue") val cardBgColorValue : String?,
    @SerializedName("countryCode") val countryCode: String?,
) : Serializable {
    // Whether the user sits on a seat of this room.
    @SerializedName("isOnMic") val isOnMic: Boolean? = null

    // Groups the cp-prefixed values with the user's own avatar, id, nickname and head-wear fields.
    // Every value is nullable and defaults to null. The class is Serializable because Java
    // serialization of the outer bean also writes its cpStateInfo property.
    class CpStateInfo(
        @SerializedName("cpBgImage") val cpBgImage: String? = null,
        @SerializedName("cpDays") val cpDays: String? = null,
        @SerializedName("cpExValue") val cpExValue: String? = null,
        @SerializedName("cpHeadWearUrl") val cpHeadWearUrl: String? = null,
        @SerializedName("cpHeadWearUrlType") val cpHeadWearUrlType: String? = null,
        @SerializedName("cpLevel") val cpLevel: String? = null,
        @SerializedName("cpNextLevel") val cpNextLevel: String? = null,
        @SerializedName("cpNextLevelExValue") val cpNextLevelExValue: String? = null,
        @SerializedName("cpNextLevelNeedExValue") val cpNextLevelNeedExValue: String? = null,
        @SerializedName("cpStatus") val cpStatus: String? = null,
        @SerializedName("cpUserAvatar") val cpUserAvatar: String? = null,
        @SerializedName("cpUserId") val cpUserId: String? = null,
        @SerializedName("cpUserNickname") val cpUserNickname: String? = null,
        @SerializedName("hasNextLevel") val hasNextLevel: String? = null,
        @SerializedName("headWearUrl") val headWearUrl: String? = null,
        @SerializedName("headWearUrlCustomized") var headWearUrlCustomized: Boolean? = null,
        @SerializedName("cpHeadWearUrlCustomized") var cpHeadWearUrlCustomized: Boolean? = null,
        @SerializedName("headWearUrlType") val headWearUrlType: String? = null,
        @SerializedName("houseUrl") val houseUrl: String? = null,
        @SerializedName("loveUrl") val loveUrl: String? = null,
        @SerializedName("userAvatar") val userAvatar: String? = null,
        @SerializedName("userId") val userId: String? = null,
        @SerializedName("userNickname") val userNickname: String? = null
    ) : Serializable {
        // Returns true at once for the same reference and false for any other type. Otherwise it
        // compares all 23 properties in declaration order and stops at the first mismatch, with
        // null equal only to null. Example: two instances that differ only in userNickname ("a"
        // against "b") pass the first 22 checks and fail at the last one.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Kotlin classes are final by default, so this check admits only CpStateInfo
            // instances, which keeps the comparison symmetric.
            if (other !is CpStateInfo) return false
            if (cpBgImage != other.cpBgImage) return false
            if (cpDays != other.cpDays) return false
            if (cpExValue != other.cpExValue) return false
            if (cpHeadWearUrl != other.cpHeadWearUrl) return false
            if (cpHeadWearUrlType != other.cpHeadWearUrlType) return false
            if (cpLevel != other.cpLevel) return false
            if (cpNextLevel != other.cpNextLevel) return false
            if (cpNextLevelExValue != other.cpNextLevelExValue) return false
            if (cpNextLevelNeedExValue != other.cpNextLevelNeedExValue) return false
            if (cpStatus != other.cpStatus) return false
            if (cpUserAvatar != other.cpUserAvatar) return false
            if (cpUserId != other.cpUserId) return false
            if (cpUserNickname != other.cpUserNickname) return false
            if (hasNextLevel != other.hasNextLevel) return false
            if (headWearUrl != other.headWearUrl) return false
            // The Boolean flags compare as boxed values, so null, false and true are three
            // distinct states; an instance holding null here is not equal to one holding false.
            if (headWearUrlCustomized != other.headWearUrlCustomized) return false
            if (cpHeadWearUrlCustomized != other.cpHeadWearUrlCustomized) return false
            if (headWearUrlType != other.headWearUrlType) return false
            if (houseUrl != other.houseUrl) return false
            if (loveUrl != other.loveUrl) return false
            if (userAvatar != other.userAvatar) return false
            if (userId != other.userId) return false
            if (userNickname != other.userNickname) return false
            return true
        }

        // Folds the same 23 properties as equals, in the same order, each step multiplying by 31
        // from a start of 0 and a null adding 0, so instances that equals treats as equal get
        // equal hashes. Example: if only userNickname is "a" (hash 97), every earlier step stays 0
        // and the result is 31*0+97 = 97. If only cpBgImage is "a", 97 is multiplied by 31
        // twenty-two more times and wraps around in Int arithmetic.
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (cpBgImage?.hashCode() ?: 0)
            result = 31 * result + (cpDays?.hashCode() ?: 0)
            result = 31 * result + (cpExValue?.hashCode() ?: 0)
            result = 31 * result + (cpHeadWearUrl?.hashCode() ?: 0)
            result = 31 * result + (cpHeadWearUrlType?.hashCode() ?: 0)
            result = 31 * result + (cpLevel?.hashCode() ?: 0)
            result = 31 * result + (cpNextLevel?.hashCode() ?: 0)
            result = 31 * result + (cpNextLevelExValue?.hashCode() ?: 0)
            result = 31 * result + (cpNextLevelNeedExValue?.hashCode() ?: 0)
            result = 31 * result + (cpStatus?.hashCode() ?: 0)
            result = 31 * result + (cpUserAvatar?.hashCode() ?: 0)
            result = 31 * result + (cpUserId?.hashCode() ?: 0)
            result = 31 * result + (cpUserNickname?.hashCode() ?: 0)
            result = 31 * result + (hasNextLevel?.hashCode() ?: 0)
            result = 31 * result + (headWearUrl?.hashCode() ?: 0)
            // headWearUrlCustomized and cpHeadWearUrlCustomized are var, so changing either after
            // the object is placed in a hash set or used as a map key leaves it filed under its
            // old hash.
            result = 31 * result + (headWearUrlCustomized?.hashCode() ?: 0)
            result = 31 * result + (cpHeadWearUrlCustomized?.hashCode() ?: 0)
            result = 31 * result + (headWearUrlType?.hashCode() ?: 0)
            result = 31 * result + (houseUrl?.hashCode() ?: 0)
            result = 31 * result + (loveUrl?.hashCode() ?: 0)
            result = 31 * result + (userAvatar?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (userNickname?.hashCode() ?: 0)
            return result
        }

        // Prints every property as name=value in declaration order. A null prints as null, so the
        // output cannot tell a missing value from the text null.
        override fun toString(): String {
            return "CpStateInfo(cpBgImage=$cpBgImage, cpDays=$cpDays, cpExValue=$cpExValue, cpHeadWearUrl=$cpHeadWearUrl, cpHeadWearUrlType=$cpHeadWearUrlType, cpLevel=$cpLevel, cpNextLevel=$cpNextLevel, cpNextLevelExValue=$cpNextLevelExValue, cpNextLevelNeedExValue=$cpNextLevelNeedExValue, cpStatus=$cpStatus, cpUserAvatar=$cpUserAvatar, cpUserId=$cpUserId, cpUserNickname=$cpUserNickname, hasNextLevel=$hasNextLevel, headWearUrl=$headWearUrl, headWearUrlCustomized=$headWearUrlCustomized, cpHeadWearUrlCustomized=$cpHeadWearUrlCustomized, headWearUrlType=$headWearUrlType, houseUrl=$houseUrl, loveUrl=$loveUrl, userAvatar=$userAvatar, userId=$userId, userNickname=$userNickname)"
        }
    }

    /** The key of the nickname's gradient colours: the VIP level. */
    val nicknameColors get() = vipLevel

    // Applies the same pattern as CpStateInfo.equals to all 73 constructor properties, returning
    // false at the first mismatch. isOnMic and nicknameColors are not compared, so two beans that
    // differ only in isOnMic are equal. nicknameColors only mirrors vipLevel, which is compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only RoomUserInfoBean instances get past this check, and
        // a.equals(b) agrees with b.equals(a).
        if (other !is RoomUserInfoBean) return false
        if (active != other.active) return false
        if (age != other.age) return false
        if (areaId != other.areaId) return false
        if (auditUser != other.auditUser) return false
        if (auxiliary != other.auxiliary) return false
        if (avatar != other.avatar) return false
        if (birthDate != other.birthDate) return false
        if (charmLevel != other.charmLevel) return false
        // city is typed Any?, so the result depends on the equals of whatever object it holds.
        // job, latitude, longitude, originRegion and relationship follow the same rule.
        if (city != other.city) return false
        if (constellation != other.constellation) return false
        if (createdAt != other.createdAt) return false
        if (cuteId != other.cuteId) return false
        if (levelResource != other.levelResource) return false
        if (diamonds != other.diamonds) return false
        if (expectingTags != other.expectingTags) return false
        if (fansCount != other.fansCount) return false
        if (gender != other.gender) return false
        if (guildId != other.guildId) return false
        if (height != other.height) return false
        if (id != other.id) return false
        if (intro != other.intro) return false
        if (job != other.job) return false
        if (lang != other.lang) return false
        if (lastActiveTime != other.lastActiveTime) return false
        if (latitude != other.latitude) return false
        if (likeCount != other.likeCount) return false
        if (longitude != other.longitude) return false
        // List equality is element by element and in order, so the same medals in a different
        // order count as different. levelPicList and nameplateList follow the same rule.
        if (medals != other.medals) return false
        if (nickname != other.nickname) return false
        if (originRegion != other.originRegion) return false
        if (pkgId != other.pkgId) return false
        if (realNameVerified != other.realNameVerified) return false
        if (realPersonVerified != other.realPersonVerified) return false
        if (region != other.region) return false
        if (relationship != other.relationship) return false
        if (score != other.score) return false
        if (showLocation != other.showLocation) return false
        if (smallAvatar != other.smallAvatar) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (unlockChat != other.unlockChat) return false
        if (updatedAt != other.updatedAt) return false
        if (vipLevel != other.vipLevel) return false
        if (visible != other.visible) return false
        if (wealthLevel != other.wealthLevel) return false
        if (weight != other.weight) return false
        if (friendCount != other.friendCount) return false
        if (followed != other.followed) return false
        if (roomId != other.roomId) return false
        if (levelPicList != other.levelPicList) return false
        // identity, muteStatus and blackStatus are compared by their current values, which may
        // have been reassigned after parsing.
        if (identity != other.identity) return false
        if (vipCover != other.vipCover) return false
        if (vipCoverResourceType != other.vipCoverResourceType) return false
        if (headWearUrl != other.headWearUrl) return false
        if (headWearUrlCustomized != other.headWearUrlCustomized) return false
        if (headWearUrlResourceType != other.headWearUrlResourceType) return false
        if (isBeautyId != other.isBeautyId) return false
        if (vipLevelUrl != other.vipLevelUrl) return false
        if (guildRoleLogo != other.guildRoleLogo) return false
        if (bdlogo != other.bdlogo) return false
        if (isGuildMaster != other.isGuildMaster) return false
        if (guildName != other.guildName) return false
        if (nameplateList != other.nameplateList) return false
        if (muteStatus != other.muteStatus) return false
        if (blackStatus != other.blackStatus) return false
        if (cardBgColorUrl != other.cardBgColorUrl) return false
        if (cardAnimalHeadUrl != other.cardAnimalHeadUrl) return false
        if (cardScreenUrl != other.cardScreenUrl) return false
        if (cardScreenType != other.cardScreenType) return false
        // Delegates to CpStateInfo.equals, so the nested pairing data must match in all 23 of its
        // properties. A null cpStateInfo equals only another null.
        if (cpStateInfo != other.cpStateInfo) return false
        if (showGiftBoard != other.showGiftBoard) return false
        if (cardBgColorValue != other.cardBgColorValue) return false
        if (countryCode != other.countryCode) return false
        // Reached only when every one of the 73 comparisons above has matched.
        return true
    }

    // Only the exact, case-sensitive text YES counts. null, NO, yes or any other value returns
    // false.
    fun hasGiftBoard(): Boolean {
        return showGiftBoard == "YES"
    }

    // True only when identity is exactly OWNER. Because identity is var, the answer follows any
    // later local reassignment.
    fun isOwner(): Boolean {
        return identity == "OWNER"
    }

    // True only for the exact text MANAGER. Since identity holds a single value, isOwner and
    // isManager are never both true, and both are false when identity is null.
    fun isManager(): Boolean {
        return identity == "MANAGER"
    }

    // Turns the nullable isBeautyId flag into YES or NO text. true gives YES, while false and null
    // both give NO, so a missing value reads the same as a plain false.
    fun getBeautyIdLabel(): String{
        return if(isBeautyId == true) "YES" else "NO"
    }

    // Mirrors equals over the same 73 properties in the same order, starting from 0, multiplying
    // by 31 at each step and adding 0 for null. This keeps equal beans hashing alike, and isOnMic
    // is left out on both sides. Example: a bean whose properties are all null hashes to 0, and
    // one where only countryCode is "a" hashes to 97, because every earlier step stays 0.
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (areaId?.hashCode() ?: 0)
        result = 31 * result + (auditUser?.hashCode() ?: 0)
        result = 31 * result + (auxiliary?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (charmLevel?.hashCode() ?: 0)
        // city and the other Any? properties hash through the held object's own hashCode, which
        // stays consistent with the equals used for them above.
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (constellation?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (cuteId?.hashCode() ?: 0)
        result = 31 * result + (levelResource?.hashCode() ?: 0)
        result = 31 * result + (diamonds?.hashCode() ?: 0)
        result = 31 * result + (expectingTags?.hashCode() ?: 0)
        result = 31 * result + (fansCount?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (guildId?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (intro?.hashCode() ?: 0)
        result = 31 * result + (job?.hashCode() ?: 0)
        result = 31 * result + (lang?.hashCode() ?: 0)
        result = 31 * result + (lastActiveTime?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (likeCount?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        // A List hash combines its elements in order, matching the ordered comparison that equals
        // applies to medals, levelPicList and nameplateList.
        result = 31 * result + (medals?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (originRegion?.hashCode() ?: 0)
        result = 31 * result + (pkgId?.hashCode() ?: 0)
        result = 31 * result + (realNameVerified?.hashCode() ?: 0)
        result = 31 * result + (realPersonVerified?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (relationship?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (showLocation?.hashCode() ?: 0)
        result = 31 * result + (smallAvatar?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (unlockChat?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (vipLevel?.hashCode() ?: 0)
        result = 31 * result + (visible?.hashCode() ?: 0)
        result = 31 * result + (wealthLevel?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (friendCount?.hashCode() ?: 0)
        result = 31 * result + (followed?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (levelPicList?.hashCode() ?: 0)
        // identity, muteStatus and blackStatus are var and part of this hash. Reassigning any of
        // them while the bean is a map key or in a hash set strands it under its old hash.
        result = 31 * result + (identity?.hashCode() ?: 0)
        result = 31 * result + (vipCover?.hashCode() ?: 0)
        result = 31 * result + (vipCoverResourceType?.hashCode() ?: 0)
        result = 31 * result + (headWearUrl?.hashCode() ?: 0)
        result = 31 * result + (headWearUrlCustomized?.hashCode() ?: 0)
        result = 31 * result + (headWearUrlResourceType?.hashCode() ?: 0)
        result = 31 * result + (isBeautyId?.hashCode() ?: 0)
        result = 31 * result + (vipLevelUrl?.hashCode() ?: 0)
        result = 31 * result + (guildRoleLogo?.hashCode() ?: 0)
        result = 31 * result + (bdlogo?.hashCode() ?: 0)
        result = 31 * result + (isGuildMaster?.hashCode() ?: 0)
        result = 31 * result + (guildName?.hashCode() ?: 0)
        result = 31 * result + (nameplateList?.hashCode() ?: 0)
        result = 31 * result + (muteStatus?.hashCode() ?: 0)
        result = 31 * result + (blackStatus?.hashCode() ?: 0)
        result = 31 * result + (cardBgColorUrl?.hashCode() ?: 0)
        result = 31 * result + (cardAnimalHeadUrl?.hashCode() ?: 0)
        result = 31 * result + (cardScreenUrl?.hashCode() ?: 0)
        result = 31 * result + (cardScreenType?.hashCode() ?: 0)
        // Uses CpStateInfo.hashCode, which folds its 23 properties the same way, so equal nested
        // values give equal outer hashes.
        result = 31 * result + (cpStateInfo?.hashCode() ?: 0)
        result = 31 * result + (showGiftBoard?.hashCode() ?: 0)
        result = 31 * result + (cardBgColorValue?.hashCode() ?: 0)
        // The last property folded in adds its hash directly, so a bean differing only in
        // countryCode differs here by exactly the difference of the two countryCode hashes.
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }


    // Prints all 73 constructor properties as name=value in declaration order. cpStateInfo appears
    // through its own toString, nested in parentheses, and lists print through their own toString.
    // isOnMic and nicknameColors are not printed, so a logged bean never shows whether the user is
    // on a seat.
    override fun toString(): String {
        return "RoomUserInfoBean(active=$active, age=$age, areaId=$areaId, auditUser=$auditUser, auxiliary=$auxiliary, avatar=$avatar, birthDate=$birthDate, charmLevel=$charmLevel, city=$city, constellation=$constellation, createdAt=$createdAt, cuteId=$cuteId, levelResource=$levelResource, diamonds=$diamonds, expectingTags=$expectingTags, fansCount=$fansCount, gender=$gender, guildId=$guildId, height=$height, id=$id, intro=$intro, job=$job, lang=$lang, lastActiveTime=$lastActiveTime, latitude=$latitude, likeCount=$likeCount, longitude=$longitude, medals=$medals, nickname=$nickname, originRegion=$originRegion, pkgId=$pkgId, realNameVerified=$realNameVerified, realPersonVerified=$realPersonVerified, region=$region, relationship=$relationship, score=$score, showLocation=$showLocation, smallAvatar=$smallAvatar, status=$status, tags=$tags, unlockChat=$unlockChat, updatedAt=$updatedAt, vipLevel=$vipLevel, visible=$visible, wealthLevel=$wealthLevel, weight=$weight, friendCount=$friendCount, followed=$followed, roomId=$roomId, levelPicList=$levelPicList, identity=$identity, vipCover=$vipCover, vipCoverResourceType=$vipCoverResourceType, headWearUrl=$headWearUrl, headWearUrlCustomized=$headWearUrlCustomized, headWearUrlResourceType=$headWearUrlResourceType, isBeautyId=$isBeautyId, vipLevelUrl=$vipLevelUrl, guildRoleLogo=$guildRoleLogo, bdlogo=$bdlogo, isGuildMaster=$isGuildMaster, guildName=$guildName, nameplateList=$nameplateList, muteStatus=$muteStatus, blackStatus=$blackStatus, cardBgColorUrl=$cardBgColorUrl, cardAnimalHeadUrl=$cardAnimalHeadUrl, cardScreenUrl=$cardScreenUrl, cardScreenType=$cardScreenType, cpStateInfo=$cpStateInfo, showGiftBoard=$showGiftBoard, cardBgColorValue=$cardBgColorValue, countryCode=$countryCode)"
    }
}
