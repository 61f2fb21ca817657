/*
 * Shows the room's member list in a bottom dialog with pull-to-refresh and load-more, and marks
 * which listed users are currently on a mic. inflateBinding checks for each required view before
 * building the binding, initView wires the list and listeners and starts the first refresh, and
 * observeData feeds the adapter from two view models. The member list comes from a fragment-scoped
 * view model, while the mic list comes from a view model owned by the hosting RoomActivity, so the
 * host must be that activity. onDestroyView stops refresh animations, detaches listeners and the
 * adapter, and clears images held by visible rows.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ScreenUtils
import com.base.common.widget.RoomUserMedalView
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.ObjectTransformer
import com.model.room.ui.adapter.RoomMembersAdapter
import com.model.room.ui.viewmodel.RoomMembersViewModel
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import databinding.DialogRoomMembersBinding
import views.ViewFinder

@Route(path = "/model_room/RoomMembersDialog")
class RoomMembersDialog : BaseDialogFragment<DialogRoomMembersBinding>() {

    /**
     * Created once per fragment, so it outlives each view; onDestroyView empties it and detaches
     * it from the RecyclerView.
     */
    val adapter by lazy { RoomMembersAdapter() }
    val viewModel: RoomMembersViewModel by viewModels()

    // Mic view model shared with the room activity, kept in sync with the activity's room state
    private val micViewModel: RoomMicViewModel by object : Lazy<RoomMicViewModel> {
        private var cached: RoomMicViewModel? = null

        override val value: RoomMicViewModel
            get() {
                // The cast runs on every access, before the cache check, so even a cached read
                // throws if the fragment is detached or hosted by another activity.
                val activity = requireActivity() as RoomActivity
                cached?.let { return it }
                // Taken from the activity's store, so fragments of the same activity that fetch
                // RoomMicViewModel this way share one instance.
                val created = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
                    .get(RoomMicViewModel::class.java)
                // This runs only on the first access because the result is cached below. The
                // observer follows this dialog's lifecycle, not the dialog's view.
                activity.roomViewModel.roomState.observe(this@RoomMembersDialog) { state ->
                    if (state == null) {
                        created.onRoomCleared()
                    } else {
                        created.onRoomChanged(state)
                    }
                }
                cached = created
                return created
            }

        override fun isInitialized(): Boolean = TODO()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogRoomMembersBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_members, container, false)
        // missingId always holds the ID of the next view to be checked, so the exception names the
        // first absent one; if bvOnlineMember is found but membersRefreshLayout is not, the
        // message names membersRefreshLayout.
        var missingId = R.id.bvOnlineMember
        val bvOnlineMember = ViewFinder.findChildView(R.id.bvOnlineMember, view)
        if (bvOnlineMember != null) {
            missingId = R.id.membersRefreshLayout
            val membersRefreshLayout =
                ViewFinder.findChildView(R.id.membersRefreshLayout, view) as SmartRefreshLayout?
            if (membersRefreshLayout != null) {
                missingId = R.id.vLine
                val vLine = ViewFinder.findChildView(R.id.vLine, view)
                if (vLine != null) {
                    missingId = R.id.voiceRoomRvDialogMembers
                    val voiceRoomRvDialogMembers =
                        ViewFinder.findChildView(R.id.voiceRoomRvDialogMembers, view) as RecyclerView?
                    if (voiceRoomRvDialogMembers != null) {
                        missingId = R.id.voiceRoomTvDialogMembersTitle
                        // The title view must exist, but it is not passed to the binding.
                        if ((ViewFinder.findChildView(R.id.voiceRoomTvDialogMembersTitle, view) as TextView?) != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with a ClassCastException.
                            return DialogRoomMembersBinding(
                                view as ConstraintLayout,
                                bvOnlineMember,
                                membersRefreshLayout,
                                vLine,
                                voiceRoomRvDialogMembers
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // One click-listener class serves all three roles below, with a separate instance for
        // each.
        binding.voiceRoomRvDialogMembers.layoutManager = LinearLayoutManager(requireActivity())
        binding.voiceRoomRvDialogMembers.adapter = adapter
        adapter.setEmptyView(R.layout.view_room_empty_no_list)
        binding.membersRefreshLayout.setOnLoadMoreListener(RoomMembersClickListener(this))
        binding.membersRefreshLayout.setOnRefreshListener(RoomMembersClickListener(this))
        adapter.setOnItemClickListener(RoomMembersClickListener(this))
        // autoRefresh shows the refresh header and fires the refresh listener, so the first load
        // takes the same path as a manual pull.
        binding.membersRefreshLayout.autoRefresh()
    }

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        viewModel.members.observe(viewLifecycleOwner) {
            // A null list keeps the current rows, but the two refresh layout calls below
            // still run.
            if (it != null) {
                adapter.setList(it)
            }
            // One observer serves both refresh and load-more, so both animations are finished
            // whichever action produced the emission.
            binding.membersRefreshLayout.finishRefresh(true)
            binding.membersRefreshLayout.finishLoadMore()
        }
        // Users without an id are ignored; the changed set is the symmetric difference, so old {1,
        // 2} and new {2, 3} give {1, 3}, and user 2's row is left alone.
        micViewModel.micListData.observe(viewLifecycleOwner) { list ->
            val onlineIds = list.mapNotNull { it.user?.id }.toSet()
            val oldIds = adapter.playingUserIds
            // Only rows whose on-mic state changed are refreshed
            val changedIds = (onlineIds - oldIds) + (oldIds - onlineIds)
            // The adapter's own set is updated in place; the differences above are new sets, so
            // they must be computed before this clear.
            oldIds.clear()
            oldIds.addAll(onlineIds)
            adapter.data.forEachIndexed { index, item ->
                if (changedIds.contains(item?.userId)) {
                    // Passing the payload lets the adapter redraw only the on-mic part of the row
                    // instead of rebinding it fully.
                    adapter.notifyItemChanged(index, adapter.notifyOnMicTag)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Full screen width and 70% of the height, truncated: on a 2000 px screen the dialog is
        // 1400 px tall.
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(), (ScreenUtils.getScreenHeight() * 0.7).toInt())
    }

    override fun getGravity() = Gravity.BOTTOM
    override fun isCancelableOutside(): Boolean? = true

    override fun onDestroyView() {
        binding.membersRefreshLayout.finishRefresh(true)
        binding.membersRefreshLayout.finishLoadMore()
        // Replacing both listeners means the refresh layout no longer holds listeners that
        // reference this dialog.
        binding.membersRefreshLayout.setOnRefreshListener(ObjectTransformer(3))
        binding.membersRefreshLayout.setOnLoadMoreListener(ObjectTransformer(4))
        // Only attached rows are walked; views already in the recycled pool are dropped by the
        // clear two lines below.
        binding.voiceRoomRvDialogMembers.children.forEach { releaseViews(it) }
        binding.voiceRoomRvDialogMembers.adapter = null
        binding.voiceRoomRvDialogMembers.recycledViewPool.clear()
        adapter.setOnItemClickListener(null)
        adapter.setList(null)
        super.onDestroyView()
    }

    /**
     * The first matching branch wins, so a RoomUserMedalView is cleared with its own clear() and
     * is not descended into as a ViewGroup.
     */
    private fun releaseViews(view: View) {
        when (view) {
            is RoomUserMedalView -> view.clear()
            is ImageView -> ImageViewUtils.clearImage(view)
            is ViewGroup -> view.children.forEach { releaseViews(it) }
        }
    }
}
