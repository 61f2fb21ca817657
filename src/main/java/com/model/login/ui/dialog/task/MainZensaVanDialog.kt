/*
 * Shows a dialog with a horizontal pager of banner tab pages and an indicator list, both driven by
 * a view model scoped to the host activity. initView hides both views, hooks the page callback,
 * stores the routed source in the view model and requests the tab list. Each tab list builds a new
 * pager adapter and selects the current page. Page changes rewrite the indicator selection, which
 * the indicator observer shows. selectPage marks which cached page fragment is active, asks the
 * newly active one to reload, and reveals the content on the first selection.
 */
package com.model.login.ui.dialog.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.cheers.samer.R
import com.model.login.ui.dialog.task.adapter.MainZensaVanIndicatorAdapter
import com.model.login.ui.dialog.task.fragment.BaseMainTaskFragment
import com.model.login.ui.dialog.task.viewmodel.MainZensaVanViewModel

import pager.BannerPagerAdapter

import views.ViewFinder as ViewLookup
import app.binding2.PagerBinding

@Route(path = "/model_login/MainZensaVanDialog")
class MainZensaVanDialog : BaseDialogFragment<PagerBinding>() {

    private val pagerBinding get() = binding

    /**
     * Looks up three required child views in order. If any is missing, it throws naming the first
     * one not found; the layout's root must be a ConstraintLayout.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PagerBinding {
        val view = inflater.inflate(R.layout.dialog_main_task_banner, container, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.indicator
        val indicator = ViewLookup.findChildViewById(R.id.indicator, view) as RecyclerView?
        if (indicator != null) {
            // The id is advanced before each lookup. For example, if the indicator is found but
            // this image is not, the message names removeBannerTab.
            id = R.id.removeBannerTab
            val removeBannerTab = ViewLookup.findChildViewById(R.id.removeBannerTab, view) as ImageView?
            if (removeBannerTab != null) {
                id = R.id.viewPager2
                val pager = ViewLookup.findChildViewById(R.id.viewPager2, view) as ViewPager2?
                if (pager != null) {
                    return PagerBinding(view as ConstraintLayout, indicator, removeBannerTab, pager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shared with the host activity, so the selected index and lists are kept across this dialog's
     * view lifetime.
     */
    private val viewModel by activityViewModels<MainZensaVanViewModel>()
    private val indicatorAdapter by lazy { MainZensaVanIndicatorAdapter() }

    /**
     * Filled by ARouter from the route argument with this key.
     */
    @Autowired(name = KEY_SOURCE)
    @JvmField
    var source = ""

    private var pagerAdapter: BannerPagerAdapter? = null
    /**
     * -1 means no page has been handled yet, so the next selectPage call for any valid position
     * proceeds.
     */
    private var currentPosition = -1
    /**
     * Keeps the pager and indicator hidden until a page has actually been selected once.
     */
    private var isContentVisible = false

    /**
     * Resets selection state so a recreated view starts hidden and re-selects its first page.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.releaseHolder.onRelease()
        pagerBinding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        pagerAdapter = null
        currentPosition = -1
        isContentVisible = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun isCancelableOnBackPressed(): Boolean = true

    override fun getDimAmount(): Float = 0.5f

    override fun initView() {
        // Together with setCanceledOnTouchOutside(false) in onStart, this leaves the back image
        // and the empty-state observer as the only ways to close the dialog.
        setCancelable(false)
        pagerBinding.backImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        pagerBinding.pager.visibility = View.INVISIBLE
        pagerBinding.tabList.visibility = View.INVISIBLE
        
        pagerBinding.tabList.adapter = indicatorAdapter
        pagerBinding.tabList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pagerBinding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // Set before getBannerTabList so the request sees the source.
        viewModel.errorMessage.value = source
        viewModel.getBannerTabList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tabList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // Each new list replaces the adapter, so the old selection and visibility state no
                // longer apply.
                currentPosition = -1
                isContentVisible = false
                pagerBinding.pager.visibility = View.INVISIBLE
                pagerBinding.tabList.visibility = View.INVISIBLE
                pagerAdapter = BannerPagerAdapter(list, childFragmentManager, lifecycle)
                pagerBinding.pager.adapter = pagerAdapter

                // Posted so the selection reads currentItem after the pager has taken the new
                // adapter.
                pagerBinding.pager.post {
                    selectPage(pagerBinding.pager.currentItem)
                }
            }
        }
        viewModel.indicatorSelection.observe(viewLifecycleOwner) { selection ->
            if (selection != null) {
                indicatorAdapter.setList(selection)
            }
            // Runs even for a null selection, re-laying out the indicator after any change.
            pagerBinding.tabList.post {
                pagerBinding.tabList.requestLayout()
                pagerBinding.tabList.invalidate()
            }
        }
        viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                dismissAllowingStateLoss()
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // For a three-item indicator and position 1, the list becomes [false, true, false].
        // Setting it triggers the indicator observer, which passes the list to the adapter.
        override fun onPageSelected(position: Int) {
            val model = viewModel
            model.selectedIndex = position
            val selection = model.indicatorSelection
            val list = selection.value
            if (list != null && position < list.size) {
                // Only the selected page is marked in the indicator
                selection.value = selection.value?.mapIndexed { index, _ -> index == position }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Fragment activation happens only once scrolling settles. The currentPosition guard
            // in selectPage ignores repeats for the same page.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                selectPage(pagerBinding.pager.currentItem)
            }
        }
    }

    /**
     * Returns early if there is no adapter, the position is out of range, or the page is already
     * current. For example, moving from 0 to 2 clears page 0's flag and reloads page 2, so page 0
     * reloads again when it is revisited.
     */
    private fun selectPage(position: Int) {
        val adapter = pagerAdapter ?: return
        if (position < 0 || position >= adapter.items.size) {
            return
        }
        if (currentPosition == position) {
            return
        }
        val fragmentCache = adapter.fragmentCache
        (fragmentCache[currentPosition] as? BaseMainTaskFragment<*, *>)?.let { oldFragment ->
            if (oldFragment.viewCreated) {
                oldFragment.viewCreated = false
            }
        }
        (fragmentCache[position] as? BaseMainTaskFragment<*, *>)?.let { newFragment ->
            if (!newFragment.viewCreated) {
                newFragment.viewCreated = true
                // Posted so the reload runs after the fragment's root view has processed its
                // pending work.
                newFragment.binding.root.post {
                    newFragment.onBannerDeleted()
                }
            }
        }
        currentPosition = position
        // Only the first successful selection after each reset reveals the views.
        if (!isContentVisible) {
            isContentVisible = true
            pagerBinding.pager.visibility = View.VISIBLE
            pagerBinding.tabList.visibility = View.VISIBLE
        }
    }

    companion object {
        const val KEY_SOURCE = "source"
    }
}
