/*
 * Holds a game room's state as Gson reads it from JSON, with nested classes for channel settings,
 * display config, cost tiers and per-user ready status. The outer class adds derived views on top
 * of the parsed fields: the set of ready user ids, an open check, and getters that pass through
 * the zip address, account, config and mode. Each class overrides equals and hashCode over all its
 * constructor properties, so two parsed snapshots with the same content compare equal. Nested
 * objects and lists are compared through their own equals. All five classes implement
 * Serializable, so the whole tree can go through Java serialization as long as the nested types
 * keep doing so.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two JSON keys differ from their property names: gameCostGearVOList fills gameCostGearList and
 * gameReadyStatusVOList fills readyStatusList, so the annotation strings, not the Kotlin names,
 * must match the server's keys.
 */
class RoomBalootGameInfoBean(
    @SerializedName("gameRoomStatus") val gameRoomStatus: String?,
    @SerializedName("userIdEncrypt") val userIdEncrypt: String?,
    @SerializedName("gameCost") val gameCost: String?,
    @SerializedName("gameRoomStatusTimestamp") val gameRoomStatusTimestamp: String?,
    @SerializedName("gameCostGear") val gameCostGear: String?,
    @SerializedName("gameZipUrl") val gameZipUrl: String?,
    @SerializedName("gameVersion") val gameVersion: String?,
    @SerializedName("roomId") val roomId: String,
    @SerializedName("gameCostGearVOList") val gameCostGearList: List<GameCostGearResponse>,
    @SerializedName("gameReadyStatusVOList") val readyStatusList: List<ReadyStatusVO>?,
    @SerializedName("gameCode") val gameCode: String?,
    @SerializedName("gameChannelConfVO") val gameChannelConfVO: GameChannelConf?,
    @SerializedName("gameIcon") val gameIcon: String?,
    @SerializedName("gameName") val gameName: String?,
    ) : Serializable {

    /** Ids of the users whose ready status is "READY". */
    fun getReadyUserIdSet() = (readyStatusList ?: arrayListOf()).filter {
        // This is an exact, case-sensitive match, so a null status or "ready" is skipped. Example:
        // entries (READY, 7), (WAITING, 8), (READY, 7) give the set {"7"}, because the hash set
        // drops the repeat. A null list gives an empty set, and a null userId ends up as the
        // string "null" through the template.
        it.gameRoomReadyStatus == "READY"
    }.map {
        "${it.userId}"
    }.toHashSet()

    // The game page reads the zip address and the player's account under these names.
    val downloadUrl get() = gameZipUrl
    /**
     * These are computed getters with no backing field, so each read returns the current
     * constructor value.
     */
    val account get() = userIdEncrypt
    val gameConfig get() = gameChannelConfVO
    /**
     * This is null when either the channel config or its gameMode is null.
     */
    val gameType get() = gameChannelConfVO?.gameMode

    /**
     * This is an exact, case-sensitive match, so a null status or a spelling like "open" gives
     * false.
     */
    fun isOpen() = gameRoomStatus == "OPEN"

    /**
     * Every constructor property is compared in declaration order. Lists are equal only when they
     * have the same size and each pair of elements at the same index is equal under the nested
     * classes' equals, so the order of entries matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomBalootGameInfoBean) return false
        if (this.gameRoomStatus != other.gameRoomStatus) return false
        if (this.userIdEncrypt != other.userIdEncrypt) return false
        if (this.gameCost != other.gameCost) return false
        if (this.gameRoomStatusTimestamp != other.gameRoomStatusTimestamp) return false
        if (this.gameCostGear != other.gameCostGear) return false
        if (this.gameZipUrl != other.gameZipUrl) return false
        if (this.gameVersion != other.gameVersion) return false
        if (this.roomId != other.roomId) return false
        if (this.gameCostGearList != other.gameCostGearList) return false
        if (this.readyStatusList != other.readyStatusList) return false
        if (this.gameCode != other.gameCode) return false
        if (this.gameChannelConfVO != other.gameChannelConfVO) return false
        if (this.gameIcon != other.gameIcon) return false
        if (this.gameName != other.gameName) return false
        return true
    }

    /**
     * This folds the same fields that equals checks, multiplying by 31 at each step, with each
     * null counting as 0. Any property added to equals must be added here too, so that equal
     * objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = this.gameRoomStatus?.hashCode() ?: 0
        result = 31 * result + (this.userIdEncrypt?.hashCode() ?: 0)
        result = 31 * result + (this.gameCost?.hashCode() ?: 0)
        result = 31 * result + (this.gameRoomStatusTimestamp?.hashCode() ?: 0)
        result = 31 * result + (this.gameCostGear?.hashCode() ?: 0)
        result = 31 * result + (this.gameZipUrl?.hashCode() ?: 0)
        result = 31 * result + (this.gameVersion?.hashCode() ?: 0)
        result = 31 * result + this.roomId.hashCode()
        result = 31 * result + this.gameCostGearList.hashCode()
        result = 31 * result + (this.readyStatusList?.hashCode() ?: 0)
        result = 31 * result + (this.gameCode?.hashCode() ?: 0)
        result = 31 * result + (this.gameChannelConfVO?.hashCode() ?: 0)
        result = 31 * result + (this.gameIcon?.hashCode() ?: 0)
        result = 31 * result + (this.gameName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomBalootGameInfoBean(gameRoomStatus=$gameRoomStatus, userIdEncrypt=$userIdEncrypt, " +
            "gameCost=$gameCost, gameRoomStatusTimestamp=$gameRoomStatusTimestamp, gameCostGear=$gameCostGear, " +
            "gameZipUrl=$gameZipUrl, gameVersion=$gameVersion, roomId=$roomId, gameCostGearList=$gameCostGearList, " +
            "readyStatusList=$readyStatusList, gameCode=$gameCode, gameChannelConfVO=$gameChannelConfVO, " +
            "gameIcon=$gameIcon, gameName=$gameName)"
    }

    /**
     * Channel and launch settings are read from gameChannelConfVO. Every field except mgId may be
     * null, and mgId, as a Long, takes part in equals and hashing by value.
     */
    class GameChannelConf(
        @SerializedName("appKey") val appKey: String?,
        @SerializedName("appChannel") val appChannel: String?,
        @SerializedName("appId") val appId: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("gameConfig") val gameConfig: GameConfig?,
        @SerializedName("gameMode") val gameMode: String?,
        @SerializedName("gameRoomId") val gameRoomId: String?,
        @SerializedName("gsp") val gsp: String?,
        @SerializedName("language") val language: String?,
        @SerializedName("role") val role: String?,
        @SerializedName("roomId") val roomId: String?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("mgId") val mgId: Long,
    ) : Serializable {

        /**
         * This works field by field like the outer equals. gameConfig is compared with
         * GameConfig.equals, so two separately parsed configs with the same values match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameChannelConf) return false
            if (this.appKey != other.appKey) return false
            if (this.appChannel != other.appChannel) return false
            if (this.appId != other.appId) return false
            if (this.code != other.code) return false
            if (this.gameConfig != other.gameConfig) return false
            if (this.gameMode != other.gameMode) return false
            if (this.gameRoomId != other.gameRoomId) return false
            if (this.gsp != other.gsp) return false
            if (this.language != other.language) return false
            if (this.role != other.role) return false
            if (this.roomId != other.roomId) return false
            if (this.userId != other.userId) return false
            return this.mgId == other.mgId
        }

        /**
         * This uses the same 31-based fold as the outer hashCode. mgId.hashCode() on a Long mixes
         * its upper and lower 32 bits into one Int.
         */
        override fun hashCode(): Int {
            var result = this.appKey?.hashCode() ?: 0
            result = 31 * result + (this.appChannel?.hashCode() ?: 0)
            result = 31 * result + (this.appId?.hashCode() ?: 0)
            result = 31 * result + (this.code?.hashCode() ?: 0)
            result = 31 * result + (this.gameConfig?.hashCode() ?: 0)
            result = 31 * result + (this.gameMode?.hashCode() ?: 0)
            result = 31 * result + (this.gameRoomId?.hashCode() ?: 0)
            result = 31 * result + (this.gsp?.hashCode() ?: 0)
            result = 31 * result + (this.language?.hashCode() ?: 0)
            result = 31 * result + (this.role?.hashCode() ?: 0)
            result = 31 * result + (this.roomId?.hashCode() ?: 0)
            result = 31 * result + (this.userId?.hashCode() ?: 0)
            result = 31 * result + this.mgId.hashCode()
            return result
        }

        override fun toString(): String {
            return "BaiShunGameConfigBean(appKey=$appKey, appChannel=$appChannel, appId=$appId, code=$code, " +
                "gameConfig=$gameConfig, gameMode=$gameMode, gameRoomId=$gameRoomId, gsp=$gsp, " +
                "language=$language, role=$role, roomId=$roomId, userId=$userId, mgId=$mgId)"
        }
    }

    /**
     * These are display settings nested under GameChannelConf, and both fields may be null.
     */
    class GameConfig(
        @SerializedName("currencyIcon") val currencyIcon: String?,
        @SerializedName("sceneMode") val sceneMode: String?,
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameConfig) return false
            if (this.currencyIcon != other.currencyIcon) return false
            if (this.sceneMode != other.sceneMode) return false
            return true
        }

        /**
         * Example: currencyIcon null and sceneMode "a" give 31 * 0 + 97 = 97, since "a".hashCode()
         * is 97.
         */
        override fun hashCode(): Int {
            var result = this.currencyIcon?.hashCode() ?: 0
            result = 31 * result + (this.sceneMode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GameConfig(currencyIcon=$currencyIcon, sceneMode=$sceneMode)"
        }
    }

    /**
     * Each instance is one cost tier from gameCostGearVOList, keeping both the cost and its gear
     * as strings.
     */
    class GameCostGearResponse(
        @SerializedName("gameCost") val gameCost: String?,
        @SerializedName("gameCostGear") val gameCostGear: String?,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameCostGearResponse) return false
            if (this.gameCost != other.gameCost) return false
            if (this.gameCostGear != other.gameCostGear) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.gameCost?.hashCode() ?: 0
            result = 31 * result + (this.gameCostGear?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BalootGameCostGearResponse(gameCost=$gameCost, gameCostGear=$gameCostGear)"
        }
    }

    /**
     * Each instance is one entry of gameReadyStatusVOList. getReadyUserIdSet filters on
     * gameRoomReadyStatus and collects userId.
     */
    class ReadyStatusVO(
        @SerializedName("gameRoomReadyStatus") val gameRoomReadyStatus: String?,
        @SerializedName("userId") val userId: String?,
    ) : Serializable {
        /**
         * Both fields must match, and two nulls count as equal, because != on nullable values
         * compares with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReadyStatusVO) return false
            if (this.gameRoomReadyStatus != other.gameRoomReadyStatus) return false
            if (this.userId != other.userId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.gameRoomReadyStatus?.hashCode() ?: 0
            result = 31 * result + (this.userId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BalootReadyStatus(gameRoomReadyStatus=$gameRoomReadyStatus, userId=$userId)"
        }
    }
}
