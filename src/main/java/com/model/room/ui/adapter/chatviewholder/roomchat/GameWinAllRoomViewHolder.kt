/*
 * Shows a room-wide game-win row with the winner's nickname, coins won and game name.
 * createBinding checks the three TextViews in a fixed order and fails with the first missing one's
 * resource name. bindData fills each view from localized format strings, so a null message or
 * field shows as an empty value.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.room.data.GameWinMessage
import databinding.GameWinAllRoomBinding
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder

class GameWinAllRoomViewHolder(parent: ViewGroup, viewType: Int) : BaseRoomChatViewHolder<ViewBinding, Any>(parent, viewType) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_game_win_all_room, parent, false)
        // id is moved forward before each lookup, so it always holds the child being checked; if
        // coins exists but gameName does not, the exception names gameName.
        var id = R.id.coins
        val coins = ViewBindings.findChildViewById<TextView>(view, R.id.coins)
        if (coins != null) {
            id = R.id.gameName
            val gameName = ViewBindings.findChildViewById<TextView>(view, R.id.gameName)
            if (gameName != null) {
                id = R.id.userName
                val userName = ViewBindings.findChildViewById<TextView>(view, R.id.userName)
                if (userName != null) {
                    // The layout root must be a ConstraintLayout or this cast throws.
                    return GameWinAllRoomBinding(view as ConstraintLayout, coins, gameName, userName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindData(bean: Any?) {
        val content = bean as GameWinMessage.Data?
        val bingding = this.binding as GameWinAllRoomBinding

        // A null content or winGold inserts an empty string, so the row still renders the
        // surrounding template text.
        val coinsText = getStringById(R.string.text_game_win_wins_coins)
            .format(content?.winGold?.toString() ?: "")

        // Only this string is parsed as HTML, so markup in the coins resource is rendered; the
        // name and game texts are set as plain text.
        bingding.coins.text = Html.fromHtml(coinsText)

        bingding.userName.text = content?.nickname ?: ""

        // The game name goes through its own template, so the row shows the surrounding wording
        // even when gameName is null.
        val fromGameText = getStringById(R.string.text_game_win_from_game_name)
            .format(content?.gameName ?: "")
        bingding.gameName.text = fromGameText
    }
}
