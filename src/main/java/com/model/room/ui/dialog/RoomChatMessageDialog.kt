/*
 * Shows a bottom dialog 400 dp wide with getOffsetY of -50, without dimming what is behind it. The
 * dialog hosts a chat fragment built on RoomChatFragment in its flFragment container and has a
 * close button. The fragment is created together with the dialog and is placed in the container in
 * initView.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.model.room.ui.fragment.chat.RoomChatFragment
import app.ui.binding.RoomOverlayBinding

class RoomChatMessageDialog : BaseDialogFragment<RoomOverlayBinding>() {

    val chatFragment = ChatContentFragment()

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams?.let {
                // Set dim amount to 0 to remove the dimming effect
                it.dimAmount = 0f
                // The changed attributes are assigned back to the window so that the zero dim
                // amount takes effect.
                dialog?.window?.attributes = it
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getOffsetY(): Float {
        return -50f
    }

    override fun getWidth(): Int {
        return ScreenUtils.dp(400f)
    }

    override fun initView() {
        // Using the child fragment manager ties the chat fragment's lifecycle to this dialog, and
        // replace leaves it as the only fragment in flFragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.flFragment, chatFragment).commit()

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun isDialogCancelable(): Boolean? = true

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): RoomOverlayBinding {
        return RoomOverlayBinding.inflate(layoutInflater, container, false)
    }

    class ChatContentFragment : RoomChatFragment() {

    }

}
