/*
 * Builds the room's bottom function panel, a four-column grid of actions in sections. bindData
 * fills it from the room info and mic state of the activity-shared RoomViewModel. Everyone gets
 * the room section. Owners and managers also get a management section, and only the owner gets the
 * admin entry. bindData reads each LiveData value once, so the icons show the state at that call.
 * The open helpers show the report, music player and password dialogs through ARouter routes.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerWithDividerBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.getStringById
import com.base.network.bean.RoomGameBean
import com.chad.library.adapter.base.entity.SectionEntity
import com.cheers.samer.R
import com.model.room.ui.adapter.RoomFunctionAdapter
import com.model.room.ui.viewmodel.RoomViewModel
import views.ViewFinder

/** The actions of the room's function panel; RoomFunctionClickListener runs each. */
enum class FuncV2Type {
    /**
     * Some of these actions show their state in their icon: barrage, mic lock, speaking, ring and
     * charm. The grid order comes from bindData, not from the order here.
     */
    ROOM_SHARE, ROOM_REPORT, LOCAL_BARRAGE_STATUS, ROOM_SETTINGS, ROOM_PASSWORD, MIC_LOCK,
    MIC_SPEAK_STATUS, MIC_RING_STATUS, TURN_CHARMING_VALUE_ON, CHARMING_VALUE_CLEAR, PK_MENU,
    ROOM_ADMIN_SETTINGS, BANNED_VOICE_ROOMS, GALLERY_SETTINGS, OPEN_CLOSE_GAME, COLLECT_GAME, ROOM_MUSIC
}

/**
 * The room's function panel, opened from the bottom bar: a grid of actions in sections. Everyone
 * gets the room section; owners and managers also get the management section.
 */
class RoomFunctionDialog : BaseDialogFragment<RecyclerWithDividerBinding>() {

    /** A section title ([isTitle], [header]) or an action of [type] with its icon and label. */
    data class FuncV2Section(
        val isTitle: Boolean,
        val header: String? = null,
        val type: FuncV2Type? = null,
        val iconRes: Int = 0,
        val content: String? = null,
        val game: RoomGameBean? = null
    ) : SectionEntity {
        /**
         * The adapter reads this to tell title rows from action rows.
         */
        override val isHeader: Boolean get() = isTitle
    }

    /**
     * The activity's own instance, so the panel sees the same room and mic state as the room
     * screen.
     */
    val roomViewModel by activityViewModels<RoomViewModel>()
    internal val viewModelHolder = RoomFunctionDialogCachedViewModel(this)
    /**
     * Read through the holder on each access.
     */
    val viewModel get() = viewModelHolder.value
    val voiceRoomFuncV2Adapter = RoomFunctionAdapter(mutableListOf())
    /**
     * Stays null until something assigns it, and promptDialog returns this same dialog.
     */
    var closePkDialog: ConfirmDialog? = null
    val promptDialog get() = closePkDialog

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isCancelOnTouchOutside(): Boolean? = true

