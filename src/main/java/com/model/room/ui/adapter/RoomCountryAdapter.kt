/*
 * Shows countries as selectable rows with a flag and a name. createBinding inflates
 * item_room_country and wraps its flag and name views in an ItemRoomCountryBinding, or throws with
 * the name of the first missing view. convert fills each row, marks it selected from the item, and
 * forwards taps on the row's root view to itemClickListener with that row's country.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import drarotia.UserRegionBean as RoomCountryBean
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.App
import com.base.common.utils.ImageViewUtils
import com.cheers.samer.R
import databinding.ItemRoomCountryBinding
import country.CountryFlags
import views.ViewFinder

/**
 * 房间国家列表适配器。
 */
class RoomCountryAdapter
    : BaseBindingAdapter<RoomCountryBean.Country, ViewBinding>() {

    // Set by the owner of the adapter; while it is null, row taps do nothing.
    var itemClickListener: ((RoomCountryBean.Country) -> Unit)? = null

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_country, parent, false)
        // 逐个查找必需的子视图，缺失时报告其资源名
        var missingId = R.id.flag
        val flagView = ViewFinder.findChildViewById(R.id.flag, view) as ImageView?
        if (flagView != null) {
            missingId = R.id.name
            val nameView = ViewFinder.findChildViewById(R.id.name, view) as TextView?
            if (nameView != null) {
                return ItemRoomCountryBinding(view as LinearLayout, flagView, nameView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(helper: ViewBindingHolder, country: RoomCountryBean.Country) {
        val binding = helper.binding as ItemRoomCountryBinding
        binding.name.setText(country.name)
        // The listener is replaced on every bind, so a recycled row reports the country it shows
        // now, not the one it showed before.
        binding.rootView.setOnClickListener {
            itemClickListener?.invoke(country)
        }
        ImageViewUtils.loadWithTransform(
            binding.flag,
            CountryFlags.getFlagRes(App.instance, country.name)
        )
        // Setting this on every bind also resets the selection state of recycled rows; a null
        // isSelect is treated as false.
        binding.rootView.isSelected = country.isSelect ?: false
    }
}
