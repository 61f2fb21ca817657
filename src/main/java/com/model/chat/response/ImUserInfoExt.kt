/*
 * Profile extension read from JSON by Gson; every field is nullable and defaults to null, so keys
 * missing from the payload stay null.
 */
package com.model.chat.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImUserInfoExt(
    @SerializedName("cuteId")
    private val cuteId: String? = null,
    // 真实姓名是否认证
    @SerializedName("realNameVerified")
    private val realNameVerified: Int? = null,
    // 真人认证是否认证
    @SerializedName("realPersonVerified")
    private val realPersonVerified: Int? = null,
    @SerializedName("region")
    private val region: String? = null,
    // vip等级
    @SerializedName("vipLevel")
    private val vipLevel: Int? = null,
) : Serializable
