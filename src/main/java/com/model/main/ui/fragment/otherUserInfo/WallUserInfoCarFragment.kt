/*
 * Shows another user's vehicles as a single four-column row of images, backed by the
 * activity-scoped UserInfoViewModel. initView sets up the grid with four empty slots and registers
 * for EventBus; initData observes vehicleInfo and then requests it, so each response refills the
 * row. A RidesWall HonorWallEvent triggers a fresh request through the same observer. Tapping the
 * header or any cell opens the car wall route for the current userId.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.event.eventData.HonorWallUpdateType
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageLoader
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import event.HonorWallEvent

import garvilia.ListHeaderBinding
import garvilia.OverlayImageBinding

/**
 * 他人信息/汽车 Fragment
 */
class WallUserInfoCarFragment : BaseFragment<ViewBinding>() {

    private val spanCount = 4
    /**
     * Scoped to the host activity, so this state is shared with any other fragment that uses
     * activityViewModels.
     */
    val viewModel: UserInfoViewModel by activityViewModels()

    private val adapter = UserInfoVehicleAdapter()
    /**
     * Four nulls match spanCount, so the row shows empty cells before the first response arrives.
     */
    private val placeholders : List<String?> = listOf(null,null,null,null)

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so no events are delivered after the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: HonorWallEvent) {
        // Other wall update types are ignored; the reload reaches the screen through the
        // vehicleInfo observer.
        if (event.updateType == HonorWallUpdateType.RidesWall) {
            viewModel.getUserInfoVehicle()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        (binding as ListHeaderBinding).rvUserInfoVehicles.layoutManager = GridLayoutManager(requireContext(), spanCount)
        (binding as ListHeaderBinding).rvUserInfoVehicles.adapter = adapter
        adapter.setList(placeholders)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        ListHeaderBinding.inflate(inflater)

    override fun initListener() {
        (binding as ListHeaderBinding).root.setOnClickListener {
             // The header and item clicks open the same route with the same userId, so the clicked
             // position is not used.
             ARouter.getInstance().build("/model_main/WallCarActivity").withString("userId", viewModel.userId.value).navigation()
        }
        adapter.setOnItemClickListener { a, v, position ->
            ARouter.getInstance().build("/model_main/WallCarActivity").withString("userId", viewModel.userId.value).navigation()
        }
    }

    override fun initData() {
        // A null info leaves both the count and the grid unchanged.
        viewModel.vehicleInfo.observe(this) { info ->
            if (info != null) {
                (binding as ListHeaderBinding).tvUserInfoVehiclesNumber.text = info.vehicleCount

                // With six vehicles, take keeps the first four; with one, three nulls are
                // appended, giving [url, null, null, null].
                val vehicles = info.vehicles.orEmpty()
                // Pad with empty slots so the shelf always shows a full row
                val displayVehicles = vehicles.take(spanCount).let { list ->
                    if (list.size < spanCount) list + List(spanCount - list.size) { null } else list
                }
                adapter.setList(displayVehicles)
            }
        }
        // Requested after the observer is attached, so the response is displayed.
        viewModel.getUserInfoVehicle()
    }

    class UserInfoVehicleAdapter :
        BaseBindingAdapter<String?, ViewBinding>() {

        override fun createBinding(
            group: ViewGroup?,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): ViewBinding =
            OverlayImageBinding.inflate(layoutInflater, group, false)


        override fun convert(helper: ViewBindingHolder, item: String?) {
            // Null or empty slots clear the drawable so recycled cells do not keep an earlier
            // vehicle image.
            if (!item.isNullOrEmpty()) {
                ImageLoader.loadImageWithPlaceholder((helper.binding as OverlayImageBinding).ivItemUserInfoIcon, item, DensityUtils2.dp(60F), DensityUtils2.dp(60f), 0
                )
            } else {
                (helper.binding as OverlayImageBinding).ivItemUserInfoIcon.setImageDrawable(null)
            }
        }
    }
}
