/*
 * Shows a user's medal wall as a three-column grid under a header with an image, a title and a
 * total, and lets the wall's owner select medals and submit them. initView builds the views and
 * observes the view model's medal list, submitting flag and submit result, and loadData asks for
 * the list of the userId passed in the intent. The title bar's text button toggles edit mode,
 * which shows the bottom bar and puts the adapter into selection mode. Selection changes update
 * the counter and the submit button, and a submit result leaves edit mode.
 */
package com.model.main.ui.activity.wall

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.common.widget.GradientTextView
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.main.ui.adapter.wall.WallMedalAdapter
import com.model.main.ui.viewmodel.wall.WallMedalViewModel
import empty.EmptyViewBinding
import views.ViewFinder as ViewBindingUtils
import layout.BottomBarBinding
import layoutbinding.LayoutWallHeaderBinding as LayoutBinding
import garvilia.NestedListBinding
import scroll.ToolbarAlphaScrollListener as ContentAlphaScrollListener
import statusbar.StatusBarHelper

@Route(path = "/model_main/WallMedalActivity")
class WallMedalActivity : BaseActivity<NestedListBinding>() {

    /**
     * Passed to the adapter and shown as the denominator of the selection counter, as in "(2/4)".
     */
    private val maxCount = 4
    private val viewModel by viewModels<WallMedalViewModel>()
    private val adapter = WallMedalAdapter(maxCount)
    private lateinit var headerBinding: LayoutBinding
    private lateinit var userId: String

    /**
     * Set when the activity is constructed, before any view or data reaches the adapter.
     */
    init {
        adapter.multiSelect = true
    }

    /**
     * Binds the layout by hand, looking up bottomBar, nsvScroll, rvMedalWall and titleBar in that
     * order; the root view must be a ConstraintLayout.
     */
    override fun inflateBinding(inflater: LayoutInflater): NestedListBinding {
        val view = inflater.inflate(R.layout.activity_wall_medal, null, false)
        // Tracks the id of the view being looked up, for the error message below
        var id = R.id.bottomBar
        val bottomBarView = ViewBindingUtils.findChildViewById(R.id.bottomBar, view)
        if (bottomBarView != null) {
            val bottomBar = BottomBarBinding.bind(bottomBarView)
            id = R.id.nsvScroll
            val nsvScroll = ViewBindingUtils.findChildViewById(R.id.nsvScroll, view) as NestedScrollView?
            if (nsvScroll != null) {
                id = R.id.rvMedalWall
                val rvMedalWall = ViewBindingUtils.findChildViewById(R.id.rvMedalWall, view) as RecyclerView?
                if (rvMedalWall != null) {
                    id = R.id.titleBar
                    val titleBarView = ViewBindingUtils.findChildViewById(R.id.titleBar, view)
                    if (titleBarView != null) {
                        val titleBar = LayoutBinding.bind(titleBarView)
                        return NestedListBinding(view as ConstraintLayout, bottomBar, nsvScroll, rvMedalWall, titleBar)
                    }
                }
            }
        }
        // id holds the first view that was not found, so the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // A missing extra becomes an empty string.
        userId = intent.getStringExtra("userId") ?: ""

        // The select button appears only when the logged-in user's id equals userId; with no user
        // info the comparison is false and the button stays hidden.
        ViewUtils.setVisible(mBinding.titleBar.textView, UserInfoBean.getUserInfo()?.id == userId)
        (mBinding.titleBar.titleTextView as TextView).setText(R.string.text_medal_honor_wall)

        // Three columns per row.
        val layoutManager = GridLayoutManager(this, 3)
        mBinding.rvMedalWall.apply {
            setLayoutManager(layoutManager)
            adapter = this@WallMedalActivity.adapter
        }
        // The RecyclerView is passed as the parent when inflating the header, and the header is
        // then added to the adapter below.
        headerBinding = LayoutBinding.inflateWallHeader(layoutInflater, mBinding.rvMedalWall)
        mBinding.bottomBar.apply {
            animationView.setBackgroundResource(R.drawable.draw_wall_detail_bar_medal)
            val color = getColor(R.color.wall_detail_bar_medal_text)
            (backgroundView as TextView).setTextColor(color)
            (firstTextView as TextView).setTextColor(color)
        }
        (headerBinding.contentView as GradientTextView).setText(R.string.text_medal_wall_title2)
        adapter.addHeaderView(headerBinding.rootView)
        mBinding.titleBar.contentView.apply {
            setBackgroundResource(R.color.wall_detail_medal_background)
            // Starts fully transparent so the title bar background only appears once the content
            // scrolls.
            alpha = 0f
        }

        viewModel.medalList.observe(this) {
            // The header image is loaded at 104dp square, converted to pixels.
            val size = 104F
            ImageViewUtils.loadImage(
                headerBinding.actionView,
                it.imageUrl,
                DensityUtils.dp2px(size),
                DensityUtils.dp2px(size)
            )
            headerBinding.textView.text = it.title
            (headerBinding.totalTextView as GradientTextView).text =
                String.format(getStringById(R.string.text_total_format), it.total)

            val list = it.list
            // The empty view is attached once, and only for a non-null empty list; a null list
            // attaches nothing.
            if (list != null && list.isEmpty() && adapter.emptyLayout == null) {
                adapter.setEmptyView(EmptyViewBinding.inflate(
                    layoutInflater,
                    mBinding.rvMedalWall,
                    false
                ).root)
            }
            adapter.setNewData(it.list)
        }

        viewModel.submitting.observe(this) {
            showLoading(it)
        }

        // Any result leaves edit mode: true disables the submit button and false leaves it
        // enabled.
        viewModel.submitSuccess.observe(this) {
            setDeleteButtonState(!it)
            setEditMode(false)
        }
    }


