/*
 * Binds visitor records into rows showing visit time, visit count, nickname, avatar and region
 * flag. On every bind, the level of the UserInfoBean from UserInfoBean.Holder.getCarInfo() decides
 * what is revealed. Above zero, the row shows the visitor's nickname in gradient colours, the
 * avatar and a bordered flag. At level zero, or with no bean, it shows fixed placeholder text
 * instead of the name and loads the avatar and flag through CommonUtils. LoadMoreModule turns on
 * the base library's paging support.
 */
package com.model.me.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import drarotia.UserVisitorInfoBean
import com.base.common.base.app.BaseApp
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.TimeFormatUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.widget.GradientMarqueeTextView
import com.base.network.bean.UserInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import java.util.Locale

class VisitorListAdapter : BaseQuickAdapter<UserVisitorInfoBean, BaseViewHolder>(R.layout.item_visitor_list), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: UserVisitorInfoBean) {

        val tvNike = helper.getView<GradientMarqueeTextView>(R.id.tvNike)
        val tvId = helper.getView<TextView>(R.id.tvId)
        val civAvatar = helper.getView<ImageView>(R.id.civAvatar)
        val imgRegion = helper.getView<ImageView>(R.id.imgRegion)

        helper.getView<TextView>(R.id.tvTime).text = TimeFormatUtils.getInstance().formatTime(item.updatedAt)
        // Locale.CHINA fixes how the count's digits are formatted, regardless of the device
        // locale.
        tvId.text = String.format(Locale.CHINA, tvNike.context.resources.getString(R.string.text_visit_count), item.visitCount)

        val userInfoBean = UserInfoBean.Holder.getCarInfo()
        // A null bean or null level counts as 0 and takes the placeholder branch.
        if ((userInfoBean?.level ?: 0) > 0) {
            tvNike.text = item.nickname
            ImageViewUtils.loadImage(civAvatar, item.avatarUrl, DensityUtils2.dpToPx(56f), DensityUtils2.dpToPx(56f))
            ViewUtils.applyGradientText(tvNike, item.colors, R.color.transparent30)
            // The flag drawable is looked up by name from the region code. Lowercasing with
            // Locale.ROOT avoids locale-specific case rules, such as Turkish dotless i.
            // getIdentifier returns 0 when no drawable has that name.
            val resourceId = BaseApp.appContext().resources.getIdentifier("icon_counties_rectangle_${item.region.lowercase(Locale.ROOT)}", "drawable", BaseApp.appContext().packageName)
            ImageViewUtils.loadResourceWithBorder(imgRegion, resourceId, 2.0f, DensityUtils2.dpToPx(24f), DensityUtils2.dpToPx(18f), 48)
        } else {
            tvNike.text = getStringById(R.string.text_vip_visitor_no_look)
            // In this branch the avatar is still loaded, with a circular default placeholder,
            // fade-in and caching.
            CommonUtils.loadImage(civAvatar, item.avatarUrl, DensityUtils2.dpToPx(56f), DensityUtils2.dpToPx(56f), R.mipmap.ic_default_circular, fade = true, cache = true)
            val resourceId = BaseApp.appContext().resources.getIdentifier("icon_counties_rectangle_${item.region.lowercase(Locale.ROOT)}", "drawable", BaseApp.appContext().packageName)
            // The flag is loaded here with corner radius 2 and no border, unlike the first branch.
            CommonUtils.loadResourceImage(imgRegion, resourceId, DensityUtils2.dpToPx(24f), DensityUtils2.dpToPx(18f), radius = 2)
        }
    }
}
