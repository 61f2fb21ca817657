/*
 * Shows the user's owned bubble items in a three-column grid over a blurred backdrop, and keeps
 * one selected item whose state drives a bottom bar of wear and renew controls. Data comes from an
 * activity-scoped view model: the bubble list fills the adapter, and use results mark matching
 * items as used. Purchase events posted on the event bus update the remaining days and status of
 * matching items, and redraw the bottom bar when the selected item is among them. Bus registration
 * in initView pairs with unregistration in onDestroy. The two nested actions are callbacks that
 * hide loading and apply a wear result to the list and the selection.
 */
package com.model.me.ui.fragment.userBackpack

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.widget.UserBackpackBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.BlurUtils
import com.base.network.bean.MallBean
import com.base.network.bean.UserBuyBaseBean
import com.cheers.samer.R
import com.model.me.ui.adapter.BackpackItemDecoration
import com.model.me.ui.adapter.userBackpack.UserBackpackAdapter
import com.model.me.ui.adapter.userBackpack.UserBackpackListener
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBagBubbleFragment : BaseUserBagFragment<UserBackpackBinding>() {

    private var selectedBean: MallBean? = null
    private val viewModel by activityViewModels<UserBagViewModel>()
    private val adapter: UserBackpackAdapter by lazy { UserBackpackAdapter() }

    override fun onDestroy() { super.onDestroy(); EventBus.getDefault().unregister(this) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: UserBuyBaseBean) {
        if (event.buyType != "BUBBLE") return
        var matched = -1
        adapter.items.forEach {
            if (event.id == it?.id) {
                it?.leaveDay = event.leaveDay
                it?.status = event.status
                matched = adapter.items.indexOf(it)
                // Pointing selectedBean at the updated item makes the bottom bar show the new
                // status and days.
                if (it?.id == selectedBean?.id) {
                    selectedBean = it
                    refreshState()
                }
            }
        }
        if (matched != -1) adapter.notifyDataSetChanged()
    }

    override fun initView() {
        activity?.window?.decorView?.let { decorView ->
            val content: ViewGroup = decorView.findViewById(android.R.id.content)
            binding.blurView.setOverlayColor(Color.parseColor("#99141414"))
            // The blur samples the activity's content view, with the semi-transparent overlay
            // color drawn on top.
            BlurUtils.blur(binding.blurView, content)
        }
        EventBus.getDefault().register(this)
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.addItemDecoration(BackpackItemDecoration(adapter))
        binding.listView.adapter = adapter
    }

    override fun createBinding(inflater: LayoutInflater) = UserBackpackBinding.inflate(inflater)

    override fun initListener() {
        adapter.listener = object : UserBackpackListener {
            override fun onSelect(bean: MallBean?) {
                // A red item has its mark cleared, and selection still proceeds below it.
                if (bean?.isRed == true) { viewModel.touchBadge(bean, "BUBBLE") }
                // Tapping the already-checked item stops here. Otherwise every check mark is
                // cleared first, so at most one item stays checked.
                if (bean?.isCheckout == true) return
                adapter.items.forEach { it?.isCheckout = false }
                bean?.isCheckout = true
                selectedBean = bean
                refreshState()
                adapter.notifyDataSetChanged()
            }

            override fun onPreview(mallBean: MallBean?) {
                // Preview opens only for the checked item, so a first tap selects an item and a
                // later preview request can open it.
                if (mallBean?.isCheckout != true) return
                ARouter.getInstance()
                    .build("/model_me/PreviewResourceActivity")
                    .withSerializable("mallBean", mallBean)
                    .navigation()
            }

            override fun onCancelWearing() {
                // the item worn last in the list is the one taken off
                val item = adapter.items.onEach { it?.isCheckout = false }.lastOrNull { it?.inUse == "YES" }
                item?.let {
                    showLoading(true)
                    // On success every item is marked as not in use. The loading indicator is
                    // hidden through HideLoadingAction, which is passed as a separate callback.
                    viewModel.useItem(it, "BUBBLE", HideLoadingAction(this@UserBagBubbleFragment)) {
                        adapter.items.onEach { adapterBean -> adapterBean?.inUse = "NO" }
                    }
                }
                selectedBean = null
                refreshState()
                adapter.notifyDataSetChanged()
            }
        }
        binding.actionButton.setOnClickListener(UserBagClickListener(this, 1))
        binding.useText.setOnClickListener(UserBagClickListener(this, 0))
    }

    override fun initData() {
        // Only results whose effectStoreType is "BUBBLE" apply. Matching items are updated by
        // markUsed, and the grid refreshes once if any matched.
        viewModel.useResult.observe(this) { bean ->
            if (bean?.effectStoreType != "BUBBLE") return@observe
            var position = -1
            adapter.items.forEachIndexed { index, it ->
                if (it?.id == bean?.id) {
                    it?.markUsed()
                    position = index
                }
            }
            if (position != -1) {
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.bubbleList.observe(this) {
            if(!it.isNullOrEmpty()) {
                // A null is put at the head of a non-empty list unless one is already there, so a
                // repeated emission does not stack nulls. For example, [A,B] becomes [null,A,B],
                // and emitting that list again leaves it unchanged. An empty or null emission
                // keeps the adapter's old data.
                if (it[0] != null) it.add(0, null)
                adapter.setData(it)
            }
            val size = adapter.items.size
            // Setting the cache size to the item count keeps every cell without rebinding.
            binding.listView.setItemViewCacheSize(size)
            if(adapter.items.isEmpty()){
                binding.emptyLayout.visibility = View.VISIBLE
            }else{
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    private fun refreshState() {
        // With no selection the bar is hidden. Otherwise the use text is disabled when the
        // selected item is already worn.
        if (selectedBean == null) {
            binding.bottomBar.visibility = View.GONE
            return
        }
        binding.bottomBar.visibility = View.VISIBLE

        binding.useText.isEnabled = selectedBean?.inUse != "YES"

        // Renew is allowed only when enableBuy is "YES", status is "UP" and expireType is
        // "EXPIRE". For example, an item with any other status gets a disabled button with the
        // no-renew label.
        val canRenew = selectedBean?.enableBuy == "YES"
                && selectedBean?.status == "UP"
                && selectedBean?.expireType.equals("EXPIRE")
        binding.actionButton.isEnabled = canRenew
        val label = if (canRenew) {
            getString(R.string.text_renew)
        } else {
            getString(R.string.text_no_renew)
        }
        binding.actionButton.text = label
        setValidityText(binding.expirationText,selectedBean)
    }

    override fun loadData() {
        viewModel.loadBubbleList()
    }

    internal class HideLoadingAction(private val fragment: UserBagBubbleFragment) : () -> Unit {
        override fun invoke() {
            fragment.showLoading(false)
        }
    }

    /**
     * Marks every item sharing the selected id as in use and all others as not in use, then
     * redraws the bottom bar. The adapter is not notified here.
     */
    internal class SelectBubbleAction(private val fragment: UserBagBubbleFragment) : () -> Unit {
        override fun invoke() {
            fragment.adapter.items.forEach { item ->
                if (item?.id == fragment.selectedBean?.id) {
                    item?.inUse = "YES"
                    fragment.selectedBean?.inUse = "YES"  // 同步更新 selectedBean
                    fragment.refreshState()
                } else {
                    item?.inUse = "NO"
                }
            }
        }
    }
}
