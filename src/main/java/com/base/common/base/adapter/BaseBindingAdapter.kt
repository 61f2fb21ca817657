package com.base.common.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import sayjadthmer.sagnbrlamer_2

/**
 * Layout id -1 is never inflated here; each holder wraps the binding that createBinding returns.
 */
abstract class BaseBindingAdapter<T, DB : sagnbrlamer_2> : BaseQuickAdapter<T, ViewBindingHolder<DB>>(-1, null) {

    abstract fun createBinding(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): DB

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<DB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(parent, viewType, inflater)
        return ViewBindingHolder<DB>(binding)
    }
}
