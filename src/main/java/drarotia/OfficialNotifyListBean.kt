/*
 * One page of official notices; hasNextPage arrives as a String, not a Boolean.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class OfficialNotifyListBean(
    @SerializedName("hasNextPage")
    val hasNextPage: String?,
    @SerializedName("list")
    val list: List<OfficialNotifyBean>
)
