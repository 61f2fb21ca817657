package com.model.room.ui.dialog

import com.base.common.utils.getStringById
import com.base.network.http.NetworkManager
import com.base.network.http.request

/**
 * Sends the report dialog's choice: the reason is the text of the chosen string resource.
 */
object ReportViewModel {

    fun reportRoom(reason: Int, roomId: String?, onSuccess: () -> Unit) {
        NetworkManager.apiService.reportRoom(roomId, getStringById(reason)).request({ onSuccess() })
    }

    fun reportUser(reason: Int, userId: String?, onSuccess: () -> Unit) {
        NetworkManager.apiService.reportUser(userId, getStringById(reason)).request({ onSuccess() })
    }
}
