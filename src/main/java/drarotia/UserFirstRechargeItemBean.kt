/*
 * Gson model for one first-charge price tier with its awards; selected, getIsCheckout and
 * setIsCheckout all read or write the single isCheckout field, so a change through any one shows
 * in the others.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserFirstRechargeItemBean(
    @SerializedName("awards")
    val awards: List<UserFirstRechargeAwardBean>?,
    @SerializedName("diffMoney")
    val diffMoney: String?,
    @SerializedName("firstChargeLevel")
    val firstChargeLevel: Int?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("priceId")
    val priceId: String?,
    @SerializedName("isCheckout")
    var isCheckout: Boolean?
) {
    // The same entry under the names the first-charge screens read it by.
    val giftList: List<UserFirstRechargeAwardBean>? get() = awards

    var selected: Boolean?
        get() = isCheckout
        set(value) {
            isCheckout = value
        }

    fun getIsCheckout() = isCheckout

    /**
     * The property's generated JVM setter is named setCheckout, so this method's name does not
     * clash with it.
     */
    fun setIsCheckout(checkout: Boolean?) {
        isCheckout = checkout
    }
}
