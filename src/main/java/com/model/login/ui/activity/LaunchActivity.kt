/*
 * Runs the launch screen: it builds its root binding by looking up child views by hand, asks
 * `LaunchViewModel` for the launch banner and the system config, then renders each event the model
 * emits. A banner event shows one of two panels that are inflated once from view stubs, or loads a
 * ranking image into `skipView`. Other events play an asset video, update the countdown text, or
 * route to the login, main or sex-selection screen. The two cached panel bindings are the shared
 * state: `hideViews` hides both before any banner switch, and `onDestroy` clears the images of the
 * recharge panel.
 */
package com.model.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.app.App
import com.base.common.base.base.BaseActivity
import com.base.common.base.base.RouterUtils
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.svga.SvgaAnimListener
import com.base.common.widget.vap.VapAnimationView
import com.cheers.samer.R
import com.model.login.ui.viewmodel.LaunchViewModel
import app.binding2.AnimatedHeaderBinding as ActivityLaunchBinding
import app.binding2.HomeSectionBinding as IncludedCelebrityGiftBinding
import valretec.LayoutBinding
import views.ViewFinder
/**
 * The route path is the key `ARouter` uses to build and open this screen by name.
 */
@Route(path = "/model_login/LaunchActivity")
class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {

    /**
     * Asset file name passed to `startPlayFromAssets` when a `PlayVideo` event arrives.
     */
    private val videoPath = "launch_start.mp4"
    /**
     * Null until the first `ShowCelebrityGiftTopRank` event inflates its stub, then reused for
     * every later event of that kind.
     */
    private var celebrityGiftTopRankViews: IncludedCelebrityGiftBinding? = null
    /**
     * Null until the first `UpdateCountdown` event inflates its stub; `onDestroy` and `hideViews`
     * check it before touching its views.
     */
    private var rechargeRankViews: LayoutBinding? = null
    /**
     * `viewModels()` scopes the model to this activity, so it outlives configuration changes while
     * the activity stays in its back stack.
     */
    val viewModel: LaunchViewModel by viewModels()
    /**
     * The result is matched against this value, so only results sent back with 1001 are handled.
     */
    private val requestCode = 1001

    /**
     * Acts only when the result carries request code 1001, `RESULT_OK` and a true `isGoMain`
     * extra. A missing intent or a missing extra counts as false, so the model is not asked to go
     * to the main screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("isGoMain", false) == true) {
                viewModel.goToMain()
            }
        }
    }

    override fun onDestroy() {
        // The listener is dropped before the animation is stopped, so stopping has no listener
        // left to post `LaunchRunnable` work to this activity.
        binding.animationView.animListener = null
        binding.animationView.stop()
        // The three image clears run only if the recharge panel was ever inflated; the celebrity
        // panel's images are not cleared here.
        rechargeRankViews?.let { ImageViewUtils.clear(it.titleView as ImageView) }
        rechargeRankViews?.let { ImageViewUtils.clear(it.extraView as ImageView) }
        rechargeRankViews?.let { ImageViewUtils.clear(it.contentView as ImageView) }
        super.onDestroy()
    }

    /**
     * Both requests are only started here; their results come back through `viewModel.events`,
     * which `initListener` observes.
     */
    override fun loadData() {
        viewModel.getLaunchBanner()
        viewModel.getConfigSystem()
    }

    /**
     * Inflates with no parent, so the root has no layout params from a container, and checks each
     * required child in turn.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityLaunchBinding {
        val view = inflater.inflate(R.layout.activity_launch, null, false)
        // Every child view is required; the id of the first missing one is reported.
        var missingId = R.id.clJump
        // `missingId` is moved forward just before each lookup, so when a lookup returns null it
        // still names that view. For example, if `tvJumpTime` is absent, the block exits with
        // `missingId` equal to `R.id.tvJumpTime`.
        val launchBinding = run bind@{
            val clJump = ViewFinder.findChildViewById(R.id.clJump, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.imgLaunch
            val imgLaunch = ViewFinder.findChildViewById(R.id.imgLaunch, view) as ImageView? ?: return@bind null
            missingId = R.id.ivLaunchBackground
            val ivLaunchBackground =
                ViewFinder.findChildViewById(R.id.ivLaunchBackground, view) as ImageView? ?: return@bind null
            missingId = R.id.stubCelebrityGiftTopRank
            val stubCelebrityGiftTopRank =
                ViewFinder.findChildViewById(R.id.stubCelebrityGiftTopRank, view) as ViewStub? ?: return@bind null
            missingId = R.id.stubRechargeRank
            val stubRechargeRank =
                ViewFinder.findChildViewById(R.id.stubRechargeRank, view) as ViewStub? ?: return@bind null
            missingId = R.id.tvJumpTime
            val tvJumpTime = ViewFinder.findChildViewById(R.id.tvJumpTime, view) as TextView? ?: return@bind null
            missingId = R.id.vapLaunch
            val vapLaunch = ViewFinder.findChildViewById(R.id.vapLaunch, view) as VapAnimationView? ?: return@bind null
            // The root is cast to `ConstraintLayout` without a check; a different root type would
            // throw `ClassCastException` rather than the missing-view error.
            ActivityLaunchBinding(
                view as ConstraintLayout, clJump, imgLaunch, ivLaunchBackground,
                stubCelebrityGiftTopRank, stubRechargeRank, tvJumpTime, vapLaunch
            )
        }
        if (launchBinding != null) {
            return launchBinding
        }
        // `getResourceName` gives the full `package:id/name` form, so the message names the exact
        // missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Safe calls let this run before either panel exists. After it runs, the panel the caller
     * makes visible is the only one shown.
     */
    private fun hideViews() {
        rechargeRankViews?.rootView?.visibility = View.GONE
        celebrityGiftTopRankViews?.rootView?.visibility = View.GONE
    }

