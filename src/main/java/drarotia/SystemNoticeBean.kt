/*
 * Gson model of a system notice: a type string plus a nested payload holding an id and a url, all
 * of them nullable.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * 系统通知消息体
 */
data class SystemNoticeBean(
    @SerializedName("type")
    val type: String?,
    @SerializedName("data")
    val data: DataBean?
) {
    data class DataBean(
        @SerializedName("id")
        val id: String?,
        @SerializedName("url")
        val url: String?
    ) {
        override fun toString(): String {
            return "DataBean(id=$id, url=$url)"
        }
    }
}
