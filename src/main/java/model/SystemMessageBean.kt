package model

import com.google.gson.annotations.SerializedName

/** Whether the Me page shows its bag entries (hasUnread): the user holds items in the bag. */
data class SystemMessageBean(@SerializedName("hasUnread") val hasUnread: Boolean = false)
