/*
 * Shows a user's nameplate wall as a two-column grid under a header card, and lets the wall's
 * owner select nameplates and submit them. initData sets up the adapter, the header and the
 * LiveData observers, and initListener sets up the clicks, the selection counter and the scroll
 * effects. loadData then asks the view model for the list, and its results come back through the
 * observers: the list fills the header and grid, the submitting state toggles loading, and a
 * submit result leaves selection mode. Selection mode lives in three places at once (bottom bar
 * visibility, title label state and the adapter's selectionMode), and updateSelectionMode keeps
 * them in step.
 */
package com.model.main.ui.activity.wall

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.camera.core.PermissionScrollCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.GradientTextView
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.main.ui.adapter.wall.WallNameplateAdapter
import com.model.main.ui.viewmodel.wall.WallNameplateViewModel
import kotlin.jvm.internal.Ref
import layoutbinding.LayoutWallHeaderBinding as LayoutBinding
import valretec.RecordStatusBinding
import views.ViewFinder as ImageViewer
import scroll.ToolbarAlphaScrollListener as ScrollAlphaListener
import activitybinding.ActivityWallNameplateBinding
import statusbar.StatusBarHelper
import decoration.WallItemDecoration
import emptybinding.EmptyViewBinding

@Route(path = "/model_main/WallNameplateActivity")
class WallNameplateActivity : BaseActivity<ActivityWallNameplateBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private lateinit var userId: String
    private lateinit var headerBinding: LayoutBinding
    private val maxSelectCount = 6
    private val viewModel: WallNameplateViewModel by viewModels()

    /**
     * Created with the field, so it exists before initData; selection is capped at maxSelectCount
     * (6) and several items may be picked at once.
     */
    private val adapter = WallNameplateAdapter(maxSelectCount).apply { this.multiSelect = true }

    init {
        WallItemDecoration()
    }

    // Inflates the layout and binds its required child views, failing on the first missing one
    override fun getViewBinding(inflater: LayoutInflater): ActivityWallNameplateBinding {
        val view = inflater.inflate(R.layout.activity_wall_nameplate, null, false)
        // Holds the id currently being looked up, so the exception after the chain names the first
        // view not found; for example, if rvNameplateWall is absent, the throw reports
        // R.id.rvNameplateWall.
        var missingId = R.id.bottomBar
        val bottomBarView = ImageViewer.findChildViewById(R.id.bottomBar, view)
        if (bottomBarView != null) {
            val bottomBar = RecordStatusBinding.bind(bottomBarView)
            missingId = R.id.nsvScroll
            val nsvScroll = ImageViewer.findChildViewById(R.id.nsvScroll, view) as NestedScrollView?
            if (nsvScroll != null) {
                missingId = R.id.rvNameplateWall
                val rvNameplateWall = ImageViewer.findChildViewById(R.id.rvNameplateWall, view) as RecyclerView?
                if (rvNameplateWall != null) {
                    missingId = R.id.titleBar
                    val titleBarView = ImageViewer.findChildViewById(R.id.titleBar, view)
                    if (titleBarView != null) {
                        val titleBar = LayoutBinding.bind(titleBarView)
                        return ActivityWallNameplateBinding(view as ConstraintLayout, bottomBar, nsvScroll, rvNameplateWall, titleBar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // A missing extra becomes "", so the lateinit field is always set before loadData reads
        // it.
        userId = intent.getStringExtra("userId") ?: ""
        // The select label is shown only when the signed-in user's id equals userId; with no user
        // bean the left side is null and the label is hidden.
        mBinding.titleBar.labelText.setVisibleOrGone(UserInfoBean.getUserBean()?.id == userId)
        (mBinding.titleBar.titleView as TextView).setText(R.string.text_title_honor_wall)

        mBinding.rvNameplateWall.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvNameplateWall.adapter = adapter

        headerBinding = LayoutBinding.inflateWallHeader(layoutInflater, mBinding.rvNameplateWall)
        val ratioLayoutParams =
            headerBinding.titleView.layoutParams as ConstraintLayout.LayoutParams
        // "H," makes the height follow the width at width:height 319:326, so a 319px-wide header
        // image is 326px tall.
        ratioLayoutParams.dimensionRatio = "H,319:326"
        headerBinding.titleView.layoutParams = ratioLayoutParams

        mBinding.bottomBar.animationView.setBackgroundResource(R.drawable.draw_wall_detail_bar_title)

        (headerBinding.contentView as GradientTextView).setText(R.string.text_title_wall_title2)

        // The header becomes the grid's first row, above the nameplate items.
        adapter.addHeaderView(headerBinding.rootView)

        val titleBarCapsule = mBinding.titleBar.contentView
        titleBarCapsule.setBackgroundResource(R.color.wall_detail_title_background)
        // The title capsule starts invisible; the scroll listener in initListener is handed this
        // same view.
        titleBarCapsule.alpha = 0f

        viewModel.nameplateList.observe(this) {
            ImageViewUtils.loadImageWithPlaceholder(
                headerBinding.actionView,
                it.imageUrl,
                DensityUtils2.dpToPx(104f),
                DensityUtils2.dpToPx(104f)
            )
            headerBinding.labelText.setText(it.title)
            (headerBinding.totalText as GradientTextView).text =
                String.format(getStringById(R.string.text_total_format), it.total)
            val nameList = it.items
            // The empty view is installed only once, and only for a non-null empty list; a null
            // list skips it.
            if (nameList != null && nameList.isEmpty() && adapter.emptyLayout == null) {
                adapter.setEmptyView(EmptyViewBinding.inflateEmptyView(layoutInflater, mBinding.rvNameplateWall).root)
            }
            adapter.setList(it.items)
        }
        viewModel.submitting.observe(this) {
            showLoading(it)
        }
        viewModel.submitSuccess.observe(this) {
            // A result of true disables the submit button, and selection mode is left in either
            // case, which clears the selection.
            setActionEnabled(!it)
            updateSelectionMode(selecting = false)
        }
    }

    override fun initListener() {
        mBinding.rvNameplateWall.addOnScrollListener(ScrollAlphaListener(mBinding.titleBar.contentView))
        mBinding.titleBar.actionView.throttleClick(500L) { finish() }
        mBinding.titleBar.labelText.throttleClick(500L) {
            // Bottom bar visibility is read as the current mode, so each click flips between
            // selecting and not selecting.
            updateSelectionMode(!(mBinding.bottomBar.root.visibility == View.VISIBLE))
        }
        // Each selection change rewrites the counter, for example "(3/6)", and enables submit only
        // while something is selected.
        adapter.selectionChangeListener = { count, isEmpty ->
            (mBinding.bottomBar.firstTextView as TextView).text =
                "($count/" + maxSelectCount + ")"
            setActionEnabled(!isEmpty)
        }

        mBinding.bottomBar.secondTextView.throttleClick(500L) {
            // Sends the adapter's keys as selected at the moment of the click.
            viewModel.submitNameplate(adapter.selectedKeys)
        }
        // Scroll distance over which the title bar changes: status bar height plus 44dp
        val openDis = Ref.IntRef()
        val statusBarHelper = StatusBarHelper(this)
        // For example, if 44dp converts to 132px and the status bar is 72px, the distance is
        // 204px.
        openDis.element = ScreenUtils.dpToPx(44f) + statusBarHelper.statusBarHeight
        mBinding.nsvScroll.setOnScrollChangeListener(
            PermissionScrollCallback(
                22,
                openDis,
                this
            )
        )
    }

    private fun updateSelectionMode(selecting: Boolean) {
        if (selecting) {
            // On entering selection, the adapter loads its selectable items, and the counter shows
            // the bare count of keys already selected until the selection listener replaces it
            // with the "(n/6)" form.
            adapter.loadSelectableItems()
            val size = adapter.selectedKeys.size
            (mBinding.bottomBar.firstTextView as TextView).text = size.toString()
        } else {
            adapter.clearSelection()
        }
        // The bottom bar, its counter, the adapter flag and the label are changed together,
        // because the label click decides the next mode from the bottom bar's visibility.
        mBinding.bottomBar.root.setVisibleOrGone(selecting)
        mBinding.bottomBar.firstTextView.setVisibleOrGone(selecting)
        adapter.selectionMode = selecting
        mBinding.titleBar.labelText.isSelected = selecting
        mBinding.titleBar.labelText.setText(if (selecting) R.string.text_Cancel else R.string.text_select)
    }

    private fun setActionEnabled(enabled: Boolean) {
        mBinding.bottomBar.secondTextView.isEnabled = enabled
        // A disabled button is shown at half opacity.
        mBinding.bottomBar.secondTextView.alpha = if (enabled) 1f else 0.5f
    }

    override fun loadData() {
        // Relies on userId having been assigned in initData.
        viewModel.getNameplateList(userId)
    }
}
