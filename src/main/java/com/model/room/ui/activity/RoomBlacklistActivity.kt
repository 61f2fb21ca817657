/*
 * Shows a room's blacklist as a refreshable, pageable list with a count label. `inflateBinding`
 * builds the binding by hand. `initView` passes the room id to the view model and attaches the
 * adapter. `loadData` asks the view model for entries and settles the refresh and load-more states
 * from the result. `initListener` pushes each observed list into the adapter and refreshes the
 * count. `RemoveItemAction` drops one row and updates the empty view and the count in the same
 * way.
 */
package com.model.room.ui.activity

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.cheers.samer.R
import com.model.room.ui.adapter.RoomBlacklistAdapter
import com.model.room.ui.viewmodel.RoomBlacklistViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ui.binding.RoomRefreshBinding
import emptyview.EmptyBinding
import format.NumUtils
import views.ViewFinder as ViewLookup
@Route(path = "/model_room/RoomBlacklistActivity")
class RoomBlacklistActivity : BaseActivity<ViewBinding>() {

    val viewModel: RoomBlacklistViewModel by viewModels()
    val blacklistAdapter = RoomBlacklistAdapter()

    /**
     * Each required view is looked up in layout order, and `id` is set just before each lookup. If
     * a view is missing, the exception therefore names the first view that failed.
     * `tvVoiceBlackList` is only checked for presence and is not passed into the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_room_blacklist, null, false)
        // Tracks the id being looked up so a missing view can be reported by name.
        var id = R.id.ivBack
        if ((ViewLookup.findChildView(R.id.ivBack, view) as ImageView?) != null) {
            id = R.id.rvVoiceBlackList
            val recyclerView = ViewLookup.findChildView(R.id.rvVoiceBlackList, view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.slVoiceBlackList
                val refreshLayout = ViewLookup.findChildView(R.id.slVoiceBlackList, view) as SmartRefreshLayout?
                if (refreshLayout != null) {
                    id = R.id.tvVoiceBlackList
                    if ((ViewLookup.findChildView(R.id.tvVoiceBlackList, view) as TextView?) != null) {
                        id = R.id.tvVoiceBlackListCount
                        val countView = ViewLookup.findChildView(R.id.tvVoiceBlackListCount, view) as TextView?
                        if (countView != null) {
                            return RoomRefreshBinding(
                                view as ConstraintLayout,
                                recyclerView,
                                refreshLayout,
                                countView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // A missing `roomId` extra closes the screen at once, and the early return skips all view
        // model and adapter setup.
        val roomId = intent?.getStringExtra("roomId")
        if (roomId == null) {
            finish()
            return
        }
        viewModel.roomId = roomId
        (binding as RoomRefreshBinding).run {
            recyclerView.layoutManager = LinearLayoutManager(this@RoomBlacklistActivity)
            recyclerView.adapter = blacklistAdapter
        }
        // Child-view clicks on a row go to `BlacklistDeleteListener`, which receives this activity
        // and the room id.
        blacklistAdapter.setOnItemChildClickListener(BlacklistDeleteListener(this, roomId))
    }


    override fun loadData() {
        // The refresh indicator is always finished with success, whatever the result. The result
        // then chooses the load-more state: `true` marks the page complete with more to come,
        // `false` marks the end, and any other value (such as `null`) marks a failure.
        viewModel.loadBlackList {
            (binding as RoomRefreshBinding).refreshLayout.finishRefresh(true)
            when (it) {
                true -> blacklistAdapter.loadMoreModule.loadMoreComplete()
                false -> blacklistAdapter.loadMoreModule.loadMoreEnd()
                else -> blacklistAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initListener() {
        (binding as RoomRefreshBinding).refreshLayout.setOnRefreshListener(RoomActivityCallback(this))
        // Only a non-empty list replaces the adapter data. A `null` or empty list instead installs
        // a freshly inflated empty view, created against the recycler so its layout params fit.
        viewModel.blackList.observe(this) {
            if (it != null && it.isNotEmpty()) {
                blacklistAdapter.setList(it)
            } else {
                blacklistAdapter.setEmptyView(
                    EmptyBinding.inflate(
                        layoutInflater,
                        (binding as RoomRefreshBinding).recyclerView, false
                    ).root
                )
            }
            (binding as RoomRefreshBinding).text.text = NumUtils.wrap(blacklistAdapter.data.size, "(", ")")
        }
    }

    /**
     * The row position is fixed when the action is created and is removed as given when the action
     * runs. When the last row goes, the empty view is shown, and the count label is rewritten from
     * the remaining size.
     */
    class RemoveItemAction(private val activity: RoomBlacklistActivity, private val position: Int) : () -> Unit {
        override fun invoke() {
            activity.blacklistAdapter.removeAt(position)
            if (activity.blacklistAdapter.data.size == 0) {
                activity.blacklistAdapter.setEmptyView(
                    EmptyBinding.inflate(
                        activity.layoutInflater,
                        (activity.binding as RoomRefreshBinding).recyclerView, false
                    ).root
                )
            }
            (activity.binding as RoomRefreshBinding).text.text =
                NumUtils.wrap(activity.blacklistAdapter.data.size, "(", ")")
        }
    }
}
