/*
 * Shows the gifts a user has received in a three-column grid, under a header with the user's
 * avatar, name and total gift count. When the viewer owns the wall, it also lets them pick gifts
 * and submit the picks. initData wires the grid, the header and the LiveData observers, and
 * loadData then requests the wall for the userId taken from the intent. Each result refills the
 * header and replaces the grid items. Select mode lives in three places that setSelectMode keeps
 * in step: the bottom bar's visibility, the adapter's selectionMode and the title button's text.
 */
package com.model.main.ui.activity.wall

import activitybinding.ActivityWallGiftBinding
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.view.videoPhotoView.throttleClick
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.main.ui.adapter.wall.WallGiftAdapter
import com.model.main.ui.viewmodel.wall.WallGiftViewModel
import commonbinding.EmptyStateBinding
import layoutbinding.LayoutWallHeaderBinding
import scroll.ToolbarAlphaScrollListener as ScrollAlphaListener
import statusbar.StatusBarHelper
import decoration.GridSpaceDecoration as SpaceItemDecoration

/**
 *  礼物荣誉墙: the gifts a user received, the owner choosing which come first.
 */
@Route(path = "/model_main/WallGiftActivity")
class WallGiftActivity : BaseActivity<ActivityWallGiftBinding>() {

    /**
     * Source of the wall data and of the submit state, all read through the observers registered
     * in initData.
     */
    private val viewModel by viewModels<WallGiftViewModel>()

    // As many as the profile's gift card shows.
    private val maxCount = 4
    /**
     * The adapter caps picks at maxCount and allows several at once. It reports each change
     * through selectionChangeListener, which initListener sets.
     */
    private val adapter = WallGiftAdapter(maxCount).apply {
        this.multiSelect = true
    }

    /**
     * Read by loadData and by the owner check in initData, so initData must assign it before
     * either of them uses it.
     */
    private lateinit var userId: String

    /**
     * Built once in initData and handed to the adapter as its header. The giftWallList observer
     * only rewrites its image and texts.
     */
    private lateinit var headerBinding: LayoutWallHeaderBinding

    override fun loadData() {
        // The answer arrives through viewModel.giftWallList, not as a return value.
        viewModel.getGiftWallDetail(userId)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWallGiftBinding {
        return ActivityWallGiftBinding.inflate(inflater)
    }

    override fun initData() {
        // A missing extra becomes an empty string, so later reads of the lateinit field never
        // throw.
        userId = intent.getStringExtra("userId").orEmpty()
        // 仅在本人的荣誉墙显示选择按钮
        ViewUtils.setVisible(mBinding.titleBar.textView, UserInfoBean.UserInfoCache.getUserBean()?.id == userId)
        (mBinding.titleBar.topView as TextView).setText(R.string.text_gift_honor_wall)

        // Three gifts per row. The header is added through the adapter rather than the layout
        // manager.
        mBinding.rvGiftWall.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvGiftWall.addItemDecoration(SpaceItemDecoration(mBinding.rvGiftWall.context))
        mBinding.rvGiftWall.adapter = adapter

        // The header is created here once; it is not re-inflated for each result.
        headerBinding = LayoutWallHeaderBinding.inflate(layoutInflater, mBinding.rvGiftWall)
        headerBinding.topView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // "H,351:264" derives the height from the width as width × 264 / 351. A view 351 px
            // wide is therefore 264 px tall, and one 702 px wide is 528 px tall.
            dimensionRatio = "H,351:264"
        }
        headerBinding.contentView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = DensityUtils2.dpToPx(30)
        }
        (headerBinding.contentView as TextView).setText(R.string.text_gift_wall_title2)
        // The header becomes the adapter's first row, so it scrolls away with the gifts.
        adapter.addHeaderView(headerBinding.root)
        // The title background starts fully transparent. Both scroll listeners in initListener
        // raise its alpha toward 1.
        mBinding.titleBar.contentView.let {
            it.setBackgroundResource(R.color.wall_detail_gift_background)
            it.alpha = 0F
        }

