/*
 * Shows PK-mode mic seats in a RecyclerView fed by the mic view model's seat list, with the layout
 * manager chosen from the room's mic mode. Each seat-list update is compared by position against
 * the adapter's previous data to send full or payload-specific change notifications. The same
 * update rebuilds a user-id-to-index map, which lets sound-level updates reach the matching avatar
 * view. The RecyclerView's location callback sends per-seat coordinates back to the mic view
 * model, and onDestroyView clears the adapter, the layout manager and this state.
 */
package com.model.room.ui.fragment.pk

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.base.common.base.base.BaseFragment
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.micseat.RoomPkMicSeatAdapter
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.widgets.BaseRoomMicAvatar
import com.model.room.widgets.diff.MicDiff
import databinding.FragmentRoomPkMicSeatBinding
import kotlin.math.min

class RoomPkMicSeatFragment : BaseFragment<FragmentRoomPkMicSeatBinding>() {

    /**
     * Last applied seat style, so the layout manager is only replaced when the mode changes; it is
     * reset in onDestroyView so a recreated view gets a layout manager again.
     */
    private var seatsType: SeatsType? = null

    /**
     * User id string to adapter index, rebuilt on every seat-list update; seats without a user are
     * left out.
     */
    private val micIndexMap = LinkedHashMap<String, Int>()

