/*
 * Dialog for entering a phone number with a country dial code. onCreate loads the country list
 * into a lazily created adapter, preselects its first entry and wires three click handlers.
 * Picking a row calls showSelectedCountry, which shows the code and flag and then collapses the
 * list. setExpanded is the one place in this class that shows or hides the list and swaps the
 * arrow icon, and it records the state in expanded.
 */
package com.model.me.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.common.base.dialog.BaseDialog
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils2
import com.cheers.samer.R
import com.model.me.ui.activity.AccountSafeActivity
import com.model.me.ui.adapter.PhoneCountryAdapter
import country.Country
import databinding.EditPhoneBinding
import java.util.ArrayList

class EditPhoneDialog(context: Context) : BaseDialog<EditPhoneBinding>(context) {

    /**
     * Created on first use in onCreate, so it exists before its list and listener are set.
     */
    private val countryListAdapter by lazy { PhoneCountryAdapter() }
    var accountSafeActivity: AccountSafeActivity.PhoneCallback? = null

    override fun inflateBinding(inflater: LayoutInflater): EditPhoneBinding {
        // Inflated without a parent; the root must be a ConstraintLayout for the cast in the
        // returned binding.
        val rootView = inflater.inflate(R.layout.dialog_edit_phone, null, false)

        // Finds a required child view or fails with the resource name of the missing one
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Presence checks only: these views must exist in the layout but are not kept in the
        // binding.
        requireChild<ConstraintLayout>(R.id.clDictCode)
        val etPhone = requireChild<EditText>(R.id.etPhone)
        val ivArrow = requireChild<ImageView>(R.id.ivArrow)
        val ivSelectFlag = requireChild<ImageView>(R.id.ivSelectFlag)
        val rvCountry = requireChild<RecyclerView>(R.id.rvCountry)
        val tvCancel = requireChild<TextView>(R.id.tvCancel)
        val tvConfirm = requireChild<TextView>(R.id.tvConfirm)
        requireChild<TextView>(R.id.tvEnterPhoneTips)
        requireChild<TextView>(R.id.tvPhoneTip)
        val tvSelectDictCode = requireChild<TextView>(R.id.tvSelectDictCode)
        val vDivider = requireChild<View>(R.id.vDivider)
        val vSelectChangeHelper = requireChild<View>(R.id.vSelectChangeHelper)
        val vSpaceMinHeight = requireChild<View>(R.id.vSpaceMinHeight)
        return EditPhoneBinding(
            rootView as ConstraintLayout,
            etPhone,
            ivArrow,
            ivSelectFlag,
            rvCountry,
            tvCancel,
            tvConfirm,
            tvSelectDictCode,
            vDivider,
            vSelectChangeHelper,
            vSpaceMinHeight
        )
    }

    override fun dismiss() {
        // Collapses the country list after dismissal, so the list is collapsed if the dialog is
        // shown again.
        super.dismiss()
        setExpanded(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Starts collapsed before any country is chosen.
        setExpanded(false)
        Country.loadCountries(mContext)
        // Copies the loaded countries into a new ArrayList, so the adapter's list is separate from
        // Country.countries.
        countryListAdapter.setList(ArrayList(Country.countries))
        // Preselects the first row's country as the default dial code.
        showSelectedCountry(countryListAdapter.getItem(0))
        val phoneBinding = binding
        phoneBinding.messageList.layoutManager = LinearLayoutManager(mContext)
        phoneBinding.messageList.adapter = countryListAdapter
        // Each row pick updates the shown code and flag and collapses the list through
        // showSelectedCountry.
        countryListAdapter.listener = object : Listener {
            override fun onCountryChanged(country: Country) {
                showSelectedCountry(country)
            }
        }
        // The second argument tells the shared click listener which view was tapped: 0 for cancel,
        // 1 for confirm and 2 for titleText.
        phoneBinding.tvCancel.setOnClickListener(PhoneDialogClickListener(this, 0))
        phoneBinding.tvConfirm.setOnClickListener(PhoneDialogClickListener(this, 1))
        phoneBinding.titleText.setOnClickListener(PhoneDialogClickListener(this, 2))
    }

    /**
     * The var expanded already generates a JVM setter named setExpanded(boolean), so this function
     * takes a different JVM name to avoid a signature clash; Kotlin callers still call
     * setExpanded.
     */
    @JvmName("applyExpanded")
    fun setExpanded(isExpanded: Boolean) {
        this.expanded = isExpanded
        val phoneBinding = binding
        // Expanded shows the divider and list with an up arrow; collapsed sets both to GONE, so
        // they take no space, and shows a down arrow.
        if (isExpanded) {
            phoneBinding.dividerView.visibility = View.VISIBLE
            phoneBinding.messageList.visibility = View.VISIBLE
            phoneBinding.arrowIcon.setImageResource(R.mipmap.ic_ff_a50_arrow_up)
            return
        }
        phoneBinding.dividerView.visibility = View.GONE
        phoneBinding.messageList.visibility = View.GONE
        phoneBinding.arrowIcon.setImageResource(R.mipmap.ic_ff_a50_arrow_down)
    }

    fun showSelectedCountry(country: Country?) {
        // A null country changes nothing, including the list's expanded state.
        if (country != null) {
            val phoneBinding = binding
            // For a dial code of 44 this shows +44.
            phoneBinding.hintText.text = "+" + country.dialCode
            val imageView = phoneBinding.rightIcon
            val dp = DensityUtils2.dp(24)
            val dp2 = DensityUtils2.dp(18)
            val dp3 = DensityUtils2.dp(3)
            // Loads the flag image with sizes of 24 and 18 dp and a 3 dp radius.
            CommonUtils.loadImage(imageView, country.flagResId, dp, dp2, radius = dp3)
            // Collapses the list, so choosing a row also closes it.
            setExpanded(false)
        }
    }

    /**
     * In this class only setExpanded writes this value, so it tracks whether the list is visible.
     */
    var expanded = false

    /** Told which country a row of the dial-code list picks. */
    interface Listener {
        fun onCountryChanged(country: Country)
    }
}
