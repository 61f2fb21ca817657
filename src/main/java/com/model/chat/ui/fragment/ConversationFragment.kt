/*
 * Shows the chat conversation list below header preview rows and keeps it in step with the NIM
 * SDK. Pages arrive from ConversationViewModel through conversationPage. Live changes arrive from
 * the SDK's recent-contact observer and from ConversationStickyEvent on EventBus. Both live paths
 * end in insertConversation, which replaces any row with the same contactId and places it by pin
 * state and time. The observer is registered in lazyLoad and unregistered in onDestroy. Header
 * previews are refreshed whenever the fragment becomes visible and are drawn by bindPreview.
 */
package com.model.chat.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.common.base.base.BaseLazyFragment
import com.base.common.event.UnreadMineEvent
import com.base.common.utils.DensityUtils
import com.base.common.utils.TimeFormatUtils
import com.base.common.widget.GradientShadowTextView
import com.cheers.samer.R
import com.model.chat.ui.adapter.ConversationAdapter
import com.model.chat.ui.viewmodel.ConversationViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import valretec.RefreshRecyclerBinding
import decoration.SectionDecoration
import prirelix.ConversationInfoBean as ConversationItem
import com.model.chat.ui.dialog.ClearAllChatDialog
import event.ConversationStickyEvent

class ConversationFragment : BaseLazyFragment<RefreshRecyclerBinding>() {

    lateinit var selectedIds: List<Int>

    /**
     * Rows placed by insertConversation end up with pinned rows first, each group newest first by
     * recentContact.time. View-model pages are set or appended as they are delivered.
     */
    private val adapter = ConversationAdapter()
    private val msgService = NIMClient.getService(MsgService::class.java)

    /**
     * Scoped to this fragment; public because ClearAllConversationsAction reads its message
     * service and conversationPage.
     */
    val viewModel: ConversationViewModel by viewModels()

