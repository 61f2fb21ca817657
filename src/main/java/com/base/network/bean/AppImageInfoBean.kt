/*
 * Holds one image or video entry mapped by Gson from JSON; it defines no equals or hashCode, so
 * instances compare by identity. Of the private fields, only the thumbnail URL is readable
 * outside, through coverImage.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppImageInfoBean : Serializable {

    @SerializedName("height")
    private var height: Int = 0

    @SerializedName("thumbnailUrl")
    private var thumbnailUrl: String? = null

    @SerializedName("video")
    var video: Int = 0

    @SerializedName("width")
    private var width: Int = 0

    @SerializedName("resourcePath")
    var resourcePath: String? = ""

    @SerializedName("image")
    var image: String? = ""

    @SerializedName("id")
    var id: Long? = 0L
        /**
         * Outside code can read id but only this class may assign it.
         */
        private set

    @SerializedName("largeImage")
    var largeImage: String? = ""

    /** The picture's cover, as the profile banner shows a picture page. */
    val coverImage: String? get() = thumbnailUrl

    @SerializedName("isCheckout")
    private var isCheckout: Boolean? = false


}
