/*
 * Base fragment that inflates a ViewBinding in onCreateView and runs the subclass set-up hooks
 * there, then attaches observers in onViewCreated with the view's lifecycle so that they end with
 * the view. onDestroyView undoes the per-view work: EventBus registration for conversation
 * screens, the loading dialog, the release hooks and the Rx subscriptions in disposables. One
 * fragment can create several views in turn, and each view repeats this cycle.
 */
package com.base.common.base.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import androidx.viewbinding.ViewBinding
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.utils.HideKeyboardOnTouchListener as ActivityTouchListener
import com.model.chat.ui.fragment.ConversationFragment
import com.model.chat.ui.fragment.RoomChatFragment
import com.model.room.channel.OfficialWalletFragment
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<T : ViewBinding> : Fragment(),BaseView {
    private var loadingDialog: BaseLoadingDialog? = null
    // 统一的生命周期管理容器
    val disposables = CompositeDisposable()
    lateinit var mBinding: T
    val binding: T @JvmName("bindingValue") get() = mBinding

    // The binding under the other names its readers use, as the type they ask for.
    @Suppress("UNCHECKED_CAST")
    fun <B> getBinding(): B = mBinding as B

    @Suppress("UNCHECKED_CAST")
    fun <B> binding(): B = mBinding as B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only RoomChatFragment gets ARouter injection, done here before its view is created.
        if (this is RoomChatFragment) {
            ARouter.getInstance().inject(this)
        }
    }

    // A subclass overrides one of createBinding, inflateBinding, getViewBinding and createViewBinding.
    open fun createBinding(inflater: LayoutInflater): T = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): T = getViewBinding(inflater)

    open fun getViewBinding(inflater: LayoutInflater): T = createViewBinding(inflater)

    /**
     * Closes the ring back to createBinding; a subclass that overrides none of the four recurses
     * until StackOverflowError.
     */
    open fun createViewBinding(inflater: LayoutInflater): T = createBinding(inflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These hooks run while onCreateView has not yet returned, so the fragment's view is still
        // null, and a showLoading call made from them returns without showing.
        mBinding = createBinding(inflater)
        if (isConversationFragment()) EventBus.getDefault().register(this)
        initAdapter()
        initView()
        showLoadingImage()
        initData()
        initListener()
        listenerHooks()
        mBinding.root.setOnTouchListener(ActivityTouchListener(activity, mBinding.root))
        return mBinding.root
    }
    /**
     * Observers are attached here with viewLifecycleOwner, in this order: observeData(owner),
     * which by default runs initObserver, then setLiveDataObserve, then the no-argument
     * observeData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 可以在这里添加对 Fragment 视图的一些初始化操作
        observeData(viewLifecycleOwner)
        setLiveDataObserve(viewLifecycleOwner)
        observeData()
        //初始化WindowInsets
        if (isOfficialWalletFragment()) {
            // Returns the insets unconsumed, so child views still receive them after this view is
            // padded for the bars.
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
                insets
            }
            //可选：如果需要在View附加到窗口后立即应用一次InsetsListener
            ViewCompat.requestApplyInsets(view)
        }
    }

    /**
     * 子类可重写此方法，在此订阅 LiveData 等
     */
    open fun observeData(owner: LifecycleOwner) = initObserver(owner)

    open fun initObserver(owner: LifecycleOwner) {}

    open fun initData() {}

    open fun initListener() {}

    open fun initView() {}

    open fun showLoadingImage() {}

    // The same steps under the names other screens override; each runs once, in this order.
    open fun initAdapter() {}

    open fun setLiveDataObserve(owner: LifecycleOwner) {}

    open fun observeData() {}

    open fun initEvent() {}

    open fun initClick() {}

    open fun initClicks() {}

    open fun initClickListener() {}

    open fun initClickListeners() {}

    open fun initListeners() {}

    open fun initTabListener() {}

    open fun setListeners() {}

    open fun bindEvents() {}

    /**
     * Called from onCreateView after initListener; each alias runs once, in this order.
     */
    private fun listenerHooks() {
        initEvent()
        initClick()
        initClicks()
        initClickListener()
        initClickListeners()
        initListeners()
        initTabListener()
        setListeners()
        bindEvents()
    }

    /** Runs when the view goes, under both names screens use to let go of what they hold. */
    open fun onRelease() {}

    open fun release() {}

    open fun isConversationFragment(): Boolean {
        return this is ConversationFragment
    }
    open fun isOfficialWalletFragment(): Boolean {
        return this is OfficialWalletFragment
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // 视图不存在时会抛出 IllegalStateException
        viewLifecycleOwner
        // Mirrors the register in onCreateView, so isConversationFragment must give the same
        // answer both times.
        if (isConversationFragment()) EventBus.getDefault().unregister(this)
        safeDismissDialog()
        // onRelease runs before release; both run after the dialog is dismissed and before the
        // subscriptions are cleared.
        onRelease()
        release()
        // 在 onDestroyView 中 dispose
        if (!disposables.isDisposed) {
            // clear disposes the current subscriptions but leaves the container usable for the
            // subscriptions of the next view.
            disposables.clear()
        }
    }

    final override fun showLoading(show: Boolean) {
        // Ignores any call while the fragment is not attached or has no view.
        if (!isAdded || isDetached || activity == null || view == null) {
            return
        }
        if (show) {
            try {
                safeDismissDialog() // 先清理之前的对话框
                val activity = context as? Activity
                // A finishing host activity gets no dialog; safeDismissDialog above has already
                // dropped any previous one.
                if (activity?.isFinishing == true) {
                    return
                }

                val dialog = BaseLoadingDialog()
                // Set before showing, so the catch below can reset it if showSafely throws
                // IllegalStateException; any other exception from showing propagates to the
                // caller.
                loadingDialog = dialog
                // 使用 parentFragmentManager 显示
                dialog.showSafely(parentFragmentManager)
            } catch (e: IllegalStateException) {
                // Fragment 状态不允许显示 DialogFragment
                loadingDialog = null // 清理引用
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
        // dismissAllowingStateLoss also works after the state has been saved, where a plain
        // dismiss would throw.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }
}
