/*
 * Dialog, reachable through its ARouter route, that tells the user they and another user now
 * follow each other. initData reads both avatars, the other user's id and name from the arguments,
 * shows the avatars at 64 dp and puts the name into a formatted tip. One button only closes the
 * dialog; the other opens the chat with that user, flagged as a new friend, and then closes it.
 * createBinding inflates the layout and fails loudly if any required view is absent, and the two
 * ratio overrides report 0.75 of the width and 0.6 of the height to the base dialog.
 */
package com.model.chat.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.utils.toChatAccount
import com.base.common.view.videoPhotoView.clickDebounced
import com.cheers.samer.R
import valretec.UserItemBinding as EachOtherFollowBinding
import java.util.Locale

@Route(path = "/model_chat/EachOtherFollowDialog")
class EachOtherFollowDialog : BaseDialogFragment<EachOtherFollowBinding>() {

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): EachOtherFollowBinding {
        // Inflated against the container for its layout params, but not attached; the fragment
        // adds the view itself.
        val view = layoutInflater.inflate(R.layout.dialog_each_other_follow, container, false)
        // every view of the layout must be present, otherwise report the missing id
        var id = R.id.flAvatar
        if (view.findViewById<FrameLayout>(id) != null) {
            id = R.id.ivAvatarMe
            val ivAvatarMe = view.findViewById<ImageView>(id)
            if (ivAvatarMe != null) {
                id = R.id.ivAvatarOther
                val ivAvatarOther = view.findViewById<ImageView>(id)
                if (ivAvatarOther != null) {
                    id = R.id.ivClose
                    val ivClose = view.findViewById<ImageView>(id)
                    if (ivClose != null) {
                        id = R.id.tvSayHi
                        val tvSayHi = view.findViewById<TextView>(id)
                        if (tvSayHi != null) {
                            id = R.id.tvTips
                            val tvTips = view.findViewById<TextView>(id)
                            if (tvTips != null) {
                                return EachOtherFollowBinding(
                                    view as ConstraintLayout,
                                    ivAvatarMe,
                                    ivAvatarOther,
                                    ivClose,
                                    tvSayHi,
                                    tvTips,
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun dialogHeightRatio(): Float {
        return 0.6f
    }

    override fun dialogWidthRatio(): Float {
        return 0.75f
    }

    override fun initData() {
        // Every argument is optional, so each of these may be null when the caller did not supply
        // it.
        val myAvatar = this.arguments?.getString("myAvatar")
        val otherAvatar = this.arguments?.getString("otherAvatar")
        val otherUserId = this.arguments?.getString("otherUserId")
        val otherUserName = this.arguments?.getString("otherUserName")

        ImageViewUtils.loadAvatar(binding.avatarMe, myAvatar, DensityUtils2.dp(64f), DensityUtils2.dp(64f))

        ImageViewUtils.loadAvatar(binding.avatarOther, otherAvatar, DensityUtils2.dp(64f), DensityUtils2.dp(64f))

        // A fixed Locale.CHINA makes the formatting independent of the device locale.
        binding.statusText.text = String.format(Locale.CHINA, getStringById(R.string.text_be_friend_tips), otherUserName)

        // Both clickable views use the same 500 debounce duration, so repeated taps in quick
        // succession are not handled one by one.
        binding.iconImage.clickDebounced(duration = 500) { dismissAllowingStateLoss() }
        binding.nameText.clickDebounced(duration = 500) {
            // Navigation happens only when both the id and its chat account are non-null;
            // otherwise the tap just closes the dialog.
            if (otherUserId != null) {
                val chatAccount = otherUserId.toChatAccount()
                if (chatAccount != null) {
                    // The chat screen receives the account under chat_account and isNewFriend set
                    // to true.
                    ARouter.getInstance().build("/model_chat/ChatActivity")
                        .withString("chat_account", chatAccount)
                        .withBoolean("isNewFriend", true)
                        .navigation()
                }
            }
            // Runs on every tap, whether or not the chat was opened.
            dismissAllowingStateLoss()
        }
    }

}
