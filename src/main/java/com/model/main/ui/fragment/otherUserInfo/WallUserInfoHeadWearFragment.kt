/*
 * Shows one row of head-wear image slots for the user whose profile is open, with data from the
 * activity-scoped UserInfoViewModel. initView registers with EventBus and fills the grid with
 * empty slots. initListener observes headWear and then requests the data. Each result sets the
 * count text and trims or pads the list to spanCount. A HeadWearWall update event requests the
 * data again, and a click on the root or on any slot opens WallHeadWearActivity for the current
 * userId.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.FragmentWallUserInfoHeadWearBinding
import app.binding.ItemWallUserInfoHeadWearBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.event.eventData.HonorWallUpdateType
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.model.main.ui.activity.wall.WallHeadWearActivity
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import event.HonorWallUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WallUserInfoHeadWearFragment : BaseFragment<ViewBinding>() {

    /**
     * Sets both the number of grid columns and the number of slots shown, since the observer trims
     * and pads the list to this size.
     */
    private val spanCount = 4
    /**
     * Scoped to the host activity, so userId and headWear are the same instances that the activity
     * and its other fragments use.
     */
    val userInfoViewModel by activityViewModels<UserInfoViewModel>()
    private val adapter = UserInfoHeadWearAdapter()
    /**
     * Four nulls make the grid draw empty slots before the first headWear value arrives; the count
     * matches spanCount only because both are written as four.
     */
    private val placeholders = listOf<String?>(null, null, null, null)

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register call made in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread; only a HeadWearWall update requests the data again, and the result
     * reaches the UI through the headWear observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: HonorWallUpdateEvent) {
        when(event.type){
            HonorWallUpdateType.HeadWearWall->{userInfoViewModel.getUserInfoHeadWear()}
            else->{}
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The cast holds because createBinding always returns this binding type.
        val viewBinding = binding as FragmentWallUserInfoHeadWearBinding
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        viewBinding.rvUserInfoHeadWear.layoutManager = layoutManager
        viewBinding.rvUserInfoHeadWear.adapter = adapter
        adapter.setList(placeholders)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentWallUserInfoHeadWearBinding.inflate(inflater, null, false)
    }

    override fun initData() {
        val viewBinding = binding as FragmentWallUserInfoHeadWearBinding
        viewBinding.root.setOnClickListener {
            activity?.run {
                startActivity(
                    Intent(
                        this@run,
                        WallHeadWearActivity::class.java
                    ).apply {
                        // Reads userId at click time, so the extra is null if the view model has
                        // no value yet.
                        putExtra("userId", userInfoViewModel.userId.value)
                    }
                )
            }
        }
        // Any slot, including a padded empty one, opens the same screen as a click on the root.
        adapter.setOnItemClickListener { _, _, _ ->
            activity?.run {
                startActivity(Intent(this, WallHeadWearActivity::class.java).apply {
                    putExtra("userId", userInfoViewModel.userId.value)
                })
            }
        }
    }

    override fun initListener() {

        // A null value is skipped, so the previously shown list stays in place.
        userInfoViewModel.headWear.observe(this) { data ->
            data?.let {
                val viewBinding = binding as FragmentWallUserInfoHeadWearBinding
                viewBinding.tvUserInfoHeadWearNumber.text = it.count
                // Always show a full row: pad with empty slots up to spanCount
                var list: List<String?> = (it.list ?: emptyList()).take(spanCount)
                if (list.count() < spanCount) {
                    list = list.plus(
                        List(spanCount - list.count()) {
                            null
                        }
                    )
                }
                adapter.setList(list)
            }
        }

        // Triggers the load after the observer is attached; the result arrives through headWear.
        userInfoViewModel.getUserInfoHeadWear()
    }

    /**
     * Each item is an image URL, and null or empty marks an empty slot.
     */
    class UserInfoHeadWearAdapter : BaseBindingAdapter<String?, ViewBinding>() {
        override fun createItemBinding(parent: ViewGroup?,viewType: Int,layoutInflater: LayoutInflater): ViewBinding? {
            return ItemWallUserInfoHeadWearBinding.inflate(layoutInflater,parent,false)
        }

        override fun convert(helper: ViewBindingHolder, item: String?) {
            val viewBinding = helper.binding as ItemWallUserInfoHeadWearBinding
            if (!item.isNullOrEmpty()) {
                viewBinding.ivItemUserInfoIcon.loadImageWithPlaceholder(
                    item,
                    DensityUtils.dp2px(60f),
                    DensityUtils.dp2px(60f),
                    0
                )
            } else {
                // Clearing is needed because a recycled holder would otherwise keep the image of
                // the item it last showed.
                viewBinding.ivItemUserInfoIcon.setImageDrawable(null)
            }
        }
    }
}
