package com.model.room.ui.viewmodel.pk

import com.base.network.bean.PkResultBean

internal class PkResultLoadedHandler(
    val model: PkResultViewModel
) : (PkResultBean?) -> Unit {
    override fun invoke(it: PkResultBean?) {
        it?.let { d ->
            // Fill an empty result with placeholder entries: three unless it is a draw, then one
            if (d.items == null || d.items!!.isEmpty()) {
                d.items = mutableListOf()
                if (!d.isDraw) {
                    d.items!!.add(null)
                    d.items!!.add(null)
                }
                d.items!!.add(null)
            }
        }
        // The bean is padded in place, and a null result is still posted, so observers must handle
        // null.
        model.pkResult.value = it
    }
}
