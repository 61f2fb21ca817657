/*
 * Type-30 message whose payload is the shared PKUserBean.
 */
package app.room.data

import com.base.network.bean.PKUserBean

class PkUserMessage: BaseMessage<PKUserBean>() {
    override val type: Int
        get() = 30
}
