/*
 * Holds one room from a home search result as Gson maps it from JSON. Every field is a nullable
 * string under its JSON key, including counts and times such as onlineNum and createTime, so
 * callers must parse them.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all 23 constructor fields; roomId, declared in
 * the body, only aliases id and takes no part in them.
 */
data class HomeSearchRoomBean(
    @SerializedName("announcement") var announcement: String?,
    @SerializedName("bgId") var bgId: String?,
    @SerializedName("bgUrl") var bgUrl: String?,
    @SerializedName("cover") var cover: String?,
    @SerializedName("createTime") var createTime: String?,
    @SerializedName("desc") var desc: String?,
    @SerializedName("gender") var gender: String?,
    @SerializedName("greeting") var greeting: String?,
    @SerializedName("id") var id: String?,
    @SerializedName("micMode") var micMode: String?,
    @SerializedName("micType") var micType: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("neteaseRoomId") var neteaseRoomId: String?,
    @SerializedName("onlineNum") var onlineNum: String?,
    @SerializedName("ossCover") var ossCover: String?,
    @SerializedName("parentPkgId") var parentPkgId: String?,
    @SerializedName("pkgId") var pkgId: String?,
    @SerializedName("pwd") var pwd: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("tabId") var tabId: String?,
    @SerializedName("updateTime") var updateTime: String?,
    @SerializedName("userId") var userId: String?,
    @SerializedName("region") var region: String?

) {
    /** The room a result opens. */
    val roomId get() = id
}
