/*
 * Shows a bottom menu of moderation actions for one room user and sends the chosen action to a
 * view model. initListener reads the user from the fragment arguments and the viewer's role from
 * the activity-scoped RoomViewModel. It builds a list of string resource IDs and shows them
 * through MoreUserAdapter. A tap maps the tapped ID to a RoomMoreUserViewModel handler, calls it
 * with the user, then closes the dialog.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DialogRoomMoreUserBinding
import app.ui.binding.ItemRoomMoreUserBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.dialog.BaseDialogFragment
import com.base.network.bean.RoomUserInfoBean
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMoreUserViewModel
import com.model.room.ui.viewmodel.RoomViewModel

@Route(path = "/model_room/RoomMoreUserDialog")
class RoomMoreUserDialog : BaseDialogFragment<DialogRoomMoreUserBinding>() {

  val roomViewModel by activityViewModels<RoomViewModel>()

  // Created on first use; the view model follows the activity's service binder.
  val moreUserViewModel by object : Lazy<RoomMoreUserViewModel> {
    private var cached: RoomMoreUserViewModel? = null

    override val value: RoomMoreUserViewModel
      get() {
        // The cast runs on every read, so the host must be a RoomActivity even after the model is
        // cached.
        val activity = requireActivity() as RoomActivity
        val model = cached
        if (model != null) {
          return model
        }
        // Scoped to this fragment's own store, so the model lives with the dialog while its binder
        // comes from the activity's view model.
        val created = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
          .get(RoomMoreUserViewModel::class.java)
        // Observing with viewLifecycleOwner needs the view to exist, so the first read must follow
        // view creation, as the click handler's does; the cache keeps this observer from being
        // added twice.
        activity.viewModel.binderLiveData.observe(viewLifecycleOwner) {
          if (it == null) {
            created.clearBinder()
          } else {
            created.setBinder(it)
          }
        }
        cached = created
        return created
      }

    override fun isInitialized(): Boolean = cached != null
  }

  var userInfo: RoomUserInfoBean? = null

  /**
   * Holds string resource IDs; each ID is both the shown label and the key the click handler
   * matches on.
   */
  val menuItems = ArrayList<Int>()

  override fun getGravity(): Int {
    return Gravity.BOTTOM
  }

  override fun isCancelOnTouchOutside(): Boolean? {
    return true
  }

  override fun initListener() {
    val decorView = requireActivity().window.decorView
    val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
    // The argument is required: the non-nullable cast throws if it is missing.
    userInfo = arguments?.getSerializable("voiceRoomUserInfoResponse") as RoomUserInfoBean

    val roomInfo = roomViewModel.roomInfo.value
    val items = menuItems
    // An owner can kick anyone; a manager only users off the mic who are not managers; any other
    // role gets no kick entry.
    if (roomInfo?.isOwner == true) {
      items.add(R.string.text_kick_user_out_of_room)
    } else {
      if (roomViewModel.roomInfo.value?.isManager == true) {
        if (userInfo?.isOnMic == false && userInfo?.isManager() == false) {
          items.add(R.string.text_kick_user_out_of_room)
        }
      }
    }

    // Only the owner can toggle admin, and the label offers the opposite of the user's current
    // state.
    if (roomViewModel.roomInfo.value?.isOwner == true) {
      if (userInfo?.isManager() == true) {
        items.add(R.string.text_remove_admin)
      } else {
        items.add(R.string.text_set_admin)
      }
    }

    // Any value other than "YES", null included, offers the add action; the mute check below works
    // the same way.
    if (userInfo?.blackStatus == "YES") {
      items.add(R.string.text_remove_black_list)
    } else {
      items.add(R.string.text_add_black_list)
    }

    if (userInfo?.muteStatus == "YES") {
      items.add(R.string.text_un_ban_on_send_msg)
    } else {
      items.add(R.string.text_ban_on_send_msg)
    }
    // Example: a manager viewing an off-mic, non-manager user who is neither blacklisted nor muted
    // gets four items: kick, add to blacklist, ban, report.
    items.add(R.string.text_report_user)

    binding.voiceRoomRvDialogUserMoreRig.layoutManager = LinearLayoutManager(context)
    val adapter = MoreUserAdapter()
    binding.voiceRoomRvDialogUserMoreRig.adapter = adapter
    adapter.setList(items)

    // Both ban labels go to one handler; an ID with no handler maps to null, so its tap only
    // closes the dialog.
    adapter.setOnItemClickListener { _, _, position ->
      val function = when (items[position]) {
        R.string.text_kick_user_out_of_room -> moreUserViewModel::onKickUserOutOfRoom
        R.string.text_ban_on_send_msg, R.string.text_un_ban_on_send_msg ->
          moreUserViewModel::onBanOnMessage
        R.string.text_add_black_list -> moreUserViewModel::onAddToBlackList
        R.string.text_remove_black_list -> moreUserViewModel::onRemoveFromBlackList
        R.string.text_set_admin -> moreUserViewModel::onSetAdmin
        R.string.text_remove_admin -> moreUserViewModel::onRemoveAdmin
        else -> null
      }
      // userInfo was set before this listener was attached, so the non-null assertion holds here.
      function?.invoke(userInfo!!)
      dismissAllowingStateLoss()
    }

    binding.voiceRoomBtnDialogUserMoreRig.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): DialogRoomMoreUserBinding {
    return DialogRoomMoreUserBinding.inflate(inflater, container, false)
  }

  /**
   * Binds each resource ID to a row; setText with an Int resolves it as a string resource.
   */
  class MoreUserAdapter : BaseBindingAdapter<Int, ItemRoomMoreUserBinding>() {
    override fun createBinding(
      parent: ViewGroup,
      viewType: Int,
      layoutInflater: LayoutInflater
    ): ItemRoomMoreUserBinding {
      return ItemRoomMoreUserBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(helper: ViewBindingHolder, item: Int) {
      val binding = helper.binding as ItemRoomMoreUserBinding
      binding.textView.setText(item)
    }
  }
}
