/*
 * Guild total plus a nullable dataList of GuildMasterDataInfoVOBean rows, mapped by Gson and
 * Java-serializable.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GuildMasterDataInfoBean(
    @SerializedName("totalDiamondTarget")
    val totalDiamondTarget:String?,
    @SerializedName("dataList")
    val dataList:List<GuildMasterDataInfoVOBean>?

):Serializable
