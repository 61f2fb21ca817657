/*
 * Lets the user pick a gift, a gift count and a lucky-bag quantity, then sends a lucky bag through
 * a view model shared with the room activity. Each emission of that view model's gift data refills
 * both lists, resets the count text and moves the quantity selection back to the first item. A
 * change of selected gift or of the count text recomputes the total price. Tapping the count opens
 * a popup laid over the gift list, with a pointer moved under the count view. Sending checks the
 * count against the chosen quantity, then closes the enclosing dialog.
 */
package com.model.room.ui.dialog.lucky_bag

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ScreenUtils
import com.base.common.view.videoPhotoView.clickWithTrigger
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.cheers.samer.databinding.FragmentSendLuckyBagGiftBinding
import com.cheers.samer.databinding.PopupSendLuckyBagSelectGiftNumBinding
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagGiftNumAdapter
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagSelectGiftAdapter
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagSelectNumAdapter
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.lucky_bag.SendLuckyBagDialogViewModel
import kotlin.math.max

class SendLuckyBagGiftFragment : BaseFragment<FragmentSendLuckyBagGiftBinding>() {

    /**
     * Holds the most recent count popup, so a second tap is ignored while it shows and
     * onDestroyView can close it.
     */
    var popupWindow: PopupWindow? = null

