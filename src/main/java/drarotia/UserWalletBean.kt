package drarotia

import com.google.gson.annotations.SerializedName

/**
 * 用户钱包信息
 */
data class UserWalletBean(
    @SerializedName("goldNum")
    val goldNum: String,
    @SerializedName("diamondNum")
    val diamondNum: String,
    @SerializedName("diamondNumConvert")
    val diamondNumConvert: String
) {
    /** The gold balance, as the wallet lines show it. */
    val balance get() = goldNum
}
