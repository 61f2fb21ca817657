/*
 * Shows a bottom dialog that lists a room's lucky bags in a five-column grid, each cell with a
 * floating animation and a remaining-time countdown. A per-fragment LuckyBagListViewModel is built
 * on first access and bound to the hosting RoomActivity's service binder. That view model pushes
 * the bag list, countdown refreshes and navigation events, which the dialog forwards to its
 * adapter or turns into routed result and open dialogs. The dialog dismisses itself after any such
 * event, or when the shared RoomViewModel reports a PK seat mode.
 */
package com.model.room.ui.dialog.lucky_bag

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DateUtils2
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as CaseListener
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.lucky_bag.LuckyBagListViewModel
import databinding.DialogLuckyBagListBinding
import databinding.ItemLuckyBagListBinding
import drarotia.GiftLuckyBagListBean as LuckyBagItem

class LuckyBagListDialogFragment : BaseDialogFragment<DialogLuckyBagListBinding>() {
    /**
     * Bottom gravity anchors the dialog to the lower edge of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    // Creates the view model on first access and keeps it bound to the room service of the hosting RoomActivity.
    private class LuckyBagViewModelLazy(private val fragment: Fragment) : Lazy<LuckyBagListViewModel> {
        /**
         * Null until the first read of value; every later read returns this same instance, so the
         * binder observer is registered once.
         */
        private var cachedViewModel: LuckyBagListViewModel? = null

        override val value: LuckyBagListViewModel
            get() {
                // The cast runs on every access, even when a cached model exists, so value may
                // only be read while the fragment is attached to a RoomActivity.
                val roomActivity = fragment.requireActivity() as RoomActivity

                // The binder observer is attached only when the view model is first created, with
                // the fragment as owner, so later accesses never add a second observer.
                return if (cachedViewModel == null) {
                    // Scoping to the fragment's own store ties the view model's lifetime to this
                    // dialog rather than to the activity.
                    ViewModelProvider(
                        fragment.viewModelStore,
                        fragment.defaultViewModelProviderFactory
                    )[LuckyBagListViewModel::class.java].also { viewModel ->
                        roomActivity.viewModel.serviceBound.observe(fragment) { binder ->
                            if (binder == null) {
                                viewModel.clearBinder()
                            } else {
                                viewModel.binder = binder
                            }
                        }
                    }.also { viewModel -> cachedViewModel = viewModel }
                } else {
                    cachedViewModel!!
                }
            }

        override fun isInitialized(): Boolean {
            throw NullPointerException()
        }
    }

    private val roomViewModelLazy = LuckyBagViewModelLazy(this)
    /**
     * Every read goes through the lazy above, so it triggers creation and binder observation on
     * first use.
     */
    val viewModel get() = roomViewModelLazy.value
    /**
     * Taken from the activity's store, so this is the same RoomViewModel instance the activity
     * itself uses.
     */
    private val roomViewModel: RoomViewModel by activityViewModels()
    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): DialogLuckyBagListBinding {
        return DialogLuckyBagListBinding.inflate(inflater, root, false)
    }

    val luckyBagAdapter = LuckyBagAdapter()

    override fun initView() {
        activity?.window?.decorView?.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup?

        binding.rvLuckyBag.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rvLuckyBag.adapter = luckyBagAdapter
        // The grid gets the same click handler for every cell, built from this dialog.
        luckyBagAdapter.setOnItemClickListener(CaseListener(this, 12))
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        with(roomViewModelLazy.value) {
            // Both event kinds open a routed dialog carrying the bag id; ShowResult also passes
            // the type.
            events.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is LuckyBagListViewModel.Event.ShowResult -> {
                        val result = ARouter.getInstance()
                            .build("/model_room/LuckBagResultDialog")
                            .withString("luckBagId", event.luckBagId)
                            .withString("type", event.type)
                            .navigation() as DialogFragment
                        // The follow-up dialog goes on the parent fragment manager so it survives
                        // this dialog's dismissal below.
                        result.show(
                            parentFragmentManager,
                            "/model_room/LuckBagResultDialog"
                        )
                    }

                    is LuckyBagListViewModel.Event.OpenBag -> {
                        val result = ARouter.getInstance()
                            .build("/model_room/OpenLuckBagDialog")
                            .withString("luckBagId", event.luckBagId)
                            .navigation() as DialogFragment
                        result.show(
                            parentFragmentManager,
                            "/model_room/OpenLuckBagDialog"
                        )
                    }
                }
                // Runs after either event. The state-loss variant avoids an exception if the host
                // has already saved its state.
                dismissAllowingStateLoss()
            }
            bagsLoaded.observe(viewLifecycleOwner) {
                // Replaces the whole list, triggering full binds with the animation.
                luckyBagAdapter.setList(it)
            }
            // Partial refresh of the countdown text only
            luckyBagsRefreshed.observe(viewLifecycleOwner) {
                // The range starts at position 0 and spans the refreshed list's size, so for three
                // bags positions 0 to 2 are redrawn with the "timedown" payload.
                luckyBagAdapter.notifyItemRangeChanged(0, it.size, "timedown")
            }
        }

        roomViewModel.roomUpdate.observe(viewLifecycleOwner) {
            // A missing mic mode is checked as an empty string. Switching the room into a PK seat
            // mode closes the dialog.
            if (SeatsType.isPkSeat(it.micMode ?: "")){
                dismissAllowingStateLoss()
            }
        }
    }

    class LuckyBagAdapter: BaseBindingAdapter<LuckyBagItem?, ItemLuckyBagListBinding>() {

        /**
         * The payload path only rewrites the countdown text and leaves the running animation
         * untouched.
         */
        override fun convert(
            holder: ViewBindingHolder,
            item: LuckyBagItem?,
            payloads: List<Any>
        ) {
            (holder.binding as ItemLuckyBagListBinding).apply {
                // A null item or null remaining time formats as zero.
                val second = item?.remainingTime?: 0L
                tvLuckyBagTimeOut.text = DateUtils2.formatElapsedHms(second)
            }
        }
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            inflater: LayoutInflater
        ): ItemLuckyBagListBinding {
           return ItemLuckyBagListBinding.inflate(inflater, parent, false)
        }

        /**
         * A full bind both starts the animation and sets the countdown text.
         */
        override fun bindViewHolder(
            holder: ViewBindingHolder,
            item: LuckyBagItem?
        ) {
            with(holder.binding as ItemLuckyBagListBinding){
                // Posted so the animation starts on a later main-thread pass rather than during
                // binding.
                svgaLuckyBagFloat.post { svgaLuckyBagFloat.loadSvgaAsset("room_lucky_bag.svga") }
                val second = item?.remainingTime?: 0L
                // Uses the same formatting as the payload path, so full and partial refreshes show
                // identical text.
                tvLuckyBagTimeOut.text = DateUtils2.formatElapsedHms(second)
            }
        }
    }
}
