/*
 * Logout confirmation dialog fragment with cancel and confirm buttons, built from the
 * dialog_logout layout. It sizes its window once the activity is created. It also holds an
 * optional loading dialog that CancelAccountDismiss dismisses, while CancelAccountSuccess
 * dismisses the fragment itself.
 */
package com.model.me.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.RankCharmBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import android.widget.TextView

class LogoutDialog : BaseDialogFragment<RankCharmBinding>() {

    /**
     * Nullable; CancelAccountDismiss reaches it with a safe call, so when none is set there is
     * nothing to dismiss.
     */
    var loadingDialog: BaseLoadingDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Width is the screen width minus 80 dp, and -2 is WRAP_CONTENT for the height; the safe
        // calls skip this when there is no dialog or window.
        dialog?.window?.setLayout(ScreenUtils.screenWidth() - ScreenUtils.dp(80f), -2)
    }

    override fun initListener() {
        val logoutBinding = binding
        // These indices differ from EditPhoneDialog's: here 1 is cancel and 0 is confirm.
        logoutBinding.tvCancel.setOnClickListener(LogoutDialogClickListener(this, 1))
        logoutBinding.tvConfirm.setOnClickListener(LogoutDialogClickListener(this, 0))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RankCharmBinding {
        // Inflated against the container for its layout parameters but not attached, as a fragment
        // must return an unattached view.
        val rootView = inflater.inflate(R.layout.dialog_logout, container, false)

        // Finds a required child view or fails with the resource name of the missing one
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val tvCancel = requireChild<TextView>(R.id.tvCancel)
        val tvConfirm = requireChild<TextView>(R.id.tvConfirm)
        // Presence checks only: these texts are not kept in the binding.
        requireChild<TextView>(R.id.tvMessage)
        requireChild<TextView>(R.id.tvTips)
        return RankCharmBinding(
            rootView as ConstraintLayout,
            tvCancel,
            tvConfirm
        )
    }
}
