/*
 * Holds a translation status code and a nullable translated text for Gson.
 */
package prirelix

import com.google.gson.annotations.SerializedName

data class ChatTextTranslateBean(
    @SerializedName("status")
    var status: Int,
    @SerializedName("translateResult")
    var translateResult: String?
)
