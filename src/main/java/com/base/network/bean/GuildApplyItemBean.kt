/*
 * One guild entry in an apply or invite list, read from JSON by Gson.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so an absent key reads as null; only isInvite and inviteId are var, so
 * they can be updated in place after parsing.
 */
data class GuildApplyItemBean(
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("introduce")
    val introduce: String?,
    @SerializedName("inviteCode")
    val inviteCode: String?,
    @SerializedName("masterUserId")
    val masterUserId: String?,
    @SerializedName("memberNum")
    val memberNum: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("iso3Code")
    val iso3Code :String?,
    @SerializedName("isInvite")
    var isInvite :Boolean?,
    @SerializedName("inviteId")
    var inviteId :String?
):Serializable
