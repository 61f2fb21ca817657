/*
 * Bridges refresh-layout callbacks to the recommend view model. A refresh result resets paging and
 * reloads the ranking, PK ranking and filter data, while an action requests the next recommend
 * page.
 */
package com.model.room.ui.fragment.home

import com.model.room.ui.viewmodel.HomeRoomRecommendViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider
import pelmetro.ActionListener
import pelmetro.ResultListener

class RecommendRefreshListener(
    val fragment: HomeRoomRecommendFragment
) : ResultListener, ActionListener {

    override fun onResult(builder: LayoutProvider) {
        val viewModel = fragment.viewModel
        // The page is reset first, so the next onAction requests from the restarted nextPage.
        viewModel.resetPage()
        viewModel.getOverallRankingListInfo()
        viewModel.getTodayPkRankingData()
        viewModel.loadFilters()
        viewModel.setLoading(true)
    }

    override fun onAction(builder: LayoutProvider) {
        val viewModel = fragment.viewModel
        viewModel.getRoomRecommendList(viewModel.nextPage)
    }
}
