/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** register true adds the observer, false removes it. */
public interface MsgServiceObserve {
    /** Messages other accounts sent to the logged-in one. */
    void observeReceiveMessage(Observer<? super List<IMMessage>> observer, boolean register);

    /** Status changes of the logged-in account's own messages. */
    void observeMsgStatus(Observer<? super IMMessage> observer, boolean register);

    void observeMessageReceipt(Observer<? super List<MessageReceipt>> observer, boolean register);

    /** Recent contacts that changed (new message, unread count, status). */
    void observeRecentContact(Observer<? super List<RecentContact>> observer, boolean register);

    void observeCustomNotification(Observer<? super CustomNotification> observer, boolean register);

    void observeBroadcastMessage(Observer<? super BroadcastMessage> observer, boolean register);
}
