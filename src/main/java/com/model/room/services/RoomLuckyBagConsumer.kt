/*
 * Hands lucky-bag pushes to RoomLuckyBagModel, with the branch chosen by the op fixed at
 * construction. Op 0 replaces the model's list, emits a copy through luckyBagListFlow and starts
 * the countdown. The other ops post the push's data to the list, user-info or error callbacks.
 * Each op casts to one payload type, so a mismatched value throws ClassCastException.
 */
package com.model.room.services

import app.room.data.LuckyBagMessage as MemberPush
import app.room.data.LuckyBagIdMessage as PermissionPush
import app.room.data.RankResultPush
import app.room.data.UserInfoPush
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import drarotia.GiftLuckyBagListBean as LuckyBagBean

/** [RoomLuckyBagModel] 的消息回调，按 op（0、1、2、其余）分发。 */
class RoomLuckyBagConsumer(
    val model: RoomLuckyBagModel,
    val op: Int
) : Consumer<Any?> {

    override fun accept(v: Any?) {
        when (op) {
            0 -> {
                val peVar = v as RankResultPush
                // A null data or result returns before the list is cleared, so the old list and
                // timer state stay as they were.
                val ltVar = peVar.data ?: return
                val array: List<LuckyBagBean> = ltVar.result ?: return
                model.luckyBagList.clear()
                model.luckyBagList.addAll(array)
                // toList runs inside the coroutine, so collectors get a copy that later clear or
                // addAll calls cannot change.
                model.mScope.launch { model.luckyBagListFlow.emit(model.luckyBagList.toList()) }
                // Runs right after the launch call, without waiting for the emit.
                model.startLuckyBagTimeDown()
            }
            1 -> {
                val peVar = v as MemberPush
                val ltVar = peVar.data
                // A push without data is dropped and nothing is posted.
                if (null != ltVar) {
                    model.listCallback.post(ltVar)
                }
            }
            2 -> {
                val peVar = v as UserInfoPush
                val ltVar = peVar.data
                if (null != ltVar) {
                    model.userInfoCallback.post(ltVar)
                }
            }
            else -> {
                val peVar = v as PermissionPush
                val ltVar = peVar.data
                if (null != ltVar) {
                    model.errorCallback.post(ltVar)
                }
            }
        }
    }
}
