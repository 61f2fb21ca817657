/*
 * Holder for a normal backpack item. inflateBinding inflates the item layout and looks up eight
 * required child views, failing with the ID of the first one missing. The found views are wrapped
 * in UserBagGeneralBinding. bindData fills that binding from a MallBean: a 73dp cover, a display
 * name, a validity label, a name colour chosen by stock status, and checkout and play icons shown
 * by canSelect. It also wires two tap handlers to the listener.
 */
package com.model.me.ui.adapter.userBackpack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.utils.visibleOrGone
import com.base.common.view.videoPhotoView.setDelayedClick
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.MallBean
import com.cheers.samer.R
import databinding.UserBagGeneralBinding
import views.ViewFinder
import java.util.Locale

class UserBagGeneralViewHolder constructor(parent: ViewGroup, viewType: Int) :
    BaseUserBagViewHolder<UserBagGeneralBinding>(parent, viewType) {

    /**
     * data may be null, and every read uses safe calls. A null bean gives a null name, a hidden
     * label, the e0d255 colour and hidden icons.
     */
    override fun bindData(data: MallBean?) {
        // Both handlers capture the data of this bind, which may be null. Rebinding a recycled
        // holder replaces them.
        mBinding.clBaseItem.setDelayedClick(500) {
            listener?.onItemClick(data)
        }
        mBinding.ivItemCheckoutBg.setDelayedClick(500) {
            listener?.onActionClick(data)
        }

        // The cover is requested at 73dp by 73dp, converted to pixels.
        ImageViewUtils.loadCustomWidthAndHeightImage(
            mBinding.ivUserBackpackCover,
            data?.imageUrl,
            DensityUtils2.dpToPx(73f),
            DensityUtils2.dpToPx(73f),
            0
        )
        // langName wins unless it is null or empty. For example, langName "" falls back to
        // resourceName.
        mBinding.tvUserBackpackAvatarFrameName.text =
            if (data != null && !data.langName.isNullOrEmpty()) data.langName else data?.resourceName

        // Reset first because holders are recycled; the branches below set the visibility again as
        // needed.
        mBinding.clUserBackpackLabel.visibility = View.GONE
        //资源有效期类型 FOREVER:永久(无期限)
        if (data?.expireType.equals("FOREVER")) {
            // A FOREVER expiry shows the label with the permanent text and without the clock icon.
            // A null expireType does not match, since String?.equals returns false for a null
            // receiver.
            mBinding.clUserBackpackLabel.visibility = View.VISIBLE
            mBinding.ivUserBackpackLabelTime.visibility = View.GONE
            mBinding.tvUserBackpackLabelTime.text = getStringById(R.string.text_permanent)
        } else {
            // When the item is not permanent, the label appears only if validDays has text. That
            // text goes into the day format string, with Locale.CHINA fixing the formatting locale
            // whatever the device setting.
            if (data?.validDays.isNullOrEmpty()) {
                mBinding.clUserBackpackLabel.visibility = View.GONE
            } else {
                mBinding.clUserBackpackLabel.visibility = View.VISIBLE
                mBinding.ivUserBackpackLabelTime.visibility = View.VISIBLE
                mBinding.tvUserBackpackLabelTime.text =
                    String.format(
                        Locale.CHINA,
                        getStringById(R.string.text_format_day),
                        data?.validDays
                    )
            }
        }

        // 状态为 NO 时名称显示白色
        if (data?.stockStatus == "NO") {
            // Only a stockStatus of exactly "NO" gives white; any other value, null included,
            // gives color_e0d255.
            mBinding.tvUserBackpackAvatarFrameName.setTextColor(parentView.context.resources.getColor(R.color.color_white))
        } else {
            mBinding.tvUserBackpackAvatarFrameName.setTextColor(parentView.context.resources.getColor(R.color.color_e0d255))
        }
        // Both icons show only when canSelect is true; false or null hides them.
        mBinding.ivItemCheckoutBg.visibleOrGone = (data?.canSelect == true)
        mBinding.ivUserBackpackPlay.visibleOrGone = (data?.canSelect == true)
    }

    /**
     * 获取 ItemViewBinding
     *
     * @param layoutInflater [LayoutInflater]
     * @return [UserBagGeneralBinding]
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, rootView: ViewGroup): UserBagGeneralBinding {
        // rootView only supplies layout params here. The root is returned unattached so the base
        // class adds it.
        val view = layoutInflater.inflate(
            R.layout.item_user_bag_general, rootView, false
        )
        val layout = view as ConstraintLayout
        // 依次查找必需的子视图，记录当前查找的ID用于报错
        var missingId = R.id.clUserBackpackLabel
        // missingId is updated before each lookup, so when the chain falls through, it holds the
        // first ID not found. For example, if ivUserBackpackCover is absent, the exception names
        // ivUserBackpackCover even though later views are never checked.
        val clUserBackpackLabel = ViewFinder.findChildById(R.id.clUserBackpackLabel, view) as ConstraintLayout?
        if (clUserBackpackLabel != null) {
            missingId = R.id.ivItemBg
            // ivItemBg is required to exist but is not passed into the binding.
            if (ViewFinder.findChildById(R.id.ivItemBg, view) as ImageView? != null) {
                missingId = R.id.ivItemCheckoutBg
                val ivItemCheckoutBg = ViewFinder.findChildById(R.id.ivItemCheckoutBg, view) as ImageView?
                if (ivItemCheckoutBg != null) {
                    missingId = R.id.ivUserBackpackCover
                    val ivUserBackpackCover = ViewFinder.findChildById(R.id.ivUserBackpackCover, view) as ImageView?
                    if (ivUserBackpackCover != null) {
                        missingId = R.id.ivUserBackpackLabelTime
                        val ivUserBackpackLabelTime =
                            ViewFinder.findChildById(R.id.ivUserBackpackLabelTime, view) as ImageView?
                        if (ivUserBackpackLabelTime != null) {
                            missingId = R.id.ivUserBackpackPlay
                            val ivUserBackpackPlay = ViewFinder.findChildById(R.id.ivUserBackpackPlay, view) as ImageView?
                            if (ivUserBackpackPlay != null) {
                                missingId = R.id.tvUserBackpackAvatarFrameName
                                val tvUserBackpackAvatarFrameName =
                                    ViewFinder.findChildById(R.id.tvUserBackpackAvatarFrameName, view) as MarqueeTextView?
                                if (tvUserBackpackAvatarFrameName != null) {
                                    missingId = R.id.tvUserBackpackLabelTime
                                    val tvUserBackpackLabelTime =
                                        ViewFinder.findChildById(R.id.tvUserBackpackLabelTime, view) as TextView?
                                    if (tvUserBackpackLabelTime != null) {
                                        // The layout is passed twice, followed by the seven found
                                        // views. Their order must match the parameter order of
                                        // UserBagGeneralBinding's constructor.
                                        return UserBagGeneralBinding(
                                            layout,
                                            layout,
                                            clUserBackpackLabel,
                                            ivItemCheckoutBg,
                                            ivUserBackpackCover,
                                            ivUserBackpackLabelTime,
                                            ivUserBackpackPlay,
                                            tvUserBackpackAvatarFrameName,
                                            tvUserBackpackLabelTime
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
