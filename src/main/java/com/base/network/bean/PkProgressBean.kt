package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 进度条数据
 */

data class PkProgressBean(
    @SerializedName("bluePkVal")
    var bluePkVal: Long? = 0,
    @SerializedName("bluePkValStr")
    var bluePkValStr: String? = "0",
    @SerializedName("redPkVal")
    var redPkVal: Long? = 0,
    @SerializedName("redPkValStr")
    var redPkValStr: String? = "0"
) : Serializable
