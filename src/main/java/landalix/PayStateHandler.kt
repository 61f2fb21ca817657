/*
 * Posts the charge data to the EventBus as a PayStateEvent, passing null through as it is.
 */
package landalix

import bus.EventBus
import com.base.common.event.eventData.PayStateEvent
import cymerio.ChargeBean

/**
 * @Description 支付状态处理类
 */
class PayStateHandler : EventHandler<ChargeBean?>() {
    override fun handle(data: ChargeBean?) {
        EventBus.getInstance().post(PayStateEvent(data))
    }
}
