/*
 * Maps each room seat mode to the fragment classes that draw its seats and its chat, and to a
 * factory for the RecyclerView layout manager that arranges the seats. A mode arrives as a string
 * label. fromLabel and its aliases turn that label into an entry, while the is...Seat helpers only
 * test which group the label belongs to. The groups are fixed arrays in the companion, and
 * gameSeatTypes is built from the other game arrays, so their declaration order matters. Each
 * factory takes a Context and builds a fresh manager on every call.
 */
package com.model.room.bean

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.model.room.ui.fragment.RoomMicFragment
import com.model.room.ui.fragment.chat.RoomChatFragment
import com.model.room.ui.fragment.chat.RoomSingleLineChatFragment
import com.model.room.ui.fragment.chat.RoomTwentyMicOneChatFragment
import com.model.room.ui.fragment.cp.CPMicSeatLayoutFragment
import com.model.room.ui.fragment.game.BalootMicSeatLayoutFragment
import com.model.room.ui.fragment.game.baishun.BaiShunMicSeatFragment
import com.model.room.ui.fragment.game.sud.SudMicSeatFragment
import com.model.room.ui.fragment.pk.RoomPkMicLayoutFragment
import com.model.room.widgets.layoutmanager.BalootMicLayoutManager
import com.model.room.widgets.layoutmanager.BaiShunGameMicLayoutManager
import com.model.room.widgets.layoutmanager.CPMicLayoutManager
import com.model.room.widgets.layoutmanager.NineLayoutManager
import com.model.room.widgets.layoutmanager.NoScrollGridLayoutManager
import com.model.room.widgets.layoutmanager.PkMicLayoutManager
import com.model.room.widgets.layoutmanager.SelectMicPkMicLayoutManager
import com.model.room.widgets.layoutmanager.SudGameMicLayoutManager

/**
 * 房间麦位类型
 */
