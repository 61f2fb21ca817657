package drarotia

import com.google.gson.annotations.SerializedName

//房间-PK-获取PK排行榜
data class PkRankingListBean(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("integralValue") val integralValue: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("rankIndex") val rankIndex: String?,
    @SerializedName("rankingType") val rankingType: String?,
    @SerializedName("userId") val userId: String?
)
