/*
 * Lazily provides the activity-scoped RoomMicViewModel. The first access takes it from the
 * RoomActivity's store and subscribes it to the activity's binder LiveData, which sets its binder
 * or clears it on null. The instance is then cached, so later accesses return it without
 * subscribing again.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.model.room.services.RoomModel
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel

class RoomUserInfoCardDialogActivityViewModelLazy(fragment: Fragment) :
  Lazy<RoomMicViewModel> {
  private var cachedViewModel: RoomMicViewModel? = null
  private val fragment = fragment

  override val value: RoomMicViewModel
    get() {
      // The host must be a RoomActivity; this cast runs on every access, cached ones too.
      val activity = fragment.requireActivity() as RoomActivity
      var viewModel = cachedViewModel
      if (viewModel != null) {
        return viewModel
      }

      val store = activity.viewModelStore
      val factory = activity.defaultViewModelProviderFactory
      return ViewModelProvider(store, factory).get(RoomMicViewModel::class.java)
        .also {
          // Observes with the dialog's lifecycle, so it stops feeding binders once the dialog
          // is destroyed.
          activity.viewModel.binderLiveData.observe(fragment,
            Observer<RoomModel.Binder?>(RoomUserInfoCardDialogVoiceRoomActivityBinderLambda(it)))
          cachedViewModel = it
        }
    }

  override fun isInitialized(): Boolean = throw NullPointerException()
}
