/*
 * Renders a top banner for the gift dialog from the banner LiveData of an activity-scoped
 * VoiceRoomGiftDialogViewModel. Each emission hides the banner when it is off; otherwise it fills
 * the title, the progress bar, the level labels and a box image chosen by level. It then shows
 * either the expanded layout or only the open button, depending on whether currentMember() is
 * seated. The open and close clicks switch between those two states using coroutine-timed scale
 * and slide animations. The nested lazy fetches the view model once and keeps its binder in step
 * with the RoomActivity's binder.
 */
package com.model.room.ui.fragment.giftDialog.topbanner

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.VoiceRoomGiftDialogViewModel
import databinding.FragmentGiftTopBannerValentinesBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftTopBannerValentinesFragment : BaseFragment<ViewBinding>() {

    /**
     * The first access to value needs the fragment attached to a RoomActivity, because the lazy
     * casts requireActivity() to that type.
     */
    private val viewModelLazy = ActivityViewModelLazy(this)

    /**
     * The cast holds because createBinding always inflates this binding type.
     */
    private val loadingBinding get() = binding as FragmentGiftTopBannerValentinesBinding

    /**
     * This is 20dp in pixels, the horizontal distance the expanded layout slides when it opens or
     * closes.
     */
    private val slideOffset = ScreenUtils.dpToPx(20f)

    override fun initView() {
        // The banner stays hidden until a value with isOn arrives.
        ViewUtils.setVisibleOrGone(loadingBinding.root, false)
        val list = listOf(
            R.mipmap.ic_valentines_box1,
            R.mipmap.ic_valentines_box2,
            R.mipmap.ic_valentines_box3,
        )
        viewModelLazy.value.banner.observe(this) {

            if (it.isOn.not()) {
                ViewUtils.setVisibleOrGone(loadingBinding.root, false)
            } else {
                ViewUtils.setVisibleOrGone(loadingBinding.root, true)
                loadingBinding.tvContent.text = it.title
                val content = it.loverDayCurBoxInfoVO
                val count = it.available
                // available is compared with == true, so null is treated as false and shows the
                // no-progress state.
                if (count == true && content != null) {
                    ViewUtils.setVisibleOrGone(loadingBinding.clProgressParent, true)
                    // A missing nextPoint makes the maximum 100, and a missing currentPoint makes
                    // the progress 0.
                    loadingBinding.progressBarCp.max = content.nextPoint ?: 100
                    loadingBinding.progressBarCp.progress = content.currentPoint ?: 0
                    // The current-level label is hidden for level 0 or null, but its text is still
                    // set, so null shows as "Lv.null".
                    val isVisible = (content.level ?: 0) != 0
                    ViewUtils.setVisibleOrGone(loadingBinding.tvCurrentLevel, isVisible)
                    loadingBinding.tvCurrentLevel.text = "Lv.${content.level}"
                    loadingBinding.tvNextLevel.text = "Lv.${content.nextLevel}"
                    loadingBinding.tvLevelProgress.text = content.count
                    val level = content.level ?: 0
                    // Level is used directly as an index: 0 gives box1, 1 gives box2, 2 gives
                    // box3. Any level of 3 or more, or a negative one, gives null and falls back
                    // to box3.
                    val index = list.getOrNull(level) ?: list.last()
                    loadingBinding.ivBox.setImageResource(index)
                    loadingBinding.ivCloseViewBox.setImageResource(index)
                } else {
                    ViewUtils.setVisibleOrGone(loadingBinding.clProgressParent, false)
                    val index = list.first()
                    loadingBinding.ivBox.setImageResource(index)
                    loadingBinding.ivCloseViewBox.setImageResource(index)
                }

                // When currentMember() is a seated member, the banner opens expanded. Otherwise
                // only the open button shows.
                val mic = viewModelLazy.value.eltaDex?.currentMember()
                if (mic != null && mic.seated) {
                    ViewUtils.setVisible(loadingBinding.ivClickOpenLayout, false)
                    ViewUtils.setVisible(loadingBinding.clValentinesLayout, true)
                    ViewUtils.setVisible(loadingBinding.ivClickCloseView, true)
                } else {
                    ViewUtils.setVisible(loadingBinding.ivClickOpenLayout, true)
                    ViewUtils.setVisible(loadingBinding.clValentinesLayout, false)
                    ViewUtils.setVisible(loadingBinding.ivClickCloseView, false)
                }


            }
        }

    }

    override fun initEvent() {
        // Passing false for isRtl pivots the scale on the right edge and slides the layout toward
        // positive X.
        loadingBinding.ivClickCloseView.setOnClickListener {
            closeView(false)
        }

        loadingBinding.ivClickOpenLayout.setOnClickListener {
            openView(false)
        }

        // An empty listener still makes the layout clickable, so taps on it are consumed rather
        // than passed to the views behind it.
        loadingBinding.clValentinesLayout.setOnClickListener {
        }
    }

    override fun initListener() {

    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentGiftTopBannerValentinesBinding.inflate(inflater)
    }

    /**
     * The layout shrinks and slides for 200ms at the same time. The views are swapped only after
     * that, and then the open button pops in over 100ms.
     */
    private fun closeView(isRtl: Boolean) {
        lifecycleScope.launch {

            animateScale(loadingBinding.clValentinesLayout, 1.0f, 0.0f, 200, isRtl)

            ObjectAnimator.ofFloat(loadingBinding.clValentinesLayout, "translationX", 0f, if (isRtl) (-slideOffset).toFloat() else slideOffset.toFloat()).apply {
                duration = 200
            }.start()

            // The animators run on their own, so this delay keeps the layout visible until they
            // finish.
            delay(200)
            ViewUtils.setVisible(loadingBinding.clValentinesLayout, false)
            ViewUtils.setVisible(loadingBinding.ivClickCloseView, false)
            ViewUtils.setVisible(loadingBinding.ivClickOpenLayout, true)

            animateScale(loadingBinding.ivClickOpenLayout, 0.0f, 1.0f, 100, isRtl)
        }
    }

    /**
     * This reverses closeView. The button shrinks for 100ms, then the layout is shown and grows
     * from scale 0 while sliding from the offset back to 0, which undoes the translation closeView
     * left behind.
     */
    private fun openView(isRtl: Boolean) {
        lifecycleScope.launch {
            animateScale(loadingBinding.ivClickOpenLayout, 1.0f, 0.0f, 100, isRtl)
            delay(100)
            ViewUtils.setVisible(loadingBinding.clValentinesLayout, true)

            ViewUtils.setVisible(loadingBinding.ivClickCloseView, true)

            ViewUtils.setVisible(loadingBinding.ivClickOpenLayout, false)
            animateScale(loadingBinding.clValentinesLayout, 0.0f, 1.0f, 200, isRtl)

            ObjectAnimator.ofFloat(loadingBinding.clValentinesLayout, "translationX", if (isRtl) (-slideOffset).toFloat() else slideOffset.toFloat(), 0f).apply {
                duration = 200
            }.start()
        }
    }

    // Scales around the left edge when isRtl is set, otherwise around the right edge.
    private fun animateScale(
        linLayout: ViewGroup,
        scaleFrom: Float,
        scaleTo: Float,
        durationMS: Long,
        isRtl: Boolean
    ) {

        // The pivot comes from the current size. A view that has not been laid out has width and
        // height 0, so it pivots at its top-left corner.
        linLayout.pivotX = if (isRtl) 0F else linLayout.width.toFloat()
        linLayout.pivotY = linLayout.height.toFloat() / 2

        val scaleXAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(linLayout, "scaleX", scaleFrom, scaleTo)
        val scaleYAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(linLayout, "scaleY", scaleFrom, scaleTo)
        scaleXAnimator.duration = durationMS
        scaleYAnimator.duration = durationMS

        // The method returns right away without waiting, so callers use delay to sequence later
        // steps.
        scaleXAnimator.start()
        scaleYAnimator.start()
    }

    // Activity-scoped view model that follows the room activity's binder.
    class ActivityViewModelLazy(
        private val fragment: Fragment
    ) : Lazy<VoiceRoomGiftDialogViewModel> {
        /**
         * This stays null until value is first read, and isInitialized reports exactly that.
         */
        private var cachedViewModel: VoiceRoomGiftDialogViewModel? = null

        override val value: VoiceRoomGiftDialogViewModel
            get() {
                // The activity is resolved on every read, even when the view model is cached, so
                // reading value while detached throws.
                val activity = fragment.requireActivity() as RoomActivity
                return cachedViewModel ?: run {
                    val viewModelProvider = ViewModelProvider(
                        activity.viewModelStore,
                        activity.defaultViewModelProviderFactory
                    )
                    val viewModel =
                        viewModelProvider[VoiceRoomGiftDialogViewModel::class.java]
                    // The observer is registered only when the view model is first created, and it
                    // is tied to the activity's lifecycle. Each later binder emission rebinds the
                    // view model, or clears its binder on null.
                    activity.viewModel.binderLiveData.observe(activity) {
                        if (it == null) {
                            viewModel.clearBinder()
                        } else {
                            viewModel.bind(it)
                        }
                    }
                    viewModel.also { cachedViewModel = it }
                }
            }

        override fun isInitialized() = cachedViewModel != null
    }

}
