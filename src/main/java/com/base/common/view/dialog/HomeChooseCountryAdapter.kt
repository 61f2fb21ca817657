package com.base.common.view.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.app.BaseApp
import com.cheers.samer.R
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeChooseCountryAdapter(var chooseCountry: String) :
    BaseQuickAdapter<String?, sauretidmer.saveibgomer_2>(R.layout.item_select_country) {

    override fun convert(helper: sauretidmer.saveibgomer_2, item: String?) {
        val civRegion = helper.saveibgomer<ImageView>(R.id.civRegion)
        val tvRegion = helper.saveibgomer<TextView>(R.id.tvRegion)
        val clCountry = helper.saveibgomer<ConstraintLayout>(R.id.clCountry)
        // Item "US" looks up icon_counties_rectangle_us. getIdentifier returns 0 when no such
        // drawable exists, which leaves the image empty.
        val resourceId = BaseApp.appContext.resources.getIdentifier(
            "icon_counties_rectangle_${item?.lowercase()}",
            "drawable",
            BaseApp.appContext.packageName
        )
        civRegion.setImageResource(resourceId)
        tvRegion.text = item?.uppercase()
        // The match ignores case, and a null item never matches. chooseCountry is read at bind
        // time, so a change shows only after a rebind.
        clCountry.isSelected = chooseCountry.uppercase() == item?.uppercase()
    }
}
