package com.model.activity.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.model.activity.data.ActivityActionResult
import com.model.activity.data.ActivityCategory
import com.model.activity.data.ActivityCenterRepository
import com.model.activity.data.ActivityCenterSnapshot
import com.model.activity.data.ActivitySection
import kotlinx.coroutines.launch

class ActivityCenterViewModel(
    application: Application,
    saved: SavedStateHandle,
) : AndroidViewModel(application) {

    private var repository = ActivityCenterRepository.getInstance(application)
    val state = MediatorLiveData<ActivityCenterSnapshot>()
    val busy = MutableLiveData(false)
    val actionResult = MutableLiveData<ActivityActionEvent>()
    val section = saved.getLiveData("section", "DISCOVER")
    val category = saved.getLiveData("category", "ALL")
    val archive = saved.getLiveData("archive", false)

    init {
        state.addSource(repository.stateView) { state.value = it }
    }

    /**
     * Unknown or stale saved names fall back to DISCOVER.
     */
    fun section(): ActivitySection =
        enumValues<ActivitySection>().find { it.name == section.value } ?: ActivitySection.DISCOVER

    fun category(): ActivityCategory =
        enumValues<ActivityCategory>().find { it.name == category.value } ?: ActivityCategory.ALL

    fun register(key: String, label: String, password: String, stayLoggedIn: Boolean) =
        perform(key, label) { register(key, password, stayLoggedIn) }

    fun cancel(key: String, label: String) = perform(key, label) { cancel(key) }

    fun save(key: String, label: String, archived: Boolean) = perform(key, label) { save(key, archived) }

    fun remind(key: String, label: String, force: Boolean) = perform(key, label) { remind(key, force) }

    // Runs one repository action at a time and publishes its outcome.
    fun perform(
        key: String,
        label: String,
        block: suspend ActivityCenterRepository.() -> ActivityActionResult,
    ) {
        // A second action is dropped, not queued, while one is in flight.
        if (busy.value == true) return
        if (!repository.isLoggedIn) {
            ensureAccount()
            // The action is not run; the caller learns the session changed instead.
            actionResult.value = ActivityActionEvent(key, label, ActivityActionResult.SESSION_CHANGED)
            return
        }
        // Captured before launch so the action finishes against the repository it started on, even
        // if ensureAccount swaps in another one meanwhile.
        val repo = repository
        busy.value = true
        viewModelScope.launch {
            try {
                actionResult.value = ActivityActionEvent(key, label, repo.block())
            } finally {
                busy.value = false
            }
        }
    }

    // Rebinds to a fresh repository when the session is gone, then refreshes.
    fun ensureAccount() {
        if (!repository.isLoggedIn) {
            // Detached first so the old session's stateView stops pushing snapshots into state.
            state.removeSource(repository.stateView)
            repository = ActivityCenterRepository.getInstance(getApplication())
            // Clears the old account's data until the new repository emits.
            state.value = ActivityCenterSnapshot()
            state.addSource(repository.stateView) { state.value = it }
        }
        repository.refresh()
    }
}
