/*
 * Shows a bottom sheet with the current room's header (cover, name, id, notice), a follow button
 * and a five-column grid of function items, all driven by a RoomViewModel shared with the host
 * activity. onViewLifecycleCreated builds the items and sets up observers on roomInfo,
 * followStatus and micState that keep the header, follow state and item icons current. It also
 * routes item taps to view-model calls, network requests or other dialogs. Most taps close the
 * sheet afterwards, but mic-state toggles return early so it stays open and the observer redraws
 * the icon. A blurred background view is set up in onStart, paused in onStop and torn down in
 * onDestroyView, and blurDisableRunnable is reposted to switch the blur back on.
 */
package com.model.room.ui.dialog.voiceroom

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import blur.BlurController
import blur.BlurControllerApi31
import blur.BlurControllerLegacy
import com.base.common.base.dialog.ConfirmDialog as BaseDialog
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.getStringById
import com.base.common.utils.loadRoundedImage
import com.base.common.utils.resolveUrl
import com.base.common.utils.setVisible
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.adapter.voiceRoomInfoV2.FuncDialogCallback
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory.VoiceRoomEnum
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory.VoiceRoomItemBean
import com.model.room.ui.adapter.voiceRoomInfoV2.VoiceRoomInfoAdapter
import com.model.room.ui.dialog.pk.RoomPkReadDialog
import com.model.room.ui.viewmodel.RoomFunctionViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import databinding.DialogRoomInfoBinding
import router.AppRouter

class RoomInfoV2Dialog : BaseDialogFragment<DialogRoomInfoBinding>() {

    /**
     * Scoped to the activity, so room, follow and mic state are shared with the host activity and
     * its other fragments rather than owned by this dialog.
     */
    private val roomViewModel by activityViewModels<RoomViewModel>()

    private val voiceRoomAdapter by lazy { VoiceRoomInfoAdapter() }

    private val voiceRoomSpanSizeLookup by lazy { VoiceRoomSpanSizeLookup() }

    /**
     * Confirmation shown when the PK item is tapped while the room is already in a PK seat mode;
     * it is built on first use, with RoomInfoDismissListener(this) as its callback.
     */
    private val closePkDialog by lazy {
        val dialog = BaseDialog(requireActivity(), -1)
        dialog.setMessage(getStringById(R.string.voiceroom_text_close_pk_tip))
        dialog.callback = RoomInfoDismissListener(this)
        dialog
    }

    // The PK switch that the close confirmation reports to, and that confirmation.
    val reporter by lazy { RoomFunctionViewModel().apply { roomId = roomViewModel.roomInfo.value?.roomId } }
    val baseDialog get() = closePkDialog

    /**
     * Runs before the binding goes away: it drops any queued blurDisableRunnable, clears the cover
     * image load and releases the blur view. It then destroys the controller and nulls it so the
     * next onStart builds a fresh one, and detaches the adapter from the list.
     */
    override fun onDestroyView() {
        binding?.let {
            it.root.removeCallbacks(blurDisableRunnable)
            Glide.with(it.ivRoomInfoCover).clear(it.ivRoomInfoCover)
            it.bvVoiceRoomGift.release()
        }
        blurController?.destroy()
        blurController = null
        binding?.rvVoiceRoomOthersList?.adapter = null
        super.onDestroyView()
    }

