/*
 * Shows a list of MallBean entries in a RecyclerView, where a null entry gets view type 0 and any
 * other entry gets type 1. onCreateViewHolder looks the type up in UserBagViewHolderRegistry and
 * builds that class by reflection through its (ViewGroup, Int) constructor. It falls back to
 * UserBagEmptyViewHolder when the type is unknown or construction throws.
 */
package com.model.me.ui.adapter.userBackpack

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.network.bean.MallBean

class UserBagAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: UserBagListener? = null
    var items: ArrayList<MallBean?> = arrayListOf()

    override fun getItemCount(): Int = items.size


    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) 0 else 1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BaseUserBagViewHolder<*>
        // Set before bindData, so the holder already has the current listener while it binds.
        holder.listener = listener
        holder.bindData(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        try {
            UserBagViewHolderRegistry.holders[viewType]?.let {
                return it.getConstructor(ViewGroup::class.java, Int::class.java)
                    .newInstance(parent, viewType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return UserBagEmptyViewHolder(parent, viewType)
    }


    fun updateItems(mallList: ArrayList<MallBean?>) {
        items = mallList
        notifyDataSetChanged()
    }
}
