/*
 * Shows a full-screen pager previewing headwear items over a blurred copy of the host activity's
 * container, with arrow buttons, and closes on a root tap or back press. The caller fills items
 * and sets currentPosition and imageUrl first. The arrows move currentPosition and the pager, and
 * onPageSelected writes the index back through updateArrowState. The fragment closes by removing
 * itself from its parent FragmentManager.
 */
package com.model.main.ui.dialog.wall

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import drarotia.UserHeadwearHonorWallBean
import blur.RenderEffectBlurAlgorithm
import blur.RenderScriptBlurAlgorithm
import com.base.common.base.app.App
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.view.videoPhotoView.click
import com.cheers.samer.R
import com.model.main.ui.activity.wall.WallHeadWearActivity
import databinding.DialogHeadWearPreviewBinding
import itembinding.ItemHeadWearPreviewBinding

class HeadWearPreviewDialog : BaseFragment<DialogHeadWearPreviewBinding>() {
    /**
     * Index of the shown page; it is read once in initListener, then kept in step with the pager
     * by updateArrowState.
     */
    var currentPosition = 0
    val items = arrayListOf<UserHeadwearHonorWallBean.Item>()
    /** The items under the name the wall screen fills. */
    val imageList get() = items
    /**
     * The same image shown in the centre of every page; it is passed to ImageViewUtils as is, even
     * when null.
     */
    var imageUrl:String?=null

    override fun initView() {
        // Requires the host to be WallHeadWearActivity; any other activity throws
        // ClassCastException here.
        val rootView = (requireActivity() as WallHeadWearActivity).binding.container
        // 获取容器背景作为模糊背景
        val windowBackground = rootView.background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 使用 RenderEffectBlurAlgorithm
            mBinding.blurView.setupWith(rootView, RenderEffectBlurAlgorithm()).apply {
                // Each captured frame is cleared with the container's own background before the
                // blurred content is drawn.
                setFrameClearDrawable(windowBackground)
                setBlurRadius(20f)
            }
        } else {
            // Android 12 以下 使用 RenderScriptBlurAlgorithm
            mBinding.blurView.setupWith(rootView, RenderScriptBlurAlgorithm(App.instance)).apply {
                setFrameClearDrawable(windowBackground)
                setBlurRadius(20f)
            }
        }
        val adapter = object : PagerAdapter() {
            override fun getCount():Int = items.size

            override fun isViewFromObject(view: View, view2: Any): Boolean {
                return view == view2
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_head_wear_preview, container, false)
                container.addView(view)
                val content = ItemHeadWearPreviewBinding.bind(view)
                // Each page takes its SVGA background and its label from its own item, sized 160dp
                // square.
                content.backgroundView.loadSvgaByUrl(DensityUtils2.dpToPx(160f), DensityUtils2.dpToPx(160f), items[position].resourceUrl)
                ImageViewUtils.loadImageSized(content.ivPreview,imageUrl,DensityUtils2.dpToPx(109f), DensityUtils2.dpToPx(109f))
                content.pagerView.text=items[position].name
                return content.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, rootView: Any) {
                val content = ItemHeadWearPreviewBinding.bind(rootView as View)
                container.removeView(content.root)
            }
        }
        mBinding.viewpager.adapter = adapter
    }

    override fun createBinding(layoutInflater: LayoutInflater): DialogHeadWearPreviewBinding {
        return DialogHeadWearPreviewBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        with(mBinding) {
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    updateArrowState(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })
            // ViewPager ignores this while no adapter is set or items is empty, so items must be
            // filled before the view is created.
            viewpager.setCurrentItem(currentPosition)
            // Called directly because onPageSelected does not fire when the pager is already on
            // the requested page, for example position 0.
            updateArrowState(currentPosition)
            ivLeft.click(500L) {
                if (currentPosition > 0) {
                    currentPosition--
                    viewpager.setCurrentItem(currentPosition)
                }
            }
            ivRight.click(500L) {
                if (currentPosition < (items.size - 1)) {
                    currentPosition++
                    viewpager.setCurrentItem(currentPosition)
                }
            }
            // Tied to viewLifecycleOwner, so the callback is dropped when this view is destroyed;
            // until then it takes back presses away from the activity.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // isAdded skips the removal once the fragment is detached, and
                    // commitAllowingStateLoss lets the removal go ahead even after state is saved.
                    if (isAdded) {
                        parentFragmentManager.beginTransaction().remove(this@HeadWearPreviewDialog).commitAllowingStateLoss()
                    }
                }
            })

            root.click(500L) {
                if (isAdded) {
                    parentFragmentManager.beginTransaction().remove(this@HeadWearPreviewDialog).commitAllowingStateLoss()
                }
            }
        }
    }

    override fun initData() {}

    /**
     * With 3 items, position 0 disables the left arrow and dims it to 0.3, and position 2 does the
     * same to the right arrow. Position 1 enables both.
     */
    fun updateArrowState(position:Int) {
        currentPosition = position
        with(mBinding) {
            ivLeft.isEnabled = position != 0
            ivLeft.alpha = if (position == 0) 0.3f else 1f
            ivRight.isEnabled = position != (items.size - 1)
            ivRight.alpha = if (position == (items.size - 1)) 0.3f else 1f
        }
    }

}
