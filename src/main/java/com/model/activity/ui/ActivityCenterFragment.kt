/*
 * Shows a browsable list of activities, split into a discover feed and the user's joined, saved
 * and reminder lists. The fragment sets up the list and the section named in its arguments, then
 * redraws everything in render whenever the view model's state, section, category filter or
 * archive flag changes. render filters and sorts the activities, adds date headings in discover
 * mode, and rebuilds the filter chips only when their inputs change. Refreshes run on resume and
 * when a hidden fragment is shown again, and onDestroyView resets the cached render state so a new
 * view starts clean.
 */
package com.model.activity.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseFragment
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.cheers.samer.databinding.ActivityCenterFragmentBinding
import com.google.android.flexbox.FlexboxLayout
import com.model.activity.data.ActivityCategory
import com.model.activity.data.ActivityPhase
import com.model.activity.data.ActivitySection
import com.model.activity.data.StatusOrderComparator
import com.model.activity.data.ThenByIdComparator
import com.model.activity.data.ThenByStartsAtComparator
import java.text.DateFormat
import java.util.Date

/**
 * Routed fragment whose screen state lives in the view model; the fields below only cache what
 * render last drew.
 */
@Route(path = "/model_activity/fragment")
class ActivityCenterFragment : BaseFragment<ActivityCenterFragmentBinding>() {
    private val viewModel: ActivityCenterViewModel by viewModels()
    /**
     * Recreated in each initView and cleared in onDestroyView, so it never outlives the view it is
     * attached to.
     */
    private var adapter: ActivityCenterAdapter? = null
    private var lastSection: ActivitySection? = null
    private var lastRenderKey: String? = null
    /**
     * Saved across recreation so the section argument is applied once and does not override a
     * section the user picked later.
     */
    private var initialSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSelection = savedInstanceState?.getBoolean(KEY_INITIAL_SELECTION) == true
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCenterFragmentBinding {
        return ActivityCenterFragmentBinding.inflate(inflater)
    }

    override fun initView() {
        // Tapping an event opens the detail screen, passing the event id under the
        // "activity_center_id" extra.
        adapter = ActivityCenterAdapter(requireContext(), Glide.with(this)) { id ->
            val context = requireContext()
            context.startActivity(
                Intent(context, ActivityCenterDetailActivity::class.java)
                    .putExtra("activity_center_id", id)
            )
        }
        binding.activityCenterList.layoutManager = LinearLayoutManager(requireContext())
        binding.activityCenterList.adapter = adapter
        // Without an item animator, rows swap in place when render resubmits the list on every
        // state change.
        binding.activityCenterList.itemAnimator = null
        if (!initialSelection) {
            // Only a name that matches an ActivitySection constant is accepted; an unknown or
            // missing argument leaves the view model's section as it is.
            arguments?.getString("activity_center_section")?.let { name ->
                ActivitySection.values().firstOrNull { it.name == name }?.let { viewModel.section.value = it.name }
            }
            initialSelection = true
        }
    }

    override fun initObserver(lifecycleOwner: LifecycleOwner) {
        // Each of the four sources redraws the whole screen, so a change to any of them goes
        // through the same render path.
        viewModel.state.observe(lifecycleOwner) { render() }
        viewModel.section.observe(lifecycleOwner) { render() }
        viewModel.categoryFilter.observe(lifecycleOwner) { render() }
        viewModel.archive.observe(lifecycleOwner) { render() }
    }

    override fun initListener() {
        binding.activityCenterDiscover.setOnClickListener { viewModel.section.value = ActivitySection.DISCOVER.name }
        binding.activityCenterMine.setOnClickListener { viewModel.section.value = ActivitySection.JOINED.name }
        // From discover this switches to joined; from any other section, including saved and
        // reminders, it switches back to discover.
        binding.activityCenterHeaderAction.setOnClickListener { viewModel.section.value = if (viewModel.currentSection() == ActivitySection.DISCOVER) ActivitySection.JOINED.name else ActivitySection.DISCOVER.name }
        binding.activityCenterRefresh.setOnClickListener { viewModel.refresh() }
        binding.activityCenterRetry.setOnClickListener { viewModel.refresh() }
        binding.activityCenterArchive.setOnClickListener {
            // A null archive flag counts as off, so the first tap sets it to true.
            viewModel.archive.value = viewModel.archive.value != true
        }
    }

    override fun initData() {}

