/*
 * Receives recent-contact change events, sorts each batch, wraps every contact in a
 * ConversationItem carrying its stick-top flag, and inserts the items into one of two fragments
 * chosen by sessionKind. Kind 0 passes each item to ConversationFragment.addConversation. Any
 * other kind merges items straight into RoomConversationFragment's adapter, keeping stick-top rows
 * ahead of the rest and newer contacts before older ones within each group.
 */
package com.model.chat.ui.fragment

import com.base.common.base.base.BaseLazyFragment
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.RecentContact
import conversation.ConversationItem
import java.io.Serializable

class SessionObserver : Observer<Any>, Serializable {

    val fragment: BaseLazyFragment<*>
    val sessionKind: Int

    constructor(fragment: BaseLazyFragment<*>, sessionKind: Int) {
        this.fragment = fragment
        this.sessionKind = sessionKind
    }

    override fun onEvent(o: Any) {
        // The event payload is cast unchecked, so a payload that is not a List fails here before
        // any fragment is touched.
        val recentContactList = o as List<RecentContact>
        // Only 0 selects ConversationFragment; every other value treats the fragment as a
        // RoomConversationFragment.
        when (sessionKind) {
            0 -> {
                (fragment as ConversationFragment).apply {
                    val sortConversation =
                        recentContactList.sortedWith(RecentContactComparator(
                            ConversationFragmentChangeObserver.instance,
                            0))
                    val conversationItems = sortConversation.map {
                        ConversationItem(it, msgService.isStickTopSession(it.contactId, it.sessionType))
                    }
                    for (item in conversationItems) {
                        addConversation(item)
                    }
                }
            }
            else -> {
                (fragment as RoomConversationFragment).apply {
                    val sortConversation =
                        recentContactList.sortedWith(RecentContactComparator(
                            RoomConversationChangeObserver.instance,
                            1))
                    val conversationItems = sortConversation.map {
                        ConversationItem(it, msgService.isStickTopSession(it.contactId, it.sessionType))
                    }
                    loop@ for (item in conversationItems) {
                        // An empty list has nothing to order against, so the item is simply
                        // appended.
                        if (adapter.data.isEmpty()) {
                            adapter.addData(item)
                        } else {
                            //如果已经存在则删除
                            val existingIndex = adapter.data.indexOfFirst { it.contact.contactId == item.contact.contactId }
                            if (existingIndex >= 0) {
                                // The old row for the same contactId goes first, so a contact
                                // appears once and the stick-top count below excludes its stale
                                // copy.
                                adapter.remove(existingIndex)
                            }
                            //查找置顶个数的下标位置
                            var itemIndex = 0
                            // The count of stick-top rows marks where that block ends, assuming
                            // those rows sit at the front.
                            adapter.data.forEach {
                                if (it.stickTop) itemIndex++
                            }
                            if (item.stickTop) {
                                // Example: stick-top times [90, 50] and a new stick-top item at
                                // 70; 70 > 90 fails, 70 > 50 holds at i=1, so it lands at index 1.
                                for (i in 0 until itemIndex) {
                                    if (item.contact.time > adapter.data[i].contact.time) {
                                        adapter.addData(i, item)
                                        // Skipping to the next item avoids the fallback insert
                                        // that follows the search.
                                        continue@loop
                                    }
                                }
                                adapter.addData(itemIndex, item)
                            } else {
                                // Unpinned items search only after the stick-top block; if none is
                                // older, the item goes to the end.
                                for (i in itemIndex until adapter.data.size) {
                                    if (item.contact.time > adapter.data[i].contact.time) {
                                        adapter.addData(i, item)
                                        continue@loop
                                    }
                                }
                                adapter.addData(item)
                            }
                        }
                    }
                }
            }
        }
    }
}
