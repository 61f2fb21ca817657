/*
 * Maps each room chat push type to the view holder class that draws its row. The table is filled
 * once in init, and the companion's single instance is the copy callers share. Several types share
 * one holder: 10 and 11 both use NoticeChatViewHolder, and 14, 15, 16 and 38 all use
 * GiftChatViewHolder.
 */
package registry

import com.model.room.ui.adapter.chatviewholder.roomchat.EmojiChatViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.EmojiGameViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.GameWinAllRoomViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.GiftChatViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.LuckyBagSendViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.LuckyBagWinViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.LuckyBagWinViewHolder2
import com.model.room.ui.adapter.chatviewholder.roomchat.LuckyGiftViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.NoticeChatViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.PkResultTipViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.RoomEnterWelcomeViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.RoomGiftMarqueeViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.RoomTipsViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.TextChatViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder

/**
 * The room chat's holder class for each message's push type, the view type of its row; a type
 * not listed here gets the chat adapter's default holder.
 */
class ViewHolderRegistry {

    /**
     * Keyed by push type. HashMap.get returns null for a type not put here, for example 9, so the
     * caller must handle a null class.
     */
    val holderClasses = HashMap<Int, Class<out BaseRoomChatViewHolder<*, *>>>()

    init {
        holderClasses[3] = RoomEnterWelcomeViewHolder::class.java
        holderClasses[8] = TextChatViewHolder::class.java
        holderClasses[10] = NoticeChatViewHolder::class.java
        holderClasses[11] = NoticeChatViewHolder::class.java
        // One loop gives all four gift types the same holder; a new gift type only needs adding to
        // this array.
        for (type in intArrayOf(14, 15, 16, 38)) holderClasses[type] = GiftChatViewHolder::class.java
        holderClasses[18] = RoomGiftMarqueeViewHolder::class.java
        holderClasses[21] = EmojiChatViewHolder::class.java
        holderClasses[22] = EmojiGameViewHolder::class.java
        holderClasses[23] = LuckyGiftViewHolder::class.java
        holderClasses[29] = RoomTipsViewHolder::class.java
        holderClasses[32] = PkResultTipViewHolder::class.java
        holderClasses[45] = LuckyBagSendViewHolder::class.java
        // Type 46 maps to LuckyBagWinViewHolder2 and type 47 to LuckyBagWinViewHolder, so the
        // suffix does not follow the type order; check both before changing either.
        holderClasses[46] = LuckyBagWinViewHolder2::class.java
        holderClasses[47] = LuckyBagWinViewHolder::class.java
        holderClasses[53] = GameWinAllRoomViewHolder::class.java
    }

    companion object {
        /**
         * The table is a mutable HashMap. A put made through this shared instance changes the
         * lookup for every caller.
         */
        val instance = ViewHolderRegistry()
    }
}
