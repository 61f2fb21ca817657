package cache

import com.base.network.bean.RoomInfoBean

/** The room's mic list kept beyond one screen, for a game page that is opened again. */
object MicListCache {
    private val micList = ArrayList<RoomInfoBean.MicInfo>()

    fun getMicList(): List<RoomInfoBean.MicInfo> = micList
}
