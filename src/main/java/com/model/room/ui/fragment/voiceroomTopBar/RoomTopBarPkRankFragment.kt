/*
 * Inflates the PK ranking top-bar layout and confirms that its banner and ranking image views are
 * present before wrapping the root in a binding. The root view then serves as a single tap target.
 * initData attaches a ChatMenuClickListener built with 18, and onDestroyView detaches it before
 * the base teardown runs.
 */
package com.model.room.ui.fragment.voiceroomTopBar

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.chat.ui.fragment.ChatMenuClickListener
import app.ui.binding.ConstraintOnlyBinding as FragmentRoomTopBarPkRankBinding
import views.ViewFinder
class RoomTopBarPkRankFragment : BaseFragment<FragmentRoomTopBarPkRankBinding>() {
    override fun createBinding(inflater: LayoutInflater): FragmentRoomTopBarPkRankBinding {
        // Inflated with no parent and left unattached, so the returned root is the view that the
        // binding wraps.
        val view = inflater.inflate(R.layout.fragment_room_top_bar_pk_rank, null, false)
        // Every required child view must exist before the root is wrapped in the binding.
        var missingId = R.id.bannerRanking
        if ((ViewFinder.findChildView(R.id.bannerRanking, view) as TextView?) != null) {
            missingId = R.id.ivRankingList
            if ((ViewFinder.findChildView(R.id.ivRankingList, view) as ImageView?) != null) {
                missingId = R.id.ivRankingListBg
                if ((ViewFinder.findChildView(R.id.ivRankingListBg, view) as ImageView?) != null) {
                    // The root must be a ConstraintLayout; any other root type fails here with a
                    // ClassCastException.
                    return FragmentRoomTopBarPkRankBinding(view as ConstraintLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Removing the listener here drops the root view's reference to it before the base class
        // tears the view down.
        mBinding.root.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun initData() {
        mBinding.root.setOnClickListener(ChatMenuClickListener(18))
    }

    override fun initView() {
    }

    override fun initListener() {

    }
}
