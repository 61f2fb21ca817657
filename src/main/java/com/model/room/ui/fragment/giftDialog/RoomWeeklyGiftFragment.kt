/*
 * Shows the week-star holder for the selected gift, which means their avatar, their name and a tip
 * sentence with the gift name bracketed and highlighted. Tapping the gift name opens a resource
 * preview. The view model is taken lazily from the RoomActivity store, and its first access
 * registers the activity's current room as input. It is first accessed in initData, where the
 * selected gift drives every view update. onDestroyView clears the avatar, removes the selection
 * observer and detaches the listener.
 */
package com.model.room.ui.fragment.giftDialog

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.clear
import com.base.common.utils.dp
import com.base.common.utils.getStringById
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.resolveUrl
import com.cheers.samer.R
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener as ResourcePreviewListener
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel
import com.model.room.utils.getColorCompat
import databinding.FragmentRoomWeeklyGiftBinding

class RoomWeeklyGiftFragment : BaseFragment<ViewBinding>() {

    // Shares the activity's RoomGiftViewModel and keeps it in step with the activity's current room.
    private val viewModel: RoomGiftViewModel by object : Lazy<RoomGiftViewModel> {
        private var cached: RoomGiftViewModel? = null

        override val value: RoomGiftViewModel
            get() {
                // Requiring the activity before reading the cache means each access throws when
                // detached or hosted outside RoomActivity.
                val activity = requireActivity() as RoomActivity
                // Later accesses return here, so only one room observer exists per fragment
                // instance.
                cached?.let { return it }
                val created = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
                    .get(RoomGiftViewModel::class.java)
                // Registered once per fragment instance against its lifecycle, so room changes
                // keep reaching the ViewModel after this view is gone.
                activity.roomModel().currentRoom.observe(this@RoomWeeklyGiftFragment) { room ->
                    if (room == null) created.onRoomCleared() else created.onRoomChanged(room)
                }
                // Caching follows registration, so a failed registration is retried on the next
                // access.
                cached = created
                return created
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    // The gift pages' click handler reads the view model under this name.
    val giftViewModel get() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Each teardown step has its own try, so one failing step does not skip the remaining
        // ones.
        try { (getBinding() as FragmentRoomWeeklyGiftBinding).voiceRoomIvMonthAvatar.clear() } catch (e: Exception) {}
        // The observer's owner is the fragment, not the view, so without this removal gift updates
        // would keep arriving after the view is destroyed.
        try { viewModel.selectedGift.removeObservers(this) } catch (e: Exception) {}
        try { (getBinding() as FragmentRoomWeeklyGiftBinding).voiceRoomTvMonthGiftName.setOnClickListener(null) } catch (e: Exception) {}
    }

    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentRoomWeeklyGiftBinding.inflate(inflater, null, false)
    }

    override fun initEvent() {
        (getBinding() as FragmentRoomWeeklyGiftBinding).voiceRoomTvMonthGiftName.setOnClickListener(ResourcePreviewListener(this, 17))
    }

    override fun initData() {
        // Null gifts are ignored, so the previous holder stays on screen.
        viewModel.selectedGift.observe(this) { gift ->
            gift ?: return@observe

            // A null or empty avatar skips loading, which leaves whatever image was shown before;
            // loads are sized 44dp square.
            gift.weekStartUserAvatar?.takeIf { it.isNotEmpty() }?.let {
                (getBinding() as FragmentRoomWeeklyGiftBinding).voiceRoomIvMonthAvatar.loadImageWithPlaceholder(
                    it.resolveUrl(), 44f.dp, 44f.dp)
            }

            (getBinding() as FragmentRoomWeeklyGiftBinding).voiceRoomTvMonthGiftNike.text = gift.weekStartUsername

            // From here on `gift` is this string, so every gift field must be read above; for
            // example, a giftName of Rose becomes 【Rose】.
            val gift = "【${gift.giftName}】"
            SpannableTextBuilder().apply {
                // The bracketed name fills the placeholder in the tip resource.
                builder.append(String.format(getStringById(R.string.text_room_week_gift_tip), gift))
                // The same bracketed string is passed so the inserted name is the part coloured
                // with color_fffc47, resolved against the activity.
                highlightLast(getColorCompat(R.color.color_fffc47, requireActivity()), gift)
            }.applyToView((getBinding() as FragmentRoomWeeklyGiftBinding).voiceRoomTvMonthGiftContext)
        }
    }

}
