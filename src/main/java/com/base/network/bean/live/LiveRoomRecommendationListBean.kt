/*
 * Pages recommended rooms, and each list element is parsed as a full room description with its
 * nested settings.
 */
package com.base.network.bean.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveRoomRecommendationListBean(
    /*是否有更多数据*/
    @SerializedName(value = "hasNext")
    private val hasNext: Boolean?,
    /*直播推荐间列表*/
    @SerializedName(value = "list")
    private val list: List<LiveRoomInfoBean>?
) : Serializable
