/*
 * Shows a user's vehicle honor wall: a three-column grid of rides under a header card, with a
 * title bar whose background fades in as the content scrolls. initData sets userId, the grid, the
 * header and the LiveData observers, and initListener then attaches the click and scroll handlers.
 * loadData reads userId, which is lateinit and only assigned in initData, so initData has to run
 * first. Tapping a ride previews its animation. In selection mode a bottom bar shows the selected
 * count out of maxCount and submits the adapter's selected keys; a successful submit leaves
 * selection mode.
 */
package com.model.main.ui.activity.wall

import activitybinding.ActivityWallCarBinding
import android.view.LayoutInflater
import android.widget.Space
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
import com.base.common.widget.GradientTextView
import com.base.common.widget.playresource.ChatAnimTypeEnum
import com.base.common.widget.playresource.ChatPlayResourceData as PlayResource
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.main.ui.adapter.wall.WallCarAdapter
import com.model.main.ui.viewmodel.wall.WallCarViewModel
import commonbinding.EmptyStateBinding
import layoutbinding.LayoutWallHeaderBinding
import scroll.ToolbarAlphaScrollListener as ScrollAlphaListener
import statusbar.StatusBarHelper
import profile.ProfileMountLoader as PlayCallback
import decoration.GridSpaceDecoration as SpaceItemDecoration

/**
 *  座驾荣誉墙
 */
@Route(path = "/model_main/WallCarActivity")
class WallCarActivity : BaseActivity<ActivityWallCarBinding>() {

    // 页面逻辑：viewModels 委托（绑定在 Activity）
    private val viewModel by viewModels<WallCarViewModel>()

    // 配置：最大可选数量
    private val maxCount = 4
    /**
     * maxCount is passed to the adapter and is also the denominator of the "(count/4)" counter
     * shown in the bottom bar.
     */
    private val adapter = WallCarAdapter(maxCount).apply {
        this.multiSelect = true
    }

    // 业务数据
    private lateinit var userId: String

    // 列表 Header
    private lateinit var headerBinding: LayoutWallHeaderBinding

    /** 加载座驾列表 */
    override fun loadData() {
        // Throws UninitializedPropertyAccessException if it runs before initData has assigned
        // userId.
        viewModel.getMountList(userId)
    }

    // 初始化：ViewBinding 入口
    override fun inflateBinding(inflater: LayoutInflater): ActivityWallCarBinding {
        return ActivityWallCarBinding.inflate(inflater)
    }

    // 初始化：基础数据初始化（遵循逻辑顺序）
    override fun initData() {
        // 1. 获取传递的 userId
        userId = intent.getStringExtra("userId").orEmpty()
        // 仅在本人的荣誉墙显示选择按钮
        ViewUtils.setVisible(
            mBinding.titleBar.textView,
            UserInfoBean.UserInfoCache.getUserBean()?.id == userId
        )
        (mBinding.titleBar.topView as TextView).setText(R.string.text_vehicle_honor_wall)

        // 2. 初始化 RecyclerView（配置 GridLayoutManager、SpaceItemDecoration）
        mBinding.rvMountWall.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvMountWall.addItemDecoration(SpaceItemDecoration(mBinding.rvMountWall.context))
        mBinding.rvMountWall.adapter = adapter

        // 3. 初始化 Header Binding（与列表绑定）
        headerBinding = LayoutWallHeaderBinding.inflate(layoutInflater, mBinding.rvMountWall)
        // 调整 Header 顶部占位的宽高比
        (headerBinding.topView as Space).updateLayoutParams<ConstraintLayout.LayoutParams> {
            // "H,351:264" makes the height follow the width, so height = width × 264 / 351; for
            // example, a width of 351px gives a height of 264px.
            dimensionRatio = "H,351:264"
        }
        // 调整 Header 标题距顶部的边距
        (headerBinding.contentView as GradientTextView).updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = DensityUtils2.dpToPx(30)
        }
        (headerBinding.contentView as GradientTextView).setText(R.string.text_vehicles_wall_title2)
        // Because the header is added to the adapter, it scrolls with the grid instead of staying
        // fixed.
        adapter.addHeaderView(headerBinding.root as ConstraintLayout)
        // 标题栏背景初始状态
        mBinding.titleBar.contentView.let {
            it.setBackgroundResource(R.color.wall_detail_gift_background)
            // The background starts fully transparent; the scroll listeners in initListener raise
            // its alpha toward 1.
            it.alpha = 0F
        }