    // Shared with the room activity and kept in step with the room it is showing
    private val sendLuckyBagViewModel: SendLuckyBagDialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        val activity = requireActivity() as RoomActivity
        // Using the activity's store returns the same instance to every other user of that store,
        // so sends and room binding are shared.
        val viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory
        )[SendLuckyBagDialogViewModel::class.java]
        // Registered once, on first access, with this fragment as owner, so it is removed when
        // the fragment is destroyed.
        activity.viewModel.roomServiceLiveData.observe(this) { roomInfo ->
            if (roomInfo == null) {
                viewModel.clearBinder()
            } else {
                viewModel.bind(roomInfo)
            }
        }
        viewModel
    }
    /**
     * Activity-scoped; only its hitGiftSuccess is passed along when sending.
     */
    private val roomViewModel by activityViewModels<RoomViewModel>()
    private val giftAdapter = SendLuckyBagSelectGiftAdapter()
    private val numAdapter = SendLuckyBagSelectNumAdapter()

    override fun createViewBinding(inflater: LayoutInflater): FragmentSendLuckyBagGiftBinding {
        return FragmentSendLuckyBagGiftBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        // Closes the popup before the views it is anchored to and writes into are torn down.
        popupWindow?.dismiss()
        super.onDestroyView()
    }

    override fun initView() {
        // With no animator, the notifyItemChanged calls below redraw rows without a change
        // animation.
        binding.rvNumberOfGift.itemAnimator = null
        binding.rvNumberOfGift.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvNumberOfGift.adapter = giftAdapter

        binding.rvNumberOfBag.itemAnimator = null
        binding.rvNumberOfBag.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rvNumberOfBag.adapter = numAdapter

        sendLuckyBagViewModel.gift.observe(viewLifecycleOwner) { bagInfo ->
            binding.tvSelectGiftCount.text = bagInfo.giftNumList?.getOrNull(0) ?: "1"
            val qualities: List<String>? = bagInfo.luckyBagNumList
            numAdapter.setList(qualities)
            val gifts = bagInfo.luckyBagGiftVOList
            giftAdapter.setList(gifts)
            // also returns the old index before it is reset: if item 3 was selected, rows 3 and 0
            // are both redrawn so only row 0 looks selected.
            val lastPosition = numAdapter.selectedPosition.also {
                numAdapter.selectedPosition = 0
            }
            numAdapter.notifyItemChanged(lastPosition)
            numAdapter.notifyItemChanged(0)
            // Refreshes the total, since the list rebuilt above may have changed which gift is
            // selected.
            updateTotalPrice()
        }
    }

    override fun initListener() {
        binding.tvSelectGiftCount.clickWithTrigger(500L) {
            // Does nothing until gift data has arrived and has count options.
            val numOptions =
                sendLuckyBagViewModel.gift.value?.giftNumList ?: return@clickWithTrigger
            if (numOptions.isEmpty()) return@clickWithTrigger
            val dropDownView: View = binding.rvNumberOfGift
            val targetView: TextView = binding.tvSelectGiftCount
            // A zero width means the list is not laid out yet, so the popup width and pointer
            // offset would be meaningless.
            if (dropDownView.width == 0 || !dropDownView.isAttachedToWindow) return@clickWithTrigger
            val currentPopupWindow = popupWindow
            if (currentPopupWindow?.isShowing == true) return@clickWithTrigger

            val popupBinding = PopupSendLuckyBagSelectGiftNumBinding.inflate(layoutInflater)
            val pointer: ImageView = popupBinding.ivQuantityPointer
            val recyclerView: RecyclerView = popupBinding.rvGiftNum
            val popupContentView: View = popupBinding.root
            // Matches the list's direction so the pointer maths below lines up in RTL.
            popupContentView.layoutDirection = dropDownView.layoutDirection
            // The popup is exactly as wide as the gift list it covers.
            val popupWindow = PopupWindow(
                popupContentView,
                dropDownView.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true // focusable true to ensure outside click to dismiss
            )
            // background needed for outside touch and dismiss
            // set it to completely transparent
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isOutsideTouchable = true
            val selectedGiftNumber = targetView.text.toString()

            // Gives -1 when the current text is not one of the options; then nothing is marked and
            // no scroll happens.
            val selectedIndex = numOptions.indexOf(selectedGiftNumber)

            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                val giftNumAdapter = SendLuckyBagGiftNumAdapter(selectedIndex)
                giftNumAdapter.setList(numOptions)
                // Writing the chosen option into the count view fires its TextWatcher, which
                // recomputes the total.
                giftNumAdapter.setOnItemClickListener { _, _, position ->
                    targetView.text = numOptions[position]
                    popupWindow.dismiss()
                }
                adapter = giftNumAdapter
                if (selectedIndex >= 0) {
                    // scroll so that the selected item is visible
                    recyclerView.scrollToPosition(selectedIndex)
                }
            }
            // Centres the pointer under the count view within the popup. Example: list left 40,
            // count view left 200 and width 100, pointer width 20, popup width 300: 160 + 40 =
            // 200, clamped to 0..280, stays 200; in RTL the result is 200 - 280 = -80.
            fun calculateOffset(): Int {
                val clipRegion = IntArray(2)
                val anchorLeft: Int
                val targetViewLeft: Int

                dropDownView.getLocationInWindow(clipRegion)
                anchorLeft = clipRegion[0]
                targetView.getLocationInWindow(clipRegion)
                targetViewLeft = clipRegion[0]
                // Uses the declared layout width because the popup content has not been measured
                // yet; this needs a fixed width in the layout.
                val contentWidth = pointer.layoutParams.width
                val relativeOffset = targetViewLeft - anchorLeft
                val centerAdjust = (targetView.width - contentWidth) / 2
                val finalOffset = relativeOffset + centerAdjust
                val maxOffset = dropDownView.width - contentWidth
                // The max keeps the range valid when the pointer is wider than the list, as
                // coerceIn throws when its minimum exceeds its maximum.
                val clampedOffset = finalOffset.coerceIn(0, max(maxOffset, 0))
                val directionAdjust =
                    if (dropDownView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        // In RTL the offset is measured from x = width - pointer width rather than
                        // from 0.
                        dropDownView.width - contentWidth
                    } else {
                        0
                    }
                return clampedOffset - directionAdjust
            }
            // reposition the pointer
            pointer.apply {
                val transX = calculateOffset().toFloat()
                translationX = transX
            }
            popupWindow.setOnDismissListener(AnchorDismissListener(targetView, this))
            this.popupWindow = popupWindow
            // Marks the count view as selected while the popup is open.
            targetView.isSelected = true

            // showAsDropDown places the popup below its anchor; subtracting the anchor height
            // lifts it over the list, then 2dp moves it back down.
            val offset = ScreenUtils.dp2px(2f) - dropDownView.height

            popupWindow.showAsDropDown(
                dropDownView, 0, offset, Gravity.START
            )
        }
        // Picking another gift changes the unit price, so the total is recomputed.
        giftAdapter.selectedGiftHolder = {
            updateTotalPrice()
        }
        binding.tvSelectGiftCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Covers both popup choices and the reset done when gift data arrives.
            override fun afterTextChanged(s: Editable?) {
                updateTotalPrice()
            }
        })
        binding.tvSendLuckyBag.clickWithTrigger(500L) {
            val selectedGift = giftAdapter.getSelectedGift() ?: return@clickWithTrigger
            val giftId = selectedGift.giftId ?: return@clickWithTrigger
            // Reads the same selected gift again; a null bagId aborts the send.
            val type = giftAdapter.getSelectedGift()?.bagId ?: return@clickWithTrigger
            // A count that is not a whole number aborts without any message.
            val giftAmount = binding.tvSelectGiftCount.text.toString().toLongOrNull() ?: return@clickWithTrigger
            // The quantity is the text of the selected quantity item; a missing or non-numeric
            // item aborts silently.
            val totalAmount = (numAdapter.data.getOrNull(numAdapter.selectedPosition) as String?)?.toLongOrNull() ?: return@clickWithTrigger
            // The in-room radio button picks "ALL"; otherwise "MIC" is sent.
            val mode = if (binding.rbBagTypeInRoom.isChecked) "ALL" else "MIC"
            // Example: a count of 10 with quantity 20 shows the error toast and sends nothing; 20
            // and 20 passes.
            if (giftAmount < totalAmount) {
                ToastUtils.showToast(R.string.voiceroom_tips_send_lucky_bag_num_error)
                return@clickWithTrigger
            }
            // Every value is passed as a string.
            sendLuckyBagViewModel.sendGiftLuckyBag(
                "$giftId",
                "$giftAmount",
                type.toString(),
                "$totalAmount",
                mode,
                roomViewModel.hitGiftSuccess
            )
            (parentFragment?.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun initData() {}

    /**
     * Unit price times count, e.g. 50 × 10 shows 500; if the gift, price or count is missing or
     * not numeric, the old total stays.
     */
    private fun updateTotalPrice() {
        val selectedGift = giftAdapter.getSelectedGift() ?: return
        val singleGiftPrice = selectedGift.giftValue?.toLongOrNull() ?: return
        val giftAmount = binding.tvSelectGiftCount.text.toString().toLongOrNull() ?: return
        val totalCost = singleGiftPrice * giftAmount
        binding.tvTotalPrices.text = totalCost.toString()
    }

}
