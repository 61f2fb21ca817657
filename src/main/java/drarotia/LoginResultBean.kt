package drarotia

import com.base.network.bean.UserInfoBean
import com.google.gson.annotations.SerializedName

/**
 * A login's result: the session token, the user and their IM login.
 */
data class LoginResultBean(
    @SerializedName("userToken") val userToken: String? = null,
    @SerializedName("user") val user: UserInfoBean? = null,
    @SerializedName("im") val im: UserOtherInfoDataBean? = null
)
