/*
 * Shows a user's head-wear wall as a three-column grid fed by WallHeadWearViewModel, with a header
 * inside the RecyclerView that displays the list's image, title and total. createBinding checks
 * every required child view before building the binding. initView sets up the grid, header and
 * observers. initListener wires the toggle, submit, preview and scroll handlers. loadData reads
 * the userId that initView assigns. Selection mode is shared state: the adapter reports count
 * changes to the "(n/4)" counter and the submit button. Submit sends the selected keys, and a
 * submit result always leaves selection mode.
 */
package com.model.main.ui.activity.wall

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.camera.core.PermissionScrollCallback
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.utils.loadWithSize
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.setThrottleClick
import com.base.common.widget.NavigationBarHeightView
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.main.ui.adapter.wall.WallHeadWearAdapter
import com.model.main.ui.dialog.wall.HeadWearPreviewDialog
import com.model.main.ui.viewmodel.wall.WallHeadWearViewModel
import kotlin.jvm.internal.Ref
import layoutbinding.LayoutBottomBarBinding
import layoutbinding.LayoutWallHeaderBinding
import emptybinding.LayoutEmptyViewBinding
import views.ViewFinder as ViewerUtils
import scroll.ToolbarAlphaScrollListener as ScrollTitleListener
import activitybinding.ActivityWallHeadWearBinding
import statusbar.StatusBarHeightHelper
import decoration.GridSpaceDecoration

@Route(path = "/model_main/WallHeadWearActivity")
class WallHeadWearActivity : BaseActivity<ActivityWallHeadWearBinding>() {
    /**
     * Set from the "userId" intent extra in initView, or to an empty string when the extra is
     * absent; loadData reads it, so loadData must not run before initView.
     */
    private lateinit var userId: String
    
    companion object {
        /**
         * The adapter receives this limit, and it is also the denominator of the bottom bar
         * counter, as in "(2/4)".
         */
        private const val MAX_SELECT_COUNT = 4
    }
    
    private val viewModel: WallHeadWearViewModel by viewModels()
    /**
     * Created when the activity is constructed, with multi-select on; this one instance is the
     * grid adapter, holds the header view and supplies selectedKeys on submit.
     */
    private val adapter = WallHeadWearAdapter(MAX_SELECT_COUNT).apply {
        multiSelect = true
    }
    private lateinit var headerBinding: LayoutWallHeaderBinding
    
    /**
     * Inflates with no parent and looks up each required child in turn; missingId is moved forward
     * before each lookup, so a failure reports the first child that was not found.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityWallHeadWearBinding {
        val view = inflater.inflate(R.layout.activity_wall_head_wear, null, false)
        // 逐个查找必需的子控件，缺失时报告第一个缺失的控件
        var missingId = R.id.bottomBar
        val bottomBarView = ViewerUtils.findChildViewById(R.id.bottomBar, view)
        if (bottomBarView != null) {
            val bottomBar = LayoutBottomBarBinding.bind(bottomBarView)
            missingId = R.id.clContent
            val clContent = ViewerUtils.findChildViewById(R.id.clContent, view) as ConstraintLayout?
            if (clContent != null) {
                missingId = R.id.flPreview
                // flPreview and the two views checked below are only tested for existence and are
                // not passed to the binding; flPreview later holds the preview dialog.
                if ((ViewerUtils.findChildViewById(R.id.flPreview, view) as FrameLayout?) != null) {
                    missingId = R.id.nsvScroll
                    val nsvScroll = ViewerUtils.findChildViewById(R.id.nsvScroll, view) as NestedScrollView?
                    if (nsvScroll != null) {
                        missingId = R.id.rvHeadWearWall
                        val rvHeadWearWall = ViewerUtils.findChildViewById(R.id.rvHeadWearWall, view) as RecyclerView?
                        if (rvHeadWearWall != null) {
                            missingId = R.id.titleBar
                            val titleBarView = ViewerUtils.findChildViewById(R.id.titleBar, view)
                            if (titleBarView != null) {
                                val titleBar = LayoutWallHeaderBinding.bind(titleBarView)
                                missingId = R.id.wallDetailNavigationInset
                                if ((ViewerUtils.findChildViewById(R.id.wallDetailNavigationInset, view) as NavigationBarHeightView?) != null) {
                                    missingId = R.id.wallDetailScrollBottom
                                    if ((ViewerUtils.findChildViewById(R.id.wallDetailScrollBottom, view) as Barrier?) != null) {
                                        // Reached only when all eight lookups succeed; the root is
                                        // cast to ConstraintLayout, so the layout root must be
                                        // one.
                                        return ActivityWallHeadWearBinding(view as ConstraintLayout, bottomBar, clContent,
                                                nsvScroll, rvHeadWearWall, titleBar)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun initView() {
        userId = intent.getStringExtra("userId").orEmpty()
        
        // The title text acts as the Select/Cancel toggle and is visible only when the logged-in
        // user's id equals userId; null user info hides it.
        mBinding.titleBar.titleText.setVisibleOrGone(UserInfoBean.getUserInfo()?.id == userId)
        (mBinding.titleBar.extraView as TextView).setText(R.string.text_head_wear_honor_wall)
        mBinding.rvHeadWearWall.apply {
            layoutManager = GridLayoutManager(this@WallHeadWearActivity, 3)
            addItemDecoration(GridSpaceDecoration(context))
            adapter = this@WallHeadWearActivity.adapter
        }
        
        // 初始化并设置HeaderView
        headerBinding = LayoutWallHeaderBinding.inflateWallHeader(layoutInflater, mBinding.rvHeadWearWall)
        // "H,351:264" derives the height from the width, so a view 351px wide is 264px tall.
        headerBinding.extraView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "H,351:264"
        }
        headerBinding.contentView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = DensityUtils2.dpToPx(30)
        }
        (headerBinding.contentView as TextView).setText(R.string.text_head_wear_wall_title2)
        // The header belongs to the adapter, so it scrolls with the grid.
        adapter.addHeaderView(headerBinding.root)
        
        mBinding.titleBar.contentView.apply {
            setBackgroundResource(R.color.wall_detail_gift_background)
            // Starts fully transparent; initListener hands this view to the scroll listener.
            alpha = 0f
        }
        
        // Each emission refreshes the header fields and replaces the adapter's data.
        viewModel.headWearList.observe(this) { data ->
            headerBinding.actionView.loadWithSize(data.imageUrl, DensityUtils2.dpToPx(104f), DensityUtils2.dpToPx(104f))
            headerBinding.titleText.text = data.title
            // totalText is asserted non-null, so a header layout without it throws here.
            headerBinding.totalText!!.text = String.format(getStringById(R.string.text_total_format), data.total)
            
            // 处理无数据情况
            val items = data.items
            // The empty view is installed at most once, and only when items is non-null and empty;
            // a null items list skips it.
            if (items != null && items.isEmpty() && adapter.emptyLayout == null) {
                adapter.setEmptyView(LayoutEmptyViewBinding.inflate(layoutInflater, mBinding.rvHeadWearWall, false).root)
            }
            adapter.setNewData(data.items)
        }
        
        viewModel.submitLoading.observe(this) { showLoading(it) }
        // The button state follows !success, and selection mode is always left afterwards, which
        // clears the selection.
        viewModel.submitSuccess.observe(this) { success ->
            updateButtonState(!success)
            setSelectMode(false)
        }
    }
    
    /**
     * Turning selection on loads the selectable items and sets the counter from the current
     * selection size, for example "(0/4)"; turning it off clears the selection. The bottom bar's
     * visibility then records the mode.
     */
    private fun setSelectMode(isSelectMode: Boolean) {
        if (isSelectMode) {
            adapter.loadSelectableItems()
            (mBinding.bottomBar.firstTextView as TextView).text = "(${adapter.selectedKeys.size}/$MAX_SELECT_COUNT)"
        } else {
            adapter.clearSelection()
        }
        mBinding.bottomBar.root.setVisibleOrGone(isSelectMode)
        mBinding.bottomBar.firstTextView.setVisibleOrGone(isSelectMode)
        adapter.selectionMode = isSelectMode
        mBinding.titleBar.titleText.isSelected = isSelectMode
        mBinding.titleBar.titleText.setText(if (isSelectMode) R.string.text_Cancel else R.string.text_select)
    }
    