    override fun loadData() {
        // userId is lateinit and assigned in initView, so initView must run before this call.
        viewModel.getMedalList(userId)
    }

    override fun initListener() {
        // The nested scroll listener below also writes this view's alpha.
        mBinding.rvMedalWall.addOnScrollListener(ContentAlphaScrollListener(mBinding.titleBar.contentView))
        ClickUtils.setOnDebounceClickListener(mBinding.titleBar.actionView, 500L) { finish() }
        ClickUtils.setOnDebounceClickListener(mBinding.titleBar.textView, 500L) {
            // A visible bottom bar means edit mode is on, so a click turns it off; otherwise it
            // turns it on.
            setEditMode(mBinding.bottomBar.root.visibility != View.VISIBLE)
        }
        // With two medals selected the counter reads "(2/4)" and the submit button is enabled;
        // with none it is disabled.
        adapter.selectionChangeListener = { selectionSize, isEmpty ->
            (mBinding.bottomBar.firstTextView as TextView).text = "($selectionSize/$maxCount)"
            setDeleteButtonState(!isEmpty)
        }
        ClickUtils.setOnDebounceClickListener(mBinding.bottomBar.secondTextView as TextView, 500L) {
            // Sends the adapter's selected keys, and the observers in initView handle the loading
            // state and the result.
            viewModel.submitSelectMedal(adapter.selectedKeys)
        }

        var alphaHeight = 0
        val statusBarHeight = StatusBarHelper(this).statusBarHeight
        // For example, a 72px status bar plus 44dp at density 3 (132px) gives 204px.
        alphaHeight += statusBarHeight + ScreenUtils.dp2px(44F)
        // Fades the title bar background in while the content scrolls up
        mBinding.nsvScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val progress = scrollY.toFloat() / alphaHeight
                // With alphaHeight 204, scrollY 102 gives alpha 0.5, and any scroll past 204 is
                // clamped to 1.
                mBinding.titleBar.contentView.alpha = progress.coerceIn(0F, 1F)
            }
        )
    }

    private fun setEditMode(editMode: Boolean) {
        if (editMode) {
            adapter.loadSelectableItems()
            (mBinding.bottomBar.firstTextView as TextView).text = adapter.selectedKeys.size.toString()
        } else {
            // Leaving edit mode drops the current selection.
            adapter.clearSelection()
        }
        ViewUtils.setVisible(mBinding.bottomBar.root, editMode)
        ViewUtils.setVisible(mBinding.bottomBar.firstTextView as TextView, editMode)
        adapter.selectionMode = editMode
        mBinding.titleBar.textView.isSelected = editMode
        // The same button reads Cancel while editing and Select otherwise.
        mBinding.titleBar.textView.setText(if (editMode) R.string.text_Cancel else R.string.text_select)
    }

    private fun setDeleteButtonState(available: Boolean) {
        (mBinding.bottomBar.secondTextView as TextView).apply {
            isEnabled = available
            // A disabled button is drawn at half opacity.
            alpha = if (available) 1F else 0.5F
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
