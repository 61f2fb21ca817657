package model

import com.google.gson.annotations.SerializedName

/**
 * The answer to a sent gift: the sender's gold balance after paying, and a message when the
 * gift was not delivered.
 */
data class GiftSendResult(
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("errorMsg") val errorMsg: String? = null,
    /** The text a gift that unlocks a chat leaves in it. */
    @SerializedName("message") val message: String? = null
)
