package drarotia

import com.base.network.bean.RoomBackgroundItemBean
import com.google.gson.annotations.SerializedName

data class RoomBackgroundTypeBean(
        @SerializedName("hasMore")
        val hasMore: Boolean? = null,
        @SerializedName("tabList")
        val tabs: List<Tab>? = null
) {
    /**
     * isCheckout and list are var so a tab's selection and items can change after parsing;
     * allowUpload alone is non-nullable.
     */
    data class Tab(
            @SerializedName("isCheckout")
            var isCheckout: Boolean?,
            @SerializedName("tabName")
            val tabName: String?,
            @SerializedName("customized")
            val customized: Boolean?,
            @SerializedName("allowUpload")
            val allowUpload:Boolean,
            @SerializedName("list")
            var items: List<RoomBackgroundItemBean?>? = null
    ) {
        // The tab's backgrounds and kind under the names the create and settings screens read.
        val backgrounds get() = items
        val checkout get() = isCheckout
        val backgroundItems get() = items
        val isSelected: Boolean get() = isCheckout == true

        /** The user's own (uploaded) backgrounds. */
        val isCustom: Boolean get() = customized == true
        val isApproved: Boolean get() = isCustom

        /** The built-in backgrounds, led by an empty choice. */
        val isAll: Boolean get() = !isCustom
        val isDefault: Boolean get() = !isCustom
        fun isBackgroundTab() = !allowUpload
    }

    typealias Item = Tab
}
