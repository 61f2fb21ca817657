/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/** One message of a session, as the logged-in account sees it. */
public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();

    /** The attachment as it travels: its toJson text. */
    String getAttachStr();

    AttachStatusEnum getAttachStatus();

    String getFromAccount();

    void setFromAccount(String account);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    long getTime();

    String getEnv();

    void setEnv(String env);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> extension);

    /** What the server's callback wrote on delivery; the stand-in has none, so null. */
    String getCallbackExtension();

    /** Asks for a read receipt from the receiver. */
    void setMsgAck();

    boolean isTheSame(IMMessage other);
}
