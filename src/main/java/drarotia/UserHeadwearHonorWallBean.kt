/*
 * Holds a parsed honor wall: Gson fills the fields by their JSON names, the getters re-expose
 * them, and each Item serves as a WallItem through its selectKey and sortKey.
 */
package drarotia

import com.google.gson.annotations.SerializedName
import honorwall.WallItem

//荣誉墙
data class UserHeadwearHonorWallBean(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("list") val list: List<Item>?,
    @SerializedName("name") val name: String?,
    @SerializedName("total") val total: String?
) {
    // The wall's owner and items under the names the wall screens read.
    val imageUrl get() = avatar
    val title get() = name
    val items get() = list

    /**
     * One displayed wall entry.
     */
    data class Item(
        @SerializedName("displayItemId") private val displayItemId: String?,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("resourceUrl") val resourceUrl: String?,
        @SerializedName("sort") private val sort: Int?,
        @SerializedName("thumbnailUrl") val thumbnailUrl: String?
    ) : WallItem() {
        /**
         * A missing displayItemId gives an empty key, never null.
         */
        override val selectKey: String get() = displayItemId ?: ""

        /**
         * Null when the JSON has no sort.
         */
        override val sortKey: Int? get() = sort

        val name get() = displayName
    }
}
