package com.base.common.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Layout id -1 is never inflated here; each holder wraps the binding that createBinding returns.
 * The row hooks are in BindingAdapterHooks.
 */
abstract class BaseBindingAdapter<T, DB : ViewBinding> : BindingAdapterHooks<T>() {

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

    fun submitList(data: List<T>?) = setList(data)

    fun setItems(data: List<T>?) = setList(data)

    /** The empty view inflated into the list's parent, as `setEmptyView(layoutResId, recyclerView)`. */
    fun setEmptyView(layoutResId: Int, parent: ViewGroup) =
        setEmptyView(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** Which items become rows, as (index, item): setList keeps only those it accepts. */
    var transformer: ((Int, T) -> Boolean)? = null

    override fun setList(list: Collection<T>?) {
        val accept = transformer
        super.setList(if (accept == null || list == null) list else list.filterIndexed(accept))
    }
}
