/*
 * Shows the user's backpack gifts in a four-column grid and shares the chosen gift with the rest
 * of the room's gift dialog. initData asks the fragment's own view model to load the list, then
 * observes it. Each delivery marks every item with viewType 2, toggles the empty-state view and
 * swaps the adapter's items. A tap on a viewType 1 item opens the lucky-bag dialog; any other tap
 * selects the item and writes it to the activity-scoped RoomGiftViewModel, which getGiftDisplayVO
 * reads back through the adapter selection.
 */
package com.model.room.ui.fragment.voiceRoomGiftDialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseFragment
import com.base.network.bean.RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.voiceroomGift.GiftAdapter
import com.model.room.ui.adapter.voiceroomGift.GiftClickListener
import com.model.room.ui.dialog.giftDialog.GiftDisplayProvider
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftBackpackViewModel
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel
import databinding.FragmentGiftBackpackBinding

class RoomGiftBackpackFragment : BaseFragment<ViewBinding>(),
    GiftDisplayProvider {
    /**
     * Holds the last list delivered by backpackList; the observer replaces it on each update and
     * onDestroyView clears and nulls it.
     */
    private var giftDisplayVOList: ArrayList<GiftDisplayVO>? = null

    /**
     * One adapter for the fragment's lifetime: initView attaches it to each new RecyclerView and
     * onDestroyView detaches, releases and empties it.
     */
    val adapter = GiftAdapter()

    private val viewModel: RoomGiftBackpackViewModel by viewModels()
    /**
     * Resolved from RoomActivity's ViewModelStore, so selectedGift is shared with anything else
     * using that store rather than living only with this fragment.
     */
    private val activityViewModel: RoomGiftViewModel by ActivityViewModelLazy(this)

    override fun onDestroyView() {
        val adapter1 = adapter
        super.onDestroyView()
        try {
            // 解绑Adapter避免泄漏
            (binding as FragmentGiftBackpackBinding).recyclerView.adapter = null
            // 释放Adapter资源（关键！）
            adapter1.release()
            adapter1.items = arrayListOf<GiftDisplayVO>()
            adapter1.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
        }

        giftDisplayVOList?.clear()
        giftDisplayVOList = null

        try {
            // removeObservers with this owner drops every backpackList observer registered by this
            // fragment in initData.
            viewModel.backpackList.removeObservers(this)
        } catch (_: java.lang.Exception) {
        }
    }

    override fun initView() {
        val recyclerView = (binding as FragmentGiftBackpackBinding).recyclerView
        val layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        adapter.clickListener = object : GiftClickListener {
            override fun onGiftClick(vo: GiftDisplayVO?) {
                // A viewType 1 item opens the lucky-bag dialog through ARouter on the parent
                // fragment manager and returns without touching the selection or selectedGift.
                if (vo?.viewType == 1) {
                    val fragmentManager = parentFragmentManager
                    val sendGiftDialog =
                        ARouter.getInstance().build("/model_room/SendLuckyBagDialog").navigation()
                    (sendGiftDialog as DialogFragment).show(
                        fragmentManager,
                        "SendLuckyBagDialog"
                    )
                    return
                }

                // The adapter selection is the clicked item's index in the current items, e.g.
                // tapping the third item selects position 2; a null items list falls back to 0.
                adapter.selectPosition(adapter.items?.indexOf(vo) ?: 0)
                activityViewModel.selectedGift.value = vo
            }
        }
    }

    override fun initData() {
        // The load is requested before observing, but LiveData still hands its latest value to a
        // newly added observer, so an early result is delivered.
        viewModel.getVoiceRoomGiftBackpackList()
        // 观察数据变化
        viewModel.backpackList.observe(this) { list ->
            giftDisplayVOList = list
            // 手动设置 viewType=2
            giftDisplayVOList?.forEach { vo ->
                vo?.viewType = 2
            }


            // A null or empty list shows emptyState; one or more items hide it.
            if ((giftDisplayVOList != null && giftDisplayVOList?.size == 0) || giftDisplayVOList == null) {
                (binding as FragmentGiftBackpackBinding).emptyState.visibility = View.VISIBLE
            } else {
                (binding as FragmentGiftBackpackBinding).emptyState.visibility = View.GONE
            }
            adapter.items = giftDisplayVOList
            adapter.notifyDataSetChanged()
        }
    }


    // Activity 级别的 RoomGiftViewModel，创建时跟随 RoomActivity 的 binder 变化
    private class ActivityViewModelLazy(
        private val fragment: Fragment,
    ) : Lazy<RoomGiftViewModel> {
        /**
         * Cached after the first access, so the view model is looked up and the binder observer
         * registered once per lazy instance.
         */
        private var viewModel: RoomGiftViewModel? = null

        override val value: RoomGiftViewModel
            get() {
                // requireActivity throws when the fragment is not attached, and the cast expects
                // the host to be RoomActivity.
                val activity = fragment.requireActivity() as RoomActivity
                var viewModel = viewModel
                if (viewModel == null) {
                    viewModel = ViewModelProvider(
                        activity.viewModelStore,
                        activity.defaultViewModelProviderFactory
                    )[RoomGiftViewModel::class.java].apply {
                        val binderHolder = activity.viewModel.binderLiveData
                        // Observed with the fragment as owner, so the observer is removed with the
                        // fragment, and a null binder clears it.
                        binderHolder.observe(fragment) {
                            if (it == null) {
                                clearBinder()
                            } else {
                                binder = it
                            }
                        }
                    }
                    this@ActivityViewModelLazy.viewModel = viewModel
                }
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }


    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentGiftBackpackBinding.inflate(inflater)
    }

    override fun getGiftDisplayVO(): GiftDisplayVO? {
        // A selectedPosition of -1 means nothing is selected; any other value indexes into the
        // adapter's current items.
        val position = adapter.selectedPosition
        if (position == -1) return null

        return adapter.items?.get(position)
    }

    override fun clearSelection() {
    }

}
