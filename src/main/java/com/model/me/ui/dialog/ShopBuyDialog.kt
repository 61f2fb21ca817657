package com.model.me.ui.dialog

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.visibleOrGone
import com.base.common.view.videoPhotoView.clickDebounce
import com.base.network.bean.MallBean
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.me.ui.adapter.ShopBuyGoodsTimeAdapter
import com.model.me.ui.viewmodel.ShopBuyViewModel
import app.ui.widget.DialogShopBuyBinding
import event.DialogEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Registered with ARouter under this path, so other screens can build the dialog by path and pass
 * its "mallBean" and "shopPalace" arguments.
 */
@Route(path = "/model_me/ShopBuyDialog")
class ShopBuyDialog : BaseDialogFragment<DialogShopBuyBinding>() {
    /**
     * Filled from the "mallBean" argument in initView; null when that argument is missing or holds
     * another type.
     */
    @JvmField var mallBean: MallBean? = null

    /**
     * Lazy because isPalace reads the arguments, so the adapter must first be touched after they
     * are set; it keeps the palace flag it was built with.
     */
    val skuAdapter by lazy { ShopBuyGoodsTimeAdapter(isPalace) }
    private val loadingDialog by lazy { BaseLoadingDialog() }

    /**
     * Reapplied on every start: the palace variant gets a 0.62 dim and, on API 31 or later, a 14dp
     * blur behind the window; both variants hide the navigation bar in sticky immersive mode.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        if (isPalace) {
            window.setDimAmount(0.62f)
            if (Build.VERSION.SDK_INT >= 31) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                window.attributes = window.attributes.apply {
                    blurBehindRadius = DensityUtils2.dp(14f)
                }
            }
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Undoes the immersive mode on stop by resetting the system UI flags to 0; it returns early if
     * the dialog has no window.
     */
    override fun onStop() {
        super.onStop()
        val window = dialog?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.decorView.systemUiVisibility = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the palace layout shows panel art; for the other variant, or a layout without
        // ivShopPanelArt, nothing is decoded.
        if (!isPalace) return
        val panelImage = view.findViewById<ImageView>(R.id.ivShopPanelArt) ?: return
        // Taken on the main thread so the IO block can use it. inScaled false decodes at the
        // bitmap's own pixel size instead of scaling it for screen density.
        val resources = resources
        // Tied to the view lifecycle, so the decode is cancelled if the view is destroyed first; a
        // failed decode returns null and leaves the existing background.
        viewLifecycleOwner.lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_mall_palace_buy_panel,
                    BitmapFactory.Options().apply { inScaled = false }
                )
            } ?: return@launch
            // Background is cleared so that only the decoded bitmap is shown.
            panelImage.background = null
            panelImage.setImageBitmap(bitmap)
        }
    }

    private val viewModel: ShopBuyViewModel by viewModels()

    /**
     * Returns null when the inflated layout has no tvShopSku inside skuContainer, which is why
     * every caller uses a safe call.
     */
    fun getSkuView(): TextView? {
        return binding.skuContainer.findViewById(R.id.tvShopSku)
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableOutside(): Boolean {
        return true
    }

    // The palace variant uses its own layout with the same views
    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogShopBuyBinding {
        // Both layouts are bound through DialogShopBuyBinding, so they must share the view ids it
        // expects.
        if (isPalace) {
            return DialogShopBuyBinding.bind(layoutInflater.inflate(R.layout.dialog_shop_buy_palace, container, false))
        }
        return DialogShopBuyBinding.bind(layoutInflater.inflate(R.layout.dialog_shop_buy, container, false))
    }

    override fun initView() {
        mallBean = arguments?.getSerializable("mallBean") as? MallBean
        val root = activity?.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup?
        when (mallBean?.effectStoreType) {
            "AVATAR_FRAME" -> {
                // For avatar frames, the preview image is cleared, the cached user avatar is shown
                // with the frame, and the preview button is hidden.
                binding.avatarImage.loadImageWithPlaceholder(null, DensityUtils2.dp(162f), DensityUtils2.dp(162f), 0)
                binding.avatarView.updateAvatar(UserInfoBean.getUserInfoCache()?.avatar, mallBean?.avatarFrameUrl, mallBean?.isCheckout,  UserInfoBean.getUserInfoCache()?.nickname)
                binding.avatarPreview.visibleOrGone(false)
            }
            else -> {
                // Every other store type shows the item image at 162dp square and keeps the
                // preview button.
                binding.avatarImage.loadImageWithPlaceholder(mallBean?.imageUrl, DensityUtils2.dp(162f), DensityUtils2.dp(162f), 0)
                binding.avatarView.updateAvatar()
                binding.avatarPreview.visibleOrGone(true)
            }
        }

        binding.nameText.text = mallBean?.langName
        val prices = mallBean?.priceList
        // A null or empty list leaves defPrice null.
        var defPrice = prices?.firstOrNull()
        binding.priceText.text = defPrice?.price
        // Palace prices scroll in one horizontal row; otherwise they fill a three-column grid.
        binding.skuList.layoutManager = if (isPalace) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(context, 3)
        }
        binding.skuList.adapter = skuAdapter
        // The list is set, then the selected price, then a full refresh, so the default highlight
        // is drawn.
        skuAdapter.setList(prices)
        skuAdapter.selectedPrice = defPrice
        skuAdapter.notifyDataSetChanged()
        if (isPalace) {
            getSkuView()?.apply {
                // Enabled only with two or more distinct prices, so a list of one price, or of
                // equal ones, cannot open the picker.
                isEnabled = mallBean?.priceList.orEmpty().distinct().size > 1
            }
            // Reads the selection back from the adapter so the label matches what the adapter
            // holds; with no price it shows a dash.
            defPrice = skuAdapter.selectedPrice
            getSkuView()?.text = defPrice?.let { skuAdapter.getPriceText(it) } ?: "–"
        }
        skuAdapter.setOnItemClickListener(ShopBuyPriceClickListener(this))

        // Toggles the price list: a hidden or gone list expands, a visible one collapses.
        getSkuView()?.clickDebounce(500L) {
            setSkuExpanded(binding.skuList.visibility != View.VISIBLE)
        }

        // Buying needs a selected price with a non-null id; otherwise the tap does nothing.
        binding.buyButton.clickDebounce(500L) { skuAdapter.selectedPrice?.id?.let(viewModel::buyMall) }
        binding.avatarPreview.clickDebounce(500L) {
            val bean = mallBean ?: return@clickDebounce
            // Both branches open the same preview screen; palace previews also send
            // mallEffectPreview = true.
            if (isPalace) {
                ARouter.getInstance()
                    .build("/model_me/PreviewResourceActivity")
                    .withSerializable("mallBean", bean)
                    .withBoolean("mallEffectPreview", true)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/model_me/PreviewResourceActivity")
                    .withSerializable("mallBean", bean)
                    .navigation()
            }
        }
        // Posts the close event before dismissing; state loss is allowed so a late tap cannot
        // throw.
        binding.closeButton.clickDebounce(500L) {
            DialogEvents.onClose()
            dismissAllowingStateLoss()
        }

        viewModel.wallet.observe(this) {
            binding.labelText.text = it?.balance
        }
        // Ignored once detached; show and dismiss are checked against isShowing so the loading
        // dialog is never shown twice.
        viewModel.loading.observe(this) {
            if (!isAdded) return@observe
            val dialog = loadingDialog
            if (it) {
                if (dialog.dialog?.isShowing != true) dialog.showSafely(childFragmentManager)
            } else {
                if (dialog.dialog?.isShowing == true) dialog.dismissAllowingStateLoss()
            }
        }
        viewModel.needRecharge.observe(this) {
            if (it != true) return@observe
            // Only one charge dialog at a time
            val fragmentManager = parentFragmentManager
            // Both charge dialogs use the same tag, so any one still added blocks another; the
            // first-charge one is committed at once with showNow.
            val shown = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
            if (UserInfoBean.getUserInfoCache()?.hasFirstCharge == true) {
                if (shown == null || !shown.isAdded) {
                    (ARouter.getInstance().build("/model_base_common/FirstChargeDialog").navigation() as DialogFragment)
                        .showNow(fragmentManager, DialogFragment::class.java.name)
                }
            } else {
                if (shown == null || !shown.isAdded) {
                    (ARouter.getInstance().build("/model_base_common/StartChargeDialog")
                        .withString("tips", null)
                        .navigation() as DialogFragment)
                        .show(fragmentManager, DialogFragment::class.java.name)
                }
            }
        }
        // The result is tagged with the item's store type before it goes out on the default
        // EventBus.
        viewModel.buyResult.observe(this) {
            if (it != null) {
                it.buyType = mallBean?.effectStoreType
                EventBus.getDefault().post(it)
            }
        }
        viewModel.purchaseSuccess.observe(this) {
            if (it) dismissAllowingStateLoss()
        }
        // Called after all observers are set, so the wallet balance reaches labelText.
        viewModel.loadWallet()
    }

    /**
     * Read from the arguments each time; false when there are no arguments or no "shopPalace" key.
     */
    val isPalace: Boolean
        get() = arguments?.getBoolean("shopPalace") == true

    /**
     * When collapsed, the list is GONE while the pointer is INVISIBLE and keeps its space; the sku
     * label's selected state follows the list.
     */
    private fun setSkuExpanded(expanded: Boolean) {
        binding.skuList.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.skuContainer.findViewById<View>(R.id.ivShopSkuPointer)?.visibility =
            if (expanded) View.VISIBLE else View.INVISIBLE
        getSkuView()?.isSelected = expanded
    }

    /** Cleared by the price listener once a palace price is picked. */
    var needUpdate = false

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
