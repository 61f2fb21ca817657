/*
 * Shows one VIP tier's page, picked by the "vipName" argument, inside an activity that shares one
 * VipViewModel among all such pages. initView reads the tier's serialized beans from the
 * arguments, styles the cover, backgrounds and colors, and sets up the seat and privilege grids.
 * initData observes the shared LiveData: vipList supplies the matching RoomVipBean, which fills
 * the grids and price and which the buy button needs before it does anything. initListener routes
 * a buy click through the ConfirmDialog to viewModel.buyVip, and the dialog is created only in
 * initView. selectedVip and buyResultCode reach every page, so each observer acts only when
 * currentVipName equals this page's vipName.
 */
package com.model.room.ui.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import databinding.FragmentVipBinding
import com.base.common.base.base.BaseFragment
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.DensityUtils
import com.base.common.utils.TimeUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.click
import com.base.network.bean.RoomVipBean
import com.base.network.utils.NetworkConstants
import com.model.room.ui.activity.VipActivity.VipBean
import com.model.room.ui.activity.VipActivity.VipBeanItem
import com.model.room.ui.activity.VipActivity.VipBeanItemBean
import com.model.room.ui.adapter.VipIdAdapter
import com.model.room.ui.adapter.VipPrivilegeAdapter
import com.model.room.ui.viewmodel.VipViewModel
import com.model.room.widgets.HighlightSpan
import java.util.Locale
import com.cheers.samer.R

class VipFragment : BaseFragment<FragmentVipBinding>() {
    /**
     * Scoped to the activity, so every VipFragment in it reads and writes the same LiveData; this
     * is why currentVipName is used as a filter.
     */
    val viewModel: VipViewModel by activityViewModels()
    /**
     * Set only by the vipList observer; until then the buy button and dialog callback do nothing.
     */
    private var roomVipBean: RoomVipBean? = null
    private var vipName: String? = null
    private var vipBean: VipBean? = null
    private var vipItem: VipBeanItem? = null
    private var vipItemBeans: MutableList<VipBeanItemBean>? = null
    private var idAdapter: VipIdAdapter? = null
    private var privilegeAdapter: VipPrivilegeAdapter? = null
    private var dialog: ConfirmDialog? = null

