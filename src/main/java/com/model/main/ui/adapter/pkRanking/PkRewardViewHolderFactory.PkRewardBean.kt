/*
 * Holds one PK reward entry parsed by Gson. Several JSON keys map to differently named properties,
 * for example rewardNumber to desc, lookupNumber to size and rewardCount to count. Because every
 * parameter has a default, Kotlin adds a no-arg constructor, so missing keys keep ONE_ITEM, size 2
 * and rewardType "1".
 */
package com.model.main.ui.adapter.pkRanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PkRewardBean(

    @SerializedName("itemType")
    var itemType: PkRewardTypeEnum = PkRewardTypeEnum.ONE_ITEM,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("rewardName")
    var name: String? = null,

    @SerializedName("rewardNumber")
    var desc: String? = null,

    @SerializedName("rewardIcon")
    var iconUrl: String? = null,

    @SerializedName("viewType")
    var viewType: Int = 0,

    @SerializedName("type")
    var type: PkRewardTypeEnum? = null,

    @SerializedName("lookupNumber")
    var size: Int = 2,

    @SerializedName("rewardType")
    var rewardType: String? = "1",

    @SerializedName("rewardIndex")
    var index: Int = 0,

    @SerializedName("rewardCount")
    var count: Int = 0,

) : Serializable
