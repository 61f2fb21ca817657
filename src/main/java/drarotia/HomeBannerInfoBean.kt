/*
 * Holds one banner record as Gson reads it. Every field is a nullable string keyed by its
 * @SerializedName, so numeric-looking values such as imageWidth, priority or startTime reach
 * callers as text to parse. The getters in the class body give a few fields second names and add
 * no state of their own.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Only customUserList and customContent have defaults, so Kotlin callers may leave them out; they
 * stay null when the JSON lacks them.
 */
data class HomeBannerInfoBean(
    @SerializedName("areaId")
    val areaId: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("customRule")
    val customRule: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("data")
    val data: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("imageHeight")
    val imageHeight: String?,
    @SerializedName("imageWidth")
    val imageWidth: String?,
    @SerializedName("languageId")
    val languageId: String?,
    @SerializedName("pkgId")
    val pkgId: String?,
    @SerializedName("priority")
    val priority: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("jumpStatus")
    val jumpStatus: String?,
    @SerializedName("jumpRoomId")
    val jumpRoomId: String?,
    @SerializedName("jumpUserId")
    val jumpUserId: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("jumpImageUrl")
    val jumpImageUrl: String?,
    @SerializedName("jumpWebUrl")
    val jumpWebUrl: String?,
    @SerializedName("customImage1")
    val customImage1: String?,
    @SerializedName("customUserList")
    val customUserList: List<HomeBannerCustomUserBean>? = null,
    @SerializedName("customContent")
    val customContent: String? = null,
) {
    // The banner's target and art under the names the launch screen and the banner jumps read.
    val jumpType get() = type
    // These getters have no backing field, so Gson skips them, and the data class's equals,
    // hashCode, copy and toString ignore them. Each call reads the field again.
    val jumpAccount get() = jumpUserId
    val background get() = customImage1
    // The activity list's line under the title.
    val subtitle get() = customContent
}
