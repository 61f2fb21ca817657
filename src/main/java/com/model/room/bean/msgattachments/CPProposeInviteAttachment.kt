/*
 * Room message attachment with type code 40 that carries a CP propose invite: the beIn and in
 * users' ids, avatars and names, the item's id, price, URL and extra value, plus a countdown and a
 * received timestamp.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The class itself is not marked Serializable; only its payload bean is.
 */
class CPProposeInviteAttachment : RoomAttachment<CPProposeInviteAttachment.CPProposeInviteBean>() {
    override fun getType(): Int = 40

    data class CPProposeInviteBean(
        @SerializedName(value = "beInUid") var beInUid: String?,
        @SerializedName(value = "beInUserAvatar") var beInUserAvatar: String?,
        @SerializedName(value = "beInUserName") var beInUserName: String?,
        @SerializedName(value = "inUid") var inUid: String?,
        @SerializedName(value = "inUserAvatar") var inUserAvatar: String?,
        @SerializedName(value = "inUserName") var inUserName: String?,
        @SerializedName(value = "itemExVal") var itemExVal: String?,
        @SerializedName(value = "itemId") var itemId: String?,
        @SerializedName(value = "itemPrice") var itemPrice: String?,
        @SerializedName(value = "itemUrl") var itemUrl: String?,
        var receivedTimeStamp: Long?,
        @SerializedName(value = "countDown") var countDown: Long?,
    ) : Serializable
}
