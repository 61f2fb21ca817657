package com.model.room.ui.adapter.voiceRoomInfoV2

/**
 * The room-info panel's rows: the holder class of each view type, the panel's entries and the
 * bean of one row.
 */
object RoomInfoViewHolderFactory {

    @JvmField
    val classes = hashMapOf<Int, Class<out BaseRoomInfoViewHolder<*>>>(
        IconRoomInfoViewHolder.VIEW_TYPE to IconRoomInfoViewHolder::class.java
    )

    /** The panel's entries; each shows as an icon with its title. */
    enum class VoiceRoomEnum(val viewType: Int = IconRoomInfoViewHolder.VIEW_TYPE) {
        SET, VOICE, PASSWORD, PK, GIFT_EFFECTS, CAR_EFFECTS, GIFT_SENDING, SHARE,
        CHARM_TASK, CHARM, ROOM_SET, GIFT_DATA, VOICE_APPLAUSE, VOICE_LIGHT
    }

    class VoiceRoomItemBean {
        var icon: Int = 0
        var title: String? = null
        var type: VoiceRoomEnum? = null
        var align: String? = null
        var action: (() -> Unit)? = null
        var spanSize: Int? = null

        fun spanSize(): Int? = spanSize

        // The panel calls these before it sets each field; the value it then sets is what counts.
        fun prepareIcon() {}
        fun prepareTitle() {}
        fun prepareType() {}
    }
}

/** Told which row of the room-info panel was tapped. */
interface FuncDialogCallback {
    fun onItemClick(item: RoomInfoViewHolderFactory.VoiceRoomItemBean?)
}

/** The names the panel and its click handler use for the adapter and the icon row. */
typealias VoiceRoomInfoAdapter = RoomInfoAdapter
typealias RoomInfoOneViewHolder = IconRoomInfoViewHolder
typealias DefaultRoomInfoViewHolder = TextRoomInfoViewHolder
