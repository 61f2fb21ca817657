/*
 * Gson-mapped unread counts where tab1 and tab3 are exposed as interaction and notice, while
 * count, tab2 and tab4 stay private.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserNotificationUnReadCountBean(
    @SerializedName("count")
    private var count: Int?,
    @SerializedName("tab1")
    val interaction: Int?,
    @SerializedName("tab2")
    private var tab2: Int?,
    @SerializedName("tab3")
    val notice: Int?,
    @SerializedName("tab4")
    private var tab4: Int?
) {
}
