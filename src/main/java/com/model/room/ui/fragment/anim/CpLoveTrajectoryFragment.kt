/*
 * Draws animated trajectories for seated users who share a couple group in a room. A
 * fragment-scoped CpViewModel supplies the groups, and an activity-scoped RoomMicViewModel
 * supplies each user's on-screen seat position. Both view models are attached to or detached from
 * the room service as the activity's binder LiveData changes. Whenever groups or positions change,
 * updateTrajectories rebuilds a list of grouped positions and posts it to the trajectory view's
 * texture view.
 */
package com.model.room.ui.fragment.anim

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.model.room.ui.viewmodel.cp.CpViewModel
import com.model.room.widgets.cp_trajectory_anim.SoldaNixTextureView
import app.ui.binding.TrajectoryBinding

class CpLoveTrajectoryFragment : BaseFragment<TrajectoryBinding>() {

    // Scoped to this fragment; follows the room service while the fragment lives.
    private val cpViewModelLazy = object : Lazy<CpViewModel> {
        // Keeps the view model after first access so the binder observer is registered only once
        // per fragment instance.
        private var cached: CpViewModel? = null

        override val value: CpViewModel
            get() {
                // Throws if the fragment is detached or hosted by anything other than
                // RoomActivity, so value must only be read while attached.
                val roomActivity = requireActivity() as RoomActivity
                var viewModel = cached
                if (viewModel == null) {
                    val created = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                        .get(CpViewModel::class.java)
                    // Bound to the fragment's lifecycle, so it outlives view recreation.
                    roomActivity.roomViewModel.binderLiveData.observe(this@CpLoveTrajectoryFragment) { service ->
                        if (service == null) {
                            created.detachRoomService()
                        } else {
                            created.attachRoomService(service)
                        }
                    }
                    cached = created
                    viewModel = created
                }
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    // Shared with the hosting activity; follows the room service while the activity lives.
    private val roomMicViewModelLazy = object : Lazy<RoomMicViewModel> {
        private var cached: RoomMicViewModel? = null

        override val value: RoomMicViewModel
            get() {
                val roomActivity = requireActivity() as RoomActivity
                var viewModel = cached
                if (viewModel == null) {
                    val created = ViewModelProvider(
                        roomActivity.viewModelStore,
                        roomActivity.defaultViewModelProviderFactory
                    ).get(RoomMicViewModel::class.java)
                    roomActivity.roomViewModel.binderLiveData.observe(roomActivity) { service ->
                        if (service == null) {
                            created.detachRoomService()
                        } else {
                            created.attachRoomService(service)
                        }
                    }
                    cached = created
                    viewModel = created
                }
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    /**
     * Maps user id to group detailId; a user listed in several groups keeps only the last one
     * seen.
     */
    private val userGroups = mutableMapOf<String, String>()

    override fun createBinding(inflater: LayoutInflater): TrajectoryBinding {
        return TrajectoryBinding.bind(inflater.inflate(R.layout.fragment_cp_love_trajectory, null))
    }

    override fun onRelease() {
    }

    override fun initView() {
        // The map is rebuilt from scratch on each emission, and groups without a detailId are
        // skipped. The current location snapshot is reused so a group change redraws without
        // waiting for new positions.
        cpViewModelLazy.value.cpGroups.observe(this) {
            userGroups.clear()
            it.forEach { group ->
                val groupName = group.detailId ?: return@forEach
                group.userIds?.forEach { userId ->
                    userGroups[userId] = groupName
                }
            }
            val locations = roomMicViewModelLazy.value.locationMap.value ?: emptyMap()
            updateTrajectories(this, locations)
        }

        // Position changes redraw against whatever groups are already in userGroups.
        roomMicViewModelLazy.value.locationMap.observe(this) { locations ->
            updateTrajectories(this, locations)
        }
    }

    override fun initListener() {

    }

    private fun updateTrajectories(context: CpLoveTrajectoryFragment, locations: Map<String, IntArray>) {
        val seatType = cpViewModelLazy.value.roomService?.getRoomInfo()?.micMode ?: ""

        // Trajectories are hidden in PK, special and sud seat modes, or when no user belongs to a
        // group.
        val shouldShowTrajectories = !SeatsType.isPkSeat(seatType) &&
            !SeatsType.isSpecialSeat(seatType) &&
            !SeatsType.isSudSeat(seatType) &&
            userGroups.isNotEmpty()

        if (!shouldShowTrajectories) {
            context.binding.trajectoryView.let {
                val view = it
                // Clearing is posted to the same texture view queue as setTrajectories, so a clear
                // and a later update run in call order.
                view.textureView.post {
                    if (view.cpTrajectories.isNotEmpty()) {
                        view.cpTrajectories.clear()
                    }
                }
            }
            return
        }

        // Each point is lifted by 15dp. For example, at a density of 3 the shift is 45px, so a
        // seat at [300, 500] becomes [300, 455].
        val shiftY = ScreenUtils.dpToPx(15f)
        val trajectories = ArrayList<SoldaNixTextureView.CpUserLocation>()
        val excludeIds = HashSet<String>()

        // A couple sitting together on the first two seats gets no trajectory.
        SeatsType.cpSeatTypes.find { it.label == seatType }?.let {
            val micList = cpViewModelLazy.value.roomService?.getRoomInfo()?.micInfoList
            val u1 = micList?.getOrNull(0)?.user?.id
            val u2 = micList?.getOrNull(1)?.user?.id
            if (u1 != null && u2 != null) {
                val group1 = userGroups[u1]
                val group2 = userGroups[u2]
                // Users without a group are never excluded here, because the null check fails
                // before the groups are compared.
                if (group1 != null && group1 == group2) {
                    excludeIds.add(u1)
                    excludeIds.add(u2)
                }
            }
        }

        // In this seat mode every occupant of the first four seats is left out, whatever their
        // group; empty seats are skipped.
        if ("BALOOT" == seatType) {
            val micList = cpViewModelLazy.value.roomService?.getRoomInfo()?.micInfoList
            micList?.take(4)?.forEach { mic ->
                mic?.user?.id?.let { excludeIds.add(it) }
            }
        }

        // Each grouped, non-excluded user with a known location yields one entry, using pos[0] and
        // pos[1]. Users without a location are dropped.
        userGroups.keys.forEach { userId ->
            if (excludeIds.contains(userId)) return@forEach
            val groupName = userGroups[userId] ?: return@forEach
            locations[userId]?.let { pos ->
                trajectories.add(SoldaNixTextureView.CpUserLocation(groupName, intArrayOf(pos[0], pos[1] - shiftY)))
            }
        }

        context.binding.trajectoryView.apply {
            // Posted so the view receives the list on its own message queue, after any clear
            // posted earlier.
            this.textureView.post { setTrajectories(trajectories) }
        }
    }
}
