/*
 * Gson-mapped model of a mic-mode group: its MicMode entries plus type, display name and flags.
 * Only the nested MicMode is Serializable; the outer group is not.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoomMicModeWithGroupBean(
        @SerializedName("micModeList")
        var micModeList: List<MicMode>?,
        @SerializedName("type")
        var type: String?, //分组类型
        @SerializedName("typeName")
        var typeName: String?,  //分组名称
        @SerializedName("isCustomize")
        val isCustomize: Boolean?, //是否为自定义分组麦位
        @SerializedName("isCheckout")
        var isCheckout: Boolean?
) {
    /**
     * These getters are computed on each read, so they follow later writes to the var fields
     * instead of keeping a copy. They stay nullable like their fields.
     */
    val micModes get() = micModeList
    val checkout get() = isCheckout
    val name get() = typeName

    data class MicMode(
            @SerializedName("defaultStatus")
            var defaultStatus: String?,
            @SerializedName("id")
            var id: String?,
            @SerializedName("mode")
            var mode: String?, //麦位模式
            @SerializedName("modeName")
            var modeName: String?,
            @SerializedName("num")
            var num: String?,
            @SerializedName("showImage")
            var showImage: String?,
            @SerializedName("thumbnail")
            var thumbnail: String?,
            @SerializedName("isCheckout")
            var isCheckout: Boolean?
    ) : Serializable {
        /** The mode's code, as the screens send it back (micMode). */
        val name get() = mode
        /**
         * value returns the same mode string as name, so both are null when mode is absent.
         */
        val value get() = mode
        val checkout get() = isCheckout
        val number get() = num
    }
}
