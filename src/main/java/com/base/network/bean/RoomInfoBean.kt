package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoomInfoBean(
    @SerializedName("bgUrl")
    var bgUrl: String?,
    @SerializedName("bgType")
    var bgType: String?,
    @SerializedName("carUrl")
    var carUrl: String?,
    @SerializedName("followStatus")
    var followStatus: String?,
    @SerializedName("greeting")
    var greeting: String?,
    @SerializedName("identity")
    var identity: String?,
    @SerializedName("micInfoList")
    var micInfoList: List<MicInfo>?,
    @SerializedName("micMode")
    var micMode: String?,
    @SerializedName("micType")
    var micType: String?,
    @SerializedName("onlineNum")
    var onlineNum: String?,
    @SerializedName("onlineUserAvatarList")
    var onlineUserAvatarList: List<String>?,
    @SerializedName("owner")
    var owner: User?,
    @SerializedName("passwordStatus")
    var passwordStatus: String?,
    @SerializedName("roomAnnouncement")
    var roomAnnouncement: String?,
    @SerializedName("roomId")
    var roomId: String?,
    @SerializedName("rtcTokenSegList")
    var rtcTokenSegList: List<String>?,
    @SerializedName("rtcToken")
    var rtcToken: String?,
    @SerializedName("sysAnnouncement")
    var sysAnnouncement: String?,
    @SerializedName("allChannelImChatRoomId")
    var allChannelImChatRoomId: String?,
    @SerializedName("imChatRoomId")
    var imChatRoomId: String?,
    @SerializedName("rtcRoomId")
    var rtcRoomId: String?,
    @SerializedName("rtcUserId")
    var rtcUserId: String?,
    @SerializedName("rtcMixStreamId")
    var rtcMixStreamId: String?,
    @SerializedName("rtcUserStreamId")
    var rtcUserStreamId: String?,
    @SerializedName("enterRoomDriftEffectV2")
    var enterRoomDriftEffect: String?,
    @SerializedName("enterRoomDriftEffectType")
    var enterRoomDriftEffectType: String?,
    @SerializedName("roomName")
    var roomName: String?,
    @SerializedName("roomCuteId")
    var roomCuteId: String?,
    @SerializedName("cover")
    var cover: String?,
    @SerializedName("carResourceType")
    var carResourceType: String?,
    @SerializedName("head")
    var head: String?,
    @SerializedName("vipLevelUrl")
    var vipLevelUrl: String?,
    @SerializedName("levelPicList")
    var levelPicList: List<String>?,
    @SerializedName("roomPkInfo")
    var roomPkInfo: RoomPkInfoBean?,
    @SerializedName("timestamp")
    var timestamp: Long?,
    @SerializedName("playMusicStatus")
    var playMusicStatus: String?,//房间音乐播放状态
    @SerializedName("cpStatus")
    var cpStatus: String?,
    @SerializedName("beCpUserName")
    var beCpUserName: String?,
    @SerializedName("rank")
    var rank: Int?,
    @SerializedName("goldValue")
    var goldValue: String?,
    @SerializedName("roomCpGroupList")
    var roomCpGroupList: List<RoomCpGroup>?,
    @SerializedName("cpInfo")
    var cpInfo: CpCarBean?,
    @SerializedName("roomCharmStatus")
    var roomCharmStatus: String?,
    @SerializedName("carCustomized")
    var carCustomized: Boolean?,
    @SerializedName("idleDuration")
    var idleDuration: Long?,
    @SerializedName("idleConfirmCountdown")
    var idleConfirmCountdown: Long?
) : Serializable {

    // Pair of a detail id and the user ids belonging to it. The ids are compared in order, so the
    // same users listed in a different order are not equal.
    class RoomCpGroup(
        @SerializedName("detailId")
        val detailId: String?,
        @SerializedName("userIds")
        val userIds: List<String>?
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoomCpGroup) return false
            if (detailId != other.detailId) return false
            if (userIds != other.userIds) return false
            return true
        }

        /**
         * Example: detailId null and userIds an empty list gives 31*0 + 1 = 1, since an empty List
         * hashes to 1. Both null gives 0.
         */
        override fun hashCode(): Int {
            var result = detailId?.hashCode() ?: 0
            result = 31 * result + (userIds?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RoomCpGroup(detailId=$detailId, userIds=$userIds)"
        }
    }

    // micSeatPosition has no @SerializedName, so Gson maps it by the field name "micSeatPosition".
    // When that key is absent it stays 0, which is indistinguishable from seat 0. gameMic is
    // read-only after construction, and copyOf carries it over unchanged.
    class MicInfo(
        @SerializedName("lock")
        var lock: String?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("user")
        var user: User?,
        var micSeatPosition: Int,
        /**游玩/比赛小游戏麦位状态字段*/
        @SerializedName("gameMic")
        val gameMic: String?
    ) : Serializable {

        companion object {
            /**
             * Shallow copy: the copy holds the same User instance, so changing a field of
             * copy.user also changes it on the original. The MicInfo fields themselves (lock,
             * status, micSeatPosition) can be changed independently.
             */
            fun copyOf(micInfo: MicInfo): MicInfo {
                return MicInfo(
                    micInfo.lock,
                    micInfo.status,
                    micInfo.user,
                    micInfo.micSeatPosition,
                    micInfo.gameMic
                )
            }
        }


        /**
         * Exact, case-sensitive match. A null lock or any other spelling reads as unlocked.
         */
        val isLock: Boolean
            get() = lock == "LOCK"

        /**
         * Exact, case-sensitive match. A null status or any other value reads as not open.
         */
        val isOpen: Boolean
            get() = status == "OPEN"

        // The game seats read the game-mic flag under this name.
        val micStatus: String?
            get() = gameMic

        /**
         * user is compared through User.equals, so the same seat with a user whose avatar or
         * nickname changed counts as a different MicInfo.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MicInfo) return false
            if (lock != other.lock) return false
            if (status != other.status) return false
            if (user != other.user) return false
            if (micSeatPosition != other.micSeatPosition) return false
            if (gameMic != other.gameMic) return false
            return true
        }

        /**
         * Example: lock, status, user and gameMic all null, micSeatPosition 3. The steps give 0,
         * 0, 0, 31*0+3 = 3, then 31*3+0 = 93. micSeatPosition is added as its raw Int value.
         */
        override fun hashCode(): Int {
            var result = lock?.hashCode() ?: 0
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (user?.hashCode() ?: 0)
            result = 31 * result + micSeatPosition
            result = 31 * result + (gameMic?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MicInfo(lock=$lock, status=$status, user=$user, micSeatPosition=$micSeatPosition, gameMic=$gameMic)"
        }
    }

    // Gson accepts either "nickname" or "nick" for nickname, but writes only "nickname" when
    // serializing. The constructor defaults, such as headCustomized = false, apply only to Kotlin
    // calls. The first five parameters have no default, so Gson creates the object without the
    // constructor, and a missing "headCustomized" key leaves null, not false.
    class User(
        @SerializedName("avatar")
        var avatar: String?,
        @SerializedName("head")
        var head: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("nickname", alternate = ["nick"])
        var nickname: String?,
        @SerializedName("levelPicList")
        var levelPicList: List<String>?,
        @SerializedName("headCustomized")
        var headCustomized: Boolean? = false,
        @SerializedName("rtcUserStreamId")
        var rtcUserStreamId: String?=null,
        @SerializedName("recvNum")
        var recvNum: String?=null,
        @SerializedName("region")
        var region: String?=null,
        @SerializedName("identity")
        var identity: String?=null,
        @SerializedName("headResourceType")
        var headResourceType: String?=null,
        @SerializedName("vipLevel")
        var vipLevel: Int?=null,
        @SerializedName("exclusiveBubbleUrl")
        var exclusiveBubbleUrl: String?=null,
        @SerializedName("medals")
        var medals: List<String>?=null,
        @SerializedName("vipLevelUrl")
        var vipLevelUrl: String?=null,
        @SerializedName("guildRoleLogo")
        var guildRoleLogo: String?=null,
        @SerializedName("bdlogo")
        var bdlogo: String?=null,
        @SerializedName("isGuildMaster")
        val isGuildMaster: String?=null,
        @SerializedName("guildName")
        val guildName: String?=null,
        @SerializedName("nameplateList")
        val nameplateList: List<String>?=null,
        @SerializedName("micWearUrl")
        val micWearUrl: String?=null,
        @SerializedName("rtcUserId")
        var rtcUserId: String?=null,
    ) : Serializable {
        // Reads this user's own identity, which is separate from the room-level identity on
        // RoomInfoBean.
        val isManager: Boolean
            get() = identity == "MANAGER"

        val isOwner: Boolean
            get() = identity == "OWNER"

        // The charm the seat shows is the gift value received, sent as recvNum.
        val charm: String?
            get() = recvNum

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            if (avatar != other.avatar) return false
            if (head != other.head) return false
            if (id != other.id) return false
            if (nickname != other.nickname) return false
            if (levelPicList != other.levelPicList) return false
            if (headCustomized != other.headCustomized) return false
            if (rtcUserStreamId != other.rtcUserStreamId) return false
            if (recvNum != other.recvNum) return false
            if (region != other.region) return false
            if (identity != other.identity) return false
            if (headResourceType != other.headResourceType) return false
            if (vipLevel != other.vipLevel) return false
            if (exclusiveBubbleUrl != other.exclusiveBubbleUrl) return false
            if (medals != other.medals) return false
            if (vipLevelUrl != other.vipLevelUrl) return false
            if (guildRoleLogo != other.guildRoleLogo) return false
            if (bdlogo != other.bdlogo) return false
            if (isGuildMaster != other.isGuildMaster) return false
            if (guildName != other.guildName) return false
            if (nameplateList != other.nameplateList) return false
            if (micWearUrl != other.micWearUrl) return false
            if (rtcUserId != other.rtcUserId) return false

            return true
        }

        // Hashes the same fields that equals compares, so equal users always share a hash.
        // Changing any var after the user is placed in a hashed collection moves it to a different
        // bucket.
        override fun hashCode(): Int {
            var result = avatar?.hashCode() ?: 0
            result = 31 * result + (head?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (nickname?.hashCode() ?: 0)
            result = 31 * result + (levelPicList?.hashCode() ?: 0)
            result = 31 * result + (headCustomized?.hashCode() ?: 0)
            result = 31 * result + (rtcUserStreamId?.hashCode() ?: 0)
            result = 31 * result + (recvNum?.hashCode() ?: 0)
            result = 31 * result + (region?.hashCode() ?: 0)
            result = 31 * result + (identity?.hashCode() ?: 0)
            result = 31 * result + (headResourceType?.hashCode() ?: 0)
            result = 31 * result + (vipLevel?.hashCode() ?: 0)
            result = 31 * result + (exclusiveBubbleUrl?.hashCode() ?: 0)
            result = 31 * result + (medals?.hashCode() ?: 0)
            result = 31 * result + (vipLevelUrl?.hashCode() ?: 0)
            result = 31 * result + (guildRoleLogo?.hashCode() ?: 0)
            result = 31 * result + (bdlogo?.hashCode() ?: 0)
            result = 31 * result + (isGuildMaster?.hashCode() ?: 0)
            result = 31 * result + (guildName?.hashCode() ?: 0)
            result = 31 * result + (nameplateList?.hashCode() ?: 0)
            result = 31 * result + (micWearUrl?.hashCode() ?: 0)
            result = 31 * result + (rtcUserId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "User(avatar=$avatar, head=$head, id=$id, nickname=$nickname, levelPicList=$levelPicList, headCustomized=$headCustomized, rtcUserStreamId=$rtcUserStreamId, recvNum=$recvNum, region=$region, identity=$identity, headResourceType=$headResourceType, vipLevel=$vipLevel, exclusiveBubbleUrl=$exclusiveBubbleUrl, medals=$medals, vipLevelUrl=$vipLevelUrl, guildRoleLogo=$guildRoleLogo, bdlogo=$bdlogo, isGuildMaster=$isGuildMaster, guildName=$guildName, nameplateList=$nameplateList, micWearUrl=$micWearUrl, rtcUserId=$rtcUserId)"
        }
    }

    // String?.equals is null-safe: a null followStatus gives false instead of throwing. The match
    // is case-sensitive.
    val isFollow: Boolean
        get() = followStatus.equals("FOLLOW")

    // Same null-safe, case-sensitive match as isFollow. A null micType counts as not free.
    val isFree: Boolean
        get() = micType.equals("FREE")

    // Only the exact value "YES" means a password is set. Null or anything else reads as no
    // password.
    val hasPassword: Boolean
        get() = passwordStatus == "YES"

    // Uses the room-level identity field, not owner?.identity or any User.identity in micInfoList.
    // These values can disagree.
    val isManager: Boolean
        get() = identity == "MANAGER"

    val isOwner: Boolean
        get() = identity == "OWNER"

    // Only the exact value "ON" counts as enabled. A null roomCharmStatus reads as off.
    val isRoomCharmOn: Boolean
        get() = roomCharmStatus == "ON"

    // Compares all properties, timestamp included, so two payloads for the same room that differ
    // only in timestamp are unequal. Lists are compared element by element in order. roomPkInfo
    // and cpInfo are compared through their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomInfoBean) return false
        if (bgUrl != other.bgUrl) return false
        if (bgType != other.bgType) return false
        if (carUrl != other.carUrl) return false
        if (followStatus != other.followStatus) return false
        if (greeting != other.greeting) return false
        if (identity != other.identity) return false
        if (micInfoList != other.micInfoList) return false
        if (micMode != other.micMode) return false
        if (micType != other.micType) return false
        if (onlineNum != other.onlineNum) return false
        if (onlineUserAvatarList != other.onlineUserAvatarList) return false
        if (owner != other.owner) return false
        if (passwordStatus != other.passwordStatus) return false
        if (roomAnnouncement != other.roomAnnouncement) return false
        if (roomId != other.roomId) return false
        if (rtcTokenSegList != other.rtcTokenSegList) return false
        if (rtcToken != other.rtcToken) return false
        if (sysAnnouncement != other.sysAnnouncement) return false
        if (allChannelImChatRoomId != other.allChannelImChatRoomId) return false
        if (imChatRoomId != other.imChatRoomId) return false
        if (rtcRoomId != other.rtcRoomId) return false
        if (rtcUserId != other.rtcUserId) return false
        if (rtcMixStreamId != other.rtcMixStreamId) return false
        if (rtcUserStreamId != other.rtcUserStreamId) return false
        if (enterRoomDriftEffect != other.enterRoomDriftEffect) return false
        if (enterRoomDriftEffectType != other.enterRoomDriftEffectType) return false
        if (roomName != other.roomName) return false
        if (roomCuteId != other.roomCuteId) return false
        if (cover != other.cover) return false
        if (carResourceType != other.carResourceType) return false
        if (head != other.head) return false
        if (vipLevelUrl != other.vipLevelUrl) return false
        if (levelPicList != other.levelPicList) return false
        if (roomPkInfo != other.roomPkInfo) return false
        if (timestamp != other.timestamp) return false
        if (playMusicStatus != other.playMusicStatus) return false
        if (cpStatus != other.cpStatus) return false
        if (beCpUserName != other.beCpUserName) return false
        if (rank != other.rank) return false
        if (goldValue != other.goldValue) return false
        if (roomCpGroupList != other.roomCpGroupList) return false
        if (cpInfo != other.cpInfo) return false
        if (roomCharmStatus != other.roomCharmStatus) return false
        if (carCustomized != other.carCustomized) return false
        if (idleDuration != other.idleDuration) return false
        if (idleConfirmCountdown != other.idleConfirmCountdown) return false
        return true
    }

    // Built from mutable properties, so changing any of them after the bean is stored in a HashSet
    // or used as a HashMap key leaves it under its old hash, where lookups no longer find it. A
    // null property contributes 0 at its step.
    override fun hashCode(): Int {
        var result = bgUrl?.hashCode() ?: 0
        result = 31 * result + (bgType?.hashCode() ?: 0)
        result = 31 * result + (carUrl?.hashCode() ?: 0)
        result = 31 * result + (followStatus?.hashCode() ?: 0)
        result = 31 * result + (greeting?.hashCode() ?: 0)
        result = 31 * result + (identity?.hashCode() ?: 0)
        result = 31 * result + (micInfoList?.hashCode() ?: 0)
        result = 31 * result + (micMode?.hashCode() ?: 0)
        result = 31 * result + (micType?.hashCode() ?: 0)
        result = 31 * result + (onlineNum?.hashCode() ?: 0)
        result = 31 * result + (onlineUserAvatarList?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (passwordStatus?.hashCode() ?: 0)
        result = 31 * result + (roomAnnouncement?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (rtcTokenSegList?.hashCode() ?: 0)
        result = 31 * result + (rtcToken?.hashCode() ?: 0)
        result = 31 * result + (sysAnnouncement?.hashCode() ?: 0)
        result = 31 * result + (allChannelImChatRoomId?.hashCode() ?: 0)
        result = 31 * result + (imChatRoomId?.hashCode() ?: 0)
        result = 31 * result + (rtcRoomId?.hashCode() ?: 0)
        result = 31 * result + (rtcUserId?.hashCode() ?: 0)
        result = 31 * result + (rtcMixStreamId?.hashCode() ?: 0)
        result = 31 * result + (rtcUserStreamId?.hashCode() ?: 0)
        result = 31 * result + (enterRoomDriftEffect?.hashCode() ?: 0)
        result = 31 * result + (enterRoomDriftEffectType?.hashCode() ?: 0)
        result = 31 * result + (roomName?.hashCode() ?: 0)
        result = 31 * result + (roomCuteId?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (carResourceType?.hashCode() ?: 0)
        result = 31 * result + (head?.hashCode() ?: 0)
        result = 31 * result + (vipLevelUrl?.hashCode() ?: 0)
        result = 31 * result + (levelPicList?.hashCode() ?: 0)
        result = 31 * result + (roomPkInfo?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (playMusicStatus?.hashCode() ?: 0)
        result = 31 * result + (cpStatus?.hashCode() ?: 0)
        result = 31 * result + (beCpUserName?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (goldValue?.hashCode() ?: 0)
        result = 31 * result + (roomCpGroupList?.hashCode() ?: 0)
        result = 31 * result + (cpInfo?.hashCode() ?: 0)
        result = 31 * result + (roomCharmStatus?.hashCode() ?: 0)
        result = 31 * result + (carCustomized?.hashCode() ?: 0)
        result = 31 * result +(idleDuration?.hashCode() ?: 0)
        result = 31 * result + (idleConfirmCountdown?.hashCode() ?: 0)
        return result
    }

    // Lists every property in declaration order. Nested beans and list elements print through
    // their own toString.
    override fun toString(): String {
        return "RoomInfoBean(bgUrl=$bgUrl, bgType=$bgType, carUrl=$carUrl, followStatus=$followStatus, greeting=$greeting, identity=$identity, micInfoList=$micInfoList, micMode=$micMode, micType=$micType, onlineNum=$onlineNum, onlineUserAvatarList=$onlineUserAvatarList, owner=$owner, passwordStatus=$passwordStatus, roomAnnouncement=$roomAnnouncement, roomId=$roomId, rtcTokenSegList=$rtcTokenSegList, rtcToken=$rtcToken, sysAnnouncement=$sysAnnouncement, allChannelImChatRoomId=$allChannelImChatRoomId, imChatRoomId=$imChatRoomId, rtcRoomId=$rtcRoomId, rtcUserId=$rtcUserId, rtcMixStreamId=$rtcMixStreamId, rtcUserStreamId=$rtcUserStreamId, enterRoomDriftEffect=$enterRoomDriftEffect, enterRoomDriftEffectType=$enterRoomDriftEffectType, roomName=$roomName, roomCuteId=$roomCuteId, cover=$cover, carResourceType=$carResourceType, head=$head, vipLevelUrl=$vipLevelUrl, levelPicList=$levelPicList, roomPkInfo=$roomPkInfo, timestamp=$timestamp, playMusicStatus=$playMusicStatus, cpStatus=$cpStatus, beCpUserName=$beCpUserName, rank=$rank, goldValue=$goldValue, roomCpGroupList=$roomCpGroupList, cpInfo=$cpInfo, roomCharmStatus=$roomCharmStatus, carCustomized=$carCustomized, idleDuration=$idleDuration, idleConfirmCountdown=$idleConfirmCountdown)"
    }


}
