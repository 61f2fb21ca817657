package com.base.common.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.cheers.samer.R
import org.greenrobot.eventbus.EventBus

/**
 * Dialog base: inflates T, runs the hooks initView, initData, bindData, initListener and
 * observeData once the view exists, and lays out the window in onStart from the getters below.
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    lateinit var mBinding: T

    // Requests the dialog starts, disposed with it, under the names the dialogs use.
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val requestScope get() = disposables
    val mCompositeDisposable get() = disposables
    val subscriptions get() = disposables
    val scope get() = disposables
    val binding: T @JvmName("bindingValue") get() = mBinding
    val dataBindingView: T get() = mBinding

    // The binding under the other name its readers use, as the type they ask for.
    @Suppress("UNCHECKED_CAST")
    fun <B> getBinding(): B = mBinding as B

    @Suppress("UNCHECKED_CAST")
    fun <B> binding(): B = mBinding as B

    // A subclass overrides one of createBinding, inflateBinding, createViewBinding and getViewBinding.
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T = createViewBinding(inflater, container)

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T = getViewBinding(inflater, container)

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T = onCreateBinding(inflater, container)

    // The form of the hook that the chat dialogs override, typed by the caller.
    @Suppress("UNCHECKED_CAST")
    open fun <VB : ViewBinding> onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        createBinding(inflater, container) as VB

    open fun dismissDialog() = dismiss()

    open fun initView() {}

    open fun initData() {}

    open fun bindData() {}

    open fun initListener() {}

    open fun observeData(owner: LifecycleOwner) {}

    open fun setLiveDataObserve(owner: LifecycleOwner) = observeLiveData(owner)

    open fun observeLiveData(viewLifecycleOwner: LifecycleOwner) = onViewLifecycleCreated(viewLifecycleOwner)

    open fun onViewLifecycleCreated(viewLifecycleOwner: LifecycleOwner) {}

    // Runs as the view goes, as in BaseFragment.
    open fun onRelease() {}

    override fun onDestroyView() {
        onRelease()
        super.onDestroyView()
    }

    open fun getThemeResId(): Int = R.style.style_default_dialog

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDialogGravity(): Int = getGravity()

    open fun getWidth(): Int = getDialogWidth()

    open fun getDialogWidth(): Int = if (dialogWidthRatio() > 0f)
        (resources.displayMetrics.widthPixels * dialogWidthRatio()).toInt() else WindowManager.LayoutParams.MATCH_PARENT

    // A share of the screen's width or height (0.6f for 60%) that some dialogs give instead; 0 keeps the default.
    open fun dialogWidthRatio(): Float = 0f

    open fun dialogHeightRatio(): Float = 0f

    // 1 to 100 is a percentage of the screen height; other values are pixels or a layout constant.
    open fun getDialogHeight(): Int = if (dialogHeightRatio() > 0f)
        (dialogHeightRatio() * 100).toInt() else WindowManager.LayoutParams.WRAP_CONTENT

    // The window's enter and exit animation style; 0 keeps the theme's.
    open fun getAnimationStyle(): Int = 0

    open fun isTransparentBackground(): Boolean? = true

    open fun isDimBehind(): Boolean? = isDimEnabled()

    open fun isDimEnabled(): Boolean? = true

    open fun getDimAmount(): Float = 0.5f

    open fun getOffsetY(): Float = 0f

    open fun addWindowFlags(flags: Int): Int = getWindowFlags(flags)

    open fun getWindowFlags(flags: Int): Int = applyWindowFlags(flags)

    open fun applyWindowFlags(flags: Int): Int = flags

    open fun isDialogCancelable(): Boolean? = isCancelableDialog()

    open fun isCancelableDialog(): Boolean? = isCancelableByBack()

    open fun isCancelableByBack(): Boolean? = true

    // One setting under the names the dialogs override; the first one overridden wins.
    open fun isCancelableOnTouchOutside(): Boolean? = isCanceledOnTouchOutside()

    open fun isCanceledOnTouchOutside(): Boolean? = isOutsideCancelable()

    open fun isOutsideCancelable(): Boolean? = isCancelableOutside()

    open fun isCancelableOutside(): Boolean? = isCancelOnTouchOutside()

    open fun isCancelOnTouchOutside(): Boolean? = isTouchOutsideCancelable()

    open fun isTouchOutsideCancelable(): Boolean? = isOutsideTouchCancelable()

    open fun isOutsideTouchCancelable(): Boolean? = true

    // A dialog with @Subscribe handlers returns true and is on the event bus while it exists.
    open fun useEventBus(): Boolean = false

    // The routed page or dialog for a route, as the dialogs that host one fetch it.
    fun navigateForObject(route: String): Any? = ARouter.getInstance().build(route).navigation()

    /** Shown under its class name, as `dialog.show(fragmentManager)`. */
    fun show(manager: androidx.fragment.app.FragmentManager) = show(manager, javaClass.simpleName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routed dialogs read their @Autowired fields from the arguments.
        ARouter.getInstance().inject(this)
        setStyle(STYLE_NO_TITLE, getThemeResId())
        isCancelable = isDialogCancelable() ?: true
        if (useEventBus()) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = createBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        bindData()
        initListener()
        observeData(viewLifecycleOwner)
        setLiveDataObserve(viewLifecycleOwner)
    }

    override fun onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        disposables.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside() ?: true)
        val window = dialog.window ?: return
        if (isTransparentBackground() != false) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (getAnimationStyle() != 0) window.setWindowAnimations(getAnimationStyle())
        val params = window.attributes
        params.gravity = getDialogGravity()
        params.width = getWidth()
        params.height = getDialogHeight().let { if (it in 1..100) resources.displayMetrics.heightPixels * it / 100 else it }
        params.dimAmount = getDimAmount()
        params.y = getOffsetY().toInt()
        val dim = if (isDimBehind() != false) WindowManager.LayoutParams.FLAG_DIM_BEHIND else 0
        params.flags = addWindowFlags((params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()) or dim)
        window.attributes = params
    }
}
