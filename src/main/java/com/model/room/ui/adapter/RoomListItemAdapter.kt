/*
 * Binds room ranking entries into rows that show an avatar, the rank text, the room name and an
 * index label. The init block registers the avatar for child clicks, so taps on it reach the
 * adapter's child click listener instead of only the row click. createBinding requires six child
 * views to exist but keeps only four of them, plus the root, in a MarqueeCardBinding, and convert
 * casts back to that type. If any view is missing, creating the holder fails with a
 * NullPointerException naming that view's resource.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import drarotia.RankListByRoom
import app.ui.binding.MarqueeCardBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dp
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import views.ViewFinder

class RoomListItemAdapter : BaseBindingAdapter<RankListByRoom.Item, ViewBinding>() {
    init {
        // The avatar id must be registered before rows are bound so that taps on it are routed as
        // child clicks.
        addChildClickViewIds(R.id.imgAvatar)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        // Inflates the item layout and binds its required child views
        val view = layoutInflater.inflate(R.layout.item_room_list, parent, false)
        // Each found view moves missingId on to the next id, so the exception names the first view
        // that was not found.
        var missingId = R.id.imgAvatar
        val imgAvatar = ViewFinder.findChildViewById(R.id.imgAvatar, view) as ImageView?
        if (imgAvatar != null) {
            missingId = R.id.ivIconGold
            // ivIconGold and ivRichNoBg are only checked for presence; they are not passed into
            // the binding, so convert cannot reach them.
            if ((ViewFinder.findChildViewById(R.id.ivIconGold, view) as ImageView?) != null) {
                missingId = R.id.ivRichNoBg
                if ((ViewFinder.findChildViewById(R.id.ivRichNoBg, view) as ImageView?) != null) {
                    missingId = R.id.tvMineGold
                    val tvMineGold =
                        ViewFinder.findChildViewById(R.id.tvMineGold, view) as MarqueeTextView?
                    if (tvMineGold != null) {
                        missingId = R.id.tvMineName
                        val tvMineName =
                            ViewFinder.findChildViewById(R.id.tvMineName, view) as MarqueeTextView?
                        if (tvMineName != null) {
                            missingId = R.id.tvRankIndex
                            val tvRankIndex =
                                ViewFinder.findChildViewById(R.id.tvRankIndex, view) as TextView?
                            if (tvRankIndex != null) {
                                // The root is cast to ConstraintLayout, so a different root type
                                // in item_room_list fails here with a ClassCastException.
                                return MarqueeCardBinding(
                                    imgAvatar,
                                    tvRankIndex,
                                    view as ConstraintLayout,
                                    tvMineGold,
                                    tvMineName
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup, because a full match returns above.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(
        helper: ViewBindingHolder,
        item: RankListByRoom.Item
    ) {
        val room = item
        // Safe only because createBinding produces nothing other than a MarqueeCardBinding.
        val binding = helper.binding as MarqueeCardBinding
        binding.badgeText.text = room.rank
        binding.subtitleMarquee.text = room.roomName
        binding.rankIndex.text = room.indexText
        // The avatar is requested at 50dp in both dimensions, converted to pixels for the current
        // screen.
        ImageViewUtils.loadImage(binding.avatar, room.avatar, 50f.dp, 50f.dp)
    }
}
