/*
 * Shows a bottom sheet listing users who can be invited onto a mic in the current room, paging
 * them into an InviteApplyUpMicAdapter. The room id comes from the activity-scoped RoomViewModel
 * and must reach InviteUpMicViewModel before any load; without it the dialog closes. Three
 * LiveData streams drive the view: the invite count rewrites the title, an invited user leaves the
 * list, and each page replaces or extends the list, with lastListSize as the next offset.
 * Pull-to-refresh and item child clicks both go to InviteUpMicClickHandler.
 */
package com.model.room.ui.dialog

import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as BindingRoot
import views.ViewFinder as ViewLookup
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.room.ui.adapter.InviteApplyUpMicAdapter
import com.model.room.ui.viewmodel.InviteUpMicViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ui.binding.RefreshDividerBinding

class InviteUpMicDialog : BaseDialogFragment<BindingRoot>() {
    companion object

    var selectMicNum: Int = 0
    /**
     * Rows held by the adapter after the last page. It is the offset passed to loadUserList, and
     * while it is 0 the next page replaces the list.
     */
    var lastListSize: Int = 0

    val inviteViewModel: InviteUpMicViewModel by viewModels()
    /**
     * Shared with the host activity, so it carries the room the user is in.
     */
    private val roomViewModel: RoomViewModel by activityViewModels()

    val adapter = InviteApplyUpMicAdapter()

    override fun initView() {
        val contentView =
            requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        selectMicNum = arguments?.getInt("key_select_mic_num") ?: 0
        // Without a room id nothing can be loaded, so the dialog is dismissed and every observer
        // and listener below is skipped.
        roomViewModel.roomInfo.value?.roomId?.let {
            inviteViewModel.roomId = it
        } ?: let {
            dismissAllowingStateLoss()
            return
        }
        val viewBinding = binding as RefreshDividerBinding
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        inviteViewModel.inviteMessage.observe(this) { number ->
            (binding as RefreshDividerBinding).titleText.text =
                Html.fromHtml(
                    String.format(R.string.voiceroom_invite_user_title.getStringById(), number)
                )
        }
        // Drops the row whose userId matches the invited user; when none matches, indexOfFirst
        // gives -1 and the list stays as it is.
        inviteViewModel.invitedUser.observe(this) {
            adapter.data.let { data ->
                val index = data.indexOfFirst { item -> item.userId == it.userId }
                if (index >= 0) {
                    adapter.remove(index)
                }
            }
        }
        inviteViewModel.userList.observe(this) {
            (binding as RefreshDividerBinding).refreshLayout.finishRefresh(true)
            if (!adapter.hasEmptyView()) {
                adapter.setEmptyView(R.layout.view_room_empty_no_list)
            }
            // Only a non-empty page flagged with more data keeps loading enabled
            val isNoMore = it?.list.isNullOrEmpty() || it?.hasMore != true
            // Example: a first page of 20 rows replaces the list and sets lastListSize to 20; the
            // next load asks from offset 20 and its 15 rows are appended, giving 35. An empty
            // first page leaves lastListSize at 0, so the next page still counts as first.
            if (lastListSize == 0) {
                adapter.setList(it?.list)
            } else if (it?.list.isNullOrEmpty().not()) {
                adapter.addData(it?.list.orEmpty())
            }
            if (isNoMore) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            // Read back from the adapter, so rows removed by the invitedUser observer also lower
            // the next offset.
            lastListSize = adapter.data.size
        }
        inviteViewModel.loadUserList(lastListSize)
        viewBinding.refreshLayout.setOnRefreshListener(InviteUpMicClickHandler(this))
        adapter.loadMoreModule.setOnLoadMoreListener {
            inviteViewModel.loadUserList(lastListSize)
        }
        adapter.setOnItemChildClickListener(InviteUpMicClickHandler(this))
    }

    override fun isCanceledOnTouchOutside(): Boolean? = true

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BindingRoot {
        // Inflated without a parent; the root must be a ConstraintLayout, since
        // RefreshDividerBinding takes it as one.
        val view = inflater.inflate(R.layout.dialog_invite_up_mic, null, false)
        // missingId moves forward just before each lookup, so when a view is absent the exception
        // names exactly that one.
        var missingId = R.id.bgBlurView
        val bgBlurView = ViewLookup.findChildById(R.id.bgBlurView, view)
        if (bgBlurView != null) {
            missingId = R.id.rvWaitingMemberList
            val recyclerView =
                ViewLookup.findChildById(R.id.rvWaitingMemberList, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.srlApplyUpMicList
                val refreshLayout =
                    ViewLookup.findChildById(R.id.srlApplyUpMicList, view) as SmartRefreshLayout?
                if (refreshLayout != null) {
                    missingId = R.id.tvTitle
                    val titleText = ViewLookup.findChildById(R.id.tvTitle, view) as TextView?
                    if (titleText != null) {
                        missingId = R.id.view
                        val divider = ViewLookup.findChildById(R.id.view, view)
                        if (divider != null) {
                            return RefreshDividerBinding(
                                view as ConstraintLayout,
                                bgBlurView,
                                recyclerView,
                                refreshLayout,
                                titleText,
                                divider
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
