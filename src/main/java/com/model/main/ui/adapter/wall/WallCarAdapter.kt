/*
 * Shows honor-wall vehicle items as cards with a picture, a name and a sort badge, using
 * BaseWallAdapter's tap and selection rules. createBinding inflates item_wall_car and checks its
 * child views before building a MarqueeCardBinding; bindData fills the card and shows the badge
 * only while selectionMode is on.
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
import garvilia.MarqueeCardBinding
import drarotia.UserVehicleHonorWallBean
import views.ViewFinder

/**
 * Description:座驾
 * */
class WallCarAdapter(viewType: Int) :
    BaseWallAdapter<UserVehicleHonorWallBean.Item, MarqueeCardBinding>(viewType) {

    override fun createBinding(
        parent: ViewGroup?,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): MarqueeCardBinding {
        val view = layoutInflater.inflate(R.layout.item_wall_car, parent, false)
        // missingId moves to each id just before that id is looked up, so the exception below
        // names the first view not found; ivBg and ivSelectFg are only checked and are not kept in
        // the binding.
        var missingId = R.id.ivBg
        if (ViewFinder.findChildViewById(R.id.ivBg, view) as ImageView? != null) {
            missingId = R.id.ivMountPic
            val ivMountPic = ViewFinder.findChildViewById(R.id.ivMountPic, view) as ImageView?
            if (ivMountPic != null) {
                missingId = R.id.ivSelectFg
                if (ViewFinder.findChildViewById(R.id.ivSelectFg, view) as ImageView? != null) {
                    missingId = R.id.tvMountName
                    val tvMountName =
                        ViewFinder.findChildViewById(R.id.tvMountName, view) as MarqueeTextView?
                    if (tvMountName != null) {
                        missingId = R.id.tvSort
                        val tvSort = ViewFinder.findChildViewById(R.id.tvSort, view) as TextView?
                        if (tvSort != null) {
                            return MarqueeCardBinding(
                                view as ConstraintLayout, ivMountPic, tvMountName, tvSort
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun bindData(holder: ViewBindingHolder, item: UserVehicleHonorWallBean.Item?) {
        (holder.binding as MarqueeCardBinding).run {
            ivMountPic.loadImageWithPlaceholder(
                item?.thumbnailUrl,
                72f.dp, 72f.dp, 0
            )
            tvMountName.text = item?.displayName
            tvSort.apply {
                if (selectionMode) {
                    visibleOrGone(true)
                    // Selected items show their 1-based place in selectedKeys, which follows tap
                    // order: the third key shows "3". Because a tap refreshes the whole list,
                    // removing a key renumbers every later badge down by one.
                    if (selectedKeys.contains(item?.selectKey)) {
                        isSelected = true
                        text = (selectedKeys.indexOf(item?.selectKey) + 1).toString()
                    } else {
                        // An unselected item keeps the badge visible but blank and out of the
                        // selected state.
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