    /**
     * Turns the loading indicator on; no call in this class turns it off again.
     */
    override fun initData() {
        showLoading(true)
    }

    override fun initListener() {
        // The same listener type handles both buttons; the second argument, 0 or 1, tells the two
        // apart.
        binding.skipView.setOnClickListener(LaunchClickListener(this, 0))
        binding.enterView.setOnClickListener(LaunchClickListener(this, 1))
        // Observing with the activity as lifecycle owner delivers events only while it is at least
        // started, and stops delivery on destroy.
        viewModel.events.observe(this) { event ->
            when (event) {
                is LaunchViewModel.State.UpdateCountdown -> {
                    // Hides the celebrity panel, if one was shown earlier, before the recharge
                    // panel is revealed.
                    hideViews()
                    var views = rechargeRankViews
                    // A `ViewStub` removes itself from the hierarchy when inflated, so a second
                    // `inflate()` would fail. The cached binding makes every later event reuse the
                    // first inflation.
                    if (views == null) {
                        val view = binding.secondStub.inflate()
                        // Here the root is cast before the child lookups; in the celebrity branch
                        // the cast comes after them.
                        val layout = view as ConstraintLayout
                        var missingId = R.id.ivAvatar
                        // Uses the same missing-id tracking as `inflateBinding`; a null result
                        // throws with the name of the first child not found.
                        views = run bind@{
                            val ivAvatar =
                                ViewFinder.findChildViewById(R.id.ivAvatar, view) as ImageView? ?: return@bind null
                            missingId = R.id.ivFrame
                            val ivFrame =
                                ViewFinder.findChildViewById(R.id.ivFrame, view) as ImageView? ?: return@bind null
                            missingId = R.id.ivUserRechargePicture
                            val ivUserRechargePicture =
                                ViewFinder.findChildViewById(R.id.ivUserRechargePicture, view) as ImageView?
                                    ?: return@bind null
                            missingId = R.id.tvCustomizedStr
                            val tvCustomizedStr =
                                ViewFinder.findChildViewById(R.id.tvCustomizedStr, view) as MarqueeTextView?
                                    ?: return@bind null
                            missingId = R.id.tvUserRechargeName
                            val tvUserRechargeName =
                                ViewFinder.findChildViewById(R.id.tvUserRechargeName, view) as MarqueeTextView?
                                    ?: return@bind null
                            LayoutBinding(
                                layout, ivAvatar, ivFrame, ivUserRechargePicture,
                                tvCustomizedStr, tvUserRechargeName
                            )
                        } ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                        // Stored only after every child was found, so a failed bind leaves the
                        // field null.
                        rechargeRankViews = views
                    }
                    // The panel is revealed, the animation is hidden, the enter button is shown
                    // and the skip image is hidden. This is the layout every banner panel uses.
                    views.rootView.visibility = View.VISIBLE
                    binding.animationView.visibility = View.GONE
                    binding.enterView.visibility = View.VISIBLE
                    binding.skipView.visibility = View.GONE
                    val info = event.info
                    // A null image becomes an empty string; the blurred background is requested
                    // only for a non-empty one, but `loadImage` is still called with it.
                    val picture = info.image ?: ""
                    if (picture.isNotEmpty()){
                        CommonUtils.loadBlurBackground(
                            App.context,picture,
                            DensityUtils.dp(180f),
                            DensityUtils.dp(371f)
                        )
                    }
                    //启动页背景图
                    CommonUtils.loadImage(
                        views.titleView as ImageView, picture,
                        DensityUtils.dp(180f),
                        DensityUtils.dp(370f),
                        0
                    )
                    //头像
                    info.customUserList?.firstOrNull()?.let {
                        // Only the first custom user is used. With an empty or null list, the
                        // avatar, head image and nickname keep whatever they showed before.
                        ImageViewUtils.loadCircleImage(views.contentView as ImageView, it.avatarUrl ?: "", DensityUtils.dp(110f), DensityUtils.dp(110f))
                        ImageViewUtils.loadImageWithPlaceholder(views.extraView as ImageView, it.head ?: "", DensityUtils.dp(180f), DensityUtils.dp(153f), 0)
                        (views.footerView as TextView).text = it.nickname ?: ""
                    }
                    //定制文案
                    (views.actionView as TextView).text = info.title
                    // Visibility follows null only: an empty title leaves the text view visible
                    // but blank.
                    views.actionView?.visibility = if (info.title == null) View.GONE else View.VISIBLE
                }
                is LaunchViewModel.State.ShowCelebrityGiftTopRank -> {
                    // Hides the recharge panel, if one was shown earlier, before the celebrity
                    // panel is revealed.
                    hideViews()
                    var views = celebrityGiftTopRankViews
                    // Lazy, one-time inflation of the third stub, cached the same way as the
                    // recharge panel.
                    if (views == null) {
                        val view = binding.thirdStub.inflate()
                        var missingId = R.id.celebrityFrame
                        views = run bind@{
                            val celebrityFrame =
                                ViewFinder.findChildViewById(R.id.celebrityFrame, view) as ImageView? ?: return@bind null
                            missingId = R.id.celebrityGift1
                            val celebrityGift1 =
                                ViewFinder.findChildViewById(R.id.celebrityGift1, view) as ImageView? ?: return@bind null
                            missingId = R.id.celebrityGift2
                            val celebrityGift2 =
                                ViewFinder.findChildViewById(R.id.celebrityGift2, view) as ImageView? ?: return@bind null
                            missingId = R.id.celebrityGift3
                            val celebrityGift3 =
                                ViewFinder.findChildViewById(R.id.celebrityGift3, view) as ImageView? ?: return@bind null
                            missingId = R.id.celebrityHead1
                            val celebrityHead1 =
                                ViewFinder.findChildViewById(R.id.celebrityHead1, view) as ImageView? ?: return@bind null
                            missingId = R.id.celebrityHead2
                            val celebrityHead2 =
                                ViewFinder.findChildViewById(R.id.celebrityHead2, view) as ImageView? ?: return@bind null
                            missingId = R.id.celebrityHead3
                            val celebrityHead3 =
                                ViewFinder.findChildViewById(R.id.celebrityHead3, view) as ImageView? ?: return@bind null
                            // The root cast is done only after seven children were found, so a
                            // wrong root type surfaces as `ClassCastException` after the lookups.
                            val layout = view as ConstraintLayout
                            missingId = R.id.ivCelebrityGiftTopRankBg
                            val ivCelebrityGiftTopRankBg =
                                ViewFinder.findChildViewById(R.id.ivCelebrityGiftTopRankBg, view) as ImageView?
                                    ?: return@bind null
                            IncludedCelebrityGiftBinding(
                                layout, celebrityFrame, celebrityGift1, celebrityGift2, celebrityGift3,
                                celebrityHead1, celebrityHead2, celebrityHead3, ivCelebrityGiftTopRankBg, 0
                            )
                        } ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                        // Cached only on a successful bind; a failed bind throws before this
                        // point.
                        celebrityGiftTopRankViews = views
                    }
                    views.rootView.visibility = View.VISIBLE
                    binding.animationView.visibility = View.GONE
                    binding.enterView.visibility = View.VISIBLE
                    binding.skipView.visibility = View.GONE
                    val info = event.info
                    // The image is handled as in the recharge branch, with a blurred background
                    // for non-empty paths and a direct load into `fourthView`.
                    val picture = info.image ?: ""
                    if (picture.isNotEmpty()){
                        CommonUtils.loadBlurBackground(
                            App.context,picture,
                            DensityUtils.dp(180f),
                            DensityUtils.dp(371f)
                        )
                    }
                    CommonUtils.loadImage(
                        views.fourthView as ImageView, picture,
                        DensityUtils.dp(180f),
                        DensityUtils.dp(370f),
                        0
                    )
                    // Slots are filled by position 0, 1 and 2, and each slot has its own frame and
                    // avatar sizes. The first slot uses a 92dp frame and a 62dp avatar; the others
                    // use 72x67 and 48. A list of two leaves the third slot as it was.
                    info.customUserList?.getOrNull(0)?.let {
                        ImageViewUtils.loadImageWithPlaceholder(views.firstView as ImageView, it.avatarFrameUrl
                            ?: "", DensityUtils.dp(92f), DensityUtils.dp(92f), 0)
                        ImageViewUtils.loadCircleImage(views.eighthView, it.avatarUrl ?: "", DensityUtils.dp(62f), DensityUtils.dp(62f))
                    }
                    info.customUserList?.getOrNull(1)?.let {
                        ImageViewUtils.loadImageWithPlaceholder(views.secondView as ImageView, it.avatarFrameUrl
                            ?: "", DensityUtils.dp(72f), DensityUtils.dp(67f), 0)
                        ImageViewUtils.loadCircleImage(views.seventhView as ImageView, it.avatarUrl ?: "", DensityUtils.dp(48f), DensityUtils.dp(48f))
                    }
                    info.customUserList?.getOrNull(2)?.let {
                        ImageViewUtils.loadImageWithPlaceholder(views.thirdView as ImageView, it.avatarFrameUrl
                            ?: "", DensityUtils.dp(72f), DensityUtils.dp(67f), 0)
                        ImageViewUtils.loadCircleImage(views.fifthView as ImageView, it.avatarUrl ?: "", DensityUtils.dp(48f), DensityUtils.dp(48f))
                    }
                    // `info.background` is passed without a null fallback, unlike the user fields
                    // above.
                    ImageViewUtils.loadImageWithPlaceholder(views.sixthView as ImageView, info.background, DensityUtils.dp(177f), DensityUtils.dp(155f), 0)
                }
                is LaunchViewModel.State.ShowWeekRanking -> {
                    // Both cached panels are hidden and the ranking picture is loaded straight
                    // into `skipView`, which is made visible.
                    hideViews()
                    binding.animationView.visibility = View.GONE
                    binding.enterView.visibility = View.VISIBLE
                    binding.skipView.visibility = View.VISIBLE
                    ImageViewUtils.loadImageWithPlaceholder(
                        binding.skipView, event.info.image,
                        DensityUtils.dp(180f), DensityUtils.dp(371f),
                        0
                    )
                }
                is LaunchViewModel.State.PlayVideo -> {
                    // Only the animation view is made visible; panels already on screen are not
                    // hidden by this event.
                    binding.animationView.visibility = View.VISIBLE
                    binding.animationView.setLoop(1)
                    binding.animationView.startPlayFromAssets(videoPath)
                }
                is LaunchViewModel.State.UpdateLaunchTime -> {
                    // Shows the model's remaining seconds as plain digits, for example 3 becomes
                    // "3".
                    binding.tvJumpTime.text = event.seconds.toString()
                }
                is LaunchViewModel.State.HideBanner -> {
                    // Hides only the enter button; the banner image views keep their current
                    // visibility.
                    binding.enterView.visibility = View.GONE
                }
                is LaunchViewModel.State.ToLoginActivity -> {
                    // Opens the login route for a result-style callback and does not call
                    // `finish()` here. Closing this screen is left to `LaunchFinishCallback` or to
                    // the later result.
                    ARouter.getInstance()
                        .build("/model_login/LoginActivity")
                        .navigation(this@LaunchActivity, LaunchFinishCallback(this@LaunchActivity))
                    // Any extra target from the event is opened after the login route has been
                    // requested.
                    event.info?.let { data -> CommonUtils.jumpToTarget(data, this, true) }
                }
                is LaunchViewModel.State.ToMainActivity -> {
                    // The main route is requested first, then the event's optional target, and
                    // only then is this activity finished.
                    RouterUtils.navigate("/model_login/MainActivity")
                    event.info?.let { data -> CommonUtils.jumpToTarget(data, this, true) }
                    finish()
                }
                is LaunchViewModel.State.ToLoginWithoutBanner -> {
                    // The sex-selection route is opened with its own callback, and this screen is
                    // finished right away.
                    ARouter.getInstance()
                        .build("/model_login/SelectSexActivity")
                        .navigation(this@LaunchActivity, LaunchNavigationCallback(this@LaunchActivity))
                    finish()
                }
            }
        }
        // Finish and error both post `LaunchRunnable` with 0, so the flow goes on in the same way
        // whether the animation completed or failed. Start posts with 1 instead.
        binding.animationView.setAnimListener(object : SvgaAnimListener {
            override fun onFinish() {
                // Posting runs the work on a later main-thread pass instead of inside the
                // animation callback.
                binding.animationView.post(LaunchRunnable(this@LaunchActivity, 0))
            }
            override fun onStart() {
                // Posted on `closeImage` instead of the animation view. A posted runnable still
                // runs on the main thread's queue.
                binding.closeImage.post(LaunchRunnable(this@LaunchActivity, 1))
            }
            override fun onError() {
                binding.animationView.post(LaunchRunnable(this@LaunchActivity, 0))
            }
        })
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Stops the window from fitting content inside the system bars, so together with the
        // transparent bar colors the launch images draw edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
