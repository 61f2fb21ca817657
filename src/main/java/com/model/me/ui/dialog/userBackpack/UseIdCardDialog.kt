/*
 * Shows a bottom-anchored dialog whose one container holds an ID-card form fragment, then swaps to
 * a success fragment when the shared view model's useState turns true. bindData stores the passed
 * MallBean in the view model, sets up both observers, and then shows the form. A separate
 * useSuccess flag closes the dialog.
 */
package com.model.me.ui.dialog.userBackpack

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.network.bean.MallBean
import com.cheers.samer.R
import com.model.me.ui.fragment.useIdCard.UseIdCardFragment
import com.model.me.ui.fragment.useIdCard.UseIdCardSuccessFragment
import com.model.me.ui.viewmodel.UseIdCardViewModel
import app.ui.widget.ScrollBinding as DialogUseIdCardBinding
import views.ViewFinder

@Route(path = "/model_me/UseIdCardDialog")
class UseIdCardDialog : BaseDialogFragment<DialogUseIdCardBinding>() {
    /**
     * Activity-scoped, so the instance and its LiveData values outlive this dialog and are shared
     * with anything in the activity that asks for the same type.
     */
    private val useIdCardViewModel by activityViewModels<UseIdCardViewModel>()

    private val idCardFragment by lazy { UseIdCardFragment() }

    private val idCardSuccessFragment by lazy { UseIdCardSuccessFragment() }

    override fun isCancelableOnTouchOutside(): Boolean? = true

    override fun onStart() {
        super.onStart()
        // Resize makes the window shrink for the keyboard instead of being covered by it, and the
        // keyboard starts hidden.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    private fun switchFragment(flag: Int) {
        // Flag 0 picks the form, and any other value, not just 1, picks the success screen.
        val fg = if (flag == 0) {
            idCardFragment
        } else {
            idCardSuccessFragment
        }
        val existingFragment = childFragmentManager.findFragmentById(R.id.flUseIdCard)
        existingFragment?.let {
            // If there is an existing Fragment, remove it first
            childFragmentManager.beginTransaction().apply {
                remove(existingFragment)
                commitAllowingStateLoss()
            }
        }
        // Replace the existing Fragment with the new Fragment
        childFragmentManager.beginTransaction().apply {
            replace(R.id.flUseIdCard, fg, fg.javaClass.name)
            commitAllowingStateLoss()
        }
    }

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0.55f

    val viewModel: UseIdCardViewModel
        get() = useIdCardViewModel

    override fun bindData() {
        // as? yields null when the argument is missing or is not a MallBean, and that null is
        // still stored in mallInfo.
        val mallBean = arguments?.getSerializable("mallBean") as? MallBean
        viewModel.mallInfo.value = mallBean
        viewModel.useSuccess.observe(this, androidx.lifecycle.Observer {
            if (it == true) {
                this.dismissAllowingStateLoss()
                // Reset because LiveData gives its current value to new observers, and this
                // activity-scoped value would otherwise close the next dialog at once.
                viewModel.useSuccess.value = false
            }
        })
        viewModel.useState.observe(this, androidx.lifecycle.Observer {
            if (it == true) {
                // Reset before switching for the same reason, or a later dialog would open
                // straight onto the success screen.
                viewModel.useState.value = false
                switchFragment(1)
            }
        })
        switchFragment(0)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, root: ViewGroup?): DialogUseIdCardBinding {
        val view = layoutInflater.inflate(R.layout.dialog_use_id_card, root, false)
        // The layout must contain the container the fragments are placed in
        if (ViewFinder.findChildViewById<FrameLayout>(R.id.flUseIdCard, view) == null) {
            val resourceName = view.resources.getResourceName(R.id.flUseIdCard)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated root must be a ScrollView, or this cast throws.
        return DialogUseIdCardBinding(view as ScrollView, 1)
    }

}