    private fun render() {
        // Nothing is drawn until the view model has produced a state.
        val state = viewModel.state.value ?: return
        val isDiscover = viewModel.currentSection() == ActivitySection.DISCOVER
        binding.activityCenterTitle.setText(
            if (isDiscover) R.string.activity_center_title else R.string.activity_center_my
        )
        binding.activityCenterHeaderAction.setText(
            if (isDiscover) R.string.activity_center_my else R.string.activity_center_discover
        )
        binding.activityCenterDiscover.isSelected = isDiscover
        binding.activityCenterMine.isSelected = !isDiscover
        binding.activityCenterDemo.visibility = if (state.demo) View.VISIBLE else View.GONE
        binding.activityCenterReminderInfo.visibility =
            if (viewModel.currentSection() == ActivitySection.REMINDERS) View.VISIBLE else View.GONE
        binding.activityCenterArchive.visibility = if (isDiscover) View.VISIBLE else View.GONE
        val archive = viewModel.archive.value == true
        binding.activityCenterArchive.setText(
            if (archive) R.string.activity_center_hide_archive else R.string.activity_center_archive
        )

        val section = viewModel.currentSection()
        val category = viewModel.currentCategory()
        val now = state.now
        val items = state.activities.filter { activity ->
            val mine = state.participations[activity.id]
            when (section) {
                ActivitySection.DISCOVER -> {
                    val categoryMatch = category == ActivityCategory.ALL || activity.category == category
                    // The checks run in priority order, so a cancelled activity that has also
                    // ended counts as CANCELLED, and a full one that has started counts as LIVE.
                    val hiddenArchiveStatus = when {
                        activity.cancelled -> ActivityPhase.CANCELLED
                        now >= activity.endsAt -> ActivityPhase.ENDED
                        now >= activity.startsAt -> ActivityPhase.LIVE
                        activity.participants >= activity.capacity -> ActivityPhase.FULL
                        now >= activity.registrationClosesAt -> ActivityPhase.REGISTRATION_CLOSED
                        else -> ActivityPhase.OPEN
                    }
                    // Ended and cancelled activities only show while the archive is on.
                    val archiveMatch = archive || hiddenArchiveStatus !in listOf(
                        ActivityPhase.ENDED, ActivityPhase.CANCELLED
                    )
                    categoryMatch && archiveMatch
                }
                // An activity with no participation entry is left out of every section except
                // discover.
                ActivitySection.JOINED -> mine?.isRegistered == true
                ActivitySection.SAVED -> mine?.saved == true
                // Requires the participation to belong to this activity, be registered and have
                // its reminder set; the smart cast on mine relies on the non-null result of the
                // first check.
                ActivitySection.REMINDERS -> mine?.activityId == activity.id && mine.isRegistered && mine.reminder
            }
        }.sortedWith(ThenByIdComparator(ThenByStartsAtComparator(StatusOrderComparator(state))))

        val sectionChanged = lastSection != viewModel.currentSection()
        // When the section changes, the list is emptied and scrolled to the top before the new
        // rows arrive, so the old section's position does not carry over.
        if (sectionChanged) {
            adapter?.submitList(emptyList())
            binding.activityCenterList.scrollToPosition(0)
            lastSection = viewModel.currentSection()
        }
        adapter?.submitList(buildList {
            // Holds the last formatted day, so a heading is added only where the day differs from
            // the previous item's; for example, three activities on two days give two headings and
            // three events.
            var previousDate: String? = null
            items.forEach { activity ->
                val day = DateFormat.getDateInstance(
                    DateFormat.FULL,
                    requireContext().resources.configuration.locales[0]
                ).format(Date(activity.startsAt))
                if (isDiscover && day != previousDate) add(ActivityCenterItem.Heading(activity.id, day))
                previousDate = day
                add(ActivityCenterItem.Event(activity, state.participations[activity.id], now))
            }
        })
        // The empty panel doubles as the loading and error panel, so its text checks loading
        // first, then failure, then the section's own empty message.
        binding.activityCenterEmpty.visibility = if (state.loading || state.loadFailed || items.isEmpty()) View.VISIBLE else View.GONE
        binding.activityCenterEmptyText.setText(
            when {
                state.loading -> R.string.activity_center_loading
                state.loadFailed -> R.string.activity_center_load_error
                section == ActivitySection.JOINED -> R.string.activity_center_no_joined
                section == ActivitySection.SAVED -> R.string.activity_center_no_saved
                section == ActivitySection.REMINDERS -> R.string.activity_center_no_reminders
                else -> R.string.activity_center_empty
            }
        )
        binding.activityCenterList.visibility = if (state.loading || state.loadFailed) View.GONE else View.VISIBLE
        binding.activityCenterRetry.visibility = if (state.loadFailed) View.VISIBLE else View.GONE

        // The chip row depends only on mode, section and category, so it is rebuilt only when this
        // key changes, for example from "true:DISCOVER:ALL" to "true:DISCOVER:MUSIC".
        val key = "$isDiscover:$section:$category"
        if (key != lastRenderKey) {
            lastRenderKey = key
            // Discover shows one chip for each category that sets the filter, and the other modes
            // show one chip each for joined, saved and reminders that switch the section.
            val chips = if (isDiscover) ActivityCategory.values().map {
                Triple(getString(categoryLabel(it)), it == category) { viewModel.categoryFilter.value = it.name }
            } else listOf(ActivitySection.JOINED, ActivitySection.SAVED, ActivitySection.REMINDERS).map {
                Triple(getString(sectionLabel(it)), it == section) { viewModel.section.value = it.name }
            }
            binding.activityCenterFilters.removeAllViews()
            // Margins are given in dp and converted here; at density 2.0 the 6dp and 8dp margins
            // become 12px and 16px.
            val density = resources.displayMetrics.density
            chips.forEach { (label, selected, action) ->
                binding.activityCenterFilters.addView(chipButton(label, selected, action), FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { marginEnd = (6 * density).toInt(); bottomMargin = (8 * density).toInt() })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes.
        viewModel.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_INITIAL_SELECTION, initialSelection)
        super.onSaveInstanceState(outState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown again after being hidden does not get onResume, so this refreshes only
        // when it has a view and is already resumed.
        if (!hidden && view != null && isResumed) viewModel.refresh()
    }

    override fun onDestroyView() {
        binding.activityCenterList.adapter = null
        // Resetting the adapter and the two render caches makes the next view's first render clear
        // the list and rebuild the chips into its empty filter container.
        adapter = null
        lastSection = null
        lastRenderKey = null
        super.onDestroyView()
    }

    /**
     * DISCOVER also falls into the else branch, but render asks only for the three personal
     * sections.
     */
    private fun sectionLabel(section: ActivitySection) = when (section) {
        ActivitySection.JOINED -> R.string.activity_center_joined
        ActivitySection.SAVED -> R.string.activity_center_saved
        else -> R.string.activity_center_reminders
    }

    private fun categoryLabel(category: ActivityCategory) = when (category) {
        ActivityCategory.ALL -> R.string.activity_center_all
        ActivityCategory.MUSIC -> R.string.activity_center_music
        ActivityCategory.CHAT -> R.string.activity_center_chat
        ActivityCategory.CULTURE -> R.string.activity_center_culture
    }

    /**
     * Builds a chip whose selected state drives the chip background, with a 44dp minimum height
     * and 48dp minimum width, for example 132px by 144px at density 3.0.
     */
    private fun chipButton(label: String, selected: Boolean, action: () -> Unit) =
        Button(requireContext()).apply {
            text = label
            textSize = 12f
            isAllCaps = false
            isSelected = selected
            setTextColor(context.getColor(R.color.activity_center_primary))
            setBackgroundResource(R.drawable.activity_center_chip_background)
            minHeight = (44 * resources.displayMetrics.density).toInt()
            // Both the TextView and the View minimum sizes are set so the limit holds whichever
            // one the layout checks.
            minimumHeight = minHeight
            minWidth = (48 * resources.displayMetrics.density).toInt()
            minimumWidth = minWidth
            val horizontal = (14 * resources.displayMetrics.density).toInt()
            val vertical = (8 * resources.displayMetrics.density).toInt()
            setPadding(horizontal, vertical, horizontal, vertical)
            setOnClickListener { action() }
        }

    companion object {
        /**
         * Bundle key under which initialSelection is saved and restored.
         */
        private const val KEY_INITIAL_SELECTION = "activity_center_initial_selection"
        const val ARG_CANCEL_CONFIRMED = "activity_center_cancel_confirmed"
        const val ARG_CANCEL_DISMISSED = "activity_center_cancel_dismissed"
    }
}
