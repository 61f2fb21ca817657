package payload

import com.google.gson.annotations.SerializedName

/**
 * A custom notification's content: its type ("user", "system" or "web") and what the notice opens,
 * a user's page by userId or a web page by url.
 */
data class NotificationPayload(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("userId") val userId: String?,
        @SerializedName("url") val url: String?
    )
}

/** The answer the server puts in a sent invite's callback extension; any code but 200 failed it. */
data class CallbackStatus(@SerializedName("code") val code: Int)
