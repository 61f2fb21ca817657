package cymerio

import com.google.gson.annotations.SerializedName

data class ChargeBean(
    @SerializedName("chargeType")
    private val chargeType: String?,
    @SerializedName("orderId")
    private val orderId: String?
){
    /**
     * Both checks are exact and case-sensitive. A null or unknown chargeType makes both flags
     * false.
     */
    val isNormal: Boolean
        get() = chargeType == "NORMAL"

    val order: String?
        get() = orderId

    val isFirstCharge: Boolean
        get() = chargeType == "FIRST_CHARGE"

    // The gift dialog's reading: a first charge ends the first-charge offer, a normal one only
    // changes the wallet.
    fun isChargeSuccess() = isFirstCharge

    fun isRefreshNeeded() = isNormal

    // A pay-state push comes once a charge of a known type is paid; the wallet and pay dialogs
    // read it as a property or a call.
    val isSuccess: Boolean
        get() = isNormal || isFirstCharge

    @JvmName("success")
    fun isSuccess() = isSuccess

    @JvmName("firstCharge")
    fun isFirstCharge() = isFirstCharge
}
