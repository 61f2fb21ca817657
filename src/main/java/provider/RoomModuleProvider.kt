package provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.providers.IMainRoomProvider
import com.model.room.ui.fragment.home.HomeRoomFragment

/**
 * Hands the main hub its room tab; ARouter finds this provider by this path.
 */
@Route(
    name = "model_room",
    path = "/model_room/providers/room"
)
class RoomModuleProvider : IMainRoomProvider {
    override fun init(context: Context?) {
    }

    override fun getHomeRoomFragment(): HomeRoomFragment {
        return HomeRoomFragment()
    }
}
