/*
 * Shows a bottom-anchored dialog for sending a lucky bag in a room, where two child fragments
 * share one container: a coin and gift selection screen and a rules screen. bindData first places
 * the selection fragment, then the rules icon and the back icon swap the two with hide and show
 * transactions while setContentVisible toggles the surrounding views. Wallet and lucky bag data
 * come from a view model held in the room activity's scope, and the dialog closes itself when a
 * room update reports a PK seat mode. The background and bag bitmaps are decoded off the main
 * thread once the view exists.
 */
package com.model.room.ui.dialog.lucky_bag

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.view.videoPhotoView.ClickUtils
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.lucky_bag.SendLuckyBagDialogViewModel
import com.model.room.widgets.SendLuckyBagPanelLayout
import app.ui.binding.LuckyBagPanelBinding
import analytics.Analytics
import views.ViewFinder as ChildViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The route path lets the routing library open this dialog by a string path instead of a class
 * reference.
 */
@Route(path = "/model_room/SendLuckyBagDialog")
class SendLuckyBagDialog : BaseDialogFragment<LuckyBagPanelBinding>() {
    /**
     * Shared with the hosting activity and used here only to watch room updates.
     */
    private val roomViewModel: RoomViewModel by activityViewModels()
    /**
     * Resolved through RoomActivityViewModelLazy, so the instance lives in the room activity's
     * store and gets the activity's binder.
     */
    private val sendLuckyBagDialogViewModel: SendLuckyBagDialogViewModel by RoomActivityViewModelLazy(
        this
    )
    /**
     * Both fragments are created once and kept for the dialog's life, so each switch hides or
     * shows the same instance instead of rebuilding it.
     */
    private val sendLuckyBagFragment by lazy { SendLuckyBagSelectCoinGiftParentFragment() }
    private val luckyBagRulesFragment by lazy { SendLuckyBagRulesFragment() }
    /**
     * With isRules true, the rules icon and the content layout are hidden and iconThree is shown;
     * false reverses all three, so only one of the two navigation icons is visible at a time.
     */
    private fun setContentVisible(isRules: Boolean) {
        binding.ivLuckyBagRules.visibility = if (!isRules) View.VISIBLE else View.GONE
        binding.iconThree.visibility = if (isRules) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (!isRules) View.VISIBLE else View.GONE
    }

    override fun bindData() {
        // Only this first step uses replace; later switches use add, hide and show so neither
        // fragment is torn down.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.flLuckyBagContent, sendLuckyBagFragment)
        }.commit()
        // Both navigation icons pass 500 ms to the click helper and run a full hide-then-show
        // transaction.
        ClickUtils.setOnDebounceClickListener(
            binding.ivLuckyBagRules,
            500L,
            action = {
                setContentVisible(true)
                childFragmentManager.beginTransaction().apply {
                    if (sendLuckyBagFragment.isAdded){
                        hide(sendLuckyBagFragment)
                    }
                    // The rules fragment is added on its first opening only; later openings show
                    // the existing instance, so it is never added to the container twice.
                    if (!luckyBagRulesFragment.isAdded) {
                        add(R.id.flLuckyBagContent, luckyBagRulesFragment)
                    } else {
                        show(luckyBagRulesFragment)
                    }
                }.commit()
            })
        ClickUtils.setOnDebounceClickListener(
            binding.iconThree,
            500L,
            action = {
                setContentVisible(false)
                childFragmentManager.beginTransaction().apply {
                    if (luckyBagRulesFragment.isAdded) {
                        hide(luckyBagRulesFragment)
                    }
                    // The selection fragment is normally attached by the replace in bindData, so
                    // the show branch is the usual path here.
                    if (!sendLuckyBagFragment.isAdded) {
                        add(R.id.flLuckyBagContent, sendLuckyBagFragment)
                    } else {
                        show(sendLuckyBagFragment)
                    }
                }.commit()
            })
        // The dialog is the lifecycle owner, so the observer is removed when the dialog is
        // destroyed.
        sendLuckyBagDialogViewModel.wallet.observe(this) {
            binding.countText.text = it.goldNum
        }

