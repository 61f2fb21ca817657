/*
 * A BaseFragment that only inflates in onCreateView and defers set-up until the fragment is both
 * resumed and not hidden. isLoaded makes that set-up run once per view, and onDestroyView clears
 * the flag so that a recreated view loads again.
 */
package com.base.common.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.common.utils.HideKeyboardOnTouchListener as ActivityTouchListener
import org.greenrobot.eventbus.EventBus

/**
 * 懒加载+防复用的 Fragment 基类
 *
 * 核心原理：
 * 1. 重写 onCreateView：只创建视图，不做初始化
 * 2. 重写 onViewCreated：防止重复初始化
 * 3. 使用 isLoaded 标记：确保每个视图只加载一次数据
 */
abstract class BaseLazyFragment<T : ViewBinding> : BaseFragment<T>() {

    // 数据是否已加载
    private var isLoaded = false
    /**
     * Replaces BaseFragment's version without its hooks; they run later from loadIfVisible, which
     * does not call initAdapter or the listener aliases.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = createBinding(inflater)
        if (isConversationFragment()) EventBus.getDefault().register(this)
        mBinding.root.setOnTouchListener(ActivityTouchListener(activity, mBinding.root))
        return mBinding.root
    }

    /**
     * 防止重复初始化
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    /**
     * A hidden fragment skips loading; it loads once it is resumed and no longer hidden.
     */
    override fun onResume() {
        super.onResume()
        loadIfVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a resumed fragment triggers the first load; a fragment that is shown but not
        // resumed waits for onResume.
        if (!hidden && isResumed) loadIfVisible()
    }

    private fun loadIfVisible() {
        // 首次可见时加载数据
        if (!isLoaded && !isHidden) {
            initView()
            initData()
            initListener()
            observeData(viewLifecycleOwner)

            // Runs after the other hooks, and isLoaded is set only once lazyLoad returns.
            lazyLoad()

            isLoaded = true
        }
    }
    /**
     * 懒加载方法
     * 子类在此实现真正的数据加载\业务处理
     */
    abstract fun lazyLoad()
}
