package drarotia

import com.google.gson.annotations.SerializedName

/**
 * 用户列表请求参数实体bean
 *
 */
data class UserCheckListParamsBean(
    @SerializedName("userIds")
    val userIds: List<String>,
)
