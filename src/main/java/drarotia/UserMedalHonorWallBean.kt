package drarotia

import com.google.gson.annotations.SerializedName
import honorwall.WallItem

/**
 * total is kept as the raw string from the response and is not parsed.
 */
data class UserMedalHonorWallBean(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("list")
    val list: List<Item>?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("total")
    val total: String?
) {
    // The wall's owner and items under the names the wall screens read.
    val imageUrl get() = avatar
    val title get() = name
    val items get() = list

  data class Item(
      @SerializedName("displayItemId") val displayItemId: String?,
      @SerializedName("displayName") val displayName: String?,
      @SerializedName("resourceUrl")
      val resourceUrl: String?,
      @SerializedName("sort") val sort: Int?,
      @SerializedName("thumbnailUrl")
      val thumbnailUrl: String?
  ) : WallItem() {
      // A missing item id is reported as an empty string
      override val selectKey: String
          get() = displayItemId ?: ""

      /**
       * Unlike itemId, a missing sort is passed through as null instead of getting a default.
       */
      override val sortKey: Int?
          get() = sort
  }
}
