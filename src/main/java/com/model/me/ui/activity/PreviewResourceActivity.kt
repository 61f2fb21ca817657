/*
 * Shows a full-screen preview of a mall item over a blurred image of the screen beneath it.
 * initData finds the activity just below this one on ActivityStack and blurs its content view into
 * blurView. It then puts the intent's MallBean into the view model. The observer registered in
 * initObserver reacts to that value by choosing a preview fragment from the bean's effectStoreType
 * through fragmentByType and placing it in the preview container.
 */
package com.model.me.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.base.app.BaseApp
import com.base.common.utils.ActivityStack
import com.base.common.utils.DensityUtils
import com.base.network.bean.MallBean
import com.cheers.samer.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewAvatarFrameFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewBubbleFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewCarFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewEnterRoomBannerFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewIdCardFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewMicWaveFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewUserInfoCardFragment
import com.model.me.ui.viewmodel.MallInfoViewModel as MallViewModel
import databinding.ActivityPreviewResourceBinding
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

@Route(path = "/model_me/PreviewResourceActivity")
class PreviewResourceActivity : BaseActivity<ActivityPreviewResourceBinding>() {

    /**
     * The view model is scoped to this activity, so mallInfo lives only as long as this preview.
     */
    private val viewModel: MallViewModel by viewModels()

    override fun initStatusBar() {
        // Light status and navigation icons over a transparent, visible status bar suit the dark
        // blurred backdrop.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarColor(R.color.color_black)
            .init()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the exit fades out instead of using the default
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun initObserver() {
        viewModel.mallInfo.observe(this) {
            if (it != null) {
                val defaultValue = DEFAULT_VALUE
                // A null type, or one not listed in fragmentByType, leaves the container
                // unchanged.
                it.effectStoreType?.let { type -> fragmentByType[type] }?.also { fragment ->
                    supportFragmentManager.findFragmentById(R.id.flResourcePreview)
                        ?.let { frag ->
                            supportFragmentManager.beginTransaction()
                                .remove(frag)
                                .commitAllowingStateLoss()
                        }
                    // Passing a class with null arguments lets the fragment manager create the
                    // instance, so each preview fragment reads its data from the shared view
                    // model.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.flResourcePreview, fragment, null)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        // Called at startup as well as in finish, so the preview fades both in and out.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Blur the content of the activity shown underneath this one
        val activity: Activity? =
            ActivityStack.stack?.let { stack -> stack.getOrNull(stack.size - 2) }
        // getOrNull returns null when the stack holds fewer than two activities, and in that case
        // nothing is blurred.
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let { backgroundView ->

            val isFreeGift = intent.getBooleanExtra("mallEffectPreview", false)

            // Only the mall-effect preview opened from ShopActivity gets a transparent root, a
            // dark overlay and a density-scaled radius; every other caller gets a fixed radius of
            // 20.
            if (isFreeGift && activity is ShopActivity) {
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.blurView.setOverlayColor(0x66000000)
                // For example, at density 3 this gives 42 px, which becomes 25 below API 31 and
                // stays 42 on API 31 and above.
                val maxBlursz = DensityUtils.dpToPx(14)
                // RenderScript blur supports radii up to 25
                blurTo(
                    backgroundView,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && maxBlursz > 25f) 25f else maxBlursz.toFloat()
                )
            } else {
                blurTo(backgroundView, 20f)
            }
        }

        // The safe cast turns a missing or mistyped extra into null, which the observer ignores.
        viewModel.mallInfo.value = intent?.getSerializableExtra("mallBean") as? MallBean
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPreviewResourceBinding {
        return ActivityPreviewResourceBinding.inflate(layoutInflater)
    }


    private fun blurTo(target: ViewGroup, blurRadius: Float) {
        val windowBackground = target.background

        // On API 31 and above, RenderEffectBlur is used; older versions use RenderScriptBlur. Both
        // take the target's background as the frame-clear drawable and the same radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.blurView.setupWith(
                target,
                RenderEffectBlur()
            )
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(blurRadius)
        } else {
            // Make sure you don't leak Activity context here.
            // If you have to use context then pass ApplicationContext.
            // View's context is not a good idea as it can be different from your current
            // Theme.
            binding.blurView.setupWith(
                target,
                RenderScriptBlur(BaseApp.instance)
            )
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(blurRadius)
        }
    }

    /**
     * CUTE_ID_CARD and CUTE_ID both open the same ID card preview.
     */
    private val fragmentByType = mapOf(
        "AVATAR_FRAME" to ResourcePreviewAvatarFrameFragment::class.java,
        "RIDE" to ResourcePreviewCarFragment::class.java,
        "SLOT_EFFECT" to ResourcePreviewEnterRoomBannerFragment::class.java,
        "BUBBLE" to ResourcePreviewBubbleFragment::class.java,
        "CUTE_ID_CARD" to ResourcePreviewIdCardFragment::class.java,
        "CUTE_ID" to ResourcePreviewIdCardFragment::class.java,
        "MIC_WAVE" to ResourcePreviewMicWaveFragment::class.java,
        "ROOM_CARD" to ResourcePreviewUserInfoCardFragment::class.java,
    )

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
