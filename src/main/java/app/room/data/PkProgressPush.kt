/*
 * Push with pushType 36 whose payload is a PkProgressBean, deserialized as is.
 */
package app.room.data

import com.base.network.bean.PkProgressBean

class PkProgressPush : BasePush<PkProgressBean>() {
    override fun pushType(): Int {
        return 36
    }
}
