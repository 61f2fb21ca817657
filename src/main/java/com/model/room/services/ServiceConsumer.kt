/*
 * Sends an Rx value to one of three callbacks of a RoomGiftSubscriber, chosen by kind: 0 goes to
 * giftMessageCallback, 1 to giftAnimCallback and any other value to giftCountCallback.
 */
package com.model.room.services

import app.room.data.BasePush as Event
import app.room.data.GenericUserMessage as PayloadEvent
import drarotia.GiftHitEffectInfoBean as GiftAnim
import io.reactivex.functions.Consumer

// kind selects which callback of the owner receives the value
class ServiceConsumer(val owner: RoomGiftSubscriber, val kind: Int) :
    Consumer<Any?> {

    override fun accept(payload: Any?) {
        owner.run {
            when (kind) {
                0 -> {
                    // Only kind 0 accepts a null payload, which it skips.
                    val info = payload as Event<*>?
                    if (info != null) {
                        giftMessageCallback.post(info)
                    }
                }
                1 -> {
                    // A null or wrongly typed payload throws here; a null data is skipped.
                    payload as PayloadEvent
                    payload.data?.run {
                        giftAnimCallback.post(this)
                    }
                }
                else -> {
                    // This cast throws on a null payload.
                    payload as Event<*>
                    giftCountCallback.post(payload)
                }
            }
        }
    }

}
