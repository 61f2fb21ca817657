/*
 * Base for task dialog pages that share one activity-scoped view model. After the view is created,
 * it reads a "json" string argument and parses it off the main thread into the subclass's
 * dataClass type. It then hands the result to bindData on the main thread, but only while the view
 * still exists. Subclasses supply dataClass and may override bindData and setupClickListeners.
 * deleteBanner removes the current page's slot from the shared lists.
 */
package com.model.login.ui.dialog.task.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.base.network.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.cheers.samer.R
import com.google.gson.JsonParseException
import com.model.login.ui.dialog.task.viewmodel.MainZensaVanViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseMainTaskFragment<D, T : ViewBinding> : BaseFragment<T>() {
    /**
     * Scoped to the activity, so every page in the same activity shares one instance and its
     * lists.
     */
    private val viewModel: MainZensaVanViewModel by activityViewModels()
    var viewCreated: Boolean = false

    open fun bindData(data: D) {

    }

    override fun initView() {

    }

    override fun initListener() {
        setupClickListeners()
    }

    open fun setupClickListeners() {

    }

    open fun onBannerDeleted() {

    }

    /**
     * Removes the same index from both indicatorSelection and tabList under the view model's lock. It does
     * nothing when selectedIndex is null.
     */
    fun deleteBanner() {
        // selectedIndex is read once, outside the lock; for example, index 1 turns tabList [a, b,
        // c] into [a, c] and drops the same slot from indicatorSelection.
        viewModel.selectedIndex?.let {
            try {
                synchronized(viewModel.lock) {
                    val newStatusList = viewModel.indicatorSelection.value?.toMutableList() ?: mutableListOf()
                    // Each list checks the index on its own, so an out-of-range value leaves that
                    // list untouched rather than throwing.
                    if (it in newStatusList.indices) {
                        newStatusList.removeAt(it)
                        viewModel.indicatorSelection.value = newStatusList // 更新LiveData
                    }

                    val newTabList = viewModel.tabList.value?.toMutableList() ?: mutableListOf()
                    if (it in newTabList.indices) {
                        newTabList.removeAt(it)
                        viewModel.tabList.value = newTabList // 更新LiveData
                    }

                    // This only ever sets emptyState to true; reaching zero tabs signals that no
                    // pages remain.
                    if (viewModel.tabList.value.isNullOrEmpty()) {
                        viewModel.emptyState.value = true
                    }
                }
            } catch (e: Exception) {
                Log.e(viewModel.tag, "删除banner时出现异常:$e")
            }
        }

    }

    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val encryptedData = arguments?.getString("json")
        // Without a json argument nothing is parsed and bindData is never called.
        if (null != encryptedData) {
            // A null dataClass, as the unknown page returns, skips parsing entirely.
            dataClass()?.let {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val data = GsonUtils.fromJson(encryptedData, it)
                        withContext(Dispatchers.Main) {
                            // Parsing runs on IO, so the view may be gone by now; the result is
                            // dropped rather than bound into a destroyed view.
                            if (!isAdded || this@BaseMainTaskFragment.view == null) return@withContext //不接受结果
                            if (data == null) {
                                showToast(R.string.login_failed_to_load)
                                return@withContext
                            }
                            bindData(data)
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation on view teardown still stops the job
                        // instead of showing a toast.
                        throw e
                    } catch (e: ClassCastException) {
                        showToast(R.string.login_data_parsing_exception)
                    } catch (e: IllegalStateException) {
                        showToast(R.string.login_data_parsing_exception)
                    } catch (e: com.google.gson.JsonParseException) {
                        showToast(R.string.login_data_parsing_exception)
                    } catch (e: Exception) {
                        showToast(R.string.login_failed_to_load)
                    }
                }
            }
        }
    }

    abstract fun dataClass():Class<D>?
}
