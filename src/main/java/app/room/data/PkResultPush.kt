/*
 * Push with pushType 37 whose payload is a PkResultBean, deserialized as is.
 */
package app.room.data

import com.base.network.bean.PkResultBean

class PkResultPush : BasePush<PkResultBean>() {
    override fun pushType(): Int {
        return 37
    }
}
