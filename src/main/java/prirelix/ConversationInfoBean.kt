/*
 * Pairs a recent contact with a mutable isStickTop flag.
 */
package prirelix

import com.netease.nimlib.sdk.msg.model.RecentContact

data class ConversationInfoBean(
    val recentContact: RecentContact,
    var isStickTop: Boolean
)
