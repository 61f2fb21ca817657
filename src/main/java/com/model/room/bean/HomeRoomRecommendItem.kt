package com.model.room.bean

import com.base.network.bean.MainVoiceRoomRecommendListBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import drarotia.GuildBean

/**
 * One row of the room recommendation list: a room (plain or one of the top three) or the agent
 * banner. The row's view type is the code of its [type].
 */
class HomeRoomRecommendItem(
    val type: HomeRoomRecommendListType,
    val roomData: MainVoiceRoomRecommendListBean.RecommendRoomVO? = null,
    val agentData: List<GuildBean>? = null,
) : MultiItemEntity {
    override val itemType: Int
        get() = type.code
}
