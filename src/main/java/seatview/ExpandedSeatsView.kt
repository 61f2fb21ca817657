package seatview

// Seat types whose chat is this single-line view lay the room out expanded: the chat beside the floating button.
typealias ExpandedSeatsView = com.model.room.ui.fragment.chat.RoomSingleLineChatFragment
