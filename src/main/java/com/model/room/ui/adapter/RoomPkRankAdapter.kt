/*
 * Fills rows of a PK contribution ranking: createBinding inflates item_room_pk_rank and checks
 * each required child, and convert fills one row from a PkDevoteRankListBean. The rank shown comes
 * from the row's layout position, not from the bean, so the list must arrive already in rank
 * order. Rows whose mysticState is "YES" hide their sex and medals and show a fixed name instead.
 * Each branch of convert sets the visibility of every view it toggles, so a recycled row keeps
 * nothing from its previous item.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.UserRankBinding as RankItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoomUserMedalView
import com.base.network.bean.PkDevoteRankListBean
import com.cheers.samer.R
import views.ViewFinder

/**
 * Items are typed Any? and cast in convert, so anything other than a PkDevoteRankListBean or null
 * makes convert throw ClassCastException.
 */
class RoomPkRankAdapter : BaseBindingAdapter<Any?, ViewBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater,
    ): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_room_pk_rank, parent, false)
        // Id of the child looked up last, named in the error when it is missing
        var missingId = R.id.imgSex
        val imgSex = ViewFinder.findChildViewById(R.id.imgSex, view) as ImageView?
        if (imgSex != null) {
            missingId = R.id.ivPkAvatar
            val ivPkAvatar = ViewFinder.findChildViewById(R.id.ivPkAvatar, view) as ImageView?
            if (ivPkAvatar != null) {
                missingId = R.id.ivPkRanking
                val ivPkRanking = ViewFinder.findChildViewById(R.id.ivPkRanking, view) as ImageView?
                if (ivPkRanking != null) {
                    missingId = R.id.pkRankingInfoMedal1
                    val pkRankingInfoMedal1 =
                        ViewFinder.findChildViewById(R.id.pkRankingInfoMedal1, view) as RoomUserMedalView?
                    if (pkRankingInfoMedal1 != null) {
                        missingId = R.id.pkRankingInfoMedal2
                        val pkRankingInfoMedal2 =
                            ViewFinder.findChildViewById(R.id.pkRankingInfoMedal2, view) as RoomUserMedalView?
                        if (pkRankingInfoMedal2 != null) {
                            missingId = R.id.tvPkNike
                            val tvPkNike =
                                ViewFinder.findChildViewById(R.id.tvPkNike, view) as MarqueeTextView?
                            if (tvPkNike != null) {
                                missingId = R.id.tvPkRanking
                                val tvPkRanking =
                                    ViewFinder.findChildViewById(R.id.tvPkRanking, view) as TextView?
                                if (tvPkRanking != null) {
                                    missingId = R.id.tvPkValue
                                    val tvPkValue =
                                        ViewFinder.findChildViewById(R.id.tvPkValue, view) as TextView?
                                    if (tvPkValue != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // itself must be a ConstraintLayout or this cast throws.
                                        return RankItemBinding(
                                            view as ConstraintLayout,
                                            imgSex,
                                            ivPkAvatar,
                                            ivPkRanking,
                                            pkRankingInfoMedal1,
                                            pkRankingInfoMedal2,
                                            tvPkNike,
                                            tvPkRanking,
                                            tvPkValue
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup lands here with missingId still naming that child: a layout lacking
        // tvPkNike is reported by that name after the first five lookups succeed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {

        // A null item is allowed and leaves the fields below empty or hidden; the rank on the next
        // line is 1-based, so layoutPosition 0 shows rank 1 and layoutPosition 5 shows "6".
        val data = item as PkDevoteRankListBean?
        val position = helper.layoutPosition + 1
        val rankItemBinding = helper.binding as RankItemBinding

        // The first three places show a badge, the others their number
        ViewUtils.setVisibleOrGone(rankItemBinding.badge, position <= 3)
        // The split at 3 and 4 leaves exactly one of badge and levelText visible for any position.
        ViewUtils.setVisibleOrGone(rankItemBinding.levelText, position >= 4)

        if (position <= 3) {
            // Positions 1 to 3 pick their badge; any other value reaching here can only be below 1
            // and gets resource 0.
            val res = when (position) {
                1 -> R.mipmap.ic_room_icon_pk_ranking_1
                2 -> R.mipmap.ic_room_icon_pk_ranking_2
                3 -> R.mipmap.ic_room_icon_pk_ranking_3
                else -> 0
            }
            rankItemBinding.badge.setImageResource(res)
        } else {
            rankItemBinding.levelText.text = position.toString()
        }

        ImageViewUtils.loadImageSized(
            rankItemBinding.avatar,
            resolveUrl(data?.avatar),
            DensityUtils.dpToPx(56f),
            DensityUtils.dpToPx(56f)
        )
        // The score arrives as a string; null or a non-numeric value such as "12a" fails
        // toLongOrNull and leaves the text empty.
        rankItemBinding.rankText.text = data?.score?.toLongOrNull()?.let { CommonUtils.formatCount(it) } ?: ""

        // Only the exact string "YES" marks an anonymous user; null, "yes" or any other value
        // takes the normal branch.
        val isMystic = "YES" == data?.mysticState
        val medalStart = rankItemBinding.medalLeft
        val medalEnd = rankItemBinding.medalRight

        if (isMystic) {
            // Anonymous users show neither medals nor sex
            ViewUtils.setVisibleOrGone(medalStart, false)
            ViewUtils.setVisibleOrGone(medalEnd, false)
            ViewUtils.setVisibleOrGone(rankItemBinding.sexIcon, false)
            rankItemBinding.nameText.text = getStringById(R.string.voiceroom_text_mystery_man)
        } else {
            // The start medals show for any non-null vipIconList, even an empty one, while the end
            // medals below need at least one item.
            ViewUtils.setVisibleOrGone(medalStart, data?.vipIconList != null)
            rankItemBinding.nameText.text = data?.name
            ViewUtils.setVisibleOrGone(rankItemBinding.sexIcon, true)
            // Selected only when sex is exactly "M"; null data or any other value leaves the icon
            // unselected.
            rankItemBinding.sexIcon.isSelected = data?.sex == "M"
            data?.vipIconList?.let {
                medalStart.setMedals(it, 20f, null)
            }
            // A null medalList gives null == false, which is false, and an empty list gives true
            // == false, also false, so only a list with items makes it visible.
            ViewUtils.setVisibleOrGone(medalEnd, data?.medalList?.isNullOrEmpty() == false)
            data?.medalList?.let { medalEnd.setMedals(it, 20f, null) }
        }
    }
}
