/*
 * Gson-read block flags between two users; either flag may be null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserBlockStatusBean(
    /**
     * 对方是否已经拉黑自己
     */
    @SerializedName("block")
    val block: Boolean?,
    /**
     * 自己是否拉黑对方
     */
    @SerializedName("beBlock")
    val beBlock: Boolean?,
) {


}
