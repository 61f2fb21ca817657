/*
 * Shows the outcome of registering for one activity, whose id comes from the launching intent. On
 * every resume it asks the view model to refresh. The observer then rebuilds the whole screen from
 * the latest state: the title, event details, ticket visibility and reminder text. The back and
 * close buttons finish the screen. The mine button opens the activity list on its joined section
 * and then finishes.
 */
package com.model.activity.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.cheers.samer.R
import databinding.ActivityCenterSuccessBinding
import insets.InsetsHelper

@Route(path = "/model_activity/success")
class ActivityCenterSuccessActivity : BaseActivity<ActivityCenterSuccessBinding>() {
    private val viewModel by viewModels<ActivityCenterViewModel>()
    /**
     * A missing extra gives an empty id, read once on first use.
     */
    private val activityCenterId by lazy { intent.getStringExtra("activity_center_id").orEmpty() }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so a registration or reminder change made elsewhere
        // is reloaded.
        viewModel.refresh()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCenterSuccessBinding {
        val root = inflater.inflate(R.layout.activity_center_success, null, false)
        return ActivityCenterSuccessBinding.bind(root)
    }

    override fun initData() {
        InsetsHelper.applySystemBarInsets(this, mBinding.root)
    }

    override fun initObserver() {
        viewModel.state.observe(this) { state ->
            val centerActivity = state.activities.find { it.id == activityCenterId }
            val participation = state.participations[activityCenterId]
            // Only a participation whose isRegistered is exactly true counts; no entry for this id
            // counts as not joined.
            val joined = participation?.isRegistered == true
            mBinding.activityCenterDemo.visibility = if (state.demo) View.VISIBLE else View.GONE
            mBinding.activityCenterTicket.visibility = if (joined && centerActivity != null) View.VISIBLE else View.GONE
            // Checked top-down: loading beats a load failure, and both beat the not-joined check,
            // so a loading state with a registered participation still shows the loading text.
            mBinding.activityCenterSuccessTitle.setText(when {
                state.loading -> R.string.activity_center_loading
                state.loadFailed -> R.string.activity_center_load_error
                !joined || centerActivity == null -> R.string.activity_center_missing
                else -> R.string.activity_center_success
            })
            mBinding.activityCenterEventTitle.text = centerActivity?.title.orEmpty()
            // Date and zone go on two lines; both are blank when the activity is not in the list.
            mBinding.activityCenterDate.text = if (centerActivity == null) "" else "${centerActivity.date(this)}\n${centerActivity.zone(this)}"
            // Shows the reminder-off text also when there is no participation at all.
            mBinding.activityCenterReminderInfo.setText(if (participation?.reminder == true) {
                R.string.activity_center_reminder_info
            } else {
                R.string.activity_center_reminder_off
            })
        }
    }

    override fun initListener() {
        mBinding.run {
            activityCenterBack.setOnClickListener { finish() }
            activityCenterClose.setOnClickListener { finish() }
            activityCenterMine.setOnClickListener {
                // Opens the list on its joined section, and finishing here keeps Back from
                // returning to this result screen.
                startActivity(Intent(this@ActivityCenterSuccessActivity, ActivityCenterActivity::class.java)
                    .putExtra("activity_center_section", "JOINED"))
                finish()
            }
        }
    }
}
