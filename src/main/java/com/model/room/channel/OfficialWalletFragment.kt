/*
 * Shows the official wallet: a three-column grid of recharge prices, the gold balance from the
 * activity-scoped WalletViewModel, and agent and first-charge entries chosen from the cached user
 * info. Tapping the first-charge entry shows loading and asks the fragment's view model for an
 * order; when payOrder emits, loading is hidden, payOrder is cleared and a wallet URL is opened.
 * The fragment registers on EventBus in initView and unregisters in onDestroy, and a first-charge
 * PayStateEvent hides the loading and the first-charge entry.
 */
package com.model.room.channel

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.FragmentOfficialWalletBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseFragment
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.ScreenUtils
import com.base.common.utils.openUrl
import com.base.common.utils.setVisibleOrGone
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.room.ui.adapter.WalletPriceAdapter
import com.model.room.ui.dialog.WalletCoinTransferDialog
import com.model.room.ui.viewmodel.WalletFragmentViewModel
import com.model.room.ui.viewmodel.WalletViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/model_room/OfficialWalletFragment")
class OfficialWalletFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    private val fragmentViewModel by viewModels<WalletFragmentViewModel>()
    /**
     * Scoped to the host activity, so the balance observed here comes from the same instance that
     * other screens in that activity use.
     */
    private val walletViewModel by activityViewModels<WalletViewModel>()

    val priceAdapter = WalletPriceAdapter()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentOfficialWalletBinding.inflate(inflater)
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        // The cast holds because createBinding always inflates FragmentOfficialWalletBinding.
        val bd = binding as FragmentOfficialWalletBinding

        // 设置数据
        bd.rvVoiceRoomWalletTopUpList.layoutManager = GridLayoutManager(activity, 3)
        val gridSpacingItemDecoration = GridSpacingItemDecoration(3, ScreenUtils.dp2px(12f), true)
        bd.rvVoiceRoomWalletTopUpList.addItemDecoration(gridSpacingItemDecoration)

        bd.rvVoiceRoomWalletTopUpList.adapter = priceAdapter

        // 刷新代理的显示状态
        val cache = UserInfoBean.UserInfoCache.getUserInfoCache()
        // A missing cache is treated like a non-agent: the transfer entry is hidden and the agent
        // tip is shown.
        if (cache != null && cache.isGoldAgent()) {
            bd.imgVoiceRoomWalletGoldCoinTransfer.setVisibleOrGone(true)
            bd.imgVoiceRoomWalletAgentTip.setVisibleOrGone(false)
        } else {
            bd.imgVoiceRoomWalletGoldCoinTransfer.setVisibleOrGone(false)
            bd.imgVoiceRoomWalletAgentTip.setVisibleOrGone(true)
        }

        // 首充入口的显示状态
        val cache1 = UserInfoBean.UserInfoCache.getUserInfoCache()
        if (cache1 != null && cache1.hasFirstCharge()) {
            bd.imgVoiceFirstRecharge.setVisibleOrGone(true)
        } else {
            bd.imgVoiceFirstRecharge.setVisibleOrGone(false)
        }

        bd.imgVoiceFirstRecharge.setOnClickListener {
            // Loading stays visible until payOrder emits or a first-charge PayStateEvent arrives.
            showLoading(true)
            fragmentViewModel.postFirstCharge()
        }
    }

    override fun initEvent() {
        val bd = binding as FragmentOfficialWalletBinding

        bd.imgVoiceRoomWalletGoldCoinTransfer.setOnClickListener(this)

        priceAdapter.setOnItemClickListener { _, _, position ->
            val data = priceAdapter.data
            data.forEach {
                it.isCheckout = false
            }
            // Clearing every flag first keeps exactly one price selected, and the full refresh
            // redraws both the old and the new selection.
            data[position].isCheckout = true
            priceAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        // 金币
        walletViewModel.wallet.observe(this) {
            val bd = binding as FragmentOfficialWalletBinding
            bd.tvVoiceRoomWalletGold.text = it?.goldNum
        }

        // 充值价格列表
        fragmentViewModel.loadRechargePriceList()

        fragmentViewModel.priceList.observe(this) {
            priceAdapter.setList(it)
        }

        // 充值回调
        fragmentViewModel.payOrder.observe(this) {
            showLoading(false)

            it?.let {
                // Resetting to null means later deliveries of this LiveData only hide the loading
                // instead of opening the pay URL again.
                fragmentViewModel.payOrder.value = null
                jumpPayUrl()
            }
        }
    }

    private fun jumpPayUrl() {
        // 请求成功了
        "From=Wallet&".openUrl()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgVoiceRoomWalletGoldCoinTransfer -> {
                WalletCoinTransferDialog().show(
                    childFragmentManager,
                    WalletCoinTransferDialog::class.java.name
                )
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: PayStateEvent) {
        // 首充支付成功
        if (event.chargeBean != null && event.chargeBean!!.isFirstCharge()) {
            showLoading(false)

            val bd = binding as FragmentOfficialWalletBinding
            bd.imgVoiceFirstRecharge.setVisibleOrGone(false)
        }
    }

    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column

            if (includeEdge) {
                // Example with spacing 36 and three columns: lefts are 36, 24, 12 and rights are
                // 12, 24, 36, so the outer edges get 36 and each inner gap gets 12 + 24 = 36.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right =
                    (column + 1) * spacing / spanCount
                // only the first row gets a top offset
                outRect.top = if (position < spanCount) spacing else 0
                outRect.bottom = spacing // item bottom
            } else {
                // Without edges, spacing 36 gives lefts 0, 12, 24 and rights 24, 12, 0, so the
                // outer edges stay flush and each inner gap is 36.
                outRect.left =
                    column * spacing / spanCount
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount
                // Here the first row sits flush at the top, every later row is pushed down by
                // spacing, and there is no bottom offset.
                outRect.top = if (position < spanCount) 0 else spacing // item top
                outRect.bottom = 0
            }
        }
    }
}
