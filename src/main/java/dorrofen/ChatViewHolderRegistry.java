/*
 * Maps int view types to holder classes and builds holders by reflection. The constructor
 * registers seven types: 1000, 1002, 1003 and 1005 to 1008. getItemType gives a custom message
 * with a BaseCustomAttachment that attachment's custom value, any other custom message 1000, and a
 * non-custom message -1. createViewHolder takes such a type, inflates a ChatMessageBinding into
 * the parent and constructs the registered class. It returns null when the type has no class or
 * construction throws.
 */
package dorrofen;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.model.chat.response.ChatMsgBean;
import com.model.chat.ui.adapter.viewholder.chatMessage.BaseChatViewHolder;
import com.model.chat.ui.adapter.viewholder.chatMessage.ChatInviteGameMsgViewHolder;
import com.model.chat.ui.adapter.viewholder.chatMessage.ChatInviteRoomMsgViewHolder;
import com.model.chat.ui.adapter.viewholder.chatMessage.ChatSendIdCardMsgViewHolder;
import com.model.chat.ui.adapter.viewholder.chatMessage.ChatUnknownMsgViewHolder;
import com.model.chat.ui.adapter.viewholder.chatMessage.GiftMessageViewHolder;
import com.model.chat.ui.adapter.viewholder.chatMessage.InviteCpViewHolder;
import com.model.chat.ui.adapter.viewholder.chatMessage.UserInfoViewHolder;
import com.model.chat.ui.attachments.base.BaseCustomAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import valretec.ChatMessageBinding;

import prirelix.ImMsgInfo;

public final class ChatViewHolderRegistry extends ChatViewHolderFactory
{
    /**
     * Raw map from Integer view type to holder Class; registering a type again replaces the
     * earlier class.
     */
    public final HashMap registry = new HashMap();

    public ChatViewHolderRegistry() {
        register(1000, ChatUnknownMsgViewHolder.class);// 未知消息类型

        register(1002, GiftMessageViewHolder.class);

        register(1003, UserInfoViewHolder.class);

        register(1005, ChatInviteRoomMsgViewHolder.class);

        register(1006, InviteCpViewHolder.class);

        register(1007, ChatSendIdCardMsgViewHolder.class);

        register(1008, ChatInviteGameMsgViewHolder.class);
    }

    public static final class InstanceHolder
    {
        /**
         * Created once, when InstanceHolder is first touched, through the JVM's lazy class
         * initialization.
         */
        public static final ChatViewHolderRegistry instance = new ChatViewHolderRegistry();
    }

    public final <T extends BaseChatViewHolder> void register(int type, Class<T> clazz) {
        this.registry.put(type, clazz);
    }

    // Builds the holder through its (ChatMessageBinding, int) constructor
    @Override
    public final BaseChatViewHolder createViewHolder(ViewGroup parent, int viewType)
    {
        HashMap map = registry;

        // Unregistered types return null before any inflation, including -1 and custom values
        // outside the seven keys.
        if (!map.containsKey(viewType) || map.get(viewType) == null) {
            return null;
        } else {
            // Inflation errors are not caught below
            Object binding = ChatMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            Constructor constructor;

            try {
                // getConstructor finds only public constructors, so a registered class without a
                // public (ChatMessageBinding, int) constructor lands in the catch and yields null.
                constructor = ((Class) map.get(viewType)).getConstructor(ChatMessageBinding.class, int.class);
                return (BaseChatViewHolder) constructor.newInstance(
                        new Object[]{ binding, viewType });
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public final int getItemType(ChatMsgBean holder)
    {
        ImMsgInfo imMessage = holder.message;

        if (imMessage.getImMessage().getMsgType() == MsgTypeEnum.custom) {
            MsgAttachment attachment = imMessage.getImMessage().getAttachment();

            if (attachment instanceof BaseCustomAttachment) {
                return ((BaseCustomAttachment) attachment).getType().getCustomValue();
            }

            // Custom messages without a BaseCustomAttachment get 1000, the type registered to
            // ChatUnknownMsgViewHolder.
            return 1000;
        }

        return -1;
    }

}
