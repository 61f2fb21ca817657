/*
 * Gson-mapped PK reward configuration entry that pairs area, language, package and ranking type
 * fields with a reward list, rule text and title; every field is nullable.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class PkRewardConfigInfoItemBean(
    @SerializedName("areaId")
    val areaId: String?,
    @SerializedName("lang")
    val lang: String?, // language
    @SerializedName("pkgId")
    val pkgId: String?,
    @SerializedName("rankingType")
    val rankingType: String?,
    @SerializedName("rewardList")
    val rewardList: List<PkRewardBean>?,
    @SerializedName("rule")
    val rule: String?,
    @SerializedName("title")
    val title: String?
)
