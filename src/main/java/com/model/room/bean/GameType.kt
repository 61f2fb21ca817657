package com.model.room.bean

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.cheers.samer.R
import com.model.room.ui.fragment.game.BalootGameFragment
import com.model.room.ui.fragment.game.baishun.BaiShunGameFragment
import com.model.room.ui.fragment.game.sud.SudGameFragment

/**
 * The game a room's mic mode plays: its key is the mode's label (as in [SeatsType]), the game
 * screen shown over the room background and that background's art.
 */
enum class GameType(
    val key: String,
    val fragmentClass: Class<out Fragment>,
    @DrawableRes val bgRes: Int
) {
    BALOOT("BALOOT", BalootGameFragment::class.java, R.mipmap.ic_room_bg_game_baloot),
    UNO_BAISHUN("UNOBAISHUN", BaiShunGameFragment::class.java, R.mipmap.ic_room_bg_game_baishun),
    DOMINO_BAISHUN("DOMINOBAISHUN", BaiShunGameFragment::class.java, R.mipmap.ic_room_bg_game_baishun),
    LUDO_BAISHUN("LUDOBAISHUN", BaiShunGameFragment::class.java, R.mipmap.ic_room_bg_game_baishun),
    CARROM_SUD("CARROMSUD", SudGameFragment::class.java, R.mipmap.ic_room_bg_game_sud),
    JACKAROO_SUD("JACKAROOSUD", SudGameFragment::class.java, R.mipmap.ic_room_bg_game_sud),
    MONSTERMATCH_SUD("MONSTERSSUD", SudGameFragment::class.java, R.mipmap.ic_room_bg_game_sud),
    LUDO_SUD("LUDOSUD", SudGameFragment::class.java, R.mipmap.ic_room_bg_game_sud),
    MONEYOPOLY_SUD("MONEYOPOLYSUD", SudGameFragment::class.java, R.mipmap.ic_room_bg_game_sud),
    EIGHTBALL_SUD("EIGHTBALLSUD", SudGameFragment::class.java, R.mipmap.ic_room_bg_game_sud);

    companion object {
        // A mode that is no game (or an empty name) gives null.
        fun fromName(name: String): GameType? = values().firstOrNull { it.key == name }
    }
}
