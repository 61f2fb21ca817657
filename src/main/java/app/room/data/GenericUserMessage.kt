/*
 * Type-39 message whose payload reuses the imported bean, renamed UserPayload locally.
 */
package app.room.data

import drarotia.GiftHitEffectInfoBean as UserPayload

class GenericUserMessage: BaseMessage<UserPayload>() {
    override val type: Int
        get() = 39
}
