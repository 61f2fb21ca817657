/*
 * A bottom-anchored dialog fragment that hosts a two-step flow in its flGiveIdCard container,
 * switching between GiveIdCardFragment and GiveIdCardSuccessFragment. State passes through a
 * GiveIdCardViewModel scoped to the activity, which lets the child pages share it. initData clears
 * user, stores the MallBean argument, shows page 0, and observes giveSuccess and loading. A true
 * loading value swaps in the success page, and a true giveSuccess value dismisses the dialog. Each
 * flag is reset to false after it is handled, so the observer does not act twice on the same true
 * value.
 */
package com.model.me.ui.dialog.userBackpack

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.fragment.app.activityViewModels

import databinding.GiveIdCardBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseFragment
import com.base.common.base.dialog.BaseDialogFragment
import com.base.network.bean.MallBean
import com.cheers.samer.R
import com.model.me.ui.fragment.useIdCard.GiveIdCardFragment
import com.model.me.ui.fragment.useIdCard.GiveIdCardSuccessFragment
import com.model.me.ui.viewmodel.GiveIdCardViewModel
import views.ViewFinder

@Route(path = "/model_me/GiveIdCardDialog")
class GiveIdCardDialog : BaseDialogFragment<GiveIdCardBinding>() {

    /**
     * activityViewModels returns the instance owned by the host activity, so its values outlive
     * this dialog. That is why initData clears user and overwrites mall every time.
     */
    val viewModel: GiveIdCardViewModel by activityViewModels()
    /**
     * lazy creates each page once per dialog instance and reuses it on later showFragment calls.
     */
    private val giveIdCardFragment by lazy { GiveIdCardFragment() }
    private val giveIdCardSuccessFragment by lazy { GiveIdCardSuccessFragment() }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 确保软键盘能够正确调整布局
            window.setSoftInputMode(
                android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }
    }

    /**
     * 获取重力，让窗口在屏幕底部
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableOnTouchOutside(): Boolean? {
        return true
    }

    override fun getDimAmount(): Float {
        // 设置背景半透明度
        return 0.55f
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): GiveIdCardBinding {
        val view = layoutInflater.inflate(R.layout.dialog_give_id_card, null, false)
        // flGiveIdCard must exist because showFragment commits both pages into it.
        if (ViewFinder.findChildViewById(R.id.flGiveIdCard, view) as FrameLayout? == null) {
            val resourceName = view.resources.getResourceName(R.id.flGiveIdCard)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return GiveIdCardBinding(view as ScrollView, 0)
    }


    override fun initData() {
        // If the argument is missing or is not a MallBean, as? yields null, and mall is then set
        // to null.
        val mall = arguments?.getSerializable("mallBean") as? MallBean
        viewModel.user.value = null
        viewModel.mall.value = mall
        viewModel.giveSuccess.observe(this) {
            if (it == true) {
                dismissAllowingStateLoss()
                viewModel.giveSuccess.value = false
            }
        }
        showFragment(0)
        viewModel.loading.observe(this) {
            if (it == true) {
                viewModel.loading.value = false
                showFragment(1)
            }
        }
    }

    /**
     * Index 0 selects the give page, and any other index selects the success page. The current
     * occupant of the container is removed in its own transaction before the replace commits.
     */
    fun showFragment(index: Int) {
        val targetFragment: BaseFragment<*> = if (index == 0) giveIdCardFragment else giveIdCardSuccessFragment
        val currentFragment = childFragmentManager.findFragmentById(R.id.flGiveIdCard)
        if (currentFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(currentFragment)
                .commitAllowingStateLoss()
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.flGiveIdCard, targetFragment, targetFragment.javaClass.name)
            .commitAllowingStateLoss()
    }
}
