/*
 * Bottom-anchored dialog for sending gold coins to another user. The user types an id and taps
 * search, which asks the transfer view model to load that user; entering an amount and tapping
 * commit then opens a confirmation dialog, and only a positive answer starts the transfer. The
 * commit button is enabled only while a user is loaded and the amount field is non-empty. That
 * state is recomputed on every amount edit and every userInfo change. After a successful transfer,
 * the activity-scoped wallet model reloads and this dialog closes.
 */
package com.model.room.ui.dialog

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.InputPanelBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.WalletCoinTransferViewModel
import com.model.room.ui.viewmodel.WalletViewModel
import com.model.room.utils.ColorResUtils
import com.model.room.utils.ColorTextWatcher

class WalletCoinTransferDialog : BaseDialogFragment<InputPanelBinding>(), View.OnClickListener {
    /**
     * Fragment-scoped, so the loaded recipient and transfer result are discarded together with
     * this dialog.
     */
    private val transferViewModel: WalletCoinTransferViewModel by viewModels()
    /**
     * Activity-scoped and shared with other fragments of the same activity, which lets the host
     * see the loading flag and the reloaded wallet.
     */
    private val walletViewModel: WalletViewModel by activityViewModels()
    /**
     * Built on the first valid commit tap and reused afterwards; only its message text is
     * refreshed on later taps.
     */
    private var confirmDialog: ConfirmDialog? = null

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): InputPanelBinding {
        return InputPanelBinding.inflate(layoutInflater, container, false)
    }

    override fun bindData() {
        // Sets the button state before any listener fires, so it matches the current userInfo and
        // amount from the start.
        updateCommitButton()

        val searchText = binding.searchText
        val userIdInput = binding.userIdInput

        val defaultColor = ColorResUtils.getColorById(R.color.color_voice_cacaca, userIdInput.context)
        val matchColor = ColorResUtils.getColorById(R.color.color_voice_9610ff, userIdInput.context)
        userIdInput.addTextChangedListener(ColorTextWatcher(searchText, defaultColor, matchColor))

        binding.searchText.setOnClickListener(this)
        binding.iconSecond.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
        binding.textSecond.setOnClickListener(this)

        // Both change callbacks recompute the button, so it follows every edit of the amount.
        binding.goldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateCommitButton()
            }

            override fun afterTextChanged(s: Editable?) {
                updateCommitButton()
            }
        })

        // Both branches clear the typed id. Null hides the profile views and shows iconThird. A
        // loaded user shows the nickname, a 32dp avatar, the formatted id and the delete icon.
        transferViewModel.userInfo.observe(this) {
            if (it == null) {
                binding.userIdInput.setText("")
                // isInvisible keeps these views' layout space, while iconThird below uses isGone
                // and gives its space up.
                binding.textThird.isInvisible = true
                binding.iconFirst.isInvisible = true
                binding.textFifth.isInvisible = true
                binding.iconThird.isVisible = true
                binding.iconSecond.isInvisible = true
            } else {
                binding.userIdInput.setText("")
                binding.textThird.isVisible = true
                binding.iconFirst.isVisible = true
                binding.textFifth.isVisible = true
                binding.iconThird.isGone = true
                binding.iconSecond.isVisible = true

                binding.textThird.text = it.nickname
                ImageViewUtils.loadAvatar(
                    binding.iconFirst, it.avatarUrl,
                    DensityUtils2.dpToPx(32f),
                    DensityUtils2.dpToPx(32f),
                )
                binding.textFifth.text = String.format(getString(R.string.text_id_format), it.userId)
            }
            // The button depends on userInfo, so every emission must re-evaluate it.
            updateCommitButton()
        }
        // Each emitted result opens a new dialog showing its message, which may be null.
        transferViewModel.giveGoldResult.observe(this) {
            ConfirmDialog(requireActivity(), 1)
                .also { dialog ->
                    dialog.setMessage(it?.msg)
                    dialog.setButtonText(getStringById(R.string.text_ok))
                }.show()
        }
    }

    private fun updateCommitButton() {
        // Only emptiness is checked, so any non-empty text such as "0" enables commit as long as a
        // user is loaded.
        binding.textSecond.isEnabled = transferViewModel.userInfo.value != null && binding.goldInput.text.toString().isNotEmpty()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvVoiceRoomTransferOfGoldCoinsSearch -> {
                transferViewModel.getUserInfo(binding.userIdInput.text.toString())
            }

            // Clearing userInfo makes the observer reset the profile views and disable commit.
            R.id.imgVoiceRoomTransferOfGoldCoinsDel -> {
                transferViewModel.userInfo.value = null
            }

            R.id.tvVoiceRoomTransferOfGoldCoinCancel -> {
                dismiss()
            }

            R.id.tvVoiceRoomTransferOfGoldCoinCommit -> {
                val goldCount = binding.goldInput.text.toString()
                // Repeats the button's enable condition.
                if (goldCount.isNotEmpty() && transferViewModel.userInfo.value != null) {
                    if (confirmDialog == null) {
                        // If the fragment has no activity, the dialog stays null and the safe
                        // calls below do nothing.
                        confirmDialog = activity?.let {
                            ConfirmDialog(it, -1)
                        }
                        confirmDialog?.setTips(getString(R.string.voiceroom_text_transfer_of_gold_coins))
                        confirmDialog?.callback = object : ConfirmDialog.Callback {
                            override fun onResult(confirm: Boolean) {
                                if (confirm) {
                                    walletViewModel.loading.value = true
                                    // Reads the field again when the user confirms rather than
                                    // capturing the earlier value, because this callback is
                                    // created once and reused across taps.
                                    val goldCount = binding.goldInput.text.toString()
                                    transferViewModel.giveGold(goldCount) {
                                        // Loading is cleared for every result, but only a true
                                        // result shows the toast, reloads the wallet and
                                        // dismisses.
                                        walletViewModel.loading.value = false
                                        if (it == true) {
                                            ToastUtils.show(R.string.text_success)
                                            walletViewModel.loadWallet()
                                            dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val userId = String.format(
                        getString(R.string.voiceroom_text_transfer_of_gold_coins_user_id_format),
                        transferViewModel.userInfo.value?.userId
                    )
                    val message = String.format(
                        getString(R.string.voiceroom_text_transfer_of_gold_coins_format),
                        goldCount,
                        userId
                    )
                    // Highlight the amount and the receiver's id inside the confirmation message
                    val builder = SpannableStringBuilder(message)
                    // indexOf finds the first occurrence, so for amount "100" the span covers the
                    // first "100" in the message, from index to index + 3.
                    var index = message.indexOf(goldCount)
                    builder.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_voice_ffb800)),
                        index,
                        index + goldCount.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Runs the same lookup for the formatted id string, giving it a different
                    // colour.
                    index = message.indexOf(userId)
                    builder.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_voice_b556ff)),
                        index,
                        index + userId.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The styled message goes into the confirm dialog's timeText view on every
                    // tap, so a reused dialog shows the current amount and recipient.
                    confirmDialog?.binding?.timeText?.text = builder
                    confirmDialog?.show()
                }
            }
        }
    }

    /**
     * Touches outside the dialog close it.
     */
    override fun isOutsideCancelable(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }
}
