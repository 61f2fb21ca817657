/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * not attached.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RoomUserInfoCardDialogActivityFactoryLambda(fragment: Fragment) : () -> ViewModelProvider.Factory {
  private val fragment = fragment

  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
