/*
 * Turns list taps into navigation by type. Type 0 opens the match activity route through ARouter,
 * with the tapped hot game as the gameInfo extra. Other types pass the tapped entry to the banner
 * jump helper. Items come from the fragment's own adapter, not the adapter argument.
 */
package com.model.main.ui.fragment.homeGame

import android.view.View
import drarotia.HomeBannerInfoBean
import com.base.common.base.base.BaseFragment
import com.base.common.utils.jumpToTarget as handleBannerClick
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.Serializable

// type 0: hot game list of ActivityGameListTopFragment, otherwise the activity list of ActivityListFragment
class ItemClickListener(private val fragment: BaseFragment<*>, private val type: Int) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                (fragment as ActivityGameListTopFragment).apply {
                    // The cast allows a null item but throws if a non-null item is not
                    // Serializable.
                    val item = hotGameAdapter.getItem(position) as Serializable?
                    ARouter.getInstance().build("/model_main/ActivityGameMatchActivity").withSerializable("gameInfo", item).navigation()
                }
            }

            else -> {
                (fragment as ActivityListFragment).apply {
                    // Position must be within the adapter's data, and that entry must be a
                    // HomeBannerInfoBean.
                    handleBannerClick(getAdapter().data[position] as HomeBannerInfoBean, requireActivity(), false)
                }
            }
        }
    }
}
