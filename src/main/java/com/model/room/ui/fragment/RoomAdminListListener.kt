package com.model.room.ui.fragment

import android.view.View
import com.chad.library.adapter.base.sagnbrlamer_2.samswcjwmer_2
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RoomAdminSettingViewModel
import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

/**
 * 管理员监听器
 */
class RoomAdminListListener(val fragment: RoomAdminListFragment) :
    OnRefreshListener,
    samswcjwmer_2 {

    /**
     * A pull-to-refresh reloads the admin list, and null is passed through as it is.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (fragment.viewModelLazy.value as RoomAdminSettingViewModel).loadAdminList(null)
    }

    override fun saveibgomer(position: Int, view: View) {
        val item = fragment.adminAdapter.sarshivimer[position]
        // Taps on other views in the row are ignored. Only btnRemove removes that row's admin by
        // userId.
        if (view.id == R.id.btnRemove) {
            (fragment.viewModelLazy.value as RoomAdminSettingViewModel)
                .removeAdmin(item.userId)
        }
    }
}
