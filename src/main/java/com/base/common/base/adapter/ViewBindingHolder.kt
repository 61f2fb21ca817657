package com.base.common.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list row that keeps the binding it was built from.
 */
open class ViewBindingHolder(val binding: ViewBinding) : BaseViewHolder(binding.root) {

    /** The adapter that built this row (BaseBindingAdapter sets it). */
    var adapter: BaseQuickAdapter<*, *>? = null

    /** Taps on these child views reach the adapter's child-click listener with this row's position. */
    fun addChildClickViewIds(vararg ids: Int) {
        for (id in ids) {
            getViewOrNull<View>(id)?.setOnClickListener { view ->
                val adapter = adapter ?: return@setOnClickListener
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position - adapter.headerLayoutCount)
                }
            }
        }
    }

    fun addChildClick(vararg ids: Int) = addChildClickViewIds(*ids)

    fun addClickView(vararg ids: Int) = addChildClickViewIds(*ids)

    fun setClickView(vararg ids: Int) = addChildClickViewIds(*ids)
}
