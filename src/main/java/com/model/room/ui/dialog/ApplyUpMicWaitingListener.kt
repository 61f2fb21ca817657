package com.model.room.ui.dialog

import android.os.Bundle
import android.view.View
import com.base.common.base.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import pelmetro.ResultListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider

class ApplyUpMicWaitingListener(
    val fragment: ApplyUpMicWaitingFragment
) : ResultListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.samswcjwmer_2 {
    override fun onResult(provider: LayoutProvider) {
        // A refresh restarts paging at 0, while load-more reuses the fragment's current page.
        fragment.page = 0
        fragment.viewModel.loadApplyUpMicList(fragment.page)
    }

    override fun onLoadMoreRequested() {
        fragment.viewModel.loadApplyUpMicList(fragment.page)
    }

    override fun saveibgomer(position: Int, view: View) {
        val user = fragment.adapter.data[position]
        when (view.id) {
            R.id.tvAgree -> {
                val parentFragmentManager = fragment.parentFragmentManager
                val dialog = AgreeUpMicSelectMicNumDialog()
                val bundle = Bundle()
                bundle.putSerializable("key_user", user)
                dialog.arguments = bundle
                dialog.show(parentFragmentManager, "AgreeUpMicSelectMicNumDialog")
                // Closes this list after the mic-number dialog is shown. Allowing state loss lets
                // this run after the state is saved.
                fragment.dismissAllowingStateLoss()
            }

            R.id.tvRefuse -> {
                // When the context isn't a BaseActivity, null is passed in as the activity.
                fragment.viewModel.rejectApplyUpMic(
                    fragment.requireContext() as? BaseActivity, user, position
                )
            }
        }

    }
}
