/*
 * Routes a blacklist screen's events to its view model and router: a refresh reloads from offset
 * 0, a load-more continues from the view model's stored offset, and a child click either opens
 * that user's profile or removes that user from the blacklist.
 */
package com.model.me.ui.activity

import android.view.View
import com.cheers.samer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import pelmetro.ActionListener
import pelmetro.ResultListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider
import router.Router

class BlacklistListener(private val activity: BlacklistActivity) : ResultListener, ActionListener, OnItemChildClickListener {
    override fun onResult(layoutProvider: LayoutProvider) {
        activity.viewModel.getBlockList(0)
    }

    override fun onAction(layoutProvider: LayoutProvider) {
        val model = activity.viewModel
        model.getBlockList(model.offset)
    }

    /**
     * Both branches index the adapter's data with the clicked position, so the position must fall
     * inside that list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 列表内容点击事件
        if (view.id == R.id.civAvatar) {
            val userInfo = activity.adapter.data[position]
            Router.getInstance().build("/model_main/UserInfoActivity")
                .withString("userId", userInfo.id)
                .withSerializable("userBean", userInfo)
                .navigation()
            return
        }

        // 点击移除黑名单
        if (view.id == R.id.tvRemoveBlack) {
            activity.viewModel.removeBlackList(activity.adapter.data[position])
        }
    }


}
