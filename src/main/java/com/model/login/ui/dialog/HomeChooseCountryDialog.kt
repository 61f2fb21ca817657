/*
 * Bottom-anchored country picker dialog, reachable through its ARouter path, that lists countries
 * with HomeChooseCountryAdapter. Its list and selection come from countryLiveData on a
 * SelectSexViewModel scoped to the host activity, so the dialog shares that state with the
 * activity and anything else that uses the same view model. Item clicks go to a SharedCallback
 * built with this dialog.
 */
package com.model.login.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.SharedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListBinding as DialogHomeChooseCountryBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.cheers.samer.R
import com.model.login.ui.adapter.HomeChooseCountryAdapter
import com.model.login.ui.viewmodel.SelectSexViewModel
import views.ViewFinder
@Route(path = "/model_login/HomeChooseCountryDialog")
class HomeChooseCountryDialog : BaseDialogFragment<DialogHomeChooseCountryBinding>() {

    val countryAdapter: HomeChooseCountryAdapter = HomeChooseCountryAdapter()

    val viewModel: SelectSexViewModel by activityViewModels()

    override fun observeData(lifecycleOwner: LifecycleOwner) {
        // Each emission is a pair: a non-null first replaces the list, and a non-null second sets
        // the selected index; a null part leaves the current value untouched.
        viewModel.countryLiveData.observe(lifecycleOwner) {
            it.first?.let { list -> countryAdapter.setList(list) }
            it.second?.let {  selectedPosition ->
                countryAdapter.selectedPosition = selectedPosition
                // A full refresh is needed because the adapter does not redraw rows when
                // selectedPosition is assigned.
                countryAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun initView() {
        binding.rvCountryList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvCountryList.adapter = countryAdapter

        countryAdapter.setOnItemClickListener(SharedCallback(this, 22))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogHomeChooseCountryBinding {
        // Only rvCountryList is required; if it is absent, the exception names its resource id.
        val view = inflater.inflate(R.layout.dialog_home_choose_country, container, false)
        val rvCountryList = ViewFinder.findChildViewById(R.id.rvCountryList, view) as RecyclerView?
        if (rvCountryList == null) {
            val resourceName = view.resources.getResourceName(R.id.rvCountryList)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return DialogHomeChooseCountryBinding(view as ConstraintLayout, rvCountryList)
    }
}
