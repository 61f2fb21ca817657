package drarotia

import com.google.gson.annotations.SerializedName

data class UserFollowStatusBean(
    @SerializedName(value = "relationStatus")
    var relationStatus: String?,
) {
    /**
     * Exact string matches only, so null or any other status makes both checks false.
     */
    fun isUnFollow() = relationStatus == "UN_FOLLOW"
    fun isMutualFollow() = relationStatus == "MUTUAL_FOLLOW"

    // The same checks as properties, as the friend list reads them.
    @get:JvmName("unFollowValue") val isUnFollow: Boolean get() = isUnFollow()
    val isFollow: Boolean get() = relationStatus == "FOLLOW"
}
