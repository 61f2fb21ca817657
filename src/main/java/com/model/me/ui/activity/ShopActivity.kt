/*
 * Builds a shop screen where a horizontal tab strip and a ViewPager2 of goods fragments, one per
 * resource type, show the same selection. The strip has virtualCount rows, and row p is tied to
 * pager page p % resourceTypes.size. setSelectedPosition is the one place that updates
 * selectedPosition, the adapter highlight and the pager page together. Tab taps arrive through
 * onItemClick and pager swipes through the page change callback; both end in setSelectedPosition
 * followed by a centered smooth scroll. Two header bitmaps are decoded on an IO thread and then
 * set on the main thread.
 */
package com.model.me.ui.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.cheers.samer.R
import com.model.me.contract.ShopResourceType
import com.model.me.ui.adapter.ShopResourceAdapter as ShopAdapter
import com.model.me.ui.adapter.ViewPagerAdapter as ShopPagerAdapter
import com.model.me.ui.fragment.mall.ShopGoodsFragment
import app.ui.widget.PagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import views.ViewFinder

/**
 * Mall shop page with horizontally looping resource tabs.
 *
 * Responsibilities:
 * - Keep the RecyclerView and ViewPager2 commodity content in sync.
 * - Support both swipe changes and tap changes with one shared selection path.
 * - Smoothly lock the selected tab to the center of the screen.
 */
@Route(path = "/model_me/ShopActivity")
class ShopActivity : BaseActivity<PagerBinding>(), ShopAdapter.OnItemClickListener {

    /**
     * The order fixes the pages: the fragment for resourceTypes[i] becomes pager page i, and
     * setSelectedPosition maps tab row p to page p % size, so reordering changes which page each
     * tab opens.
     */
    private val resourceTypes = listOf(
        ShopResourceType.Avatar,
        ShopResourceType.Rides,
        ShopResourceType.EntryBanner,
        ShopResourceType.Bubble,
        ShopResourceType.MicWave,
        ShopResourceType.ProfileCard
    )
    /**
     * Filled in init with one ShopGoodsFragment per resource type, then handed to the pager
     * adapter in initData.
     */
    private val arrayList = ArrayList<Fragment>(resourceTypes.size)

    // The tab RecyclerView is given virtualCount items so that it appears to loop.
    private val virtualCount = 7000

    /**
     * Created with this activity as the click listener; its selectedIndex holds the highlighted
     * virtual row, and setSelectedPosition is what rewrites it.
     */
    private val adapter = ShopAdapter(resourceTypes, this, virtualCount)

