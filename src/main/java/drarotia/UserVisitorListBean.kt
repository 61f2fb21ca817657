package drarotia

import com.google.gson.annotations.SerializedName

/**
 * 访问他人资料用户实体bean
 */
data class UserVisitorListBean(
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("list")
    val list: List<UserVisitorInfoBean>
)
