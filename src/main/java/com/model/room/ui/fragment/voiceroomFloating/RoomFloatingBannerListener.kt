/*
 * Handles banner taps for the floating button, like the expanded panel's listener but reading
 * through this fragment's own view model accessor and room view model. GAME opens the game dialog
 * for the tapped entry of the game list with the current room id, and other types navigate to the
 * tapped banner's target. Nothing happens until the relevant list has a value.
 */
package com.model.room.ui.fragment.voiceroomFloating

import com.base.common.utils.CommonUtils
import com.base.network.bean.GameListBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RoomViewModel
import com.youth.banner.listener.OnBannerListener
import gamedialog.GameDialogHelper
import drarotia.HomeBannerInfoBean as RoomFloatingBannerInfo

class RoomFloatingBannerListener(val fragment: RoomFloatingButtonFragment, val type: Int) :
    OnBannerListener<Any> {
    override fun OnBannerClick(data: Any?, position: Int) {
        when (type) {
            GAME -> {
                val bean: GameListBean = fragment.getFloatingViewModel().gameList.value ?: return
                // A null outSideGames list passes null as both the id and the channel.
                val id = bean.outSideGames?.get(position)?.id
                val roomId = fragment.roomViewModel.roomInfo.value?.roomId
                GameDialogHelper.showGameDialog(id,
                    roomId,
                    bean.outSideGames?.get(position)?.channel,
                    fragment.parentFragmentManager)
            }
            else -> {
                val list = fragment.getFloatingViewModel().bannerList.value ?: return
                val info: RoomFloatingBannerInfo = list.getOrNull(position) ?: return
                info.let {
                    fragment.activity?.let { activity ->
                        if (it.jumpRoomId == CommonUtils.currentRoomId) {
                            ToastUtils.showToast(R.string.text_follow_room_haved)
                        } else {
                            CommonUtils.jumpToTarget(it, activity, false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val GAME = 0
    }
}
