/*
 * Shows a first-recharge offer and runs its Google Play purchase. initView fetches the offer list
 * from the server, shows the price tiers in a horizontal row and the gifts of the selected tier in
 * a three-column grid. payInfoSuccessCallback takes a price list, creates a pay order for its
 * first entry and starts the purchase, whose outcome reaches payResultListener. The loading
 * indicator is shown before the fetch and hidden in each finally block, in each branch that stops
 * early, and again in onDestroy.
 */
package com.base.common.view.dialog

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.Purchase
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Navigation
import com.base.common.utils.LogPoint
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.appendOrderNo
import com.base.common.utils.encodeExtra
import com.base.common.utils.log.LogUtils
import com.base.network.bean.AppPriceListBean
import com.base.network.bean.UserFirstRechargeBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ChannelUtils
import com.base.network.utils.TestHelper
import com.blankj.utilcode.util.ThreadUtils
import databinding.FirstChargeBinding
import decoration.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import model.BaseResponse

@Route(path = "/model_base_common/FirstChargeFragment")
class FirstChargeFragment : BaseFragment<FirstChargeBinding>() {

    /**
     * Used as the LogUtils tag for the purchase-state logs below.
     */
    private val tag = "首充"
    var firstRechargeBean: UserFirstRechargeBean? = null
    var priceAdapter: FirstChargePriceOptionAdapter? = null
    var giftAdapter: FirstChargeGiftOptionAdapter? = null
    /**
     * Chooses which tier's giftList is shown after loading; it starts at 0 to match the first
     * tier, which the load marks as selected.
     */
    var selectedIndex = 0
    /**
     * Set only when the first returned price has an iapProductId, just before the pay order is
     * created.
     */
    private var selectedPrice: AppPriceListBean? = null
    /**
     * Taken from the completed purchase and passed to PayOrderStatusDialog under the "orderId"
     * key.
     */
    private var orderId: String? = null

    override fun createBinding(inflater: LayoutInflater): FirstChargeBinding {
        return FirstChargeBinding.inflate(inflater)
    }

    override fun initView() {
        /**
         * 是否是金币代理
         */
        UserInfoBean.getUserInfoCache()?.let {
            // Gold agents have vLoading hidden; for other users it keeps its layout visibility.
            if (it.isGoldAgent()) {
                ViewUtils.setVisibleOrGone(mBinding.vLoading, false)
            }
        }

        // The lambda gives the tier item width as the list's inner width over 3, so three tiers
        // fit across; a 1080 px list with 30 px padding on each side gives 340 px per item. It is
        // read each time the adapter calls it.
        priceAdapter = FirstChargePriceOptionAdapter {
            (mBinding.rvFirstRechargePrice.run { width - paddingLeft - paddingRight } / 3)
        }
        giftAdapter = FirstChargeGiftOptionAdapter()
        mBinding.rvFirstRechargePrice.run {
            val manager = LinearLayoutManager(this@FirstChargeFragment.context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager = manager
            adapter = priceAdapter
        }
        mBinding.rvFirstRechargeGift.run {
            val manager = GridLayoutManager(this@FirstChargeFragment.context, 3)
            layoutManager = manager
            adapter = giftAdapter
            addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(4f), false))
        }

