/*
 * Runs the sign-in task panel of a dialog: a check-in day list in a RecyclerView plus three
 * stacked panels (sign, replenish and big gift), of which one is normally shown. Button clicks set
 * userTriggered and forward to MainTaskSignViewModel. Two LiveData observers then drive the UI:
 * signTask fills texts, the day list and the gift icon, and actionResult chooses which panel to
 * switch to. Every switch goes through playSwitchAnimation, which keeps only the latest
 * AnimatorSet in animatorSet. The observers are registered in onViewCreated, and initView resets
 * all three panels to their starting state.
 */
package com.model.login.ui.dialog.task.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.SharedCallback
import androidx.fragment.app.viewModels
import com.base.common.channel.ActionClickListener
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.network.bean.AppSignTaskListBean
import com.cheers.samer.R
import com.model.login.ui.dialog.task.adapter.MainTaskSignAdapter
import com.model.login.ui.dialog.task.adapter.MainTaskSignLayoutManager
import com.model.login.ui.dialog.task.viewmodel.MainTaskSignViewModel
import databinding.DialogMainTaskSignBinding

class MainTaskSignDialogFragment : BaseMainTaskFragment<Any, DialogMainTaskSignBinding>() {

    /**
     * Scoped to this fragment, so the same view model and its LiveData survive view recreation
     * while the fragment lives.
     */
    private val viewModel by viewModels<MainTaskSignViewModel>()
    /**
     * Created once per fragment instance and reused across views, which is why onDestroyView
     * detaches it from the RecyclerView and clears its item listener.
     */
    val mAdapter by lazy { MainTaskSignAdapter() }

    /**
     * Its dayIndex is sent by the replenish button; while it is null the view model receives a
     * null day index.
     */
    var checkinDetail: AppSignTaskListBean.SignTaskCheckinDetail? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Gates the actionResult observer: it is set true by the sign, claim and replenish clicks and
     * set back to false only in initView.
     */
    var userTriggered = false
    var isReSignSelected = false

