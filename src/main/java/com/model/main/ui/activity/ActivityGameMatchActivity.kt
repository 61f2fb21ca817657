/*
 * Shows a match screen over a blurred copy of the previous activity. initView reads the game from
 * the intent into the view model, sets up the blur and sets matchState to ING. The observer in
 * initData reacts to each state by putting a progress fragment or a failure fragment into
 * flGameMatch. Fade animations are used on entry and exit.
 */
package com.model.main.ui.activity

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.app.BaseApp
import com.base.common.base.base.BaseActivity
import com.base.common.utils.ActivityStack
import com.base.network.bean.RoomGameBean as HomeGameItemBean
import com.cheers.samer.R
import com.model.main.ui.fragment.homeGame.ActivityGameMatchFailureFragment
import com.model.main.ui.fragment.homeGame.ActivityGameMatchProgressFragment
import com.model.main.ui.viewmodel.homeGame.ActivityGameMatchViewModel
import databinding.ActivityGameMatchBinding
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

@Route(path = "/model_main/ActivityGameMatchActivity")
class ActivityGameMatchActivity :
    BaseActivity<ActivityGameMatchBinding>() {

    /**
     * Activity-scoped view model that holds gameInfo and matchState.
     */
    private val viewModel: ActivityGameMatchViewModel by viewModels()

    override fun finish() {
        super.finish()
        // Applied after super.finish() so the exit fades instead of using the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityGameMatchBinding {
        return ActivityGameMatchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.matchState.observe(this) {
            it?.let { matchState ->
                val fragmentClass = if (matchState.code == "ING") {
                    ActivityGameMatchProgressFragment::class.java
                } else {
                    ActivityGameMatchFailureFragment::class.java
                }
                // Remove the fragment currently shown before showing the new one
                supportFragmentManager.findFragmentById(R.id.flGameMatch)?.let { fragment ->
                    supportFragmentManager.commit(allowStateLoss = true) {
                        remove(fragment)
                    }
                }
                // allowStateLoss lets the commit run after the state has been saved instead of
                // throwing.
                supportFragmentManager.commit(allowStateLoss = true) {
                    replace(R.id.flGameMatch, fragmentClass, null)
                }
            }
        }

    }

    override fun initView() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // A hard cast, so a missing extra or an extra of another type throws here.
        val gameInfo = intent?.getSerializableExtra("gameInfo") as HomeGameItemBean
        viewModel.gameInfo.value = gameInfo
        // Takes the second entry from the top of the stack. With 3 entries that is index 1. With
        // fewer than 2 entries there is nothing to blur.
        val previousActivity = if (ActivityStack.stack.size >= 2) {
            ActivityStack.stack[ActivityStack.stack.size - 2]
        } else {
            null
        }
        previousActivity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let {
            // Android S 及更高版本使用 RenderEffectBlur
            val windowBackground = it.background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mBinding.blurView
                    .setupWith(it, RenderEffectBlur())
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(20f)

            } else {
                // Android 12 以下版本使用 RenderScriptBlur
                mBinding.blurView
                    .setupWith(it, RenderScriptBlur(BaseApp.instance))
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(20f)
            }
        }

        // Setting ING triggers the observer, which shows the progress fragment.
        viewModel.matchState.value = ActivityGameMatchViewModel.MatchState.ING
    }

    override fun initListener() {
    }
}
