/*
 * Carries a live room's camera, effect and connection settings, filled by Gson from the JSON keys
 * named in each annotation.
 */
package com.base.network.bean.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key absent from the response leaves that property null.
 */
data class LiveRoomConfigBean(
    /*魔法*/
    @SerializedName(value = "arEffects")
    private var arEffects: String?,
    /*美化*/
    @SerializedName(value = "beautyConfig")
    private var beautyConfig: String?,
    /*过滤*/
    @SerializedName(value = "filter")
    private var filter: String?,
    @SerializedName(value = "isConnect")
    private var isConnect: Boolean?,
    @SerializedName(value = "isFrontCamera")
    private var isFrontCamera: Boolean?,
    @SerializedName(value = "isMirror")
    private var isMirror: Boolean?
) : Serializable
