/*
 * Maps a Gson response made of a hasMore flag, a list of nested User entries and two counts kept
 * as strings. Every field is a nullable var, so any of them may be absent or reassigned after
 * parsing.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 连麦请求列表
 */

data class RoomApplyUpMicListBean(
    @SerializedName("hasMore")
    var hasMore: Boolean?,
    @SerializedName("list")
    var list: List<User>?,
    @SerializedName("number")
    var number: String?,
    @SerializedName("requestNum")
    var requestNum: String?
) {
    /**
     * Only User is Serializable: the outer bean is not, so Java serialization of a whole response
     * fails.
     */
    data class User(
        @SerializedName("avatar")
        var avatar: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("nickname")
        var nickname: String?,
        @SerializedName("userId")
        var userId: String?,
        @SerializedName("head")
        var head: String?,
        @SerializedName("headCustomized")
        var headCustomized: Boolean?,
        @SerializedName("levelPicList")
        var levelPicList: List<String>?,
        @SerializedName("headResourceType")
        var headResourceType: String?
    ) : Serializable
}
