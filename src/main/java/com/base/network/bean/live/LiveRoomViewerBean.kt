/*
 * Gson maps one live room viewer into this Serializable bean. Two nested beans hold the viewer's
 * car and welnoNia resources, and each of them gives a url and a resourceType.
 */
package com.base.network.bean.live

import com.base.network.bean.CpCarBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable. Only vipLevel has a default of null, so Kotlin callers may leave it
 * out, and cpInfo is the only field that can be reassigned.
 */
data class LiveRoomViewerBean(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("cuteId")
    val cuteId: Int?,
    @SerializedName("diamond")
    val diamond: String?,
    @SerializedName("carResourceType")
    val carResourceType: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("userId")
    val userId: Int?,
    @SerializedName("userCar")
    val userCar: ViewerCarBean?,
    @SerializedName("welnoNia")
    val welnoNia: ViewerWelnoNia?,
    @SerializedName("cpInfo")
    var cpInfo: CpCarBean?,
    @SerializedName("vipLevel")
    val vipLevel: String? = null
) : Serializable {
    /**
     * The car resource's customized flag is nullable, so when it is absent it stays null rather
     * than false.
     */
    data class ViewerCarBean(
        @SerializedName("url")
        val url: String?,
        @SerializedName("resourceType")
        val resourceType: String?,
        @SerializedName("customized")
        val customized: Boolean?
    ) : Serializable

    /**
     * It holds the same url and resourceType pair as the car bean, plus cpStatus kept as a raw
     * string.
     */
    data class ViewerWelnoNia(
        @SerializedName("url")
        val url: String?,
        @SerializedName("resourceType")
        val resourceType: String?,
        @SerializedName("cpStatus")
        val cpStatus:String?
    ) : Serializable
}
