/*
 * JSON envelope of a custom attachment; type stays -1 until set.
 */
package com.model.chat.ui.attachments.base

import com.google.gson.annotations.SerializedName

data class AttachmentData<T>(
    @SerializedName("type")
    var type: Int=-1,
    @SerializedName("data")
    var value: T?=null
)
