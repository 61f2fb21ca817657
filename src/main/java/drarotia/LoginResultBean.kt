package drarotia

import com.base.network.bean.UserInfoBean
import com.google.gson.annotations.SerializedName

/**
 * A login's result: the session token, the user and their IM login.
 */
data class LoginResultBean(
    @SerializedName("userToken") val userToken: String? = null,
    @SerializedName("user") val user: UserInfoBean? = null,
    @SerializedName("im") val im: UserOtherInfoDataBean? = null,
    /** The name and picture of the third-party account signed in with, offered for the new profile. */
    @SerializedName("thirdPartyInfo") val thirdPartyInfo: ThirdPartyInfo? = null
) {
    data class ThirdPartyInfo(
        @SerializedName("name") val name: String? = null,
        @SerializedName("avatar") val avatar: String? = null
    )
}