    override fun initListener() {
        mBinding.rvHeadWearWall.addOnScrollListener(ScrollTitleListener(mBinding.titleBar.contentView))
        mBinding.titleBar.actionView.setThrottleClick(500L) { finish() }
        mBinding.titleBar.titleText.setThrottleClick(500L) {
            // Reads the current mode from the bottom bar's visibility, so each tap flips it.
            setSelectMode(!mBinding.bottomBar.root.isVisible)
        }
        
        // 设置选择变化监听
        adapter.selectionChangeListener = { count, isEmpty ->
            (mBinding.bottomBar.firstTextView as TextView).text = "($count/$MAX_SELECT_COUNT)"
            updateButtonState(!isEmpty)
        }
        
        // Submits the adapter's currently selected keys; the result comes back through
        // submitLoading and submitSuccess.
        mBinding.bottomBar.secondTextView.setThrottleClick(500L) {
            viewModel.submitHeadWear(adapter.selectedKeys)
        }
        
        // Each click builds a new preview dialog from the current adapter data and the list's
        // imageUrl, then adds it to flPreview.
        adapter.itemClickListener = { position ->
            HeadWearPreviewDialog()
                .apply {
                    val items = adapter.data
                    
                    val decode = viewModel.headWearList.value?.imageUrl
                    val reverseLayout = this@WallHeadWearActivity.mBinding.rvHeadWearWall.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    imageList.clear()
                    // RTL布局下倒序展示并换算初始位置
                    if (reverseLayout){
                        imageList.addAll(items.reversed())
                        // In RTL the list is reversed, so the position is mirrored: with 6 items,
                        // position 1 becomes 6 - 1 - 1 = 4.
                        currentPosition = items.size - 1 - position
                        imageUrl = decode
                    }else{
                        imageList.addAll(items)
                        currentPosition = position
                        imageUrl = decode
                    }
                    
                }.also {
                    // commit(true) permits state loss, so the add still goes ahead if the
                    // activity's state has already been saved.
                    supportFragmentManager.commit(true) {
                        add(R.id.flPreview, it, null)
                    }
                }
        }
        
        // 初始偏移量
        val scrollOffset = Ref.IntRef().apply {
            // 44dp in pixels plus the status bar height; at density 3 with a 72px status bar, this
            // gives 132 + 72 = 204.
            element = ScreenUtils.dpToPx(44f) + StatusBarHeightHelper(this@WallHeadWearActivity).statusBarHeight
        }
        // The nested scroll view's listener is built from 20, the offset holder and this activity.
        mBinding.nsvScroll.setOnScrollChangeListener(PermissionScrollCallback(20, scrollOffset, this))
    }
    
    private fun updateButtonState(enabled: Boolean) {
        mBinding.bottomBar.secondTextView.isEnabled = enabled
        // The disabled submit button is drawn at half opacity.
        mBinding.bottomBar.secondTextView.alpha = if (enabled) 1f else 0.5f
    }
    
    /**
     * Requests the list for userId, which is empty when the intent carried no extra.
     */
    override fun loadData() {
        viewModel.getHeadWearList(userId)
    }
}
