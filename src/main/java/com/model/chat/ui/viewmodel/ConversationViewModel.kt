/*
 * Builds paged conversation lists from the IM SDK's recent contacts and loads two kinds of header
 * data from the app's API, publishing each through LiveData. getConversationByAllType keeps the
 * last contact of each page in lastContact, which anchors the query for the next older page. A
 * refresh clears that anchor and restarts from the newest contact. On the first page only, pinned
 * sessions are fetched, sorted and placed ahead of the unpinned contacts. refreshHeaderMessages
 * keeps two busy flags, so each kind of header request is skipped while one of the same kind is
 * still running.
 */
package com.model.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.ChatConversationNotificationBean as HeaderMessage
import drarotia.OfficialNotifyBean as HeaderItem
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import prirelix.ConversationInfoBean as RecentItem
import livedata.EventLiveData

class ConversationViewModel : BaseViewModel() {

    /**
     * Gets one ConversationPage for every query result, including failures; on failure its
     * conversations list is null.
     */
    val conversationPage = EventLiveData<ConversationPage>()
    val headerMessages = MutableLiveData<HeaderMessage>()
    val topHeaderItem = MutableLiveData<HeaderItem>()

    val msgService: MsgService = NIMClient.getService(MsgService::class.java)
    val userService: UserService = NIMClient.getService(UserService::class.java)

    /**
     * Holds the oldest contact of the last non-empty page. When it is null, the next query starts
     * from the newest contact.
     */
    var lastContact: RecentContact? = null
    var isLoadingEarliest = false
    var isRefreshingHeader = false

    // Loads the next page of recent contacts; pinned sessions are put in front on the first page only.
    fun getConversationByAllType(isRefresh: Boolean) {
        if (isRefresh) {
            lastContact = null
        }
        val anchor = lastContact
        // Captured before the async call, so the callback still knows whether this was the first
        // page even if lastContact changes meanwhile.
        val isFirstLoad = anchor == null
        val query = if (anchor == null) {
            msgService.queryRecentContacts(QUERY_PAGE_SIZE)
        } else {
            msgService.queryRecentContacts(anchor, QueryDirectionEnum.QUERY_OLD, QUERY_PAGE_SIZE)
        }

        query.setCallback(object : RequestCallbackWrapper<List<RecentContact>?>() {
            override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                if (result != null && result.isNotEmpty()) {
                    // The anchor moves even when the code check below reports failure. An empty or
                    // null page leaves the anchor where it was.
                    lastContact = result.last()
                }
                // Any code other than 200 posts a page with hasMore true and null conversations.
                if (code.toShort().toInt() != 200) {
                    conversationPage.postValue(ConversationPage(isFirstLoad, true, null))
                    return
                }
                userService.fetchUserInfo(result?.map { it.contactId })

                // Pinned sessions come from the sticky-top block rather than from this page. A
                // pinned session with no recent-contact record gets an empty one, created with the
                // current time.
                val stickyConversationList: List<RecentItem>? = if (isFirstLoad) {
                    msgService.queryStickTopSessionBlock()
                        ?.map {
                            msgService.queryRecentContact(it.sessionId, it.sessionType)
                                ?: msgService.createEmptyRecentContact(it.sessionId, it.sessionType, 0, System.currentTimeMillis(), false)
                        }
                        // Newest pinned session first
                        ?.sortedWith { c1, c2 -> java.lang.Long.compare(c2.time, c1.time) }
                        ?.map { RecentItem(it, true) }
                } else {
                    null
                }
                // Pinned sessions are filtered out here, so on the first page they appear only
                // once, in the front block.
                val normalItems = result
                    ?.filter { !msgService.isStickTopSession(it.contactId, it.sessionType) }
                    ?.map { RecentItem(it, false) }

                val conversations = ArrayList<RecentItem>()
                if (stickyConversationList != null) {
                    conversations.addAll(stickyConversationList)
                }
                if (normalItems != null) {
                    conversations.addAll(normalItems)
                }
                // hasMore is true whenever this page was non-empty, not only when it was full. A
                // page of 40 contacts still reports true, and only the following empty query
                // reports false.
                conversationPage.postValue(ConversationPage(isFirstLoad, !result.isNullOrEmpty(), conversations))
            }
        })
    }

    // Each header request is only started when the previous one of its kind has finished.
    fun refreshHeaderMessages() {
        // The flag is cleared by the second and third callbacks passed to request, so the next
        // refresh can start only after this call ends in one of them.
        if (!isRefreshingHeader) {
            isRefreshingHeader = true
            NetworkManager.getApiService().getNotifyData().request({ apiResponse ->
                    headerMessages.postValue(apiResponse?.data)
                },
                { _, _ -> isRefreshingHeader = false },
                { isRefreshingHeader = false }
            ).addTo(disposables)
        }
        if (!isLoadingEarliest) {
            isLoadingEarliest = true
            NetworkManager.getApiService().getOfficialNotifyList(0).request({ apiResponse ->
                    topHeaderItem.postValue(apiResponse?.data?.list?.filterNotNull()?.maxByOrNull { it.createTime ?: "" })
                },
                { _, _ -> isLoadingEarliest = false },
                { isLoadingEarliest = false }
            ).addTo(disposables)
        }
    }

    /**
     * conversations is null only when the query returned a non-200 code.
     */
    data class ConversationPage(val isFirstLoad: Boolean, val hasMore: Boolean, val conversations: List<RecentItem>?)

    companion object {
        private const val QUERY_PAGE_SIZE = 100
    }
}
