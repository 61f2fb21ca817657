/*
 * Holds one page of Gson-parsed users, with a more-pages flag and a count kept as text; every
 * field in this file is nullable, so readers must check each for null.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson leaves any missing key as null, so no field here may be assumed present.
 */
data class InviteUpMicListBean(
    @SerializedName("hasMore") var hasMore: Boolean?,
    @SerializedName("list") var list: List<User>?,
    @SerializedName("inviteNumber") var inviteNumber: String?
) {
    /**
     * Only the nested user is Serializable; the outer page class is not.
     */
    data class User(
        @SerializedName("avatar") var avatar: String?,
        @SerializedName("id") var id: String?,
        @SerializedName("nickname") var nickname: String?,
        @SerializedName("userId") var userId: String?,
        @SerializedName("head") var head: String?,
        @SerializedName("headCustomized") var headCustomized: Boolean?,
        @SerializedName("headResourceType") var headResourceType: String?,
        @SerializedName("levelResource") var levelResource: String?,
        @SerializedName("levelPicList") var levelPicList: List<String>?
    ) : Serializable
}
