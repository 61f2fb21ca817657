/*
 * Shows a fixed week-star first-period description whenever the shared gift view model reports a
 * selected gift, and makes the banner open a resource preview. The view model comes from the
 * hosting RoomActivity's store on first access, and that same access starts forwarding the
 * activity's current room into it. initData is where that first access happens. onDestroyView
 * takes the selection observer and click listener off again.
 */
package com.model.room.ui.fragment.giftDialog

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener as ResourcePreviewListener
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel
import databinding.FragmentRoomWeeklyGiftFirstPeriodBinding

class RoomWeeklyGiftFirstPeriodFragment : BaseFragment<ViewBinding>() {
    // Shares the activity's RoomGiftViewModel and keeps it in step with the activity's current room.
    private val viewModel: RoomGiftViewModel by object : Lazy<RoomGiftViewModel> {
        private var cached: RoomGiftViewModel? = null

        override val value: RoomGiftViewModel
            get() {
                // This runs before the cache check, so every access needs an attached fragment
                // hosted by RoomActivity; otherwise requireActivity or the cast throws.
                val activity = requireActivity() as RoomActivity
                // Returning the cached instance keeps the room observer from being added again on
                // later accesses.
                cached?.let { return it }
                val created = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
                    .get(RoomGiftViewModel::class.java)
                // Registered once per fragment instance against its lifecycle, so room changes
                // keep reaching the ViewModel after this view is gone.
                activity.roomModel().currentRoom.observe(this@RoomWeeklyGiftFirstPeriodFragment) { room ->
                    if (room == null) created.onRoomCleared() else created.onRoomChanged(room)
                }
                // The cache is filled only after the observer is registered, so a throw from
                // observe leaves the next access to retry both.
                cached = created
                return created
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    // The gift pages' click handler reads the view model under this name.
    val giftViewModel get() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The selection observer uses the fragment rather than its view as owner, so it is removed
        // here to stop updates reaching a torn-down binding.
        try { viewModel.selectedGift.removeObservers(this) } catch (e: Exception) {}
        try { (getBinding() as FragmentRoomWeeklyGiftFirstPeriodBinding).clWeekStarFirstPeriodBanner.setOnClickListener(null) } catch (e: Exception) {}
    }

    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // No parent is passed, so the root's layout params are not applied at inflation.
        return FragmentRoomWeeklyGiftFirstPeriodBinding.inflate(inflater, null, false)
    }

    override fun initEvent() {
        (getBinding() as FragmentRoomWeeklyGiftFirstPeriodBinding).clWeekStarFirstPeriodBanner.setOnClickListener(ResourcePreviewListener(this, 16))
    }

    override fun initData() {
        // The first touch of viewModel happens here, creating it and hooking up the room feed; a
        // null gift leaves the current text unchanged.
        viewModel.selectedGift.observe(this) { gift ->
            gift ?: return@observe

            // The text does not depend on the gift; a gift only decides when it is set.
            val text = getString(R.string.text_week_star_first_period_desc)

            (getBinding() as FragmentRoomWeeklyGiftFirstPeriodBinding).tvWeekStarFirstPeriodText.text = text

        }
    }

}
