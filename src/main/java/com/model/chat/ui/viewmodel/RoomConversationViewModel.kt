/*
 * Loads recent conversations in pages of up to 100 contacts and posts each page to pageLiveData. A
 * refresh, or having no anchor yet, queries the newest contacts; otherwise the query continues
 * with contacts older than lastContact, which the async callback then moves forward. On the first
 * page, sticky sessions come first, sorted newest first, and they are removed from the regular
 * contacts. A failed query posts a page with null conversations and hasMore set to true.
 */
package com.model.chat.ui.viewmodel

import com.base.common.base.base.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import prirelix.ConversationInfoBean as ConversationItem

class RoomConversationViewModel : BaseViewModel() {

    /**
     * conversations is null only after a failed query, and hasMore is false once a query returns
     * no contacts.
     */
    data class ConversationPage(
        val isFirstLoad: Boolean,
        val hasMore: Boolean,
        val conversations: List<ConversationItem>?
    )

    val pageLiveData = androidx.lifecycle.MutableLiveData<ConversationPage>()

    private val msgService = NIMClient.getService(MsgService::class.java)
    // Anchor for querying the next page of older contacts.
    private var lastContact: RecentContact? = null

    private val userService = NIMClient.getService(UserService::class.java)

    fun getConversationByAllType(refresh: Boolean) {
        if (refresh) {
            lastContact = null
        }
        // This is read before the async query starts, so the callback knows whether it is building
        // the first page.
        val isFirstLoad = lastContact == null
        val request = if (lastContact == null) {
            msgService.queryRecentContacts(100)
        } else {
            msgService.queryRecentContacts(
                lastContact,
                QueryDirectionEnum.QUERY_OLD,
                100
            )
        }
        // The anchor changes only here, so a second call made before this result arrives queries
        // with the same anchor again.
        request.setCallback(object : RequestCallbackWrapper<List<RecentContact>?>() {
            override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                // The anchor moves to the last (oldest) returned contact even on failure; a null or
                // empty result keeps the previous anchor.
                lastContact = result?.lastOrNull() ?: lastContact
                if (code.toShort() != ResponseCode.RES_SUCCESS) {
                    pageLiveData.postValue(
                        ConversationPage(
                            isFirstLoad = isFirstLoad,
                            hasMore = true,
                            conversations = null
                        )
                    )
                    return
                }
                // The profile request is not awaited, and the page is posted whether or not it
                // succeeds.
                userService.fetchUserInfo(
                    result?.map { it.contactId }
                )
                // Sticky sessions are prepended on the first page only.
                val stickyConversationList = if (isFirstLoad) {
                    // Each sticky session uses its stored recent contact or, if there is none, a
                    // new empty one created with the current time in millis.
                    msgService.queryStickTopSessionBlock()
                        ?.map { info ->
                            msgService.queryRecentContact(info.sessionId, info.sessionType)
                                ?: msgService.createEmptyRecentContact(
                                    info.sessionId,
                                    info.sessionType,
                                    0,
                                    System.currentTimeMillis(),
                                    false
                                )
                        }
                        ?.sortedWith { first, second -> second.time.compareTo(first.time) }
                        ?.map { ConversationItem(it, true) }
                } else {
                    null
                }
                // This filter avoids duplicates on the first page, and on later pages it drops
                // sticky contacts entirely.
                val regular = result
                    ?.filterNot { msgService.isStickTopSession(it.contactId, it.sessionType) }
                    ?.map { ConversationItem(it, false) }
                // Sticky items come first, so 2 sticky sessions plus 98 regular contacts give a
                // 100-item list.
                val combined = arrayListOf<ConversationItem>().apply {
                    stickyConversationList?.let { addAll(it) }
                    regular?.let { addAll(it) }
                }
                // hasMore follows the raw result rather than the combined list, so a page whose
                // contacts were all filtered out as sticky still reports more.
                pageLiveData.postValue(
                    ConversationPage(
                        isFirstLoad = isFirstLoad,
                        hasMore = !(result.isNullOrEmpty()),
                        conversations = combined
                    )
                )
            }
        })
    }
}
