/*
 * Gson-mapped room settings whose fields are all nullable, and all but cover are mutable, so a
 * settings screen can change them in place. The bgUrl property reads and writes imageUrl, so both
 * names refer to one stored value.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RoomSettingsBean(
    @SerializedName("announcement")
    var announcement: String? = null,
    @SerializedName("bgId")
    var bgId: String? = null,
    @SerializedName("isCustomizedBg")
    var isCustomizedBg: Boolean? = false,
    @SerializedName("cover")
    val cover: String? = null,
    @SerializedName("coverId")
    var coverId: String? = null,
    @SerializedName("desc")
    private var desc: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("micMode")
    var micMode: String? = null,
    @SerializedName("micModeName")
    private var micModeName: String? = null,
    @SerializedName("micType")
    var micType: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("tabId")
    var tabId: String? = null
) {
    /** The background's image under the name the settings screen edits it by. */
    var bgUrl: String?
        get() = imageUrl
        set(value) { imageUrl = value }

    /**
     * True only for the exact, case-sensitive string FREE; a null micType or any other value gives
     * false.
     */
    fun isFree(): Boolean {
        return micType == "FREE"
    }
}
