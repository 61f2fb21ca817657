/*
 * Lets callers obtain the home room fragment through an ARouter provider service.
 */
package com.base.common.providers

import com.alibaba.android.arouter.facade.template.IProvider
import com.model.room.ui.fragment.home.HomeRoomFragment

/**
 *房间
 */
interface IMainRoomProvider : IProvider {
    fun getHomeRoomFragment(): HomeRoomFragment
}
