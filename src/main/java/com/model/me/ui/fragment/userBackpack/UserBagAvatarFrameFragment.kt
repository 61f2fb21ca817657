/*
 * Shows the avatar frames in the user's backpack as a three-column grid and lets the user select,
 * preview, wear, stop wearing or renew one. The list arrives through the activity-scoped
 * UserBagViewModel's avatarFrameList after loadData asks for it, while selectedItem and EventBus
 * UserBuyBaseBean events patch matching items in place. Taps come through a UserBagListener set on
 * the adapter, which flips isCheckout flags, keeps selectedBean in step and calls updateView to
 * refresh the action bar. EventBus registration happens in initView and unregistration in
 * onDestroy, so the two must stay paired.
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
import com.model.me.contract.ShopResourceType
import com.model.me.ui.adapter.SpacingDecoration
import com.model.me.ui.adapter.userBackpack.UserBagAdapter
import com.model.me.ui.adapter.userBackpack.UserBagListener
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import app.ui.widget.UserBackpackBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户背包 > 头像框
 *
 */
class UserBagAvatarFrameFragment : BaseUserBagFragment<UserBackpackBinding>() {
    /**
     * Scoped to the activity, so anything else in the host activity that asks for UserBagViewModel
     * shares this instance and its LiveData.
     */
    private val viewModel by activityViewModels<UserBagViewModel>()
    private val adapter: UserBagAdapter by lazy { UserBagAdapter() }
    /**
     * Item whose details drive the action bar; null hides it through updateView.
     */
    private var selectedBean: MallBean? = null

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: UserBuyBaseBean) {
        // Only avatar-frame purchases are handled; other buy types leave the list untouched.
        if (event.buyType == ShopResourceType.Avatar.AVATAR_FRAME) {
            var position = -1
            // Copies the remaining days and status onto each item whose id matches, and if that
            // item is the selected one, re-points selectedBean at it and refreshes the action bar
            // at once.
            adapter.items.forEach { mallBean ->
                if (event.itemId == mallBean?.id) {
                    mallBean?.apply {
                        leaveDay = event.leaveDay
                        resourceStatus = event.resourceStatus
                    }
                    position = adapter.items.indexOf(mallBean)
                    if (mallBean?.id == selectedBean?.id) {
                        selectedBean = mallBean
                        updateView()
                    }
                }
            }
            // The list is redrawn only when at least one item matched.
            if (position != -1) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        val window = activity?.window
        // Blurs the activity content behind binding.blurView, tinted with a fixed overlay colour.
        window?.decorView?.let { decorView ->
            val contentView: ViewGroup = decorView.findViewById(android.R.id.content)
            Color.parseColor("#99141414").apply {
                binding.blurView.setOverlayColor(this)
            }
            BlurUtils.blur(binding.blurView, contentView)
        }
        EventBus.getDefault().register(this)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.layoutManager = layoutManager
        binding.listView.addItemDecoration(SpacingDecoration(adapter))
        binding.listView.adapter = adapter
    }


    override fun createBinding(inflater: LayoutInflater): UserBackpackBinding {
        return UserBackpackBinding.inflate(inflater)
    }

    override fun initListener() {
        val listener = object : UserBagListener {
            override fun onSelect(bean: MallBean?) {
                // Items flagged isRed are passed to selectItem before the early return below, so
                // this runs even when the tapped item is already checked.
                if (bean?.isRed == true){
                    viewModel.selectItem(bean,ShopResourceType.Avatar.AVATAR_FRAME)
                }
                // Re-tapping the checked item changes nothing else.
                if (bean?.isCheckout == true) return
                // Single selection: every item is unchecked before the tapped one is checked.
                adapter.items?.forEach {
                    it?.isCheckout = false
                }
                bean?.isCheckout = true
                selectedBean = bean?:null
                updateView()
                adapter.notifyDataSetChanged()
            }

            override fun onPreview(bean: MallBean?) {
                // Preview navigates only for the checked item, so an unchecked item must be
                // selected first.
                if (bean?.isCheckout == true) {
                    ARouter.getInstance()
                        .build("/model_me/PreviewResourceActivity")
                        .withSerializable(
                            "mallBean",
                            bean
                        ).navigation()
                }
            }

            override fun onCancelWearing() {
                // Finds the currently worn item (inUse "YES") while unchecking every item; if none
                // is worn, no request is sent but the selection is still cleared below.
                var selectItem:MallBean?=null
                adapter.items.forEach { mallBean ->
                    mallBean?.isCheckout=false
                    if (mallBean?.inUse=="YES"){
                        selectItem=mallBean
                    }
                }
                if (selectItem!=null){
                    showLoading(true)
                    // The changeStates callback sets every item's inUse to "NO"; when it runs is
                    // decided by useItem.
                    viewModel.useItem(selectItem,ShopResourceType.Avatar.AVATAR_FRAME,
                        hideLoadingAction={
                            showLoading(false)
                        },
                        changeStates = {
                            adapter.items.forEach { mallBean ->
                                mallBean?.inUse = "NO"
                            }
                        }
                    )
                }

                selectedBean = null
                updateView()
                adapter.notifyDataSetChanged()
            }
        }
        adapter.listener = listener
        binding.renewButton.setOnClickListener {
            // Renew does nothing while no item is selected.
            selectedBean?.let {
                ARouter.getInstance()
                    .build("/model_me/BuyBackpackActivity")
                    .withSerializable(
                        "mallBean",
                        it
                    ).navigation()
            }
        }
        binding.useText.setOnClickListener {
            // Wearing requires a selection; all checks are cleared before the request.
            if (selectedBean != null) {
                adapter.items?.forEach {
                    it?.isCheckout = false
                }
                showLoading(true)
                viewModel.useItem(selectedBean,ShopResourceType.Avatar.AVATAR_FRAME,
                    {
                        showLoading(false)
                    },{
                        // Only the selected item is marked as worn, all others are cleared
                        adapter.items.forEach {
                            // For example, with items A, B and C and B selected, B becomes "YES"
                            // and A and C become "NO"; selectedBean also gets "YES", so updateView
                            // disables the use button.
                            if (it?.id == selectedBean?.id) {
                                it?.inUse = "YES"
                                selectedBean?.inUse = "YES"
                                updateView()
                            } else {
                                it?.inUse = "NO"
                            }
                        }
                    })
            }
        }
    }

    override fun initData() {
        // Reacts to items sent to selectItem: when the emitted item is an avatar frame, each
        // adapter item with the same id calls updateState and the list is redrawn once.
        viewModel.selectedItem.observe(this) { mallBean->
            mallBean?.apply {
                if (effectStoreType == ShopResourceType.Avatar.AVATAR_FRAME){
                    var position = -1
                    adapter.items.forEachIndexed { index, it ->
                        if (it?.id == mallBean.id) {
                            it?.updateState()
                            position = index
                        }
                    }
                    if (position != -1) {
                        adapter.notifyDataSetChanged()
                    }
                }

            }
        }
        viewModel.avatarFrameList.observe(this) {
            if (!it.isNullOrEmpty()) {
                // A null is prepended as the first entry; the it[0] != null check stops a second
                // null being added if the same list object is delivered again. A null or empty
                // list gets no null and shows the empty layout.
                if (it[0] != null) it.add(0,null)
            }
            adapter.setData(it?: arrayListOf())
            //mRecyclerView保持的ViewHolder缓存数量,默认是2,当数据量大的时候会加载缓慢
            binding.listView.setItemViewCacheSize(adapter.items.size)
            if (adapter.items.isEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    private fun updateView() {
        if (selectedBean == null) {
            binding.actionLayout.visibility = View.GONE
            return
        }
        binding.actionLayout.visibility = View.VISIBLE
        // Use is disabled while the selected item is already worn.
        binding.useText.isEnabled = selectedBean?.inUse != "YES"
        // Renewal needs all three conditions: enableBuy "YES", status "UP" and expireType equal to
        // "EXPIRE", compared case-sensitively since ignoreCase is false. For example, a frame with
        // status "DOWN" gets a disabled button and the no-renew text.
        binding.renewButton.isEnabled = if (selectedBean?.enableBuy == "YES"){
            if (selectedBean?.status == "UP"){
                selectedBean?.expireType.equals("EXPIRE",false)
            }else{
                false
            }
        }else{
            false
        }
        // The label follows the same three checks as the enabled state above, so both must be
        // changed together.
        binding.renewButton.text = if (selectedBean?.enableBuy == "YES"){
            if (selectedBean?.status == "UP"){
                if (selectedBean?.expireType.equals("EXPIRE",false)){
                    getString(R.string.text_renew)
                }else{
                    getString(R.string.text_no_renew)
                }
            }else{
                getString(R.string.text_no_renew)
            }
        }else{
            getString(R.string.text_no_renew)
        }
        binding.expirationText.setValidityText(selectedBean)
    }

    override fun loadData() {
        // Starts the load whose result reaches avatarFrameList, observed in initData.
        viewModel.loadAvatarFrameList()
    }
}
