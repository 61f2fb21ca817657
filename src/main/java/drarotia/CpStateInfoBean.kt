/*
 * Holds one JSON payload about a user and their CP partner, filled by Gson through the
 * @SerializedName keys: progress values, frame image URLs with their custom and type flags, and
 * each side's id, nickname and avatar. Most fields are private and are reached only through the
 * explicit getters and the derived properties below. The six identity fields are public properties
 * whose JVM getters are renamed. equals, hashCode and toString each walk all 23 fields in
 * declaration order, so equal beans always hash alike.
 */
package drarotia

import com.google.gson.annotations.SerializedName

class CpStateInfoBean(
    @SerializedName("cpBgImage")
    private val cpBgImage: String?,
    @SerializedName("cpDays")
    private val cpDays: String?,
    @SerializedName("cpExValue")
    private val cpExValue: String?,
    @SerializedName("cpHeadWearUrl")
    private val cpHeadWearUrl: String?,
    @SerializedName("cpLevel")
    private val cpLevel: String?,
    @SerializedName("cpNextLevel")
    private val cpNextLevel: Int?,
    @SerializedName("cpNextLevelExValue")
    private val cpNextLevelExValue: Int?,
    @SerializedName("cpNextLevelNeedExValue")
    private val cpNextLevelNeedExValue: Int?,
    @SerializedName("cpStatus")
    private val cpStatus: String?,
    @SerializedName("cpUserAvatar")
    @get:JvmName("cpUserAvatarValue") val cpUserAvatar: String?,
    @SerializedName("cpUserId")
    @get:JvmName("cpUserIdValue") val cpUserId: String?,
    @SerializedName("cpUserNickname")
    @get:JvmName("cpUserNicknameValue") val cpUserNickname: String?,
    @SerializedName("hasNextLevel")
    private val hasNextLevel: String?,
    @SerializedName("headWearUrl")
    private val headWearUrl: String?,
    @SerializedName("headWearUrlCustomized")
    private val headWearUrlCustomized: Boolean?,
    @SerializedName("cpHeadWearUrlCustomized")
    private val cpHeadWearUrlCustomized: Boolean?,
    @SerializedName("houseUrl")
    private val houseUrl: String?,
    @SerializedName("loveUrl")
    private val loveUrl: String?,
    @SerializedName("userAvatar")
    @get:JvmName("userAvatarValue") val userAvatar: String?,
    @SerializedName("userId")
    @get:JvmName("userIdValue") val userId: String?,
    @SerializedName("userNickname")
    @get:JvmName("userNicknameValue") val userNickname: String?,
    @SerializedName("cpHeadWearUrlType")
    private val cpHeadWearUrlType: String?,
    @SerializedName("headWearUrlType")
    private val headWearUrlType: String?
) {

    // Checks identity first, then type, then each field in declaration order, and returns false at
    // the first mismatch. On nullable values, == treats two nulls as equal, so beans parsed from
    // identical JSON with the same missing keys compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Null also fails this check, because null is not an instance of any class.
        if (other !is CpStateInfoBean) {
            return false
        }

        if (this.cpBgImage != other.cpBgImage) {
            return false
        }
        if (this.cpDays != other.cpDays) {
            return false
        }
        if (this.cpExValue != other.cpExValue) {
            return false
        }
        if (this.cpHeadWearUrl != other.cpHeadWearUrl) {
            return false
        }
        if (this.cpLevel != other.cpLevel) {
            return false
        }
        // Int? and Boolean? fields are compared by value through equals, not by boxed identity.
        if (this.cpNextLevel != other.cpNextLevel) {
            return false
        }
        if (this.cpNextLevelExValue != other.cpNextLevelExValue) {
            return false
        }
        if (this.cpNextLevelNeedExValue != other.cpNextLevelNeedExValue) {
            return false
        }
        if (this.cpStatus != other.cpStatus) {
            return false
        }
        if (this.cpUserAvatar != other.cpUserAvatar) {
            return false
        }
        if (this.cpUserId != other.cpUserId) {
            return false
        }
        if (this.cpUserNickname != other.cpUserNickname) {
            return false
        }
        if (this.hasNextLevel != other.hasNextLevel) {
            return false
        }
        if (this.headWearUrl != other.headWearUrl) {
            return false
        }
        if (this.headWearUrlCustomized != other.headWearUrlCustomized) {
            return false
        }
        if (this.cpHeadWearUrlCustomized != other.cpHeadWearUrlCustomized) {
            return false
        }
        if (this.houseUrl != other.houseUrl) {
            return false
        }
        if (this.loveUrl != other.loveUrl) {
            return false
        }
        if (this.userAvatar != other.userAvatar) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        if (this.userNickname != other.userNickname) {
            return false
        }
        if (this.cpHeadWearUrlType != other.cpHeadWearUrlType) {
            return false
        }
        if (this.headWearUrlType != other.headWearUrlType) {
            return false
        }
        return true
    }

    // Folds the same fields as equals in the same order, as h = 31*h + field hash with Int
    // overflow wrapping. The nullable hashCode extension gives 0 for a null field. Example: a bean
    // whose every field is null hashes to 0. Setting only headWearUrlCustomized to true changes
    // the result by Boolean true's hash, 1231, times 31 to the power of the eight fields that
    // follow it.
    override fun hashCode(): Int {
        var hash = cpBgImage.hashCode()
        hash = 31 * hash + cpDays.hashCode()
        hash = 31 * hash + cpExValue.hashCode()
        hash = 31 * hash + cpHeadWearUrl.hashCode()
        hash = 31 * hash + cpLevel.hashCode()
        hash = 31 * hash + cpNextLevel.hashCode()
        hash = 31 * hash + cpNextLevelExValue.hashCode()
        hash = 31 * hash + cpNextLevelNeedExValue.hashCode()
        hash = 31 * hash + cpStatus.hashCode()
        hash = 31 * hash + cpUserAvatar.hashCode()
        hash = 31 * hash + cpUserId.hashCode()
        hash = 31 * hash + cpUserNickname.hashCode()
        hash = 31 * hash + hasNextLevel.hashCode()
        hash = 31 * hash + headWearUrl.hashCode()
        hash = 31 * hash + headWearUrlCustomized.hashCode()
        hash = 31 * hash + cpHeadWearUrlCustomized.hashCode()
        hash = 31 * hash + houseUrl.hashCode()
        hash = 31 * hash + loveUrl.hashCode()
        hash = 31 * hash + userAvatar.hashCode()
        hash = 31 * hash + userId.hashCode()
        hash = 31 * hash + userNickname.hashCode()
        hash = 31 * hash + cpHeadWearUrlType.hashCode()
        hash = 31 * hash + headWearUrlType.hashCode()
        return hash
    }

    // Each side's frame and whether it is custom, and whether there is a CP at all, as the profile
    // header's two avatars read them.
    val userName get() = headWearUrl
    // Returns the nullable custom flag unchanged, so callers must handle null separately from
    // false.
    val userVip get() = headWearUrlCustomized
    val cpUserName get() = cpHeadWearUrl
    val cpVip get() = cpHeadWearUrlCustomized
    // This is the raw cpStatus string, the same value getCpStatus() returns; nothing here parses
    // it into a boolean.
    val cpFlag get() = cpStatus

    // These explicit getX functions would clash on the JVM with the getters Kotlin generates for
    // the public properties, which is why those properties carry @get:JvmName. Java callers
    // therefore see both userAvatarValue() and getUserAvatar().
    fun getUserAvatar(): String? {
        return userAvatar
    }

    fun getUserNickname(): String? {
        return userNickname
    }

    fun getCpUserAvatar(): String? {
        return cpUserAvatar
    }

    fun getCpStatus(): String? {
        return cpStatus
    }

    fun getCpHeadWearUrl(): String? {
        return cpHeadWearUrl
    }

    fun getCpUserId(): String? {
        return cpUserId
    }

    // The Boolean? stays nullable, so Java callers receive a boxed Boolean that may be null.
    fun getHeadWearUrlCustomized(): Boolean? {
        return headWearUrlCustomized
    }

    fun getUserId(): String? {
        return userId
    }

    fun getCpHeadWearUrlCustomized(): Boolean? {
        return cpHeadWearUrlCustomized
    }

    fun getCpUserNickname(): String? {
        return cpUserNickname
    }

    fun getHeadWearUrl(): String? {
        return headWearUrl
    }

    // Prints all 23 fields, including the private ones, and string concatenation renders a null
    // field as the text null. Its output therefore holds both users' ids, nicknames and URLs
    // wherever it is logged.
    override fun toString(): String {
        return "CpStateInfoBean(" +
                "cpBgImage=" + cpBgImage +
                ", cpDays=" + cpDays +
                ", cpExValue=" + cpExValue +
                ", cpHeadWearUrl=" + cpHeadWearUrl +
                ", cpLevel=" + cpLevel +
                ", cpNextLevel=" + cpNextLevel +
                ", cpNextLevelExValue=" + cpNextLevelExValue +
                ", cpNextLevelNeedExValue=" + cpNextLevelNeedExValue +
                ", cpStatus=" + cpStatus +
                ", cpUserAvatar=" + cpUserAvatar +
                ", cpUserId=" + cpUserId +
                ", cpUserNickname=" + cpUserNickname +
                ", hasNextLevel=" + hasNextLevel +
                ", headWearUrl=" + headWearUrl +
                ", headWearUrlCustomized=" + headWearUrlCustomized +
                ", cpHeadWearUrlCustomized=" + cpHeadWearUrlCustomized +
                ", houseUrl=" + houseUrl +
                ", loveUrl=" + loveUrl +
                ", userAvatar=" + userAvatar +
                ", userId=" + userId +
                ", userNickname=" + userNickname +
                ", cpHeadWearUrlType=" + cpHeadWearUrlType +
                ", headWearUrlType=" + headWearUrlType +
                ")"
    }
}
