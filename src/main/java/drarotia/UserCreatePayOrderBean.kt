/*
 * Carries a created pay order's number, payment URL and in-app product id, deserialized by Gson.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserCreatePayOrderBean(
    @SerializedName("outOrderNo")
    val outOrderNo: String?,
    @SerializedName("payUrl")
    val payUrl: String?,
    @SerializedName("iapProductId")
    val iapProductId: String?,
)
