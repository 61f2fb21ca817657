package com.model.room.bean

/**
 * list is nullable regardless of hasNext, so a page may have no items.
 */
data class HomeRoomRecommendListData(
    val list: List<HomeRoomRecommendItem>?,
    val hasNext: Boolean,
    val isRefresh: Boolean
) {
    // The list screens' names for the same values.
    val hasMore get() = hasNext
    val roomList get() = list
}
