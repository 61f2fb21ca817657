/*
 * Gson model pairing a ranking list with one user entry; either may be null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RankRichListBean(
    @SerializedName("list")
    val list: List<RankRichListItem>?,
    @SerializedName("user")
    val user: RankRichListUser?
)