        roomViewModel.roomUpdate.observe(this) {
            // A null micMode is checked as an empty string, and dismissAllowingStateLoss still
            // closes the dialog after its state has been saved.
            if (SeatsType.isPkSeat(it.micMode.orEmpty())) {
                dismissAllowingStateLoss()
            }
        }
        // The loads start after both observers are registered, so their results reach the views.
        sendLuckyBagDialogViewModel.getWallet()
        sendLuckyBagDialogViewModel.getLuckyBagInfo()
        ClickUtils.setOnDebounceClickListener(binding.contentLayout, 500L) {
            Analytics.trackCloseSendLuckyBag()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LuckyBagPanelBinding {
        // Inflated without attaching; the root must be a SendLuckyBagPanelLayout for the cast
        // below to succeed.
        val view = inflater.inflate(R.layout.dialog_send_lucky_bag, container, false)
        // Every required child must be present; the first missing id is reported
        var missingId = R.id.flLuckyBagContent
        if (ChildViews.findChildViewById<FrameLayout>(R.id.flLuckyBagContent, view) != null) {
            missingId = R.id.ivLuckyBagPalaceBag
            val ivLuckyBagPalaceBag =
                ChildViews.findChildViewById<ImageView>(R.id.ivLuckyBagPalaceBag, view)
            if (ivLuckyBagPalaceBag != null) {
                missingId = R.id.ivLuckyBagRules
                val ivLuckyBagRules =
                    ChildViews.findChildViewById<ImageView>(R.id.ivLuckyBagRules, view)
                if (ivLuckyBagRules != null) {
                    missingId = R.id.ivLuckyBagRulesBack
                    val ivLuckyBagRulesBack =
                        ChildViews.findChildViewById<ImageView>(R.id.ivLuckyBagRulesBack, view)
                    if (ivLuckyBagRulesBack != null) {
                        missingId = R.id.llWallet
                        val llWallet = ChildViews.findChildViewById<FrameLayout>(R.id.llWallet, view)
                        if (llWallet != null) {
                            missingId = R.id.luckyBagPanelHeader
                            // Both guidelines are checked for presence only and are not passed to
                            // the binding.
                            if (ChildViews.findChildViewById<Guideline>(R.id.luckyBagPanelHeader, view) != null) {
                                missingId = R.id.luckyBagStageEdge
                                if (ChildViews.findChildViewById<Guideline>(R.id.luckyBagStageEdge, view) != null) {
                                    missingId = R.id.tvWalletCoinCount
                                    val tvWalletCoinCount =
                                        ChildViews.findChildViewById<TextView>(R.id.tvWalletCoinCount, view)
                                    if (tvWalletCoinCount != null) {
                                        missingId = R.id.viewBg
                                        val viewBg =
                                            ChildViews.findChildViewById<ImageView>(R.id.viewBg, view)
                                        if (viewBg != null) {
                                            return LuckyBagPanelBinding(
                                                view as SendLuckyBagPanelLayout,
                                                ivLuckyBagPalaceBag,
                                                ivLuckyBagRules,
                                                ivLuckyBagRulesBack,
                                                llWallet,
                                                tvWalletCoinCount,
                                                viewBg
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
        // The full resource name makes the failing view clear in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resources are read on the main thread before the switch to IO, so the background block
        // does not touch the fragment.
        val resources = resources

        // The view lifecycle scope is cancelled when the view is destroyed, so the binding is not
        // used after teardown.
        viewLifecycleOwner.lifecycleScope.launch {
            val (bitmapBG, bitmapBag) = withContext(Dispatchers.IO) {
                val bitmapBG = BitmapFactory.Options().run {
                    // With inScaled off, each image decodes at its stored pixel size rather than
                    // being scaled for screen density.
                    inScaled = false
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_send_lucky_bag_palace_bg,
                        this
                    )
                }

                val bitmapBag = BitmapFactory.Options().run {
                    inScaled = false
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_send_lucky_bag_palace_bag,
                        this
                    )
                }

                bitmapBG to bitmapBag
            }
            // Back on the main thread after withContext returns, where setting the image views is
            // allowed.
            binding.viewBg.setImageBitmap(bitmapBG)
            binding.ivLuckyBagPalaceBag.setImageBitmap(bitmapBag)
        }
    }

    // Creates the view model in the room activity's scope and keeps it bound to the activity's binder
    class RoomActivityViewModelLazy(private val fragment: Fragment) :
        Lazy<SendLuckyBagDialogViewModel> {
        /**
         * Null until the first read; afterwards the same instance is returned, so the binder
         * observer is registered only once.
         */
        private var cached: SendLuckyBagDialogViewModel? = null

        override val value: SendLuckyBagDialogViewModel
            get() {
                // The cast runs before the cache check, so every read needs the fragment attached
                // to a RoomActivity.
                val activity = fragment.requireActivity() as RoomActivity
                val viewModel = cached
                if (viewModel != null)
                    return viewModel
                // The activity's store and factory make this the same instance that other users of
                // that store get, outliving the dialog.
                val viewModel2 = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                ).get(SendLuckyBagDialogViewModel::class.java)
                // The observer is tied to the dialog's lifecycle, so it is removed when the
                // dialog is destroyed. A null binder clears the view model's binder instead of
                // storing null.
                activity.viewModel.binderLiveData.observe(fragment) {
                    if (it == null)
                        viewModel2.clearBinder()
                    else
                        viewModel2.binder = it
                }
                val viewModel3 = viewModel2
                cached = viewModel3
                return viewModel3
            }

        override fun isInitialized(): Boolean {
                throw NullPointerException()
            }

    }
}
