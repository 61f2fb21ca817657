package drarotia

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "objectKey" is read into the property named key.
 */
data class AppUploadFileTokenBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("objectKey")
    val key: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("md5")
    val md5: String?
) {
    /** The uploaded file's id, as the forms that send it read it. */
    val fileId: String? get() = id
}
