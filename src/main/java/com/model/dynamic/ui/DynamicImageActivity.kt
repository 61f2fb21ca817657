/*
 * Shows a full-screen, swipeable viewer for up to nine images passed in the launching intent,
 * opening at a requested index. A pager adapter inside the activity binds one zoomable photo view
 * per image and loads it with Glide. A page-change callback keeps the "n of total" label current.
 * The visible page is saved to the instance state and read back in onCreate, where it takes
 * priority over the intent index, and an empty list closes the activity before any adapter is
 * attached.
 */
package com.model.dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.bumptech.glide.Glide
import com.cheers.samer.R
import databinding.DynamicActivityImagesBinding
import insets.InsetsHelper
import views.ViewFinder

@Route(path = "/model_dynamic/images")
class DynamicImageActivity : BaseActivity<DynamicActivityImagesBinding>() {
    /**
     * Lazy, so the intent is read on first use; a missing extra gives an empty list and entries
     * past nine are dropped, so 12 strings yield indices 0..8.
     */
    private val images by lazy { intent.getStringArrayListExtra("dynamic_image_list").orEmpty().take(9) }
    /**
     * Null on a fresh start, so initView falls back to the intent index.
     */
    private var savedPage: Int? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updatePageText(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the value is already set if the base class builds the
        // views during its own onCreate.
        savedPage = savedInstanceState?.getInt(STATE_CURRENT_PAGE)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mBinding.dynamicPager.unregisterOnPageChangeCallback(pageChangeCallback)
        mBinding.dynamicPager.adapter = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the visible page so a recreated activity reopens on it rather than on the intent
        // index.
        outState.putInt(STATE_CURRENT_PAGE, mBinding.dynamicPager.currentItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds the binding by hand, looking up the close button, page label and pager in that order;
     * the first one missing is named in a NullPointerException, and the root must be a
     * LinearLayout.
     */
    override fun createBinding(inflater: LayoutInflater): DynamicActivityImagesBinding {
        val view = inflater.inflate(R.layout.dynamic_activity_images, null, false)
        // Tracks which required child is being looked up, for the error message.
        var id = R.id.dynamicClose
        val dynamicClose = ViewFinder.findChildViewById<TextView>(R.id.dynamicClose, view)
        if (dynamicClose != null) {
            id = R.id.dynamicPage
            val dynamicPage = ViewFinder.findChildViewById<TextView>(R.id.dynamicPage, view)
            if (dynamicPage != null) {
                id = R.id.dynamicPager
                val dynamicPager = ViewFinder.findChildViewById<ViewPager2>(R.id.dynamicPager, view)
                if (dynamicPager != null) {
                    return DynamicActivityImagesBinding(view as LinearLayout, dynamicClose, dynamicPage, dynamicPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initView() {
        InsetsHelper.applySystemBarInsets(this, mBinding.root, true)
        val controller = WindowInsetsControllerCompat(window, mBinding.root)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // With no images there is nothing to page through, so the activity closes before the
        // adapter and callback are set up.
        if (images.isEmpty()) {
            finish()
            return
        }
        mBinding.dynamicPager.offscreenPageLimit = 1
        mBinding.dynamicPager.adapter = PhotoPagerAdapter()
        mBinding.dynamicPager.registerOnPageChangeCallback(pageChangeCallback)
        // A page restored after recreation wins over the requested start index.
        val initialPage = (savedPage ?: intent.getIntExtra("dynamic_image_index", 0))
            .coerceAtMost(images.lastIndex)
        // Example: with nine images, a saved page of 8 stays 8 and an intent index of 20 is cut to
        // 8.
        mBinding.dynamicPager.setCurrentItem(initialPage, false)
        // Set directly because no page-selected event fires when the start page is already the
        // current item, such as page 0.
        updatePageText(initialPage)
    }

    override fun initData() {
    }

    override fun initListener() {
        mBinding.dynamicClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Passes a 1-based position and the total, so position 2 of 5 images gives 3 and 5.
     */
    private fun updatePageText(position: Int) {
        mBinding.dynamicPage.text = getString(
            R.string.dynamic_image_page,
            position + 1,
            images.size,
        )
    }

    /**
     * The photo view is the whole item, so the holder only keeps a typed reference to it.
     */
    class PhotoViewHolder(
        val photo: meltatec.InterceptPhotoView,
    ) : RecyclerView.ViewHolder(photo)

    /**
     * Inner so it reads the activity's trimmed image list and resources directly.
     */
    inner class PhotoPagerAdapter : RecyclerView.Adapter<PhotoViewHolder>() {
        override fun getItemCount(): Int {
            return images.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val photoView = meltatec.InterceptPhotoView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                maximumScale = 4.0f
            }
            return PhotoViewHolder(photoView)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            holder.photo.apply {
                // A recycled view may still be zoomed from an earlier image, so its scale is reset
                // before the new load.
                setScale(minimumScale)
                contentDescription = getString(
                    R.string.dynamic_photo_description,
                    position + 1,
                    images.size,
                )
            }
            val displayMetrics = resources.displayMetrics
            // Decode size is clamped to 1..1440 wide and 1..1920 high, so a 1080 by 2400 screen
            // requests 1080 by 1920.
            Glide.with(this@DynamicImageActivity)
                .load(images[position])
                .override(
                    displayMetrics.widthPixels.coerceIn(1, 1440),
                    displayMetrics.heightPixels.coerceIn(1, 1920),
                )
                .dontAnimate()
                .placeholder(R.drawable.dynamic_input_background)
                .error(R.drawable.dynamic_ic_image_error)
                .listener(DynamicImageRequestListener(this@DynamicImageActivity, holder))
                .into(holder.photo)
        }

        override fun onViewRecycled(holder: PhotoViewHolder) {
            // Cancels any pending load so a late result cannot land on a view now reused for
            // another position.
            Glide.with(this@DynamicImageActivity).clear(holder.photo)
        }
    }

    companion object {
        private const val STATE_CURRENT_PAGE = "dynamic_preview_page"
    }
}
