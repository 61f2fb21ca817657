package com.model.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import drarotia.UserNotificationListBean.NotificationListBean as NotificationItem

/**
 * Pages one notice tab (interactions or system notices) newest first, and translates a notice's
 * text on demand.
 */
class SystemNotificationListViewModel : BaseViewModel() {

    sealed class ListEvent {
        data class Loaded(val list: List<NotificationItem>?, val isRefresh: Boolean, val hasMore: Boolean) : ListEvent()

        /** A failed load; success tells a failed refresh from a failed next page. */
        data class Toast(val success: Boolean, val message: String?) : ListEvent()
    }

    sealed class ToastEvent {
        data class Show(val message: String?) : ToastEvent()
    }

    val pageState = MutableLiveData<ListEvent>()
    val translationState = MutableLiveData<NotificationItem>()
    val toastEvents = MutableLiveData<ToastEvent>()

    /** The time of the last notice shown; the next page starts before it. */
    private var lastUpdatedAt: String? = null

    fun loadList(tab: Int, refresh: Boolean) {
        if (refresh) {
            lastUpdatedAt = null
        }
        NetworkManager.getInstance().getNotifyList(tab, lastUpdatedAt).request(
            onSuccess = { response ->
                val list = response?.data?.list
                lastUpdatedAt = list?.lastOrNull()?.updatedAt ?: lastUpdatedAt
                pageState.value = ListEvent.Loaded(list, refresh, response?.data?.hasMore == true)
            },
            onError = { _, message ->
                pageState.value = ListEvent.Toast(refresh, message)
            }
        ).addTo(disposables)
    }

    /** A translated notice switches between its text and the translation; others are translated. */
    fun translate(item: NotificationItem) {
        if (item.translateStatus == 2) {
            item.isShowTranslateText = !item.isShowTranslateText
            translationState.value = item
            return
        }
        if (item.translateStatus == 1) return
        item.translateStatus = 1
        translationState.value = item
        NetworkManager.getInstance().translate(item.content).request(
            onSuccess = { response ->
                val text = response?.data?.translateResult
                item.tranContent = text
                item.translateStatus = if (text.isNullOrEmpty()) 0 else 2
                item.isShowTranslateText = !text.isNullOrEmpty()
                translationState.value = item
            },
            onError = { _, message ->
                item.translateStatus = 0
                translationState.value = item
                toastEvents.value = ToastEvent.Show(message)
            }
        ).addTo(disposables)
    }
}
