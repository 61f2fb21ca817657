/*
 * Shows PK ranking rows built from item_pk_rank through a hand-built RankItemBinding.
 * createBinding inflates the row and looks up its four required views, and convert later fills
 * them from a PkRankingListBean. The two methods are linked by the holder: convert casts it to
 * ViewBindingHolder and its binding to RankItemBinding, so both casts rely on holders whose
 * binding came from createBinding.
 */
package com.model.main.ui.adapter.pkRanking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.DensityUtils2
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R

import views.ViewFinder
import viewholder.BaseViewHolder

import drarotia.PkRankingListBean

import garvilia.RankItemBinding

class PkRankListAdapter : BaseBindingAdapter<PkRankingListBean, RankItemBinding>() {

    override fun createBinding(parent: ViewGroup?, viewType: Int, layoutInflater: LayoutInflater): RankItemBinding {
        // Inflating with attachToRoot false returns the row itself and leaves attaching it to the
        // RecyclerView.
        val itemView: View = layoutInflater.inflate(R.layout.item_pk_rank, parent, false)
        val ivPkRankingListAvatar = ViewFinder.findChildViewById<ImageView>(R.id.ivPkRankingListAvatar, itemView)
        // The nested checks run in a fixed order: avatar, index, nickname, then number. The first
        // view that is missing stops the chain with a NullPointerException that names its resource
        // id, so a layout edit fails fast at creation rather than later in convert.
        if (ivPkRankingListAvatar != null) {
            val tvPkRankingListIndex = ViewFinder.findChildViewById<TextView>(R.id.tvPkRankingListIndex, itemView)
            if (tvPkRankingListIndex != null) {
                val tvPkRankingListNickname = ViewFinder.findChildViewById<MarqueeTextView>(R.id.tvPkRankingListNickname, itemView)
                if (tvPkRankingListNickname != null) {
                    val tvPkRankingListNumber = ViewFinder.findChildViewById<MarqueeTextView>(R.id.tvPkRankingListNumber, itemView)
                    if (tvPkRankingListNumber != null) {
                        // The arguments must follow RankItemBinding's constructor order. The row
                        // root is cast to ConstraintLayout, so the layout's root element has to be
                        // one.
                        return RankItemBinding(
                            ivPkRankingListAvatar, tvPkRankingListIndex, itemView as ConstraintLayout,
                            tvPkRankingListNickname, tvPkRankingListNumber
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            itemView.resources.getResourceName(R.id.tvPkRankingListNumber)
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(R.id.tvPkRankingListNickname)
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(R.id.tvPkRankingListIndex)
                )
            )
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                itemView.resources.getResourceName(R.id.ivPkRankingListAvatar)
            )
        )
    }

    override fun convert(helper: BaseViewHolder, item: PkRankingListBean?) {
        // A holder not created through this binding path would throw ClassCastException here.
        val viewBinding = ((helper as ViewBindingHolder).binding as RankItemBinding)
        // For a null item every field is null, so the texts are set to null and the avatar loader
        // is handed a null URL.
        ImageViewUtils.loadImage(viewBinding.ivIcon, item?.avatar, DensityUtils2.dpToPx(53f), DensityUtils2.dpToPx(53f))
        viewBinding.title1.text = item?.name
        viewBinding.title5.text = item?.integralValue
        viewBinding.number.text = item?.rankIndex
    }
}