enum class SeatsType(
    val label: String,
    val micFragmentClass: Class<out Fragment>,
    val chatFragmentClass: Class<out Fragment>,
    val layoutFactory: (Context) -> RecyclerView.LayoutManager,
    val selectLayoutFactory: ((Context) -> RecyclerView.LayoutManager)? = null,
) {
    /**
     * The four numbered basic and guild modes share RoomMicFragment and RoomChatFragment. They
     * differ only in the number handed to NoScrollGridLayoutManager: 5 here and for Guild_15 and
     * Guild_20, 4 for Basis_12 and 6 for Guild_30.
     */
    Basis_10(
        "TEN",
        RoomMicFragment::class.java,
        RoomChatFragment::class.java,
        layoutFactory = { NoScrollGridLayoutManager(it, 5) }
    ),
    Basis_12(
        "TWELVE",
        RoomMicFragment::class.java,
        RoomChatFragment::class.java,
        layoutFactory = { NoScrollGridLayoutManager(it, 4) }
    ),
    Guild_15(
        "FIFTEEN",
        RoomMicFragment::class.java,
        RoomChatFragment::class.java,
        layoutFactory = { NoScrollGridLayoutManager(it, 5) }
    ),
    Guild_20(
        "TWENTY",
        RoomMicFragment::class.java,
        RoomChatFragment::class.java,
        layoutFactory = { NoScrollGridLayoutManager(it, 5) }
    ),
    Guild_30(
        "THIRTY",
        RoomMicFragment::class.java,
        RoomChatFragment::class.java,
        layoutFactory = { NoScrollGridLayoutManager(it, 6) }
    ),
    /**
     * Shares the basic fragments but builds its own NineLayoutManager, which takes no number.
     */
    NINE(
        "NINE",
        RoomMicFragment::class.java,
        RoomChatFragment::class.java,
        layoutFactory = { NineLayoutManager(it) }
    ),
    /**
     * The only entry that sets selectLayoutFactory. Every other entry leaves it null, so callers
     * must check it before invoking it.
     */
    PK(
        "PK_NINE",
        RoomPkMicLayoutFragment::class.java,
        RoomTwentyMicOneChatFragment::class.java,
        layoutFactory = { PkMicLayoutManager(it) },
        selectLayoutFactory = { SelectMicPkMicLayoutManager(it) }
    ),
    CP(
        "CP_TWELVE",
        CPMicSeatLayoutFragment::class.java,
        RoomChatFragment::class.java,
        layoutFactory = { CPMicLayoutManager(it) }
    ),
    /**
     * BALOOT_GAME, the three BaiShun entries and the six SUD entries all use
     * RoomSingleLineChatFragment for chat. BALOOT_GAME is the only game entry that belongs to
     * neither named game group.
     */
    BALOOT_GAME(
        "BALOOT",
        BalootMicSeatLayoutFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { BalootMicLayoutManager(it) }
    ),
    //百顺游戏

    UNO_BAISHUN(
        "UNOBAISHUN",
        BaiShunMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { BaiShunGameMicLayoutManager(it) }
    ),
    DOMINO_BAISHUN(
        "DOMINOBAISHUN",
        BaiShunMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { BaiShunGameMicLayoutManager(it) }
    ),
    LUDO_BAISHUN(
        "LUDOBAISHUN",
        BaiShunMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { BaiShunGameMicLayoutManager(it) }
    ),

    //SUD游戏
    CARROM_SUD(
        "CARROMSUD",
        SudMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { SudGameMicLayoutManager(it) }
    ),
    JACKAROO_SUD(
        "JACKAROOSUD",
        SudMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { SudGameMicLayoutManager(it) }
    ),
    /**
     * The label MONSTERSSUD differs from the entry name, and lookups compare labels only, so
     * passing "MONSTERMATCH_SUD" to fromLabel returns null.
     */
    MONSTERMATCH_SUD(
        "MONSTERSSUD",
        SudMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { SudGameMicLayoutManager(it) }
    ),
    LUDO_SUD(
        "LUDOSUD",
        SudMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { SudGameMicLayoutManager(it) }
    ),
    MONEYOPOLY_SUD(
        "MONEYOPOLYSUD",
        SudMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { SudGameMicLayoutManager(it) }
    ),
    EIGHTBALL_SUD(
        "EIGHTBALLSUD",
        SudMicSeatFragment::class.java,
        RoomSingleLineChatFragment::class.java,
        layoutFactory = { SudGameMicLayoutManager(it) }
    );

    // The class that shows the room's chat for this seat type.
    val viewClass: Class<out Fragment> get() = chatFragmentClass

    companion object {


        /**
         * The group arrays hold entries, but the helpers below compare their labels, so adding an
         * entry to a group is enough to change what the matching helper accepts.
         */
        val pkSeatTypes = arrayOf(PK)
        val cpSeatTypes = arrayOf(CP)

        val baishunSeatTypes = arrayOf(UNO_BAISHUN,LUDO_BAISHUN,DOMINO_BAISHUN)

        val sudSeatTypes = arrayOf(
            CARROM_SUD,
            JACKAROO_SUD,
            MONSTERMATCH_SUD,
            LUDO_SUD,
            MONEYOPOLY_SUD,
            EIGHTBALL_SUD
        )

        /**
         * The spread copies the members of baishunSeatTypes and sudSeatTypes into one array of ten
         * entries. It must stay declared after both, because the companion's initializers run from
         * top to bottom.
         */
        val gameSeatTypes = arrayOf(BALOOT_GAME,*baishunSeatTypes,*sudSeatTypes)

        /**
         * A null or unknown label matches no entry, since every label is a non-null string, so
         * each is...Seat helper returns false for it.
         */
        fun isPkSeat(label: String?): Boolean {
            return pkSeatTypes.any { it.label == label }
        }

        // CP rooms: no minimizing, no floating button.
        fun isSpecialSeat(label: String?): Boolean {
            return cpSeatTypes.any { it.label == label }
        }

        /**
         * True for BALOOT_GAME and for every BaiShun or SUD label, so any label that passes
         * isBaishunSeat or isSudSeat also passes here.
         */
        fun isGameSeat(label: String?): Boolean {
            return gameSeatTypes.any { it.label == label }
        }

        fun isBaishunSeat(label: String?): Boolean {
            return baishunSeatTypes.any { it.label == label }
        }

        fun isSudSeat(label: String?): Boolean {
            return sudSeatTypes.any { it.label == label }
        }

        // 通过 label 获取对应的 EnumData
        fun fromLabel(label: String?): SeatsType? {
            // Scans all entries in declaration order and returns the first whose label equals the
            // argument, or null when none does. All labels are distinct today, so at most one
            // entry can match.
            return values().firstOrNull { it.label == label }
        }

        // The same lookup under the names the room screens call it by.
        fun fromType(label: String?) = fromLabel(label)
        /**
         * Each alias passes its argument through unchanged and returns the same nullable entry as
         * fromLabel.
         */
        fun fromValue(label: String?) = fromLabel(label)
        fun fromString(label: String?) = fromLabel(label)
        fun fromMicMode(label: String?) = fromLabel(label)
        fun findByName(label: String?) = fromLabel(label)


    }

}
