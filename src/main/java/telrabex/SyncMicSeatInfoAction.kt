/*
 * Parses a mic-seat sync message, then runs three steps against the game view model in order. Each
 * step is gated by a flag that it clears before acting, so repeated messages act once per flag
 * set. On first join the user's own seat is clicked again and reported to the JS side. After a
 * game over the user's seat, or its loss, is reported again. After a match the first open seat is
 * taken. A released weak reference skips its part.
 */
package telrabex

import com.base.network.bean.UserInfoBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.model.room.ui.fragment.game.baishun.jsinterface.js2native.RoomMicViewModelLazy
import bralador.BaiShunGameMicInfoList as SyncMicSeatInfoBean

class SyncMicSeatInfoAction : BaseSyncAction() {
    val TAG = "SyncMicSeatInfoAction"
    override fun handle(jsonBean: String?) {

        // Null, blank or unparsable input, or a null parse result, ends handling before any step
        // runs.
        val micSeatInfoBean = try {
            if (jsonBean.isNullOrBlank()) {
                return
            } else {
                GsonUtils.fromJson(jsonBean, SyncMicSeatInfoBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        } ?: return

        // 第一次加入房间 自动上麦
        viewModelRef?.get()?.let {
            // Cleared before the scan, so the first-join step runs at most once even when a seat
            // without a number ends it early.
            if (it.firstStatus) {
                it.firstStatus = false
                LogUtils.d(TAG, "firstJoin")
                micSeatInfoBean.seatList()?.forEach {
                    // 麦位索引为空时跳过本段剩余处理
                    val micIndex = it.seatNumber() ?: return@let
                    if (it.userIdText() == UserInfoBean.userBean?.id) {
                        fragmentRef?.get()?.let {
                            RoomMicViewModelLazy(it).value.onClickMicSeatIndex(micIndex, it)
                        }
                    }
                }

                val micSeatInfoBean = viewModelRef?.get()?.selfMic?.value
                // Reads the self-seat state again from the view model; only a YES flag and a known
                // user id send the join.
                if (micSeatInfoBean != null && micSeatInfoBean.flag == "YES") {
                    val selfUserId = UserInfoBean.userBean?.id
                    if (selfUserId != null) {
                        fragmentRef?.get()?.sendSeatJoinToJs(micSeatInfoBean.micSeatPosition, selfUserId)
                    }
                }
            }
        }

        // 游戏结束
        viewModelRef?.get()?.let {
            if (it.gameOver == true) {
                // Cleared first, so the game-over handling runs once per flag set.
                viewModelRef?.get()?.gameOver = false
                LogUtils.d(TAG, "gameOverSyncSet")
                // 检查自己是否已经在麦位上
                var isInSeat = false
                viewModelRef?.get()?.micList?.value?.forEach { it ->
                    if (it.flag == "YES" && it.user?.id == UserInfoBean.userBean?.id) {
                        UserInfoBean.userBean?.id?.let { selfId ->
                            // 当前用户已在麦位上，记录麦位索引
                            fragmentRef?.get()?.seatIndex = it.micSeatPosition
                            fragmentRef?.get()?.sendSeatJoinToJs(it.micSeatPosition, selfId)
                            isInSeat = true
                        }
                    }
                }

                // 若没找到自己，并且seatIndex 不为 -1, 则视为未占麦
                if (!isInSeat && fragmentRef?.get()?.seatIndex != -1) {
                    // A seatIndex of -1 marks no recorded seat; if the fragment has been released
                    // the check passes, but the safe calls send nothing.
                    UserInfoBean.userBean?.id?.let {
                        fragmentRef?.get()?.sendSeatLeftToJs(fragmentRef?.get()?.seatIndex ?: 0, it)
                    }
                }
            }
        }

        // 匹配成功
        viewModelRef?.get()?.let { model ->
            if (model.matchSuccess == true) {
                LogUtils.d(TAG, "matchSuccessSyncSet")
                // Reset before the search, so a match with no open seat is not retried on a later
                // message.
                model.matchSuccess = false

                // 找第一个空麦位
                model.micList?.value?.firstOrNull { it.flag == "YES" && it.user == null }
                    ?.let { emptySeat ->
                        fragmentRef?.get()?.let {
                            RoomMicViewModelLazy(it).value.onClickMicSeatIndex(emptySeat.micSeatPosition, it)
                        }
                    }
            }
        }
    }
}
