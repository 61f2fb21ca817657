/*
 * Defines the gift custom message attachment, whose JSON payload is parsed with Gson into Data,
 * holding the message text, the gift, the count and an income string. getDescription formats a
 * string resource with the msg text, using an empty string when it is absent. The two computed
 * flags on Gift decide which name a viewer shows for the gift.
 */
package com.model.chat.ui.attachments

import com.base.common.utils.getStringById
import com.blankj.utilcode.util.GsonUtils
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import com.model.chat.constants.CustomMessageType
import com.model.chat.ui.attachments.base.BaseCustomAttachment
import java.io.Serializable
import java.util.Locale

class GiftAttachment : BaseCustomAttachment<GiftAttachment.Data>() {
    override fun getType(): CustomMessageType = CustomMessageType.GIFT

    override fun parse(dataJson: String): Data {
        return GsonUtils.fromJson(dataJson, Data::class.java)
    }

    override fun getDescription(): String {
        // The description is built from the resource template with msg as its only argument.
        return String.format(
            Locale.CHINA,
            getStringById(R.string.text_chat_send_gift_content),
            data.value?.msg ?: ""
        )
    }

    /**
     * Every field is nullable, so readers must handle partial payloads.
     */
    data class Data(
        @SerializedName("msg")
        var msg: String?,
        @SerializedName("gift")
        var gift: Gift?,
        @SerializedName("number") //赠送数量
        var number: Int?,
        @SerializedName("diamondIncome")
        var diamondIncome: String?,
    ) : Serializable

    data class Gift(
        @SerializedName("animateType")
        var animateType: Int?,

        @SerializedName("animateResource")
        var animateResource: String?,

        @SerializedName("icon")
        var icon: String?,

        @SerializedName("id")
        var id: Int?,

        @SerializedName("name")
        var name: String?,

        @SerializedName("value")
        var value: Int?,

        @SerializedName("weekStartType")
        val weekStartType: String?,

        @SerializedName("weekStartUsername")
        val weekStartUsername: String?,

        @SerializedName("giftType")
        val giftType: String? = null,
        @SerializedName("customizedName")
        val customizedName: String? = null,
        @SerializedName("customizedAvatar")
        val customizedAvatar: String? = null
    ) : Serializable {
        /**
         * True only for weekStartType exactly "YES" with a non-empty username; "YES" with an empty
         * or null username is false.
         */
        val isWeekStart get() = weekStartType == "YES" && weekStartUsername.isNullOrEmpty().not()
        /**
         * The comparison is case-sensitive, so "customized" does not match, and a missing
         * customized name also makes it false.
         */
        val isCustomized get() = giftType == "CUSTOMIZED" && customizedName.isNullOrEmpty().not()
    }

}
