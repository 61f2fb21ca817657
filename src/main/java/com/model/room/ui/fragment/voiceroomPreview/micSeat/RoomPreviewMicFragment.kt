/*
 * Shows a preview of open mic seats, arranged according to a string that the activity-scoped
 * RoomPreviewViewModel posts on errorText. Each posted value is parsed into a SeatsPreviewType.
 * The adapter mode and layout manager are reset only when that type changes. The seat list is then
 * rebuilt from the type's seatCount.
 */
package com.model.room.ui.fragment.voiceroomPreview.micSeat

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import views.ViewFinder
import com.base.common.base.base.BaseFragment
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R
import com.model.room.bean.SeatsPreviewType
import com.model.room.ui.adapter.RoomMicAdapter
import com.model.room.widgets.MicRecyclerView
import app.ui.binding.RoomMicBinding
import previewmodel.RoomPreviewViewModel

open class RoomPreviewMicFragment : BaseFragment<ViewBinding>() {

    private val viewModel: RoomPreviewViewModel by activityViewModels()

    /**
     * Holds the last type that was applied, so a repeated value does not reset the adapter mode or
     * the layout manager.
     */
    private var previewType: SeatsPreviewType? = null
    private val micAdapter by lazy { RoomMicAdapter() }

    override fun initView() {
        val viewBinding = binding as RoomMicBinding
        viewBinding.rvVoiceRoomMic.adapter = micAdapter
    }

    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_room_preview_mic, null, false)
        val rvVoiceRoomMic = ViewFinder.findChildViewById(R.id.rvVoiceRoomMic, view) as MicRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvVoiceRoomMic)
            )
        return RoomMicBinding(view as ConstraintLayout, rvVoiceRoomMic)
    }

    override fun initListener() {
        viewModel.errorText.observe(viewLifecycleOwner) {
            val type = SeatsPreviewType.parse(it ?: "")
            // A value that does not parse, or a type meant for another fragment class, leaves the
            // current seats as they are.
            if (type == null || type.fragmentClass != RoomPreviewMicFragment::class.java) return@observe
            val _previewType = previewType
            val _micAdapter = micAdapter
            if (_previewType != type) {
                previewType = type

                _micAdapter?.mode = type.mode

                val _viewBinding = binding as RoomMicBinding
                _viewBinding.rvVoiceRoomMic.layoutManager = type.layoutManagerFactory(requireContext())
            }

            // Builds one open seat per index. For example, seatCount 8 gives seats 1 through 8,
            // and a seatCount of 0 gives an empty list.
            val datas = (1..type.seatCount).map {
                RoomInfoBean.MicInfo("OPEN", "OPEN", null, it, null)
            }

            // Clears before adding, so that posting the same type again replaces the seats instead
            // of duplicating them.
            _micAdapter.data.clear()
            _micAdapter.data.addAll(datas)
        }
    }

    override fun initData() {
    }
}
