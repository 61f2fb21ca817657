/*
 * Turns pushed room messages that carry only a gift id into messages with full gift details, and
 * drops any it cannot resolve. Each message leaves the inherited subject on an io thread, where
 * the id is looked up in a shared map filled lazily from the VIP config JSON and, on a miss, from
 * a fallback JSON. Unresolved or non-gift messages are filtered out with an error log, and the
 * rest reach the consumer on the main thread.
 */
package com.model.room.utils

import drarotia.GiftInfoBean
import gift.GiftBaseData as GiftMessageBean
import com.base.common.utils.RxCallback
import com.base.common.utils.SystemConfigHelper
import com.base.common.utils.read
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import app.room.data.BasePush as RoomMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GiftRxCallBack : RxCallback<RoomMessage<*>>() {
    private val tag = GiftRxCallBack::class.java.simpleName
    /**
     * Shared by every io-thread lookup, so it is only read or changed inside synchronized(this).
     */
    private val giftMap = HashMap<Int, GiftInfoBean>()

    override fun subscribe(c: Consumer<in RoomMessage<*>>): Disposable {
        var observable = subject.observeOn(Schedulers.io()).map {
            val data = it.data
            if (data is GiftMessageBean) {
                if (data.gift == null && data.getGiftId() != null) {
                    val giftId = data.getGiftId()!!
                    // Locking makes the empty check, the load and the fallback merge one step, so
                    // two messages never parse into the map at once.
                    val gift = synchronized(this) {
                        if (giftMap.isEmpty()) {
                            //数据为空
                            SystemConfigHelper.vipInfo?.giftJson?.read()?.apply {
                                parseGift(this)
                            }
                        }
                        //赋值
                        var gift = giftMap[giftId]
                        // parseGift replaces the whole map, so the earlier entries are put back
                        // after the fallback JSON is read.
                        if (gift == null) {
                            //如果没有
                            val previous = HashMap(giftMap)
                            SystemConfigHelper.giftFallbackJson()?.apply {
                                parseGift(this)
                            }
                            gift = giftMap[giftId]
                            // Example: map {1:A}, id 7 missing, fallback gives {7:B, 1:C}; gift is
                            // B and the map ends as {7:B, 1:A}, older entries winning on clashing
                            // ids.
                            giftMap.putAll(previous)
                        }
                        gift
                    }
                    data.gift = gift
                }
            }
            it
        }.filter {
            val data = it.data
            val exist = data is GiftMessageBean && data.gift != null
            if (!exist) {
                //不存在对应礼物id
                com.blankj.utilcode.util.LogUtils.e(tag, "礼物id转礼物详情失败")
            }
            exist
        }.observeOn(AndroidSchedulers.mainThread())


        // Exceptions thrown by the consumer are caught so the subscription keeps delivering later
        // messages; the error handler does nothing.
        return observable.subscribe({
            try {
                c.accept(it)
            } catch (e: Exception) {
            }
        }) {}

    }

    private fun parseGift(jsonStr: String) {
        val result = try {
            val giftType = object : TypeToken<HashMap<Int, GiftInfoBean>>() {}.type
            GsonUtils.fromJson<HashMap<Int, GiftInfoBean>>(jsonStr, giftType)
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure returns before the clear, so the map keeps its earlier contents.
            return
        }
        try {
            giftMap.clear()
            giftMap.putAll(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
