package com.model.room.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.room.ui.adapter.RoomListItemAdapter
import com.model.room.ui.viewmodel.RankListByRoomViewModel

/**
 * The rooms' page of the rank screen, handed to RankActivity by the provider at
 * /model_room/providers/rank_room: the day, week or month ranking of rooms by gold, top three
 * first, with the time left until the ranking resets.
 */
class RoomListFragment : BaseFragment<RoomListFragment.Binding>() {

    val viewModel: RankListByRoomViewModel by viewModels()
    private val adapter = RoomListItemAdapter()

    override fun createBinding(inflater: LayoutInflater): Binding {
        val view = inflater.inflate(R.layout.fragment_room_list, null, false)
        return Binding(
            view as LinearLayout,
            view.findViewById(R.id.rgRankType),
            view.findViewById(R.id.tvRankCountDown),
            view.findViewById(R.id.rvRoomList)
        )
    }

    override fun initView() {
        binding.rvRoomList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRoomList.adapter = adapter
    }

    override fun initEvent() {
        binding.rgRankType.setOnCheckedChangeListener(RadioCheckedListener(this, 0))
    }

    override fun initData() {
        viewModel.getRankCountDown()
        // The layout checks the day tab, which sends no change event, so the day list loads here.
        viewModel.selectRankType("DAY")
    }

    override fun initObserver(owner: LifecycleOwner) {
        viewModel.topThree.observe(owner) { showRanks() }
        viewModel.otherRanks.observe(owner) { showRanks() }
        viewModel.countDownText.observe(owner) { binding.tvRankCountDown.text = it }
    }

    private fun showRanks() =
        adapter.setList(viewModel.topThree.value.orEmpty() + viewModel.otherRanks.value.orEmpty())

    class Binding(
        val root: LinearLayout,
        val rgRankType: RadioGroup,
        val tvRankCountDown: TextView,
        val rvRoomList: RecyclerView
    ) : ViewBinding {
        override fun getRoot(): View = root
    }
}
