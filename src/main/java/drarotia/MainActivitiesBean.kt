/*
 * Gson model: one page of banner info entries and a nullable hasNext flag.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class MainActivitiesBean(
    @SerializedName("hasNext")
    val hasNext: Boolean? = null,
    @SerializedName("infoList")
    val infoList: List<HomeBannerInfoBean>? = null,
)
