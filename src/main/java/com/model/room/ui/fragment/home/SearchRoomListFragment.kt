/*
 * Shows room search results in a two-column grid and enters a room when one is tapped. The results
 * come from roomList on the SearchRoomViewModel scoped to the host activity. The observer is tied
 * to viewLifecycleOwner, so updates stop once the view is destroyed. Rows release their images
 * through RoomRecycledListener as they recycle.
 */
package com.model.room.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.base.base.BaseFragment
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.dp
import com.base.common.utils.setVisibleOrGone
import com.model.room.ui.adapter.search.VoiceSelectRoomAdapter
import com.model.room.ui.viewmodel.SearchRoomViewModel
import databinding.FragmentSearchListBinding
import tallato.GridSpacingItemDecoration

class SearchRoomListFragment : BaseFragment<FragmentSearchListBinding>() {

    /**
     * activityViewModels returns the one SearchRoomViewModel held by the host activity, so any
     * fragment of that activity asking for it sees the same lists.
     */
    private val viewModel by activityViewModels<SearchRoomViewModel>()
    /**
     * The adapter lives as long as the fragment, not its view, which is why onDestroyView detaches
     * it.
     */
    private val adapter = VoiceSelectRoomAdapter()

    override fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(GridSpacingItemDecoration(16.dp, 6.dp))
            // Type 1 makes the listener treat rows as RoomProfileHolder bindings.
            setRecyclerListener(RoomRecycledListener(owner = this@SearchRoomListFragment, type = 1))
            adapter = this@SearchRoomListFragment.adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSearchListBinding {
        return FragmentSearchListBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.roomList.observe(viewLifecycleOwner) {
            // Only an empty list shows the empty view. A null list gives null == 0, which is
            // false, so the view stays hidden while setItems still receives null.
            mBinding.viewEmpty.setVisibleOrGone(it?.size == 0)
            adapter.setItems(it)
        }
    }

    override fun onDestroyView() {
        // Detaching first lets the fragment-held adapter drop its link to the RecyclerView being
        // destroyed.
        mBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun initListener() {
        adapter.onItemClick = {
            val roomId = it?.roomId
            if (roomId != null) {
                // Rooms without a roomId are ignored on tap.
                EnterVoiceRoomUtils.enterUserVoiceRoom(childFragmentManager, roomId, "")
            }
        }
    }

    /**
     * Nothing is loaded here; content arrives only through the observed roomList.
     */
    override fun initData() = Unit
}
