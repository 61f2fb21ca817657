/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** One conversation of the recent list: its last message and how many are unread. */
public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    long getTime();

    String getContent();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    MsgStatusEnum getMsgStatus();

    String getFromAccount();

    String getRecentMessageId();

    int getUnreadCount();

    long getTag();
}
