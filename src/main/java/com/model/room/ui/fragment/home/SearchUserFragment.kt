/*
 * Lists user search results vertically and opens a user's info screen when one is tapped. The data
 * is userList on the same activity-scoped SearchRoomViewModel the room results use. The adapter is
 * created with the fragment and detached in onDestroyView, so it does not hold a destroyed
 * RecyclerView.
 */
package com.model.room.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.base.BaseFragment
import com.base.common.utils.setVisibleOrGone
import com.base.common.base.base.Navigator
import com.model.room.ui.adapter.search.SelectUserAdapter
import com.model.room.ui.viewmodel.SearchRoomViewModel
import databinding.FragmentSearchListBinding

class SearchUserFragment : BaseFragment<FragmentSearchListBinding>() {

    private val viewModel by activityViewModels<SearchRoomViewModel>()
    private val adapter = SelectUserAdapter()

    override fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SearchUserFragment.adapter
            // Type 2 falls into RoomRecycledListener's last branch, which expects
            // SearchUserItemBinding rows.
            setRecyclerListener(RoomRecycledListener(owner = this@SearchUserFragment, type = 2))
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSearchListBinding {
        return FragmentSearchListBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userList.observe(viewLifecycleOwner) {
            // As with rooms, a null list keeps the empty view hidden, because null == 0 is false;
            // only an empty list shows it.
            mBinding.viewEmpty.setVisibleOrGone(it?.size == 0)
            adapter.setItems(it)
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is unhooked before the view goes.
        mBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun initListener() {
        adapter.itemClickListener = {
            val userId = it?.userId
            if (userId != null) {
                // Passes the id under the key "userId" to the route
                // "/model_main/UserInfoActivity"; a user with a null id is not opened.
                Navigator.navigateForResult("/model_main/UserInfoActivity", "userId", userId)
            }
        }
    }

    /**
     * No load happens here; rows come only from the observed userList.
     */
    override fun initData() = Unit
}
