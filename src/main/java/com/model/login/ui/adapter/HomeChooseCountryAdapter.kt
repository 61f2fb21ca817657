/*
 * Binds a list of nullable UserSelectCountryBean rows into country items, each showing two names,
 * an icon resolved by CountryIconUtils and a checked state. createBinding inflates each row and
 * checks its child views before wrapping them, and convert fills them per item. convert marks the
 * row whose adapter position equals selectedPosition. Assigning selectedPosition does not redraw
 * anything, so the owner must notify the adapter afterwards.
 */
package com.model.login.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.DetailRowBinding as ItemHomeChooseCountryBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.UserSelectCountryBean
import com.cheers.samer.R
import alvoza.CountryIconHelper as CountryIconUtils
import views.ViewFinder
class HomeChooseCountryAdapter :
    BaseBindingAdapter<UserSelectCountryBean?, ItemHomeChooseCountryBinding>() {

    // 当前选中的位置
    var selectedPosition: Int = -1

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater,
    ): ItemHomeChooseCountryBinding {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = layoutInflater.inflate(R.layout.item_home_choose_country, parent, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var missingId = R.id.check
        val check = ViewFinder.findChildViewById(R.id.check, view) as TextView?
        if (check != null) {
            missingId = R.id.enName
            val enName = ViewFinder.findChildViewById(R.id.enName, view) as MarqueeTextView?
            if (enName != null) {
                missingId = R.id.imgCountry
                val imgCountry = ViewFinder.findChildViewById(R.id.imgCountry, view) as ImageView?
                if (imgCountry != null) {
                    missingId = R.id.nativeName
                    val nativeName = ViewFinder.findChildViewById(R.id.nativeName, view) as MarqueeTextView?
                    if (nativeName != null) {
                        // The inflated root is cast to ConstraintLayout, so a row layout with a
                        // different root type fails here with a ClassCastException.
                        return ItemHomeChooseCountryBinding(
                            imgCountry,
                            check,
                            view as ConstraintLayout,
                            enName,
                            nativeName
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A null item sets both texts to null and passes a null icon on to CountryIconUtils.
     */
    override fun convert(holder: ViewBindingHolder, item: UserSelectCountryBean?) {
        val binding = holder.binding as ItemHomeChooseCountryBinding

        // 设置国家名称
        binding.enNameText.text = item?.enName

        // 设置国家描述
        binding.descriptionText.text = item?.nativeName

        // 设置国家图标
        binding.iconImage.setImageResource(
            CountryIconUtils.getIcon(
                binding.iconImage.context, item?.icon
            )
        )

        // 设置选中状态
        val isSelected = holder.bindingAdapterPosition == selectedPosition
        binding.checkView.isSelected = isSelected
    }
}
