/*
 * Gson model for one coin record with nullable amount, description and time strings; toString
 * labels it RoomCoinDetailBean.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RoomCoinDetail(
  @SerializedName("amount")
  val amount: String?,
  @SerializedName("desc")
  val desc: String?,
  @SerializedName("time")
  val time: String?
) {
    override fun toString(): String {
        return "RoomCoinDetailBean(amount=$amount, desc=$desc, time=$time)"
    }
}
