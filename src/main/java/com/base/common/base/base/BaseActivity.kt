/*
 * Base activity that builds its view from a ViewBinding, registers itself in ActivityStack for its
 * lifetime and owns at most one loading dialog at a time. onCreate sets the window up before
 * inflating, so edge-to-edge applies to the first layout, and then runs the subclass hooks. Chat
 * screens get ARouter injection before anything else, and web screens are registered with EventBus
 * between onCreate and onDestroy.
 */
package com.base.common.base.base

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import com.alibaba.android.arouter.launcher.ARouter
import androidx.viewbinding.ViewBinding
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.utils.ActivityStack
import com.base.common.utils.HideKeyboardOnTouchListener as ActivityTouchListener
import com.base.common.utils.MicTimerHelper
import com.base.common.view.videoPhotoView.singleClick
import com.base.common.view.web.H5WebActivity
import com.cheers.samer.R
import com.model.chat.ui.activity.ChatActivity
import org.greenrobot.eventbus.EventBus

/**
 * Inflates T through createBinding and keeps the activity in ActivityStack until onDestroy.
 * Hooks run in the order initData, initListener, initObserver (and the observe hooks), initView,
 * initParams, loadData.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), BaseView {

    /**
     * The dialog that showLoading opened, or null; isLoading is only a null check on this field.
     */
    private var loadingDialog: BaseLoadingDialog? = null

    lateinit var mBinding: T
    val binding: T @JvmName("bindingValue") get() = mBinding

    // The binding under the other names its readers use, as the type they ask for.
    @Suppress("UNCHECKED_CAST")
    fun <B> getBinding(): B = mBinding as B

    /**
     * The cast is unchecked, so a wrong B fails with ClassCastException where the caller uses the
     * result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <B> binding(): B = mBinding as B

    // A subclass overrides one of createBinding, inflateBinding, getViewBinding, createViewBinding,
    // initBinding and getBinding.
    open fun createBinding(inflater: LayoutInflater): T = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): T = getViewBinding(inflater)

    open fun getViewBinding(inflater: LayoutInflater): T = createViewBinding(inflater)

    open fun createViewBinding(inflater: LayoutInflater): T = initBinding(inflater)

    open fun initBinding(inflater: LayoutInflater): T = getBinding(inflater)

    /**
     * Closes the ring back to createBinding: each default forwards to the next, so a subclass that
     * overrides none of them recurses until StackOverflowError.
     */
    open fun getBinding(inflater: LayoutInflater): T = createBinding(inflater)

    open fun initData() {}

    open fun loadData() {}

    open fun initListener() {}

    open fun initObserver() {}

    open fun initView() {}

    // The same steps under the names other screens override: observers after initObserver, the
    // intent's parameters once the views exist.
    open fun observeViewModel() {}

    open fun observeViewModel(owner: LifecycleOwner) {}

    open fun observeLoading() {}

    open fun initParams() {}

    open fun initStatusBar() {
        enableEdgeToEdge()

        // false clears the light-appearance flags, giving light icons on both bars for a dark
        // background behind the edge-to-edge content.
        setSystemBarsLight(false) // 根据背景颜色调整这里的参数
    }

    /** The window set-up under the name some screens override; it runs initStatusBar. */
    open fun initWindow() = initStatusBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so that ARouter-provided fields are set before any hook reads
        // them.
        if (isChatActivity()) {
            ARouter.getInstance().inject(this)
        }
        initWindow()
        mBinding = createBinding(layoutInflater)
        setContentView(mBinding.root)
        ActivityStack.stack.add(this)
        if (isWebActivity()) EventBus.getDefault().register(this)
        initData()
        initListener()
        initObserver()
        observeViewModel()
        observeViewModel(this)
        observeLoading()
        initView()
        initParams()
        loadData()
        // Runs after all hooks; any of these three ids found in the layout gets a click that
        // finishes the activity, debounced by 500 ms.
        findViewById<View?>(R.id.flTitleBack)?.singleClick(500L) { finish() }
        findViewById<View?>(R.id.ibBack)?.singleClick(500L) { finish() }
        findViewById<View?>(R.id.ivBack)?.singleClick(500L) { finish() }

        // setOnTouchListener replaces any touch listener a hook put on the root, since this runs
        // last.
        mBinding.root.setOnTouchListener(ActivityTouchListener(this, mBinding.root))

    }

    /**
     * Must return the same value in onCreate and onDestroy, because both the EventBus register and
     * the unregister depend on it.
     */
    open fun isWebActivity(): Boolean {
        return this is H5WebActivity
    }

    open fun isChatActivity(): Boolean {
        return this is ChatActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理 BaseLoadingDialog
        safeDismissDialog()
        if (isWebActivity()) EventBus.getDefault().unregister(this)
        ActivityStack.stack.remove(this)
    }
    final override fun onUserInteraction() {
        super.onUserInteraction()
        // Runs for every touch, key or trackball event the activity dispatches, logging each one
        // at error level.
        Log.e("用户是否活跃", "用户交互了(mvvm)")
        MicTimerHelper.onUserActive()
    }

    /**
     * 设置状态栏和导航栏的内容颜色
     */
    fun setSystemBarsLight(isLight: Boolean) {
        // true asks for dark icons on light bars, false for light icons on dark bars.
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = isLight
        windowInsetsController.isAppearanceLightNavigationBars = isLight
    }
    /**
     * 通过 WindowInsetsCompat 设置应用程序内容区域的边距
     * 确保内容不会被状态栏和导航栏遮盖
     */
    fun setupWindowInsets() {
        // The first child of the content frame is the view passed to setContentView, so this must
        // run after onCreate has set it; before that it returns without effect.
        val content = findViewById<View>(android.R.id.content) as FrameLayout
        val child = content.getChildAt(0) ?: return // 避免空指针异常

        ViewCompat.setOnApplyWindowInsetsListener(child) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom
            )
            // Consuming the insets stops them from reaching the child's descendants, so only this
            // view pads for the bars.
            WindowInsetsCompat.CONSUMED // 更明确的返回值
        }

        // 当视图附加到窗口时应用初始的Insets
        ViewCompat.requestApplyInsets(child)
    }

    private companion object {
        const val ZERO = 0
    }

    /**
     * A finishing or destroyed activity only drops its dialog, whatever show is; otherwise each
     * show replaces the previous dialog with a new one.
     */
    final override fun showLoading(show: Boolean) {
        // 检查 Activity 状态
        if (isFinishing || isDestroyed) {
            // Activity 正在销毁，清理引用
            safeDismissDialog()
            return
        }

        if (show) {
            try {
                safeDismissDialog() // 取消之前的对话框
                val dialog = BaseLoadingDialog()
                // The field is set before showSafely, so if showing throws, the catch blocks reset
                // it and isLoading returns false.
                loadingDialog = dialog
                dialog.showSafely(supportFragmentManager)
            } catch (e: IllegalStateException) {
                // Activity 状态不允许显示 DialogFragment
                loadingDialog = null // 清理引用
            } catch (e: Exception) {
                // 其他异常，确保清理资源
                loadingDialog = null
            }
        } else {
            try {
                safeDismissDialog()
            } catch (e: Exception) {
                loadingDialog = null
            }
        }
    }

    override fun isLoading(): Boolean = loadingDialog != null

    /**
     * 取消并清理 Dialog
     */
    private fun safeDismissDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }
}
