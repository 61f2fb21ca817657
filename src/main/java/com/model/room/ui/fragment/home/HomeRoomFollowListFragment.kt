/*
 * Shows a two-column grid of rooms whose source depends on an integer type from the fragment
 * arguments: type 1 calls getMyRoom, type 2 pages through loadFollowList, and type 3 calls
 * getHistory. initView reads the type, sets up the RecyclerView and observes the view model's
 * roomList and followStatus. initEvent attaches the refresh, load-more and item-click listeners,
 * and initListener starts the first load. roomCount is shared state: it decides whether a result
 * replaces or extends the list, and it is passed to the follow-list request. initEvent and
 * loadData read type, so they rely on initView having set it first.
 */
package com.model.room.ui.fragment.home

import android.view.View
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Navigator
import com.base.common.view.videoPhotoView.clickDebounce
import com.cheers.samer.R
import com.model.room.ui.adapter.HomeRoomFollowListAdapter
import com.model.room.ui.viewmodel.HomeRoomFollowViewModel
import databinding.FragmentHomeRoomFollowListBinding
import databinding.ViewRoomCreateHeaderBinding
import decoration.SpaceItemDecoration

class HomeRoomFollowListFragment : BaseFragment<FragmentHomeRoomFollowListBinding>() {

    companion object {
        /**
         * The type is stored under "key_type", which initView reads back; only 1, 2 and 3 make
         * loadData start a request.
         */
        fun newInstance( type: Int): HomeRoomFollowListFragment {
            val fragment = HomeRoomFollowListFragment()
            val bundle = Bundle()
            bundle.putInt("key_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type: Int? = null
    private val viewModel: HomeRoomFollowViewModel by viewModels()

    private var createRoomHeader: View? = null
    /**
     * Size of the adapter's data after the last roomList update; 0 means the next result replaces
     * the list.
     */
    var roomCount = 0
    val adapter = HomeRoomFollowListAdapter()

    override fun createBinding(inflater: LayoutInflater) = FragmentHomeRoomFollowListBinding.inflate(inflater)

    override fun initView(){
        type = arguments?.getInt("key_type")
        // getInt returns 0 for a missing key in an existing Bundle, so this only returns early
        // when there are no arguments at all, leaving no views or observers set up.
        if (type == null) return

        with(binding){
            val layoutManager = GridLayoutManager(requireContext(), 2)
            with(recyclerview){
                this.layoutManager = layoutManager
                adapter = this@HomeRoomFollowListFragment.adapter
                setRecyclerListener(RoomRecycledListener(this@HomeRoomFollowListFragment, 0))

                layoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
                addItemDecoration(SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp_12),
                    resources.getDimensionPixelSize(R.dimen.dp_4)
                ))
            }
        }
        viewModel.roomList.observe(this){ roomList ->
            binding.srlFollow.finishRefresh(true)
            val newList = roomList?.sortedRoomList
            with(adapter){
                // Example: a first emission of 10 rooms replaces the data and roomCount becomes
                // 10; a second emission of 10 is appended, giving 20. An empty result after that
                // leaves the data unchanged.
                if (roomCount == 0) {
                    // Option1: Submit whole list for the initialization
                    setNewData(newList)
                } else if (!newList.isNullOrEmpty()) {
                    // Option2: Manual change the list, keeping the header and notify the changes
                    addData(newList)
                }
                roomCount = data.size
                val type = type
                if (type == 1) {
                    // The header is shown only while nothing has loaded; it is inflated once and
                    // reused on later empty results.
                    if (roomCount == 0 && newList.isNullOrEmpty()) {
                        if (createRoomHeader == null){
                            createRoomHeader = ViewRoomCreateHeaderBinding.inflate(
                                layoutInflater,
                                null,
                                false
                            ).let {
                                // Click: enter my room, or open room creation when there is none
                                it.ivRoomCover.clickDebounce(500L) {
                                    // The first callback receives a room id and opens RoomActivity
                                    // with it; the second opens RoomCreateActivity instead.
                                    viewModel.enterMyRoom({ roomId ->
                                        ARouter.getInstance().build("/model_room/RoomActivity")
                                            .withString("roomId", roomId)
                                            .withBoolean("isRecovery", false)
                                            .navigation()
                                    }, {
                                        Navigator.navigate("/model_room/RoomCreateActivity")
                                    }, this@HomeRoomFollowListFragment)
                                }

                                it.root
                            }
                        }

                        setHeaderView(createRoomHeader!!)
                    }
                    else {
                        // Once any rooms are present, the create header is taken off again.
                        createRoomHeader?.let { removeHeaderView(it) }
                    }
                    // Type 1 never pages, so each result simply closes the load-more state.
                    loadMoreModule.loadMoreComplete()
                } else if (type == 3){
                    // The empty view is set only once, on the first emission.
                    if (emptyLayout == null){
                        setEmptyView(layoutInflater.inflate(R.layout.view_room_empty_no_list, binding.recyclerview, false))
                    }
                }else if(type == 2){
                    if (emptyLayout == null){
                        setEmptyView(layoutInflater.inflate(R.layout.view_room_empty_follow, binding.recyclerview, false))
                    }
                    // Paging ends when hasMore is false or the page came back empty; otherwise
                    // completing lets the next page be requested.
                    if (roomList?.hasMore == false || roomList?.sortedRoomList.isNullOrEmpty()){
                        loadMoreModule.loadMoreEnd()
                    }else{
                        loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
        viewModel.followStatus.observe(this){ followChange ->
            with(adapter){
                // Finds the first item with the changed room id; -1 means it isn't listed, so the
                // change is ignored.
                val holder = data.indexOfFirst { it.id == followChange.roomId }
                if (holder >= 0){
                    val adapter = data[holder]
                    // Only the exact status "FOLLOW" marks the room as followed; any other value
                    // clears the flag.
                    adapter.isFollowed = followChange.followStatus == "FOLLOW"
                    notifyItemChanged(holder)
                }
            }
        }
    }

    override fun initEvent(){
        val listener = FollowListListener(this)
        binding.srlFollow.setOnRefreshListener(listener)
        // Load-more is wired only for type 2, the only type that pages.
        if (type == 2){
            adapter.loadMoreModule.setOnLoadMoreListener(FollowListListener(this))
        }
        adapter.setOnItemClickListener(FollowListListener(this))
    }

    override fun initListener(){
        loadData()
    }

    fun loadData(){
        when(type){
            1 -> {
                viewModel.getMyRoom()
            }
            2 -> {
                // Passes the count of rooms already shown, e.g. 20 after two pages of 10.
                viewModel.loadFollowList(roomCount)
            }
            3 -> {
                viewModel.getHistory()
            }
        }
    }
}
