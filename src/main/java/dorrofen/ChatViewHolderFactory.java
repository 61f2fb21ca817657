/*
 * Abstract contract for two linked steps: getItemType turns a chat message into an int view type,
 * and createViewHolder builds the holder for that type.
 */
package dorrofen;

import android.view.ViewGroup;

import com.model.chat.response.ChatMsgBean;
import com.model.chat.ui.adapter.viewholder.chatMessage.BaseChatViewHolder;

public abstract class ChatViewHolderFactory {

    public abstract BaseChatViewHolder createViewHolder(ViewGroup parent, int viewType);

    public abstract int getItemType(ChatMsgBean holder);

}
