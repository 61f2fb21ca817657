/*
 * Binds one banner item whose root ConstraintLayout holds two ImageViews. onBindView loads an
 * image into one view and shows or hides the other. createViewHolder inflates the item layout,
 * looks up both views by ID and wraps them in a binding for the holder. If either view is missing,
 * it throws.
 */
package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.common.utils.ImageViewUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ViewUtils
import com.base.network.bean.AppImageInfoBean
import com.cheers.samer.R

import adapter.BaseItemDelegate
import adapter.BaseViewHolder

import garvilia.DoubleImageBinding as ItemUserInfoTopBannerBinding
import views.ViewFinder as ViewLookup
class UserInfoTopBannerDelegate : BaseItemDelegate() {
    /**
     * When video is 0, coverImage is loaded and ivIcon is hidden. Any other value, or null data,
     * loads image and shows ivIcon. With null data, a null image is passed. A null holder or
     * binding makes both steps no-ops.
     */
    override fun onBindView(holder: Any?, data: Any?, position: Int, type: Int) {
        val viewHolder = holder as BaseViewHolder<ItemUserInfoTopBannerBinding>?
        val imageInfo = data as AppImageInfoBean?
        val imgPath = viewHolder?.binding?.ivCheck
        val ivPlay = viewHolder?.binding?.ivIcon
        if (imageInfo != null && imageInfo.video == 0) {
            if (imgPath != null) {
                ImageViewUtils.loadImageWithPlaceholder(imgPath, imageInfo.coverImage, DensityUtils2.dp(250), DensityUtils2.dp(205), 0)
            }
            if (ivPlay != null) {
                ViewUtils.setVisibleOrGone(ivPlay, false)
            }
        } else {
            if (imgPath != null) {
                ImageViewUtils.loadImageWithPlaceholder(imgPath, imageInfo?.image, DensityUtils2.dp(250), DensityUtils2.dp(205), 0)
            }
            if (ivPlay != null) {
                ViewUtils.setVisibleOrGone(ivPlay, true)
            }
        }

    }

    /**
     * id tracks the lookup in progress, so the exception names the ID that failed, for example
     * R.id.ivPlay when only that view is missing. The root view must be a ConstraintLayout, or the
     * cast throws.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemUserInfoTopBannerBinding> {
        val view = inflater.inflate(R.layout.item_user_info_top_banner, parent, false)
        var id = R.id.imgPath
        val imgPath = ViewLookup.findChildViewById(R.id.imgPath, view) as ImageView?
        if (imgPath != null) {
            id = R.id.ivPlay
            val ivPlay = ViewLookup.findChildViewById(R.id.ivPlay, view) as ImageView?
            if (ivPlay != null) {
                val layout = view as ConstraintLayout
                val binding = ItemUserInfoTopBannerBinding(layout, imgPath, ivPlay)
                return BaseViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
