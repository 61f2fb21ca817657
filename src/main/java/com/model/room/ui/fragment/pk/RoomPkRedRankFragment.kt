/*
 * Shows the red side's PK contribution ranking for a room in a vertical list. initListener
 * requests the "RED" list from the view model with the optional room id. The redRank observer then
 * fills the adapter and toggles the empty-state view. Item clicks go to a RankItemBinder built
 * with this fragment and 17.
 */
package com.model.room.ui.fragment.pk

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.base.BaseFragment
import com.base.common.utils.getColor
import com.base.common.utils.setVisibleOrGone
import com.cheers.samer.R
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as RankItemBinder
import com.model.room.ui.adapter.RoomPkRankAdapter
import com.model.room.ui.viewmodel.pk.RoomPkRankViewModel
import app.ui.binding.PkRankBinding

class RoomPkRedRankFragment(private val roomId: String? = null) : BaseFragment<PkRankBinding>() {
    private val viewModel by viewModels<RoomPkRankViewModel>()
    val adapter = RoomPkRankAdapter()

    override fun createBinding(inflater: LayoutInflater): PkRankBinding = PkRankBinding.inflate(inflater)

    override fun initView() {
        mBinding.rankList.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rankList.adapter = adapter
        mBinding.noData.descText.setTextColor(getColor(R.color.color_white, requireActivity()))
    }

    override fun initEvent() {
        adapter.setOnItemClickListener(RankItemBinder(this, 17))
    }

    override fun initListener() {
        viewModel.getPkDevoteRankList("RED", roomId)
    }

    override fun initObserver(owner: LifecycleOwner) {
        viewModel.redRank.observe(viewLifecycleOwner) {
            // The empty view shows only for a non-null empty list. A null list hides it and is
            // still passed to setList.
            mBinding.noData.root.setVisibleOrGone(it != null && it.isEmpty())
            adapter.setList(it)
        }
    }
}
