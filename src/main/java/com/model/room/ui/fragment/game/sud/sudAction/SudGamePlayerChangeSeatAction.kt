/*
 * Moves the local user along when the game reports a seat change. The JSON event is parsed and
 * compared with the fragment's selected seat. Only if that seat is the one being vacated does the
 * selection move to the new index and the seat view model request it. The once-per-activity
 * room-state observer works as in the auto-seat action.
 */
package com.model.room.ui.fragment.game.sud.sudAction

import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel
import sudbase.SudAction
import sudbean.SeatChangeData
import java.lang.ref.WeakReference

class SudGamePlayerChangeSeatAction : SudAction(){

  // A new action is built per event, so the activity already observed is kept per class.
  private companion object {
    var observedActivityRef: WeakReference<RoomActivity>? = null
  }

  override fun action(data: String?) {
    // Null or blank data, a parse exception (printed via printStackTrace) or a null parse result
    // all end the action silently.
    val seatChange = try {
      if(data.isNullOrBlank()){
        return
      }
      GsonUtils.fromJson(data, SeatChangeData::class.java)
    }catch (e: Exception){
      e.printStackTrace()
      return
    } ?: return
    // 有换座位
    val fragment = fragmentRef?.get() ?: return
    val currentMicIndex = fragment.selectedMicIndex
    // 检查当前座位是不是换前的座位 不是就直接返回
    if(currentMicIndex != seatChange.preSeatIndex) return
    // 检查换后的座位是否是自己的座位 如果是就不处理
    if(currentMicIndex == seatChange.currentSeatIndex) return
    val toIndexInt = seatChange.currentSeatIndex?.toInt() ?: return
    // This is set before the seat request, so later events compare against the new seat.
    fragmentRef?.get()?.selectedMicIndex = toIndexInt
    // 从所在的 RoomActivity 获取麦位 ViewModel
    val activity = fragment.requireActivity() as RoomActivity
    val micViewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)[RoomMicViewModel::class.java]
    if (observedActivityRef?.get() !== activity) {
      observedActivityRef = WeakReference(activity)
      activity.roomViewModel.roomState.observe(activity) { micViewModel.onRoomStateChanged(it) }
    }
    micViewModel.upMic(toIndexInt, fragment)
  }
}
