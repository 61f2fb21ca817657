/*
 * Holds a user's profile as Gson maps it from JSON, and keeps process-wide caches of that profile
 * and two related objects. Most fields are private or have private setters, so other code reads
 * them through the query methods and the JvmName-renamed property forms. The companion loads each
 * cached object from the Cache storage on first read and keeps it in memory after that. Its
 * setters write storage and then memory, and clearCache empties both.
 */
package com.base.network.bean

import android.content.Context
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import drarotia.UserOtherInfoDataBean as UserInfo
import storage.AppStorage as Cache

class UserInfoBean : Serializable {
    /**
     * Carries only the exclusive bubble URL from the curVipIde object.
     */
    data class curVipIdeVO(@SerializedName("exclusiveBubbleUrl")val exclusiveBubbleUrl:String? = null) : Serializable
    @SerializedName("age") val age: String = "0"
    @SerializedName("anchor") private var anchor = 0
    @SerializedName("id") var id: String? = null
        private set
    @SerializedName("cuteId") var cuteId: String? = null
        private set
    @SerializedName("nickname") var nickname: String? = null
    @SerializedName("head") var head: String? = null
        private set
    @SerializedName("gender") var gender: String? = null
    @SerializedName("birthDate") private var birthDate: String? = null
    /**
     * Read-only view of birthDate, which is private and has no accessor of its own.
     */
    val birthday get() = birthDate
    @SerializedName("job") private var job: String? = null
    @SerializedName("intro") var intro: String? = null
        private set
    @SerializedName("height") private var height = 0
    @SerializedName("weight") private var weight = 0
    @SerializedName("tags") private var tags: String? = null
    @SerializedName("label") private var label: String? = null
    @SerializedName("region") var region: String? = null
        private set
    @SerializedName("city") private var city: String? = null
    @SerializedName("active") private var active: Int? = null
    @SerializedName("constellation") var constellation: String? = null
        private set
    @SerializedName("expectingTags") private var expectingTags: String? = null
    @SerializedName("createdAt") private var createdAt: String? = null
    @SerializedName("updatedAt") private var updatedAt: String? = null
    @SerializedName("lastActiveAt") private var lastActiveAt: String? = null
    @SerializedName("status") private var status: String? = null
    @SerializedName("visible") private var visible = 0
    @SerializedName("showLocation") private var showLocation = 0
    @SerializedName("realPersonVerified") private var realPersonVerified = 0
    @SerializedName("realNameVerified") private var realNameVerified = 0
    @SerializedName("auditUser") private var auditUser = 0
    @SerializedName("liked") private var liked: String? = null
    @SerializedName("greeted") private var greeted: Boolean? = null
    @SerializedName("likeCount") var likeCount: Int = 0
        private set
    @SerializedName("fansCount") var fansCount: Int = 0
        private set
    @SerializedName("friendCount") var friendCount: Int = 0
        private set
    @SerializedName("relationship") private var relationship: String? = null
    @SerializedName("avatar") var avatar: String? = null
        private set
    @SerializedName("avatarPath") private var avatarPath: String? = null
    @SerializedName("latitude") private var latitude = 0.0
    @SerializedName("longitude") private var longitude = 0.0
    @SerializedName("lastActiveTime") private var lastActiveTime: String? = null
    @SerializedName("userRole") private var userRole: String? = null
    @SerializedName("followingCount") var followingCount: Int = 0
        private set
    /** The user's unread count the Mine page and the Mine tab's badge show. */
    @SerializedName("unreadCount") var unreadCount: Int = 0
        private set
    @SerializedName("viewedCount") var viewedCount: Int = 0
        private set
    @SerializedName("viewedCountUnRead")  var viewedCountUnRead: Int = 0
        private set
    @SerializedName("distance") private var distance: String? = null
    @SerializedName("nobilityLevel") private var nobilityLevel = 0
    @SerializedName("wealthLevel") private var wealthLevel = 0
    @SerializedName("vipLevel") private var vipLevel = 0
    @SerializedName("postCount") private var postCount = 0
    @SerializedName("beautyId") private var beautyId = false
    @SerializedName("headCustomized") val headCustomized: Boolean? = false
    @SerializedName("charmLevel") private var charmLevel = 0
    @SerializedName("score") private var score = 0
    @SerializedName("avatarAuditing") private var avatarAuditing = 0
    @SerializedName("charmLevelPicUrl") var charmLevelPicUrl: String? = null
        private set
    val charmLevelIcon get() = charmLevelPicUrl
    @SerializedName("levelResource") var levelResource: String? = null
        private set
    @SerializedName("doNotDisturb") private var doNotDisturb = 0
    @SerializedName("curVipIde")
    var curVipIde :curVipIdeVO ?= null
        private set
    /**
     * 是否完成首次充值
     */
    @SerializedName("hasFirstCharge")
    var hasFirstCharge = false
        private set
    /**
     * Function form of the flag; the property getter compiles to getHasFirstCharge, so the two
     * names do not clash.
     */
    fun hasFirstCharge() = hasFirstCharge
    /**
     * 是否有设置密码
     */
    @SerializedName("hasPassword")
    private var hasPassword: Boolean? = headCustomized
    /**
     * Only this object changes; the stored copy is rewritten only when setUserBean saves it again.
     */
    fun withPasswordSet() {
        hasPassword = true
    }

    /**
     * True only for an explicit true; null and false both read as not set.
     */
    fun isPasswordSet(): Boolean {
        return hasPassword == true
    }
    /**
     * Renamed getter so that this property and isPasswordSet() compile to different JVM method
     * names.
     */
    @get:JvmName("passwordSetValue") val isPasswordSet: Boolean get() = isPasswordSet()
    fun getPrefixedId(): String {
        // Joins the companion prefix and the id, so id "1024" gives "samer1024", and a null id
        // gives "samernull".
        return "$prefix$id"
    }
    /**
     * Renamed for the same reason, since the plain getter name would be getPrefixedId.
     */
    @get:JvmName("prefixedIdValue") val prefixedId: String get() = getPrefixedId()

