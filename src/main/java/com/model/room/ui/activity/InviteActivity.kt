/*
 * Shows an invite screen with the user's own invite code, invite and reward totals, two download
 * links, and an input for entering another user's code. createBinding inflates the layout and
 * builds the binding from children it finds by id. initObserver asks the view model to load invite
 * info and redraws the panels on every LiveData emission. The click handlers read the latest value
 * from that same LiveData to copy text or submit the entered code. Keyboard handling is shared:
 * BottomInsetsListener lifts headerPanel above the IME, and both it and FooterLayoutListener call
 * adjustScrollPadding so the scroll view's bottom padding follows the panel's height.
 */
package com.model.room.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils2
import com.base.common.utils.RoomChatTextWatcher
import com.base.common.utils.colorOf
import com.base.common.utils.copyToClipboard
import com.base.common.utils.getStringById
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.safeSetOnClickListener
import com.base.common.widget.StatusBarView
import com.cheers.samer.R
import com.model.chat.ui.fragment.ChatMenuClickListener
import com.model.room.ui.dialog.InviteRulesDialog
import com.model.room.ui.viewmodel.InviteViewModel
import app.ui.binding.SearchPageBinding as InviteBinding
import views.ViewFinder as ViewUtils
/**
 * ARouter opens this activity by this path. Its state is the activity-scoped view model and the
 * binding from createBinding.
 */
@Route(path = "/model_room/InviteActivity")
class InviteActivity : BaseActivity<InviteBinding>() {

    /**
     * The viewModels() delegate keeps one InviteViewModel for the activity across configuration
     * changes, so inviteInfo outlives a rotation.
     */
    private val viewModel: InviteViewModel by viewModels()

