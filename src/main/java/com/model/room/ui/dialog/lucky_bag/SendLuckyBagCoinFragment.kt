/*
 * Shows the coin lucky-bag form: a horizontal list of coin amounts and a five-column grid of bag
 * counts, both filled from the shared dialog view model's luckyBag data. DialogViewModelLazy
 * fetches that view model from the RoomActivity's ViewModelStore and keeps its binder in step with
 * the room model. initView wires the lists and the data observer. initData hooks the send click,
 * which reads the two adapter selections and the radio states, calls sendGoldLuckyBag and then
 * dismisses the enclosing dialog.
 */
package com.model.room.ui.dialog.lucky_bag

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.base.BaseFragment
import com.base.common.view.videoPhotoView.singleClick
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagSelectCoinAdapter
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagSelectNumAdapter
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.lucky_bag.SendLuckyBagDialogViewModel
import app.ui.binding.TabListBinding
import views.ViewFinder
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

internal class SendLuckyBagCoinFragment : BaseFragment<ViewBinding>() {

    private val roomViewModel by activityViewModels<RoomViewModel>()

    // 取RoomActivity作用域的ViewModel,并随房间数据绑定/解绑
    internal class DialogViewModelLazy(private val fragment: Fragment) : Lazy<SendLuckyBagDialogViewModel> {
        // Filled on the first read of value, and later reads return it. So the ViewModel lookup
        // and the roomModelLiveData observer happen once per Lazy instance, which is once per
        // fragment.
        private var cachedValue: SendLuckyBagDialogViewModel? = null
        override val value: SendLuckyBagDialogViewModel
            get() {
                // Needs the fragment attached to a RoomActivity: requireActivity throws before
                // attach, and the cast throws for any other activity type.
                val activity = fragment.requireActivity() as RoomActivity
                // Because the ViewModel comes from the activity's store and default factory, every
                // fragment in the same activity receives the same SendLuckyBagDialogViewModel,
                // while each DialogViewModelLazy adds its own observer.
                return cachedValue ?: activity.viewModelStore.let { viewModelStore ->
                    ViewModelProvider(viewModelStore, activity.defaultViewModelProviderFactory).get(SendLuckyBagDialogViewModel::class.java)
                        .also {
                            // Observed with the fragment as owner, so the binder follows room data
                            // until this fragment is destroyed, not for the activity's whole life. A null
                            // room model clears the binder.
                            activity.viewModel.roomModelLiveData.observe(fragment) { model ->
                                if (model == null) it.clearBinder() else it.setBinder(
                                    model
                                )
                            }
                            cachedValue = it
                        }
                }
            }

        override fun isInitialized(): Boolean {
            throw NullPointerException()
        }

    }

    /**
     * Resolved on first use, which is in initView, so the activity is attached by then.
     */
    private val dialogViewModel by DialogViewModelLazy(this)

    /**
     * The adapters belong to the fragment instance, not the view, and their data and selected
     * positions are what the send click in initData reads.
     */
    private val coinAdapter = SendLuckyBagSelectCoinAdapter()
    private val numAdapter = SendLuckyBagSelectNumAdapter()

    /**
     * Casts mBinding to the TabListBinding that createBinding returns.
     */
    private val tabBinding get() = mBinding as TabListBinding

    override fun initView() {
        tabBinding.secondList.apply {
            // With no item animator, a setList replacement redraws without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = coinAdapter
        }
        tabBinding.firstList.apply {
            itemAnimator = null
            // Bag counts are laid out five per row, so ten options fill two rows.
            layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = numAdapter
        }
        // Each emission replaces both lists whole. Observing with viewLifecycleOwner stops updates
        // once the view is destroyed.
        dialogViewModel.luckyBag.observe(viewLifecycleOwner) { data ->
            coinAdapter.setList(data.luckyBagGoldVOList)
            numAdapter.setList(data.luckyBagNumList)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_send_lucky_bag_coin, null, false)
        // id always holds the view being looked up, so when a lookup fails the exception names
        // that view. For example, if rbBagTypeOnMic is missing, id is still rbBagTypeOnMic when
        // the chain falls through. llOption and rbBagTypeOnMic are only checked for presence and
        // are not passed into the binding.
        var id = R.id.llOption
        if (ViewFinder.findChildViewById<LinearLayout>(R.id.llOption, view) != null) {
            id = R.id.rbBagAllocTypeAllocEqual
            val allocEqualRadio = ViewFinder.findChildViewById<RadioButton>(R.id.rbBagAllocTypeAllocEqual, view)
            if (allocEqualRadio != null) {
                id = R.id.rbBagAllocTypeAllocRandom
                if (ViewFinder.findChildViewById<RadioButton>(R.id.rbBagAllocTypeAllocRandom, view) != null) {
                    id = R.id.rbBagTypeInRoom
                    val typeInRoomRadio = ViewFinder.findChildViewById<RadioButton>(R.id.rbBagTypeInRoom, view)
                    if (typeInRoomRadio != null) {
                        id = R.id.rbBagTypeOnMic
                        if (ViewFinder.findChildViewById<RadioButton>(R.id.rbBagTypeOnMic, view) != null) {
                            id = R.id.rvNumberOfBag
                            val bagList = ViewFinder.findChildViewById<RecyclerView>(R.id.rvNumberOfBag, view)
                            if (bagList != null) {
                                id = R.id.rvNumberOfCoin
                                val coinList = ViewFinder.findChildViewById<RecyclerView>(R.id.rvNumberOfCoin, view)
                                if (coinList != null) {
                                    id = R.id.tvSendLuckyBag
                                    val sendText = ViewFinder.findChildViewById<TextView>(R.id.tvSendLuckyBag, view)
                                    if (sendText != null) {
                                        // The root must be a ConstraintLayout, otherwise this cast
                                        // throws ClassCastException.
                                        return TabListBinding(
                                            view as ConstraintLayout, allocEqualRadio, typeInRoomRadio,
                                            bagList, coinList, sendText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Send handler, registered through singleClick with 500. Every early return below leaves
        // the dialog open and sends nothing.
        tabBinding.emptyText.singleClick(500) {
            val luckyBagInfo = dialogViewModel.luckyBag.value
            // With no bag id, for instance before luckyBag has a value, nothing is sent.
            val id = luckyBagInfo?.bagId ?: return@singleClick
            // getOrNull returns null when selectedPosition is outside the list, for example -1 or
            // any position on an empty list, so sending needs a selection in both adapters.
            val coin = coinAdapter.data.getOrNull(coinAdapter.selectedPosition) ?: return@singleClick
            val num = numAdapter.data.getOrNull(numAdapter.selectedPosition) ?: return@singleClick
            // Range is ALL only when typeInRoomRadio is checked and MIC in every other state,
            // including neither checked. Allocation likewise falls back to RANDOM unless
            // allocEqualRadio is checked.
            val range = if(tabBinding.typeInRoomRadio.isChecked) "ALL" else "MIC"
            val allocation = if(tabBinding.allocEqualRadio.isChecked) "AVERAGE" else "RANDOM"
            // roomViewModel.hitGiftSuccess is passed along with the request. Dismissal follows the
            // call directly, and only happens when this fragment's grandparent is a
            // DialogFragment.
            dialogViewModel.sendGoldLuckyBag(id, coin as String?, num as String?, range, allocation, roomViewModel.hitGiftSuccess)
            (parentFragment?.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }

    }

    override fun initListener() {

    }
}
