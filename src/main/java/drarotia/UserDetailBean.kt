/*
 * Gson-mapped user detail combining profile, extra info and wallet sections.
 */
package drarotia

import com.base.network.bean.UserInfoBean
import com.google.gson.annotations.SerializedName

/**
 * Each section starts as null and stays null when its JSON key is absent.
 */
class UserDetailBean {
    @SerializedName("user")
    var user: UserInfoBean? = null
    @SerializedName("info")
    var userInfo: UserOtherInfoDataBean? = null

    @SerializedName("wallet")
    var wallet: UserWalletBean? = null
}