    /** A profile still to be completed after the first login. */
    @SerializedName("isNewUser") private var newUser: Boolean? = null
    /**
     * Null and false both mean not new.
     */
    fun isNewUser() = newUser == true

    /** A reply without a user id names no one. */
    val isInvalid: Boolean get() = id.isNullOrEmpty()
    /**
     * Looks up a drawable by a name built from the lowercased region, so "US" gives
     * icon_counties_rectangle_us. Android returns 0 when no drawable has that name, so callers
     * must handle 0.
     */
    fun getRegionIcon(context: Context): Int {
        return context.resources.getIdentifier(
            "icon_counties_rectangle_${region?.lowercase()}",
            "drawable",
            context.packageName
        )
    }

    /**
     * Compares the raw status string. A null status makes this check and the two below all false,
     * and any status matches at most one of them.
     */
    fun isStatus0(): Boolean {
        return status.equals("0")
    }

    fun isStatus2(): Boolean {
        return status.equals("2")
    }
    fun isStatus3(): Boolean {
        return status.equals("3")
    }

    /**
     * Only an exact "M" counts as male; lowercase or any other value does not.
     */
    fun isMale(): Boolean {
        return gender == "M"
    }

    /**
     * Renamed off the JVM name of isMale().
     */
    @get:JvmName("maleValue") val isMale: Boolean get() = isMale()

    /**
     * Every non-male value, including null and "F", gets the girl icon. This differs from
     * isFemale, which keeps null apart as unknown.
     */
    fun getGenderIcon(context: Context): Int = if (isMale()) R.mipmap.ic_sex_man else R.mipmap.ic_sex_girl

    /** "F" is female; with no gender it is unknown (null). */
    val isFemale: Boolean? get() = gender?.let { it == "F" }

    /** No gender given: the age and gender badge stays hidden. */
    val isGenderHidden: Boolean get() = gender.isNullOrEmpty()

    /**
     * Exact, case-sensitive match on the role string.
     */
    fun isGoldAgent(): Boolean {
        return userRole == "GOLD_AGENT"
    }
    /**
     * Label text for the beautyId flag; the field default, false, gives "NO".
     */
    fun getBeautyIdLabel(): String {
        if (beautyId) {
            return "YES"
        }
        return "NO"
    }


    /**
     * Memory caches backed by the Cache storage under the keys USER_BEAN, USER_INFO and
     * USER_CAR_INFO.
     */
    companion object {
        /**
         * Prefix that getPrefixedId puts before every id.
         */
        const val prefix = "samer"
        private var userBeanCache: UserInfoBean? = null
        private var infoCache: UserInfo? = null
        /**
         * Assigning this changes memory only, not storage. getCarInfoCache reads storage again
         * only while this is null.
         */
        @get:JvmName("carInfoCacheValue") var carInfoCache: UserCarInfoBean? = null
        /**
         * Loads from storage on the first call and then returns the memory copy. While the load
         * yields null, each call tries storage again.
         */
        fun getUserBean(): UserInfoBean? {
            if (userBeanCache == null) {
                userBeanCache = Cache.getObject("USER_BEAN", UserInfoBean::class.java)
            }
            return userBeanCache
        }
        /**
         * Writes storage first, then memory, so both hold the same object. Passing null empties
         * memory, and the next get reads storage again.
         */
        fun setUserBean(userBean: UserInfoBean?) {
            Cache.putObject(userBean, "USER_BEAN")
            userBeanCache = userBean
        }

        /**
         * Same lazy load as getUserBean, for the other profile type stored under USER_INFO.
         */
        fun getUserInfoCache(): UserInfo? {
            if (null == infoCache) {
                infoCache = Cache.getObject("USER_INFO", UserInfo::class.java)
            }
            return infoCache
        }

        /**
         * Write-through, like setUserBean.
         */
        fun setUserInfo(userInfo: UserInfo?) {
            Cache.putObject(userInfo, "USER_INFO")
            infoCache = userInfo
        }

        /**
         * Lazy load only; no companion method saves car info to storage.
         */
        fun getCarInfoCache(): UserCarInfoBean? {
            if (null == carInfoCache) {
                carInfoCache = Cache.getObject("USER_CAR_INFO", UserCarInfoBean::class.java)
            }
            return carInfoCache
        }

        // The same caches under the other names their callers use.
        val holder get() = Holder
        @get:JvmName("userBeanValue") val userBean get() = getUserBean()
        @get:JvmName("userInfoValue") val userInfo get() = getUserBean()
        @get:JvmName("userInfoCacheValue") val userInfoCache get() = getUserInfoCache()
        fun userInfoCache() = getUserInfoCache()
        fun getUserInfo() = getUserBean()
        fun getCurrentUser() = getUserBean()
        fun getUser() = getUserBean()
        fun obtain() = getUserBean()
        fun updateUserBean(userBean: UserInfoBean?) = setUserBean(userBean)
        fun getCarInfo() = getCarInfoCache()
        fun clear() = clearCache()

        /**
         * Removes the user bean and info keys, and stores null under the car info key. It then
         * nulls each memory copy, so the next get goes back to storage.
         */
        fun clearCache() {
            Cache.remove("USER_BEAN")
            Cache.remove("USER_INFO")
            userBeanCache = null
            infoCache = null
            Cache.putObject(null, "USER_CAR_INFO")
            carInfoCache = null
        }
    }

    typealias Holder = Companion
    typealias UserInfoCache = Companion
}