    /**
     * Inflates the layout and looks up both required views by hand. If either is missing it
     * throws, naming the missing id's resource, and the divider is reported first when both are
     * missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerWithDividerBinding {
        val view = inflater.inflate(R.layout.dialog_room_function, container, false)
        val divider = ViewFinder.findChildViewById(R.id.divider, view)
        val list = ViewFinder.findChildViewById(R.id.rvRoomFunction, view) as RecyclerView?
        if (divider == null || list == null) {
            val id = if (divider == null) R.id.divider else R.id.rvRoomFunction
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        return RecyclerWithDividerBinding(view as ConstraintLayout, divider, list)
    }

    override fun initView() {
        // Four columns, so each action takes one cell and four actions fill a row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4).apply {
            // getOrNull gives a position beyond the data one cell instead of throwing.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Section titles take the whole row.
                override fun getSpanSize(position: Int): Int =
                    if (voiceRoomFuncV2Adapter.data.getOrNull(position)?.isTitle == true) 4 else 1
            }
        }
        binding.recyclerView.adapter = voiceRoomFuncV2Adapter
        // Taps go to RoomFunctionClickListener with this dialog and type 0.
        voiceRoomFuncV2Adapter.setOnItemClickListener(RoomFunctionClickListener(this, 0))
    }

    /** Rebuilds the sections from the room, the user's role and the mic state. */
    override fun bindData() {
        // Both values may be null before the room loads, and a null room gives no management
        // section.
        val room = roomViewModel.roomInfo.value
        // Either flag alone opens the management section.
        val manager = room?.isOwner == true || room?.isManager == true
        val micState = roomViewModel.micState.value
        // The section every user gets. The barrage icon shows "true" unless speakAllowed is false,
        // so a null mic state shows it on.
        val items = mutableListOf(
            FuncV2Section(true, getStringById(R.string.text_func_room)),
            item(FuncV2Type.ROOM_SHARE, R.mipmap.ic_room_icon_dialog_user_info_chat, R.string.text_func_share),
            item(FuncV2Type.ROOM_REPORT, R.mipmap.ic_room_icon_room_info_report, R.string.text_func_report),
            item(FuncV2Type.ROOM_MUSIC, R.mipmap.ic_control_music_play, R.string.text_func_music),
            item(
                FuncV2Type.LOCAL_BARRAGE_STATUS,
                if (micState?.speakAllowed != false) R.mipmap.ic_func_gift_effect_true else R.mipmap.ic_func_gift_effect_false,
                R.string.text_func_barrage
            )
        )
        // Example: a plain member sees 5 rows. A manager sees 16 (5 plus a title and 10 actions),
        // and the owner sees 17 with admin settings.
        if (manager) {
            items += FuncV2Section(true, getStringById(R.string.text_func_other))
            items += item(FuncV2Type.ROOM_SETTINGS, R.mipmap.ic_func_room_set, R.string.text_func_settings)
            items += item(FuncV2Type.ROOM_PASSWORD, R.mipmap.ic_func_room_set, R.string.text_func_password)
            // The lock shows its "false" icon only when guest is true, so a null mic state shows
            // "true".
            items += item(
                FuncV2Type.MIC_LOCK,
                if (micState?.guest == true) R.mipmap.ic_room_icon_func_voice_false else R.mipmap.ic_room_icon_func_voice_true,
                R.string.text_func_mic_lock
            )
            // Speaking and ring both show the "true" icon unless their flag is false.
            items += item(
                FuncV2Type.MIC_SPEAK_STATUS,
                if (micState?.micAllowed != false) R.mipmap.ic_func_gift_send_true else R.mipmap.ic_func_gift_send_false,
                R.string.text_func_mic_speak
            )
            items += item(
                FuncV2Type.MIC_RING_STATUS,
                if (micState?.barrageAllowed != false) R.mipmap.ic_func_car_effect_true else R.mipmap.ic_func_car_effect_false,
                R.string.text_func_mic_ring
            )
            // Charm shows "on" only when isRoomCharmOn is true; null or false shows "off".
            items += item(
                FuncV2Type.TURN_CHARMING_VALUE_ON,
                if (room?.isRoomCharmOn == true) R.mipmap.ic_room_icon_func_charm_status_on else R.mipmap.ic_room_icon_func_charm_status_off,
                R.string.text_func_charm
            )
            items += item(FuncV2Type.CHARMING_VALUE_CLEAR, R.mipmap.ic_room_icon_dialog_user_info_clear_diamonds, R.string.text_func_charm_clear)
            // The PK entry always carries the close icon and label here.
            items += item(FuncV2Type.PK_MENU, R.mipmap.ic_room_icon_func_pk_close, R.string.text_func_pk_close)
            // A manager who is not the owner gets no admin settings.
            if (room?.isOwner == true) {
                items += item(FuncV2Type.ROOM_ADMIN_SETTINGS, R.mipmap.ic_func_room_set, R.string.text_func_admins)
            }
            items += item(FuncV2Type.BANNED_VOICE_ROOMS, R.mipmap.ic_room_icon_dialog_user_info_mic_exit, R.string.text_func_blacklist)
            items += item(FuncV2Type.GALLERY_SETTINGS, R.mipmap.ic_func_room_set, R.string.text_func_games)
        }
        // setList replaces the adapter's data, so calling bindData again rebuilds the panel rather
        // than adding to it.
        voiceRoomFuncV2Adapter.setList(items)
    }

    /**
     * Builds an action row, with the label turned into text when the list is built.
     */
    private fun item(type: FuncV2Type, icon: Int, label: Int) =
        FuncV2Section(false, type = type, iconRes = icon, content = getStringById(label))

    /** Closing a PK is offered only to the room's owner. */
    fun canClosePk(): Boolean = roomViewModel.roomInfo.value?.isOwner == true

    /** Reports the room, with the reasons the room's exit panel offers. */
    fun openSubDialog(fragmentManager: FragmentManager) {
        // Without a loaded room id nothing opens.
        val roomId = roomViewModel.roomInfo.value?.roomId ?: return
        // Passes four report reason string ids, this room's id as reportId and isRoom "YES". The
        // route must give a DialogFragment, or the cast throws.
        val dialog = ARouter.getInstance().build("/model_room/ReportDialog")
            .withIntegerArrayList(
                "list", arrayListOf(
                    R.string.voiceroom_text_room_report_1, R.string.voiceroom_text_room_report_2,
                    R.string.voiceroom_text_room_report_3, R.string.voiceroom_text_room_report_4
                )
            )
            .withString("reportId", roomId)
            .withString("isRoom", "YES")
            .navigation() as DialogFragment
        dialog.show(fragmentManager, null)
    }

    /** Opens the room's music player (its playlist and controls) over the room. */
    fun openMusicPlayer(fragmentManager: FragmentManager) {
        val dialog = ARouter.getInstance().build("/model_room/RoomMusicPlayerDialog").navigation() as DialogFragment
        // Tagged with its route name, so it can be found later with findFragmentByTag.
        dialog.show(fragmentManager, "RoomMusicPlayerDialog")
    }

    /** Opens the password dialog in its setting mode for this room. */
    fun openPasswordDialog(fragmentManager: FragmentManager) {
        // No room loaded means no dialog.
        val room = roomViewModel.roomInfo.value ?: return
        val dialog = ARouter.getInstance().build("/model_room/RoomPasswordDialog")
            .withString("roomId", room.roomId)
            .withString("type", "SET")
            .withString("roomCover", room.cover)
            .withString("roomName", room.roomName)
            .navigation() as DialogFragment
        dialog.show(fragmentManager, "RoomPasswordDialog")
    }
}
