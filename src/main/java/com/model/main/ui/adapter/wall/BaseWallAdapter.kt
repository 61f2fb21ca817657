package com.model.main.ui.adapter.wall

import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import honorwall.WallItem

typealias OnWallItemSelectChange = ((selectSize: Int, canCancel: Boolean) -> Unit)

/** viewType is the most items a selection holds. */
abstract class BaseWallAdapter<T : WallItem, DB : ViewBinding>(val viewType: Int) :
    BaseBindingAdapter<T, DB>() {

    /** Told the tapped item's position while not selecting (the preview). */
    var itemClickListener: ((Int) -> Unit)? = null

    /** Set by the screens that let the owner pick and order items. */
    var multiSelect = false

    private var refreshTask: (() -> Unit)? = null

    fun setRefreshTask(task: () -> Unit) {
        refreshTask = task
    }

    // Switching the mode reports the current selection count to the listener
    var selectionMode = false
        set(value) {
            field = value
            selectionChangeListener?.invoke(selectedKeys.size, true)
        }
    var selectionChangeListener: OnWallItemSelectChange? = null

    // Order matters: a key's index plus one is the badge number shown on its item.
    val selectedKeys: ArrayList<Any?> = ArrayList()

    init {
        setRefreshTask {
            notifyDataSetChanged()
        }
        // While selecting, a tap adds the item at the end of the order (up to viewType items) or
        // takes it out; otherwise it goes to itemClickListener.
        setOnItemClickListener { _, _, position ->
            if (!selectionMode) {
                itemClickListener?.invoke(position)
                return@setOnItemClickListener
            }
            val key = getItem(position).selectKey
            if (!selectedKeys.remove(key) && selectedKeys.size < viewType) {
                selectedKeys.add(key)
            }
            selectionChangeListener?.invoke(selectedKeys.size, selectedKeys.isEmpty())
            refreshTask?.invoke()
        }
    }

    /**
     * 取消选中
     * */
    fun clearSelection() {
        // The setter fires the listener before the clear, so it reports the previous selection
        // count.
        selectionMode = false
        selectedKeys.clear()
        notifyDataSetChanged()
    }

    /**
     * Enters selection mode and preselects every item that has a sort key, in sort order.
     * */
    fun loadSelectableItems() {
        selectedKeys.clear()
        // Items with a null sortKey are left unselected. The listener is called after, with the
        // new count.
        data.filter { it.sortKey != null }
            .sortedWith(SortComparator())
            .forEach {
                selectedKeys.add(it.selectKey)
            }
        selectionMode = true
        notifyDataSetChanged()
    }

    class SortComparator : Comparator<WallItem> {
        override fun compare(
            a: WallItem,
            b: WallItem
        ): Int =
            compareValues(a.sortKey, b.sortKey)
    }
}
