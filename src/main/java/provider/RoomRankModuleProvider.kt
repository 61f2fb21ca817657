package provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.providers.IRoomRankProvider
import com.model.room.ui.fragment.RoomListFragment

/**
 * Hands the rank screen its rooms' page; ARouter finds this provider by this path.
 */
@Route(
    name = "model_room",
    path = "/model_room/providers/rank_room"
)
class RoomRankModuleProvider : IRoomRankProvider {
    override fun init(context: Context?) {
    }

    override fun getRoomListFragment(): RoomListFragment {
        return RoomListFragment()
    }
}
