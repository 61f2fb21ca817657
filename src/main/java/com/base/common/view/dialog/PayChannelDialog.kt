/*
 * Shows a bottom-anchored payment sheet that lists pay channels for one price package and starts
 * either a Google in-app purchase or a web checkout. initData reads the arguments, fills the
 * header and the channel list, asks PayViewModel for channels and countries, and observes payOrder
 * and channelList. An order either goes to googlePayUtils.pay with purchaseListener or opens its
 * payUrl in MyWebActivity. The region row opens a reused SelectCountryDialog, showLoading manages
 * one shared BaseLoadingDialog, and receiverEvent closes the sheet when a PayStateEvent reports a
 * successful charge.
 */
package com.base.common.view.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.base.common.base.base.Navigator
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.getStringById
import com.base.common.view.dialog.payDialog.PayViewModel
import com.base.common.view.web.MyWebActivity
import com.base.network.bean.AppChannelXBean
import com.base.network.bean.AppPriceListBean
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cheers.samer.R
import databinding.DialogPayChannelBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class PayChannelDialog : BaseDialogFragment<DialogPayChannelBinding>(), View.OnClickListener {

    companion object{
        const val NO_VALUE = 0
    }
    private var countryDialog: SelectCountryDialog? = null
    /**
     * Starts as the package from the arguments and is replaced by the first entry of channelList
     * when the view model answers; its iapProductId is what a Google purchase buys.
     */
    var priceListBean: AppPriceListBean? = null
    var channelBean: AppChannelXBean? = null
    private var orderId : String? = null
    /**
     * Chooses the payOrder branch: true sends iapProductId to Google billing, false opens the
     * order's payUrl in a web page.
     */
    var isGoogleIap :Boolean = false
    val payViewModel: PayViewModel by viewModels()

    val adapter: PayChannelAdapter = PayChannelAdapter()

    /**
     * Passed along with the product id to googlePayUtils.pay; stays empty unless the arguments
     * carry it.
     */
    var rechargeTrace :String = ""

    private var goldCount: Int? = 0

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun isFullScreen(): Boolean {
        return true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogPayChannelBinding {
        return DialogPayChannelBinding.inflate(layoutInflater, container, false)
    }

    override fun initData() {

        arguments?.getString("rechargeTrace")?.let { rechargeTrace = it }
        arguments?.getSerializable("priceListBean")?.let {
            priceListBean = it as AppPriceListBean
        }
        arguments?.getBoolean("isFirstOrder", false)
        binding.rvPayment.layoutManager = LinearLayoutManager(context)
        binding.rvPayment.adapter = adapter
        priceListBean?.let {
            // The header shows the total coins, for example gold 100 + bonus 20 + vipGold 10 =
            // 130.
            goldCount = it.gold + it.bonus + it.vipGold
        }
        // Fall back to the gold amount passed in the arguments
        if (goldCount == 0) {
            // Bundle.getInt returns 0 for a missing key, so without a "gold" argument the count
            // stays 0.
            goldCount = arguments?.getInt("gold")
        }
        activity?.let {
            UserInfoBean.getUserInfo()?.getRegionIcon(it)?.let { it1 ->
                binding.civRegion.setImageResource(it1)
            }
        }

        binding.tvRegion.text = UserInfoBean.getUserInfo()?.region?.uppercase(Locale.ROOT)
        binding.clRegion.setOnClickListener(this)
        // The region is read back from tvRegion, so the channel query gets the uppercased code, or
        // empty text when there is no user info.
        payViewModel.getPayChannelList(priceListBean, binding.tvRegion.text.toString())
        payViewModel.getPayCountryList()
        binding.tvSelectedPayment.text = getString(R.string.text_select_payment)
        binding.tvDes.text = getString(R.string.text_payment_des)
        binding.imgIcon.setImageResource(R.mipmap.ic_mine_wallet_coin)
        binding.tvPaymentGold.text = "$goldCount"
        // Shows the argument package's channels at once; the channelList observer replaces them
        // later.
        adapter.setNewData(priceListBean?.channelList)
        adapter.setOnItemChildClickListener(ItemClickListener(this, 1))
        // Every order result first hides the loading indicator; a null order clears channelBean
        // and starts no payment.
        payViewModel.payOrder.observe(this) {
            showLoading(false)
            if(it == null){
                channelBean = null
                return@observe
            }
            if(isGoogleIap){
                priceListBean?.iapProductId?.let { itProduct-> googlePayUtils.pay(itProduct,rechargeTrace,purchaseListener) }
            }else{
                activity?.let { itactivity->
                    it.payUrl?.let { url ->
                        orderId = it.outOrderNo
                        MyWebActivity.start(itactivity,url,getStringById(R.string.text_pay))
                    }
                }
            }
        }

        payViewModel.channelList.observe(this){
            // An empty or null result clears the list but keeps the current priceListBean.
            if(it.isNullOrEmpty()){
                adapter.setNewData(null)
                return@observe
            }
            // Only the first returned package is used, for example [A, B] shows A's channels.
            priceListBean = it[0]
            adapter.setNewData(priceListBean?.channelList)
        }
    }

    /**
     * Lazy, so GooglePayManager is only built on the first Google purchase.
     */
    private val googlePayUtils: GooglePayManager by lazy {
        GooglePayManager()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clRegion -> {
                // A null value means the country list has not loaded yet, so the tap does nothing.
                val countryAdapter = payViewModel.countryList.value
                if (countryAdapter != null) {
                    // The dialog is built once and reused; later taps only move the highlighted
                    // country to the current tvRegion text.
                    if (countryDialog == null) {
                        activity?.let {
                            countryDialog = SelectCountryDialog(it, countryAdapter, binding.tvRegion.text.toString()).apply {
                                pageAdapter = this@PayChannelDialog
                            }
                        }

                    } else {
                        countryDialog?.countryAdapter?.chooseCountry = binding.tvRegion.text.toString()
                        countryDialog?.countryAdapter?.notifyDataSetChanged()
                    }
                    countryDialog?.show()
                }
            }

        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the loading indicator so it does not stay on screen after the sheet closes.
        showLoading(false)
    }


    /**
     * Runs on the main thread; a null chargeBean or a failed charge is ignored, and only success
     * shows a toast and closes the sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun receiverEvent(event: PayStateEvent) {
        if (null != event.chargeBean) {
            if (event.chargeBean?.isSuccess == true) {
                ToastUtils.showShort(getStringById(R.string.text_pay_success))
                showLoading(false)
                dismissAllowingStateLoss()
            }
        }
    }

    private val loadingDialog: BaseLoadingDialog by lazy {
        val loadingDialog = BaseLoadingDialog (
            true
        )
        loadingDialog
    }

    /**
     * To show, it first re-shows the dialog of an already added fragment that has the loading
     * dialog's class-name tag; otherwise it shows the lazy instance unless that instance is
     * already added or showing. To hide, it dismisses the lazy instance only when its dialog is
     * showing.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            var dialogFragment =
                parentFragmentManager.findFragmentByTag(BaseLoadingDialog::class.java.simpleName)
            if (dialogFragment?.isAdded == true) {
                dialogFragment = (dialogFragment as? BaseLoadingDialog)
                dialogFragment?.dialog?. let {
                   it.show()
                }
            }else {
                if (loadingDialog.isAdded) {
                    return
                }
                val dialog = loadingDialog.dialog
                if (dialog != null && loadingDialog.dialog?.isShowing!!) {
                    return
                }
                loadingDialog.showSafely(parentFragmentManager)
            }
        } else {
            loadingDialog.dialog?. let {
                if (it.isShowing) {
                    loadingDialog.dismissAllowingStateLoss()
                }
            }
        }
    }


    /**
     * Every callback hides the loading indicator through ThreadUtils.runOnUiThread, so the change
     * runs on the main thread wherever billing calls back.
     */
    private val purchaseListener: PurchaseListener = object : PurchaseListener {
        /** 下单成功  */
        override fun onPurchased(purchase: Purchase) {
            ThreadUtils.runOnUiThread {
                showLoading(false)
            }
            // Any other purchase state only hides the loading indicator; for a purchase, the
            // Google order id replaces the web order id.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                orderId = purchase.orderId
                if(channelBean == null){
                    return
                }
                val fragmentTag: String = "PayOrderStatusDialog"
                val fragmentByTag: Fragment? =
                    parentFragmentManager.findFragmentByTag(fragmentTag)
                // The tag check stops a second status dialog from stacking when one is already
                // added.
                if (null == fragmentByTag || !fragmentByTag.isAdded) {
                    // Navigator resolves the route with orderId as its argument, and the result is
                    // cast to DialogFragment before it is shown.
                    val dialog: DialogFragment = Navigator.navigateForResult("/model_base_common/PayOrderStatusDialog","orderId",orderId) as DialogFragment
                    dialog.show(parentFragmentManager, fragmentTag)
                }
            }
        }

        /** 用户取消下单流程  */
        override fun onCancelled() {
            ThreadUtils.runOnUiThread {
                showLoading(false)
            }
        }

        override fun onPayStart() {
            ThreadUtils.runOnUiThread {
                showLoading(false)
            }
        }

        /** 下单过程中有错误回调 */
        override fun onError(debugMessage: String) {
            ThreadUtils.runOnUiThread {
                showLoading(false)
                // The billing error text is shown to the user as it is.
                ToastUtils.showShort(debugMessage)
            }
        }
    }


}
