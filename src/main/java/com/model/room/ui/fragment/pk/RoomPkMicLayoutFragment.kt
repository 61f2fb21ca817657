/*
 * Drives the mic-seat layout of a room PK: a view model bound to the activity's room service feeds
 * LiveData, which this fragment renders as camp member lists, a score bar with a lead tip, a
 * countdown and state-dependent buttons. The PK state from pkId decides whether the looping SVGA
 * background may run. A PK that began under five seconds ago first plays a full-screen intro video
 * and holds the background off through countdownActive until the intro ends. playStartPkAnim and
 * hidePkBackground return early unless isBinded, which is true from initView to onDestroyView.
 * Rank, record and result dialogs open through Navigator by route tag, each skipped if a fragment
 * with that tag is already added.
 */
package com.model.room.ui.fragment.pk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.base.common.base.app.App
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Navigator
import com.base.common.utils.CommonUtils
import com.base.common.utils.DateUtils2
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.setDebouncedClick
import com.base.network.bean.PkStatus
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.pk.RoomPkStartDialog
import com.model.room.ui.viewmodel.pk.RoomPkViewModel
import com.model.room.widgets.pk.PlayVapInRectView
import com.model.room.widgets.pkprogress.PkProgressBar
import com.opensource.svgaplayer.SVGAParser
import databinding.FragmentRoomPkMicLayoutBinding

class RoomPkMicLayoutFragment : BaseFragment<FragmentRoomPkMicLayoutBinding>() {

    /**
     * Cancelled and cleared in onDestroyView so no animation outlives the view.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Full-screen intro player; playStartPkAnim releases any previous one before creating the
     * next, and the completion callback nulls it.
     */
    var startPkAnimView: PlayVapInRectView? = null
    var pkBgStarted: Boolean = false