        //获取首充列表
        showLoading(true)
        // On success the first tier is marked selected, all tiers go to priceAdapter and the gifts
        // of tier selectedIndex go to giftAdapter. A null body leaves both lists fed with null.
        // onFinally hides the loading whether the call succeeds or fails.
        NetworkManager.getApiService().getFirstRechargeInfo()
            .request(onSuccess = {
                    firstRechargeBean = it?.data
                    firstRechargeBean?.firstOrNull()?.selected = true
                    priceAdapter?.setList(firstRechargeBean)
                    giftAdapter?.setList(firstRechargeBean?.getOrNull(selectedIndex)?.giftList)
                },
                onFinally = {
                    showLoading(false)
                })
            .addTo(disposables)
    }

    override fun initListener() {
        // The ?. calls do nothing if initView has not yet created priceAdapter.
        priceAdapter?.setOnItemClickListener(FirstChargeItemClickListener(this, 0))

        mBinding.btnConfirm.setOnClickListener(FirstChargeClickListener(0, this))
    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        // Hides the indicator so it is not left showing when the fragment goes away during a
        // request.
        showLoading(false)
    }
    /**
     * 支付结果
     */
    private val payResultListener = object : PurchaseListener {
        override fun onPurchased( purchase: Purchase) {
            LogUtils.d(tag, "检查支付状态:${purchase.purchaseState}")
            // Only a PURCHASED state on a fragment that is still attached goes on; other states
            // are only logged.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && isAdded && activity != null) {
                LogUtils.d(tag, "开始派币")
                orderId = purchase.orderId
                parentFragmentManager.run {
                    val fragment = findFragmentByTag("PayOrderStatusDialog")
                    // The tag lookup keeps a second status dialog from stacking when this callback
                    // fires again.
                    if (fragment == null || !fragment.isAdded) {
                        (Navigation.navigateForResult("/model_base_common/PayOrderStatusDialog", "orderId", orderId) as DialogFragment)
                            .show(this, "PayOrderStatusDialog")
                    }
                }
            }
        }

        override fun onError( debugMessage: String) {
            // The loading is hidden at once, but the toast waits until the fragment is resumed; an
            // empty message shows nothing.
            lifecycleScope.launch {
                showLoading(false)
                withResumed {
                    if (debugMessage.isNotEmpty()) {
                        TestHelper.showToast(debugMessage)
                    }
                }
            }
        }

        override fun onNotAvailable() {
            // Not-available and cancelled results both post PayResultRunnable to the UI thread,
            // with codes 0 and 1.
            ThreadUtils.runOnUiThread(PayResultRunnable(this@FirstChargeFragment, 0))
        }

        override fun onCancelled() {
            ThreadUtils.runOnUiThread(PayResultRunnable(this@FirstChargeFragment, 1))
        }
    }

    /**
     * 获取首充的价格ID
     */
    val payInfoSuccessCallback =
        { responseBean: BaseResponse<List<AppPriceListBean>>? ->
            val pricePointBean = responseBean?.data?.firstOrNull()
            if (pricePointBean != null) {
                // Without an iapProductId there is nothing to buy, so the flow ends by hiding the
                // loading.
                if (pricePointBean.iapProductId != null) {
                    selectedPrice = pricePointBean

                    LogPoint.logVerbose("Google充值", "首充-创建订单:${pricePointBean.id}")
                    /**
                     * 创建订单
                     */
                    val price = selectedPrice
                    // The encoded source marker is sent with the order and later extended with the
                    // order number for the purchase.
                    val from = "From=FirstRecharge&".encodeExtra()
                    NetworkManager.getApiService()
                        .createPayOrder(price?.id, "1", from)
                        .request(onSuccess = { response ->
                                if (response != null) {
                                    val productId = price?.iapProductId
                                    if (productId != null) {
                                        // The order is created on every channel, but the purchase
                                        // starts only on "android_google". On other channels
                                        // onFinally only hides the loading.
                                        if (ChannelUtils.getChannel() == "android_google") {
                                            //创建订单成功，准备支付
                                            LogPoint.logVerbose(
                                                "Google充值",
                                                "首充-创建订单成功:${response.data?.iapProductId}_${response.data?.outOrderNo}"
                                            )
                                            // The server's iapProductId is preferred over the
                                            // price's own. A missing outOrderNo appends an empty
                                            // string.
                                            GooglePayHelper().purchase(
                                                response.data?.iapProductId ?: productId,
                                                from.appendOrderNo(response.data?.outOrderNo ?: ""),
                                                payResultListener
                                            )
                                        }
                                    }
                                }
                            },
                            onFinally = {
                                showLoading(false)
                            })
                        .addTo(disposables)
                } else {
                    showLoading(false)
                }
            } else {
                showLoading(false)
            }
        }

    /**
     * Ignores the error code and message and only hides the loading.
     */
    val payInfoErrorCallback = { _: Int, _: String ->
        showLoading(false)
    }
}
