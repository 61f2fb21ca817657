/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import java.util.List;

public interface MsgService {
    /** Chatting with every session: no status-bar notification for any incoming message. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** Chatting with no session. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /**
     * Sends as the logged-in account, or, where fromAccount names another account, as that account
     * (how the back-end stand-in or a test feeds in another user's message): sessionId names the
     * receiver, so a message to the logged-in user carries the logged-in account as sessionId.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Tells the sender of message that the logged-in account has read the session up to it. */
    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);

    /**
     * Delivers a system notice to its sessionId (a test-only entry: the app only observes them,
     * they come from the back end).
     */
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit,
                                                         boolean asc);

    void updateIMMessage(IMMessage message);

    void updateIMMessageStatus(IMMessage message);

    void updateRecentByMessage(IMMessage message, boolean notify);

    void deleteChattingHistory(IMMessage message);

    void clearServerHistory(String sessionId, SessionTypeEnum sessionType);

    /** Deletes every message of the logged-in account, and with clearRecent its recent contacts too. */
    void clearMsgDatabase(boolean clearRecent);

    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    /** Messages of the chatting session add no unread count and raise no notification. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    InvocationFuture<List<RecentContact>> queryRecentContacts(int limit);

    InvocationFuture<List<RecentContact>> queryRecentContacts(RecentContact anchor, QueryDirectionEnum direction,
                                                              int limit);

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time,
                                           boolean saveToDB);

    InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType);

    List<StickTopSessionInfo> queryStickTopSessionBlock();
}
