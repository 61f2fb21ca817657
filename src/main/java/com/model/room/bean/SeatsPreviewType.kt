package com.model.room.bean

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.model.room.ui.fragment.voiceroomPreview.chat.RoomPreviewChatFragment
import com.model.room.ui.fragment.voiceroomPreview.chat.RoomPreviewTwentyMicChatFragment
import com.model.room.ui.fragment.voiceroomPreview.micSeat.RoomPreviewMicFragment

/**
 * The seat modes a custom room background can be previewed with, keyed by the room's mic mode.
 */
enum class SeatsPreviewType(
    val value: String,
    val seatCount: Int,
    val layoutManagerFactory: (Context) -> RecyclerView.LayoutManager,
    val chatFragmentClass: Class<out Fragment> = RoomPreviewChatFragment::class.java,
) {
    TEN("TEN", 10, SeatsPreviewLayoutFactory1),
    TWELVE("TWELVE", 12, SeatsPreviewLayoutFactory2),
    FIFTEEN("FIFTEEN", 15, SeatsPreviewLayoutFactory3),
    TWENTY("TWENTY", 20, SeatsPreviewLayoutFactory4, RoomPreviewTwentyMicChatFragment::class.java),
    THIRTY("THIRTY", 30, SeatsPreviewLayoutFactory5),
    NINE("NINE", 9, SeatsPreviewLayoutFactory6);

    val mode: String get() = value
    val fragmentClass: Class<out Fragment> get() = RoomPreviewMicFragment::class.java
    val seatFragmentClass: Class<out Fragment> get() = fragmentClass

    companion object {
        // A null or unknown mode gives null: that mode has no preview.
        fun fromValue(mode: String?): SeatsPreviewType? = values().firstOrNull { it.value == mode }
        fun fromMicMode(mode: String?) = fromValue(mode)
        fun parse(mode: String?) = fromValue(mode)
    }
}
