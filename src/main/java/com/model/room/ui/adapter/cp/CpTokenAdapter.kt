/*
 * Builds the rows of a list of intimacy tokens, each an icon with an intimacy line and a price
 * line. createBinding inflates item_cp_token and looks up the row's views one after another, and
 * convert fills a bound row from a CpTokenBean. The selectedPosition field is the only state the
 * two share. Whatever changes it must rebind the rows for the new highlight and text colour to
 * appear.
 */
package com.model.room.ui.adapter.cp

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import bean.CpTokenBean
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApp
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import app.ui.binding.MarqueeItemBinding2 as ItemCpTokenBinding
import views.ViewFinder

class CpTokenAdapter: BaseBindingAdapter<Any?, ViewBinding>() {

    /**
     * Index into data of the highlighted token; -1 means no token is highlighted. Only convert
     * reads it, so changing it alone does not redraw rows already on screen.
     */
    var selectedPosition = -1

    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_cp_token, group, false)
        // id reported when a required view is missing
        var missingId = R.id.bg
        // Each lookup runs only if the one before it succeeded, and missingId is moved ahead just
        // before each lookup. The error therefore names the first view the layout lacks; the
        // inflated root must also be a ConstraintLayout, or the cast fails.
        val bg = ViewFinder.findView(R.id.bg, view) as ConstraintLayout?
        if (bg != null) {
            missingId = R.id.ivCpToken
            val ivCpToken = ViewFinder.findView(R.id.ivCpToken, view) as ImageView?
            if (ivCpToken != null) {
                missingId = R.id.ivCpTokenBg
                if ((ViewFinder.findView(R.id.ivCpTokenBg, view) as ImageView?) != null) {
                    missingId = R.id.tvIntimacy
                    val tvIntimacy = ViewFinder.findView(R.id.tvIntimacy, view) as TextView?
                    if (tvIntimacy != null) {
                        missingId = R.id.tvPriceCoin
                        val tvPriceCoin = ViewFinder.findView(R.id.tvPriceCoin, view) as MarqueeTextView?
                        if (tvPriceCoin != null) {
                            return ItemCpTokenBinding(view as ConstraintLayout, bg, ivCpToken, tvIntimacy, tvPriceCoin)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the view's full resource name goes into the
        // message, which makes the broken layout easy to find.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(viewHolder: ViewBindingHolder, item: Any?) {
        // Selection is found with data.indexOf, which compares by equality. If two equal beans are
        // in the list, only the first of them can match selectedPosition.
        val itemData = item as CpTokenBean?
        val isSelect = (selectedPosition == data.indexOf(itemData))
        val color = BaseApp.instance.resources.getColor(
            if (isSelect) R.color.color_white else R.color.color_FFFFFF
        )
        val binding = viewHolder.binding as ItemCpTokenBinding
        binding.bg.isSelected = isSelect

        binding.tvIntimacy.setTextColor(color)
        binding.tvPriceCoin.setTextColor(color)

        // Icons are requested at 45dp square with no placeholder resource; a null iconUrl is
        // passed on to ImageViewUtils as it stands.
        ImageViewUtils.loadImageWithPlaceholder(
            binding.ivCpToken, itemData?.iconUrl,
            DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f), 0
        )
        binding.tvPriceCoin.text = itemData?.price
        // The intimacy value is substituted into the voiceroom_cp_intimacy string resource, so
        // that resource's format decides how the value is written.
        binding.tvIntimacy.text = String.format(getStringById(R.string.voiceroom_cp_intimacy), itemData?.intimacy)
    }
}
