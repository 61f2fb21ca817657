/*
 * Push with pushType 52 whose data payload carries one nullable string, roomCharmStatus, read by
 * Gson.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

class CharmStatusPush : BasePush<CharmStatusPush.CharmStatusChangeBean>() {
    override fun pushType(): Int {
        return 52
    }

    data class CharmStatusChangeBean(
        @SerializedName("roomCharmStatus") val roomCharmStatus: String?
    )
}
