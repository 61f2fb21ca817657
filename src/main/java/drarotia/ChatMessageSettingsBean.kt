/*
 * Carries six Gson-mapped Boolean flags, one per notice type, each named after its JSON key. All
 * are var, so a settings screen can change them in place and send the same object back.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class ChatMessageSettingsBean(
    @SerializedName("notifImMessage")
    var notifImMessage: Boolean,
    @SerializedName("notifPostLike")
    var notifPostLike: Boolean,
    @SerializedName("notifPostReply")
    var notifPostReply: Boolean,
    @SerializedName("notifPostSendGift")
    var notifPostSendGift: Boolean,
    @SerializedName("notifSystemMessage")
    var notifSystemMessage: Boolean,
    @SerializedName("notifUserFollow")
    var notifUserFollow: Boolean
)