    init {
        for (resourceType in resourceTypes) {
            // Each fragment receives its resource type as a Serializable argument under the key
            // "type".
            arrayList.add(ShopGoodsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", resourceType)
                }
            })
        }
    }

    /**
     * Inflates the layout without a parent, then checks the required children in a fixed order;
     * the first child that is missing ends the chain and is reported by name.
     */
    override fun createBinding(inflater: LayoutInflater): PagerBinding {
        val view = inflater.inflate(R.layout.activity_shop_palace, null, false)
        // Id of the first required child view that is missing, for the error message.
        var missingId = R.id.ivBack
        val ivBack = ViewFinder.findChildViewById(R.id.ivBack, view) as ImageView?
        if (ivBack != null) {
            missingId = R.id.ivBag
            // ivBag is only checked for presence and is not passed to PagerBinding; tvMallTitle
            // below is handled the same way.
            if ((ViewFinder.findChildViewById(R.id.ivBag, view) as ImageView?) != null) {
                missingId = R.id.ivCatalogArt
                val ivCatalogArt = ViewFinder.findChildViewById(R.id.ivCatalogArt, view) as ImageView?
                if (ivCatalogArt != null) {
                    missingId = R.id.ivHeaderArt
                    val ivHeaderArt = ViewFinder.findChildViewById(R.id.ivHeaderArt, view) as ImageView?
                    if (ivHeaderArt != null) {
                        missingId = R.id.magicIndicator
                        val magicIndicator =
                            ViewFinder.findChildViewById(R.id.magicIndicator, view) as RecyclerView?
                        if (magicIndicator != null) {
                            missingId = R.id.sbvTitleBar
                            val sbvTitleBar = ViewFinder.findChildViewById(R.id.sbvTitleBar, view)
                            if (sbvTitleBar != null) {
                                missingId = R.id.tvMallTitle
                                if ((ViewFinder.findChildViewById(R.id.tvMallTitle, view) as TextView?) != null) {
                                    missingId = R.id.viewPanelAnchor
                                    val viewPanelAnchor =
                                        ViewFinder.findChildViewById(R.id.viewPanelAnchor, view)
                                    if (viewPanelAnchor != null) {
                                        missingId = R.id.viewpager
                                        val viewpager =
                                            ViewFinder.findChildViewById(R.id.viewpager, view) as ViewPager2?
                                        if (viewpager != null) {
                                            // This line is reached only when every lookup above
                                            // found its view; the root is cast to
                                            // ConstraintLayout, so a root of another type would
                                            // throw ClassCastException here.
                                            return PagerBinding(
                                                view as ConstraintLayout,
                                                ivBack,
                                                ivCatalogArt,
                                                ivHeaderArt,
                                                magicIndicator,
                                                sbvTitleBar,
                                                viewPanelAnchor,
                                                viewpager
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
        // missingId is advanced just before each lookup, so it holds the first view that came back
        // null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Snaps the tab strip so a single item settles in place after a fling; it is attached in
     * initData after the initial jump.
     */
    val snapHelper = PagerSnapHelper()

    /**
     * The virtual row of the selected tab, or -1 before the first selection; onPageSelected
     * ignores pages while it is -1.
     */
    var selectedPosition = -1

    override fun initData() {
        setupWindowInsets()
        val mPagerAdapter = ShopPagerAdapter(this, arrayList)
        with(binding) {
            viewPager.adapter = mPagerAdapter
            // Because the limit equals the page count, every goods page stays created while it is
            // off screen.
            viewPager.offscreenPageLimit = resourceTypes.size

            val recyclerViewLayoutManager = LinearLayoutManager(this@ShopActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = recyclerViewLayoutManager
            recyclerView.adapter = adapter
            // Starts near the middle so the user can scroll far in either direction, and is
            // aligned to a multiple of the type count so row % size equals the pager page: 7000 /
            // 2 = 3500, 3500 - 3500 % 6 = 3498, plus currentItem 0 gives row 3498, which is type
            // index 0.
            val pos = (virtualCount / 2).let { it - it % resourceTypes.size } + viewPager.currentItem
            setSelectedPosition(pos)
            // Jumps to the row without animation, before the snap helper is attached.
            recyclerViewLayoutManager.scrollToPosition(pos)
            snapHelper.attachToRecyclerView(recyclerView)

            recyclerView.addOnLayoutChangeListener(
                ShopLayoutChangeListener(
                    recyclerView,
                    this@ShopActivity
                )
            )

            recyclerView.addOnScrollListener(
                ShopScrollListener(
                    this@ShopActivity,
                    recyclerViewLayoutManager
                )
            )
        }

        // Decode heavy bitmaps off the main thread.
        val resources = resources
        // Because it is launched in lifecycleScope, the work is cancelled if the activity is
        // destroyed, and the code after withContext runs back on the main thread.
        lifecycleScope.launch {
            val (third, catalog) = withContext(Dispatchers.IO) {
                val options = BitmapFactory.Options().apply {
                    inScaled = false // Keep original density.
                }
                Pair(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_mall_palace_header,
                        options
                    ),
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_mall_palace_catalog,
                        options
                    )
                )
            }
            // These calls run on the main thread only after both decodes have finished.
            binding.imageThird.setImageBitmap(third)
            binding.imageSecond.setImageBitmap(catalog)
        }
    }

    override fun initView() {

    }

    override fun initListener() {
        ViewClickUtils.throttleClick(binding.ivBack, 500L) {
            finish()
        }

        with(binding) {
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // setSelectedPosition stores selectedPosition before it moves the pager, so the
                // page it selects always equals selectedPosition % size; the check below skips
                // that page, which prevents a loop.
                override fun onPageSelected(position: Int) {
                    // Only trigger from ViewPager swipes (i.e., when selection was not already set via onItemClick).
                    if (selectedPosition != -1 && position != selectedPosition % resourceTypes.size) {
                        // Moves within the current block of six rows so the strip scrolls by the
                        // page difference: selectedPosition 3500 (page 2) and a swipe to page 5
                        // give 3500 + (5 - 2) = 3503.
                        val realPosition =
                            selectedPosition + (position - selectedPosition % resourceTypes.size)
                        // Swipe handling: snap to the centered tab smoothly.
                        setSelectedPosition(realPosition)
                        smoothScrollTo(realPosition)
                    }
                }
            })
        }
    }

    /**
     * Ignores rows outside 0 until virtualCount, and does nothing until a layout manager is set.
     */
    private fun smoothScrollTo(position: Int) {
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager != null && position >= 0 && position < virtualCount) {
            val smoothScroller = ShopSmoothScroller(this)

            // The scroller centers the target item.
            smoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * A tab tap passes its virtual row; the pager then follows through setSelectedPosition.
     */
    override fun onItemClick(position: Int) {
        setSelectedPosition(position)
        smoothScrollTo(position)
    }

    /**
     * JvmName avoids a JVM signature clash with the generated setter of the public var
     * selectedPosition, which has the same name and parameter type.
     */
    @JvmName("selectPosition")
    fun setSelectedPosition(position: Int) {
        if (position < 0 || position >= virtualCount) {
            return
        }
        // Stored before the pager moves below, so that onPageSelected can recognise the resulting
        // page change as its own.
        selectedPosition = position
        if (position >= 0 && position < adapter.virtualCount) {
            val oldPosition = adapter.selectedIndex
            // Only the previous row and the new row are rebound, and nothing is rebound when the
            // row is already selected; an old value of -1 means no row was highlighted before.
            if (position != oldPosition) {
                adapter.selectedIndex = position

                if (oldPosition != -1) {
                    adapter.notifyItemChanged(oldPosition)
                }
                adapter.notifyItemChanged(position)
            }
        }

        // Keep the ViewPager on the page that matches the selected tab.
        val pagerIndex = position % resourceTypes.size
        if (binding.viewPager.currentItem != pagerIndex) {
            // Switches the page without animation, so the goods content changes at once while the
            // tab strip animates.
            binding.viewPager.setCurrentItem(pagerIndex, false)
        }
    }

    // Helper class to implement Center Scrolling logic
    internal class ShopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Ignores snapPreference and always centers the item in the strip instead of aligning one
         * of its edges.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Calculate the center of the view and the center of the parent
            val viewCenter = (viewStart + viewEnd) / 2
            // Uses integer division; for example, a box spanning 0..1080 has center 540, and a
            // view at 700..900 has center 800, so the result of -260 moves the view 260 px toward
            // the start.
            val boxCenter = (boxStart + boxEnd) / 2
            // Return the difference required to move the view center to the box center
            return boxCenter - viewCenter
        }
    }
}
