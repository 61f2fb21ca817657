/*
 * Shows the user's owned ride items in a three-column grid and lets the user select, preview,
 * wear, stop wearing or renew one. An item click sets selectedBean and the per-item selected
 * flags, and updateButtons turns that selection into the bottom bar's state. Wearing and
 * cancelling go through the view model's changeWearing, whose callbacks hide the loading indicator
 * and rewrite the inUse flags. The list arrives through rideList after loadData, while
 * readNewResult and EventBus purchase events patch single items in place; initView registers with
 * EventBus and onDestroy unregisters.
 */
package com.model.me.ui.fragment.userBackpack

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.BlurUtils
import com.base.network.bean.MallBean
import com.base.network.bean.UserBuyBaseBean
import com.cheers.samer.R
import com.model.me.ui.adapter.UserBagItemDecoration
import com.model.me.ui.adapter.userBackpack.OnBagItemListener
import com.model.me.ui.adapter.userBackpack.UserBagAdapter
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import app.ui.widget.UserBackpackBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBagCarFragment : BaseUserBagFragment<ViewBinding>() {
    /**
     * The currently highlighted item, or null when none; updateButtons, both button handlers and
     * SyncSelectionAction read it.
     */
    var selectedBean: MallBean? = null

    /**
     * Scoped to the host activity, so other fragments in that activity share this view model
     * instance and its LiveData.
     */
    val viewModel by activityViewModels<UserBagViewModel>()

    val adapter by lazy { UserBagAdapter() }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Copies purchase updates onto the matching ride item
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: UserBuyBaseBean) {
        // Events for other resource types are ignored, and only items whose id equals event.id get
        // the new times.
        if (event.type == "RIDE") {
            var index = -1
            for (bean in adapter.items) {
                if (event.id == bean?.id) {
                    bean?.endTime = event.endTime
                    bean?.remainTime = event.remainTime
                    // index only serves as a found flag, so the adapter is refreshed once after
                    // the loop rather than once per match.
                    index = adapter.items.indexOf(bean)
                    if (bean?.id == selectedBean?.id) {
                        // Points selectedBean at the adapter's own item so the bottom bar shows
                        // the updated times.
                        selectedBean = bean
                        updateButtons()
                    }
                }
            }
            if (index != -1) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        val decorView = activity?.window?.decorView
        if (decorView != null) {
            val view: View = decorView.findViewById(android.R.id.content)
            val group = view as ViewGroup
            // The blur takes the activity's content view as its source and is tinted with a
            // translucent dark overlay.
            val parseColor = Color.parseColor("#99141414")
            (binding as UserBackpackBinding).blurView.setOverlayColor(parseColor)
            BlurUtils.setupBlur((binding as UserBackpackBinding).blurView, group)
        }
        (binding as UserBackpackBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        (binding as UserBackpackBinding).recyclerView.addItemDecoration(UserBagItemDecoration(adapter))
        (binding as UserBackpackBinding).recyclerView.adapter = adapter
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        UserBackpackBinding.inflate(inflater)

    override fun initListener() {
        adapter.listener = object : OnBagItemListener {
            override fun onItemClick(bean: MallBean?) {
                // The new flag is reported even when the item is already selected; the reply comes
                // back through readNewResult in initData.
                if (bean != null && bean.isNew) {
                    viewModel.readNew(bean, "RIDE")
                }
                if (bean?.selected == true) {
                    return
                }
                // Single selection: every flag is cleared before the clicked item is marked.
                for (item in adapter.items) {
                    item?.selected = false
                }
                bean?.selected = true
                selectedBean = bean
                updateButtons()
                adapter.notifyDataSetChanged()
            }

            override fun onItemPreview(bean: MallBean?) {
                // Preview needs a second tap, because only an item that is already selected opens
                // the preview screen.
                if (bean?.selected == true) {
                    ARouter.getInstance().build("/model_me/PreviewResourceActivity")
                        .withSerializable("mallBean", bean).navigation()
                }
            }

            override fun onCancelWearing() {
                var wearingBean: MallBean? = null
                for (item in adapter.items) {
                    item?.selected = false
                    // If several items are marked YES, the last one in the list is the one sent to
                    // changeWearing.
                    if (item?.inUse == "YES") {
                        wearingBean = item
                    }
                }
                if (wearingBean != null) {
                    showLoading(true)
                    viewModel.changeWearing(wearingBean, "RIDE",
                        { showLoading(false) },
                        {
                            for (item in adapter.items) {
                                item?.inUse = "NO"
                            }
                            adapter.notifyDataSetChanged()
                        })
                }
                // The selection is dropped at once, without waiting for changeWearing's callbacks.
                selectedBean = null
                updateButtons()
                adapter.notifyDataSetChanged()
            }
        }
        (binding as UserBackpackBinding).btnRenew.setOnClickListener {
            selectedBean?.let { showRenewDialog(it) }
        }
        (binding as UserBackpackBinding).btnWear.setOnClickListener {
            // Nothing happens when no item is selected; otherwise the loading indicator stays on
            // until ShowLoadingOffAction runs.
            val bean = selectedBean ?: return@setOnClickListener
            showLoading(true)
            viewModel.changeWearing(bean, "RIDE", ShowLoadingOffAction(this), SyncSelectionAction(this))
        }
    }

    override fun initData() {
        viewModel.readNewResult.observe(this) { bean ->
            if (bean != null && bean.type == "RIDE") {
                var index = -1
                adapter.items.forEachIndexed { i, item ->
                    if (item?.id == bean.id) {
                        // Only the matching item's flag is cleared, and the adapter is refreshed
                        // only when a match was found.
                        item?.clearNewFlag()
                        index = i
                    }
                }
                if (index != -1) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // A null or empty list leaves the adapter's previous items in place, and the empty view
        // then follows those items.
        viewModel.rideList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // A null entry is placed ahead of the resources
                if (list[0] != null) list.add(0, null)
                // The first-item check keeps a re-delivered list from gaining a second leading
                // null; for example, [a, b] becomes [null, a, b] only once.
                adapter.setData(list)
            }
            (binding as UserBackpackBinding).recyclerView.setItemViewCacheSize(adapter.items.size)
            if (adapter.items.isEmpty()) {
                (binding as UserBackpackBinding).emptyView.visibility = View.VISIBLE
            } else {
                (binding as UserBackpackBinding).emptyView.visibility = View.GONE
            }
        }
    }

    fun updateButtons() {
        if (selectedBean == null) {
            (binding as UserBackpackBinding).bottomLayout.visibility = View.GONE
            // With no selection the bar is hidden and nothing else, including layoutInfo, is
            // updated.
            return
        }
        (binding as UserBackpackBinding).bottomLayout.visibility = View.VISIBLE
        (binding as UserBackpackBinding).btnWear.isEnabled = selectedBean?.inUse != "YES"
        // Renewal is possible only for renewable, listed and expired items
        val canRenew = selectedBean?.canRenew == "YES" &&
            selectedBean?.shelfStatus == "UP" &&
            selectedBean?.expireStatus.equals("EXPIRE", false)
        (binding as UserBackpackBinding).btnRenew.isEnabled = canRenew
        (binding as UserBackpackBinding).btnRenew.text = if (canRenew) {
            getString(R.string.text_renew)
        } else {
            getString(R.string.text_no_renew)
        }
        // layoutInfo is rebound to the selected item every time the buttons are refreshed.
        bindResourceInfo((binding as UserBackpackBinding).layoutInfo, selectedBean)
    }

    override fun loadData() {
        // Results arrive through the rideList observer that initData sets up.
        viewModel.loadRideList()
    }
}
