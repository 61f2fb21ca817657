/*
 * Shows a bottom-anchored dialog with a paged list of emoji groups and a tab indicator over the
 * pager. createBinding inflates the layout and checks each required child before building the
 * binding. initData asks the view model to load emoticons. When the list arrives, it builds one
 * RoomEmojiFragment per group, each given that group's emoji list and a shared listener that
 * issues a sendRoomEmoji request and then dismisses the dialog. A lazy delegate creates the view
 * model and keeps its binder in step with the room activity's view model, and onDestroyView drops
 * the adapter, pages, listener and navigator.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.common.view.videoPhotoView.onThrottleClick
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.fragment.RoomEmojiFragment
import com.model.room.ui.viewmodel.RoomEmojiViewModel
import com.model.room.widgets.CustomRadiusFrameLayout
import com.model.room.widgets.MagicIndicatorPageListener
import app.ui.binding.TabPagerBinding as DialogRoomEmojiBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as IndicatorNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import pageradapter.AdminPagerAdapter
import views.ViewFinder as ChildViewFinder
class RoomEmojiDialog() : BaseDialogFragment<DialogRoomEmojiBinding>() {
    /**
     * The first read of value must come once the dialog has an activity and a view, since the
     * getter calls requireActivity and observes with viewLifecycleOwner.
     */
    private val viewModelDelegate = ViewModelDelegate(this)
    /**
     * Pages are added in the same order as the emoticon groups, so page index N lines up with tab
     * index N of the EmoticonAdapter built from the same list.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Kept in a field so every page created later shares one listener; it is set to null again in
     * onDestroyView.
     */
    private var emojiDialog: EmojiListener? = null

    /** The emoji pages' send action, and the dialog's view model and close as their item click reaches them. */
    interface EmojiListener {
        val roomEmojiViewModel: Lazy<RoomEmojiViewModel>

        fun executeApi(emojiId: String?)

        fun dismissAllowingStateLoss()
    }

    override fun isOutsideCancelable(): Boolean = true

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomEmojiBinding {
        // The layout is inflated with no parent, and the binding attaches nothing itself.
        val root = inflater.inflate(R.layout.dialog_room_emoji, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.bgBlurView
        val bgBlurView = ChildViewFinder.findChildViewById(R.id.bgBlurView, root)
        if (bgBlurView != null) {
            missingId = R.id.clDialog
            // clDialog and clEmoticonsList are only checked for presence; neither is passed into
            // the binding.
            if ((ChildViewFinder.findChildViewById(R.id.clDialog, root) as CustomRadiusFrameLayout?) != null) {
                missingId = R.id.clEmoticonsList
                if ((ChildViewFinder.findChildViewById(R.id.clEmoticonsList, root) as ConstraintLayout?) != null) {
                    missingId = R.id.miEmoticonsList
                    val indicator = ChildViewFinder.findChildViewById(R.id.miEmoticonsList, root) as MagicIndicator?
                    if (indicator != null) {
                        missingId = R.id.viewOutSide
                        val viewOutSide = ChildViewFinder.findChildViewById(R.id.viewOutSide, root)
                        if (viewOutSide != null) {
                            missingId = R.id.vpEmoticonsList
                            val pager = ChildViewFinder.findChildViewById(R.id.vpEmoticonsList, root) as ViewPager?
                            if (pager != null) {
                                return DialogRoomEmojiBinding(
                                    bgBlurView,
                                    viewOutSide,
                                    root as ConstraintLayout,
                                    pager,
                                    indicator
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first failed lookup; for example, if only viewOutSide is
        // absent, the lookups stop there and the message names viewOutSide's resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        activity?.window?.decorView?.let { decorView ->
            // The content root is looked up but not used further.
            val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
        }
        // Results arrive through the emoticons LiveData; the observer below still receives a value
        // posted before it subscribed, because LiveData replays its latest value to a new active
        // observer.
        viewModelDelegate.value.getEmoticonsLiveData()
        // Sends the tapped emoji to the room and closes the dialog, as the pages' item click does.
        emojiDialog = object : EmojiListener {
            override val roomEmojiViewModel: Lazy<RoomEmojiViewModel> get() = viewModelDelegate

            // A null emojiId skips the request but still closes the dialog; a non-null one is sent
            // with a loading indicator shown.
            override fun executeApi(emojiId: String?) {
                emojiId?.let { NetworkManager.apiService().sendRoomEmoji(it).request(showLoading = true) }
                dismissAllowingStateLoss()
            }

            override fun dismissAllowingStateLoss() = this@RoomEmojiDialog.dismissAllowingStateLoss()
        }
        // The observer is bound to the dialog's lifecycle. Each non-null emission appends pages to
        // fragments and installs a fresh adapter and navigator; a null emission does nothing.
        viewModelDelegate.value.emoticons.observe(this) { emoticons ->
            emoticons?.let {
                it.forEach { emojiBean ->
                    fragments.add(RoomEmojiFragment().apply {
                        // The listener is assigned before the fragment is attached, so the page
                        // can call it from its item click.
                        this.emojiDialog = this@RoomEmojiDialog.emojiDialog
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "emoticonsList",
                            emojiBean.emojiListVOList
                        )
                        arguments = bundle
                    })
                }

                binding.viewPager.adapter = AdminPagerAdapter(childFragmentManager, fragments)
                val commonNavigator = IndicatorNavigator(requireContext())
                // With adjust mode off, tabs keep their own widths and can scroll instead of
                // sharing the bar width equally.
                commonNavigator.isAdjustMode = false
                commonNavigator.adapter = EmoticonAdapter(it, this)
                binding.indicator.navigator = commonNavigator
                binding.indicator
                    .apply {
                        // This forwards the pager's scroll and selection events to the indicator,
                        // so the highlighted tab follows swipes.
                        binding.viewPager.addOnPageChangeListener(MagicIndicatorPageListener(this))
                    }
            }
        }
        // Taps within 500 ms of an accepted one are ignored.
        binding.bottomDivider.onThrottleClick(500L) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is the screen width and the height fills the parent; combined with bottom
        // gravity, the window spans the full screen.
        dialog?.window?.setLayout(ScreenUtils.screenWidth(), WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception thrown while releasing is swallowed, so this teardown never propagates an
        // error.
        try {
            binding.viewPager.adapter = null
            fragments.clear()
            emojiDialog = null
            binding.indicator.navigator = null
        } catch (_: Exception) {
        }
    }

    /**
     * The same Lazy serves the dialog's own reads and is handed to the pages through
     * roomEmojiViewModel.
     */
    private class ViewModelDelegate(private val fragment: Fragment) : Lazy<RoomEmojiViewModel> {
        private var cachedViewModel: RoomEmojiViewModel? = null

        override val value: RoomEmojiViewModel
            get() {
                // The cast runs on every read, so value throws ClassCastException whenever the
                // host is not a RoomActivity, even after the view model is cached.
                val roomActivity = fragment.requireActivity() as RoomActivity
                if (cachedViewModel == null) {
                    cachedViewModel = ViewModelProvider(
                        fragment.viewModelStore,
                        fragment.defaultViewModelProviderFactory
                    ).get(RoomEmojiViewModel::class.java)
                    // The observer is registered only once, when the view model is first created.
                    // A null binder clears the view model's binder and any other value replaces
                    // it, until the dialog's view is destroyed.
                    roomActivity.viewModel.binderLiveData.observe(fragment.viewLifecycleOwner) {
                        if (it == null) {
                            cachedViewModel!!.clearBinder()
                        } else {
                            cachedViewModel!!.binder = it
                        }
                    }
                }
                return cachedViewModel!!
            }

        // Not supported by this delegate.
        override fun isInitialized(): Boolean = throw NullPointerException()

    }
}
