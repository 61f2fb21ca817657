/*
 * Lazily provides a RoomUserInfoViewModelV2 held in the fragment's own store. The first access
 * creates it, subscribes it to the RoomActivity's binder LiveData so its binder is set or cleared,
 * and caches it.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.model.room.services.RoomModel
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomUserInfoViewModelV2

class RoomUserInfoCardDialogFragmentViewModelLazy(
  private val fragment: Fragment
) : Lazy<RoomUserInfoViewModelV2> {
  private var cachedViewModel: RoomUserInfoViewModelV2? = null

  override fun isInitialized(): Boolean = throw NullPointerException()

  override val value: RoomUserInfoViewModelV2
    get() {
      val roomActivity = fragment.requireActivity() as RoomActivity
      var viewModel = cachedViewModel
      if (viewModel != null) {
        return viewModel
      }

      val store = fragment.viewModelStore
      val factory = fragment.defaultViewModelProviderFactory

      return ViewModelProvider(store, factory).get(RoomUserInfoViewModelV2::class.java)
        .also {
          // Because this uses the view lifecycle, the first access must come after the fragment's
          // view exists, or viewLifecycleOwner throws.
          roomActivity.viewModel.binderLiveData.observe(
            fragment.viewLifecycleOwner,
            Observer<RoomModel.Binder?>(RoomUserInfoCardDialogVoiceEltaDexLambda(it)))
          cachedViewModel = it
        }
    }
}
