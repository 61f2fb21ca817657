package drarotia

import com.google.gson.annotations.SerializedName

//荣誉墙
data class UserHeadwearHonorWallBean(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("list") val list: List<HeadWearBean>?,
    @SerializedName("name") val name: String?,
    @SerializedName("total") val total: String?
) {
    data class HeadWearBean(
        @SerializedName("displayItemId") private val displayItemId: String?,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("resourceUrl") val resourceUrl: String?,
        @SerializedName("sort") private val sort: Int?,
        @SerializedName("thumbnailUrl") val thumbnailUrl: String?
    ) : HeadWearBaseBean() {
        /**
         * Missing displayItemId becomes an empty string, so such items all share one id.
         */
        override fun getItemId(): String = displayItemId ?: ""

        /**
         * Null when the JSON lacks sort; no default is substituted.
         */
        override fun getSortOrder(): Int? = sort
    }
}
