/*
 * Shows shop resource tabs in a list whose length is virtualCount, not items.size, so the rows
 * repeat the items in a cycle. Each row is built from a frame layout that holds a name text. On
 * binding, the row at selectedIndex is marked selected and shows the label of the matching item.
 * Click handling is given to GiftItemClickListener, which gets 10, the holder and this adapter;
 * OnItemClickListener is the callback type held in listener.
 */
package com.model.me.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.ui.adapter.giftDialog.ActionClickListener as GiftItemClickListener
import com.cheers.samer.R
import com.model.me.contract.ShopResourceType
import app.ui.binding.RoomTipHolder as ShopTabPalaceBinding
import views.ViewFinder
class ShopResourceAdapter(
    val items: List<ShopResourceType>,
    val listener: OnItemClickListener,
    val virtualCount: Int // 条目总数（动态传入）
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The value -1 marks no row, because positions start at 0. Changing it does not redraw rows
     * until the adapter is notified.
     */
    var selectedIndex = -1

    override fun getItemCount(): Int = virtualCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = ((holder as ViewBindingHolder).binding as ShopTabPalaceBinding)
        // Position maps to an item by modulo: with 3 items and virtualCount 9, position 7 shows
        // items[7 % 3] = items[1]. items must not be empty whenever virtualCount > 0, or the
        // modulo throws ArithmeticException.
        binding.root.isSelected = position == selectedIndex
        // 获取实际的资源项（模运算处理循环）
        binding.nameText.setText(items[position % items.size].labelResId)

        binding.root.setOnClickListener(GiftItemClickListener(10, holder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_tab_palace, parent, false)
        // Creation fails at once if the layout has no tvMallItemName view, and the error names the
        // missing ID.
        val nameText = ViewFinder.findChildById(R.id.tvMallItemName, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvMallItemName)
            )
        return ViewBindingHolder(ShopTabPalaceBinding(view as FrameLayout, nameText))
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
