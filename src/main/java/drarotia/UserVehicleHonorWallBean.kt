package drarotia

import com.google.gson.annotations.SerializedName
import honorwall.WallItem

data class UserVehicleHonorWallBean(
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

	data class Item(
		@SerializedName("displayItemId")
		var displayItemId: String?,
		@SerializedName("displayName")
		var displayName: String?,
		@SerializedName("resourceUrl")
		var resourceUrl: String?,
		@SerializedName("sort")
		var sort: Int?,
		@SerializedName("thumbnailUrl")
		var thumbnailUrl: String?,
		@SerializedName("customized")
		var customized: Boolean?,
	): WallItem() {
		/**
		 * A null displayItemId becomes an empty string, so selectKey is never null;
		 * sortKey passes sort through unchanged, possibly null.
		 */
		override val selectKey get() = displayItemId.orEmpty()
		override val sortKey get() = sort
	}
}
