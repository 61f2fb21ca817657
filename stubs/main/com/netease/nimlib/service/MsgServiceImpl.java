/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM server and the local message store in one: every account's sessions, recent contacts and
 * pinned sessions, kept in memory. A message is stored for its sender and, in a P2P session, for
 * its receiver; the logged-in account's observers hear what concerns it.
 */
final class MsgServiceImpl implements MsgService, MsgServiceObserve {
    /** One account's data. */
    private static final class Mailbox {
        final Map<String, List<IMMessageImpl>> sessions = new HashMap<>();
        final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
        final Map<String, StickTopSessionInfo> stickTop = new LinkedHashMap<>();
        String chatting = MSG_CHATTING_ACCOUNT_NONE;
    }

    private static final Comparator<RecentContact> NEWEST_FIRST = (a, b) -> Long.compare(b.getTime(), a.getTime());

    private final Map<String, Mailbox> mailboxes = new HashMap<>();
    private final ObserverList<List<IMMessage>> receiveObservers = new ObserverList<>();
    private final ObserverList<IMMessage> statusObservers = new ObserverList<>();
    private final ObserverList<List<MessageReceipt>> receiptObservers = new ObserverList<>();
    private final ObserverList<List<RecentContact>> recentObservers = new ObserverList<>();
    private final ObserverList<CustomNotification> notificationObservers = new ObserverList<>();
    private final ObserverList<BroadcastMessage> broadcastObservers = new ObserverList<>();
    private volatile MsgAttachmentParser parser;

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    private Mailbox mailbox(String account) {
        Mailbox box = mailboxes.get(account);
        if (box == null) {
            box = new Mailbox();
            mailboxes.put(account, box);
        }
        return box;
    }

    private Mailbox mine() {
        String me = SdkState.auth.account();
        return mailbox(me == null ? "" : me);
    }

