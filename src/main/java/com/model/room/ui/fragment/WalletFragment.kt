/*
 * Shows the wallet screen: a three-column grid of recharge prices, the gold balance, and entries
 * for coin transfer and a first-recharge offer, and runs Google Play purchases from it. The base
 * class's initView, initData and initListener set up the views, the price-selection clicks and the
 * LiveData observers. A tapped price is kept in selectedPrice. When
 * walletFragmentViewModel.payOrder emits an order, the Google channel starts payment, and
 * payResultListener toggles the loading state and opens the order status dialog after a purchase.
 * A successful PayStateEvent over EventBus hides loading and the first-recharge banner.
 */
package com.model.room.ui.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.Purchase
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Navigator
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.LogPoint
import com.base.common.utils.ScreenUtils
import com.base.common.utils.appendOrderNo
import com.base.common.utils.buildQuery
import com.base.common.utils.log.LogUtils
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.dialog.DefaultPayResultListener
import com.base.common.view.dialog.GooglePayManager
import com.base.common.view.dialog.PayResultListener
import com.base.network.bean.AppPriceListBean
import com.base.network.bean.UserInfoBean
import com.base.network.utils.DeviceInfo2
import com.base.network.utils.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cheers.samer.R
import com.model.room.ui.adapter.WalletPriceAdapter
import com.model.room.ui.dialog.WalletCoinTransferDialog
import com.model.room.ui.viewmodel.WalletFragmentViewModel
import com.model.room.ui.viewmodel.WalletViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import databinding.FragmentWalletBinding

@Route(path = "/model_room/WalletFragment")
class WalletFragment : BaseFragment<FragmentWalletBinding>(), View.OnClickListener {
    private val logTag = "充值"
    val walletFragmentViewModel: WalletFragmentViewModel by viewModels()
    val walletViewModel: WalletViewModel by activityViewModels()
    /**
     * Set from the completed purchase in onPurchased and passed to the order status dialog under
     * the "orderId" key.
     */
    private var orderId: String? = null
    /**
     * Current choice in the price grid; payOrder uses its iapProductId when the order carries no
     * product id, and payment is skipped while it is null.
     */
    var selectedPrice: AppPriceListBean? = null
    val priceAdapter = WalletPriceAdapter()

    /**
     * Only the gold-coin transfer image is routed here; initData registers this fragment as its
     * listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgVoiceRoomWalletGoldCoinTransfer -> {
                WalletCoinTransferDialog().show(childFragmentManager, WalletCoinTransferDialog::class.java.name)
            }
        }
    }

    /**
     * Pairs with the register call in initView, so EventBus stops delivering PayStateEvent once
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so views can be touched directly; events without a chargeBean,
     * or that are not successful, change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: PayStateEvent) {
        if (event.chargeBean != null) {
            if (event.chargeBean!!.isSuccess()) {
                showLoading(false)
                setVisibleOrGone(mBinding.imgVoiceFirstRecharge, false)
            }
        }
    }


    override fun initView() {
        EventBus.getDefault().register(this)
        val gridLayoutManager = GridLayoutManager(activity, 3)
        mBinding.rvVoiceRoomWalletTopUpList.layoutManager = gridLayoutManager
        mBinding.rvVoiceRoomWalletTopUpList.addItemDecoration(
            GridSpacingItemDecoration(
                3, ScreenUtils.dp2px(12F), true
            )
        )
        mBinding.rvVoiceRoomWalletTopUpList.adapter = priceAdapter
        // Gold agents get the transfer button and lose the agent hint; anyone else, including a
        // missing cached user, gets the reverse.
        if (UserInfoBean.Holder.getUserInfoCache()?.isGoldAgent == true) {
            setVisibleOrGone(mBinding.imgVoiceRoomWalletGoldCoinTransfer, true)
            setVisibleOrGone(mBinding.imgVoiceRoomWalletGoldAgentHint, false)
        } else {
            setVisibleOrGone(mBinding.imgVoiceRoomWalletGoldCoinTransfer, false)
            setVisibleOrGone(mBinding.imgVoiceRoomWalletGoldAgentHint, true)
        }
        // The first-recharge banner shows only when the cached user reports hasFirstCharge() true.
        if (UserInfoBean.Holder.getUserInfoCache()?.hasFirstCharge() == true) {
            setVisibleOrGone(mBinding.imgVoiceFirstRecharge, true)
        } else {
            setVisibleOrGone(mBinding.imgVoiceFirstRecharge, false)
        }
        mBinding.imgVoiceFirstRecharge.setOnClickListener {
            (Navigator.navigateForResult("/GooglePaySuccessDialog") as DialogFragment).show(
                parentFragmentManager, "GooglePaySuccessDialog"
            )
        }
        // Google Play billing is only prepared on the Google channel
        if (DeviceInfo2.fetchChannelName() == "android_google") {
            // The shared manager is created once and reused, and each time this view is set up its
            // result listener is replaced with a DefaultPayResultListener.
            if (GooglePayManager.instance == null) {
                GooglePayManager.instance = GooglePayManager.create(false)
            }
            GooglePayManager.instance?.setResultListener(DefaultPayResultListener())
        }
    }

    override fun createBinding(inflater: LayoutInflater) = FragmentWalletBinding.inflate(inflater)

    fun isUseBinding(): Boolean = true

    override fun initData() {
        mBinding.imgVoiceRoomWalletGoldCoinTransfer.setOnClickListener(this)
        // Single-choice selection: every price item is cleared and rebound, then the tapped one is
        // marked. Non-price rows are ignored, both as the tapped item and in the clearing loop.
        priceAdapter.setOnItemChildClickListener { _, _, position -> val adapter = priceAdapter
            if (adapter.data[position] is AppPriceListBean) {
                selectedPrice = adapter.data[position] as AppPriceListBean
                for (i in adapter.data.indices) {
                    if (adapter.data[i] is AppPriceListBean) {
                        (adapter.data[i] as AppPriceListBean).isCheckout = false
                        adapter.setData(i, adapter.data[i])
                    }
                }
                // Applied after the loop, because the loop has just cleared the tapped item as
                // well.
                selectedPrice?.let {
                    it.isCheckout = true
                    adapter.setData(position, it)
                }
            }
        }
    }

    override fun initListener() {
        // The balance comes from the activity-scoped WalletViewModel, so it reflects whatever
        // other screens in the same activity load into it.
        walletViewModel.wallet.observe(this) {
            mBinding.tvVoiceRoomWalletGold.text = it?.goldNum
        }
        walletFragmentViewModel.loadRechargePriceList()
        walletFragmentViewModel.priceList.observe(this) {
            priceAdapter.setList(it)
        }
        // Every emission ends the loading state, including the null written back just below.
        walletFragmentViewModel.payOrder.observe(this) {
            showLoading(false)
            it?.let { it1 ->
                walletFragmentViewModel.payOrder.value = null
                // With nothing selected the observer returns here and no payment starts.
                var productId = selectedPrice?.iapProductId ?: return@observe
                var impressionQuery : String = buildQuery("From=Wallet" + "&")
                if (DeviceInfo2.fetchChannelName() == "android_google") {
                    LogPoint.log("Google充值", "创建订单成功:${it1.iapProductId}_${it1.outOrderNo}")
                    // The order's own product id takes precedence over the selected price's. The
                    // order number is appended to the query so the purchase can be matched to it,
                    // and results go to payResultListener rather than the shared instance's
                    // listener.
                    GooglePayManager().startPay(
                        it1.iapProductId ?: productId, impressionQuery.appendOrderNo(
                            it1.outOrderNo ?: ""
                        ), payResultListener
                    )
                }
            }
        }
    }

    /**
     * Spreads spacing across the columns so each column keeps the same total width.
     */
    class GridSpacingItemDecoration : RecyclerView.ItemDecoration {
        private var spanCount = 3
        private var spacing = 0
        private var includeEdge = false

        constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) {
            this.spanCount = spanCount
            this.spacing = spacing
            this.includeEdge = includeEdge
        }

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column
            if (includeEdge) {
                // Example, spanCount 3 and spacing 36: columns get left/right 36/12, 24/24 and
                // 12/36, so each inner gap is 12+24=36, the same as the outer edges.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                // Only the first row gets a top offset; every row gets a bottom offset, so the
                // gaps between rows match the outer edges.
                if (position < spanCount) {
                    outRect.top = spacing
                } else
                    outRect.top = 0
                outRect.bottom = spacing
            } else {
                // Without edges, the same example gives 0/24, 12/12 and 24/0: 36 between columns
                // and nothing at the sides.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Only rows after the first get a top gap, and no row gets a bottom gap, so
                // spacing appears only between rows.
                if (position >= spanCount) {
                    outRect.top = spacing
                } else
                    outRect.top = 0
                outRect.bottom = 0
            }
        }
    }

    private val payResultListener = object : PayResultListener {
        override fun onPurchased(purchase: Purchase) {
            LogUtils.logInfo(logTag, "检查支付状态:${purchase.purchaseState}")
            // Pending or other states are only logged. Coins are credited only while the fragment
            // is attached, since parentFragmentManager needs that.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && isAdded && activity != null) {
                LogUtils.logInfo(logTag, "开始派币")
                orderId = purchase.saveibgomer()
                val fragmentManager = parentFragmentManager
                val shownDialog = fragmentManager.findFragmentByTag("PayOrderStatusDialog")
                // Checks the tag first so that repeated callbacks do not stack a second status
                // dialog.
                if (shownDialog == null || !shownDialog.isAdded) {
                    (Navigator.navigateForResult("/model_base_common/PayOrderStatusDialog", "orderId", orderId)
                            as DialogFragment).show(
                        fragmentManager, "PayOrderStatusDialog"
                    )
                }
            }
        }

        // Runs showLoading on the UI thread through ThreadUtils, since the callback's calling
        // thread is not fixed here.
        override fun onCancelled() {
            ThreadUtils.runOnUiThread { showLoading(false) }
        }

        // Loading is hidden at once. withResumed suspends until the lifecycle is resumed, so the
        // toast is not shown while the screen is in the background. Empty messages produce no
        // toast.
        override fun onError(debugMessage: String) {
            lifecycleScope.launch {
                showLoading(false)
                lifecycle.withResumed {
                    if (debugMessage.isNotEmpty()) ToastUtils.showToast(debugMessage)
                }
            }
        }

        // Loading stays visible until onCancelled, onError, a payOrder emission or a successful
        // PayStateEvent hides it.
        override fun onPayStart() {
            ThreadUtils.runOnUiThread { showLoading(true) }
        }
    }
}
