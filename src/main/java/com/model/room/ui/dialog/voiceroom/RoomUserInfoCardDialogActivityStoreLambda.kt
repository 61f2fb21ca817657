/*
 * Returns the host activity's ViewModelStore, so view models resolved through it are shared with
 * the activity.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RoomUserInfoCardDialogActivityStoreLambda(fragment: Fragment) : () -> ViewModelStore {
  private val fragment = fragment

  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
