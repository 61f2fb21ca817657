/*
 * Routes clicks on chat views to actions, choosing the action by the index fixed at construction.
 * Indexes 0 to 3 cast the fragment to RoomTwentyMicOneChatFragment and forward a tab action
 * through notifyChildFragment. Index 4 opens a user card dialog for the sender of the latest text
 * message. Any other index casts the fragment to RoomExpandChatFragment and dismisses it. The
 * fragment type must match the index, or onClick throws ClassCastException.
 */
package com.model.room.ui.fragment.chat

import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Navigator

class ChatClickListener(private val fragment: BaseFragment<*>, private val index: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                (fragment as RoomTwentyMicOneChatFragment).notifyChildFragment(
                    0
                )
            }
            1 -> {
                (fragment as RoomTwentyMicOneChatFragment).notifyChildFragment(
                    1
                )
            }
            2 -> {
                (fragment as RoomTwentyMicOneChatFragment).notifyChildFragment(
                    2
                )
            }
            // Index 3 reuses action 0, so a tap on this view acts like the first tab.
            3 -> {
                (fragment as RoomTwentyMicOneChatFragment).notifyChildFragment(
                    0
                )
            }
            4 -> {
                (fragment as RoomTwentyMicOneChatFragment).let { fm ->
                    fm.voiceRoomViewModelLazy.value.latestTextMessage.value?.data?.user?.id?.let {
                        val fragmentManager = fm.parentFragmentManager

                        val tag = "VoiceRoomCardDialog"
                        val existingFragment = fragmentManager.findFragmentByTag(tag)

                        // The tag check keeps a second tap from stacking another card while one is
                        // still attached.
                        if (existingFragment == null || !existingFragment.isAdded) {
                            (Navigator.navigateForResult(
                                "/model_room/RoomUserInfoCardDialog",
                                "userId",
                                it
                            ) as DialogFragment).show(fragmentManager, tag)
                        }
                    }
                }
            }
            else -> {
                // Indexes above 4 and negative indexes land here.
                RoomExpandChatFragment.apply {
                    (fragment as RoomExpandChatFragment).dismissOnOutsideTouch()
                }
            }
        }
    }

}
