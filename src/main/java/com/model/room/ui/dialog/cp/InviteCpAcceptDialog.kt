/*
 * Shows a prompt for an incoming CP invite that the user cannot cancel, filled from an invite bean
 * passed in the fragment arguments. initView reads the bean and starts a countdown in the view
 * model. It then observes the remaining seconds, relabelling the cancel button each tick and
 * dismissing the dialog when the count reaches zero. Cancel and accept each send one reply with
 * the inviter's uid and dismiss at once, without waiting for the response. The view model comes
 * from a lazy delegate that also passes the room activity's binder into it.
 */
package com.model.room.ui.dialog.cp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.cheers.samer.R
import com.model.room.bean.msgattachments.CPProposeInviteAttachment.CPProposeInviteBean
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.cp.InviteCpAcceptViewModel
import databinding.DialogInviteCpAcceptBinding

/**
 * CP 邀请对话框
 *
 */
class InviteCpAcceptDialog : BaseDialogFragment<DialogInviteCpAcceptBinding>() {

    companion object {}

    /**
     * Stays null until initView reads the arguments; every use goes through safe calls, so missing
     * arguments leave the fields blank instead of crashing.
     */
    private var inviteBean: CPProposeInviteBean? = null

    /**
     * The delegate reads viewLifecycleOwner on first access, so viewModel must not be touched
     * before the view exists; initView is its first use.
     */
    private val viewModel by CachedViewModel(this)

    /**
     * With both back press and outside taps disabled, the dialog closes only through the countdown
     * or one of the two buttons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)//回退按钮不关闭
            setCanceledOnTouchOutside(false)//点击外侧不关闭
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogInviteCpAcceptBinding {
        val view = layoutInflater.inflate(R.layout.dialog_invite_cp_accept, container, false)
        return DialogInviteCpAcceptBinding.bind(view)
    }

    override fun initView() {
        inviteBean =
            arguments?.getSerializable("InviteCpAcceptData") as? CPProposeInviteBean
        binding.run {
            // Falls back to 30 seconds and a timestamp of 0 when the bean or those fields are
            // absent.
            viewModel.startTimeDown(inviteBean?.countDown ?: 30, inviteBean?.receivedTimeStamp ?: 0)
            viewModel.remainingSeconds.observe(this@InviteCpAcceptDialog) {
                // dismissAllowingStateLoss avoids the state-loss exception if the countdown ends
                // after the state has been saved.
                if (it <= 0) {
                    dismissAllowingStateLoss()
                } else {
                    // With 12 seconds left, "12" is put into the countdown-cancel string.
                    tvCancel.text = String.format(
                        getStringById(R.string.voiceroom_time_down_cancel),
                        it.toString()
                    )
                }
            }
            // The red views take the beIn* fields, and the blue views take the in* fields.
            tvNameRed.text = inviteBean?.beInUserName
            tvNameBlue.text = inviteBean?.inUserName
            ImageViewUtils.loadImageSized(
                ivAvatarBlue, inviteBean?.inUserAvatar,
                DensityUtils2.dp2px(65f), DensityUtils2.dp2px(65f)
            )
            ImageViewUtils.loadImageSized(
                ivAvatarRed, inviteBean?.beInUserAvatar,
                DensityUtils2.dp2px(65f), DensityUtils2.dp2px(65f)
            )
            ImageViewUtils.loadImageWithPlaceholder(
                ivCpToken, inviteBean?.itemUrl,
                DensityUtils2.dp2px(45f), DensityUtils2.dp2px(45f), 0
            )
            tvPriceCoin.text = inviteBean?.itemPrice
            tvIntimacy.text = String.format(
                getStringById(R.string.voiceroom_cp_intimacy),
                inviteBean?.itemExVal
            )

            // The 500 ms debounce keeps a double tap from sending two replies; the result only
            // shows up as a toast, because the dialog closes straight away.
            ViewClickUtils.setDebounceClick(tvCancel, 500L) {
                NetworkManager.getApiService().replyCpInvite("REFUSE", inviteBean?.inUid ?: "")
                    .request(showToast = true)
                dismissAllowingStateLoss()
            }
            ViewClickUtils.setDebounceClick(tvAccept, 500L) {
                NetworkManager.getApiService().replyCpInvite("AGREE", inviteBean?.inUid ?: "")
                    .request(showToast = true)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Creates the view model on first access and keeps it bound to the room activity's binder.
     */
    private class CachedViewModel(val fragment: Fragment) : Lazy<InviteCpAcceptViewModel> {
        /**
         * Holds the single instance, so the binder observer below is registered only on the first
         * access.
         */
        private var cached: InviteCpAcceptViewModel? = null

        override val value: InviteCpAcceptViewModel
            get() {
                val a = fragment.requireActivity() as RoomActivity
                cached?.let { return it }
                val viewModel = ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory
                ).get(InviteCpAcceptViewModel::class.java)
                // The observer is tied to the view lifecycle; a null binder clears the view
                // model's binder, and any other value replaces it.
                a.viewModel.binder.observe(fragment.viewLifecycleOwner) {
                    if (it == null) {
                        viewModel.clearBinder()
                    } else {
                        viewModel.binder = it
                    }
                }
                cached = viewModel
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }
}
