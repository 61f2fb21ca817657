/*
 * Shows the feed list, a publish button and an empty-state text, driven by DynamicViewModel.
 * initView builds the adapter: likes go to the view model, and comments and details open the
 * detail screen. observeData pushes each feed state into the adapter and the empty and publish
 * views. It also turns unhandled message events into a toast. All views come through mBinding,
 * which createBinding builds.
 */
package com.model.dynamic.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseFragment
import com.bumptech.glide.Glide
import com.cheers.samer.R
import zennovel.RecyclerHolder

/** 独立动态模块首页：发布入口、发现流和主消费链路都在这里。 */
@Route(path = "/model_dynamic/fragment")
class DynamicFragment : BaseFragment<RecyclerHolder>() {
    private var adapter: DynamicPostAdapter? = null
    val viewModel: DynamicViewModel by viewModels()

    /**
     * Drops the list's and the field's references to the adapter before the view goes away; the
     * feed observer uses adapter?. so it skips a null adapter.
     */
    override fun onDestroyView() {
        mBinding.dynamicList.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun initView() {
        val currentAdapter = DynamicPostAdapter(
            Glide.with(this),
            like = { post -> viewModel.like(post.id) },
            comment = { post -> openDetail(post.id, true) },
            detail = { post -> openDetail(post.id, false) }
        )
        adapter = currentAdapter
        mBinding.dynamicList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.dynamicList.adapter = currentAdapter
        mBinding.dynamicList.itemAnimator = null
        // Scrolls back only for inserts at position 0 while the fragment still has a view; inserts
        // further down keep the scroll position.
        currentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // 顶部插入新内容时滚回顶部
                if (positionStart == 0 && view != null) mBinding.dynamicList.scrollToPosition(0)
            }
        })
    }

    override fun observeData(owner: LifecycleOwner) {
        viewModel.feed.observe(owner) { state ->
            adapter?.submitList(state.posts)
            // The empty text stays visible while loading, on error or with no posts, and initData
            // makes it a reload button; for example, loading=false, error=false and 3 posts hides
            // it.
            mBinding.dynamicEmpty.visibility = if (!state.loading && !state.error && state.posts.isNotEmpty()) View.GONE else View.VISIBLE
            mBinding.dynamicEmpty.setText(
                when {
                    // Loading wins over error when both are set.
                    state.loading -> R.string.dynamic_loading
                    state.error -> R.string.dynamic_load_error
                    else -> R.string.dynamic_empty
                }
            )
            // Publishing is disabled while loading or after a load error.
            mBinding.dynamicPublish.isEnabled = !state.loading && !state.error
        }

        viewModel.message.observe(owner) { event ->
            // 每个事件只处理一次
            val content = if (event.handled) {
                null
            } else {
                event.handled = true
                event.content
            }
            // Only content equal to "error" shows a toast; other content is consumed but ignored.
            if (content == "error") {
                Toast.makeText(requireContext(), R.string.dynamic_storage_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): RecyclerHolder {
        val view = inflater.inflate(R.layout.dynamic_fragment_feed, null, false)
        // id follows the view being looked up, so the exception names the first one missing.
        var id = R.id.dynamicEmpty
        val dynamicEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.dynamicEmpty)
        if (dynamicEmpty != null) {
            id = R.id.dynamicList
            val dynamicList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.dynamicList)
            if (dynamicList != null) {
                id = R.id.dynamicPublish
                val dynamicPublish = ViewBindings.findChildViewById<TextView>(view, R.id.dynamicPublish)
                if (dynamicPublish != null) {
                    return RecyclerHolder(view as LinearLayout, dynamicEmpty, dynamicList, dynamicPublish)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        mBinding.dynamicPublish.setOnClickListener { startActivity(Intent(requireContext(), DynamicPublishActivity::class.java)) }
        mBinding.dynamicEmpty.setOnClickListener { viewModel.load() }
    }

    override fun initListener() {
    }

    private fun openDetail(id: String, focusComment: Boolean) {
        val context = requireContext()
        // focusComment is true from the comment callback and false from the detail callback.
        context.startActivity(Intent(context, DynamicDetailActivity::class.java).putExtra("dynamic_post_id", id).putExtra("dynamic_focus_comment", focusComment))
    }

}
