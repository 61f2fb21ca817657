/*
 * Gson-mapped summary of the conversation list notices: nullable system and interaction entries
 * plus a flag for showing customer service.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class ChatConversationNotificationBean(
    @SerializedName("systemMessage")
    var systemMessageBean: NotifyBean?,
    @SerializedName("interactMessage")
    var interactionMessageBean: NotifyBean?,
    @SerializedName("showCustomerService")
    var showCustomerService: Boolean
) {
    /**
     * Every field is nullable, so missing JSON keys stay null.
     */
    data class NotifyBean(
        @SerializedName("content")
        var content: String?,
        @SerializedName("unreadCount")
        var unreadCount: Int?,
        @SerializedName("updatedAt")
        var updatedAt: String?
    )
}
