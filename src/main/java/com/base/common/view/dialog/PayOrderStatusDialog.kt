/*
 * Shows a loading indicator while waiting for the payment result of one order, and closes on a
 * matching success event or when the wait runs out. initView reads the orderId argument and starts
 * a PayOrderCountDownTimer for timeoutMillis. receiverEvent is delivered on the main thread
 * through EventBus, because useEventBus returns true, and closes the dialog with a success toast.
 * onDestroy cancels the timer.
 */
package com.base.common.view.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import app.binding.BadgeBinding as DialogPayOrderStatusBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cheers.samer.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.ViewFinder

/**
 * The ARouter path lets callers open this dialog by a route string instead of by class.
 */
@Route(path = "/model_base_common/PayOrderStatusDialog")
class PayOrderStatusDialog : BaseDialogFragment<ViewBinding>() {

    var orderId : String? = null
    /**
     * Created in initView, so it stays null until then; the safe call in onDestroy covers a dialog
     * destroyed before that point.
     */
    var countDownTimer : CountDownTimer? = null
    val timeoutMillis = 6_000L

    /** Milliseconds left of the wait, 0 once it ran out. */
    var remainingTime = timeoutMillis

    /** The wait ran out with no result for the order: the dialog closes. */
    fun handleTimeout() {
        remainingTime = 0
        // dismissAllowingStateLoss does not throw if the host's state has already been saved,
        // which can be the case when a timer fires.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops pending ticks from reaching a destroyed dialog.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogPayOrderStatusBinding?
        val img = R.mipmap.ic_loading_main
        binding?.ivLoading?.let { ImageViewUtils.loadResourceImage(it, img) }
        // This Glide request targets the same ImageView as the helper call above and is issued
        // after it.
        binding?.ivLoading?.let {
            Glide.with(it)
                .asDrawable()
                .load(img)
                .apply(RequestOptions())
                .into(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event : PayStateEvent) {
        val data = event.chargeBean
        // Results for other orders, and charges that did not succeed, are ignored. If the orderId
        // argument is absent and a successful event carries no id, null equals null and the dialog closes.
        if (data?.order == orderId && data?.isSuccess() == true) {
            ToastUtils.showToast(getStringById(R.string.text_pay_success))
            this.dismissAllowingStateLoss()
        }
    }

    override fun useEventBus(): Boolean = true

    override fun isCancelOnTouchOutside(): Boolean {
        return true
    }

    override fun initView() {
        orderId = arguments?.getString("orderId")
        countDownTimer = PayOrderCountDownTimer(this, timeoutMillis)
        countDownTimer?.start()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflating with a null parent ignores the root's layout_ attributes from XML.
        val view = inflater.inflate(R.layout.dialog_pay_order_status, null, false)
        val ivLoading = ViewFinder.findChildViewById<ImageView>(R.id.ivLoading, view)
        if (ivLoading == null) {
            val resourceName = view.resources.getResourceName(R.id.ivLoading)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return DialogPayOrderStatusBinding(view as RelativeLayout, ivLoading)
    }
}
