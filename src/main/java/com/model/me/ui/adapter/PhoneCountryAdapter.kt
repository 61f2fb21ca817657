/*
 * Lists phone dialing countries for the phone edit dialog, showing each country's flag and dial
 * code with a divider on every row but the first. A tap anywhere on a row reports that country to
 * the dialog's listener through onCountryChanged. Views are resolved once in createBinding, and
 * convert refreshes every value each time a row is reused.
 */
package com.model.me.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils
import com.cheers.samer.R
import com.model.me.ui.dialog.EditPhoneDialog
import country.Country
import app.ui.widget.ProfileCardBinding as ItemPhoneCountryBinding
import views.ViewFinder

class PhoneCountryAdapter : BaseBindingAdapter<Country, ItemPhoneCountryBinding>() {
    var listener: EditPhoneDialog.Listener? = null
    override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ItemPhoneCountryBinding {
        val view = layoutInflater.inflate(R.layout.item_phone_country, parent, false)
        val root = view as ConstraintLayout
        // Bind the item views by id, reporting the first one that is missing
        var missingId = R.id.ivFlag
        val ivFlag = ViewFinder.findChildViewById(R.id.ivFlag, view) as ImageView?
        if (ivFlag != null) {
            missingId = R.id.tvCode
            val tvCode = ViewFinder.findChildViewById(R.id.tvCode, view) as TextView?
            if (tvCode != null) {
                missingId = R.id.vDivider
                val vDivider: View? = ViewFinder.findChildViewById(R.id.vDivider, view)
                if (vDivider != null) {
                    return ItemPhoneCountryBinding(root, root, ivFlag, tvCode, vDivider)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun convert(helper: ViewBindingHolder, item: Country) {
        val holder = helper
        val bean = item
        val binding = holder.binding as ItemPhoneCountryBinding
        // Only the first row hides its divider, so of three rows only rows 1 and 2 show it. Both
        // branches set visibility because rows are reused.
        if (holder.bindingAdapterPosition == 0) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        CommonUtils.loadImage(
            binding.flag,
            bean.flagResId,
            DensityUtils.dpToPx(24f),
            DensityUtils.dpToPx(18f),
            null,
            DensityUtils.dpToPx(3f),
        )
        // Prefixes the dial code with a plus sign, so a dial code of 86 shows as +86.
        binding.title.text = "+"+bean.dialCode
        // A new listener is made on each bind so that it captures this row's current country;
        // otherwise a reused row would report its old country. With no listener set, taps do
        // nothing.
        val onclick = View.OnClickListener {
            listener?.onCountryChanged(bean)
        }
        binding.container.setOnClickListener(onclick)
    }
}
