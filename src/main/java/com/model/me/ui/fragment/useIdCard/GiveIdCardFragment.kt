/*
 * Builds and drives a screen where an ID is typed, a user is searched for by that ID, and a
 * giveIdCard request is then sent for that user and the current mall item. createBinding finds the
 * child views by id and wraps them in a GiveIdCardBinding; every other method casts mBinding back
 * to that type. The state lives in a GiveIdCardViewModel shared with the activity: mall supplies
 * the item image, and user decides which views show. Edits to the field, clicks on the clear
 * button and changes to user all go through updateUi, so the view state always follows the latest
 * user and field text.
 */
package com.model.me.ui.fragment.useIdCard

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding as LayoutBinding
import views.ViewFinder as ViewLookup
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import com.model.me.ui.viewmodel.GiveIdCardViewModel
import databinding.GiveIdCardBinding

class GiveIdCardFragment: BaseFragment<LayoutBinding>() {

    val viewModel: GiveIdCardViewModel by activityViewModels()

    // Looks up every required child view; the id of the first missing one is reported.
    override fun createBinding(inflater: LayoutInflater): LayoutBinding {
        // With a null parent, layout_* attributes on the root view are not applied to it.
        val view = inflater.inflate(R.layout.fragment_give_id_card, null, false)
        // id always holds the view being looked up, so an early exit reports that view. For
        // example, if edGiveIdCard is missing, the exception names edGiveIdCard.
        var id = R.id.clGiveIdCardInfo
        // Any return@run leaves this block and falls through to the throw; only a full match
        // returns from createBinding itself.
        run {
            val infoLayout = ViewLookup.findChildViewById(R.id.clGiveIdCardInfo, view) as ConstraintLayout? ?: return@run
            id = R.id.edGiveIdCard
            val editText = ViewLookup.findChildViewById(R.id.edGiveIdCard, view) as EditText? ?: return@run
            id = R.id.giveIdCardRowBottom
            // The barrier, both tips and the title are checked to exist but are not passed into
            // the binding.
            ViewLookup.findChildViewById(R.id.giveIdCardRowBottom, view) as Barrier? ?: return@run
            id = R.id.ivGiveIdCardClear
            val clearButton = ViewLookup.findChildViewById(R.id.ivGiveIdCardClear, view) as ImageButton? ?: return@run
            id = R.id.ivGiveIdCardLogo
            val logoView = ViewLookup.findChildViewById(R.id.ivGiveIdCardLogo, view) as ImageView? ?: return@run
            id = R.id.ivGiveIdCardUserAvatar
            val avatarView = ViewLookup.findChildViewById(R.id.ivGiveIdCardUserAvatar, view) as ImageView? ?: return@run
            id = R.id.ivGiveIdCardUserId
            val userIdView = ViewLookup.findChildViewById(R.id.ivGiveIdCardUserId, view) as MarqueeTextView? ?: return@run
            id = R.id.ivGiveIdCardUserName
            val userNameView = ViewLookup.findChildViewById(R.id.ivGiveIdCardUserName, view) as MarqueeTextView? ?: return@run
            id = R.id.tvGiveIdCardTip1
            ViewLookup.findChildViewById(R.id.tvGiveIdCardTip1, view) as TextView? ?: return@run
            id = R.id.tvGiveIdCardTip2
            ViewLookup.findChildViewById(R.id.tvGiveIdCardTip2, view) as TextView? ?: return@run
            id = R.id.tvGiveIdCardTipSearch
            val searchTipView = ViewLookup.findChildViewById(R.id.tvGiveIdCardTipSearch, view) as TextView? ?: return@run
            id = R.id.tvGiveIdCardTitle
            ViewLookup.findChildViewById(R.id.tvGiveIdCardTitle, view) as TextView? ?: return@run
            id = R.id.tvUseIdCardCancel
            val cancelView = ViewLookup.findChildViewById(R.id.tvUseIdCardCancel, view) as TextView? ?: return@run
            id = R.id.tvUseIdCardCommit
            val commitView = ViewLookup.findChildViewById(R.id.tvUseIdCardCommit, view) as TextView? ?: return@run
            id = R.id.viewGiveIdCard
            val cardView = ViewLookup.findChildViewById(R.id.viewGiveIdCard, view) ?: return@run
            // The root must be a ConstraintLayout, or this cast throws.
            return GiveIdCardBinding(view as ConstraintLayout, infoLayout, editText, clearButton, logoView,
                avatarView, userIdView, userNameView, searchTipView, cancelView, commitView, cardView)
        }
        // getResourceName gives the full package:type/entry name, which makes the message more
        // useful than the raw integer.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // This cast relies on createBinding having built a GiveIdCardBinding.
        val binding = mBinding as GiveIdCardBinding
        binding.edGiveIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit, so the clear button appears as soon as the field has text
                // and hides when it is emptied while no user is found.
                updateUi()
            }
        })
    }

    override fun initListener() {
        val binding = mBinding as GiveIdCardBinding
        binding.tvUseIdCardCancel.throttleClick(500) {
            // Only sets the shared giveSuccess flag; this fragment does not observe it.
            viewModel.giveSuccess.value = true
        }
        binding.clearButton.setOnClickListener {
           // Clearing also drops any found user, so the card hides and the field shows again.
           viewModel.user.value = null
           binding.edGiveIdCard.text?.clear()
            updateUi()
        }
        binding.cancelText.throttleClick(500) {
            // A null Editable stops the search, but an empty string is still sent.
            val text = binding.edGiveIdCard.text ?: return@throttleClick
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard before the search starts.
            inputMethodManager.hideSoftInputFromWindow(binding.edGiveIdCard.windowToken, 0)
            showLoading(true)
            // The loading state set just above stays on until the search callback runs.
            viewModel.searchUserById(text.toString()) {
                showLoading(false)
            }
        }
        binding.moreText.throttleClick(500) {
            // All four values must be present; if any one is null, the click does nothing and no
            // loading state is shown.
            val mall = viewModel.mall.value?:return@throttleClick
            val id = mall.id ?:return@throttleClick
            val user = viewModel.user.value ?: return@throttleClick
            val userId = user.userId?:return@throttleClick
            showLoading(true)
            // Passes the user's id first and the mall item's id second.
            viewModel.giveIdCard(userId,id){
                showLoading(false)
            }
        }
    }

    override fun initData() {
        // mall is observed with the fragment as owner, while user below is observed with
        // viewLifecycleOwner.
        viewModel.mall.observe(this ,Observer{
            it?:return@Observer
            // Loads the item image at 110 by 72 dp.
            ImageViewUtils.loadImageWithPlaceholder((mBinding as GiveIdCardBinding).searchIcon,it.imageUrl,
                DensityUtils2.dp(110),DensityUtils2.dp(72),0)
        })
        viewModel.user.observe(viewLifecycleOwner,Observer{
            updateUi()
        })
        // Sets the view state right away, even before the user observer delivers a value.
        updateUi()
    }

    /**
     * The state depends only on user and the field text. With no user and "123" typed, moreText is
     * disabled, clear is shown, the field is shown and the card is gone. Once a user is set, the
     * field becomes invisible (it keeps its space), the card is shown and moreText is enabled.
     */
    fun updateUi() {
        val user = viewModel.user.value
        val binding = mBinding as GiveIdCardBinding
        binding.moreText.isEnabled = user!=null
        binding.clearButton.isVisible = user != null || !  binding.edGiveIdCard.text.isNullOrEmpty()
        binding.edGiveIdCard.isInvisible = user != null
        binding.viewGiveIdCard.isGone = user == null
        if(user != null){
            ImageViewUtils.loadImage(binding.voiceIcon, user.avatarUrl,DensityUtils2.dp(32f),DensityUtils2.dp(32f))
            binding.historyText.text = user.nickname
            // Puts userId into the text_id_format string resource.
            val text = String.format(getStringById(R.string.text_id_format), user.userId)
            binding.ivGiveIdCardUserId.text = text
        }

    }

}
