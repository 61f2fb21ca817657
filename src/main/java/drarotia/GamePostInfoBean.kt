/*
 * Gson-mapped model carrying one nullable string from the "gameChannels" key.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class GamePostInfoBean(

    @SerializedName("gameChannels") val gameChannels: String?

) {
}