    /**
     * The observers in initData are registered with the fragment itself as owner, not the view
     * lifecycle, so they are removed explicitly here.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.apply {
            selectedVip.removeObservers(this@VipFragment)
            buyResultCode.removeObservers(this@VipFragment)
            vipList.removeObservers(this@VipFragment)
        }
    }

    /**
     * Drops every reference tied to the current view; initView rebuilds the adapters and dialog
     * and reloads the beans from the arguments when the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.apply {
            vipCover.clearAnimation()
            vipCover.release()
            seatList.adapter = null
            chatList.adapter = null
        }
        idAdapter = null
        privilegeAdapter = null
        dialog?.dismiss()
        dialog = null
        vipBean = null
        vipItem = null
        vipItemBeans = null
        roomVipBean = null
    }

    override fun initView() {
        if (dialog == null) {
            dialog = ConfirmDialog(requireActivity(), -1)
        }
        // The beans are cast as nullable, so missing arguments leave them null and the resource
        // lookups below fall back to 0.
        vipName = arguments?.getString("vipName")
        vipBean = arguments?.getSerializable("vipResBean") as VipBean?
        vipItem = arguments?.getSerializable("vipItemList") as VipBeanItem?
        vipItemBeans = vipItem?.getItemResList()?.toMutableList()
        mBinding.let {
            // Only "VIP1" to "VIP8" have a placeholder; any other name passes resource 0.
            it.vipCover.setPlaceholderResource(
                when (vipName) {
                    "VIP1" -> R.mipmap.ic_vip_cover_placeholder_1
                    "VIP2" -> R.mipmap.ic_vip_cover_placeholder_2
                    "VIP3" -> R.mipmap.ic_vip_cover_placeholder_3
                    "VIP4" -> R.mipmap.ic_vip_cover_placeholder_4
                    "VIP5" -> R.mipmap.ic_vip_cover_placeholder_5
                    "VIP6" -> R.mipmap.ic_vip_cover_placeholder_6
                    "VIP7" -> R.mipmap.ic_vip_cover_placeholder_7
                    "VIP8" -> R.mipmap.ic_vip_cover_placeholder_8
                    else -> 0
                }
            )
            it.vipTopBg.setImageResource(vipBean?.getVipTopBgRes() ?: 0)
            it.backgroundImage.setImageResource(vipBean?.getVipTitleRes() ?: 0)
            // 等待布局完成
            val backgroundImage = it.backgroundImage
            // The title image's height is only valid after layout, so padding is set now if layout
            // is done, or else on its first layout pass. Top padding is the image height minus
            // 44dp, clamped at 0: a 300px image with 44dp = 132px gives 168px, while a 100px image
            // gives 0.
            if (ViewCompat.isLaidOut(backgroundImage) && !backgroundImage.isLayoutRequested) {
                // 布局已经完成
                val scrollContainer = it.vipContentScroll
                val paddingLeft = scrollContainer.paddingLeft
                val paddingRight = scrollContainer.paddingRight
                val paddingBottom = scrollContainer.paddingBottom
                var paddingTop = backgroundImage.height - DensityUtils.dp2px(44)
                paddingTop = if (paddingTop < 0) 0 else paddingTop
                scrollContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            } else {
                // The listener removes itself on its first call, so the padding is computed once
                // per view.
                backgroundImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        backgroundImage.removeOnLayoutChangeListener(this)
                        val scrollContainer = mBinding.vipContentScroll
                        scrollContainer.let { scroll ->
                            val paddingLeft = scroll.paddingLeft
                            val paddingRight = scroll.paddingRight
                            val paddingBottom = scroll.paddingBottom
                            var paddingTop = v.height - DensityUtils.dp2px(44)
                            paddingTop = if (paddingTop < 0) 0 else paddingTop
                            scroll.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                        }
                    }
                })
            }
            it.avatarImage.setImageResource(vipBean?.getVipBottomLogo() ?: 0)
            val vipColor = vipBean?.vipColor
            // vipColor must be a color string that Color.parseColor accepts, such as "#RRGGBB"; it
            // throws on anything else.
            val primaryColor = Color.parseColor(vipColor)
            it.backgroundFade.setBackgroundColor(primaryColor)
            // Masking with 0xFFFFFF clears the alpha byte, so the divider fades from a transparent
            // to an opaque tier color top to bottom: 0xFFBA75E0 becomes 0x00BA75E0 at the top.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    primaryColor and 0xFFFFFF,
                    primaryColor
                )
            )
            it.divider.background = gradientDrawable
            // Any name that is not VIP1 to VIP7, VIP8 included, gets the last tint.
            it.avatarImage.setColorFilter(
                Color.parseColor(
                    when (vipName) {
                        "VIP1" -> "#BA75E0"
                        "VIP2" -> "#60C480"
                        "VIP3" -> "#CE8B50"
                        "VIP4" -> "#B7B0A2"
                        "VIP5" -> "#69A5D8"
                        "VIP6" -> "#E97954"
                        "VIP7" -> "#D887A9"
                        else -> "#DAC56F"
                    }
                )
            )
            it.vipBg.setBackgroundResource(vipBean?.getVipBottomRes() ?: 0)
            // VIP8 uses one fixed solid color for price and time with the gradient off; other
            // tiers draw the time with a gradient from vipTextColor, or an empty string when that
            // is null.
            if (vipName == "VIP8") {
                val color = Color.parseColor("#433200")
                it.vipPrice.setTextColor(color)
                it.vipTime.setShowGradient(false)
                it.vipTime.setTextColor(color)
            } else it.vipTime.setGradientTextColor(vipBean?.vipTextColor.orEmpty())
        }
        idAdapter = VipIdAdapter(vipItem?.getItemColor(), vipItem?.getItemBg())
        privilegeAdapter = VipPrivilegeAdapter(vipItem?.getItemColor() ?: null, vipName)
        mBinding.let {
            // Four spans with every third item (positions 2, 5, 8...) two spans wide, so each row
            // holds 1 + 1 + 2 = 4 spans: two narrow items and one wide one.
            it.seatList.layoutManager = GridLayoutManager(getActivity(), 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        //每隔3个占用两个位置
                        return if (position % 3 == 2) 2 else 1
                    }
                }
            }
            it.seatList.adapter = idAdapter
            it.chatList.layoutManager = GridLayoutManager(getActivity(), 3)
            it.chatList.adapter = privilegeAdapter
        }
        // The titles and URLs of these same item objects are filled in later by the vipList
        // observer, which then calls notifyDataSetChanged.
        idAdapter?.setList(vipItemBeans)
    }

    override fun createBinding(inflater: LayoutInflater) =
        FragmentVipBinding.inflate(inflater)

    fun isBindingEnabled(): Boolean {
        return true
    }

    override fun initListener() {
        mBinding.apply {
            // The prompt picks the renew or buy format by hasVip == "YES" and inserts the price.
            // currentVipName is set before selectedVip because setValue notifies observers at
            // once, and each page's selectedVip observer compares against currentVipName.
            buyButton.click(500) {
                roomVipBean?.let { vipItem ->
                    dialog?.apply {
                        setMessage(
                            String.format(
                                Locale.CHINA, if (vipItem.hasVip.equals("YES")) {
                                    getString(R.string.voiceroom_text_renew_vip_tip_format)
                                } else {
                                    getString(R.string.voiceroom_text_buy_vip_tip_format)
                                }, vipItem.price
                            )

                        )
                        show()
                    }
                    viewModel.currentVipName.value = vipName
                    viewModel.selectedVip.value = vipItem
                }
            }
            // Confirming needs a loaded roomVipBean with a non-null id; the loading state shown
            // here is cleared by the buyResultCode observer.
            dialog?.callback = object : ConfirmDialog.Callback {
                override fun onResult(result: Boolean) {
                    if (result) {
                        roomVipBean?.let { vipItem ->
                            vipItem.id?.let { id ->
                                showLoading(true)
                                viewModel.buyVip(id)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun initData() {
        viewModel.selectedVip.observe(this) {
            // Only updates when hasVip is "YES": it shows the expiry time and switches the button
            // to renew. Any other value leaves the page as it is.
            if (viewModel.currentVipName.value == vipName) { //过滤点击Vip以外界面接收的请求，避免错误的信息逻辑
                if (it?.hasVip == "YES") {
                    mBinding.apply {
                        vipTime.text = String.format(
                            getString(R.string.voiceroom_text_acquisition_time_format),
                            TimeUtils.getInstance().format(it?.expireDate)
                        )
                        buyButton.text = getString(R.string.voiceroom_text_renew_vip)
                        ViewUtils.setVisibleOrGone(vipTime, true)
                    }
                }
            }
        }

        viewModel.buyResultCode.observe(this) {
            if (viewModel.currentVipName.value == vipName) { //过滤点击Vip以外界面接收的请求，避免错误的信息逻辑
                // Loading is hidden for every result code; only 200 shows the success toast.
                showLoading(false)
                if (it == 200) {
                    NetworkConstants.showToast(getStringById(R.string.voiceroom_text_purchase_successful))
                }
            }
        }

        // Each entry whose name equals vipName rebinds the page, so when there are duplicates the
        // last one wins; with no match the page keeps its initial state.
        viewModel.vipList.observe(this) { vipList ->
            vipList?.forEach {
                if (it.name.equals(vipName)) {
                    roomVipBean = it
                    mBinding.apply {
                        vipCover.load(DensityUtils.dp2px(133f), DensityUtils.dp2px(133f), roomVipBean?.cover)
                        // Identification entries are paired with vipItemBeans by position. The
                        // list must not be longer than vipItemBeans, since get past its end
                        // throws.
                        var index = 0
                        it.idnentificationList?.forEach { vipIdentification ->
                            vipItemBeans?.get(index)?.setItemTitle(vipIdentification?.name ?: "")
                            vipItemBeans?.get(index)?.setItemUrl(vipIdentification?.url ?: "")
                            index++
                        }
                        idAdapter?.notifyDataSetChanged()
                        privilegeAdapter?.setList(it.privilegeList)
                        // renewStatus swaps the name text for the price and buy button; the time
                        // shows only when renewStatus is true and hasVip is "YES".
                        ViewUtils.setVisibleOrGone(nameText, !it.renewStatus)
                        ViewUtils.setVisibleOrGone(vipPrice, it.renewStatus)
                        ViewUtils.setVisibleOrGone(
                            vipTime,
                            if (it.renewStatus) it.hasVip == "YES" else false
                        )
                        ViewUtils.setVisibleOrGone(buyButton,  it.renewStatus)
                        if (it.renewStatus) {
                            // VIP8's price keeps its fixed solid color unhighlighted; other tiers
                            // highlight the current price inside the formatted text.
                            if (vipName == "VIP8") {
                                vipPrice.text = String.format(
                                    Locale.CHINA, getString(R.string.voiceroom_text_vip_price_format),
                                    it.price, it.originalPrice
                                )
                            } else {
                                vipPrice.text = highlightKeyword(
                                    vipPrice, String.format(
                                        Locale.CHINA,
                                        getString(R.string.voiceroom_text_vip_price_format),
                                        it.price,
                                        it.originalPrice
                                    ), it.price ?: ""
                                )
                            }
                            // Sets the button label for both states, unlike the selectedVip
                            // observer, which only ever switches it to renew.
                            if (it.hasVip == "YES") {
                                vipTime.text = String.format(
                                    getString(R.string.voiceroom_text_acquisition_time_format),
                                    TimeUtils.getInstance().format(it.expireDate)
                                )
                                buyButton.text = getString(R.string.voiceroom_text_renew_vip)
                            } else buyButton.text = getString(R.string.text_buy)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the first occurrence of keyword in a HighlightSpan and returns plain text when the
     * keyword is empty or absent. For text "30 (60)" with keyword "30", indexOf gives 0 and the
     * span covers [0, 2).
     */
    private fun highlightKeyword(view: TextView, text: String, keyword: String): CharSequence {
        if (keyword.isEmpty()) return text

        val startIndex = text.indexOf(keyword)

        if (startIndex >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
            // span.
            val spannableStringBuilder = SpannableString(text)

            // 创建高亮颜色的 Span
            val highlightSpan = HighlightSpan(view, text, startIndex, startIndex + keyword.length)

            // 应用 Span
            spannableStringBuilder.setSpan(
                highlightSpan,
                startIndex,
                startIndex + keyword.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableStringBuilder
        }

        return text
    }

}
