/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The message object MessageBuilder makes and the services hand out. */
public class IMMessageImpl implements IMMessage {
    private String uuid = UUID.randomUUID().toString();
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MsgTypeEnum msgType;
    private String content;
    private MsgAttachment attachment;
    private String attachStr;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private long time = System.currentTimeMillis();
    private String env;
    private Map<String, Object> localExtension;
    private String callbackExtension;
    private boolean msgAck;

    public IMMessageImpl(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    /** A copy with its own uuid, as forwarding makes it. */
    public IMMessageImpl copyAsNew(String sessionId, SessionTypeEnum sessionType) {
        IMMessageImpl copy = copy();
        copy.uuid = UUID.randomUUID().toString();
        copy.sessionId = sessionId;
        copy.sessionType = sessionType;
        copy.fromAccount = null;
        copy.direct = MsgDirectionEnum.Out;
        copy.status = MsgStatusEnum.sending;
        copy.time = System.currentTimeMillis();
        copy.callbackExtension = null;
        return copy;
    }

    /** The same message (same uuid) as another party stores it. */
    public IMMessageImpl copy() {
        IMMessageImpl copy = new IMMessageImpl(sessionId, sessionType, msgType);
        copy.copyFrom(this);
        return copy;
    }

    protected void copyFrom(IMMessageImpl source) {
        uuid = source.uuid;
        content = source.content;
        attachment = source.attachment;
        attachStr = source.attachStr;
        attachStatus = source.attachStatus;
        fromAccount = source.fromAccount;
        direct = source.direct;
        status = source.status;
        time = source.time;
        env = source.env;
        localExtension = source.localExtension == null ? null : new HashMap<>(source.localExtension);
        callbackExtension = source.callbackExtension;
        msgAck = source.msgAck;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    /** Sets the attachment and the JSON it travels as. */
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachStr = attachment == null ? null : attachment.toJson(true);
    }

    /** The attachment as a reader gets it back from its JSON. */
    public void setParsedAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getAttachStr() {
        return attachStr;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getEnv() {
        return env;
    }

    @Override
    public void setEnv(String env) {
        this.env = env;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> extension) {
        this.localExtension = extension;
    }

    @Override
    public String getCallbackExtension() {
        return callbackExtension;
    }

    public void setCallbackExtension(String callbackExtension) {
        this.callbackExtension = callbackExtension;
    }

    @Override
    public void setMsgAck() {
        msgAck = true;
    }

    public boolean needMsgAck() {
        return msgAck;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    public static String toStringSimple(IMMessageImpl message) {
        if (message == null) {
            return "null";
        }
        return "IMMessage{uuid=" + message.uuid + ", session=" + message.sessionId + ", type=" + message.msgType
                + ", from=" + message.fromAccount + ", status=" + message.status + ", time=" + message.time + "}";
    }

    @Override
    public String toString() {
        return toStringSimple(this);
    }
}
