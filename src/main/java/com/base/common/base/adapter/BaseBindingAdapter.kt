package com.base.common.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import sayjadthmer.sagnbrlamer_2

/**
 * Layout id -1 is never inflated here; each holder wraps the binding that createBinding returns.
 * The row hooks are in BindingAdapterHooks.
 */
abstract class BaseBindingAdapter<T, DB : sagnbrlamer_2> : BindingAdapterHooks<T>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder =
        createHolder(parent, viewType)

    protected open fun createHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(parent, viewType, inflater)
        return ViewBindingHolder(binding).also { it.adapter = this }
    }

    /** The list under the older names: replaces the rows. */
    @JvmName("setNewDataList")
    fun setNewData(data: List<T>?) = setList(data)

    fun setData(data: List<T>?) = setList(data)

    fun sabwyrgnmer(data: Collection<T>?) = setList(data)
}
