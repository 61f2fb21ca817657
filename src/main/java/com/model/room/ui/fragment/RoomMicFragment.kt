/*
 * Shows the room's mic seats in a recycler view and keeps it in step with the room and mic view
 * models. initListener wires the flow: room info and room updates pick the seat layout, and mic
 * list updates are diffed position by position into targeted adapter notifications. Sound levels
 * go straight into visible avatar views through a uid-to-position map that is rebuilt on each list
 * update. Seat location changes from the recycler view flow back to the mic view model, and item
 * clicks and emoji events go to MicEmojiListener.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.base.common.base.base.BaseFragment
import com.base.network.bean.RoomInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.adapter.RoomMicAdapter
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.widgets.BaseRoomMicAvatar
import com.model.room.widgets.MicRecyclerView
import com.model.room.widgets.diff.MicDiff
import databinding.FragmentRoomMicBinding
import viewholder.ItemViewHolder
import views.ViewFinder as ViewLookup
import com.base.network.http.addTo
open class RoomMicFragment : BaseFragment<FragmentRoomMicBinding>() {

    private val roomViewModel: RoomViewModel by activityViewModels()
    /**
     * The first read happens in initListener, which also starts the room service observation.
     */
    val micViewModel by MicViewModelLazy(this)
    protected var currentSeatType: SeatsType? = null
    /**
     * A subclass may return its own adapter, and null falls back to RoomMicAdapter. Only a
     * RoomMicAdapter receives switchState and mode, because those are applied through safe casts.
     */
    protected open fun createAdapter(): BaseQuickAdapter<RoomInfoBean.MicInfo?, *>? = null
    val adapter: BaseQuickAdapter<RoomInfoBean.MicInfo?, *> by lazy {
        createAdapter() ?: RoomMicAdapter()
    }
    /**
     * Maps a user id string to its adapter position, and the sound-level observer reads it.
     */
    private val userPositionMap = linkedMapOf<String, Int>()

    final override fun onDestroy() {
        super.onDestroy()
        adapter.setOnItemClickListener(null)
    }

    final override fun onDestroyView() {
        // The adapter lives as long as the fragment, not the view, so it is detached here. A
        // recreated view gets it back in initView.
        adapter.setOnItemClickListener(null)
        binding.rvVoiceRoomMic.adapter = null
        binding.rvVoiceRoomMic.layoutManager = null
        super.onDestroyView()
    }

    override fun initView() {
        binding.rvVoiceRoomMic.adapter = adapter
        // The layout manager is set here only if a seat type was already chosen. Otherwise
        // updateLayoutMode sets it when room info arrives.
        currentSeatType?.let { binding.rvVoiceRoomMic.layoutManager = it.layoutFactory(requireContext()) }
    }

    final override fun initData() {}

    final override fun initListener() {
        // The charm status toggles switchState and forces a full refresh. micStateData below does
        // the same.
        roomViewModel.roomInfo.observe(this) { roomInfo ->
            val status = roomInfo.roomCharmStatus
            (adapter as? RoomMicAdapter)?.apply {
                switchState = status
                notifyDataSetChanged()
            }
            updateLayoutMode(roomInfo.micMode)
        }
        micViewModel.micListData.observe(this) { newItems ->
            val oldItems = ArrayList<RoomInfoBean.MicInfo?>()
            // The old list is copied before adapter.data is overwritten in place, because the diff
            // below compares against this copy.
            oldItems.addAll(adapter.data)
            adapter.data.apply {
                clear()
                addAll(newItems)
            }

            // Walk the positions both lists share; the rest is reported as inserted or removed.
            val sharedPosition = minOf(newItems.size, oldItems.size)
            for (pos in 0 until sharedPosition) {
                val oldItem = oldItems.getOrNull(pos)
                val newItem = newItems.getOrNull(pos)
                // A different user or lock rebinds the whole item. Otherwise each changed field
                // sends its own payload, so a seat with the same user but a new nickname and charm
                // gets two partial updates, NICKNAME and CHARM.
                if (oldItem?.user?.id != newItem?.user?.id || oldItem?.lock != newItem?.lock) {
                    adapter.notifyItemChanged(pos)
                } else {
                    if (oldItem?.gameMic != newItem?.gameMic)
                        adapter.notifyItemChanged(pos, MicDiff.MIC_GAME)
                    if (oldItem?.user?.avatar != newItem?.user?.avatar)
                        adapter.notifyItemChanged(pos, MicDiff.AVATAR)
                    if (oldItem?.user?.head != newItem?.user?.head)
                        adapter.notifyItemChanged(pos, MicDiff.HEAD)
                    if (oldItem?.user?.nickname != newItem?.user?.nickname)
                        adapter.notifyItemChanged(pos, MicDiff.NICKNAME)
                    if (oldItem?.status != newItem?.status)
                        adapter.notifyItemChanged(pos, MicDiff.STATUS)
                    if (oldItem?.lock != newItem?.lock)
                        adapter.notifyItemChanged(pos, MicDiff.LOCK)
                    if (oldItem?.user?.charm != newItem?.user?.charm)
                        adapter.notifyItemChanged(pos, MicDiff.CHARM)
                    if (oldItem?.gameMic != newItem?.gameMic)
                        adapter.notifyItemChanged(pos, MicDiff.GAME_MIC_ICON)
                }
            }
            // For example, going from 8 to 10 seats compares positions 0 to 7 and then inserts 2
            // at position 8. Going from 10 to 8 removes 2 starting at position 8.
            if (newItems.size > oldItems.size) {
                adapter.notifyItemRangeInserted(oldItems.size, newItems.size - oldItems.size)
            } else if (newItems.size < oldItems.size) {
                adapter.notifyItemRangeRemoved(newItems.size, oldItems.size - newItems.size)
            }

            // 更新用户位置映射
            userPositionMap.clear()
            // Only seats with a user get an entry, so sound levels for empty seats are ignored.
            newItems.forEachIndexed { index, micInfo ->
                micInfo.user?.let { user -> userPositionMap[user.id.toString()] = index }
            }
        }

        roomViewModel.roomUpdate
            .observe(this) { room ->
                updateLayoutMode(room.micMode)
            }

        micViewModel.micStateData.observe(this) { status ->
            (adapter as? RoomMicAdapter)?.apply {
                switchState = status.roomCharmStatus
                notifyDataSetChanged()
            }
        }

        adapter.setOnItemClickListener(MicEmojiListener(this))

        // 观察所有用户聲音等級
        micViewModel.micSoundLevels.observe(this) { soundLevels ->
            soundLevels.forEach { (uid, level) ->
                if (uid in userPositionMap) {
                    // findViewHolderForLayoutPosition finds only laid-out holders. Off-screen
                    // seats give null and are skipped.
                    userPositionMap[uid]?.let { position ->
                        val holder = binding.rvVoiceRoomMic
                            .findViewHolderForLayoutPosition(position) as ItemViewHolder?
                        val avatarWidget = holder?.getView<android.view.View>(R.id.vrVoiceRoomItemMicAvatar)
                        if (avatarWidget is BaseRoomMicAvatar) {
                            avatarWidget.setMicSoundLevel(level.toFloat())
                        }
                    }
                }
            }
        }

        // Each location entry is paired with the seat at the same adapter index and keyed by
        // micSeatPosition. Seats without one share key -1, so a later one overwrites an earlier
        // one.
        binding.rvVoiceRoomMic.locationChangeCallback.subscribe { locationChanges ->
            val map = LinkedHashMap<Int, IntArray>()
            adapter.data.forEachIndexed { index, micInfo ->
                val seatPosition = micInfo?.micSeatPosition ?: -1
                locationChanges.getOrNull(index)?.let { map[seatPosition] = it }
            }
            // The map is forwarded only while the lifecycle is at least CREATED.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                micViewModel.updateSeatMap(map)
            }
        }.addTo(disposables)

        // The emoji subscription is tracked in disposables, like the location subscription above.
        roomViewModel.emojiCallback.subscribe(MicEmojiListener(this))
            .addTo(disposables)
    }


    final override fun createBinding(inflater: LayoutInflater): FragmentRoomMicBinding {
        // The view is inflated without a parent and the binding is built by hand. A missing
        // recycler view fails at once, with its resource name in the message.
        val view = inflater.inflate(R.layout.fragment_room_mic, null, false)
        val recyclerView = ViewLookup.findChildView(R.id.rvVoiceRoomMic, view) as MicRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvVoiceRoomMic)
            )
        return FragmentRoomMicBinding(view as ConstraintLayout, recyclerView)
    }


    /**
     * 更新布局模式
     */
    protected open fun updateLayoutMode(type: String?) {
        // A null type is looked up as an empty string. The method returns early when no seat type
        // matches, when the type belongs to another fragment class, or when it is already current,
        // so the layout manager is replaced only on a real change.
        val seatType = SeatsType.fromString(type ?: "")
        if (
            seatType == null
            || RoomMicFragment::class.java != seatType.micFragmentClass
            || currentSeatType == seatType
        ) return

        currentSeatType = seatType
        (adapter as? RoomMicAdapter)?.mode = seatType.label
        binding.rvVoiceRoomMic.layoutManager = seatType.layoutFactory(requireContext())
    }
}
