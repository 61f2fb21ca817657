/*
 * Shows the activity list in a vertical RecyclerView fed by an ActivityGameViewModel scoped to the
 * host activity, so other fragments of that activity requesting the same type share its data.
 * createBinding builds the binding by hand. initView attaches the adapter to it. initListener
 * wires item clicks and observes mainActivities, replacing rows on a refresh and appending them
 * otherwise.
 */
package com.model.main.ui.fragment.homeGame

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.main.ui.adapter.ActivityListAdapter
import com.model.main.ui.viewmodel.homeGame.ActivityGameViewModel
import views.ViewFinder
import garvilia.BadgeListBinding as FragmentActivityListBinding
class ActivityListFragment : BaseFragment<ViewBinding>() {
    private val viewModel by activityViewModels<ActivityGameViewModel>()
    private val adapter by lazy { ActivityListAdapter() }

    // Inflates the layout and binds its required views, failing when one is missing
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout for the
        // cast below.
        val view: View = inflater.inflate(R.layout.fragment_activity_list, null, false)
        // Tracks which view the error names: it starts at the list and moves to the icon once the
        // list is found.
        var missingId = R.id.gameMainActivities
        val gameMainActivities = ViewFinder.findChildViewById(R.id.gameMainActivities, view) as RecyclerView?
        if (gameMainActivities != null) {
            missingId = R.id.iconActivities
            if (ViewFinder.findChildViewById(R.id.iconActivities, view) as ImageView? != null) {
                // The icon is only checked for presence; the binding receives just the root and
                // the list.
                return FragmentActivityListBinding(view as ConstraintLayout, gameMainActivities)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {

    }

    override fun initView() {
        (binding as FragmentActivityListBinding).gameMainActivities.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ActivityListFragment.getAdapter()
        }
        // Shown while the adapter holds no data, for example after a refresh delivers an empty
        // list.
        getAdapter().setEmptyView(R.layout.view_empty)
    }

    override fun initListener() {
        // Type 1 sends taps on these rows to the banner jump handling in ItemClickListener.
        getAdapter().setOnItemClickListener(ItemClickListener(this, 1))
        viewModel.mainActivities.observe(this) {
            // A null value (a failed load) keeps the rows and redraws them. A refresh passes its list even when null. A later
            // page with a null list is ignored.
            if (it == null) {
                getAdapter().notifyDataSetChanged()
            } else {
                if (it.isRefresh) {
                    getAdapter().setList(it.list)
                } else if (it.list != null) {
                    getAdapter().addData(it.list!!)
                }
            }
        }
    }

    @JvmName("requireAdapter")
    fun getAdapter(): ActivityListAdapter {
        return adapter
    }
}
