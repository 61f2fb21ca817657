package drarotia

import com.google.gson.annotations.SerializedName

/**
 * The login methods bound to the account; name is the bound Google account, empty when none.
 */
data class UserBindInfoBean(
    @SerializedName("name") val name: String? = null
)
