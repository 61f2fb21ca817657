package com.base.common.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import sayjadthmer.sagnbrlamer_2
import com.chad.library.adapter.base.sagnbrlamer_2 as RowListeners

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

    /** The row-tap listener under its short name: a tap on a row hands it the position and the row. */
    var saecomwvmer: RowListeners.saywvofnmer_2? = null
        set(value) {
            field = value
            setOnItemClickListener(value?.let { OnItemClickListener { _, view, position -> it.saywvofnmer(position, view) } })
        }

    /** The child-view tap listener under its short name, told the row's position and the view. */
    var saedvjrzmer: RowListeners.samswcjwmer_2? = null
        set(value) {
            field = value
            setOnItemChildClickListener(value?.let { OnItemChildClickListener { _, view, position -> it.saveibgomer(position, view) } })
        }

    fun setOnItemClickListener(listener: RowListeners.saywvofnmer_2) {
        saecomwvmer = listener
    }

    fun setOnItemChildClickListener(listener: RowListeners.samswcjwmer_2) {
        saedvjrzmer = listener
    }

    /** The list under the older names: replaces the rows. */
    @JvmName("setNewDataList")
    fun setNewData(data: List<T>?) = setList(data)

    fun setData(data: List<T>?) = setList(data)
}
