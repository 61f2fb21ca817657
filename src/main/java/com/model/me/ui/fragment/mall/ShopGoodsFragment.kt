/*
 * Shows a three-column grid of shop goods for the resource type passed in the arguments, inside a
 * pull-to-refresh layout. initView reads the type, sets up the grid and observes the view model's
 * list data. Each emission either replaces or extends the adapter's items, chosen by page, and
 * then settles the refresh and load-more states. initListener sends refresh, load-more and item
 * clicks to ShopGoodsListener instances built with this fragment, and onResume starts the first
 * refresh.
 */
package com.model.me.ui.fragment.mall

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.me.contract.ShopResourceType
import com.model.me.ui.adapter.ShopGoodsAdapter
import com.model.me.ui.adapter.ShopGoodsItemDecoration
import com.model.me.ui.viewmodel.ShopViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ui.binding.ConstraintRecyclerRefreshBinding as ShopGoodsFragmentBinding
import views.ViewFinder

class ShopGoodsFragment : BaseFragment<ShopGoodsFragmentBinding>() {

    var rootView: View? = null
    /**
     * Page 0 makes the next emission replace the list; any other value makes it append.
     */
    var page: Int = 0
    lateinit var resourceType: ShopResourceType

    val viewModel by viewModels<ShopViewModel>()

    val adapter = ShopGoodsAdapter()
    var selectedIndex = -1
    var selectedView: View? = null
    private var isFirstLoad = true

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            // isFirstLoad stays true only when autoRefresh returns false, so a later resume tries
            // again.
            isFirstLoad = !binding.refreshLayout.autoRefresh()
        }
    }

    override fun initView() {
        // If no ShopResourceType is stored under "type", the activity is finished and initView
        // returns before any view setup.
        resourceType = arguments?.getSerializable("type") as? ShopResourceType ?: run {
            activity?.finish()
            return
        }

        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.addItemDecoration(ShopGoodsItemDecoration(adapter))
        binding.recyclerview.adapter = adapter

        // The first page replaces the list, later pages are appended
        viewModel.mallHeadWearList.observe(this) {
            val headWearInfos = it?.list
            // This is true for a null emission, a null list or an empty list.
            val isEndList = it?.list.isNullOrEmpty()
            // Both a non-empty list and hasMore == true are needed; for example, five items with a
            // null hasMore give false, so loadMoreEnd runs.
            val hasMore = !it?.list.isNullOrEmpty() && it?.hasMore == true
            when (page) {
                0 -> {
                    // The empty layout is attached only while emptyLayout is null, so repeated
                    // empty first pages never add it twice.
                    if (isEndList && adapter.emptyLayout == null) {
                        adapter.setEmptyView(R.layout.view_empty)
                    }
                    adapter.setList(headWearInfos)
                }
                else -> {
                    // An empty later page leaves the current items unchanged.
                    if (!isEndList) {
                        adapter.addData(headWearInfos)
                    }
                }
            }
            binding.refreshLayout.finishRefresh(true)
            if (!hasMore) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    // Inflates the layout and binds its required views
    override fun createBinding(inflater: LayoutInflater): ShopGoodsFragmentBinding {
        val view = inflater.inflate(R.layout.fragment_shop_goods, null, false)
        // missingId tracks which lookup failed so that the exception can name it; it moves to
        // refreshLayout only after recyclerview is found.
        var missingId = R.id.recyclerview
        val recyclerview = ViewFinder.findChildViewById(R.id.recyclerview, view) as RecyclerView?
        if (recyclerview != null) {
            missingId = R.id.refreshLayout
            val refreshLayout = ViewFinder.findChildViewById(R.id.refreshLayout, view) as SmartRefreshLayout?
            if (refreshLayout != null) {
                // The root view is cast to ConstraintLayout, so a layout with a different root
                // type throws here.
                return ShopGoodsFragmentBinding(view as ConstraintLayout, recyclerview, refreshLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListener() {
        // The refresh layout's own load-more is turned off because paging goes through the
        // adapter's load-more module.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(ShopGoodsListener(this))
        adapter.loadMoreModule.setOnLoadMoreListener(ShopGoodsListener(this))
        adapter.setOnItemClickListener(ShopGoodsListener(this))
    }

    override fun initData() {
    }

    companion object
}
