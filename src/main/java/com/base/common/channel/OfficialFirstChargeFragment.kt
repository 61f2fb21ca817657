/*
 * Shows first-recharge offers as a horizontal row of price options, with a three-column grid of
 * gifts for the selected option, then pays through an in-app web page. initView builds both
 * adapters and loads the offer list into firstRechargeBean. bindEvents attaches its listeners
 * through the nullable adapters, so initView has to run first. Tapping a price stores its position
 * in selectedIndex and refills the gift grid from that entry. The pay button fetches a price list,
 * creates an order from its first entry and opens the order's pay URL.
 */
package com.base.common.channel

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseFragment
import com.base.common.utils.dpToPx
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.dialog.FirstChargeGiftOptionAdapter
import com.base.common.view.dialog.FirstChargePriceOptionAdapter
import com.base.network.bean.AppPriceListBean
import com.base.common.utils.encodeExtra
import com.base.common.utils.getStringById
import com.base.common.view.web.MyWebActivity
import com.cheers.samer.R
import drarotia.UserCreatePayOrderBean as OrderBean
import com.base.network.bean.UserFirstRechargeBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import databinding.FragmentOfficialFirstChargeBinding
import decoration.GridSpacingItemDecoration

/**
 * ARouter resolves this fragment by the path string, so callers that navigate by route must use
 * exactly this value.
 */
@Route(path = "/base_common/fragment/Official_first_charge")
class OfficialFirstChargeFragment : BaseFragment<FragmentOfficialFirstChargeBinding>() {

    var priceAdapter: FirstChargePriceOptionAdapter? = null
    var giftAdapter:FirstChargeGiftOptionAdapter?=null
    var firstRechargeBean: UserFirstRechargeBean? = null
    /**
     * Index of the chosen price option. It starts at 0 to match the first option, which is
     * pre-checked after loading.
     */
    var selectedIndex = 0


    override fun onDestroy() {
        super.onDestroy()
        // Hides any loading indicator still showing, so it does not outlive the fragment.
        showLoading(false)
    }

    override fun initView() {
        val userInfoBean = UserInfoBean.getUserInfoCache()
        // Gold agents get the first-charge layout hidden, but the rest of setup and the data load
        // still run.
        if (userInfoBean != null&&userInfoBean.isGoldAgent) {
            mBinding.firstChargeLayout.setVisibleOrGone(false)
        }
        // The lambda reads the list's size only when the adapter calls it. For example, a width of
        // 1080 with 30 px padding on each side gives 340 px per item.
        priceAdapter = FirstChargePriceOptionAdapter( {
            val recyclerView = mBinding.rvFirstRechargePrice
            // 每项宽度：RecyclerView 去掉左右内边距后的宽度 / 3
            (recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight) / 3
        })
        giftAdapter= FirstChargeGiftOptionAdapter()

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvFirstRechargePrice.layoutManager = layoutManager
        mBinding.rvFirstRechargePrice.adapter = priceAdapter

        val gridLayoutManager = GridLayoutManager(context, 3)
        mBinding.rvFirstRechargeGift.layoutManager = gridLayoutManager
        mBinding.rvFirstRechargeGift.adapter = giftAdapter
        val spanCount = 3 // 列数
        val itemSpacing = 4f.dpToPx()
        // spanCount must equal the grid manager's column count of 3 for the 4 dp spacing to line
        // up.
        val grideItemDecoration = GridSpacingItemDecoration(spanCount, itemSpacing, false)
        mBinding.rvFirstRechargeGift.addItemDecoration(grideItemDecoration)

        showLoading(true)
        getFirstRechargeInfo()

    }

    private fun getFirstRechargeInfo() {
        // Marking the first option checked makes it appear selected by default. Its gifts, at
        // selectedIndex, fill the grid.
        NetworkManager.getApiService().getFirstRechargeInfo().request(onSuccess={
                    firstRechargeBean = it?.data as UserFirstRechargeBean?
                    firstRechargeBean?.firstOrNull()?.isCheckout = true
                    priceAdapter?.setList(firstRechargeBean)
                    giftAdapter?.setList(firstRechargeBean?.getOrNull(selectedIndex)?.giftList)
                },
                onFinally ={
                    showLoading(false)
                }, showLoading = true).addTo(disposables)
    }

    override fun initListener() {

    }

    override fun createBinding(inflater: LayoutInflater) =
        FragmentOfficialFirstChargeBinding.inflate(inflater)

    override fun bindEvents() {
        priceAdapter?.setOnItemClickListener { _, _, position ->
            priceAdapter?.notifyDataSetChanged()
            // The gift grid is replaced with the clicked option's gifts.
            selectedIndex = position
            val priceList  = firstRechargeBean?.get(position)
            giftAdapter?.setList(priceList?.giftList)
        }

        // 点击支付按钮
        mBinding.btnPay.setOnClickListener {
            getPayInfo()
        }

    }

    private fun getPayInfo() {
        // Only the first returned price entry is used. If it has no in-app product ID, no order is
        // made.
        NetworkManager.getApiService().getRechargePriceList(1).request(onSuccess={
                    val bean = (it?.data as List<AppPriceListBean>?)?.first()
                    // 只有带内购商品 ID 的价格项才会下单
                    if (bean!!.iapProductId != null) {
                        // The order request sends the bean ID and an encoded "From=FirstRecharge&"
                        // extra. On success, the response data is cast to an order and paid, and
                        // the loader is hidden either way.
                        createOrder(bean)
                    }
                },
                onError ={ _, _ ->
                    showLoading(false)
                }
            ).addTo(disposables)
    }

    /**
     * The order is created for bean.id, like the other first-charge orders.
     */
    private fun createOrder(bean: AppPriceListBean) {
        //创建订单
        NetworkManager.getApiService().createPayOrder(
                bean.id, null, "From=FirstRecharge&".encodeExtra()
            ).request(onSuccess = {
                it?.let { response ->
                    startThirdPlatformPay(response.data as OrderBean)
                }
            },
            onFinally = {
                showLoading(false)
            }
        ).addTo(disposables)
    }

    /** Pays the order on its own pay page, in the in-app web view. */
    private fun startThirdPlatformPay(order: OrderBean) {
        // If the order has no pay URL, nothing opens.
        order.payUrl?.let { MyWebActivity.start(requireActivity(), it, getStringById(R.string.text_pay)) }
    }
}
