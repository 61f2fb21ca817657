/*
 * Shows the user's mic-wave backpack items in a three-column grid over a blurred backdrop, and
 * handles selection, wearing and renewal. The activity-scoped view model supplies the list and the
 * use results, and observers merge them into the adapter's items. EventBus purchase events update
 * expiry and validity in place. A click makes one item the single checked entry and stores it in
 * selectedBean, and refreshButtons derives the bottom bar's visibility, button states and texts
 * from that bean.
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
import com.model.me.ui.adapter.SpaceItemDecoration
import com.model.me.ui.adapter.userBackpack.UserBagAdapter
import com.model.me.ui.adapter.userBackpack.UserBagListener
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import app.ui.widget.UserBackpackBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBagMicWaveFragment : BaseUserBagFragment<UserBackpackBinding>() {
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     */
    val viewModel: UserBagViewModel by activityViewModels()
    val adapter by lazy{ UserBagAdapter() }
    /**
     * The item the bottom bar describes; null makes refreshButtons hide the bar.
     */
    var selectedBean: MallBean? = null

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so events stop arriving after destruction.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: UserBuyBaseBean) {
        if (event.getType() == "MIC_WAVE") {
            var flag = -1
            adapter.items.forEach { micWave ->
                if (event.getResourceId() == micWave?.getId()) {
                    micWave?.setExpireTime(event.getExpireTime())
                    micWave?.setValidity(event.getValidity())
                    // The value ends as the index of the last matching item and only decides
                    // whether to redraw.
                    flag = adapter.items.indexOf(micWave)
                    // 更新当前选中项，刷新底部 Bar
                    if (micWave?.getId() == selectedBean?.getId()) {
                        // Pointing selectedBean at the updated list item lets the bar show the new
                        // expiry.
                        selectedBean = micWave
                        refreshButtons()
                    }
                }
            }
            if (flag != -1) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        // 毛玻璃效果
        activity?.window?.decorView?.let { decorView ->
            val group = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            binding.blurView.setOverlayColor(Color.parseColor("#99141414"))
            BlurUtils.blur(binding.blurView, group)
        }
        // Must run before purchase events can reach receiverEvent.
        EventBus.getDefault().register(this)

        binding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.addItemDecoration(SpaceItemDecoration(adapter))
        binding.listView.adapter = adapter
    }

    override fun createBinding(inflater: LayoutInflater) = UserBackpackBinding.inflate(inflater)

    override fun initListener() {
        adapter.listener = object : UserBagListener {
            override fun onItemClick(bean: MallBean?) {
                if (bean?.isRed() == true) {
                    // This runs before the checked test, so clicking an already checked red item
                    // still reaches selectItem.
                    viewModel.selectItem(bean, "MIC_WAVE")
                }
                // A click on the already checked item changes nothing else.
                if (bean?.getIsCheckout() == true) return
                adapter.items.forEach { it?.setIsCheckout(false) }  // 先清空已选
                bean?.setIsCheckout(true)
                // Only one item stays checked, and it becomes the bean the bottom bar shows.
                selectedBean = bean
                refreshButtons()
                adapter.notifyDataSetChanged()
            }

            override fun onPreview(bean: MallBean?) {
                // Preview opens only for the checked item, so the first click selects and a later
                // click previews.
                if (bean?.getIsCheckout() == true) {
                    ARouter.getInstance().build("/model_me/PreviewResourceActivity")
                        .withSerializable("mallBean", bean)
                        .navigation()
                }
            }

            override fun onCancelWearing() {
                // 清除旧 checkout
                adapter.items.forEach { it?.setIsCheckout(false) }

                // 找到当前正在使用的 MicWave
                val equipped = adapter.items.lastOrNull {
                    (it?.getInUse() == "YES") }

                // If several items are flagged in use, the last one wins; if none is, no request
                // is sent, but the selection is still cleared.
                if (equipped != null) {
                    showLoading(true)

                    // The view model's useItem request is sent for the equipped item. Loading is
                    // hidden on completion, and in-use flags on all items are cleared only on
                    // success.
                    viewModel.useItem(
                        item = equipped,
                        type = "MIC_WAVE",
                        onComplete = HideLoadingCallback(this@UserBagMicWaveFragment),
                        onSuccess = ClearWearingStateCallback(this@UserBagMicWaveFragment)
                    )
                }
                // 清除当前选中
                selectedBean = null
                refreshButtons()
                adapter.notifyDataSetChanged()
            }
        }

        // Both buttons share one listener type and are told apart by the second argument.
        binding.renewText.setOnClickListener(MicWaveClickListener(this, 1))
        binding.useText.setOnClickListener(MicWaveClickListener(this, 0))
    }

    override fun initData() {
        // A use result for a mic wave marks the item with the same id as selected.
        viewModel.useResult.observe(this) { bean ->
            if (bean?.getEffectStoreType() == "MIC_WAVE") {
                var flag = -1
                adapter.items.forEachIndexed { index, micWave ->
                    if (micWave?.getId() == bean.getId()) {
                        micWave?.markSelected()
                        flag = index
                    }
                }
                if (flag != -1) {
                    adapter.notifyDataSetChanged()
                }
            }
        }

        viewModel.micWaveList.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                // A null placeholder is put at the front unless one is already there, so [A, B]
                // becomes [null, A, B]. A null or empty emission leaves the adapter's previous
                // data in place.
                if (data[0] != null) data.add(0, null)
                adapter.setData(data)
            }
            // The cache holds as many views as there are items, placeholder included.
            binding.listView.setItemViewCacheSize(adapter.items.size)

            // Checked against the adapter, so the empty view reflects whatever data it still
            // holds.
            if (adapter.items.isEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    fun refreshButtons() {
        // With no selection the bar is hidden and nothing else is updated.
        val micWave = selectedBean ?: run {
            binding.bottomBar.visibility = View.GONE
            return
        }
        // 选中后，显示底部 Bar
        binding.bottomBar.visibility = View.VISIBLE

        // 判断“使用”按钮可用性
        val isUsing = micWave.getInUse() == "YES"
        // Use is disabled while the item is already worn.
        binding.useText.isEnabled = !isUsing

        // 判断“续费”按钮可用性
        val isRenewEnable = micWave.getEnableBuy() == "YES" && micWave.getStatus() == "UP"
        // 只有可购买、已上架且有效期类型为 EXPIRE 才能续费
        val validPerm =
            micWave.getExpireType().equals("EXPIRE", ignoreCase = false)
        // For example, enableBuy "YES" and status "UP" with an expire type other than exactly
        // "EXPIRE" disables renewal.
        binding.renewText.isEnabled = isRenewEnable && validPerm

        val isRenewText = micWave.getEnableBuy() == "YES" && micWave.getStatus() == "UP"
        val ispermText = micWave.getExpireType().equals("EXPIRE", ignoreCase = false)

        // Same conditions as the enabled state, so an enabled button always reads text_renew and a
        // disabled one reads text_no_renew.
        val ispermText1 = if (isRenewText && ispermText){
            R.string.text_renew
        }else{
            R.string.text_no_renew
        }
        binding.renewText.text = getString(ispermText1)

        // 更新"有效期"文案
        setValidityText(binding.expirationText, micWave)
    }

    override fun loadData() {
        // Results come back through the micWaveList observer set up in initData.
        viewModel.loadMicWaveList()
    }
}
