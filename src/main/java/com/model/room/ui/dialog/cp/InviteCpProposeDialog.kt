/*
 * Shows a dialog that cannot be cancelled, where the current user picks a CP token and proposes to
 * another room user. bindData reads the target user from arguments and fills both avatars. It
 * binds the token list to an adapter fed by the view model's cpTokens, then asks the view model to
 * load tokens. The view model's binder follows the activity's binderLiveData and supplies the room
 * id. The propose button passes user id, token id and room id to proposeCallback, which the caller
 * must set before the click.
 */
package com.model.room.ui.dialog.cp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.base.common.widget.GradientTextView
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as OtherUserInfoCase
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.cp.CpTokenAdapter
import com.model.room.ui.viewmodel.cp.CpProposeDialogViewModel
import bean.CpTokenBean
import app.ui.binding.RoomPostHolder as DialogInviteCpProposeBinding

class InviteCpProposeDialog : BaseDialogFragment<DialogInviteCpProposeBinding>() {
    /**
     * Created on first access, which happens in bindData; the observe call uses
     * viewLifecycleOwner, so touching this before the view exists would throw, and the cast below
     * requires the host to be RoomActivity. A null binder from the activity clears the view
     * model's binder, which turns proposing into a no-op.
     */
    private val viewModel by lazy {
        val activity = requireActivity() as RoomActivity
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            .get(CpProposeDialogViewModel::class.java).apply {
                activity.viewModel.binderLiveData.observe(viewLifecycleOwner) { binder ->
                    if (binder == null) {
                        clearBinder()
                    } else {
                        this.binder = binder
                    }
                }
            }
    }
    /**
     * Preselects the first token, so a proposal made without tapping any token uses index 0.
     */
    val cpTokenAdapter = CpTokenAdapter().apply {
        selectedPosition = 0
        notifyDataSetChanged()
    }
    /**
     * Target of the proposal; filled from the "user" argument in bindData and read again on each
     * propose click.
     */
    var user: RoomInfoBean.User? = null
    /**
     * Receives user id, token id and room id in that order; invoked only when all three are
     * non-null, after which the dialog dismisses itself.
     */
    var proposeCallback: ((String, String, String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside touches do not close the dialog; only ivClose or a
            // completed proposal does.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun bindData() {
        // A missing argument, or one of another type, leaves user null, which makes the propose
        // button do nothing.
        user = arguments?.getSerializable("user") as? RoomInfoBean.User
        val view = binding
        // cp代币列表
        view.listView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view.listView.adapter = cpTokenAdapter
        viewModel.cpTokens.observe(this) {
            cpTokenAdapter.setNewData(it)
        }
        // 头像
        UserInfoBean.getUserInfoCache()?.let { user ->
            view.titleText.text = user.nickname
            val url = user.avatar.resolveUrl()
            ImageViewUtils.loadImage(
                view.avatarBlue,
                url,
                DensityUtils.dpToPx(65f),
                DensityUtils.dpToPx(65f)
            )
        }
        // this.user is the argument-supplied target, unlike the cached current user above, so it
        // fills the red side; when it is null, nameRed and avatarRed keep their inflated state.
        this.user?.let { user ->
            view.nameRed.text = user.nickname
            val url = user.avatar.resolveUrl()
            ImageViewUtils.loadImage(
                view.avatarRed,
                url,
                DensityUtils.dpToPx(65f),
                DensityUtils.dpToPx(65f)
            )
        }
        cpTokenAdapter.setOnItemClickListener(OtherUserInfoCase(this, 10))
        // 关闭
        ViewClickUtils.setThrottleClickListener(view.ivClose, 500L) {
            dismissAllowingStateLoss()
        }
        ViewClickUtils.setThrottleClickListener(view.timeText, 500L) {
            val user = this.user
            if (user != null) {
                val userId = user.id
                // The index is looked up with getOrNull, so an empty list or an index past the end
                // (for example selectedPosition 0 before tokens arrive) yields null and the click
                // is ignored.
                val tokenId = (cpTokenAdapter.data.getOrNull(cpTokenAdapter.selectedPosition) as CpTokenBean?)?.id
                if (userId != null && tokenId != null) {
                    // With no binder mirrored from the activity yet, roomId is null and the dialog
                    // stays open without calling back.
                    val roomId = viewModel.binder?.roomInfo?.roomId
                    if (roomId != null) {
                        proposeCallback?.invoke(userId, tokenId, roomId)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        // Loading starts after the observer is registered, so the first result reaches setNewData.
        viewModel.loadCpTokens()

    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogInviteCpProposeBinding {
        val view = layoutInflater.inflate(
            R.layout.dialog_invite_cp_propose,
            container,
            false
        )
        // every required view must exist; otherwise yields the id of the first missing one
        val missingId = run {
            // Views that are checked but not kept (ivAvatarBg, ivBg, ivNameBg, tvTitle) must still
            // exist in the layout, or inflation fails here.
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivAvatarBg) ?: return@run R.id.ivAvatarBg
            val ivAvatarBlue = ViewBindings.findChildViewById<ImageView>(view, R.id.ivAvatarBlue)
                ?: return@run R.id.ivAvatarBlue
            val ivAvatarRed = ViewBindings.findChildViewById<ImageView>(view, R.id.ivAvatarRed)
                ?: return@run R.id.ivAvatarRed
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivBg) ?: return@run R.id.ivBg
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
                ?: return@run R.id.ivClose
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivNameBg) ?: return@run R.id.ivNameBg
            val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvCpToken)
                ?: return@run R.id.rvCpToken
            val nameBlue = ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.tvNameBlue)
                ?: return@run R.id.tvNameBlue
            val nameRed = ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.tvNameRed)
                ?: return@run R.id.tvNameRed
            val timeText = ViewBindings.findChildViewById<TextView>(view, R.id.tvPropose)
                ?: return@run R.id.tvPropose
            ViewBindings.findChildViewById<GradientTextView>(view, R.id.tvTitle) ?: return@run R.id.tvTitle
            // This return leaves createBinding itself, not just run, so the code after run
            // executes only when a lookup failed.
            return DialogInviteCpProposeBinding(
                view as ConstraintLayout,
                ivAvatarBlue,
                ivAvatarRed,
                ivClose,
                listView,
                nameBlue,
                nameRed,
                timeText,
            )
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