    /**
     * True from initView until onDestroyView; guarded methods skip the binding while it is false.
     */
    var isBinded = false
    var preDrawListener: MicLayoutPreDrawListener? = null
    /**
     * Shared parser for the PK background asset, used by both the pkStartTime observer and
     * playPkBackground.
     */
    val svgaParser = SVGAParser(App.instance)
    var countdownActive: Boolean = false
    /**
     * Main-thread handler that carries the post-intro callback; onDestroyView removes everything
     * queued on it, so that callback cannot reach a destroyed view.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Observes with the fragment's own lifecycle, so first access must come after attach. Being lazy, the
     * roomData observer is registered once per fragment instance; a null holder clears the binder
     * and any other value binds it.
     */
    val viewModel: RoomPkViewModel by lazy {
        (requireActivity() as RoomActivity).let { activity ->
            val vm = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory
            )[RoomPkViewModel::class.java]
            activity.roomViewModel.roomServiceLiveData.observe(this@RoomPkMicLayoutFragment) { holder ->
                if (holder == null) vm.clearBinder() else vm.bind(holder)
            }
            vm
        }
    }

    /**
     * The pre-draw listener is removed only while the tree observer is alive, because removing
     * from a dead ViewTreeObserver throws. After that the intro is released, the flags are reset
     * so guarded methods become no-ops, and pending posts are dropped before listeners are
     * cleared.
     */
    override fun onDestroyView() {
        preDrawListener?.let { listener ->
            val observer = binding.root.viewTreeObserver
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            }
        }
        preDrawListener = null

        /* 取消旧动画 */
        animatorSet?.cancel()
        animatorSet = null

        startPkAnimView?.release()
        startPkAnimView = null

        countdownActive = false
        isBinded = false
        handler.removeCallbacksAndMessages(null)
        /* 清除所有 OnClickListener */
        binding.run {
            tvStartPk.setOnClickListener(null)
            campViewBlue.onItemClickListener = null
            campViewRed.onItemClickListener = null
            tvPkLookResult.setOnClickListener(null)
            // Stops the SVGA background with clear set, so nothing keeps playing into the
            // destroyed view.
            svgaPkingBg.stopAnimation(true)
            hidePkLookResult()
        }
        super.onDestroyView()
    }


    /**
     * Starts every listed view transparent with no horizontal offset, then installs a fresh
     * MicLayoutPreDrawListener. Any earlier listener is removed first, so a repeated initView does
     * not leave two on the tree.
     */
    override fun initView() {
        isBinded = true

        binding.run {
            listOf(
                campViewRed,
                tvRedCampTitle,
                campViewBlue,
                tvBlueCampTitle,
                clTop,
                ivMicSeatBg
            ).forEach { v ->
                v.alpha = 0f
                v.translationX = 0f
            }
            preDrawListener?.let {
                if (root.viewTreeObserver.isAlive) {
                    root.viewTreeObserver.removeOnPreDrawListener(it)
                }
            }
            preDrawListener = MicLayoutPreDrawListener(this@RoomPkMicLayoutFragment)
            root.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    override fun initObserver(owner: LifecycleOwner) {

        // Only a start time under 5000 ms old triggers the intro: a start 2000 ms ago gives 2000
        // and plays it, while one 8000 ms ago does nothing. If the background asset is not decoded
        // yet, MicVideoCallback gets the decode result; otherwise the intro starts at once.
        viewModel.pkStartTime.observe(owner) { startTime ->
            val now = System.currentTimeMillis()
            // 只对 5 秒内刚开始的 PK 播放开场动画
            if (now - startTime < 5_000) {
                hidePkBackground(this)
                // Blocks playPkBackground from starting the looping background while the intro
                // runs; cleared when the intro ends and in onDestroyView.
                countdownActive = true
                if (binding.svgaPkingBg.drawable == null) {
                    svgaParser.decodeFromAssets("room_pk_pking_bg.svga", MicVideoCallback(this))
                } else {
                    playStartPkAnim()
                }
                // Resetting to 0 consumes the event. The observer fires again with 0, and now - 0
                // is far over 5000, so nothing replays; a re-created view later receives 0 instead
                // of the old start time.
                viewModel.pkStartTime.setValue(0L)
            }
        }

        // The owner flag defaults to false when there is no binder or room info. READY and FINISH
        // pass it to the start button, while START and unknown states pass null.
        viewModel.pkId.observe(owner) { state ->
            val isOwner = viewModel.binder?.roomInfo?.isOwner ?: false
            binding.run {
                when (state) {
                    PkStatus.STATUS_READY -> {
                        tvStartPk.setStartState(isOwner, true)
                        hidePkBackground(this@RoomPkMicLayoutFragment)
                        (binding.pkProgressBarLayout.binding.primaryView as PkProgressBar).setStartArrowAnim(false)

                        binding.pkProgressBarLayout.binding.secondaryView.setVisibleOrGone(false)
                        binding.llTime.setVisibleOrGone(false)

                        tvBigTime.text = getString(R.string.voiceroom_text_ready)
                        pkStateTips.text = getString(R.string.voiceroom_waiting_for_start)
                        hidePkLookResult()
                    }

                    // START is the only branch that shows the score bar's secondary view and the
                    // timer row, and the only one that requests the looping background.
                    PkStatus.STATUS_START -> {
                        tvStartPk.setStartState(null, false)
                        // Does not start while an intro is running; the intro's completion
                        // callback calls this again.
                        playPkBackground(this@RoomPkMicLayoutFragment)

                        (binding.pkProgressBarLayout.binding.primaryView as PkProgressBar).setStartArrowAnim(true)

                        binding.pkProgressBarLayout.binding.secondaryView.setVisibleOrGone(true)
                        binding.llTime.setVisibleOrGone(true)
                        hidePkLookResult()
                    }

                    PkStatus.STATUS_FINISH -> {
                        tvStartPk.setStartState(isOwner, true)
                        hidePkBackground(this@RoomPkMicLayoutFragment)
                        (binding.pkProgressBarLayout.binding.primaryView as PkProgressBar).setStartArrowAnim(false)

                        binding.pkProgressBarLayout.binding.secondaryView.setVisibleOrGone(false)
                        binding.llTime.setVisibleOrGone(false)

                        tvBigTime.text = getString(R.string.voiceroom_text_pk_ended)
                        tvPkLookResult.setVisibleOrGone(true)
                        // Re-registered on every FINISH delivery; the 500 ms debounce stops a
                        // double tap from opening the record dialog twice.
                        tvPkLookResult.setDebouncedClick(500) {
                            showPkResultView()
                        }
                    }

                    else -> {
                        tvStartPk.setStartState(null, false)
                        hidePkBackground(this@RoomPkMicLayoutFragment)
                        (binding.pkProgressBarLayout.binding.primaryView as PkProgressBar).setStartArrowAnim(false)

                        binding.pkProgressBarLayout.binding.secondaryView.setVisibleOrGone(false)
                        binding.llTime.setVisibleOrGone(false)

                        tvBigTime.text = getString(R.string.voiceroom_text_ready)
                        pkStateTips.text = getString(R.string.voiceroom_waiting_for_start)
                        hidePkLookResult()
                    }
                }
            }
        }

        viewModel.leftUsers.observe(owner) { list ->
            binding.campViewBlue.setData(list)
        }

        viewModel.rightUsers.observe(owner) { list ->
            binding.campViewRed.setData(list)
        }

        // Missing scores count as 0 and missing labels fall back to the number itself. Red 1500
        // against blue 1200 formats the red-leads string with formatCount(300); equal scores,
        // including both missing, show the draw text.
        viewModel.progress.observe(owner) { p ->
            val red = p.redPkVal ?: 0L
            val redStr = p.redPkValStr ?: red.toString()
            val blue = p.bluePkVal ?: 0L
            val blueStr = p.bluePkValStr ?: blue.toString()

            (binding.pkProgressBarLayout.binding.primaryView as PkProgressBar).run {
                leftSide.value = red
                leftSide.text = redStr
                rightSide.value = blue
                rightSide.text = blueStr
            }

            binding.run {
                when {
                    red > blue -> {
                        val tip = getString(R.string.voiceroom_red_leads)
                        pkStateTips.text = String.format(tip, CommonUtils.formatCount(red - blue))
                    }

                    blue > red -> {
                        val tip = getString(R.string.voiceroom_blue_leads)
                        pkStateTips.text = String.format(tip, CommonUtils.formatCount(blue - red))
                    }

                    else -> {
                        pkStateTips.text = getString(R.string.voiceroom_draw_leads)
                    }
                }
            }
        }

        // The small timer always gets the formatted time. The large text changes only while that
        // string is not 00:00, so at zero it keeps its previous text, such as the ready or ended
        // text set by the pkId observer.
        viewModel.countdown.observe(owner) { ms ->
            val hms = DateUtils2.formatElapsedHms(ms)
            binding.run {
                tvTimeDown.text = hms
                if (hms != "00:00") {
                    tvBigTime.text = hms
                }
            }
        }
        // Only a true value opens the result dialog for viewModel's room name, and the tag check
        // stops a repeated delivery from adding a second copy. The cast throws if the route yields
        // no DialogFragment.
        viewModel.pkFinished.observe(owner) { show ->
            if (show == true) {
                val fm = parentFragmentManager
                val room = viewModel.roomName
                val DIALOG_TAG = "/model_room/RoomPkResultDialog"

                if (fm.findFragmentByTag(DIALOG_TAG)?.isAdded != true) {
                    val f = Navigator.navigateForResult(
                        DIALOG_TAG,
                        "roomId",
                        room,
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    )
                    f as DialogFragment
                    f.show(fm, DIALOG_TAG)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentRoomPkMicLayoutBinding {
        return FragmentRoomPkMicLayoutBinding.inflate(inflater, null, false)
    }

    override fun initListener() {
        binding.run {
            // Only a room owner, judged from the binder's room info, opens the start dialog;
            // everyone else gets a toast, including when no binder is bound yet.
            tvStartPk.setDebouncedClick(500) {
                val user = viewModel.binder?.roomInfo
                if (user?.isOwner == true) {
                    RoomPkStartDialog().show(
                        parentFragmentManager,
                        RoomPkStartDialog::class.simpleName
                    )
                } else {
                    ToastUtils.show(getString(R.string.voiceroom_waiting_for_homeowner_start))
                }
            }
            // Both camps open the same rank route under one tag and differ only in the type
            // argument, so only one rank dialog, of either side, can be added at a time.
            campViewBlue.onItemClickListener = {
                val fm = parentFragmentManager
                val DIALOG_TAG = "/model_room/RoomPkRankDialog"
                if (fm.findFragmentByTag(DIALOG_TAG)?.isAdded != true) {
                    val f = Navigator.navigateForResult(
                        DIALOG_TAG,
                        "type",
                        "BLUE",
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    )
                    f as DialogFragment
                    f.show(fm, DIALOG_TAG)
                }
            }
            campViewRed.onItemClickListener = {
                val fm = parentFragmentManager
                val DIALOG_TAG = "/model_room/RoomPkRankDialog"
                if (fm.findFragmentByTag(DIALOG_TAG)?.isAdded != true) {
                    val f = Navigator.navigateForResult(
                        DIALOG_TAG,
                        "type",
                        "RED",
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    )
                    f as DialogFragment
                    f.show(fm, DIALOG_TAG)
                }
            }
        }
    }

    override fun initData() {
    }

    /**
     * Returns early outside the bound span and when the activity is finishing or destroyed. The
     * video plays in a PlayVapInRectView sized to the activity's content view, so it covers the
     * whole content area.
     */
    fun playStartPkAnim() {
        if (!isBinded) return
        val endlyRect = Rect()
        val location = IntArray(2)
        binding.svgaPkingBg.getLocationOnScreen(location)
        endlyRect.left = location[0]
        endlyRect.top = location[1]
        endlyRect.right = endlyRect.left + binding.svgaPkingBg.width
        endlyRect.bottom = endlyRect.top + binding.svgaPkingBg.height

        val act = activity
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            startPkAnimView?.release()
            startPkAnimView = null
            requireActivity().run {
                val dc = findViewById<ViewGroup>(android.R.id.content)
                val rect = Rect(0, 0, dc.width, dc.height)
                startPkAnimView = PlayVapInRectView(
                    this,
                    "room_start_pk_anim.mp4",
                    rect,
                    {
                        startPkAnimView = null
                        // Posted through the main handler so onDestroyView can cancel it; with
                        // the intro over, the looping PK background may play.
                        handler.post {
                            countdownActive = false
                            playPkBackground(this@RoomPkMicLayoutFragment)
                        }
                    },
                    null
                ).apply {
                    vapPlayer.startPlayFromAssets(path)
                }
            }
        }
    }

    /**
     * For one view, returns a fade from 0 to 1 and a slide from distance to 0, both 500 ms, and
     * the caller decides how to play them. For example, distance -200 moves the view in from 200
     * px to the left.
     */
    fun createAnimators(distance: Float, view: View): List<ObjectAnimator> =
        listOf(
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply { duration = 500 },
            ObjectAnimator.ofFloat(view, "translationX", distance, 0f).apply { duration = 500 })

    /**
     * Checks the given fragment's isBinded, so calls from callbacks after onDestroyView do
     * nothing.
     */
    fun hidePkBackground(f: RoomPkMicLayoutFragment) {
        if (!f.isBinded) return
        f.binding.svgaPkingBg.stopAnimation(true)
    }

    /**
     * With no decoded drawable, it starts a decode whose result goes to LifecycleVideoCallback.
     * With one already loaded, it starts the loop only if the fragment's lifecycle, not the
     * view's, is at least CREATED and no intro is active.
     */
    fun playPkBackground(f: RoomPkMicLayoutFragment) {
        (f.binding.svgaPkingBg.drawable == null).takeIf { it }?.let {
            f.svgaParser.decodeFromAssets("room_pk_pking_bg.svga", LifecycleVideoCallback(f))
        } ?: run {
            (f.lifecycle.currentState >= Lifecycle.State.CREATED && !f.countdownActive).takeIf { it }
                ?.let {
                    f.binding.svgaPkingBg.startAnimation()
                }
        }
    }

    fun hidePkLookResult() {
        binding.tvPkLookResult.setVisibleOrGone(false)
    }

    /**
     * Opens the PK record dialog for the current room name, using the same tag check as the other
     * dialogs.
     */
    private fun showPkResultView() {
        val fm = parentFragmentManager
        val room = viewModel.roomName
        val DIALOG_TAG = "/model_room/RoomPkRecordDialog"
        if (fm.findFragmentByTag(DIALOG_TAG)?.isAdded != true) {
            val f = Navigator.navigateForResult(
                DIALOG_TAG,
                "roomId",
                room,
                "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
            )
            f as DialogFragment
            f.show(fm, DIALOG_TAG)
        }
    }
}
