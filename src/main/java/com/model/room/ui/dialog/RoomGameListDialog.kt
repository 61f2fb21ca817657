/*
 * Shows a bottom-anchored dialog, reached through its ARouter path, that lists games in a
 * four-column grid. bindData reads the game list and roomId from the arguments and loads the
 * list's inSideGames into the adapter. createBinding checks both required views before building
 * the binding.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import views.ViewFinder as ViewBindingHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.network.bean.GameListBean
import com.cheers.samer.R
import com.model.room.ui.adapter.VoiceGameItemAdapter
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler
import app.ui.binding.RecyclerWithDividerBinding as DialogRoomGameListBinding
@Route(path = "/model_room/RoomGameListDialog")
class RoomGameListDialog : BaseDialogFragment<ViewBinding>() {

    private var gameList: GameListBean? = null
    var roomId: String? = null
    /**
     * The adapter is created with the fragment, so it exists before bindData attaches it to the
     * RecyclerView.
     */
    val adapter = VoiceGameItemAdapter()

    override fun isCancelOnTouchOutside(): Boolean? {
        return true
    }

    override fun getGravity(): Int
        = Gravity.BOTTOM

    override fun bindData() {
        // The non-null cast throws when the arguments or the "gameResponse" entry are missing. The
        // caller must pass a serializable GameListBean.
        gameList = arguments?.getSerializable("gameResponse") as GameListBean
        roomId = arguments?.getString("roomId")

        activity?.window?.decorView?.let {
            it.findViewById<View>(android.R.id.content) as ViewGroup
        }

        binding<DialogRoomGameListBinding>().apply {
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = adapter
        }

        adapter.setList(gameList?.inSideGames)

        // Tapping an item opens that game and closes the list.
        adapter.setOnItemClickListener(CallbackHandler(this, 7))
    }

    /**
     * Same checking pattern as the exit dialog: id tracks the current lookup, so the exception
     * names the missing view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_room_game_list, container, false)
        var id = R.id.bvVoiceRoomGameList
        val blurView = ViewBindingHelper.findChildViewById(R.id.bvVoiceRoomGameList, view)
        if (blurView != null) {
            id = R.id.rvVoiceRoomGameList
            val recyclerView =
                ViewBindingHelper.findChildViewById(R.id.rvVoiceRoomGameList, view) as RecyclerView?
            if (recyclerView != null) {
                return DialogRoomGameListBinding(view as ConstraintLayout, blurView, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
