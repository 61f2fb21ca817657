/*
 * Shows honor-wall gift items as cards with an icon, a name, a count and a sort badge, using
 * BaseWallAdapter's tap and selection rules. createBinding inflates item_wall_gift and checks its
 * child views before building the binding; bindData fills the card and shows the badge only while
 * selectionMode is on.
 */
package com.model.main.ui.adapter.wall

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.dp
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.visibleOrGone
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import app.ui.binding.MarqueeBinding as GiftCardBinding
import drarotia.GiftHonorWallBean
import views.ViewFinder

class WallGiftAdapter(viewType: Int) :
    BaseWallAdapter<GiftHonorWallBean.Item, GiftCardBinding>(viewType) {

    override fun createBinding(
        parent: ViewGroup?,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): GiftCardBinding {
        val view = layoutInflater.inflate(R.layout.item_wall_gift, parent, false)
        // missingId moves to each id just before that id is looked up, so the exception below
        // names the first view not found; ivBg and ivSelectFg are only checked and are not passed
        // to the binding.
        var missingId = R.id.ivBg
        if (ViewFinder.findChildViewById(R.id.ivBg, view) as ImageView? != null) {
            missingId = R.id.ivGiftPic
            val ivGiftPic = ViewFinder.findChildViewById(R.id.ivGiftPic, view) as ImageView?
            if (ivGiftPic != null) {
                missingId = R.id.ivSelectFg
                if (ViewFinder.findChildViewById(R.id.ivSelectFg, view) as ImageView? != null) {
                    missingId = R.id.tvGiftName
                    val tvGiftName =
                        ViewFinder.findChildViewById(R.id.tvGiftName, view) as MarqueeTextView?
                    if (tvGiftName != null) {
                        missingId = R.id.tvGiftNum
                        val tvGiftNum = ViewFinder.findChildViewById(R.id.tvGiftNum, view) as TextView?
                        if (tvGiftNum != null) {
                            missingId = R.id.tvSort
                            val tvSort = ViewFinder.findChildViewById(R.id.tvSort, view) as TextView?
                            if (tvSort != null) {
                                return GiftCardBinding(
                                    ivGiftPic, tvGiftNum, tvSort, view as ConstraintLayout, tvGiftName
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun bindData(holder: ViewBindingHolder, item: GiftHonorWallBean.Item?) {
        (holder.binding as GiftCardBinding).run {
            ivGiftPic.loadImageWithPlaceholder(
                item?.giftIcon, 72f.dp, 72f.dp, 0
            )
            tvGiftName.text = item?.giftName
            // The count gets an x prefix, e.g. giftNum 5 gives "x5".
            tvGiftNum.text = "x${item?.giftNum}"
            tvSort.apply {
                if (selectionMode) {
                    visibleOrGone(true)
                    // A selected gift shows its 1-based position in selectedKeys, in tap order:
                    // index 0 shows "1". Removing a key shifts every later badge down on the next
                    // full refresh.
                    if (selectedKeys.contains(item?.selectKey)) {
                        isSelected = true
                        text = (selectedKeys.indexOf(item?.selectKey) + 1).toString()
                    } else {
                        // An unselected gift keeps a visible, blank badge out of the selected
                        // state.
                        isSelected = false
                        text = ""
                    }
                } else {
                    visibleOrGone(false)
                }
            }
        }
    }
}
