/*
 * Shows a paged list of users whose kind comes from the "type" intent extra, with pull-to-refresh,
 * load-more and a follow button on each row. loadData and the refresh listener reset pageIndex to
 * the first page before requesting it, and load-more increments it before requesting. The userList
 * observer reads pageIndex to decide whether to replace or append rows, so pageIndex must be set
 * before each request. Follow taps go to viewModel.focusOn, and two other streams from the view
 * model answer them: a user ID that redraws one row, and items that open a follow dialog.
 */
package com.model.me.ui.activity

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils
import com.base.common.utils.getColorCompat
import com.base.common.view.videoPhotoView.clickDebounce
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.me.ui.adapter.FriendListAdapter
import com.model.me.ui.viewmodel.FriendListViewModel
import drarotia.UserFollowListBean as UserListPage
import databinding.ActivityFriendListBinding

/**
 * 好友列表页面
 */
@Route(path = "/model_me/FriendListActivity")
class FriendListActivity : BaseActivity<ViewBinding>() {

    companion object {
        /**
         * First page index; refresh, replacing the rows and finishing the refresh spinner all key
         * off pageIndex being equal to this.
         */
        private const val INITIAL_PAGE = 0
    }

    private val viewModel by viewModels<FriendListViewModel>()
    /**
     * Page last requested; the request calls and the userList observer share it.
     */
    private var pageIndex = INITIAL_PAGE
    private val userAdapter by lazy { FriendListAdapter(type) }
    /**
     * Falls back to 0 when the extra is absent; type 2 also selects a separate empty layout.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    private val viewBinding: ActivityFriendListBinding
        get() = binding as ActivityFriendListBinding

    override fun loadData() {
        pageIndex = INITIAL_PAGE
        viewModel.loadUserList(pageIndex, type)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = ActivityFriendListBinding.inflate(inflater)

    override fun initData() {
        showLoading(true)

        val title = intent.getStringExtra("title")
        viewBinding.includedUserListTitle.tvTitle.text = title
        viewBinding.includedUserListTitle.tvTitle.setTextColor(getColorCompat(R.color.color_333333, this))
        viewBinding.includedUserListTitle.ivBack.setImageResource(R.mipmap.ic_back_black)
        viewBinding.rvUserList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvUserList.adapter = userAdapter
        userAdapter.activity = object : ItemActionListener {
            override fun onFollowClick(item: UserListPage.UserItem) {
                viewModel.focusOn(item)
            }
        }
        viewBinding.rvUserList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Only the row at adapter position 0 gets an 8dp top gap; every other row gets
                    // 0, so the gap appears once, above the list.
                    outRect.top = DensityUtils.dpToPx(this@FriendListActivity, 8f)
                } else {
                    outRect.top = 0
                }
            }
        })

        // 列表数据
        viewModel.userList.observe(this) {
            showLoading(false)
            val dataList = it?.list

            // Example: after a refresh pageIndex is 0, so setList replaces all rows; after two
            // load-mores it is 2, so the page is appended.
            if (pageIndex == INITIAL_PAGE) {
                viewBinding.srlUserList.finishRefresh(true)
                userAdapter.setList(dataList)
            } else {
                if (!dataList.isNullOrEmpty()) {
                    userAdapter.addData(dataList)
                }
            }

            val hasMore = it?.hasMore == true
            // An empty page ends load-more even when hasMore is true.
            if (hasMore && !dataList.isNullOrEmpty()) {
                userAdapter.loadMoreModule.loadMoreComplete()
            } else {
                userAdapter.loadMoreModule.loadMoreEnd()
            }

            // Set only on the first result, so no empty layout exists while the first load is
            // still running.
            if (userAdapter.emptyLayout == null) {
                userAdapter.setEmptyView(
                    if (type == 2) R.layout.view_empty_follow else R.layout.view_empty
                )
            }
        }

        // 按用户 ID 刷新对应 Item
        viewModel.toastMessage.observe(this) { targetUserId ->
            // 在当前 Adapter 的 data 中找到对应项并刷新单行
            val pos = userAdapter.data.indexOfFirst { it.userId === targetUserId }
            // indexOfFirst gives -1 when no loaded row matches, and then nothing is redrawn.
            if (pos >= 0) userAdapter.notifyItemChanged(pos)
        }

        // 相互关注弹窗
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed suspends this collection while the activity is not resumed, so a
            // dialog is shown only when resumed; items without a userId are skipped.
            viewModel.itemUpdates.collect { item ->
                val otherUserId = item.userId ?: return@collect
                val fm = supportFragmentManager
                ARouter.getInstance().build("/model_chat/EachOtherFollowDialog")
                    .withString("otherUserId", otherUserId)
                    .withString("myAvatar", UserInfoBean.getUserBean()?.avatar)
                    .withString("otherAvatar", item.avatar)
                    .withString("otherUserName", item.nickname)
                    .navigation()
                    .let { it as DialogFragment }.show(fm, null)

            }
        }
    }

    override fun initListener() {
        viewBinding.includedUserListTitle.ivBack.clickDebounce(500L) { finish() }

        userAdapter.setOnItemClickListener { _, _, _ -> }

        // 下拉刷新
        viewBinding.srlUserList.setOnRefreshListener {
            pageIndex = INITIAL_PAGE
            viewModel.loadUserList(pageIndex, type)
        }

        // 加载更多
        userAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request so the observer sees this page as a later one and
            // appends it.
            pageIndex++
            viewModel.loadUserList(pageIndex, type)
        }

        userAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvAttention) {
                // position comes from the adapter callback and indexes its data list directly.
                val item = userAdapter.data[position]
                viewModel.focusOn(item)
            }
        }
    }

    /** The list rows' follow button. */
    interface ItemActionListener {
        fun onFollowClick(item: UserListPage.UserItem)
    }
}
