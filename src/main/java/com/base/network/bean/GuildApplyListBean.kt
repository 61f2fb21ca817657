/*
 * A page of GuildApplyItemBean entries with a nullable hasNext flag, parsed by Gson.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GuildApplyListBean(
    @SerializedName("hasNext")
    val hasNext: Boolean?,
    @SerializedName("list")
    val list: List<GuildApplyItemBean>?
):Serializable
