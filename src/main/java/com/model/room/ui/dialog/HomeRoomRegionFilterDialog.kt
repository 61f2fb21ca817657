/*
 * Shows a bottom-sheet style filter where the user picks a region from a horizontal list and then
 * a country from a three-column grid. Both lists come from the activity-scoped
 * HomeRoomRecommendViewModel, so the dialog and its host share the same region and country data.
 * Tapping a region rewrites regionList and countryList in that view model, and the observers push
 * the new lists into the two adapters. Tapping a country passes a filter to selectFilter and
 * closes the dialog.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.model.room.bean.RoomFilterRecordBean as RoomFilter
import com.model.room.ui.adapter.RoomCountryAdapter
import com.model.room.ui.adapter.RoomRegionAdapter
import com.model.room.ui.viewmodel.HomeRoomRecommendViewModel
import databinding.DialogHomeRoomRegionFilterBinding
import decoration.GridSpacingItemDecoration
import drarotia.UserRegionBean as RegionItem

@Route(path = "/model_room/HomeRoomRegionFilterDialog")
class HomeRoomRegionFilterDialog : BaseDialogFragment<DialogHomeRoomRegionFilterBinding>() {

    private val viewModel: HomeRoomRecommendViewModel by activityViewModels()

    private val regionAdapter: RoomRegionAdapter = RoomRegionAdapter()
    private val countryAdapter: RoomCountryAdapter = RoomCountryAdapter()
    /**
     * Used by both the grid layout manager and the spacing decoration, so the two must keep the
     * same column count.
     */
    private val spanCount = 3

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getThemeResId(): Int {
        return R.style.style_full_screen_dialog
    }

    override fun addWindowFlags(flags: Int): Int {
        // Keeps the caller's flags and adds the two that let the window extend past the screen
        // limits and draw the system bar backgrounds.
        return flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
    }

    override fun initView() {
        with(binding.rvArea) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = regionAdapter
        }

        with(binding.rvCountry) {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = countryAdapter
            countryAdapter.setEmptyView(R.layout.view_room_empty)
            addItemDecoration(
                GridSpacingItemDecoration(spanCount, ScreenUtils.dp(12f), false)
            )
        }

        regionAdapter.onRegionSelected = { item ->
            with(viewModel) {
                // Builds a new list, but the region objects in it are the same ones, so their
                // isSelect flags are changed in place.
                val mutableList = regionList.value?.toMutableList()
                // Stays empty when no region matches; if several match, the last one's countries
                // are kept.
                var children: List<RegionItem.Country>? = emptyList()
                mutableList?.forEach { regionItem ->
                    regionItem.isSelect = item?.code == regionItem.code
                    if (regionItem.isSelect == true) {
                        children = regionItem.countries
                    }
                }
                regionList.value = mutableList
                // A selected region with null countries shows the grid's empty view.
                countryList.value = children ?: emptyList()
            }
        }

        countryAdapter.itemClickListener = { item ->
            viewModel.selectFilter(RoomFilter(item?.name, item?.name, true, true, false))
            dismissAllowingStateLoss()
        }

        // Null emissions are skipped, so the adapter keeps its last list.
        viewModel.regionList.observe(this) {
            it?.let {
                regionAdapter.submitList(it)
            }
        }

        viewModel.countryList.observe(this) {
            it?.let {
                countryAdapter.submitList(it)
            }
        }
    }

    override fun isOutsideCancelable(): Boolean? {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogHomeRoomRegionFilterBinding {
        return DialogHomeRoomRegionFilterBinding.inflate(inflater, container, false)
    }
}