    /**
     * Opens the password dialog in SET mode for the current room, adding cover and name only if
     * the router-built fragment already has an arguments bundle; does nothing while roomInfo is
     * null.
     */
    fun showPasswordDialog(fragmentManager: FragmentManager) {
        roomViewModel.roomInfo.value?.let { room ->
            val roomId = room.roomId
            val dialog = AppRouter
                .getInstance()
                .build("/model_room/RoomPasswordDialog")
                .withString("roomId", roomId)
                .withString("type", "SET")
                .navigation() as DialogFragment
            dialog.arguments?.let { args ->
                args.putString("roomCover", room.cover)
                args.putString("roomName", room.roomName)
            }
            dialog.show(fragmentManager, RoomInfoV2Dialog::javaClass.toString())
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomInfoBinding {
        return DialogRoomInfoBinding.inflate(inflater)
    }

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun isCancelableOnTouchOutside() = true

    /**
     * Sizes the sheet to its content by measuring the scroll view at the window width with an
     * upper bound of 80% of the screen height; before the binding exists it asks for WRAP_CONTENT.
     */
    override fun getDialogHeight(): Int {
        val scrollView = binding?.infoScroll ?: return WindowManager.LayoutParams.WRAP_CONTENT
        val maxHeight = (resources.displayMetrics.heightPixels * 0.8f).toInt()
        // A null window or a width of zero or less (such as MATCH_PARENT or WRAP_CONTENT) falls
        // back to the full screen width.
        val width = dialog?.window?.attributes?.width.takeIf { it != null && it > 0 }
            ?: resources.displayMetrics.widthPixels
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        scrollView.measure(widthSpec, heightSpec)
        // coerceIn keeps the result between 1 and maxHeight: on a 2000 px tall screen, content
        // measuring 900 gives 900, content measuring 1800 gives 1600, and an empty scroll view
        // gives 1 instead of 0.
        return scrollView.measuredHeight.coerceIn(1, maxHeight)
    }

    override fun onRelease() {
    }

    override fun onViewLifecycleCreated(viewLifecycleOwner: LifecycleOwner) {
        val binding = binding!!

        // Five columns, one item per cell.
        binding.rvVoiceRoomOthersList.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rvVoiceRoomOthersList.adapter = voiceRoomAdapter
        binding.rvVoiceRoomOthersList.setHasFixedSize(false)

        // The follow button is shown unless the user owns the room, including while roomInfo is
        // still null.
        binding.tvVoiceRoomInfoFollow.setVisible(roomViewModel.roomInfo.value?.isOwner != true)
        val model = roomViewModel.roomInfo.value

        val list = mutableListOf<VoiceRoomItemBean>()
        // Only owners and managers get items. The charm/gift-data toggle's icon reflects
        // isRoomCharmOn at the moment the sheet opens and is not refreshed by the observers below.
        if ((model?.isOwner == true || model?.isManager == true)) {
            VoiceRoomItemBean().apply {
                prepareIcon()
                icon = if (model?.isRoomCharmOn == true) R.mipmap.ic_room_icon_func_charm_status_on else R.mipmap.ic_room_icon_func_charm_status_off
                prepareTitle()
                title = getStringById(R.string.voiceroom_text_voiceroom_func_gift_data)
                prepareType()
                type = VoiceRoomEnum.GIFT_DATA
            }.also { d -> list.add(d) }
            VoiceRoomItemBean().apply {
                prepareIcon()
                icon = R.mipmap.ic_func_room_set
                prepareTitle()
                title = getStringById(R.string.text_settings)
                prepareType()
                type = VoiceRoomEnum.ROOM_SET
            }.also { d -> list.add(d) }
        }

        // The adapter gets a new list holding the same item objects, so the icon edits made later
        // by the observers land on these instances.
        voiceRoomAdapter.items = ArrayList(list)
        voiceRoomAdapter.notifyDataSetChanged()
        // Both the grid and its quick-menu title are hidden when the list is empty, which is the
        // case for users who are neither owner nor manager.
        binding.rvVoiceRoomOthersList.setVisible(list.isNotEmpty())
        binding.tvQuickMemu.setVisible(list.isNotEmpty())

        // Refreshes the header on every room update and reposts blurDisableRunnable; removing it
        // first keeps at most one copy queued on the root view.
        roomViewModel.roomInfo.observe(viewLifecycleOwner) {
            binding.ivRoomInfoCover.loadRoundedImage(resolveUrl(it?.cover), DensityUtils2.dp(8), DensityUtils2.dp(68), DensityUtils2.dp(68), 48)
            binding.tvVoiceRoomInfoNike.text = it?.roomName
            binding.tvVoiceRoomInfoId.text = String.format(getStringById(R.string.text_id_format), it.roomCuteId)
            binding.tvVoiceRoomInfoNotice.text = it.roomAnnouncement

            binding.root.removeCallbacks(blurDisableRunnable)
            binding.root.post(blurDisableRunnable)
        }

        // Routes taps by item type. VOICE and the three effect toggles return early and keep the
        // sheet open. Every other type, handled or not, falls through to the dismiss at the end.
        voiceRoomAdapter.itemClickCallback = object : FuncDialogCallback {
            override fun onItemClick(item: VoiceRoomItemBean?) {
                item ?: return
                when (item.type) {
                    VoiceRoomEnum.SET -> {
                        // Offers change-password and unlock-room. Position 0 opens the password
                        // dialog, and position 1 clears the password through the view model.
                        val list = mutableListOf<Int>()
                        list.add(R.string.voiceroom_text_room_change_password)
                        list.add(R.string.voiceroom_text_room_unlock_room)
                        if (context != null) {
                            // Captured now because the picker's callback runs after this sheet has
                            // already been dismissed, and by then reading parentFragmentManager on
                            // a detached fragment would throw.
                            val fm = parentFragmentManager
                            val dialog = MicBaseRigDialog(list) { position ->
                                when (position) {
                                    0 -> {
                                        showPasswordDialog(fm)
                                    }

                                    1 -> {
                                        roomViewModel.roomInfo.value?.let { room ->
                                            roomViewModel.clearRoomPassword(room.roomId.toString())
                                        }
                                    }
                                }
                            }
                            dialog.show(parentFragmentManager, "MicBaseRigDialog")
                        }
                    }

                    VoiceRoomEnum.VOICE -> {
                        // Flips the guest flag. With no mic state yet, guest is treated as false,
                        // so the first tap sends true.
                        val guest = !(roomViewModel.micState.value?.guest ?: false)
                        roomViewModel.updateGuest(guest)
                        return
                    }

                    VoiceRoomEnum.PASSWORD -> {
                        showPasswordDialog(parentFragmentManager)
                    }

                    // In a PK seat mode the tap asks for confirmation to close PK. Otherwise this
                    // sheet closes and RoomPkReadDialog opens from the parent manager.
                    VoiceRoomEnum.PK -> {
                        val seatsType = roomViewModel.roomInfo.value?.micMode ?: ""
                        if (SeatsType.isPkSeat(seatsType)) {
                            closePkDialog.show()
                        } else {
                            dismissAllowingStateLoss()
                            RoomPkReadDialog().show(parentFragmentManager, RoomPkReadDialog::javaClass.toString())
                        }
                    }

                    // Each effect toggle flips only its own flag and passes the other two
                    // unchanged. For example, giftEffectOn=true, carEffectOn=false,
                    // giftSendingOn=true becomes (false, false, true). With no mic state the tap
                    // is ignored and the sheet stays open.
                    VoiceRoomEnum.GIFT_EFFECTS -> {
                        val state = roomViewModel.micState.value ?: return
                        val isValid = !state.giftEffectOn
                        roomViewModel.updateMicState(isValid, state.carEffectOn, state.giftSendingOn)
                        return
                    }

                    VoiceRoomEnum.CAR_EFFECTS -> {
                        val state = roomViewModel.micState.value ?: return
                        val isValid = !state.carEffectOn
                        roomViewModel.updateMicState(state.giftEffectOn, isValid, state.giftSendingOn)
                        return
                    }

                    VoiceRoomEnum.GIFT_SENDING -> {
                        val state = roomViewModel.micState.value ?: return
                        val isValid = !state.giftSendingOn
                        roomViewModel.updateMicState(state.giftEffectOn, state.carEffectOn, isValid)
                        return
                    }

                    VoiceRoomEnum.SHARE -> {
                        // Without a room id nothing opens, but the sheet still closes at the end.
                        val model = roomViewModel.roomInfo.value
                        val roomId = model?.roomId
                        val roomName = model?.roomName ?: ""
                        val roomCover = model?.cover ?: ""
                        //分享
                        roomId?.let { Id ->
                            val dialog = AppRouter
                                .getInstance()
                                .build("/model_chat/ShareToContactDialogFragment")
                                .withString("roomId", Id)
                                .withString("roomName", roomName)
                                .withString("roomCover", roomCover)
                                .navigation() as DialogFragment
                            CommonUtils.showFragment(dialog, parentFragmentManager, "shareVoiceRoom")
                        }

                    }

                    // Sends the opposite of the current charm flag (OFF when isRoomCharmOn is
                    // true, ON when false) and toasts on success. The view model's value is not
                    // changed here.
                    VoiceRoomEnum.CHARM_TASK, VoiceRoomEnum.GIFT_DATA -> {
                        val roomId = roomViewModel.roomInfo.value?.roomId
                        roomId?.let {
                            val model = roomViewModel.roomInfo.value ?: return@let

                            NetworkManager.getInstance().setCharmStatus(it, if (model.isRoomCharmOn) "OFF" else "ON").request(onSuccess = {
                                    ToastUtils.show(R.string.text_successful_operation)
                                }
                            )
                        }

                    }

                    // Clears the room's charm and registers the request in disposables.
                    VoiceRoomEnum.CHARM -> {
                        val roomId = roomViewModel.roomInfo.value?.roomId
                        roomId?.let {
                            NetworkManager.getInstance().clearCharm(it).request(onSuccess = {
                                    ToastUtils.show(R.string.voiceroom_text_clear_success)
                                }
                            ).addTo(disposables)
                        }
                    }

                    // Opens room settings, passing an empty id when roomId is null together with
                    // the user's owner flag. The sheet then closes.
                    VoiceRoomEnum.ROOM_SET -> {
                        roomViewModel.roomInfo.value?.let { model ->
                            val roomId = model.roomId ?: ""
                            val isOwner = model.isOwner
                            val selectType = null
                            AppRouter.getInstance().build("/model_room/RoomSettingActivity")
                                .withString("roomId", roomId)
                                .withBoolean("isOwner", isOwner)
                                .withString("selectType", selectType)
                                .navigation()
                        }
                    }

                    else -> {
                    }
                }
                // Reached by every branch that does not return early.
                dismissAllowingStateLoss()
            }
        }

        // Second room observer. It syncs the follow button with isFollow and picks the PK item's
        // icon from micMode: open for a PK seat mode, closed otherwise, with a null mode treated
        // as empty.
        roomViewModel.roomInfo.observe(viewLifecycleOwner) {
            binding.tvVoiceRoomInfoFollow.isSelected = it.isFollow
            val seatsType = it.micMode ?: ""
            val icon = if (SeatsType.isPkSeat(seatsType)) R.mipmap.ic_room_icon_func_pk_open else R.mipmap.ic_room_icon_func_pk_close
            voiceRoomAdapter.items.forEachIndexed { index, item ->
                if (item?.type == VoiceRoomEnum.PK) {
                    // The cell is redrawn only when the icon actually differs.
                    if (icon != item.icon) {
                        item.icon = icon
                        voiceRoomAdapter.notifyItemChanged(index)
                    }
                    return@observe
                }
            }
            // The report icon is hidden for owners and managers.
            val hasPermission = it.isOwner || it.isManager
            binding.ivVoiceRoomReport.isVisible = !hasPermission
        }

        // Any value other than FOLLOW or UN_FOLLOW leaves the button unchanged.
        roomViewModel.followStatus.observe(viewLifecycleOwner) { state ->
            when (state) {
                "FOLLOW" -> {
                    binding.tvVoiceRoomInfoFollow.isSelected = true
                }

                "UN_FOLLOW" -> {
                    binding.tvVoiceRoomInfoFollow.isSelected = false
                }
            }
        }

        binding.ivVoiceRoomReport.setOnClickListener {

        }

        // Requests the opposite of the button's current selected state and does not change the
        // button itself; the followStatus and roomInfo observers update it later. Nothing is sent
        // without a room id.
        binding.tvVoiceRoomInfoFollow.setOnClickListener {
            roomViewModel.roomInfo.value?.takeIf { it.roomId != null }?.apply {
                roomViewModel.postFollow(roomId!!, !binding.tvVoiceRoomInfoFollow.isSelected)
            }
        }

        // Maps each mic flag to its item's icon; for example, guest=true selects
        // ic_room_icon_func_voice_false. Null items are skipped, and return@forEachIndexed only
        // moves on to the next item. A cell is redrawn only when its icon changes.
        roomViewModel.micState.observe(viewLifecycleOwner) {
            val state = it ?: return@observe
            voiceRoomAdapter.items.forEachIndexed { index, data -> data ?: return@forEachIndexed
                if (data.type == VoiceRoomEnum.VOICE) {
                    val icon = if (state.guest) R.mipmap.ic_room_icon_func_voice_false else R.mipmap.ic_room_icon_func_voice_true
                    if (data.icon != icon) {
                        data.icon = icon
                        voiceRoomAdapter.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                }
                if (data.type == VoiceRoomEnum.GIFT_EFFECTS) {
                    val icon = if (state.giftEffectOn) R.mipmap.ic_func_gift_effect_true else R.mipmap.ic_func_gift_effect_false
                    if (data.icon != icon) {
                        data.icon = icon
                        voiceRoomAdapter.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                }
                if (data.type == VoiceRoomEnum.CAR_EFFECTS) {
                    val icon = if (state.carEffectOn) R.mipmap.ic_func_car_effect_true else R.mipmap.ic_func_car_effect_false
                    if (data.icon != icon) {
                        data.icon = icon
                        voiceRoomAdapter.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                }
                if (data.type == VoiceRoomEnum.GIFT_SENDING) {
                    val icon = if (state.giftSendingOn) R.mipmap.ic_func_gift_send_true else R.mipmap.ic_func_gift_send_false
                    if (data.icon != icon) {
                        data.icon = icon
                        voiceRoomAdapter.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                }
            }
        }
    }

    /**
     * Created on the first onStart and kept across stop/start cycles; it is destroyed and nulled
     * in onDestroyView.
     */
    private var blurController: BlurController? = null

    override fun onStart() {
        super.onStart()
        // Queues a blur re-enable for the next main-loop turn, dropping any copy already queued.
        binding?.root?.let {
            it.removeCallbacks(blurDisableRunnable)
            it.post(blurDisableRunnable)
        }

        // Without the activity's content view, the blur setup below is skipped for this start.
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val blurView = binding!!.bvVoiceRoomGift
        try {
            if (blurController == null) {
                // Picks the platform controller on Android 12 (API 31) and later, and the legacy
                // one otherwise. The blur view is bound to the activity content only once, with
                // the window background and radius 10.
                blurController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    BlurControllerApi31()
                } else {
                    BlurControllerLegacy(requireContext().applicationContext)
                }
                blurView.bindBlur(content, blurController!!).also {
                    it.background = activity?.window?.decorView?.background
                    it.radius = 10f
                }
            }
            blurView.isBlurEnabled = true
            val am = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // On a low-RAM device, blur is turned off again just before the next draw.
            if (am.isLowRamDevice) {
                // Low-RAM devices show the blur only until the first frame is drawn.
                blurView.doOnPreDraw {
                    blurView.isBlurEnabled = false
                }
            }
        } catch (_: RuntimeException) {
            // Any RuntimeException during setup releases the blur view instead of letting onStart
            // fail.
            blurView.release()
        }
    }

    override fun onStop() {
        // Blur stays off while the dialog is stopped; onStart turns it back on.
        binding?.bvVoiceRoomGift?.isBlurEnabled = false
        super.onStop()
    }

    /**
     * Turns blur on unless the device reports low RAM. A missing context or ActivityManager also
     * counts as not low-RAM, and a cleared binding makes the run a no-op.
     */
    private val blurDisableRunnable = Runnable {
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (am?.isLowRamDevice != true) binding?.bvVoiceRoomGift?.isBlurEnabled = true
    }

    /**
     * Every branch returns 5, which is a full row in the five-column grid.
     */
    private inner class VoiceRoomSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (voiceRoomAdapter.getItemViewType(position)) {
                RoomInfoViewHolderFactory.VoiceRoomEnum.CHARM_TASK.ordinal -> 5
                RoomInfoViewHolderFactory.VoiceRoomEnum.VOICE_APPLAUSE.ordinal -> 5
                RoomInfoViewHolderFactory.VoiceRoomEnum.VOICE_LIGHT.ordinal -> 5
                else -> 5
            }
        }
    }
}
