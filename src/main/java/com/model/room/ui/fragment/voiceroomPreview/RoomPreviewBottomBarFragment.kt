/*
 * Bottom bar of the room preview screen, which builds its binding by hand and toggles one view
 * from the shared preview view model. createBinding checks each expected child in a fixed order
 * before wrapping the root, and fails with the missing view's resource name otherwise. initView
 * then observes the activity-scoped flag while the fragment's view exists.
 */
package com.model.room.ui.fragment.voiceroomPreview

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding as BindingRoot
import views.ViewFinder
import com.base.common.base.base.BaseFragment
import com.base.common.utils.visibleOrGone
import com.base.common.widget.NavigationBarHeightView
import com.cheers.samer.R
import app.binding.ItemIconBinding as FragmentRoomPreviewBottomBarBinding
import roompreview.RoomPreviewViewModel

/**
 * 底部栏
 */
class RoomPreviewBottomBarFragment : BaseFragment<BindingRoot>() {
    /**
     * Activity-scoped, so it shares one instance with any fragment of the same activity that
     * requests it.
     */
    private val viewModel: RoomPreviewViewModel by activityViewModels()

    override fun initView() {
        // Tied to the view lifecycle so updates stop once the view is destroyed and never reach a
        // stale binding.
        viewModel.applyMicListVisible.observe(viewLifecycleOwner) {
            (binding as FragmentRoomPreviewBottomBarBinding).run {
                clApplyMicList.visibleOrGone(!it)
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun createBinding(inflater: LayoutInflater): BindingRoot {
        val view = inflater.inflate(R.layout.fragment_room_preview_bottom_bar, null, false)
        // Every required child view must be present; the last id checked is reported when one is missing
        var id = R.id.bottomLine
        if ((ViewFinder.findChildViewById(R.id.bottomLine, view) as NavigationBarHeightView?) != null) {
            id = R.id.clApplyMicList
            val clApplyMicList = ViewFinder.findChildViewById(R.id.clApplyMicList, view) as ImageView?
            if (clApplyMicList != null) {
                id = R.id.ivChatEmoji
                if ((ViewFinder.findChildViewById(R.id.ivChatEmoji, view) as ImageView?) != null) {
                    id = R.id.ivFunc
                    if ((ViewFinder.findChildViewById(R.id.ivFunc, view) as ImageView?) != null) {
                        id = R.id.ivP2pChatMsg
                        if ((ViewFinder.findChildViewById(R.id.ivP2pChatMsg, view) as ImageView?) != null) {
                            id = R.id.llChat
                            if ((ViewFinder.findChildViewById(R.id.llChat, view) as LinearLayout?) != null) {
                                id = R.id.svgaSendGift
                                if ((ViewFinder.findChildViewById(R.id.svgaSendGift, view) as ImageView?) != null) {
                                    // Only clApplyMicList is kept in the binding, and the other
                                    // lookups serve solely as presence checks. The root cast
                                    // throws if the layout's root is not a ConstraintLayout.
                                    return FragmentRoomPreviewBottomBarBinding(view as ConstraintLayout, clApplyMicList)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivFunc is absent, id was last set to R.id.ivFunc, so the message names
        // ivFunc.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
