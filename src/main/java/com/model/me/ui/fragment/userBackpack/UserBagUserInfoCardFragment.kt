/*
 * Lists the user's owned ROOM_CARD items in a three-column grid over a blurred backdrop, and lets
 * the user check one, preview it, cancel wearing it, or act on it from a bottom bar. Item data
 * comes from the activity-scoped UserBagViewModel: loadData requests it, and the userItems
 * observer fills the adapter. The checked item is kept in selectedBean, and updateUi reads it to
 * drive the bottom bar. The adapter callbacks and receiverEvent call updateUi after changing the
 * selection, then redraw the whole list. Purchase events from EventBus patch matching items in
 * place; registration happens in initView and is undone in onDestroy.
 */
package com.model.me.ui.fragment.userBackpack

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.BlurUtils
import com.base.network.bean.MallBean
import com.base.network.bean.UserBuyBaseBean
import com.cheers.samer.R
import com.model.me.ui.adapter.UserBackpackItemDecoration
import com.model.me.ui.adapter.userBackpack.UserBackpackAdapter
import com.model.me.ui.adapter.userBackpack.UserBackpackListener
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import app.ui.widget.UserBackpackBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBagUserInfoCardFragment : BaseUserBagFragment<UserBackpackBinding>() {

    /**
     * 存储当前选中的可穿戴物品（用户在点击某个物品后将其设为选定）
     */
    var selectedBean: MallBean? = null

    /**
     * Scoped to the host activity, so this fragment shares the instance with anything else that
     * uses that activity's ViewModelStore.
     */
    val viewModel by activityViewModels<UserBagViewModel>()

    /**
     * Built on first access, so initView, initListener and the observers all work on the same
     * adapter instance.
     */
    val adapter by lazy { UserBackpackAdapter() }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it changes adapter items and views. Only ROOM_CARD events
     * are handled, and every item whose id matches gets the event's leaveDay and status. When the
     * selected item matches, selectedBean is re-pointed to it and the bar is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: UserBuyBaseBean) {
        if (event.resourceType == "ROOM_CARD") {
            var position = -1
            adapter.items.forEach {
                if (event.id == it?.id) {
                    it?.leaveDay = event.leaveDay
                    it?.status = event.status
                    // position only serves as a found flag, since the whole list is redrawn and
                    // not a single row.
                    position = adapter.items.indexOf(it)
                    if (it?.id == selectedBean?.id) {
                        selectedBean = it
                        updateUi()
                    }
                }
            }
            if (position != -1) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        activity?.window?.decorView?.let {
            var rootView = it.findViewById<ViewGroup>(android.R.id.content)
            var bgColor = Color.parseColor("#99141414")
            binding.blurView.setOverlayColor(bgColor)
            // Blurs the activity's content root behind blurView, and the overlay colour above
            // tints the result.
            BlurUtils.blur(binding.blurView, rootView)
        }
        EventBus.getDefault().register(this)
        var spanCount = 3
        var gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.listView.layoutManager = gridLayoutManager
        var decoration = UserBackpackItemDecoration(adapter)
        binding.listView.addItemDecoration(decoration)
        binding.listView.adapter = adapter
    }

    override fun createBinding(inflater: LayoutInflater): UserBackpackBinding =
        UserBackpackBinding.inflate(inflater)

    override fun initListener() {
        adapter.listener = object : UserBackpackListener {
            override fun onPreview(bean: MallBean?) {
                // Navigation happens only for the item that is currently checked; for any other
                // item this call does nothing.
                if (bean?.isCheckout == true) {
                    ARouter.getInstance().build("/model_me/PreviewResourceActivity")
                        .withSerializable("mallBean", bean)
                        .navigation()
                }
            }

            override fun onUse(mallBean: MallBean?) {
                // The red mark is cleared before the early return, so a red item is reported
                // even when it is already the selected one.
                if (mallBean?.isRed == true) {
                    viewModel.touchBadge(mallBean, "ROOM_CARD")
                }
                if (mallBean?.isCheckout == true) {
                    return
                }
                // Clearing every item first keeps the selection single: exactly one item is
                // checked after this step.
                adapter.items.forEach {
                    it?.isCheckout = false
                }
                mallBean?.isCheckout = true
                selectedBean = mallBean
                updateUi()
                adapter.notifyDataSetChanged()
            }

            override fun onCancelWearing() {
                // If several items are marked "YES", the last one found is kept. The selection is
                // cleared right away, without waiting for the request and even when no item is in
                // use.
                var bean: MallBean? = null
                adapter.items.forEach {
                    it?.isCheckout = false
                    if (it?.inUse == "YES") {
                        bean = it
                    }
                }
                bean?.let {
                    showLoading(true)
                    // The first lambda hides the loading indicator, and the trailing lambda marks
                    // every item as not in use.
                    viewModel.useItem(it, "ROOM_CARD", {
                        showLoading(false)
                    }) {
                        adapter.items.forEach {
                            it?.inUse = "NO"
                        }
                    }
                }
                selectedBean = null
                updateUi()
                adapter.notifyDataSetChanged()
            }

        }
        binding.renewButton.setOnClickListener(UserInfoCardClickListener(this, 1))
        binding.useText.setOnClickListener(UserInfoCardClickListener(this, 0))
    }

    override fun initData() {
        // The fragment is the lifecycle owner. A used ROOM_CARD item loses its red mark, and the
        // list is redrawn only when a matching id is found.
        viewModel.usedItem.observe(this) {
            it?.let { mallBean ->
                if (mallBean.effectStoreType == "ROOM_CARD") {
                    var position = -1
                    adapter.items.forEachIndexed { index, item ->
                        if (item?.id == mallBean.id) {
                            item?.clearRed()
                            position = index
                        }
                    }
                    if (position != -1) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        viewModel.userItems.observe(this) {
            if (!it.isNullOrEmpty()) {
                // 首位插入空项
                if (it[0] != null) it.add(0, null)
                adapter.setData(it)
            }
            // Setting the cache size to the item count keeps every row cached.
            binding.listView.setItemViewCacheSize((adapter.items.size))
            // A null or empty emission leaves the adapter's earlier data in place, so the empty
            // view depends on what the adapter already holds.
            if (adapter.items.isEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    // 更新UI显示（根据是否选中显示底部信息栏）
    fun updateUi() {
        if (selectedBean == null) {
            binding.selectedLayout.visibility = View.GONE
        } else {
            binding.selectedLayout.visibility = View.VISIBLE
            // Use is disabled while the item is already worn.
            binding.useText.isEnabled = selectedBean?.inUse != "YES"
            // All three must hold: enableBuy "YES", status "UP" and expireType "EXPIRE". A null
            // expireType gives false, so renew is disabled and shows text_no_renew.
            binding.renewButton.isEnabled =
                selectedBean?.enableBuy == "YES" && selectedBean?.status == "UP" && selectedBean?.expireType?.equals(
                    "EXPIRE"
                ) ?: false
            binding.renewButton.text =
                if (selectedBean?.enableBuy == "YES" && selectedBean?.status == "UP" && selectedBean?.expireType?.equals(
                        "EXPIRE"
                    ) ?: false
                ) {
                    getString(R.string.text_renew)
                } else {
                    getString(R.string.text_no_renew)
                }
            setValidityText(binding.expirationText, selectedBean)
        }
    }

    override fun loadData() {
        // The result arrives through the userItems observer set up in initData.
        viewModel.loadUserItems()
    }
}
