/*
 * Shows one tab of the gift dialog as a four-column grid and reports clicks to the activity-scoped
 * SRGiftViewModel. The integer argument "name_string_id" selects the tab: it is both the key into
 * the view model's giftMap and the tab value sent with selectGift. Each giftMap update replaces
 * the adapter's list and switches the empty layout on or off. onDestroyView detaches and empties
 * the adapter.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.base.base.BaseFragment
import com.base.common.ui.adapter.giftDialog.VoiceRoomGiftAdapter
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import databinding.SRGiftBinding

class SRGiftFragment : BaseFragment<SRGiftBinding>() {

    companion object

    private val giftAdapter = VoiceRoomGiftAdapter()
    private val viewModel by activityViewModels<SRGiftViewModel>()
    /**
     * Stays -1 when no argument is supplied, and then -1 is used as the map key and the tab value.
     */
    private var nameStringId = -1

    override fun createBinding(inflater: LayoutInflater) = SRGiftBinding.inflate(inflater)

    override fun initView() {

        nameStringId = arguments?.getInt("name_string_id") ?: nameStringId

        binding.recyclerView.also {
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.adapter = giftAdapter
        }

        // Hit-type beans are ignored; a null bean still updates the selection and is passed
        // to selectGift.
        giftAdapter.onItemClickAction = { bean, position ->
            if (bean == null || bean.hitType != true) {
                // Move the selection to the clicked gift on every bound holder
                val index = giftAdapter.gifts?.indexOf(bean) ?: 0
                // index is -1 when the bean is not in gifts, and 0 when gifts is null. Every bound
                // holder receives the same index, then updateSelected(true) followed by
                // updateSelected(false).
                giftAdapter.holders.forEach {
                    it.selectedPosition = index
                    it.updateSelected(true)
                    it.updateSelected(false)
                }
                viewModel.selectGift(
                    vo = bean,
                    tab = nameStringId
                )
            }
        }
    }

    override fun observeData(owner: LifecycleOwner) {

        viewModel.giftMap.observe(owner) { giftMap ->

            (giftMap[nameStringId]?.giftDisplayVOList ?: arrayListOf()).also {
                // A missing tab entry or a null list becomes an empty list, so the grid clears and
                // the empty layout shows.
                giftAdapter.gifts = it
                giftAdapter.notifyDataSetChanged()

                if (it.isEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                }
            }

        }

    }

    override fun release() {}

    override fun initListener() {}

    override fun onDestroyView() {

        super.onDestroyView()

        // Any exception here is swallowed, so destroying the view goes on. The adapter is left
        // with no holders and an empty list.
        try {
            binding.recyclerView.adapter = null
            giftAdapter.also {
                it.holders.clear()
                it.gifts = arrayListOf()
                it.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

}
