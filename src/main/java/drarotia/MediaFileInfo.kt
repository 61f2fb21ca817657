package drarotia

import com.google.gson.annotations.SerializedName

/**
 * The no-arg constructor lets Gson run these initializers, so absent keys keep 0 for size,
 * dimensions and duration, and "md5" for signature. Note that name maps to the "fileName" key.
 */
class MediaFileInfo(){

    /**
     * MD5
     */
    @SerializedName("md5")
    var md5: String? = null

    /**
     * fileName
     */
    @SerializedName("fileName")
    var name: String? = null

    /**
     * path
     */
    @SerializedName("path")
    var path: String? = null

    /**
     * userId
     */
    @SerializedName("userId")
    var userId: String? = null

    /**
     * size
     */
    @SerializedName("size")
    var size: Long? = 0
    /**
     * width
     */
    @SerializedName("width")
    var width: Int? = 0

    /**
     * height
     */
    @SerializedName("height")
    var height: Int? = 0

    /**
     * duration
     */
    @SerializedName("duration")
    var duration: Long? = 0

    /**
     * signature
     */
    @SerializedName("signature")
    var signature: String? = "md5"

    /** The object key its upload slot comes back under: the file name. */
    val key: String? get() = name
}
