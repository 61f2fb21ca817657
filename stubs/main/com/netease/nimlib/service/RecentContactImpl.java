/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

final class RecentContactImpl implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private long time;
    private long tag;
    private String content;
    private MsgTypeEnum msgType = MsgTypeEnum.undef;
    private MsgAttachment attachment;
    private MsgStatusEnum msgStatus;
    private String fromAccount;
    private String recentMessageId;
    int unreadCount;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType, long tag, long time) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.tag = tag;
        this.time = time;
    }

    /** Takes message as the session's latest. */
    void update(IMMessage message) {
        time = message.getTime();
        content = message.getContent();
        msgType = message.getMsgType();
        attachment = message.getAttachment();
        msgStatus = message.getStatus();
        fromAccount = message.getFromAccount();
        recentMessageId = message.getUuid();
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public long getTag() {
        return tag;
    }
}
