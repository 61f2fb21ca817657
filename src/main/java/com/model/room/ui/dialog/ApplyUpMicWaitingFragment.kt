/*
 * Shows a bottom-anchored dialog that lists the users waiting to go on mic in the current room,
 * with paging, pull-to-refresh and a clear-all button. initView copies the room id into
 * ApplyUpMicWaitingViewModel, observes that view model's LiveData for the waiting count, list
 * pages, removals and resets, and then requests the first page. Refresh, load-more and item-child
 * clicks are all handled by an ApplyUpMicWaitingListener built around this fragment. createBinding
 * inflates the layout and checks each required child in turn. Dismissing the dialog resets the
 * activity-scoped micCount.
 */
package com.model.room.ui.dialog

import android.content.DialogInterface
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RoomScoreHolder as FragmentApplyUpMicWaitingBinding
import com.base.common.base.base.BaseContext
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.throttleClick
import com.cheers.samer.R
import com.model.room.ui.adapter.ApplyUpMicAdapter
import com.model.room.ui.viewmodel.ApplyUpMicWaitingViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import views.ViewFinder
class ApplyUpMicWaitingFragment : BaseDialogFragment<FragmentApplyUpMicWaitingBinding>() {
    val waitingViewModel by viewModels<ApplyUpMicWaitingViewModel>()
    private val roomViewModel by activityViewModels<RoomViewModel>()
    val adapter = ApplyUpMicAdapter()
    /**
     * Offset for the next page request. While it is 0, the next result replaces the list instead
     * of being appended. After each result it is set to the adapter's row count.
     */
    var loadedCount = 0

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss, so the shared RoomViewModel's micCount goes back to 0 whatever
        // closed the dialog.
        roomViewModel.micCount.value = 0
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        val parentView = requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup

        val roomId = roomViewModel.roomInfo.value?.roomId
        // Without a room id nothing can be requested. dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws once the host's state is saved.
        if (roomId == null) {
            dismissAllowingStateLoss()
            return
        }
        waitingViewModel.roomId = roomId

        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter

        // 等待列表人数
        waitingViewModel.requestNum.observe(this) {
            binding.scoreText.text = Html.fromHtml(
                String.format(
                    getStringById(R.string.voiceroom_apply_mic_waiting_list),
                    it.toString()
                )
            )
            // A null count counts as 0. The selected flag also gates the clear click below, so
            // clearing only happens when someone is waiting.
            binding.ivClearList.isSelected = (it?.toInt() ?: 0) > 0
        }
        
        waitingViewModel.applyUpMicList.observe(this) { result ->
            binding.refreshLayout.finishRefresh(true)
            var isEnd = true
            // The picture empty view is installed only when none exists yet, so it never replaces
            // the no-list view set by the canApply observer.
            if (!adapter.hasEmptyView()) {
                adapter.setEmptyView(R.layout.view_room_empty_with_pic)
                (adapter.emptyLayout?.findViewById<View>(R.id.imageview) as? ImageView)?.setImageResource(R.mipmap.ic_empty_list)
            }
            val userList = result?.list
            // More pages are expected only when this page is non-empty and hasMore is true. An
            // empty page with hasMore true still ends paging.
            if (!userList.isNullOrEmpty() && result?.hasMore == true) {
                isEnd = false
            }
            // A first load or refresh replaces the rows, and a null list clears them. Later pages
            // are appended only when they contain users.
            if (loadedCount == 0) {
                adapter.setList(userList)
            } else if (!userList.isNullOrEmpty()) {
                adapter.addData(userList)
            }
            // Both branches store the row count. For example, pages of 20 and then 15 give 35, so
            // the next request starts at 35.
            loadedCount = if (isEnd) {
                adapter.loadMoreModule.loadMoreEnd()
                adapter.data.size
            } else {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.data.size
            }
        }

        waitingViewModel.selectedUser.observe(this) {
            // Finds the row for the selected user by equality in the adapter data and removes it.
            val itemPosition = adapter.data.indexOf(it)
            adapter.remove(itemPosition)
        }

        // The emitted value is not read. Any emission clears every row and shows the no-list empty
        // view if no empty view exists.
        waitingViewModel.canApply.observe(this) {
            adapter.setNewData(null)
            if (!adapter.hasEmptyView()) {
                adapter.setEmptyView(R.layout.view_room_empty_no_list)
            }
        }

        // loadedCount is still 0 here, so the first page replaces the adapter contents.
        waitingViewModel.loadApplyUpMicList(loadedCount)
        binding.refreshLayout.setOnRefreshListener(ApplyUpMicWaitingListener(this))
        adapter.loadMoreModule.setOnLoadMoreListener(ApplyUpMicWaitingListener(this))

        binding.ivClearList.throttleClick(500L) {
            // 清空列表
            if (binding.ivClearList.isSelected)
                // The context is passed as null when it is not a BaseContext.
                waitingViewModel.clearApplyUpMicList(requireContext() as? BaseContext)
        }
        adapter.setOnItemChildClickListener(ApplyUpMicWaitingListener(this))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentApplyUpMicWaitingBinding {
        val view = inflater.inflate(R.layout.fragment_apply_up_mic_waiting, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.bgBlurView
        val bgBlurView = ViewFinder.findChildViewById(R.id.bgBlurView, view)
        if (bgBlurView != null) {
            missingId = R.id.ivClearList
            val ivClearList = ViewFinder.findChildViewById(R.id.ivClearList, view) as TextView?
            if (ivClearList != null) {
                missingId = R.id.rvWaitingMemberList
                val listView = ViewFinder.findChildViewById(R.id.rvWaitingMemberList, view) as RecyclerView?
                if (listView != null) {
                    missingId = R.id.srlApplyUpMicList
                    val refreshLayout = ViewFinder.findChildViewById(R.id.srlApplyUpMicList, view) as SmartRefreshLayout?
                    if (refreshLayout != null) {
                        missingId = R.id.tvWaitListCount
                        val scoreText = ViewFinder.findChildViewById(R.id.tvWaitListCount, view) as TextView?
                        if (scoreText != null) {
                            missingId = R.id.view
                            val dividerView = ViewFinder.findChildViewById(R.id.view, view)
                            if (dividerView != null) {
                                return FragmentApplyUpMicWaitingBinding(
                                    bgBlurView,
                                    dividerView,
                                    ivClearList,
                                    scoreText,
                                    view as ConstraintLayout,
                                    listView,
                                    refreshLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first required view that was not found into its resource name for
        // the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}
