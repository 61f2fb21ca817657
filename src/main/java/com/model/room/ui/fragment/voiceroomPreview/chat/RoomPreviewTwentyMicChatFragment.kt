/*
 * Inflates the twenty-mic preview chat layout and wraps its root and line view in a
 * TwentyMicChatBinding. The other lifecycle hooks do nothing.
 */
package com.model.room.ui.fragment.voiceroomPreview.chat

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import sharedbinding.TwentyMicChatBinding
import views.ViewFinder as ViewLookup
class RoomPreviewTwentyMicChatFragment : BaseFragment<TwentyMicChatBinding>() {

    override fun initView() {
    }

    override fun inflateBinding(inflater: LayoutInflater): TwentyMicChatBinding {
        val view = inflater.inflate(R.layout.fragment_room_preview_twenty_mic_chat, null, false)
        // Fails fast, naming the resource, if the line view is absent from the layout.
        val lineView = ViewLookup.findChildViewById(R.id.bgViewLine, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bgViewLine)
            )
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return TwentyMicChatBinding(3, lineView, view as LinearLayout)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

}
