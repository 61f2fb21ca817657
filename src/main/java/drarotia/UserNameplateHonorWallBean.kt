package drarotia

import com.google.gson.annotations.SerializedName
import honorwall.WallItem

data class UserNameplateHonorWallBean(
        @SerializedName("avatar")
        var avatar: String?,
    @SerializedName("list")
        var list: List<Item>?,
    @SerializedName("name")
        var name: String?,
    @SerializedName("total")
        var total: String?
) {
    // The wall's owner and items under the names the wall screens read.
    val imageUrl get() = avatar
    val title get() = name
    val items get() = list


    /**
     * displayItemId and sort are private and reached only through the WallItem overrides
     * below.
     */
    data class Item(
        @SerializedName("displayItemId")
        private var displayItemId: String?,
        @SerializedName("displayName")
        var displayName: String?,
        @SerializedName("resourceUrl")
        var resourceUrl: String?,
        @SerializedName("sort")
        private var sort: Int?,
        @SerializedName("thumbnailUrl")
        var thumbnailUrl: String?
    ): WallItem() {
        override val selectKey: String get() {
            // A missing id is returned as an empty string, never null.
            return displayItemId.orEmpty()
        }

        override val sortKey: Int? get() {
            return sort
        }
    }
}
