/*
 * Handles banner taps in the expanded floating panel, branching on the type given at construction.
 * GAME opens the game dialog for the tapped entry of the view model's game list, passing the
 * current room id, while any other type navigates to the tapped banner's target. Taps made before
 * the relevant list has a value do nothing.
 */
package com.model.room.ui.fragment.voiceroomFloating

import com.base.common.utils.CommonUtils
import com.base.network.bean.GameListBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RoomViewModel
import com.youth.banner.listener.OnBannerListener
import gamedialog.GameDialogHelper

class RoomExpandedBannerListener(val fragment: RoomExpandedFloatingButtonFragment, val type: Int) :
    OnBannerListener<Any> {
    override fun OnBannerClick(data: Any?, position: Int) {
        when (type) {
            GAME -> {
                val bean: GameListBean = fragment.floatingButtonViewModel.gameList.value ?: return
                val roomId = fragment.roomViewModelLazy.roomInfo.value?.roomId
                GameDialogHelper.showGameDialog(bean.outSideGames?.get(position)?.id,
                    roomId,
                    bean.outSideGames?.get(position)?.channel,
                    fragment.parentFragmentManager)
            }
            else -> {
                val list = fragment.floatingButtonViewModel.bannerList.value ?: return
                // An out-of-range position yields null here, so the tap is ignored rather than
                // throwing.
                val info = list.getOrNull(position) ?: return
                info.let {
                    // Skipped when the fragment has no activity; a banner whose target is the
                    // current room gets a toast instead of a jump.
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
