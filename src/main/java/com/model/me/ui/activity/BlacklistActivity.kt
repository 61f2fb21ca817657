/*
 * Displays a pull-to-refresh, load-more list backed by BlacklistViewModel under a white title bar,
 * with the view binding built by hand. createBinding looks up each required child view and fails
 * fast if one is missing. initData styles the title and wires the RecyclerView to the shared
 * adapter, and loadData requests the first page. initListener registers the refresh, load-more and
 * item-child callbacks, then observes the view model so that each blacklist emission either
 * replaces the adapter's items or appends a page.
 */
package com.model.me.ui.activity

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.channel.ChannelClickListener as ActionClickListener
import com.base.common.utils.DensityUtils
import com.base.common.utils.getColorRes
import com.cheers.samer.R
import com.model.me.ui.adapter.BlacklistAdapter
import com.model.me.ui.viewmodel.BlacklistViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import mebinding.ActivityBlacklistBinding
import valretec.ItemChatUserInfoBinding

/**
 * Registered with ARouter under this path so other modules can open the screen by its string
 * route.
 */
@Route(path = "/model_me/BlacklistActivity")
class BlacklistActivity : BaseActivity<ActivityBlacklistBinding>() {

    /**
     * Created lazily through the viewModels delegate and scoped to this activity, so loadData and
     * the observers share one instance.
     */
    val viewModel by viewModels<BlacklistViewModel>()
    /**
     * One adapter instance, attached to the RecyclerView in initData and updated by the blacklist
     * observer.
     */
    val adapter = BlacklistAdapter()

    override fun createBinding(inflater: LayoutInflater): ActivityBlacklistBinding {
        // Inflated without a parent. The root must be a LinearLayout, or the cast when the binding
        // is built throws.
        val root = inflater.inflate(R.layout.activity_blacklist, null, false)
        // Tracks which required view is being looked up, for the error message
        var missingId = R.id.includedBlackListTitle
        val titleView = ViewUtils.findChildViewById(R.id.includedBlackListTitle, root)
        if (titleView != null) {
            val titleBinding = ItemChatUserInfoBinding.bind(titleView)
            // missingId is advanced before each lookup, so if rvUserList is absent the thrown
            // message names rvUserList rather than the title.
            missingId = R.id.rvUserList
            val rvUserList = ViewUtils.findChildViewById(R.id.rvUserList, root) as RecyclerView?
            if (rvUserList != null) {
                missingId = R.id.srlUserList
                val srlUserList = ViewUtils.findChildViewById(R.id.srlUserList, root) as SmartRefreshLayout?
                if (srlUserList != null) {
                    return ActivityBlacklistBinding(root as LinearLayout, titleBinding, rvUserList, srlUserList)
                }
            }
        }
        // getResourceName returns the full package:type/entry name for the ID, which makes the
        // error message readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun loadData() {
        // Requests the first page, at index PAGE_START (0).
        viewModel.getBlockList(PAGE_START)
    }

    override fun initData() {
        // Shows the loading state at once; later emissions of the view model's loading value
        // update it.
        showLoading(true)
        binding.includedBlackListTitle.apply {
            // Newlines in the string resource are stripped so the title shows on one line.
            tvTitle.text = resources.getString(R.string.text_black_list).replace("\n", "")
            tvTitle.setTextColor(getColorRes(R.color.color_333333, this@BlacklistActivity))
            ivBack.setImageResource(R.mipmap.ic_back_black)
            val bgInt = getColorRes(R.color.color_white, this@BlacklistActivity)
            clTitle.setBackgroundColor(bgInt)
            statusBar.setBackgroundColor(getColorRes(R.color.color_white, this@BlacklistActivity))

            binding.rvUserList.also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = adapter

                it.addItemDecoration(object: RecyclerView.ItemDecoration(){
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State){
                        // Only the item at adapter position 0 gets an 8dp top gap. Every other
                        // item, including a view with no adapter position (-1), gets 0.
                        val position = parent.getChildAdapterPosition(view)
                        outRect.top = if (position == 0) DensityUtils.dp2px(this@BlacklistActivity,8f) else 0
                    }
                })

                // The adapter shows this layout in place of rows while its list is empty.
                adapter.setEmptyView(R.layout.view_empty)
            }

        }
    }

    override fun initListener() {
        binding.includedBlackListTitle.flBack.setOnClickListener(ActionClickListener(this,18))

        // Refresh, load-more and item-child clicks each get their own BlacklistListener instance,
        // all bound to this activity.
        binding.srlUserList.setOnRefreshListener(BlacklistListener(this))
        binding.srlUserList.setOnLoadMoreListener(BlacklistListener(this))
        adapter.setOnItemChildClickListener(BlacklistListener(this))

        with(viewModel){
            loading.observe(this@BlacklistActivity) {
                showLoading(it)
            }

            blacklist.observe(this@BlacklistActivity) {
                binding.srlUserList.apply {
                    // Every emission, refresh or load-more, re-enables load-more and ends the
                    // refresh and load-more indicators.
                    setEnableLoadMore(true)
                    finishRefresh()
                    finishLoadMore()
                }
                // list is used only on refresh; appends take pageItems instead, so the two fields
                // are read for different cases.
                val refreshList = it?.list ?: emptyList()
                // A true isRefresh replaces the whole list; otherwise the new page's items are
                // appended. A null emission appends nothing.
                if (it?.isRefresh == true) {
                    adapter.setList(refreshList)
                } else {
                    adapter.addData(it?.pageItems ?: emptyList())
                }
            }
        }


    }

    companion object {
        /**
         * Page index sent with the first request.
         */
        const val PAGE_START = 0
    }
}
