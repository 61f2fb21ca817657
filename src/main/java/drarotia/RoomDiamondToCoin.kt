package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Amounts arrive as strings and may be null, so parse them before any conversion arithmetic.
 */
data class RoomDiamondToCoin(
  @SerializedName("diamondNum")
  val diamondNum: String?,
  @SerializedName("goldNum")
  val goldNum: String?,
  @SerializedName("id")
  val id: String?
) {
    // The exchange row's names for the diamonds paid and the coins got.
    val diamond get() = diamondNum
    val coin get() = goldNum

    override fun toString(): String {
        return "RoomDiamondToCoinBean(diamondNum=$diamondNum, goldNum=$goldNum, id=$id)"
    }
}
