/*
 * Gson-mapped notice record whose fields are all nullable strings, including counts, times and
 * image URLs.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * unreadCount is a string, so any numeric use needs parsing by the reader.
 */
data class OfficialNotifyBean(
    @SerializedName("content") val content: String?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("imageUrls") val imageUrls: String?,
    @SerializedName("jumpUrl") val jumpUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("unreadCount") val unreadCount: String?
)
