/*
 * Router-opened prompt that shows a message and offers cancel or confirm, where confirm opens the
 * in-game page. The message comes from the "tips" argument, which the generated injector copies
 * into tips. It replaces the layout's text only when it is non-empty. The binding is built by
 * hand, checking each required child view in turn.
 */
package com.base.common.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemValueBinding as StartChargeBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import views.ViewFinder as ReceivedPurchasesListener
/**
 开启充电提示框
 * */
@Route(path = "/model_base_common/StartChargeDialog")
class StartChargeDialog : BaseDialogFragment<StartChargeBinding>() {

    /**
     * Can become null when the arguments have no "tips" key, because the injector stores
     * getString's result directly.
     */
    @Autowired(name = "tips")
    @JvmField
    var tips: String? = ""

    override fun isCancelOnTouchOutside(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            // Width is the screen width less 28 dp; if dp2px(28f) gives 84 px, a 1080 px screen
            // yields 996 px. Height wraps the content.
            val mWidth: Int = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(28f)
            setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        // Null or empty tips leave the layout's own text in place.
        if (tips != null && tips?.isNotEmpty() == true) {
            binding.valueText.text = tips
        }
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The page is opened before the dialog closes, and both buttons dismiss it.
            ARouterUtil.openInGamePage()
            dismiss()
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): StartChargeBinding {
        val view = layoutInflater.inflate(R.layout.dialog_start_charge, container, false)
        // 依次查找必需的子控件，缺失时按其资源名抛出异常
        var missingId = R.id.tvCancel
        val tvCancel = ReceivedPurchasesListener.findChildViewById(R.id.tvCancel, view) as TextView?
        if (tvCancel != null) {
            missingId = R.id.tvConfirm
            val tvConfirm = ReceivedPurchasesListener.findChildViewById(R.id.tvConfirm, view) as TextView?
            if (tvConfirm != null) {
                missingId = R.id.tvMessage
                val tvMessage = ReceivedPurchasesListener.findChildViewById(R.id.tvMessage, view) as TextView?
                if (tvMessage != null) {
                    // The root must be a ConstraintLayout, or this cast throws instead of the
                    // NullPointerException below.
                    return StartChargeBinding(
                        view as ConstraintLayout,
                        tvCancel,
                        tvConfirm,
                        tvMessage
                    )
                }
            }
        }
        // missingId holds the id being sought when a lookup fails. For example, it is tvConfirm
        // when tvCancel exists but tvConfirm doesn't.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
