/*
 * Lists country codes with a flag and the upper-cased code, and marks the row whose code matches
 * chooseCountry, ignoring case.
 */
package com.base.common.view.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.app.BaseApp
import com.cheers.samer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeChooseCountryAdapter(var chooseCountry: String) :
    BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_select_country) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        val civRegion = helper.getView<ImageView>(R.id.civRegion)
        val tvRegion = helper.getView<TextView>(R.id.tvRegion)
        val clCountry = helper.getView<ConstraintLayout>(R.id.clCountry)
        // The flag drawable is found by name at runtime; for example, the code BR looks up
        // icon_counties_rectangle_br. getIdentifier returns 0 when no such drawable exists.
        val resourceId = BaseApp.appContext.resources.getIdentifier(
            "icon_counties_rectangle_${item?.lowercase()}",
            "drawable",
            BaseApp.appContext.packageName
        )
        civRegion.setImageResource(resourceId)
        tvRegion.text = item?.uppercase()
        // chooseCountry is a var, but rows only show a new value once they are rebound.
        clCountry.isSelected = chooseCountry.uppercase() == item?.uppercase()
    }
}
