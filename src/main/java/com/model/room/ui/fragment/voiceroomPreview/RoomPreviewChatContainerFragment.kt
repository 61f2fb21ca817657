/*
 * Shows the chat panel of a room preview by placing a child fragment, whose class is chosen by the
 * preview type in the activity-scoped RoomPreviewViewModel, into a wrapper view. createBinding
 * inflates and checks the layout, then initView observes the view model and swaps the child
 * whenever the type changes.
 */
package com.model.room.ui.fragment.voiceroomPreview

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.RoomItemBaseBinding
import com.base.common.base.base.BaseFragment
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.SeatsPreviewType
import viewmodel.RoomPreviewViewModel

class RoomPreviewChatContainerFragment : BaseFragment<ViewBinding>() {
    private val fragmentTag = "micChatMsgFragmentTag"
    /**
     * Activity-scoped, so this fragment and the seat container read the same errorText value.
     */
    private val viewModel by activityViewModels<RoomPreviewViewModel>()


    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_room_preview_chat_container, null, false)
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentChatMsgWrapper) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentChatMsgWrapper)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return RoomItemBaseBinding(view as FrameLayout, 2)
    }

    override fun initView() {
        viewModel.errorText.observe(viewLifecycleOwner) { previewType ->
            val type = SeatsPreviewType.fromValue(previewType ?: "")
            if (type == null) {
                ToastUtils.showToast(R.string.voiceroom_text_mic_mode_error)
            } else {
                // Only swap the child fragment when the shown one is of another type
                childFragmentManager.findFragmentByTag(fragmentTag)?.let { currentFragment ->
                    if (currentFragment::class.java == type.chatFragmentClass) {
                        return@observe
                    }
                }
                // allowStateLoss lets the swap run after state is saved, though the swap may then
                // not survive a restore.
                childFragmentManager.commit(allowStateLoss = true) {
                    replace(R.id.fragmentChatMsgWrapper, type.chatFragmentClass, null, fragmentTag)
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {

    }
}
