/*
 * Builds one vertical section per reward group: a title row, then a box of gift cards.
 * onBindViewHolder reads rewardGroups[position], takes its first element as the title source and
 * each later element as a gift, and rebuilds all child views on every bind. The gift views go into
 * a FrameLayout and are handed, with that box, to a DeferredTask posted on it, so that work runs
 * after the bind returns.
 */
package com.model.main.ui.adapter.pkRanking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.DeferredTask
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.base.common.utils.dp
import com.base.common.utils.dpToPx
import com.base.common.utils.getStringById
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import views.ViewFinder

class PkRankingRewardAdapter(
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Each inner list is one section: index 0 supplies the title, indexes 1 and up are gifts; an
     * empty inner list gives a section with no title text and no gifts.
     */
    var rewardGroups: List<List<PkRewardBean?>> = arrayListOf()

    /**
     * The item view is a bare vertical LinearLayout built in code; parent is kept so each bind can
     * read the RecyclerView's current width.
     */
    class RewardViewHolder(val parent: ViewGroup) :
        ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            clipToPadding = false
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }) {

        companion object {
            const val VIEW_TYPE = 0
        }

        val container: LinearLayout = itemView as LinearLayout
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val margin: Int = dpToPx(18)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return RewardViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = rewardGroups[position]
        with(holder as RewardViewHolder) {
            // Holders are reused, so the previous group's views are removed first; without this
            // each bind would append another title and gift box.
            container.removeAllViews()
            itemView.layoutParams.also { layoutParams ->
                val parent = holder.parent
                // Before the RecyclerView is laid out its width is 0, so MATCH_PARENT is used
                // until then; later binds pin the real pixel width.
                layoutParams.width =
                    if (parent.width > 0) parent.width else ViewGroup.LayoutParams.MATCH_PARENT
                itemView.layoutParams = layoutParams
            }
            // firstOrNull keeps an empty group from throwing; the title is then null and the title
            // text is cleared.
            val title = bean.firstOrNull()
            val titleView =
                inflater.inflate(R.layout.view_pk_rank_reward_list_title, container, false)
            val tvTitle =
                ViewFinder.findChildViewById(R.id.tvPkRankingRewardTitle, titleView) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            titleView.resources.getResourceName(R.id.tvPkRankingRewardTitle)
                    )
            val tmpTitle = titleView as LinearLayout
            tvTitle.text = title?.title
            // Inflating with container as root gives the title LinearLayout layout params; their
            // vertical margins from the layout file are zeroed here.
            tmpTitle.layoutParams?.apply {
                (this as? ViewGroup.MarginLayoutParams)?.run {
                    topMargin = 0
                    bottomMargin = 0
                    tmpTitle.layoutParams = this
                }
            }
            container.addView(tmpTitle)
            // drop(1) skips the title element; a one-element group still adds an empty gift box.
            val gifts = bean.drop(1)
            val flexContainer = FrameLayout(container.context).apply {
                clipChildren = false
                clipToPadding = false
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { it.topMargin = margin }
            }
            val list = arrayListOf<View>()
            gifts.forEach { gift ->
                val giftView = inflater.inflate(R.layout.item_pk_reward, flexContainer, false)
                val ivGift =
                    ViewFinder.findChildViewById(R.id.ivPkRankingRewardGift, giftView) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                giftView.resources.getResourceName(R.id.ivPkRankingRewardGift)
                        )
                val tvGiftDes =
                    ViewFinder.findChildViewById(R.id.tvPkRankingRewardGiftDes, giftView) as MarqueeTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                giftView.resources.getResourceName(R.id.tvPkRankingRewardGiftDes)
                        )
                val view = giftView as LinearLayout
                // The card is forced to wrap its width and its vertical margins are zeroed,
                // whatever the layout file sets.
                view.layoutParams = view.layoutParams.also { lp ->
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                view.layoutParams?.apply {
                    (this as? ViewGroup.MarginLayoutParams)?.run {
                        topMargin = 0
                        bottomMargin = 0
                        view.layoutParams = this
                    }
                }
                ivGift.loadImageWithPlaceholder(
                    gift?.iconUrl, 91f.dp, 91f.dp, 0
                )
                tvGiftDes
                    .apply {
                        // Name and desc are joined by '*', e.g. name Rose and desc 3 give
                        // "Rose*3"; when rewardType is "1" that string is passed through the
                        // text_format_day format.
                        var gitfDes = "${gift?.name}*${gift?.desc}"
                        if (gift?.rewardType == "1") {
                            // 天
                            gitfDes = getStringById(R.string.text_format_day).format(gitfDes)
                        }
                        this.text = gitfDes
                    }
                // FrameLayout by itself stacks each child at its top-left; the same views are also
                // collected in list for the posted task.
                flexContainer.addView(view)
                list.add(view)
            }
            container.addView(flexContainer)
            // post queues the task on the UI thread so it runs after this bind returns; it
            // receives the holder, 11, the box and the gift views.
            flexContainer.post(DeferredTask(this, 11, flexContainer, list))
        }
    }

    override fun getItemCount(): Int {
        return rewardGroups.size
    }
}
