package com.model.me.ui.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.channel.ChannelClickListener
import com.cheers.samer.R
import com.model.me.ui.adapter.VisitorListAdapter
import com.model.me.ui.viewmodel.VisitorListViewModel
import databinding.ActivityFriendListBinding

/**
 * 访客列表: who visited the user's profile, newest first, on the titled list layout of the friend
 * list. page is the offset of the next request (the number of rows loaded).
 */
@Route(path = "/model_me/VisitorListActivity")
class VisitorListActivity : BaseActivity<ActivityFriendListBinding>() {

    val viewModel by viewModels<VisitorListViewModel>()
    val adapter = VisitorListAdapter()
    var page = 0

    override fun createBinding(inflater: LayoutInflater): ActivityFriendListBinding =
        ActivityFriendListBinding.inflate(inflater)

    override fun initData() {
        binding.includedUserListTitle.tvTitle.text = getString(R.string.text_visitors)
        binding.includedUserListTitle.ivBack.setImageResource(R.mipmap.ic_back_black)
        binding.includedUserListTitle.ivBack.setOnClickListener(ChannelClickListener(this, 24))
        binding.rvUserList.layoutManager = LinearLayoutManager(this)
        binding.rvUserList.adapter = adapter
        val listener = VisitorListListener(this)
        binding.srlUserList.setOnRefreshListener(listener)
        adapter.loadMoreModule.setOnLoadMoreListener(listener)
        adapter.setOnItemClickListener(listener)
    }

    override fun initObserver() {
        // The rows show full visitor details only for a VIP, read from the car info.
        viewModel.carInfo.observe(this) { adapter.notifyDataSetChanged() }
        viewModel.visitorList.observe(this) {
            val list = it?.list.orEmpty()
            // Offset 0 is a refresh, so the list is replaced; later pages are appended.
            if (page == 0) {
                binding.srlUserList.finishRefresh(true)
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            if (it?.hasNext == true && list.isNotEmpty()) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun loadData() {
        viewModel.getCarInfo()
        viewModel.loadVisitors(page)
    }
}
