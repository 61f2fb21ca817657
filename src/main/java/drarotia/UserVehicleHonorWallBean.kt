package drarotia

import com.google.gson.annotations.SerializedName

data class UserVehicleHonorWallBean(
	@SerializedName("avatar")
	var avatar: String?,
	@SerializedName("list")
	var list: List<MountBean>?,
	@SerializedName("name")
	var name: String?,
	@SerializedName("total")
	var total: String?
) {
	data class MountBean(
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
	): BaseMountBean() {
		/**
		 * A null displayItemId becomes an empty string, so itemId() never returns null;
		 * sortValue() passes sort through unchanged, possibly null.
		 */
		override fun itemId() = displayItemId.orEmpty()
		override fun sortValue() = sort
	}
}
