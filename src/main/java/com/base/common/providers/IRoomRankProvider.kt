/*
 * Lets callers obtain the room list fragment through an ARouter provider service.
 */
package com.base.common.providers

import com.alibaba.android.arouter.facade.template.IProvider
import com.model.room.ui.fragment.RoomListFragment

/**
 *房间排行榜
 */
interface IRoomRankProvider : IProvider {
    fun getRoomListFragment(): RoomListFragment
}
