package com.model.room.ui.fragment.chat.enumStatus

/** Whether a chat list follows new items to its bottom: it does, it does not, or the user is dragging it. */
enum class ChatListStatus {
    CanAutoScrollBottom,
    NoAutoScrollBottom,
    Touching
}
