/*
 * Runs a screen that pages through eight VIP levels in a ViewPager2 and shows the current,
 * previous and next level as tab icons above it. Five index-aligned tables (names, gold icons,
 * silver icons, VipBean styles and VipBeanItem entries) feed the pager adapter and updateTabs, so
 * the same index picks the same level in every table. initData wires the adapter, the page-change
 * callback and the arrow listeners, then asks the view model for VIP info. initObserver reacts to
 * purchase results, and onDestroy unregisters and clears everything initData set up.
 */
package com.model.room.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import views.ViewFinder as ChildViews
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.base.dialog.ConfirmDialog
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import com.model.chat.ui.fragment.ChatMenuClickListener
import com.model.room.ui.adapter.VipPagerAdapter
import com.model.room.ui.viewmodel.VipViewModel
import app.ui.binding.RoomBannerHolder as ActivityVipBinding
import java.io.Serializable

/**
 * Registered under this ARouter path, so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/model_room/VipActivity")
class VipActivity : BaseActivity<ActivityVipBinding>(), View.OnClickListener {

    /**
     * Kept so onDestroy can unregister the same instance that initData registered on the pager.
     */
    private var callback: VipPageChangeCallback? = null

    /**
     * Null before initData and after onDestroy; switchPage and onRestoreInstanceState return early
     * while it is null.
     */
    private var adapter: VipPagerAdapter? = null

    /**
     * Built lazily on the first 402 result and reused afterwards, so its texts and callback are
     * set only once.
     */
    private var purchaseDialog: ConfirmDialog? = null

    private val viewModel by viewModels<VipViewModel>()

    /**
     * updateTabs uses this list's size as the level count, so the icon arrays below must have at
     * least this many entries or its lookups throw.
     */
    private val vipNames = listOf("VIP1", "VIP2", "VIP3", "VIP4", "VIP5", "VIP6", "VIP7", "VIP8")

    /**
     * Icon for the selected level in updateTabs, indexed by the same level index as vipNames.
     */
    private val goldIcons = intArrayOf(
        R.mipmap.ic_vip_tab_gold_1,
        R.mipmap.ic_vip_tab_gold_2,
        R.mipmap.ic_vip_tab_gold_3,
        R.mipmap.ic_vip_tab_gold_4,
        R.mipmap.ic_vip_tab_gold_5,
        R.mipmap.ic_vip_tab_gold_6,
        R.mipmap.ic_vip_tab_gold_7,
        R.mipmap.ic_vip_tab_gold_8,
    )

    /**
     * Icons for the neighbouring levels on either side of the selected one, indexed like
     * goldIcons.
     */
    private val silverIconRes = intArrayOf(
        R.mipmap.ic_vip_tab_silver_1,
        R.mipmap.ic_vip_tab_silver_2,
        R.mipmap.ic_vip_tab_silver_3,
        R.mipmap.ic_vip_tab_silver_4,
        R.mipmap.ic_vip_tab_silver_5,
        R.mipmap.ic_vip_tab_silver_6,
        R.mipmap.ic_vip_tab_silver_7,
        R.mipmap.ic_vip_tab_silver_8,
    )

    /**
     * Per-level styling passed to VipPagerAdapter, one entry per name in vipNames and in the same
     * order.
     */
    private val vipBeans = listOf(
        VipBean(
            vipColor = "#DAA85D",
            vipTimeColor = "#805DDADA",
            vipTextColor = listOf("#D9A75C", "#FAD8A5", "#D9A75C"),
            vipTitleRes = R.mipmap.ic_room_icon_vip1_title_res,
            vipTopBgRes = R.mipmap.ic_room_bg_vip1_top_bg_res,
            vipBottomLogo = R.mipmap.ic_vip_privilege_pattern,
            vipBottomColor = "#180025",
            vipBottomRes = R.mipmap.ic_room_bg_vip1_bottom,
        ),
        VipBean(
            vipColor = "#2353FF",
            vipTimeColor = "#805D7CDA",
            vipTextColor = listOf("#2051FF", "#90A7FC", "#2050FF"),
            vipTitleRes = R.mipmap.ic_room_icon_vip2_title_res,
            vipTopBgRes = R.mipmap.ic_room_bg_vip2_top_bg_res,
            vipBottomLogo = R.mipmap.ic_vip_privilege_pattern,
            vipBottomColor = "#001B0B",
            vipBottomRes = R.mipmap.ic_room_bg_vip2_bottom,
        ),
        VipBean(
            vipColor = "#C621FF",
            vipTimeColor = "#80DA5DB0",
            vipTextColor = listOf("#C520FF", "#DF90FC", "#C420FF"),
            vipTitleRes = R.mipmap.ic_room_icon_vip3_title_res,
            vipTopBgRes = R.mipmap.ic_room_bg_vip3_top_bg_res,
            vipBottomLogo = R.mipmap.ic_vip_privilege_pattern,
            vipBottomColor = "#240D02",
            vipBottomRes = R.mipmap.ic_room_bg_vip3_bottom,
        ),
        VipBean(
            vipColor = "#DA4595",
            vipTimeColor = "#80BB5DDA",
            vipTextColor = listOf("#DA4595", "#FF7CC2", "#DA4595"),
            vipTitleRes = R.mipmap.ic_room_icon_vip4_title_res,
            vipTopBgRes = R.mipmap.ic_room_bg_vip4_top_bg_res,
            vipBottomLogo = R.mipmap.ic_vip_privilege_pattern,
            vipBottomColor = "#151515",
            vipBottomRes = R.mipmap.ic_room_bg_vip4_bottom,
        ),
        VipBean(
            vipColor = "#FF2132",
            vipTimeColor = "#80DA5D6A",
            vipTextColor = listOf("#FF2031", "#FCA090", "#FF2031"),
            vipTitleRes = R.mipmap.ic_room_icon_vip5_title_res,
            vipTopBgRes = R.mipmap.ic_room_bg_vip5_top_bg_res,
            vipBottomLogo = R.mipmap.ic_vip_privilege_pattern,
            vipBottomColor = "#001326",
            vipBottomRes = R.mipmap.ic_room_bg_vip5_bottom,
        ),
        VipBean(
            vipColor = "#D54686",
            vipTimeColor = "#805DDADA",
            vipTextColor = listOf("#E84A9C", "#FF7FCA", "#E84A9C"),
            vipTitleRes = R.mipmap.ic_room_icon_vip6_title_res,
            vipTopBgRes = R.mipmap.ic_room_bg_vip6_top_bg_res,
            vipBottomLogo = R.mipmap.ic_vip_privilege_pattern,
            vipBottomColor = "#250301",
            vipBottomRes = R.mipmap.ic_room_bg_vip6_bottom,
        ),
        VipBean(
            vipColor = "#3688F1",
            vipTimeColor = "#805DDADA",
            vipTextColor = listOf("#3995FF", "#7ED0FF", "#3688F1"),
            vipTitleRes = R.mipmap.ic_room_icon_vip7_title_res,
            vipTopBgRes = R.mipmap.ic_room_bg_vip7_top_bg_res,
            vipBottomLogo = R.mipmap.ic_vip_privilege_pattern,
            vipBottomColor = "#300818",
            vipBottomRes = R.mipmap.ic_room_bg_vip7_bottom,
        ),
        VipBean(
            vipColor = "#FFC813",
            vipTimeColor = "#805DDADA",
            vipTextColor = listOf("#EDBB09", "#FFEF92", "#EDBB09"),
            vipTitleRes = R.mipmap.ic_room_icon_vip8_title_res,
            vipTopBgRes = R.mipmap.ic_room_bg_vip8_top_bg_res,
            vipBottomLogo = R.mipmap.ic_vip_privilege_pattern,
            vipBottomColor = "#211900",
            vipBottomRes = R.mipmap.ic_room_bg_vip8_bottom,
        ),
    )

    /**
     * Per-level identity data for the adapter; each entry holds six VipBeanItemBean objects built
     * from default arguments, whose url and title can be set later through their setters.
     */
    private val vipItems = listOf(
        VipBeanItem(
            itemColor = "#71D6D6",
            itemBg = R.mipmap.ic_vip_identity_stage_1,
            itemResList = List(6) { VipBeanItemBean() },
        ),
        VipBeanItem(
            itemColor = "#718AD6",
            itemBg = R.mipmap.ic_vip_identity_stage_2,
            itemResList = List(6) { VipBeanItemBean() },
        ),
        VipBeanItem(
            itemColor = "#D671B4",
            itemBg = R.mipmap.ic_vip_identity_stage_3,
            itemResList = List(6) { VipBeanItemBean() },
        ),
        VipBeanItem(
            itemColor = "#BD71D6",
            itemBg = R.mipmap.ic_vip_identity_stage_4,
            itemResList = List(6) { VipBeanItemBean() },
        ),
        VipBeanItem(
            itemColor = "#D6717B",
            itemBg = R.mipmap.ic_vip_identity_stage_5,
            itemResList = List(6) { VipBeanItemBean() },
        ),
        VipBeanItem(
            itemColor = "#71D6D6",
            itemBg = R.mipmap.ic_vip_identity_stage_6,
            itemResList = List(6) { VipBeanItemBean() },
        ),
        VipBeanItem(
            itemColor = "#71D6D6",
            itemBg = R.mipmap.ic_vip_identity_stage_7,
            itemResList = List(6) { VipBeanItemBean() },
        ),
        VipBeanItem(
            itemColor = "#71D6D6",
            itemBg = R.mipmap.ic_vip_identity_stage_8,
            itemResList = List(6) { VipBeanItemBean() },
        ),
    )

    /**
     * Builds the binding by hand: each required child is looked up in turn, and only when all are
     * found is the holder built from the root and six of them.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityVipBinding {
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // is later cast to ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_vip, null, false)
        // Id of the view looked up last, reported if that view is missing
        var missingId = R.id.flVoiceRoomVipBack
        // Each step first sets missingId and then looks up that view, so when any lookup gives
        // null, missingId names exactly the view that failed.
        val flVoiceRoomVipBack = ChildViews.findChildViewById(R.id.flVoiceRoomVipBack, view) as FrameLayout?
        if (flVoiceRoomVipBack != null) {
            missingId = R.id.imgVipNext
            val imgVipNext = ChildViews.findChildViewById(R.id.imgVipNext, view) as ImageView?
            if (imgVipNext != null) {
                missingId = R.id.imgVipPrevious
                val imgVipPrevious = ChildViews.findChildViewById(R.id.imgVipPrevious, view) as ImageView?
                if (imgVipPrevious != null) {
                    missingId = R.id.imgVipSelected
                    val imgVipSelected = ChildViews.findChildViewById(R.id.imgVipSelected, view) as ImageView?
                    if (imgVipSelected != null) {
                        missingId = R.id.imgVipTabArc
                        // This view and the next three are only checked for presence; they are not
                        // passed to the binding.
                        if ((ChildViews.findChildViewById(R.id.imgVipTabArc, view) as ImageView?) != null) {
                            missingId = R.id.imgVoiceRoomVipDescribe
                            val imgVoiceRoomVipDescribe =
                                ChildViews.findChildViewById(R.id.imgVoiceRoomVipDescribe, view) as ImageView?
                            if (imgVoiceRoomVipDescribe != null) {
                                missingId = R.id.miVoiceRoomVip
                                if ((ChildViews.findChildViewById(R.id.miVoiceRoomVip, view) as ConstraintLayout?) != null) {
                                    missingId = R.id.vipNextGuide
                                    if ((ChildViews.findChildViewById(R.id.vipNextGuide, view) as Guideline?) != null) {
                                        missingId = R.id.vipPreviousGuide
                                        if ((ChildViews.findChildViewById(R.id.vipPreviousGuide, view) as Guideline?) != null) {
                                            missingId = R.id.vpVoiceRoomVip
                                            val vpVoiceRoomVip =
                                                ChildViews.findChildViewById(R.id.vpVoiceRoomVip, view) as ViewPager2?
                                            if (vpVoiceRoomVip != null) {
                                                return ActivityVipBinding(
                                                    view as ConstraintLayout,
                                                    flVoiceRoomVipBack,
                                                    imgVipNext,
                                                    imgVipPrevious,
                                                    imgVipSelected,
                                                    imgVoiceRoomVipDescribe,
                                                    vpVoiceRoomVip,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception names the missing view in
        // readable form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Must run after inflateBinding, because every line here goes through binding.
     */
    override fun initData() {
        val pagerAdapter = VipPagerAdapter(this, vipNames, vipBeans, vipItems)
        adapter = pagerAdapter

        binding.vpVoiceRoomVip.adapter = pagerAdapter
        // Keeps two pages on each side of the current one built, so a neighbouring level is ready
        // before the user swipes to it.
        binding.vpVoiceRoomVip.offscreenPageLimit = 2

        // The callback gets the activity and the adapter, so it can call back into this screen,
        // for example updateTabs, when a page is selected.
        val pageCallback = VipPageChangeCallback(this, pagerAdapter)
        callback = pageCallback
        binding.vpVoiceRoomVip.registerOnPageChangeCallback(pageCallback)
        // The callback is registered before this jump, so it can observe it; false jumps without
        // animation.
        binding.vpVoiceRoomVip.setCurrentItem(1, false)

        // Sets the tab icons directly for index 0 rather than waiting for a page-change event.
        updateTabs(0)

        // Each arrow listener gets the activity and a fixed number; the number's meaning lies in
        // VipClickListener.
        val previousClickListener = VipClickListener(this, 0)
        binding.imgVipPrevious.setOnClickListener(previousClickListener)

        val nextClickListener = VipClickListener(this, 1)
        binding.imgVipNext.setOnClickListener(nextClickListener)

        // Fetching runs last, after the pager and its listeners exist, so results can be shown on
        // a ready screen.
        viewModel.getVipInfo()
    }

    /**
     * The back frame goes through onClick below; the describe image gets its own listener object.
     */
    override fun initListener() {
        binding.flVoiceRoomVipBack.setOnClickListener(this)
        binding.imgVoiceRoomVipDescribe.setOnClickListener(ChatMenuClickListener(7))
    }

    /**
     * Only the back frame is routed here; clicks from any other view with this listener fall
     * through the when and do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.flVoiceRoomVipBack -> {
                finish()
            }
        }
    }

    /**
     * Every emitted code first hides the loading indicator; only code 402 then shows the dialog,
     * and all other codes end there.
     */
    override fun initObserver() {
        viewModel.buyResultCode.observe(this) { buyResultCode ->
            showLoading(false)
            when (buyResultCode) {
                402 -> {
                    // The dialog is created and configured on the first 402 only; later 402
                    // results just show the same instance again.
                    if (purchaseDialog == null) {
                        purchaseDialog = ConfirmDialog(this, -1)
                        purchaseDialog?.setTips(getString(R.string.voiceroom_text_purchase_failed))
                        purchaseDialog?.setMessage(getString(R.string.voiceroom_text_purchase_failed_tip))
                        purchaseDialog?.setButtonText(getString(R.string.voiceroom_text_recharge))
                        purchaseDialog?.callback = RoomCreateDialogCallback()
                    }
                    purchaseDialog?.show()
                }
            }
        }
    }

    /**
     * Moves the pager by offset pages relative to the adapter's real position for the current
     * item, with a smooth scroll.
     */
    fun switchPage(offset: Int) {
        val pager = binding.vpVoiceRoomVip
        // Ignores the request while the pager is dragging or settling, so repeated taps cannot
        // start a new jump in the middle of an animation.
        if (pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
        val pagerAdapter = adapter ?: return
        // Example: if getRealPosition returns 3 for the current item and offset is 1, the pager
        // scrolls smoothly to item 4.
        pager.setCurrentItem(pagerAdapter.getRealPosition(pager.currentItem) + offset, true)
    }

    /**
     * Shows vipIndex as the gold centre tab, with its wrap-around neighbours in silver; vipIndex
     * must be from 0 to count minus 1, or the array lookups throw.
     */
    fun updateTabs(vipIndex: Int) {
        val count = vipNames.size
        // Adding count before the modulo keeps the result non-negative; with count 8 and vipIndex
        // 0 this gives (0 - 1 + 8) % 8 = 7, so the left tab wraps to the last level.
        val leftIndex = ((vipIndex - 1 + count) % count)
        // With count 8 and vipIndex 7 this gives 8 % 8 = 0, so the right tab wraps back to the
        // first level.
        val rightIndex = ((vipIndex + 1) % count)


        binding.imgVipPrevious.setImageResource(silverIconRes[leftIndex])
        binding.imgVipSelected.setImageResource(goldIcons[vipIndex])
        binding.imgVipNext.setImageResource(silverIconRes[rightIndex])


        // Each tab's content description is set to its level name, so accessibility services read
        // the level that tab shows.
        binding.imgVipPrevious.contentDescription = vipNames[leftIndex]
        binding.imgVipSelected.contentDescription = vipNames[vipIndex]
        binding.imgVipSelected.isSelected = true
        binding.imgVipNext.contentDescription = vipNames[rightIndex]
    }

    /**
     * Re-aligns the pager and the tabs after the system restores saved state; returns early if
     * initData has not created the adapter yet.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val holder = adapter ?: return
        // The super call runs first so the pager's restored position is in place before it is read
        // here.
        val currentItem = binding.vpVoiceRoomVip.currentItem
        val actualPage = holder.getRealPosition(currentItem)
        binding.vpVoiceRoomVip.setCurrentItem(actualPage, false)
        val names = holder.vipDataList
        // The tab index is one less than the real page, wrapped with the data list's size; for
        // size 8, page 0 gives (8 + 0 - 1) % 8 = 7 and page 3 gives 2.
        val offset = (names.size + actualPage - 1) % names.size
        updateTabs(offset)
    }

    /**
     * Undoes initData in reverse: unregisters the callback, detaches the adapter from the pager,
     * then drops the field references.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback?.let {
            binding.vpVoiceRoomVip.unregisterOnPageChangeCallback(it)
        }
        callback = null
        binding.vpVoiceRoomVip.adapter = null
        adapter = null
        // Dismissing first keeps the dialog's window from outliving the activity, which would
        // otherwise be reported as a leaked window.
        purchaseDialog?.dismiss()
        purchaseDialog = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Style of one VIP level, Serializable and annotated with Gson names; value equality covers
     * all eight fields, so two beans built from the same values are equal.
     */
    class VipBean(
        @SerializedName("vipColor")
        val vipColor: String,
        @SerializedName("vipTimeColor")
        private val vipTimeColor: String,
        @SerializedName("vipTextColor")
        val vipTextColor: List<String>,
        @SerializedName("vipTitleRes")
        private val vipTitleRes: Int,
        @SerializedName("vipTopBgRes")
        private val vipTopBgRes: Int,
        @SerializedName("vipBottomLogo")
        private val vipBottomLogo: Int,
        @SerializedName("vipBottomColor")
        private val vipBottomColor: String,
        @SerializedName("vipBottomRes")
        private val vipBottomRes: Int,
    ) : Serializable {
        fun getVipTitleRes(): Int {
            return vipTitleRes
        }

        fun getVipBottomRes(): Int {
            return vipBottomRes
        }

        fun getVipBottomColor(): String {
            return vipBottomColor
        }

        fun getVipTopBgRes(): Int {
            return vipTopBgRes
        }

        fun getVipBottomLogo(): Int {
            return vipBottomLogo
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VipBean) return false

            if (vipColor != other.vipColor) return false
            if (vipTimeColor != other.vipTimeColor) return false
            if (vipTextColor != other.vipTextColor) return false
            if (vipTitleRes != other.vipTitleRes) return false
            if (vipTopBgRes != other.vipTopBgRes) return false
            if (vipBottomLogo != other.vipBottomLogo) return false
            if (vipBottomColor != other.vipBottomColor) return false
            if (vipBottomRes != other.vipBottomRes) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier hash over the same fields that equals compares, so equal
         * beans give equal hashes.
         */
        override fun hashCode(): Int {
            var result = vipColor.hashCode()
            result = 31 * result + vipTimeColor.hashCode()
            result = 31 * result + vipTextColor.hashCode()
            result = 31 * result + vipTitleRes
            result = 31 * result + vipTopBgRes
            result = 31 * result + vipBottomLogo
            result = 31 * result + vipBottomColor.hashCode()
            result = 31 * result + vipBottomRes
            return result
        }

        override fun toString(): String {
            return "VipBean(vipColor=$vipColor, vipTimeColor=$vipTimeColor, vipTextColor=$vipTextColor, vipTitleRes=$vipTitleRes, vipTopBgRes=$vipTopBgRes, vipBottomLogo=$vipBottomLogo, vipBottomColor=$vipBottomColor, vipBottomRes=$vipBottomRes)"
        }
    }

    /**
     * Identity data for one VIP level: a colour string, a background resource and a list of item
     * entries, with value equality over all three.
     */
    class VipBeanItem(
        @SerializedName("itemColor")
        private val itemColor: String,
        @SerializedName("itemBg")
        private val itemBg: Int,
        @SerializedName("itemResList")
        private val itemResList: List<VipBeanItemBean>,
    ) : Serializable {
        fun getItemResList(): List<VipBeanItemBean> {
            return itemResList
        }

        fun getItemBg(): Int {
            return itemBg
        }

        fun getItemColor(): String {
            return itemColor
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VipBeanItem) return false

            if (itemColor != other.itemColor) return false
            if (itemBg != other.itemBg) return false
            // List equality compares the entries in order through VipBeanItemBean.equals, so two
            // items match only if every entry matches in order.
            if (itemResList != other.itemResList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemColor.hashCode()
            result = 31 * result + itemBg
            result = 31 * result + itemResList.hashCode()
            return result
        }

        override fun toString(): String {
            return "VipBeanItem(itemColor=$itemColor, itemBg=$itemBg, itemResList=$itemResList)"
        }
    }

    /**
     * One entry within a VipBeanItem; itemRes is fixed at construction, while itemUrl and
     * itemTitle are var and have setters.
     */
    class VipBeanItemBean(
        @SerializedName("itemRes")
        private val itemRes: Int = 0,
        @SerializedName("itemUrl")
        private var itemUrl: String = "",
        @SerializedName("itemTitle")
        private var itemTitle: String = "",
    ) : Serializable {
        fun getItemRes(): Int {
            return itemRes
        }

        fun setItemUrl(itemUrl: String) {
            this.itemUrl = itemUrl
        }

        fun getItemUrl(): String {
            return itemUrl
        }

        fun setItemTitle(itemTitle: String) {
            this.itemTitle = itemTitle
        }

        fun getItemTitle(): String {
            return itemTitle
        }

        /**
         * Compares all three fields, so changing the url or title through the setters also changes
         * equality and the hash code.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VipBeanItemBean) return false

            if (itemRes != other.itemRes) return false
            if (itemUrl != other.itemUrl) return false
            if (itemTitle != other.itemTitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemRes
            result = 31 * result + itemUrl.hashCode()
            result = 31 * result + itemTitle.hashCode()
            return result
        }

        override fun toString(): String {
            return "VipBeanItemBean(itemRes=$itemRes, itemUrl=$itemUrl, itemTitle=$itemTitle)"
        }
    }
}
