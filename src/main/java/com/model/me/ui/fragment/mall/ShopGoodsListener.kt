/*
 * Drives paging and selection for the goods list in ShopGoodsFragment. Refresh resets the request
 * offset to 0, load-more uses the count of loaded items as the next offset, and both ask the view
 * model for the current resource type's list. Nothing is requested while resourceType is null. A
 * click records the new selected index and view, then opens the buy dialog for the clicked item.
 */
package com.model.me.ui.fragment.mall

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.base.common.utils.showDialog
import com.base.network.bean.MallBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider

import pelmetro.ResultListener

import router.BundleUtils

/**
 * Handles refresh, load-more and item clicks for [ShopGoodsFragment].
 */
class ShopGoodsListener(private val fragment: ShopGoodsFragment) :
    ResultListener, OnLoadMoreListener, OnItemClickListener {
    override fun onResult(layoutProvider: LayoutProvider) {
        // page holds an item offset, not a page number; a refresh starts again from 0.
        fragment.page = 0
        fragment.resourceType?.let {
            fragment.viewModel.getMallHeadWearList(fragment.page, it.resourceCode)
        }
    }

    override fun onLoadMore() {
        // For example, with 20 items loaded, the next request starts at offset 20.
        fragment.page = fragment.adapter.data.size
        fragment.resourceType?.let {
            fragment.viewModel.getMallHeadWearList(fragment.page, it.resourceCode)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val lastIndex = fragment.selectedIndex
        // The previous view is deselected and its row redrawn only when an earlier selection
        // exists at another position with a different view; in every case the clicked item then
        // becomes the selection.
        when {
            lastIndex == -1 -> {

            }
            lastIndex == position -> {

            }
            // Because of != false, a null selectedView also falls into this branch.
            fragment.selectedView?.equals(view) != false -> {

            }
            else -> {
                fragment.selectedView?.isSelected = false
                adapter.notifyItemChanged(fragment.selectedIndex)
                view.isSelected = !view.isSelected
            }
        }
        fragment.selectedIndex = position
        fragment.selectedView = view
        val mallBean = adapter.getItem(position) as MallBean?
        mallBean ?: return
        // The route's result is cast to DialogFragment; its existing arguments are kept, and
        // shopPalace is added to them before the dialog is shown.
        val shopBuyDialog = BundleUtils.getInstance().build("/model_me/ShopBuyDialog").withSerializable("mallBean", mallBean).navigation() as DialogFragment
        val arguments = shopBuyDialog.arguments ?: Bundle()
        arguments.putBoolean("shopPalace", true)
        shopBuyDialog.arguments = arguments
        shopBuyDialog.showDialog(fragment.parentFragmentManager, "mallBuyGoods")
    }
}
