/*
 * Handles the pending mic-request list of ApplyUpMicWaitingFragment: refresh, load-more and the
 * agree or refuse taps on each row. Refresh sets the fragment's loadedCount to 0 before it loads,
 * while load-more sends whatever loadedCount the fragment holds, so that shared field decides the
 * paging offset.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.view.View
import com.base.common.base.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.base.network.bean.RoomApplyUpMicListBean
import com.cheers.samer.R
import pelmetro.ResultListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider

class ApplyUpMicWaitingListener(
    val fragment: ApplyUpMicWaitingFragment
) : ResultListener, OnLoadMoreListener,
    OnItemChildClickListener {
    override fun onResult(provider: LayoutProvider) {
        // Reset first so the reload starts at offset 0 and later load-more calls continue from
        // there.
        fragment.loadedCount = 0
        fragment.waitingViewModel.loadApplyUpMicList(fragment.loadedCount)
    }

    override fun onLoadMore() {
        fragment.waitingViewModel.loadApplyUpMicList(fragment.loadedCount)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row item is cast to RoomApplyUpMicListBean.User, and an item of any other type
        // throws here.
        val user = fragment.adapter.data[position] as RoomApplyUpMicListBean.User
        when (view.id) {
            R.id.tvAgree -> {
                val parentFragmentManager = fragment.parentFragmentManager
                val dialog = AgreeUpMicSelectMicNumDialog()
                val bundle = Bundle()
                bundle.putSerializable("key_user", user)
                dialog.arguments = bundle
                // The selection dialog goes on the parent fragment manager, so dismissing this
                // fragment on the next line does not remove it.
                dialog.show(parentFragmentManager, "AgreeUpMicSelectMicNumDialog")
                fragment.dismissAllowingStateLoss()
            }

            R.id.tvRefuse -> {
                // If the context is not a BaseActivity, null is passed, and the row position goes
                // along with the user.
                fragment.waitingViewModel.handleApplyUpMic(
                    fragment.requireContext() as? BaseActivity<*>, user, position
                )
            }
        }

    }
}