    /** The custom attachment as a reader gets it back: parsed from its JSON by the app's parser. */
    MsgAttachment parse(IMMessage message) {
        MsgAttachmentParser current = parser;
        if (message.getMsgType() != MsgTypeEnum.custom || message.getAttachStr() == null || current == null) {
            return message.getMsgType() == MsgTypeEnum.custom ? null : message.getAttachment();
        }
        try {
            return current.parse(message.getAttachStr());
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        IMMessageImpl sent = (IMMessageImpl) message;
        String me = SdkState.auth.account();
        String from = sent.getFromAccount() != null ? sent.getFromAccount() : me;
        if (from == null) {
            sent.setStatus(MsgStatusEnum.fail);
            statusObservers.notify(sent);
            return LocalFuture.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        String to = sent.getSessionId();
        // A message that names its sender is one the back end sends for that account: the sender's
        // device gets it as it gets others, its attachment parsed, not as a status of its own send.
        boolean forSender = sent.getFromAccount() != null;
        sent.setFromAccount(from);
        sent.setDirect(MsgDirectionEnum.Out);
        sent.setStatus(MsgStatusEnum.success);
        if (!resend) {
            sent.setTime(System.currentTimeMillis());
        }
        if (forSender) {
            sent.setParsedAttachment(parse(sent));
        }
        RecentContactImpl senderRecent = store(mailbox(from), to, sent, false);
        if (from.equals(me) && forSender) {
            receiveObservers.notify(Collections.singletonList(sent));
            recentObservers.notify(Collections.singletonList(senderRecent));
        } else if (from.equals(me)) {
            statusObservers.notify(sent);
            recentObservers.notify(Collections.singletonList(senderRecent));
        }
        if (sent.getSessionType() == SessionTypeEnum.P2P && !from.equals(to)) {
            IMMessageImpl received = sent.copy();
            received.setSessionId(from);
            received.setDirect(MsgDirectionEnum.In);
            received.setParsedAttachment(parse(sent));
            Mailbox box = mailbox(to);
            boolean chatting = from.equals(box.chatting);
            RecentContactImpl receiverRecent = store(box, from, received, !chatting);
            if (to.equals(me)) {
                receiveObservers.notify(Collections.singletonList(received));
                recentObservers.notify(Collections.singletonList(receiverRecent));
                if (!chatting && !MSG_CHATTING_ACCOUNT_ALL.equals(box.chatting)) {
                    StatusBarNotifier.notifyIncoming(received);
                }
            }
        }
        return LocalFuture.success(null);
    }

    /** Puts message into session sessionId of box (replacing a copy with its uuid) and updates the recent. */
    private RecentContactImpl store(Mailbox box, String sessionId, IMMessageImpl message, boolean unread) {
        String key = key(sessionId, message.getSessionType());
        List<IMMessageImpl> list = box.sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            box.sessions.put(key, list);
        }
        remove(list, message.getUuid());
        list.add(message);
        RecentContactImpl recent = box.recents.remove(key);
        if (recent == null) {
            recent = new RecentContactImpl(sessionId, message.getSessionType(), 0, message.getTime());
        }
        box.recents.put(key, recent);
        recent.update(message);
        if (unread) {
            recent.unreadCount++;
        }
        return recent;
    }

    private static IMMessageImpl remove(List<IMMessageImpl> list, String uuid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(uuid)) {
                return list.remove(i);
            }
        }
        return null;
    }

    private IMMessageImpl find(IMMessage message) {
        List<IMMessageImpl> list = mine().sessions.get(key(message.getSessionId(), message.getSessionType()));
        if (list != null) {
            for (IMMessageImpl stored : list) {
                if (stored.isTheSame(message)) {
                    return stored;
                }
            }
        }
        return null;
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        String me = SdkState.auth.account();
        if (me == null) {
            return LocalFuture.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        // The receipt goes to the other side of the session; its observers hear it only while it is
        // the logged-in account.
        if (sessionId.equals(me)) {
            receiptObservers.notify(Collections.singletonList(new MessageReceipt(me, message.getTime())));
        }
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String me = SdkState.auth.account();
        // A custom notification reaches only the logged-in account's own observers, and only when
        // it is addressed to that same account; the SDK sends it through the server to the account
        // it names.
        if (me != null && me.equals(notification.getSessionId())) {
            notificationObservers.notify(notification);
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor,
            QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessageImpl> list = mine().sessions.get(key(anchor.getSessionId(), anchor.getSessionType()));
        List<IMMessage> all = new ArrayList<>();
        if (list != null) {
            all.addAll(list);
        }
        Collections.sort(all, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        // A stored anchor splits the list at its place; any other anchor at its time, where an
        // empty message built with time 0 stands for now.
        int at = -1;
        for (int i = 0; i < all.size() && at < 0; i++) {
            if (all.get(i).isTheSame(anchor)) {
                at = i;
            }
        }
        long anchorTime = anchor.getTime() <= 0 ? Long.MAX_VALUE : anchor.getTime();
        List<IMMessage> page = new ArrayList<>();
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            for (int i = all.size() - 1; i >= 0 && page.size() < limit; i--) {
                if (at >= 0 ? i < at : all.get(i).getTime() <= anchorTime) {
                    page.add(0, all.get(i));
                }
            }
        } else {
            for (int i = 0; i < all.size() && page.size() < limit; i++) {
                if (at >= 0 ? i > at : all.get(i).getTime() >= anchorTime) {
                    page.add(all.get(i));
                }
            }
        }
        if (!asc) {
            Collections.reverse(page);
        }
        return LocalFuture.success(page);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        IMMessageImpl stored = find(message);
        if (stored != null) {
            stored.setLocalExtension(message.getLocalExtension());
        }
    }

    @Override
    public synchronized void updateIMMessageStatus(IMMessage message) {
        IMMessageImpl stored = find(message);
        if (stored != null) {
            stored.setStatus(message.getStatus());
        }
    }

    @Override
    public synchronized void updateRecentByMessage(IMMessage message, boolean notify) {
        RecentContactImpl recent = mine().recents.get(key(message.getSessionId(), message.getSessionType()));
        if (recent == null) {
            return;
        }
        recent.update(message);
        if (notify) {
            recentObservers.notify(Collections.singletonList(recent));
        }
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message) {
        List<IMMessageImpl> list = mine().sessions.get(key(message.getSessionId(), message.getSessionType()));
        if (list != null) {
            remove(list, message.getUuid());
        }
    }

    @Override
    public synchronized void clearServerHistory(String sessionId, SessionTypeEnum sessionType) {
        mine().sessions.remove(key(sessionId, sessionType));
    }

    @Override
    public synchronized void clearMsgDatabase(boolean clearRecent) {
        Mailbox box = mine();
        box.sessions.clear();
        if (clearRecent) {
            box.recents.clear();
        }
    }

    /** No transfer happens: the file is where its sender left it, or it is missing. */
    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof FileAttachment) || ((FileAttachment) attachment).getPath() == null
                || !new File(((FileAttachment) attachment).getPath()).exists()) {
            return LocalFuture.failed(ResponseCode.RES_ENOTEXIST);
        }
        if (message instanceof IMMessageImpl) {
            ((IMMessageImpl) message).setAttachStatus(AttachStatusEnum.transferred);
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        Mailbox box = mine();
        box.chatting = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
        RecentContactImpl recent = box.recents.get(key(box.chatting, sessionType));
        if (recent != null && recent.unreadCount > 0) {
            recent.unreadCount = 0;
            recentObservers.notify(Collections.singletonList(recent));
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContactImpl recent : mine().recents.values()) {
            total += recent.unreadCount;
        }
        return total;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        return queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, limit);
    }

    /** Newest first; with an anchor, only those older (QUERY_OLD) or newer (QUERY_NEW) than it. */
    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts(RecentContact anchor,
            QueryDirectionEnum direction, int limit) {
        List<RecentContact> all = new ArrayList<>(mine().recents.values());
        Collections.sort(all, NEWEST_FIRST);
        List<RecentContact> page = new ArrayList<>();
        if (direction == QueryDirectionEnum.QUERY_NEW && anchor != null) {
            for (int i = all.size() - 1; i >= 0 && page.size() < limit; i--) {
                if (all.get(i).getTime() > anchor.getTime()) {
                    page.add(0, all.get(i));
                }
            }
        } else {
            for (RecentContact recent : all) {
                if (page.size() < limit && (anchor == null || recent.getTime() < anchor.getTime())) {
                    page.add(recent);
                }
            }
        }
        return LocalFuture.success(page);
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return mine().recents.get(key(contactId, sessionType));
    }

    @Override
    public synchronized RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType,
            long tag, long time, boolean saveToDB) {
        RecentContactImpl recent = new RecentContactImpl(contactId, sessionType, tag, time);
        if (saveToDB) {
            mine().recents.put(key(contactId, sessionType), recent);
        }
        return recent;
    }

    @Override
    public synchronized InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId,
            SessionTypeEnum sessionType, String ext) {
        StickTopSessionInfo info = new StickTopSessionInfo(sessionId, sessionType, ext, System.currentTimeMillis());
        mine().stickTop.put(key(sessionId, sessionType), info);
        return LocalFuture.success(info);
    }

    @Override
    public synchronized InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType,
            String ext) {
        mine().stickTop.remove(key(sessionId, sessionType));
        return LocalFuture.success(null);
    }

    @Override
    public synchronized boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType) {
        return mine().stickTop.containsKey(key(sessionId, sessionType));
    }

    @Override
    public synchronized List<StickTopSessionInfo> queryStickTopSessionBlock() {
        return new ArrayList<>(mine().stickTop.values());
    }

    @Override
    public void observeReceiveMessage(Observer<? super List<IMMessage>> observer, boolean register) {
        receiveObservers.observe(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<? super IMMessage> observer, boolean register) {
        statusObservers.observe(observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<? super List<MessageReceipt>> observer, boolean register) {
        receiptObservers.observe(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<? super List<RecentContact>> observer, boolean register) {
        recentObservers.observe(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<? super CustomNotification> observer, boolean register) {
        notificationObservers.observe(observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<? super BroadcastMessage> observer, boolean register) {
        // Nothing in this stub raises a broadcast message, so these observers never fire; in the
        // SDK broadcast messages come from the server.
        broadcastObservers.observe(observer, register);
    }
}
