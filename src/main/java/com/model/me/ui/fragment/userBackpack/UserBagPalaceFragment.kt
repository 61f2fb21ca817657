/*
 * Shows one category of the user's backpack as a three-column grid plus a preview panel for the
 * selected item, from which the user can wear the item, take it off or renew it. The "bagType"
 * argument picks both the list LiveData in the activity-scoped UserBagViewModel and the load call
 * in loadData. List emissions, badge emissions, EventBus renewal results and wear results each
 * change the shared items list or selectedBean, then call updateUi. updateUi redraws the panel and
 * hands the items and the selection to the adapter.
 */
package com.model.me.ui.fragment.userBackpack

import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.FragmentUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.network.bean.MallBean
import com.base.network.bean.UserBuyBaseBean
import com.cheers.samer.R
import com.model.me.ui.adapter.userBackpack.UserBagPalaceAdapter
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import databinding.FragmentUserBagPalaceBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBagPalaceFragment : BaseUserBagFragment<FragmentUserBagPalaceBinding>() {

    /**
     * 传递过来的背包分类
     */
    val bagType: UserBagViewModel.UserBackpackType by lazy {
        // Resolved lazily on first access. It throws if there are no arguments, if the key is
        // missing, or if the string is not a UserBackpackType name.
        val typeStr = requireArguments().getString("bagType")!!
        UserBagViewModel.UserBackpackType.valueOf(typeStr)
    }

    /**
     * 是否主动请求过数据
     */
    private var dataRequested = false

    /**
     * Scoped to the activity, so the lists and the badge LiveData are shared with any other
     * fragment of the same activity.
     */
    val viewModel: UserBagViewModel by activityViewModels()

    /**
     * Replaced as a whole on each list emission. onRenewed, the badge observer and wear change its
     * MallBean elements in place.
     */
    private var items: List<MallBean> = emptyList()
    var selectedBean: MallBean? = null

    /**
     * Created together with the fragment, before any view exists. Item taps go to choose.
     */
    private val adapter = UserBagPalaceAdapter { bean -> choose(bean) }

    override fun isConversationFragment(): Boolean = true

    override fun createBinding(inflater: LayoutInflater) = FragmentUserBagPalaceBinding.inflate(inflater)

    override fun initView() {
        binding.rvBagGoods.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvBagGoods.adapter = adapter
        binding.rvBagGoods.addItemDecoration(UserBagPalaceAdapter.ShelfDecoration(adapter))
        // Draws the initial state before any list has arrived. isShowEmpty is false then, so the
        // actions and the empty views are hidden.
        updateUi(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenewed(result: UserBuyBaseBean) {
        // Ignores renewals for other categories and results without a knapsack id.
        if (result.buyType != bagType.key) {
            return
        }
        if (result.knapsackId == null) {
            return
        }
        val bean = items.firstOrNull { it.id == result.knapsackId }
        if (bean != null) {
            bean.expireTime = result.expireTime
            bean.remainTime = result.leaveDay
            // The event can arrive while the fragment has no view, and updateUi touches binding
            // views.
            if (view != null) {
                updateUi(false)
            }
        }
    }

    override fun observeData(owner: LifecycleOwner) {
        itemsLiveData.observe(owner) {
            // Makes a new list container, so items no longer aliases the LiveData's list. The
            // MallBean elements are still the same objects.
            val list = ArrayList(it ?: emptyList())
            items = list
            val checked = selectedBean
            // Keeps the selection across reloads when the same instance or the same non-null id is
            // still present. For example, selected id 7 maps to the new bean with id 7. If id 7 is
            // gone, the selection becomes null.
            selectedBean = list.firstOrNull { item -> item === checked || (checked?.id != null && item.id == checked.id) }
            updateUi(refresh = true)
        }
        viewModel.badge.observe(owner) { bean ->
            if (bean?.id == null) {
                return@observe
            }
            // Handles only badge events for this category. It clears the red mark on the matching
            // item without reloading the preview image.
            if (bean.effectStoreType != bagType.key) {
                return@observe
            }
            val target = items.firstOrNull { it.id == bean.id }
            target?.clearRed()
            updateUi(refresh = false)
        }
    }

    override fun initListener() {
    }

    override fun initClickListeners() {
        binding.ivBagItemPreview.setOnClickListener(PalaceClickListener(this, 1))
        // Does nothing when no item is selected.
        binding.tvBagWear.setOnClickListener {
            selectedBean?.let { target ->
                wear(target, true)
            }
        }
        binding.tvBagSecondary.setOnClickListener {
            selectedBean?.let { target ->
                if (canRenew(target)) {
                    val dialogFragment = ARouter.getInstance().build("/model_me/ShopBuyDialog")
                        .withSerializable("mallBean", target).navigation() as DialogFragment
                    FragmentUtils.showDialog(dialogFragment, parentFragmentManager, "userBackpackBuyGoods")
                }
            }
        }
    }

    private fun choose(bean: MallBean?) {
        bean?.let {
            // The badge is touched even when the tap does not change the selection.
            if (it.isRed) {
                viewModel.touchBadge(it, bagType.key)
            }
        }
        // Tapping the already selected instance again does nothing more. Null always passes, so a
        // null choice always clears the selection and takes off the worn item.
        if (bean !== selectedBean || bean == null) {
            selectedBean = bean
            if (bean == null) {
                // 切换为空，则取消原来佩戴的装扮
                val currentWearingItem = items.lastOrNull { it.inUse == "YES" }
                if (currentWearingItem != null) {
                    wear(currentWearingItem, false)
                }
            }
            updateUi(refresh = true)
        }
    }

    /**
     * 请求佩戴状态变更，成功后按 isWear 更新列表中各项的佩戴状态
     */
    fun wear(bean: MallBean, isWear: Boolean) {
        // The first callback only hides the loading indicator. The second rewrites inUse on every
        // item. When wearing, only the item with bean's id becomes "YES". When taking off, every
        // item becomes "NO".
        showLoading(true)
        viewModel.useItem(
            bean,
            bagType.key,
            {
                showLoading(false)
            },
            {
                items.forEach { item ->
                    val isUse = if (isWear && item.id == bean.id) {
                        "YES"
                    } else {
                        "NO"
                    }
                    item.setIsInUse(isUse)
                }
                if (view != null) {
                    updateUi(false)
                }
            }
        )
    }

    private fun updateUi(refresh: Boolean) {
        val target = selectedBean
        // The empty state needs three things: loadData has run, the list is empty, and the
        // LiveData has received a value. Before the first emission the screen stays blank rather
        // than showing empty.
        val isShowEmpty = dataRequested && items.isEmpty() && itemsLiveData.isInitialized

        // 佩戴按钮和续费按钮显示/隐藏
        val actionsVisibility = if (target == null && !isShowEmpty) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // 未选中时，预览图和垫底图不可见
        val previewVisibility = if (target == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // 空时，空图标和文字可见
        val emptyVisibility = if (isShowEmpty) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.bagActions.visibility = actionsVisibility
        binding.ivBagItemPreview.visibility = previewVisibility
        binding.ivBagEmpty.visibility = emptyVisibility

        // 空时，名称位置显示空提示文本
        binding.tvBagItemName.visibility = actionsVisibility
        // Uses 16sp for the empty text and 13sp otherwise. The item name itself is set further
        // down, and only when something is selected.
        val name = if (isShowEmpty) {
            binding.tvBagItemName.setText(R.string.text_empty)
            16f
        } else {
            13f
        }
        binding.tvBagItemName.setTextSize(name)

        binding.ivBagCushion.visibility = previewVisibility
        binding.ivBagEmptyPreview.visibility = emptyVisibility
        binding.tvBagEmpty.visibility = emptyVisibility

        // The adapter gets the same list reference. A full redraw marks the selection and the
        // changed states.
        adapter.items = items
        adapter.selectedBean = target
        adapter.notifyDataSetChanged()

        setValidityText(binding.tvBagItemExpiry, target)
        // Hides the expiry line when setValidityText left it blank.
        binding.tvBagItemExpiry.visibility = if (binding.tvBagItemExpiry.text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The remaining steps fill the preview panel and need a selected item.
        if (target == null) {
            return
        }
        // The image reloads only on selection or data changes (refresh true). Status-only updates
        // pass false and keep the current image.
        if (refresh) {
            ImageViewUtils.loadImageWithPlaceholder(
                binding.ivBagItemPreview,
                target.image,
                DensityUtils2.dp2px(104f),
                DensityUtils2.dp2px(104f),
                0
            )
        }
        // 展示名称
        binding.ivBagItemPreview.contentDescription = getString(R.string.voiceroom_text_preview)
        // Falls back from langName to resourceName to name.
        val name2 = target.langName ?: target.resourceName ?: target.name
        binding.tvBagItemName.setText(name2)

        // 佩戴 ，设置不可点击
        val wearState = target.inUse == "YES"
        // A worn item shows the "wearing" text on a selected, disabled button, so it cannot be
        // worn twice.
        binding.tvBagWear.isSelected = wearState
        binding.tvBagWear.isEnabled = !wearState
        val wearText = if (wearState) {
            R.string.text_user_wearing
        } else {
            R.string.text_wear
        }
        binding.tvBagWear.setText(wearText)

        // 续费按钮
        val enabledRenew = canRenew(target)
        // When an item is selected the renew button is always shown. It is disabled with the
        // no-renew text when canRenew is false.
        binding.tvBagSecondary.visibility = View.VISIBLE
        binding.tvBagSecondary.isEnabled = enabledRenew
        val renewText = if (enabledRenew) {
            R.string.text_renew
        } else {
            R.string.text_no_renew
        }
        binding.tvBagSecondary.setText(renewText)
    }

    /**
     * 加载列表数据
     */
    override fun loadData() {
        // Set before loading so that a later empty result can show the empty state.
        dataRequested = true
        when (bagType) {
            UserBagViewModel.UserBackpackType.AVATAR_FRAME -> viewModel.loadAvatarFrameList()
            UserBagViewModel.UserBackpackType.SLOT_EFFECT -> viewModel.loadEntryBannerList()
            UserBagViewModel.UserBackpackType.MIC_WAVE -> viewModel.loadMicWaveList()
            UserBagViewModel.UserBackpackType.BUBBLE -> viewModel.loadBubbleList()
            UserBagViewModel.UserBackpackType.ROOM_CARD -> viewModel.loadProfileCardList()
            UserBagViewModel.UserBackpackType.RIDE -> viewModel.loadRideList()
            UserBagViewModel.UserBackpackType.CUTE_ID_CARD -> viewModel.loadIdCardList()
        }
    }

    /**
     * 根据bagType 获取对应列表数据
     */
    private val itemsLiveData: MutableLiveData<ArrayList<MallBean>> get() {
        // Evaluated on every access. Each category must map to the same list that loadData fills
        // for it, or the observer would never see the loaded data.
        return when (bagType) {
            UserBagViewModel.UserBackpackType.AVATAR_FRAME -> {
                viewModel.avatarFrameList
            }
            UserBagViewModel.UserBackpackType.SLOT_EFFECT -> {
                viewModel.entryBannerList
            }
            UserBagViewModel.UserBackpackType.MIC_WAVE -> {
                viewModel.micWaveList
            }
            UserBagViewModel.UserBackpackType.BUBBLE -> {
                viewModel.bubbleList
            }
            UserBagViewModel.UserBackpackType.ROOM_CARD -> {
                viewModel.profileCardList
            }
            UserBagViewModel.UserBackpackType.RIDE -> {
                viewModel.rideList
            }
            UserBagViewModel.UserBackpackType.CUTE_ID_CARD -> {
                viewModel.idCardList
            }
        }
    }

    companion object {

        /**
         * 可续费：可购买、已上架且有有效期
         */
        fun canRenew(bean: MallBean): Boolean {
            // All three must hold. For example, enableBuy "YES" and status "UP" with any
            // expireType other than "EXPIRE" gives false.
            return bean.enableBuy == "YES" && bean.status == "UP" && bean.expireType == "EXPIRE"
        }
    }
}
