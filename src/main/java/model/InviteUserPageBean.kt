package model

import com.google.gson.annotations.SerializedName
import drarotia.InviteUserInfoBean

/**
 * A page of the users the current user invited, under the names its sibling reward page (InviteRewardBean) reads.
 */
data class InviteUserPageBean(
    @SerializedName("hasNext") val hasMore: Boolean? = null,
    @SerializedName("infoList") val list: List<InviteUserInfoBean>? = null
)