    /**
     * Releases the three gift images, the adapter and the animation so nothing keeps the destroyed
     * view alive or animates detached views.
     */
    override fun onDestroyView() {
        mBinding.run {
            ImageViewUtils.clearImage(bigGiftItemGift)
            ImageViewUtils.clearImage(bigGiftGift)
            ImageViewUtils.clearImage(remddyGift)
            recyclerView.adapter = null
            recyclerView.recycledViewPool.clear()
        }
        checkinDetail = null
        mAdapter.setOnItemClickListener(null)
        super.onDestroyView()
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun createBinding(inflater: LayoutInflater) =
        DialogMainTaskSignBinding.bind(inflater.inflate(R.layout.dialog_main_task_sign, null))

    override fun initView() {
        mBinding.run {
            recyclerView.layoutManager = MainTaskSignLayoutManager(requireContext())
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = null
            recyclerView.adapter = mAdapter
        }
        // Clears the click flag so an actionResult delivered again to the new view does not replay
        // a panel switch.
        userTriggered = false
        animatorSet?.cancel()
        animatorSet = null

        // Restores alpha and offset explicitly because a cancelled switch can leave a panel faded
        // or shifted; only the sign panel starts visible.
        mBinding.signLl.alpha = 1f
        mBinding.signLl.translationY = 0f
        ViewUtils.setVisibleOrGone(mBinding.signLl, true)

        mBinding.remddyLl.alpha = 1f
        mBinding.remddyLl.translationY = 0f
        ViewUtils.setVisibleOrGone(mBinding.remddyLl, false)

        mBinding.bigGiftLl.alpha = 1f
        mBinding.bigGiftLl.translationY = 0f
        ViewUtils.setVisibleOrGone(mBinding.bigGiftLl, false)
    }

    override fun initListener() {
        mBinding.run {
            ClickUtils.setOnSafeClick(sign, 500L) {
                userTriggered = true
                viewModel.signOnClick()
            }
            closeMyself.setOnClickListener(ActionClickListener(this@MainTaskSignDialogFragment, 11))
            ClickUtils.setOnSafeClick(bigGiftOk, 500L) {
                userTriggered = true
                viewModel.claimOnClick()
            }
            ClickUtils.setOnSafeClick(remddy, 500L) {
                userTriggered = true
                viewModel.replenishOnClick(checkinDetail?.dayIndex)
            }
            // Returns from replenish to sign locally, without calling the view model.
            ClickUtils.setOnSafeClick(cancel, 500L) {
                playSwitchAnimation(remddyLl, signLl)
            }
        }
    }

    override fun initData() {

    }

    fun getViewModelClass(): Class<Any>? = null

    override fun dataClass(): Class<Any>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null loading values are ignored rather than hiding the loader.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                showLoading(it)
            }
        }
        viewModel.signTask.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            mBinding.run {
                signDayTip.text = String.format(
                    getString(R.string.text_sign_task_signed_days),
                    (it.signedDays ?: 0).toString()
                )

                // The tip shows only when there are no replenish days and today is not signed. For
                // example, remddyDays 2 gives the re-sign text, but the tip stays hidden.
                ViewUtils.setVisible(
                    signTip,
                    (it.remddyDays ?: 0) <= 0 && !it.isTodayIsSign
                )
                sign.isEnabled = !it.isTodayIsSign
                // A null remddyDays counts as 0, which selects the come-back-tomorrow text.
                signTip.text = if ((it.remddyDays ?: 0) > 0) {
                    String.format(
                        getString(R.string.text_sign_task_re_sign_days),
                        (it.remddyDays ?: 0).toString()
                    )
                } else {
                    getString(
                        R.string.text_sign_task_come_back_tomorrow
                    )
                }

                sign.isEnabled = !it.isTodayIsSign
                sign.text = getString(
                    if (it.isTodayIsSign) R.string.text_sign_task_is_sign else R.string.text_sign_task_sign
                )
                mAdapter.setList(it.checkinDetails)

                ImageViewUtils.loadImageWithPlaceholder(
                    bigGiftItemGift,
                    it.giftConf?.icon,
                    DensityUtils2.dpToPx(60f),
                    DensityUtils2.dpToPx(60f),
                    0
                )

                // The state badge appears only when signSize is exactly 7. A null signSize yields
                // false, so the badge is gone.
                ViewUtils.setVisibleOrGone(bigGiftItemState, it.signSize?.let { size -> size == 7 } == true)
                bigGiftItemState.setImageResource(
                    if (it.hasClaimedExtGift == true) R.mipmap.ic_sign_task_is_sign else R.mipmap.ic_sign_task_signing
                )
            }
        }
        // Maps each result type to a panel switch. SIGN-IN goes from sign to big gift. REPLENISH
        // goes from replenish to big gift when isBigGift is set, otherwise back to sign. CLAIM
        // goes from big gift back to sign. Any other type leaves the panels unchanged.
        viewModel.actionResult.observe(viewLifecycleOwner) {
            // Only react to results of actions the user started in this dialog
            if (it == null || !userTriggered) return@observe
            mBinding.run {
                val isSignIn = it.type == "SIGN-IN"
                val imageUrl = it.imageUrl
                if (isSignIn) {
                    ImageViewUtils.loadImageWithPlaceholder(
                        bigGiftGift,
                        imageUrl,
                        DensityUtils2.dpToPx(144f),
                        DensityUtils2.dpToPx(144f),
                        0
                    )
                    playSwitchAnimation(signLl, bigGiftLl)
                } else if (it.type == "REPLENISH" && it.isBigGift) {
                    ImageViewUtils.loadImageWithPlaceholder(
                        bigGiftGift,
                        imageUrl,
                        DensityUtils2.dpToPx(144f),
                        DensityUtils2.dpToPx(144f),
                        0
                    )
                    playSwitchAnimation(remddyLl, bigGiftLl)
                } else if (it.type == "REPLENISH" && !it.isBigGift) {
                    playSwitchAnimation(remddyLl, signLl)
                } else if (it.type == "CLAIM") {
                    playSwitchAnimation(bigGiftLl, signLl)
                }
            }
        }
        mAdapter.setOnItemClickListener(SharedCallback(this, 23))
    }

    // Fades and slides hideView out, then fades and slides showView in.
    fun playSwitchAnimation(
        hideView: LinearLayout, showView: LinearLayout
    ): AnimatorSet {
        // Cancelling first stops a running switch so two sets never animate the same views at
        // once.
        animatorSet?.cancel()
        // Start values are set explicitly, and both views are made visible for the transition, so
        // a switch interrupted midway still starts from a known state.
        hideView.alpha = 1f
        hideView.translationY = 0f
        ViewUtils.setVisibleOrGone(hideView, true)
        showView.alpha = 0f
        // translationY is in pixels, so the views slide over 100 px whatever the screen density.
        showView.translationY = 100f
        ViewUtils.setVisibleOrGone(showView, true)
        val fadeOut = ObjectAnimator.ofFloat(hideView, "alpha", 1f, 0f)
        val moveOut = ObjectAnimator.ofFloat(hideView, "translationY", 0f, 100f)
        val outSet = AnimatorSet().apply {
            playTogether(fadeOut, moveOut)
            duration = 500
            // The listener is attached only to the out phase and receives hideView once its 500 ms
            // fade ends.
            addListener(HideOnAnimationEndListener(hideView))
        }

        val fadeIn = ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f)
        val moveIn = ObjectAnimator.ofFloat(showView, "translationY", 100f, 0f)
        val inSet = AnimatorSet().apply {
            playTogether(fadeIn, moveIn)
            duration = 500
        }
        // playSequentially runs the 500 ms out phase and then the 500 ms in phase, 1000 ms in all,
        // and stores the set so later switches or onDestroyView can cancel it.
        animatorSet = AnimatorSet().apply {
            playSequentially(outSet, inSet)
        }
        animatorSet?.start()
        return animatorSet!!
    }

    override fun onBannerDeleted() {
        // Reloads the sign task; the new data reaches the UI through the signTask observer.
        viewModel.getSignTask()
    }

}
