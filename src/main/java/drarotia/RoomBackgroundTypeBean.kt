package drarotia

import com.base.network.bean.RoomBackgroundItemBean
import com.google.gson.annotations.SerializedName

data class RoomBackgroundTypeBean(
        @SerializedName("hasMore")
        val hasMore: Boolean? = null,
        @SerializedName("tabList")
        val tabList: List<RoomBackgroundTypeClassBean>? = null
) {
    /**
     * isCheckout and list are var so a tab's selection and items can change after parsing;
     * allowUpload alone is non-nullable.
     */
    data class RoomBackgroundTypeClassBean(
            @SerializedName("isCheckout")
            var isCheckout: Boolean?,
            @SerializedName("tabName")
            val tabName: String?,
            @SerializedName("customized")
            val customized: Boolean?,
            @SerializedName("allowUpload")
            val allowUpload:Boolean,
            @SerializedName("list")
            var list: List<RoomBackgroundItemBean>? = null
    )
}