        // 4. 初始化 ViewModel 监听
        viewModel.mountList.observe(this) {
            // 1. 更新 Header UI
            headerBinding.actionView.loadImageWithPlaceholder(
                it.imageUrl,
                DensityUtils2.dpToPx(104f),
                DensityUtils2.dpToPx(104f)
            )
            headerBinding.textView.text = it.title
            (headerBinding.totalText as GradientTextView).text =
                String.format(getStringById(R.string.text_total_format), it.total)

            // 2. 列表为空时显示空布局
            val items = it.items
            // The empty view is installed once, only when the list is non-null and empty. A null
            // list leaves the view unchanged, and the emptyLayout check stops a second inflation
            // on later emissions.
            if (items != null && items.isEmpty() && adapter.emptyLayout == null) {
                adapter.setEmptyView(
                    EmptyStateBinding.inflate(
                        layoutInflater,
                        mBinding.rvMountWall,
                        false
                    ).root
                )
            }

            // 3. 更新列表数据
            adapter.setNewData(it.items)
        }
        // 5. 提交加载状态监听
        viewModel.submitLoading.observe(this) {
            showLoading(it)
        }
        // 6. 提交结果监听
        viewModel.submitSuccess.observe(this) {
            // A true success disables the submit button, then leaves selection mode, which also
            // clears the selection.
            setButtonEnabled(!it)
            setSelectMode(false)
        }
    }

    // 初始化：事件监听
    override fun initListener() {
        // 1. 列表滚动监听（切换标题栏样式）
        mBinding.rvMountWall.addOnScrollListener(ScrollAlphaListener(mBinding.titleBar.contentView))
        // 2. 返回按钮监听（防抖）
        mBinding.titleBar.actionView.throttleClick(500) {
            finish()
        }
        // 3. 选择模式切换
        mBinding.titleBar.textView.throttleClick(500) {
            // Toggles selection mode by the bottom bar's visibility, which setSelectMode keeps in
            // step with adapter.selectionMode.
            setSelectMode(!mBinding.bottomBar.root.isVisible)
        }
        // 4. 列表选择监听
        adapter.selectionChangeListener = { count, isEnable ->
            (mBinding.bottomBar.firstTextView as TextView).text = "($count/$maxCount)"
            setButtonEnabled(!isEnable)
        }
        // 5. 底部按钮监听（防抖）
        (mBinding.bottomBar.secondTextView as TextView).throttleClick(500) {
            // The enabled state of this button comes from selectionChangeListener, which passes
            // the inverse of its second argument.
            viewModel.submitMount(adapter.selectedKeys)
        }

        // 6. 列表 Item 点击：预览座驾动画（空安全）
        adapter.itemClickListener = { position ->
            val item = adapter.getItem(position)
            val resource = if (item?.customized == true) {
                // Only customized rides get a PlayCallback, which draws the owner into them. The
                // animation type comes from the text after the last dot, and a URL without a dot
                // passes an empty code.
                PlayResource(
                    item.resourceUrl ?: "",
                    ChatAnimTypeEnum.lookup(item.resourceUrl?.substringAfterLast('.', "") ?: ""),
                    PlayCallback(this)
                )
            } else {
                // A non-customized ride gets no callback. If the item is null, both the URL and
                // the lookup code are empty. For "a/b.mp4" the lookup code is "mp4".
                PlayResource(
                    item?.resourceUrl ?: "",
                    ChatAnimTypeEnum.lookup(item?.resourceUrl?.substringAfterLast('.', "") ?: "")
                )
            }

            mBinding.previewMount.apply {
                reset()
                enqueue(resource)
            }
        }

        // 7. 滑动时绘制标题栏背景
        val statusBarHeight = StatusBarHelper(this).statusBarHeight  // 沉浸式状态栏高度
        // Example: at density 3, 44dp is 132px; with a 72px status bar that gives 204px. A scrollY
        // of 102 sets alpha 0.5, and anything past 204 is clamped to 1. Both this listener and the
        // RecyclerView's listener write the same view's alpha.
        var headerHeight = ScreenUtils.dpToPx(44F) + statusBarHeight  // 头部总高度（标题栏 44dp + 状态栏）
        mBinding.nsvScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                mBinding.titleBar.contentView.alpha = (scrollY.toFloat() / headerHeight).coerceIn(0F, 1F)
            }
        )
    }

    /** 设置提交按钮状态 */
    private fun setButtonEnabled(enabled: Boolean) {
        mBinding.bottomBar.secondTextView.isEnabled = enabled
        // A disabled button is drawn at half opacity instead of being hidden.
        mBinding.bottomBar.secondTextView.alpha = if (enabled) 1f else 0.5f
    }

    /** 进入/退出选择模式 */
    private fun setSelectMode(enable: Boolean) {
        // 处理选择模式：全选/清空选中状态
        if (enable) {
            // The counter is read right after this call, so it shows the selection the adapter
            // holds on entering the mode.
            adapter.loadSelectableItems() // 全选
            // 更新选中数量
            (mBinding.bottomBar.firstTextView as TextView).text = "(${adapter.selectedKeys.size}/$maxCount)"
        } else {
            // Clearing on exit means the next entry starts again from loadSelectableItems rather
            // than from the old picks.
            adapter.clearSelection() // 清空选中
        }

        // 显示/隐藏底部栏及选中数量
        ViewUtils.setVisible(mBinding.bottomBar.root, enable)
        // The counter is hidden together with the bar when the mode is left.
        ViewUtils.setVisible(mBinding.bottomBar.firstTextView as TextView, enable)

        // This is set after the bar's visibility, and the toggle at 150 reads that visibility, so
        // the two must change together.
        adapter.selectionMode = enable // 切换选择模式
        // isSelected lets the title button's drawable or colour states show the mode.
        mBinding.titleBar.textView.isSelected = enable
        // 设置文本
        mBinding.titleBar.textView.setText(if (enable) R.string.text_Cancel else R.string.text_select)
    }
}
