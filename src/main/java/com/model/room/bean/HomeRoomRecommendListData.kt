package com.model.room.bean

/**
 * list is nullable regardless of hasNext, so a page may have no items.
 */
data class HomeRoomRecommendListData(
    val list: List<HomeRoomRecommendItem>?,
    val hasNext: Boolean,
    val isRefresh: Boolean
)
