/*
 * Type-31 message that reuses the same PKUserBean payload as the type-30 message.
 */
package app.room.data

import com.base.network.bean.PKUserBean

class PkUserUpdateMessage: BaseMessage<PKUserBean>() {
    override val type: Int
        get() = 31
}
