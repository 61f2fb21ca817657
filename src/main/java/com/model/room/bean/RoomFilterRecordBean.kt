package com.model.room.bean

import com.google.gson.annotations.SerializedName

/**
 * 房间筛选记录bean类
 */
data class RoomFilterRecordBean(

    @SerializedName("filterName")
    var filterName: String?, //筛选栏名称

    @SerializedName("filterCode")
    var filterCode: String?, //筛选栏code

    @SerializedName("filterIsSelect")
    var filterIsSelect: Boolean?, //是否处于选中状态

    @SerializedName("isCountry")
    var isCountry: Boolean?, //是否是"国家/地区"

    @SerializedName("isToTop")
    var isToTop: Boolean? //是否是最上方的筛选栏
) {
    // The recommend screen's names: the code it asks the rooms by and keeps one record of (a
    // country's code; none for Popular, which is every room), the selection, and the cached copy.
    val name get() = filterCode

    var isSelected: Boolean?
        get() = filterIsSelect
        set(value) {
            filterIsSelect = value
        }

    /** The cached entry chosen last: updateRoomFilter stores exactly one as selected. */
    fun isSelectedAndTop() = filterIsSelect

    companion object {
        fun copyOf(filter: RoomFilterRecordBean) = filter.copy()
    }
}
