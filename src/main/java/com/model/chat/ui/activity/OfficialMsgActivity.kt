/*
 * Shows official messages in a paged list with pull-to-refresh and load-more. initData sets up the
 * RecyclerView and asks the view model for the page at offset. initObserver handles each result:
 * it replaces the list when offset equals INITIAL_PAGE and appends otherwise, updates the
 * load-more footer, and sets an empty view. Refresh, load-more and item clicks are each handed to
 * a separate OfficialMsgListener that wraps this activity. inflateBinding builds the binding by
 * hand and throws if any expected view is missing from the layout.
 */
package com.model.chat.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.cheers.samer.R
import com.model.chat.ui.adapter.OfficialMsgAdapter
import com.model.chat.viewModel.OfficialMsgViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import databinding.ActivityOfficialMsgBinding
import databinding.TitleBarBinding

/**
 * 官方消息
 */
@Route(path = "/model_chat/OfficialMsgActivity")
class OfficialMsgActivity : BaseActivity<ActivityOfficialMsgBinding>() {

    val viewModel : OfficialMsgViewModel by viewModels()

    /**
     * 初始化列表数据为第0页
     */
    var offset = INITIAL_PAGE

    /**
     * 官方消息列表
     */
    val officialMessageAdapter : OfficialMsgAdapter by lazy {
        OfficialMsgAdapter()
    }

    override fun initObserver() {
        viewModel.officialMessage.observe(this){
            // The spinner and the refresh indicator are stopped on every emission, even when the
            // result is null.
            showLoading(false)
            binding.srlOfficialMessage.finishRefresh(true)
            // 支持下拉加载的官方消息数据
            val officialMessageData = it
            // 支持下拉加载的官方消息集合
            val officialMessage = officialMessageData?.list
            // 判断list进行适配
            if (offset == INITIAL_PAGE){
                officialMessageAdapter.setList(officialMessage)
            }else{
                // On later pages a null or empty list adds nothing.
                if (!officialMessage.isNullOrEmpty()){
                    officialMessageAdapter.addData(officialMessage)
                }
            }
            // 判断paged进行上拉加载提示
            val paged = officialMessageData?.hasNextPage
            // Load-more ends when hasNextPage is "NO" or the page is empty. For example, five
            // items with hasNextPage "YES" keep load-more enabled.
            if (paged == "NO" || officialMessage.isNullOrEmpty()){
                binding.srlOfficialMessage.finishLoadMoreWithNoMoreData()
            }else{
                binding.srlOfficialMessage.finishLoadMore()
            }
            // 填充空布局
            if (!officialMessageAdapter.hasEmptyView()) {
                officialMessageAdapter.setEmptyView(R.layout.view_empty_message)
            }
        }
    }

    override fun initData() {
        // 显示loading动画
        showLoading(true)
        //设置标题
        binding.tb.tvTitle.text = getText(R.string.chat_notification_official_message)
        // 设置适配器
        val recyclerView = binding.rvOfficialMessage
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = officialMessageAdapter
        // The cast throws if the RecyclerView uses an animator that is not a SimpleItemAnimator.
        val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        // 网络请求列表数据
        viewModel.loadOfficialMessage(offset)
        binding.srlOfficialMessage.setEnableLoadMore(true)
    }

    override fun initListener() {
        //点击返回关闭活动
        binding.tb.ivBack.setOnClickListener{
            finish()
        }
        //刷新监听
        binding.srlOfficialMessage.setOnRefreshListener(OfficialMsgListener(this))
        //adapter条目点击监听
        binding.srlOfficialMessage.setOnLoadMoreListener(OfficialMsgListener(this))
        //adapter子条目点击监听
        officialMessageAdapter.setOnItemClickListener(OfficialMsgListener(this))
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun inflateBinding(layoutInflater: LayoutInflater):ActivityOfficialMsgBinding {
        val inflate = layoutInflater.inflate(R.layout.activity_official_msg, null, false)
        val bottomLine = inflate.findViewById<View>(R.id.bottomLine)
        val imgEmpty = inflate.findViewById<ImageView>(R.id.imgEmpty)
        val includeEmpty = inflate.findViewById<ConstraintLayout>(R.id.includeEmpty)
        val rvOfficialMessage = inflate.findViewById<RecyclerView>(R.id.rvOfficialMessage)
        val srlOfficialMessage = inflate.findViewById<SmartRefreshLayout>(R.id.srlOfficialMessage)
        val tb = inflate.findViewById<View>(R.id.tb)
        // 找到第一个缺失的子控件
        val missingId = when {
            bottomLine == null -> R.id.bottomLine
            imgEmpty == null -> R.id.imgEmpty
            includeEmpty == null -> R.id.includeEmpty
            rvOfficialMessage == null -> R.id.rvOfficialMessage
            srlOfficialMessage == null -> R.id.srlOfficialMessage
            tb == null -> R.id.tb
            else -> return ActivityOfficialMsgBinding(inflate as ConstraintLayout,rvOfficialMessage,srlOfficialMessage,TitleBarBinding.bind(tb))
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
