/*
 * Shows the backpack gifts from the activity-scoped SRGiftViewModel in a four-column grid.
 * initListener asks the view model to load the backpack. The backpackGifts observer then swaps the
 * whole list into the adapter and toggles the empty view. Tapping an item of viewType 1 opens the
 * lucky bag dialog; any other item is marked selected in the grid and passed to the view model.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import binding.SrGiftBackpackBinding
import com.base.common.base.base.BaseFragment
import com.base.common.ui.adapter.giftDialog.VoiceRoomGiftAdapter
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import com.base.common.utils.setVisibleOrGone

class SRGiftBackpackFragment : BaseFragment<SrGiftBackpackBinding>() {
    // 适配器
    private val adapter = VoiceRoomGiftAdapter()

    private val viewModel: SRGiftViewModel by activityViewModels()

    /**
     * Detaches the adapter from the list, releases it and empties its items; any exception thrown
     * along the way is ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // 清空适配器
            val rv = mBinding.recyclerView
            rv.adapter = null


            adapter.release()
            adapter.gifts = arrayListOf()
            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
        }
    }

    override fun initView() {
        val rv = mBinding.recyclerView
        rv.layoutManager = GridLayoutManager(rv.context, 4)
        rv.adapter = adapter

        adapter.onItemClickAction = { item, pos ->
            if (item?.viewType == 1) {
                val fm = parentFragmentManager
                // The dialog is looked up by route and cast to DialogFragment, then shown on the
                // parent fragment manager.
                ARouter.getInstance().build("/model_room/SendLuckyBagDialog").navigation()
                    .let { it as DialogFragment }
                    .show(fm, "SendLuckyBagDialog")
            } else {
                // If gifts is null the position falls back to 0, while an item that is not in the
                // list gives -1 from indexOf.
                updateSelectedState(adapter.gifts?.indexOf(item) ?: 0)
                viewModel.selectGift(item, null)
            }
        }
    }

    override fun initData() {

    }


    override fun initListener() {
        viewModel.loadBackpack()

    }

    override fun setLiveDataObserve(owner: LifecycleOwner) {
        viewModel.backpackGifts.observe(owner) { gifts ->
            mBinding.emptyview.setVisibleOrGone(gifts.isNullOrEmpty())
            if (gifts != null) {
                adapter.gifts = gifts
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): SrGiftBackpackBinding {
        return SrGiftBackpackBinding.inflate(inflater)
    }

    private fun updateSelectedState(position: Int) {
        // Every holder the adapter keeps gets the same selected position, then updateSelected runs
        // with true and afterwards with false.
        adapter.holders.forEach { holder ->
            holder.selectedPosition = position
            holder.updateSelected(true)
            holder.updateSelected(false)
        }
    }

}