    /**
     * Team sessions are dropped. Each other contact is wrapped unpinned, then takes the pin flag
     * of its current row if one has the same contactId.
     */
    private val conversationChangeObserver = Observer<List<RecentContact>> { changedList ->
        if (changedList.isNullOrEmpty()) return@Observer

        val incoming = changedList.mapNotNull { recent ->
            if (recent.sessionType == SessionTypeEnum.Team) return@mapNotNull null
            val inComingData = ConversationItem(recent, false)
            for (it in adapter.data) {
                if (it.recentContact.contactId == recent.contactId) {
                    inComingData.isStickTop = it.isStickTop
                    break
                }
            }

            inComingData
        }

        if (incoming.isEmpty()) return@Observer

        // A single change goes straight to insertConversation, which removes the old row itself.
        if (incoming.size == 1) {
            insertConversation(incoming.first())
            return@Observer
        }

        // In a batch, every old row is removed before any item is placed. This way stickyCount in
        // insertConversation never counts a stale row of another contact in the same batch.
        for (item in incoming) {
            val existingIndex = adapter.data.indexOfFirst { it.recentContact.contactId == item.recentContact.contactId }
            if (existingIndex >= 0) {
                adapter.removeAt(existingIndex)
            }
        }

        // Items are inserted oldest first. insertConversation puts an item before the first row
        // that is strictly older, so an item with an equal time lands below the existing one.
        // Example: batch times 30 and 70 into unpinned [50] give [50, 30], then [70, 50, 30].
        val sortedTargets = incoming.sortedWith { c1, c2 -> c1.recentContact.time.compareTo(c2.recentContact.time) }
        for (item in sortedTargets) {
            insertConversation(item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun conversationStickyChangeEvent(event: ConversationStickyEvent) {
        // An unknown contact gets an empty recent contact stamped with the current time, so it
        // sorts as the newest row in its group.
        var target = adapter.data.firstOrNull { it.recentContact.contactId == event.contactId }
        val sticky = event.sticky
        if (target == null) {
            val recent = msgService.createEmptyRecentContact(
                event.contactId, event.sessionType, 0, System.currentTimeMillis(), false
            )
            target = ConversationItem(recent, sticky)
        }
        // The flag must be set before insertConversation, which picks the pinned or unpinned group
        // from it. Reinserting moves an existing row into the other group.
        target?.isStickTop = sticky
        insertConversation(target)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer registered in lazyLoad so the SDK stops calling into this fragment.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(conversationChangeObserver, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers becoming visible while already resumed; onResume covers resuming while shown.
        if (!hidden && isResumed) {
            viewModel.refreshHeaderMessages()
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            UnreadMineEvent.refresh()
        }
        if (!isHidden) {
            viewModel.refreshHeaderMessages()
        }
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mBinding.recyclerView.addItemDecoration(
            SectionDecoration(
                Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(requireContext(), 8f),
                DensityUtils.dp2px(requireContext(), 0.5f),
                Color.parseColor("#E5E5E5"),
                DensityUtils.dp2px(
                    requireContext(),
                    18f
                ),
            )
        )

        adapter.setEmptyView(R.layout.view_empty_message)

        // Each header row gets its own listener instance, built with its position 0, 1 or 2.
        mBinding.headerLayout.setOnClickListener(ChatMenuClickListener(0))
        mBinding.contentLayout.setOnClickListener(ChatMenuClickListener(1))
        mBinding.bottomLayout.setOnClickListener(ChatMenuClickListener(2))

        adapter.setOnItemChildClickListener(ConversationListener(this))
        adapter.setOnItemChildLongClickListener(ConversationListener(this))

        mBinding.backImage.setOnClickListener {
            // ClearAllConversationsAction is passed as a function value that holds this fragment.
            ClearAllChatDialog(requireActivity(), ClearAllConversationsAction(this)).show()
        }
        adapter.setOnItemClickListener { _, _, _ -> }
    }

    override fun observeData(ownerActivity: LifecycleOwner) {
        // System and interaction previews come from one emission. A null emission or a missing
        // bean passes null text, which hides that preview's text view.
        viewModel.headerMessages.observe(ownerActivity) { data ->
            bindPreview(
                mBinding.hintText,
                mBinding.emptyText,
                data?.systemMessageBean?.content,
                data?.systemMessageBean?.updatedAt
            )
            bindPreview(
                mBinding.actionText,
                mBinding.tipText,
                data?.interactionMessageBean?.content,
                data?.interactionMessageBean?.updatedAt
            )
        }
        viewModel.topHeaderItem.observe(ownerActivity) { data ->
            val content = data?.content?.takeUnless { it.isBlank() }
            if (content != null) {
                bindPreview(mBinding.confirmText, mBinding.cancelText, content, data?.createTime)
            } else {
                bindPreview(
                    mBinding.confirmText,
                    mBinding.cancelText,
                    data?.title,
                    data?.createTime
                )
            }
        }
        viewModel.conversationPage.observe(ownerActivity) { page ->
            val list = page.conversations
            // A first-load page replaces the whole list, including the null list that
            // ClearAllConversationsAction posts. Later pages are appended only when their list is
            // non-null.
            if (page.isFirstLoad) {
                adapter.setList(list)
            } else if (list != null) {
                adapter.addData(list)
            }

            // Both indicators are finished on every page, so neither a refresh nor a load-more is
            // left running.
            mBinding.refreshLayout.finishRefresh(true)
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Draws one preview row. Each of the two views is hidden when its value is null or blank.
     */
    private fun bindPreview(content: TextView, time: TextView, text: String?, rawTime: String?) {
        content.text = text
        content.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE

        // "yyyy-MM-dd HH:mm:ss" keeps "HH:mm". A null result hides the time view.
        val formattedTime = TimeFormatUtils().formatTime(rawTime)
            ?.takeLast(8)
            ?.take(5)
        // Example: a formatted value ending in 13:45:10 gives 13:45:10 after takeLast(8), then
        // 13:45 after take(5). takeLast keeps a value shorter than eight characters whole.
        time.text = formattedTime
        time.visibility = if (formattedTime.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Removes any row with the same contactId, then counts pinned rows among those left, assuming
     * they fill the first stickyCount indices. A pinned item goes before the first older pinned
     * row, or at the end of the pinned group. An unpinned item goes before the first older
     * unpinned row, or at the end. Example: pinned 90, 50 and unpinned 80, 20 with a new unpinned
     * 60 give stickyCount 2; 80 at index 2 is skipped and the item goes in at index 3.
     */
    fun insertConversation(item: ConversationItem) {

        if (adapter.data.isEmpty()) {
            adapter.addData(item)
            return
        }

        val existingIndex = adapter.data.indexOfFirst { it.recentContact.contactId == item.recentContact.contactId }
        if (existingIndex >= 0) {
            adapter.removeAt(existingIndex)
        }

        val stickyCount = adapter.data.count { it.isStickTop }

        if (item.isStickTop) {
            for (index in 0 until stickyCount) {
                val existingItem = adapter.data[index]
                if (item.recentContact.time > existingItem.recentContact.time) {
                    adapter.addData(index, item)
                    return
                }
            }
            adapter.addData(stickyCount, item)
            return
        }

        for (index in stickyCount until adapter.data.size) {
            val existingItem = adapter.data[index]
            if (item.recentContact.time > existingItem.recentContact.time) {
                adapter.addData(index, item)
                return
            }
        }

        adapter.addData(item)
    }

    fun initSmartRefresh() {
        mBinding.refreshLayout.setOnRefreshListener(ConversationListener(this))
        mBinding.refreshLayout.setOnLoadMoreListener(ConversationListener(this))
    }

    override fun initListener() {
        initSmartRefresh()
    }

    override fun lazyLoad() {
        // Loads the first page, then registers the recent-contact observer that onDestroy removes.
        viewModel.getConversationByAllType(true)

        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(conversationChangeObserver, true)

        val unreadCountLiveDataObserver = UnreadCountObserver(this)
        // initialize runs before unreadCountLiveData is observed; the observer is bound to this
        // fragment's lifecycle.
        UnreadMineEvent.initialize()
        UnreadMineEvent.unreadCountLiveData.observe(this, unreadCountLiveDataObserver)
    }

    override fun createBinding(inflater: LayoutInflater): RefreshRecyclerBinding {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        val view = inflater.inflate(R.layout.fragment_conversation, null, false)
        // Every required child must be present; otherwise the first missing id is reported
        var missingId = R.id.chatInteractionMeta
        // do-while(false) serves as a breakable block. Each check sets missingId first, so a break
        // leaves the id of the view not found. Only a full pass returns.
        missing@ do {
            // Views checked only against null must be present but are not passed to the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) break@missing
            missingId = R.id.chatOfficialMeta
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) break@missing
            missingId = R.id.chatSystemMeta
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) break@missing
            missingId = R.id.flMsgMenu
            val flMsgMenu = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break@missing
            missingId = R.id.imageView2
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) break@missing
            missingId = R.id.ivCharHeadInteraction
            val ivCharHeadInteraction =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@missing
            missingId = R.id.ivCharHeadNotification
            val ivCharHeadNotification =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@missing
            missingId = R.id.ivCharHeadTopOfficialMessage
            val ivCharHeadTopOfficialMessage =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@missing
            missingId = R.id.ivChatInteractionIcon
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) break@missing
            missingId = R.id.ivChatOfficialIcon
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) break@missing
            missingId = R.id.ivChatSystemIcon
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) break@missing
            missingId = R.id.rvMessageList
            val rvMessageList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@missing
            missingId = R.id.search
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) break@missing
            missingId = R.id.srlMessageList
            val srlMessageList =
                ViewBindings.findChildViewById<SmartRefreshLayout>(view, missingId) ?: break@missing
            missingId = R.id.statusMainChat
            val statusMainChat = ViewBindings.findChildViewById<View>(view, missingId) ?: break@missing
            missingId = R.id.tvCharHeadInteraction
            val tvCharHeadInteraction = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvCharHeadNotification
            val tvCharHeadNotification = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvCharHeadTopOfficialMessage
            val tvCharHeadTopOfficialMessage =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvChatInteractionPreview
            val tvChatInteractionPreview =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvChatInteractionTime
            val tvChatInteractionTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvChatInteractionTitle
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) break@missing
            missingId = R.id.tvChatOfficialPreview
            val tvChatOfficialPreview = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvChatOfficialTime
            val tvChatOfficialTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvChatOfficialTitle
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) break@missing
            missingId = R.id.tvChatSystemPreview
            val tvChatSystemPreview = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvChatSystemTime
            val tvChatSystemTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@missing
            missingId = R.id.tvChatSystemTitle
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) break@missing
            missingId = R.id.tvTitleMsg
            if (ViewBindings.findChildViewById<GradientShadowTextView>(view, missingId) == null) break@missing
            return RefreshRecyclerBinding(
                view as ConstraintLayout,
                flMsgMenu,
                ivCharHeadInteraction,
                ivCharHeadNotification,
                ivCharHeadTopOfficialMessage,
                rvMessageList,
                srlMessageList,
                statusMainChat,
                tvCharHeadInteraction,
                tvCharHeadNotification,
                tvCharHeadTopOfficialMessage,
                tvChatInteractionPreview,
                tvChatInteractionTime,
                tvChatOfficialPreview,
                tvChatOfficialTime,
                tvChatSystemPreview,
                tvChatSystemTime,
            )
        } while (false)
        // Reached only through a break; the resource name of missingId goes into the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
