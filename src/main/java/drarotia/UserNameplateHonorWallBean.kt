package drarotia

import com.google.gson.annotations.SerializedName

data class UserNameplateHonorWallBean(
        @SerializedName("avatar")
        var avatar: String?,
    @SerializedName("list")
        var list: List<NameplateBean>?,
    @SerializedName("name")
        var name: String?,
    @SerializedName("total")
        var total: String?
) {

    /**
     * displayItemId and sort are private and reached only through the NameplateBaseBean overrides
     * below.
     */
    data class NameplateBean(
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
    ): NameplateBaseBean() {
        override fun getDisplayItemId(): String {
            // A missing id is returned as an empty string, never null.
            return displayItemId.orEmpty()
        }

        override fun getSort(): Int? {
            return sort
        }
    }
}
