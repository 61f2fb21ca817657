/*
 * Builds the room preview top bar from a layout whose views are all checked when it is inflated.
 * It then fills the avatar and the two marquee texts from an activity-scoped TopBarViewModel and
 * sends taps on the exit button to the activity's back handling. Because the view model is shared
 * with the activity, any value posted to it there shows up in this bar.
 */
package com.model.room.ui.fragment.voiceroomPreview

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dp
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.StatusBarView
import com.cheers.samer.R
import app.ui.binding.DualMarqueeBinding
import views.ViewFinder as ViewLookup
import viewmodel.TopBarViewModel

class RoomPreviewTopBarFragment : BaseFragment<DualMarqueeBinding>() {
    /**
     * Scoped to the host activity, so this fragment reads the same instance and values as the
     * activity and its other fragments.
     */
    val viewModel : TopBarViewModel by activityViewModels()
    override fun initView() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // do not outlive the binding they write to.
        viewModel.subtitle.observe(viewLifecycleOwner) { url ->
            ImageViewUtils.loadAvatar(
                binding.avatar, url, 8f.dp, 40f.dp, 40f.dp, 48
            )
        }
        // A null id shows the masked placeholder inside the format string; without the fallback,
        // String.format would print the word null.
        viewModel.userId.observe(viewLifecycleOwner) { id ->
            binding.rightMarquee.setText(String.format(getString(R.string.text_id_format), id ?: "*******"))
        }
        // A null hint falls back to a fixed default label.
        viewModel.hint.observe(viewLifecycleOwner) { hint ->
            binding.leftMarquee.setText(hint ?: "Room Name")
        }

    }

    override fun inflateBinding(inflater: LayoutInflater): DualMarqueeBinding {
        val view = inflater.inflate(R.layout.fragment_room_preview_top_bar, null, false)
        // Every view below must exist in the layout; the first missing one is reported by name.
        fun findRequired(id: Int): View = ViewLookup.findChildViewById(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Views whose result is not kept are only checked here: a missing one throws from
        // findRequired, and a view of another type throws ClassCastException at the cast.
        findRequired(R.id.bannerRanking) as TextView
        findRequired(R.id.ctlUserInfo) as LinearLayout
        findRequired(R.id.flRanking) as LinearLayout
        val exitRoom = findRequired(R.id.ivExitRoom) as ImageView
        findRequired(R.id.ivRankingList) as ImageView
        findRequired(R.id.ivShareRoom) as ImageView
        val avatar = findRequired(R.id.ivUserAvatar) as ImageView
        findRequired(R.id.sbvTopSpace) as StatusBarView
        val nickname = findRequired(R.id.tvNickname) as MarqueeTextView
        findRequired(R.id.tvOnlineCount) as TextView
        val userId = findRequired(R.id.tvUserId) as MarqueeTextView
        findRequired(R.id.userAvatar) as ImageView
        // Only the root and four of the found views go into the binding, and the root cast throws
        // if the layout's top element is not a ConstraintLayout.
        return DualMarqueeBinding(view as ConstraintLayout, exitRoom, avatar, nickname, userId)
    }

    override fun initListener() {

    }

    override fun initData() {
        // Tapping exit triggers the host activity's back handling.
        binding.exitRoom.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

}
