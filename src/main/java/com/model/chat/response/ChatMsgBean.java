/*
 * Wraps an ImMsgInfo with a checked mark; two beans are equal when their messages are equal,
 * whatever checked holds, and hashCode likewise leaves checked out.
 */
package com.model.chat.response;

import java.io.Serializable;
import java.util.Objects;

import prirelix.ImMsgInfo;

public class ChatMsgBean implements Serializable {
    public boolean checked;
    public ImMsgInfo message;

    public ChatMsgBean() {
    }

    public ChatMsgBean(ImMsgInfo message) {
        this.message = message;
        // Dereferences the message at once, so passing null throws NullPointerException even
        // though the field is already set.
        message.getImMessage().getLocalExtension();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChatMsgBean bean = (ChatMsgBean) obj;
        return Objects.equals(message, bean.message);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(message, 0);
    }
}
