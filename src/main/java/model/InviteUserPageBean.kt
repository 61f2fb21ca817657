package model

import com.google.gson.annotations.SerializedName
import drarotia.InviteUserInfoBean

/**
 * A page of the users the current user invited.
 */
data class InviteUserPageBean(
    @SerializedName("hasMore") val hasMore: Boolean? = null,
    @SerializedName("list") val list: List<InviteUserInfoBean>? = null
)