    /**
     * Uses the activity's store and this fragment as owner, so binding follows the activity's
     * service data. Null unbinds.
     */
    val micViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Throws if the host is not a RoomActivity and needs the fragment attached. The fragment
        // itself, not the view, owns the observation, so the binding survives view recreation.
        val activity = requireActivity() as RoomActivity
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
            .get(RoomMicViewModel::class.java)
            .also { micViewModel ->
                activity.viewModel.serviceData.observe(this@RoomPkMicSeatFragment) {
                    if (it == null) {
                        micViewModel.clearBinder()
                    } else {
                        micViewModel.bindRoomService(it)
                    }
                }
            }
    }

    /**
     * Delegates to the public lazy, so the view model is resolved and serviceData is observed on
     * first use, here in initObserver.
     */
    private val micViewModel: RoomMicViewModel by micViewModelLazy

    private val roomViewModel: RoomViewModel by activityViewModels()

    private val pkMicSeatAdapter = RoomPkMicSeatAdapter()
    val adapter get() = pkMicSeatAdapter

    /**
     * The adapter and layout manager are detached so a new view starts from an empty list, and
     * applySeatsType installs its layout manager again.
     */
    override fun onDestroyView() {
        pkMicSeatAdapter.setOnItemClickListener(null)
        pkMicSeatAdapter.data.clear()
        binding.rvMic.adapter = null
        binding.rvMic.layoutManager = null
        micIndexMap.clear()
        seatsType = null
        super.onDestroyView()
    }

    override fun initView() {
        binding.rvMic.adapter = pkMicSeatAdapter
    }

    override fun initObserver(lifecycleOwner: LifecycleOwner) {
        roomViewModel.roomInfo.observe(lifecycleOwner) {
            // Both room info and room updates carry the mic mode; applySeatsType ignores a mode
            // that is already applied.
            applySeatsType(it.micMode)
        }
        roomViewModel.roomUpdate.observe(lifecycleOwner) {
            applySeatsType(it.micMode)
        }

        micViewModel.micListData.observe(lifecycleOwner) {
            // The old rows are copied first because the adapter's list is replaced in place.
            val oldData = ArrayList<RoomInfoBean.MicInfo?>()
            oldData.addAll(pkMicSeatAdapter.data)
            pkMicSeatAdapter.data.clear()
            pkMicSeatAdapter.data.addAll(it)
            // Walk the rows both lists share; added or removed seats are signalled after the loop.
            for (i in 0 until min(it.size, oldData.size)) {
                val oldMicInfo = oldData.getOrNull(i)
                val micInfo = it.getOrNull(i)
                // A different user or lock state rebinds the whole row. Otherwise one payload is
                // sent per changed field, e.g. a new avatar and new charm give two calls, with
                // AVATAR and CHARM.
                if (oldMicInfo?.user?.id != micInfo?.user?.id || oldMicInfo?.isLock != micInfo?.isLock) {
                    pkMicSeatAdapter.notifyItemChanged(i)
                } else {
                    if (oldMicInfo?.user?.avatar != micInfo?.user?.avatar) {
                        pkMicSeatAdapter.notifyItemChanged(i, MicDiff.AVATAR)
                    }
                    if (oldMicInfo?.user?.head != micInfo?.user?.head) {
                        pkMicSeatAdapter.notifyItemChanged(i, MicDiff.HEAD)
                    }
                    if (oldMicInfo?.user?.nickname != micInfo?.user?.nickname) {
                        pkMicSeatAdapter.notifyItemChanged(i, MicDiff.NICKNAME)
                    }
                    if (oldMicInfo?.status != micInfo?.status) {
                        pkMicSeatAdapter.notifyItemChanged(i, MicDiff.STATUS)
                    }
                    if (oldMicInfo?.isLock != micInfo?.isLock) {
                        pkMicSeatAdapter.notifyItemChanged(i, MicDiff.LOCK)
                    }
                    if (oldMicInfo?.user?.charm != micInfo?.user?.charm) {
                        pkMicSeatAdapter.notifyItemChanged(i, MicDiff.CHARM)
                    }
                }
            }
            // Example: 8 old rows and 10 new rows insert 2 rows at position 8; 10 old rows and 7
            // new rows remove 3 rows from position 7.
            if (it.size > oldData.size) {
                pkMicSeatAdapter.notifyItemRangeInserted(oldData.size, it.size - oldData.size)
            } else if (it.size < oldData.size) {
                pkMicSeatAdapter.notifyItemRangeRemoved(it.size, oldData.size - it.size)
            }
            micIndexMap.clear()
            it.forEachIndexed { index, micInfo ->
                micInfo.user?.let {
                    // The id is stringified to match the string keys of micSoundLevels.
                    micIndexMap[it.id.toString()] = index
                }
            }
        }
        micViewModel.micSoundLevels.observe(lifecycleOwner) {
            it.forEach { entry ->
                if (entry.key in micIndexMap.keys) {
                    micIndexMap[entry.key]?.let {
                        // Rows that are not laid out give no view holder, so their sound levels
                        // are dropped.
                        binding.rvMic.findViewHolderForLayoutPosition(it)?.itemView?.findViewById<View>(R.id.vrVoiceRoomItemMicAvatar)
                            ?.let { view ->
                                if (view is BaseRoomMicAvatar) {
                                    view.setMicSoundLevel(entry.value)
                                }
                            }
                    }

                }
            }
        }
    }

    override fun initListener() {
        observeLocationChange()
    }

    private fun observeLocationChange() {
        binding.rvMic.locationChangeCallback.subscribe {
            val map = LinkedHashMap<Int, IntArray>()
            // Pairs each seat with the coordinates at the same index. Seats without a seat
            // position share key -1, so the last one wins, and indexes past the coordinate list
            // are skipped.
            pkMicSeatAdapter.data.forEachIndexed { index, u ->
                val key = u?.micSeatPosition ?: -1
                val item = it.getOrNull(index) ?: return@forEachIndexed
                map[key] = item
            }
            // Updates are pushed only while the fragment is at least CREATED.
            if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                micViewModel.updateSeatMap(map)
            }
        }.addTo(disposables)
        // The listener holds this fragment and is removed in onDestroyView.
        pkMicSeatAdapter.setOnItemClickListener(PkMicSeatEmojiListener(this))
    }

    override fun createBinding(inflate: LayoutInflater): FragmentRoomPkMicSeatBinding {
        return FragmentRoomPkMicSeatBinding.inflate(inflate)
    }

    override fun initEvent() {
        roomViewModel.emojiCallback.subscribe(PkMicSeatEmojiListener(this)).addTo(disposables)
    }

    companion object {
        /**
         * 檢測是否有更改麥上風格
         */
        private fun RoomPkMicSeatFragment.applySeatsType(cpStatus: String?) {
            // A null mode is looked up as an empty name; an unknown mode gives null and changes
            // nothing.
            val status = SeatsType.findByName(cpStatus ?: "")
            // Only styles that belong to RoomPkMicLayoutFragment are applied. A style without a
            // layout factory sets the layout manager to null.
            if (status != null && RoomPkMicLayoutFragment::class.java == status.micFragmentClass && seatsType != status) {
                seatsType = status
                binding.rvMic.layoutManager = status.selectLayoutFactory?.invoke(requireContext())
            }
        }
    }

}
