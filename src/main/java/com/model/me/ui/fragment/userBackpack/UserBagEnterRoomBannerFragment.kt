/*
 * Lists the user's owned SLOT_EFFECT items in a three-column grid and shows a detail panel for the
 * one the user picked. loadData asks the shared view model for the list, and the bannerList
 * observer feeds it to the adapter with a null placeholder row first. Tapping a row sets
 * isCheckout and selectedBean, and refreshBannerView redraws the panel from selectedBean. Purchase
 * events from EventBus and the wornBean LiveData change rows in place, and the grid is then
 * redrawn in full. The bus registration made in initView is undone in onDestroy.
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
import com.model.me.ui.adapter.UserBagItemDecoration
import com.model.me.ui.adapter.userBackpack.UserBagAdapter
import com.model.me.ui.adapter.userBackpack.UserBagItemListener
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import app.ui.widget.UserBackpackBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBagEnterRoomBannerFragment :
    BaseUserBagFragment<UserBackpackBinding>() {
    /**
     * Item shown in the detail panel; null hides the panel. It is set on selection, cleared by
     * onCancelWearing and replaced when an event updates the same id.
     */
    var selectedBean: MallBean? = null
    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register call in initView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun createBinding(
        inflater: LayoutInflater
    ): UserBackpackBinding = UserBackpackBinding.inflate(inflater)

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance.
     */
    val viewModel: UserBagViewModel by activityViewModels()
    val adapter: UserBagAdapter by lazy { UserBagAdapter() }


    /**
     * Delivered on the main thread because it changes adapter rows and views; only SLOT_EFFECT
     * events are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: UserBuyBaseBean) {
        if (event.slotCode == "SLOT_EFFECT") {
            var itemIndex = -1
            adapter.items.forEach { item ->
                if (event.itemId == item?.id) {
                    item?.leaveDay = event.leaveDay
                    item?.useState = event.useState
                    // itemIndex is only checked against -1, as a flag that at least one row
                    // matched.
                    itemIndex = adapter.items.indexOf(item)
                    if (item?.id == selectedBean?.id) {
                        // Points selectedBean at the list's own object so the panel shows the
                        // updated leaveDay and useState.
                        selectedBean = item
                        refreshBannerView()
                    }
                }
            }
            if (itemIndex != -1) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        binding.apply {
            // 获取 Activity 的 DecorView
            val decorView = activity?.window?.decorView
            // The blur is set up only while the fragment is attached to an activity that has a
            // window.
            if (decorView != null) {
                val targetView: ViewGroup = decorView.findViewById(android.R.id.content)
                val maskColor = Color.parseColor("#99141414")
                maskView.setOverlayColor(maskColor)
                BlurUtils.applyBlur(maskView, targetView)
            }
        }
        EventBus.getDefault().register(this)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.layoutManager = layoutManager
        val decoration = UserBagItemDecoration(adapter)
        binding.listView.addItemDecoration(decoration)
        binding.listView.adapter = adapter
    }

    override fun initListener() {

        adapter.listener = object : UserBagItemListener {
            override fun onItemSelected(bean: MallBean?) {
                // The red mark is cleared even when the tapped row is already selected, before the
                // early return.
                if (bean?.isRed() == true) {
                    viewModel.markRedRead(bean, "SLOT_EFFECT")
                }
                if (bean?.isCheckout == true) {
                    return
                }
                adapter.items.forEach { oldItem ->
                    if (oldItem == null) {
                        // return@forEach skips only the null placeholder and goes on to the next
                        // row.
                        return@forEach
                    } else {
                        oldItem.isCheckout = false
                    }
                }
                // For the null placeholder, bean is null, so selectedBean becomes null and the
                // panel is hidden.
                bean?.isCheckout = true
                selectedBean = bean
                refreshBannerView()
                adapter.notifyDataSetChanged()
            }

            override fun onItemPreview(bean: MallBean?) {
                // Preview opens only for the row that is already selected.
                if (bean?.isCheckout == true) {
                    ARouter.getInstance().build("/model_me/PreviewResourceActivity")
                        .withSerializable("mallBean", bean)
                        .navigation()
                }
            }

            override fun onCancelWearing() {
                // 取消佩戴当前的所有物品
                var currentWorn: MallBean? = null
                // If several rows have inUse "YES", the last one wins.
                adapter.items.forEach { oldItem ->
                    oldItem?.isCheckout = false
                    if (oldItem?.inUse == "YES") {
                        currentWorn = oldItem
                    }
                }
                currentWorn?.apply {
                    showLoading(true)
                    // Here "this" is the worn MallBean. The action needs an explicit fragment
                    // reference to hide the loading indicator, and overflowAction resets every row
                    // to not in use.
                    viewModel.useItem(
                        this,
                        "SLOT_EFFECT",
                        action = HideLoadingAction(this@UserBagEnterRoomBannerFragment),
                        overflowAction = {
                            adapter.items.forEach { oldItem ->
                                oldItem?.inUse = "NO"
                            }
                        }
                    )
                }
                // The selection is cleared right away, without waiting for the request started
                // above.
                selectedBean = null
                refreshBannerView()
                adapter.notifyDataSetChanged()
            }
        }
        // Both buttons use the same listener type and differ only by the integer argument.
        binding.actionButton.setOnClickListener(
            EnterRoomBannerClickListener(
                this@UserBagEnterRoomBannerFragment,
                1
            )
        )
        binding.useText.setOnClickListener(
            EnterRoomBannerClickListener(
                this@UserBagEnterRoomBannerFragment, 0
            )
        )
    }

    override fun initData() {
        viewModel.wornBean.observe(this) { bean->
            bean?.apply {
                if (bean.effectStoreType == "SLOT_EFFECT") {
                    var wornIndex = -1
                    // Any matching row is cleared with clearUse, and the grid is redrawn only when
                    // a match was found.
                    adapter.items.forEachIndexed { index, mallBean ->
                        if (mallBean?.id == bean.id) {
                            mallBean?.clearUse()
                            wornIndex=index
                        }
                    }
                    if (wornIndex != -1) adapter.notifyDataSetChanged()
                }
            }

        }

        viewModel.bannerList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // 列表首位插入一个空项
                val rows = ArrayList<MallBean?>(list.size + 1)
                rows.add(null)
                rows.addAll(list)
                adapter.submitList(rows)
            }
            val itemCount = adapter.items.size
            // The cache size equals the row count, so every row stays cached.
            binding.listView.setItemViewCacheSize(itemCount)
            // Any non-empty result adds a placeholder, so the list is empty only if no list has
            // ever been submitted.
            if (adapter.items.isEmpty()) {
                binding.emptyLayout.visibility =
                    View.VISIBLE
            } else {
                binding.emptyLayout.visibility =
                    View.GONE
            }
        }
    }

    override fun loadData() {
        // Results arrive through the bannerList observer set up in initData.
        viewModel.loadBannerList()
    }

    fun refreshBannerView() {
        if (selectedBean == null) {
            binding.selectedContainer.visibility = View.GONE
            return
        }
        binding.selectedContainer.visibility = View.VISIBLE
        // The use button is disabled when the selected item is already in use.
        binding.useText.isEnabled = selectedBean?.inUse != "YES"
        // Renewal is allowed only when enableBuy is "YES", status is "UP" and expireType is
        // exactly "EXPIRE" (case-sensitive). For example, "expire" disables the button and shows
        // the no-renew text.
        binding.actionButton.isEnabled = selectedBean?.enableBuy == "YES" &&
                selectedBean?.status == "UP" &&
                selectedBean?.expireType.equals("EXPIRE", ignoreCase = false)
        binding.actionButton.text = if (selectedBean?.enableBuy == "YES" &&
            selectedBean?.status == "UP" &&
            selectedBean?.expireType.equals("EXPIRE", ignoreCase = false)
        ) getString(R.string.text_renew) else getString(R.string.text_no_renew)

        setValidityText(binding.expirationText, selectedBean)
    }


}
