package com.model.room.services

import event.Event
import event.PayloadEvent
import gift.GiftAnim
import io.reactivex.functions.Consumer as ValueConsumer

// kind selects which callback of the owner receives the value
class ServiceConsumer(val owner: GiftViewModel, val kind: Int) :
    ValueConsumer<Any?> {

    /**
     * Kind 0 emits a non-null Event to giftHistoryCallback. Kind 1 emits the GiftAnim in a
     * PayloadEvent, ignoring null data. Any other kind casts to Event and throws on a mismatch.
     */
    override fun accept(payload: Any?) {
        owner.run {
            when (kind) {
                0 -> {
                    val info = payload as Event?
                    if (info != null) {
                        giftHistoryCallback.emit(info)
                    }
                }
                1 -> {
                    payload as PayloadEvent
                    (payload.data as GiftAnim?)?.run {
                        giftAnimCallback.emit(this)
                    }
                }
                else -> {
                    payload as Event
                    giftCountCallback.emit(payload)
                }
            }
        }
    }

}
