/*
 * Shows a horizontal row of room filters from the activity-scoped HomeRoomRecommendViewModel and
 * sends the user's choice back to it. createBinding builds the binding; initView attaches the
 * adapter, observeData refills it from filterList, and initEvent wires the header click and item
 * selection. Every later method casts the binding to the header-and-list type.
 */
package com.model.room.ui.fragment.mainlist

import com.model.room.ui.dialog.HomeRoomRegionFilterDialog as RoomRegionFilterDialog
import android.widget.LinearLayout
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.ui.binding.ListWithHeaderBinding as FragmentHomeRoomRegionFilterBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.room.ui.adapter.RoomFilterAdapter
import com.model.room.ui.viewmodel.HomeRoomRecommendViewModel
import views.ViewFinder

class HomeRoomRegionFilterFragment : BaseFragment<LayoutBinding>() {


    /**
     * Scoped to the host activity, so other fragments using activityViewModels share this instance
     * and its data.
     */
    private val viewModel: HomeRoomRecommendViewModel by activityViewModels()
    private val filterAdapter = RoomFilterAdapter()

    override fun initListener() {

    }


    override fun initView() {

        (getBinding() as FragmentHomeRoomRegionFilterBinding).run {
            // The list is horizontal and not reversed, so items start at the leading edge.
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            list.adapter = filterAdapter

        }

    }

    override fun observeData(owner: LifecycleOwner) {
        viewModel.run {
            filterList.observe(owner) {
                // A null emission is ignored, and the previous items stay in place.
                it ?: return@observe
                filterAdapter.setList(it)
                // After each non-empty refresh, the list jumps back to the first filter instead of
                // keeping the old scroll offset.
                if (filterAdapter.data.isNotEmpty()) {
                    (getBinding() as FragmentHomeRoomRegionFilterBinding).list.scrollToPosition(0)
                }
            }
        }
    }

    // Inflates the layout and binds its required child views.
    override fun createBinding(inflater: LayoutInflater): LayoutBinding {
        val view = inflater.inflate(R.layout.fragment_home_room_region_filter, null, false)
        // Holds the ID of the view being looked up, so the exception below names the first one
        // that is missing.
        var id = R.id.buttonFilter
        val buttonFilter = ViewFinder.findChildViewById(R.id.buttonFilter, view)
        if (buttonFilter != null) {
            id = R.id.recycler
            val recycler = ViewFinder.findChildViewById(R.id.recycler, view) as RecyclerView?
            if (recycler != null) {
                return FragmentHomeRoomRegionFilterBinding(view as LinearLayout, buttonFilter, recycler)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initEvent() {
        (getBinding() as FragmentHomeRoomRegionFilterBinding).run {
            header.setOnClickListener {
                // Uses the child fragment manager, which ties the dialog to this fragment.
                RoomRegionFilterDialog().show(childFragmentManager)
            }
        }
        // The chosen item is only forwarded; this fragment keeps no selection state of its own.
        filterAdapter.itemSelectListener = {
            viewModel.selectFilter(it)
        }
    }

}