        // Each emission refreshes the header and replaces the whole gift list.
        viewModel.giftWallList.observe(this) {
            headerBinding.actionView.loadImageWithPlaceholder(
                it.avatar,
                DensityUtils2.dpToPx(104f),
                DensityUtils2.dpToPx(104f)
            )
            headerBinding.textView.text = it.name
            // The !! throws if the binding's totalText is null.
            headerBinding.totalText!!.text = String.format(getStringById(R.string.text_total_format), it.giftTotalCount)

            val items = it.list
            // The emptyLayout check means the empty view is inflated only the first time an empty
            // or null list arrives. Later empty results reuse it.
            if (items.isNullOrEmpty() && adapter.emptyLayout == null) {
                adapter.setEmptyView(EmptyStateBinding.inflate(layoutInflater, mBinding.rvGiftWall, false).root)
            }
            // Replaces the items shown, including with a null or empty list.
            adapter.setNewData(it.list)
        }
        // A loading indicator follows the submit request while it runs.
        viewModel.submitLoading.observe(this) {
            showLoading(it)
        }
        // A true value disables the submit button and a false one enables it. Either way, select
        // mode ends and the selection is cleared.
        viewModel.submitSuccess.observe(this) {
            setButtonEnabled(!it)
            setSelectMode(false)
        }
    }

    override fun initListener() {
        // Fades the title background in as the grid scrolls.
        mBinding.rvGiftWall.addOnScrollListener(ScrollAlphaListener(mBinding.titleBar.contentView))
        mBinding.titleBar.actionView.throttleClick(500) {
            finish()
        }
        // A visible bottom bar means select mode is on, so a tap flips it.
        mBinding.titleBar.textView.throttleClick(500) {
            // The bottom bar's visibility is the select-mode flag.
            setSelectMode(!mBinding.bottomBar.root.isVisible)
        }
        // The counter shows picks against the cap; two picks of four read "(2/4)".
        adapter.selectionChangeListener = { count, isEnable ->
            (mBinding.bottomBar.firstTextView as TextView).text = "($count/$maxCount)"
            setButtonEnabled(!isEnable)
        }
        // Sends the adapter's current selection. Progress and outcome come back through
        // submitLoading and submitSuccess.
        mBinding.bottomBar.secondTextView.throttleClick(500) {
            viewModel.submitHeadWear(adapter.selectedKeys)
        }

        // headerHeight is 44 dp in pixels plus the status bar height. Alpha is scrollY /
        // headerHeight, clamped to the range 0 to 1. With headerHeight 200 px, scrollY 100 gives
        // 0.5, and any scrollY of 200 or more gives 1.
        val headerHeight = ScreenUtils.dpToPx(44F) + StatusBarHelper(this).statusBarHeight
        mBinding.nsvScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                mBinding.titleBar.contentView.alpha = (scrollY.toFloat() / headerHeight).coerceIn(0F, 1F)
            }
        )
    }

    /**
     * A half-transparent button marks the disabled state.
     */
    private fun setButtonEnabled(enabled: Boolean) {
        mBinding.bottomBar.secondTextView.isEnabled = enabled
        mBinding.bottomBar.secondTextView.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Entering loads the items that can be picked and shows the current pick count. Leaving clears
     * every pick.
     */
    private fun setSelectMode(enable: Boolean) {
        if (enable) {
            adapter.loadSelectableItems()
            (mBinding.bottomBar.firstTextView as TextView).text = adapter.selectedKeys.size.toString()
        } else {
            adapter.clearSelection()
        }
        // The bar's visibility is what the title button's click reads as the mode, so it must
        // change together with selectionMode.
        ViewUtils.setVisible(mBinding.bottomBar.root, enable)
        ViewUtils.setVisible(mBinding.bottomBar.firstTextView, enable)
        adapter.selectionMode = enable
        mBinding.titleBar.textView.isSelected = enable
        // The title button offers Cancel while selecting and Select otherwise.
        mBinding.titleBar.textView.setText(if (enable) R.string.text_Cancel else R.string.text_select)
    }
}
