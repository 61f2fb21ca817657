/*
 * Shows a three-column grid of countries with the current one preselected. A tap goes to
 * ItemClickListener type 2, which updates the pay-channel dialog in pageAdapter and then closes
 * this dialog. The binding is built by hand and fails if a required view is missing.
 */
package com.base.common.view.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListContainerBinding as SelectCountryBinding
import com.base.common.base.dialog.BaseDialog
import com.cheers.samer.R
import views.ViewFinder
class SelectCountryDialog(
    activity: Activity,
    val countries: List<String>,
    val country: String
) : BaseDialog<SelectCountryBinding>(activity) {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set by whoever opens this dialog; if it stays null, a pick only changes the highlight.
     */
    var pageAdapter: PayChannelDialog? = null

    var countryAdapter: HomeChooseCountryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        // The adapter gets country, which it is expected to highlight at first.
        countryAdapter = HomeChooseCountryAdapter(country)
        binding.countryList.adapter = countryAdapter
        countryAdapter?.setList(countries)
        val lm = GridLayoutManager(context, 3)
        binding.countryList.layoutManager = lm

        countryAdapter?.setList(countries)
        // Type 2 falls into ItemClickListener's country branch.
        countryAdapter?.setOnItemClickListener(ItemClickListener(this, 2))
    }

    override fun createBinding(inflater: LayoutInflater): SelectCountryBinding {
        val view = inflater.inflate(R.layout.dialog_select_country, null, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.rvCountryList
        val countryList = ViewFinder.findChildViewById(R.id.rvCountryList, view) as RecyclerView?
        if (countryList != null) {
            // missingId moves on before the tvTip check, so the error names whichever view was not
            // found.
            missingId = R.id.tvTip
            if (ViewFinder.findChildViewById(R.id.tvTip, view) as TextView? != null) {
                return SelectCountryBinding(view as FrameLayout, countryList)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, a layout without tvTip throws with tvTip's resource name.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
