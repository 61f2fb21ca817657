/*
 * Shows the room's gifts in a four-column grid and gives the selected gift to the gift dialog
 * through getGiftDisplayVO. Gift lists arrive through setNewData, which may run before the view
 * exists. initView applies the stored list and then sets dataLoaded, so observers registered by
 * setNewData update the empty layout only once the binding is ready. Taps are written to the
 * activity-scoped RoomGiftViewModel, whose binder follows the room activity's binderLiveData. An
 * item with viewType 1 opens the lucky bag dialog instead, unless SeatsType.isPkSeat accepts the
 * room's mic mode.
 */
package com.model.room.ui.fragment.voiceRoomGiftDialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import databinding.RoomGiftBinding
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Navigator
import com.base.common.utils.getStringById
import com.base.network.bean.RoomGiftBean.VoiceRoomGiftBeanItem
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.voiceroomGift.GiftAdapter
import com.model.room.ui.adapter.voiceroomGift.OnGiftClickListener
import com.model.room.ui.dialog.giftDialog.GiftDisplayProvider
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel

class RoomGiftFragment : BaseFragment<ViewBinding>(), GiftDisplayProvider {
    // Activity-scoped view model that follows the room activity's binder connection
    private val rechargeVM: RoomGiftViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The cast requires the host to be RoomActivity. This block runs on the first read of
        // rechargeVM, which only happens inside the click listener, so the binder observer is
        // registered from the first tap on.
        val activity = requireActivity() as RoomActivity
        val viewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
            .get(RoomGiftViewModel::class.java)
        // The observer is tied to this fragment's lifecycle, so the view model keeps following the
        // binder: a null binder detaches it, and any other value attaches it.
        activity.getRoomViewModel().binderLiveData.observe(this@RoomGiftFragment) { binder ->
            if (binder == null) {
                viewModel.detachBinder()
            } else {
                viewModel.attachBinder(binder)
            }
        }
        viewModel
    }
    /**
     * This list outlives the view, so a list set before initView is still shown when the view is
     * built or rebuilt.
     */
    var giftList: ArrayList<VoiceRoomGiftBeanItem.GiftDisplayVO>? = null
    private val adapter = GiftAdapter()
    /**
     * This is set to true at the end of initView. Observers added in setNewData act on it only
     * then, once the binding is usable.
     */
    private val dataLoaded = MutableLiveData(false)

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            (binding as RoomGiftBinding).recyclerView.adapter = null
            adapter.release()
            adapter.items = ArrayList<VoiceRoomGiftBeanItem.GiftDisplayVO>()
            adapter.notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
        // setNewData keeps the caller's list without copying, so the stored list is kept for a
        // recreated view and only dropped when the fragment is destroyed.
        dataLoaded.removeObservers(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        giftList = null
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return RoomGiftBinding.inflate(inflater)
    }

    override fun initView() {
        (binding as RoomGiftBinding).recyclerView.run {
            // The grid shows four gifts per row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@RoomGiftFragment.adapter
            this@RoomGiftFragment.adapter.clickListener = object : OnGiftClickListener {
                override fun onGiftClick(vo: VoiceRoomGiftBeanItem.GiftDisplayVO?) {
                    // Type 1 opens the lucky bag dialog instead of selecting the item
                    if (vo != null) {
                        if (vo.viewType == 1) {
                            // If the binder or its room info is absent, an empty mic mode is
                            // passed to isPkSeat.
                            val type = rechargeVM.binder?.roomInfo?.micMode ?: ""
                            if (SeatsType.isPkSeat(type)) {
                                ToastUtils.show(getStringById(R.string.voiceroom_text_can_not_send_luck_bag))
                                return
                            }
                            val fragmentManager = requireActivity().supportFragmentManager
                            val dialogFragment = Navigator.navigateForObject("/model_room/SendLuckyBagDialog", null) as DialogFragment
                            dialogFragment.show(fragmentManager, "SendLuckyBagDialog")
                            // A lucky bag tap sets giftEnabled and returns without changing the
                            // selected gift.
                            rechargeVM.giftEnabled.value = true
                            return
                        }
                    }
                    // The position comes from indexOf, so tapping the third item selects 2. When
                    // items is null, position 0 is selected.
                    this@RoomGiftFragment.adapter.selectPosition(if (this@RoomGiftFragment.adapter.items != null) this@RoomGiftFragment.adapter.items!!.indexOf(vo) else 0)
                    rechargeVM.selectedGift.value = vo
                }
            }
        }
        adapter.run {
            items = giftList
            notifyDataSetChanged()
        }
        // A null or empty list shows the empty layout.
        if (giftList == null || giftList!!.isEmpty()) {
            (binding as RoomGiftBinding).emptyLayout.visibility = View.VISIBLE
        } else {
            (binding as RoomGiftBinding).emptyLayout.visibility = View.GONE
        }
        dataLoaded.value = true
    }

    override fun initListener() {

    }

    override fun initData() {
    }

    override fun getGiftDisplayVO(): VoiceRoomGiftBeanItem.GiftDisplayVO? {
        // A value of -1 means nothing is selected. Otherwise the position indexes the current
        // items, and null items give null.
        return if (adapter.selectedPosition == -1) {
            null
        } else adapter.items?.get(adapter.selectedPosition)
    }

    fun setNewData(giftList: ArrayList<VoiceRoomGiftBeanItem.GiftDisplayVO>) {
        this.giftList = giftList
        adapter.items = giftList
        adapter.notifyDataSetChanged()
        // Each call adds another observer tied to the fragment's lifecycle, and each one checks
        // the list it captured. If dataLoaded is already true, LiveData sends that value to the
        // new observer once the fragment is started. onDestroyView removes all of these observers.
        dataLoaded.observe(this, Observer {
            if (it) {
                if (giftList.isEmpty()) (binding as RoomGiftBinding).emptyLayout.visibility = View.VISIBLE else (binding as RoomGiftBinding).emptyLayout.visibility = View.GONE
            }
        })
    }


}
