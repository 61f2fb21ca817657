/*
 * A dialog that lets the host pick a mic seat for a user whose up-mic request is being approved.
 * initView reads the room id from the activity-scoped RoomViewModel and the user from the
 * arguments, and dismisses if either is missing. It then fills the seat list from
 * RoomMicViewModel's micListData and swaps the layout manager whenever the room's mic mode
 * changes. Tapping resultText with a seat selected sends an "agree" request with the room id, user
 * id and selected index, then closes the dialog.
 */
package com.model.room.ui.dialog

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import binding.DialogAgreeUpMicSelectMicNumBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.clickThrottled
import com.base.network.bean.RoomApplyUpMicListBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.cheers.samer.R
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as CaseTarget
import com.model.room.bean.SelectMicDataBean as MicSeatItem
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.SelectMicAdapter
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.UpMicViewModel

class AgreeUpMicSelectMicNumDialog : BaseDialogFragment<DialogAgreeUpMicSelectMicNumBinding>() {

    companion object

    private val upMicViewModel by viewModels<UpMicViewModel>()
    private var targetUser: RoomApplyUpMicListBean.User? = null
    private val roomViewModel by activityViewModels<RoomViewModel>()
    /**
     * A custom Lazy is used so that the first access both creates the activity-scoped view model
     * and registers its room-service observer. The getter casts the host activity to RoomActivity,
     * so any other host fails there.
     */
    private val micViewModelLazy: Lazy<RoomMicViewModel> =
        CachedRoomMicViewModel(fragment = this@AgreeUpMicSelectMicNumDialog)

    val adapter = SelectMicAdapter()

    override fun initView() {
        val rootView = requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        // roomInfo must already hold a value. Otherwise the dialog dismisses before any observer
        // or click handler is set up.
        val roomId = roomViewModel.roomInfo.value?.roomId ?: run {
            dismissAllowingStateLoss()
            return
        }

        // The "key_user" argument must deserialize to a User. The safe cast turns any other type
        // into null, which also dismisses.
        targetUser = arguments?.getSerializable("key_user") as? RoomApplyUpMicListBean.User
        if (targetUser == null) {
            dismissAllowingStateLoss()
            return
        }

        // The room id kept here is later read back as the first argument of processMicRequest.
        upMicViewModel.text = roomId

        binding.hintText.text = Html.fromHtml(
            getStringById(R.string.voiceroom_agree_someone_on_mic).format(targetUser?.nickname))

        binding.waitingMemberList.adapter = adapter

        // The mode is passed on as an empty string when micMode is null. If fromLabel returns null
        // for it, the current layout manager stays.
        roomViewModel.roomInfo.observe(this) { info ->
            handleSeatsTypeChange(info.micMode ?: "")
        }

        micViewModelLazy.value.micListData.observe(this) { seats ->
            // 数据更新
            val isPkType = SeatsType.isPkSeat(roomViewModel.roomInfo.value?.micMode ?: "")
            val seatList = seats?.map {
                // In PK mode, seat position 0 is titled with the host string. Every other seat
                // shows position plus one, so position 3 reads "4".
                val title = if (isPkType && it.micSeatPosition == 0) getStringById(R.string.voiceroom_text_host) else (it.micSeatPosition + 1).toString()
                MicSeatItem(title, it)
            }
            adapter.setList(seatList)

            // 重置选中状态
            adapter.selectPosition(RecyclerView.NO_POSITION)
        }

        adapter.setOnItemChildClickListener(CaseTarget(this, 5))

        binding.keywordText.clickThrottled(500L) {
            dismissAllowingStateLoss()
        }

        binding.resultText.clickThrottled(500L) {
            // Each seat-list refresh resets the selection to NO_POSITION (-1). That fails the
            // indices check, so a tap does nothing until a seat is picked again.
            val position = adapter.selectedPosition
            if (position in adapter.data.indices) {
                targetUser?.apply {
                    // The adapter index is sent as the seat, not the item's micSeatPosition. A
                    // null user id is sent as an empty string.
                    NetworkManager.apiService.processMicRequest(
                        upMicViewModel.text,
                        "agree",
                        id ?: "",
                        position.toString()
                    ).request(showToast = true)
                }

                // The dialog closes right after the request is started, without waiting for the
                // result. Any feedback comes from the toast shown by request.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun handleSeatsTypeChange(seatsType: String) {
        SeatsType.fromLabel(seatsType)?.let { type ->
            val rv = binding.waitingMemberList
            // selectLayoutFactory is preferred, and layoutFactory is used only when it is null.
            val layoutManager = type.selectLayoutFactory?.invoke(rv.context) ?: type.layoutFactory.invoke(rv.context)
            rv.layoutManager = layoutManager
        }
    }

    override fun getDialogHeight(): Int {
        return 80
    }

    override fun isCancelOnTouchOutside(): Boolean? {
        return true
    }

    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): DialogAgreeUpMicSelectMicNumBinding {
        return DialogAgreeUpMicSelectMicNumBinding.inflate(layoutInflater, group, false)
    }

    /**
     * 缓存一份公共viewModel，无需每次访问都绑定
     */
    private class CachedRoomMicViewModel(private val fragment: Fragment) :
        Lazy<RoomMicViewModel> {

        private var cachedViewModel: RoomMicViewModel? = null

        override val value: RoomMicViewModel
            get() {
                val activity = fragment.requireActivity() as RoomActivity
                // The cache makes ViewModelProvider run, and the observer get added, only once for
                // each dialog instance.
                if (cachedViewModel == null) {
                    val viewModel = ViewModelProvider(
                        activity.viewModelStore,
                        activity.defaultViewModelProviderFactory
                    )[RoomMicViewModel::class.java]

                    // The observer is tied to the dialog's lifecycle and is added only once per
                    // cached instance. A null seat list clears the binder, and any other value
                    // binds the room service.
                    activity.viewModel.roomServiceLiveData.observe(fragment) {
                        if (it == null) {
                            viewModel.clearBinder()
                        } else {
                            viewModel.bindRoomService(it)
                        }
                    }

                    cachedViewModel = viewModel
                }
                // This is non-null here because the branch above assigns it whenever it was null.
                return cachedViewModel!!
            }

        override fun isInitialized(): Boolean {
            throw NullPointerException()
        }
    }
}
