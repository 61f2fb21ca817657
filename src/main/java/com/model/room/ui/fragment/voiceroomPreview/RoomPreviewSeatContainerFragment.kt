/*
 * Shows the seat area of a room preview by placing a child fragment, chosen from the preview type
 * in the activity-scoped RoomPreviewViewModel, into the fragmentWrapper view. It follows the same
 * flow as the chat container but uses the type's seatFragmentClass and its own tag, so the two
 * containers keep separate children.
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

class RoomPreviewSeatContainerFragment : BaseFragment<ViewBinding>() {

    private val fragmentTag = "micSeatFragmentTag"
    private val viewModel by activityViewModels<RoomPreviewViewModel>()


    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_room_preview_seat_container, null, false)
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentWrapper) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentWrapper)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root is cast to FrameLayout, so a layout with another root type fails here with a
        // ClassCastException.
        return RoomItemBaseBinding(view as FrameLayout, 3)
    }

    override fun initView() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the latest
        // value is delivered again to a recreated view, where the tag check below avoids
        // rebuilding the same child.
        viewModel.errorText.observe(viewLifecycleOwner) { previewType ->
            val type = SeatsPreviewType.fromValue(previewType ?: "")
            if (type == null) {
                ToastUtils.showToast(R.string.voiceroom_text_mic_mode_error)
            } else {
                // Only swap the child fragment when the shown one is of another type
                childFragmentManager.findFragmentByTag(fragmentTag)?.let { currentFragment ->
                    if (currentFragment::class.java == type.seatFragmentClass) {
                        return@observe
                    }
                }
                childFragmentManager.commit(allowStateLoss = true) {
                    replace(R.id.fragmentWrapper, type.seatFragmentClass, null, fragmentTag)
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
