/*
 * Pages through recent contacts for a share picker and publishes each page through pageState. Each
 * loadConversations call asks for up to 100 contacts, either from the newest or older than
 * lastContact, and each result moves that anchor forward. The first page puts stick-top sessions
 * first and the other contacts after them. It then asks the server for the online status of every
 * listed id and posts that data, or null, as the page. A later page depends on the anchor left by
 * the previous result, so calls must run in order.
 */
package com.model.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.stripPrefix
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import drarotia.ChatShareToContactBean
import prirelix.ConversationInfoBean as ContactItem

class ShareToRecentContactViewModel : BaseViewModel() {
    companion object {
        const val DEFAULT_SORT = 0
    }

    private val msgService: MsgService = NIMClient.getService(MsgService::class.java)
    private val userService: UserService = NIMClient.getService(UserService::class.java)

    // 最近一次查询结果的末条会话，作为下一页查询的锚点
    private var lastContact: RecentContact? = null

    val pageState = MutableLiveData<ContactPage>()

    data class ContactPage(
        val isFirstLoad: Boolean,
        val hasMore: Boolean,
        val contacts: List<ChatShareToContactBean>?
    )

    fun loadConversations(isFirstLoad: Boolean) {
        // Passing true drops the anchor, so the query restarts at the newest contact.
        if (isFirstLoad) lastContact = null

        val contacts = lastContact
        // 没有分页锚点即视为首页
        val firstPage = contacts == null
        val itemCount = if (contacts == null) {
            msgService.queryRecentContacts(100)
        } else {
            msgService.queryRecentContacts(contacts, QueryDirectionEnum.QUERY_OLD, 100)
        }

        itemCount.setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
            override fun onResult(
                code: Int,
                recents: List<RecentContact>?,
                exception: Throwable?
            ) {
                // The anchor moves before the code is checked, so any non-empty list advances it,
                // even on a failed call. An empty or null list keeps the old anchor.
                lastContact = recents?.lastOrNull() ?: lastContact

                if (code.toShort() != ResponseCode.RES_SUCCESS) {
                    // A failure still reports more pages with null contacts, so the caller can
                    // load again.
                    pageState.value = ContactPage(firstPage, true, null)
                    return
                }

                // User info for this page's contacts is requested without waiting for the result.
                userService.fetchUserInfo(recents?.map { it.contactId })

                // 置顶会话仅第一页拼入
                val queryStickTopSessionBlock =
                    if (firstPage) msgService.queryStickTopSessionBlock() else null

                // Each stick-top session uses its stored recent contact, or an empty one stamped
                // with the current time. Comparing o2 to o1 sorts them newest first.
                val stickTopRecentContacts: List<RecentContact>? =
                    queryStickTopSessionBlock?.map { info ->
                        msgService.queryRecentContact(info.sessionId, info.sessionType)
                            ?: msgService.createEmptyRecentContact(
                                info.sessionId, info.sessionType, 0L, System.currentTimeMillis(), false
                            )
                    }?.sortedWith { o1, o2 -> o2.time.compareTo(o1.time) }

                val viewModel = stickTopRecentContacts?.map { c ->
                    ContactItem(c, true)
                }

                // Stick-top sessions are removed from the page so that on the first page they
                // appear only once, in the top block.
                val contactResults = recents
                    ?.filter { !msgService.isStickTopSession(it.contactId, it.sessionType) }
                    ?.map { ContactItem(it, false) }

                val mutableList = mutableListOf<ContactItem>()
                viewModel?.let { mutableList.addAll(it) }
                contactResults?.let { mutableList.addAll(it) }

                val onlineTaskList = mutableList.mapTo(arrayListOf()) { ct ->
                    ct.recentContact.contactId.stripPrefix()
                }

                // hasMore means this query returned any contact at all, not that it filled 100.
                // For example, 40 results gives true, and a following call with 0 results gives
                // false.
                val completion: (List<ChatShareToContactBean>?) -> Unit = { resultData ->
                    pageState.value = ContactPage(firstPage, recents?.isNotEmpty() == true, resultData)
                }

                // With no ids there is no network call, and the page is posted with null contacts.
                if (onlineTaskList.isEmpty()) {
                    completion.invoke(null)
                    return
                }

                val observeResult = NetworkManager.instance
                    .getUserOnlineStatus(onlineTaskList.joinToString(","))
                    .request(onSuccess = { completion(it.data) },
                        onError = { _, _ -> completion(null) })
                // The status request is added to disposables, so it is disposed together with
                // them.
                observeResult.addTo(disposables)
            }
        })
    }
}