    /**
     * Registered on headerPanel in initData. Any layout change of the panel, such as a height
     * change, re-syncs the scroll view's bottom padding to the new height.
     */
    private class FooterLayoutListener(
        private val headerPanel: ConstraintLayout,
        private val scrollView: NestedScrollView,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            adjustScrollPadding(headerPanel, scrollView)
        }
    }

    /**
     * A one-shot listener: on the first layout of its view it moves focus to target, then
     * unregisters itself.
     */
    private class CodeViewLayoutListener(
        private val target: TextView,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            target.requestFocus()
            // Removing the listener inside its own callback keeps it from pulling focus back to
            // target on every later relayout.
            targetRemoveOnLayout()
        }

        private fun targetRemoveOnLayout() {
            target.removeOnLayoutChangeListener(this)
        }
    }

    /**
     * Finishes the activity it holds. It is attached to rightFrame in initListener.
     */
    private class InviteClickListener(
        private val activity: InviteActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }

    /**
     * Reacts to window insets on the root view. initialPaddingBottom is footerLinks' bottom
     * padding captured once in initData, and gapPx is 8 dp converted to pixels.
     */
    private class BottomInsetsListener(
        private val headerPanel: ConstraintLayout,
        private val initialPaddingBottom: Int,
        private val gapPx: Int,
        private val footerLinks: LinearLayout,
        private val scrollView: NestedScrollView,
    ) : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            
            if (isKeyboardVisible) {
                // The IME inset's bottom value is the keyboard height in pixels as seen by the
                // root view.
                val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val footerHeight = headerPanel.height
                
                // Before the first layout the panel height is 0, so this branch is skipped and
                // nothing moves until the next insets dispatch.
                if (footerHeight > 0) {
                    // A negative translation moves the panel up. For example, keyboard 800, panel
                    // 200, initialPaddingBottom 24, gapPx 16 gives -800+200-24+16 = -608 px.
                    // Translation does not change layout, so adjustScrollPadding still sees the
                    // unchanged height.
                    headerPanel.translationY = (-keyboardHeight + footerHeight-initialPaddingBottom+gapPx).toFloat()
                    
                    val params = footerLinks.layoutParams as ViewGroup.MarginLayoutParams
                    // With the same numbers the footer links get a 40 px bottom margin;
                    // reassigning layoutParams makes the change take effect.
                    params.bottomMargin = initialPaddingBottom+ gapPx
                    footerLinks.layoutParams = params
                    
                    adjustScrollPadding(headerPanel, scrollView)
                }
            } else {
                // With the keyboard hidden, the translation and margin are reset so the panel
                // returns to its laid-out position.
                headerPanel.translationY = 0f
                
                val params = footerLinks.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = 0
                footerLinks.layoutParams = params
                
                adjustScrollPadding(headerPanel, scrollView)
            }
            
            // The insets are returned unchanged; nothing is consumed here.
            return insets
        }
    }


    override fun initObserver() {
        // The load is triggered before observing. The observer below then redraws on each
        // emission, including any value already held when it attaches.
        viewModel.getUserInviteInfo(this@InviteActivity)
        viewModel.inviteInfo.observe(this@InviteActivity) {
            // A null info object fails this check and goes to the else branch. "YES" shows the
            // already-bound layout with the bound code in idText.
            if (it?.bindStatus == "YES"){
                binding.inviteCodeLayout.setVisibleOrGone(false)
                binding.inviteCodeLayout2.setVisibleOrGone(true)
                binding.idText.text = it.bindInviteCode
            }else{
                // A null info object or a null overStep24Status makes this comparison false. That
                // case therefore falls into the branch that disables input and shows the expired
                // text.
                if (it?.overStep24Status.equals("NO")){
                    binding.inviteCodeLayout.setVisibleOrGone(true)
                    binding.inviteCodeLayout2.setVisibleOrGone(false)
                    // Input is open but the commit button starts disabled. The button is also
                    // handed to the text watcher attached in initListener.
                    binding.searchInput.isEnabled = true
                    binding.commitButton.isEnabled = false
                }else{
                    binding.inviteCodeLayout.setVisibleOrGone(false)
                    binding.inviteCodeLayout2.setVisibleOrGone(true)
                    binding.searchInput.isEnabled = false
                    binding.commitButton.isEnabled = false
                    // With input disabled, hotText and idText's hint show the expired wording
                    // instead of a code.
                    binding.hotText.text = getStringById(R.string.voiceroom_expired)
                    binding.idText.hint = getStringById(R.string.voiceroom_cannot_be_filled_in)
                }
            }
            // These assignments run on every emission, whichever branch ran above. A null info
            // object leaves these texts empty.
            binding.totalInviteesText.text = it?.sumInviteUsers
            binding.totalRewardText.text = it?.sumRewardCoins
            binding.codeView.text = it?.myselfInviteCode
            // myCodeLayout only becomes visible once the first emission arrives.
            binding.myCodeLayout.visibility = View.VISIBLE
            // nameText shows the Android link and downloadLinkText the iOS link. The click
            // handlers in initListener copy the same two fields.
            binding.nameText.text = it?.downloadLinkForAndroid
            binding.downloadLinkText.text = it?.downloadLinkForIos
        }
    }

    override fun createBinding(inflater: LayoutInflater): InviteBinding {
        // Inflated with no parent and not attached; the root is later cast to ConstraintLayout for
        // the binding.
        val view = inflater.inflate(R.layout.activity_invite, null, false)
        // Every required child is looked up in order; the first one missing is reported by its resource name.
        var id = R.id.clVoiceRoomInviteCode
        // Inside this inline run, a missing view exits through return@run with id still set to
        // that view. The final return leaves createBinding itself.
        run {
            val codeLayout = ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.clVoiceRoomInviteCode2
            val codeLayout2 = ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.clVoiceRoomInviteFriends
            // Some lookups are only presence checks; their results are discarded and not passed to
            // the binding.
            ViewUtils.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.clVoiceRoomInviteRules
            val rulesLayout = ViewUtils.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.edVoiceRoomInviteCode
            val codeInput = ViewUtils.findChildViewById(id, view) as EditText? ?: return@run
            id = R.id.flVoiceRoomInviteBack
            val backLayout = ViewUtils.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.flVoiceRoomInviteDetail
            val detailLayout = ViewUtils.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.imgVoiceRoomInviteAndroidDown
            val androidDownLayout = ViewUtils.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.imgVoiceRoomInviteIosDown
            val iosDownImage = ViewUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.imgVoiceRoomInviteMyCodeCopy
            val myCodeCopyLayout = ViewUtils.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.imgVoiceRoomInviteTop
            ViewUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.inviteFixedFooter
            val fixedFooter = ViewUtils.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.inviteFooterLinks
            val footerLinks = ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.inviteStepBadge1
            ViewUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.inviteStepBadge2
            ViewUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.inviteStepBadge3
            ViewUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.inviteStepCardBottom
            ViewUtils.findChildViewById(id, view) as Barrier? ?: return@run
            id = R.id.inviteStepContent1
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.inviteStepContent2
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.inviteStepContent3
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.ivVoiceRoomInviteDetail
            val detailImage = ViewUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.svbBar
            ViewUtils.findChildViewById(id, view) as StatusBarView? ?: return@run
            id = R.id.tvVoiceRoomInviteAndroidDown
            val androidDownText = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteCode2
            val code2Text = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteCommit
            val commitText = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteCommit2
            val commit2Text = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteIosDown
            val iosDownText = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteMyCode
            val myCodeText = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteRules
            ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteTitle
            ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteTotalInvitees
            val totalInviteesText = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvVoiceRoomInviteTotalReward
            val totalRewardText = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.viewVoiceRoomInviteFriends
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.viewVoiceRoomInviteIosUrl
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.viewVoiceRoomInviteMyCode
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.viewVoiceRoomInviteTotal
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.viewVoiceRoomInviteTotalInvitees
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.viewVoiceRoomInviteTotalReward
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.voiceRoomInviteCodeContent
            ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.voiceRoomInviteCodePanel
            val codePanel = ViewUtils.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.voiceRoomInviteHeroBounds
            // Kept as a plain View with no cast; only its presence is checked before it goes to
            // the binding.
            val heroBounds: View = ViewUtils.findChildViewById(id, view) ?: return@run
            id = R.id.voiceRoomInviteScroll
            val scroll = ViewUtils.findChildViewById(id, view) as NestedScrollView? ?: return@run
            // The arguments are positional, so their order must match the binding constructor's
            // parameter order exactly.
            return InviteBinding(
                view as ConstraintLayout,
                codeLayout, codeLayout2, rulesLayout, codeInput, backLayout,
                detailLayout, androidDownLayout, iosDownImage, myCodeCopyLayout,
                fixedFooter, footerLinks, detailImage, androidDownText, code2Text,
                commitText, commit2Text, iosDownText, myCodeText, totalInviteesText,
                totalRewardText, codePanel, heroBounds, scroll,
            )
        }
        // Reached only when a lookup failed; id then names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // ADJUST_RESIZE has the window resize for the keyboard, alongside the insets listener
        // below.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        
        val headerPanel = binding.headerPanel
        val footerLinks = binding.footerLinks
        // Captured once before any insets arrive, so later keyboard changes always start from the
        // original padding and don't accumulate.
        val initialPaddingBottom = footerLinks.paddingBottom
        // Despite its name this local is the scroll view, passed to both listeners as scrollView.
        val heroBounds = binding.scrollView
        
        // Focus goes to codeView once, after its first layout.
        binding.codeView.addOnLayoutChangeListener(CodeViewLayoutListener(binding.codeView))
        headerPanel.addOnLayoutChangeListener(
            FooterLayoutListener(
                headerPanel,
                heroBounds,
            )
        )
        // Set on the root so IME insets arrive at one place. The panel and footer links are
        // adjusted from there.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root,
            BottomInsetsListener(headerPanel, initialPaddingBottom,
                DensityUtils2.dpToPx(8), footerLinks, heroBounds))
        // Forces an initial insets dispatch so the panel and padding are set even if the keyboard
        // state never changes.
        ViewCompat.requestApplyInsets(binding.root)
    }

    override fun initListener() {
        // The watcher gets the commit button. The button's enabled state is otherwise set only in
        // the observer.
        binding.searchInput.addTextChangedListener(RoomChatTextWatcher(binding.commitButton, 0))
        binding.detailIcon.setColorFilter(colorOf(R.color.color_FFFFFF, this))
        // rightFrame closes the screen.
        binding.rightFrame.setOnClickListener(InviteClickListener(this))
        binding.menuButton.setOnClickListener(ChatMenuClickListener(6))
        binding.commitButton.safeSetOnClickListener(500L) {
            // Sends the current input text as-is, with no trimming or empty check here.
            viewModel.inviteUserCode(binding.searchInput.text.toString(),this@InviteActivity)
        }

        binding.myCodeCopyButton.safeSetOnClickListener(500L) {
            // Copies only when info has loaded and the code is non-null; otherwise the tap does
            // nothing.
            viewModel.inviteInfo.value?.myselfInviteCode?.let {
                it.copyToClipboard()
            }
        }
        // Tapping the code text copies the same value as the copy button.
        binding.codeView.safeSetOnClickListener(500L) {
            viewModel.inviteInfo.value?.myselfInviteCode?.let {
                it.copyToClipboard()
            }
        }
        
        binding.leftFrame.safeSetOnClickListener(500L) {
            // A new dialog instance is created and shown on each tap under this tag.
            val inviteRulesDialog = InviteRulesDialog()
            inviteRulesDialog.show(supportFragmentManager, "VoiceRoomInviteRulesDialog")
        }
        binding.emojiFrame.safeSetOnClickListener(500L) {
            // emojiFrame and nameText both copy the Android download link.
            viewModel.inviteInfo.value?.downloadLinkForAndroid?.let {
                it.copyToClipboard()
            }
        }
        binding.nameText.safeSetOnClickListener(500L) {
            viewModel.inviteInfo.value?.downloadLinkForAndroid?.let {
                it.copyToClipboard()
            }
        }
        binding.backIcon.safeSetOnClickListener(500L) {
            // backIcon and downloadLinkText both copy the iOS download link.
            viewModel.inviteInfo.value?.downloadLinkForIos?.copyToClipboard()
        }
        binding.downloadLinkText.safeSetOnClickListener(500L) {
            viewModel.inviteInfo.value?.downloadLinkForIos?.copyToClipboard()
        }
    }

    companion object {
        /**
         * Kept in the companion so the nested listener classes, which hold no activity reference,
         * can call it. It pads the scroll view's bottom by the panel height so content can scroll
         * out from behind the panel.
         */
        fun adjustScrollPadding(headerPanel: ConstraintLayout, scrollView: NestedScrollView) {
            // A GONE or INVISIBLE panel needs no room, so the padding drops to 0.
            val targetPadding = if (headerPanel.visibility == View.VISIBLE) {
                headerPanel.height
            } else {
                0
            }
            // Padding is touched only when it differs. This matters because FooterLayoutListener
            // calls this from inside a layout-change callback.
            if (scrollView.paddingBottom != targetPadding) {
                scrollView.setPadding(
                    scrollView.paddingLeft,
                    scrollView.paddingTop,
                    scrollView.paddingRight,
                    targetPadding,
                )
            }
        }
    }
}
