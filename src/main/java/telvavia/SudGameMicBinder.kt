/*
 * Ignores the payload and finds the current user's seat in the view model's mic list, then stores
 * it as currentMic. Leaving a gameMic "YES" seat clears the fragment selection and sends down-mic
 * for the old seat. Moving to a different such seat selects it and sends up-mic.
 */
package telvavia

import com.base.network.bean.RoomInfoBean
import com.base.network.bean.UserInfoBean

// 收到座位信息回调
class SudGameMicBinder : SudGameBinder() {

    override fun action(data: String?) {
        val viewModel = viewModelRef?.get() ?: return

        val micList = viewModel.micList?.value ?: return
        val fragment = fragmentRef?.get()

        val mCurrentMic: RoomInfoBean.MicInfo? = viewModel.currentMic.value

        // 当前用户所在的麦位
        val newMic = micList.firstOrNull { it.user?.id == UserInfoBean.Holder.getUserInfoCache()?.id }

        val someoneLockMic = (newMic?.gameMic == "YES")

        // The seat is overwritten before the branches, so the old seat is compared through
        // mCurrentMic.
        viewModel.currentMic.value = newMic

        if (!someoneLockMic && mCurrentMic?.gameMic == "YES") {
            fragment?.selectedMicIndex = -1
            viewModel.notifyDownMicSet(mCurrentMic.micSeatPosition)
        } else if (newMic?.gameMic == "YES" && newMic.micSeatPosition != mCurrentMic?.micSeatPosition) {
            fragment?.selectedMicIndex = newMic.micSeatPosition
            // With no fragment, this returns before up-mic is sent.
            viewModel.notifyUpMic(fragment?.selectedMicIndex ?: return)
        }
    }
}
