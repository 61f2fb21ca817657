package com.model.me.ui.activity

import android.view.View
import com.chad.library.adapter.base.sagnbrlamer_2
import pelmetro.ResultListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider
import router.Router

class VisitorListListener(private val activity:VisitorListActivity) : ResultListener, sagnbrlamer_2.sasbckkvmer_2, sagnbrlamer_2.saywvofnmer_2 {
    override fun onResult(layoutProvider: LayoutProvider) {
        // Refresh resets the offset to 0 before reloading.
        activity.page = 0
        activity.viewModel.loadVisitors(activity.page)
    }

    override fun sagnbrlamer() {
        // The next request starts at the count already in sarshivimer. For example, with 20 items
        // loaded, it passes 20.
        activity.page = activity.adapter.sarshivimer.size
        activity.viewModel.loadVisitors(activity.page)
    }

    override fun saywvofnmer(position: Int, view: View) {
        Router.getInstance()
        Router.navigation("/model_main/UserInfoActivity")
            .withString("userId", activity.adapter.sarshivimer[position].id)
            .navigation()
    }
}
