/*
 * Shows the first-charge offer as a dialog that hosts a fragment, looked up by route path, inside
 * its frame layout. Once the activity is created, the window width is capped so that a 320:612
 * width-to-height box fits the screen height. The dialog opts into the event bus, and a successful
 * pay state event shows a toast and closes it. The close image also dismisses it.
 */
package com.base.common.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.utils.log.LogUtils
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.cheers.samer.databinding.DialogFirstChargeBinding
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(
    path = "/model_base_common/FirstChargeDialog"
)
class FirstChargeDialog : BaseDialogFragment<DialogFirstChargeBinding>() {
    @JvmField
    val tag = "首充"
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            val displayMetrics = resources.displayMetrics
            // Takes the smaller of the screen width less 28dp and the height-derived width. For
            // example, on a 1080x2340 screen where 28dp is 84px and 48dp is 144px: min(996,
            // 2196*320/612 = 1148) gives 996.
            val min = min(
                (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(28f)),
                ((displayMetrics.heightPixels - ScreenUtils.dp2px(48f)) * 320f / 612.0f).toInt()
            ).toInt()
            setLayout(min, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(payStateEvent: PayStateEvent?) {
        LogUtils.logInfo(tag, "派币成功,刷新余额")
        // A null event or a null charge bean is ignored, and a result that is not a success leaves
        // the dialog open.
        payStateEvent?.chargeBean?.let {
            if (it.isSuccess()) {
                ToastUtils.showToast(getStringById(R.string.text_pay_success))
                dismissAllowingStateLoss()
            }
        }
    }

    override fun useEventBus(): Boolean = true

    override fun initView() {
        val destination: Fragment =
            navigateForObject("/base_common/fragment/Official_first_charge") as Fragment
        // The child fragment is added with state loss allowed, so the commit does not throw if the
        // state has already been saved.
        childFragmentManager.commit(allowStateLoss = true) {
            add(R.id.mFrameLayout, destination, null)
        }
        binding.imgFirstRechargeDismiss.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFirstChargeBinding {
        return DialogFirstChargeBinding.inflate(layoutInflater, container, false)
    }
}
