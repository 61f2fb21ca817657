/*
 * Reports the room or a user with the tapped reason when a report-reason row is clicked, then
 * closes ReportDialog.
 */
package com.model.room.ui.dialog

import android.view.View
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ReportItemClickListener(
    val dialog: ReportDialog,
    val reasonAdapter: ReportDialog.ReportReasonAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = dialog.reportId
        // With no reportId nothing is sent, but the dialog still closes below.
        id?.let {
            // Each adapter item is a string resource id, and getString turns it into the reason
            // text that is sent.
            val item = reasonAdapter.data[position]
            // isRoom "YES" reports the room, and any other value reports the user.
            when (dialog.isRoom) {
                "YES" -> {
                    val reason = dialog.getString(item)
                    // request gets an empty success callback and showLoading = true, so no result
                    // is handled here.
                    NetworkManager.apiService.reportRoom(
                        id,
                        reason
                    ).request({}, showLoading = true)
                }

                else -> {

                    val reason = dialog.getString(item)
                    NetworkManager.apiService.reportUser(
                        id,
                        reason
                    ).request({}, showLoading = true)
                }
            }
        }
        dialog.dismissAllowingStateLoss()
    }
}
