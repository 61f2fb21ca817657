/*
 * Backs the activity center screen. It mirrors the repository's snapshot stream into state and
 * keeps the section, category, archive and dialog flags in SavedStateHandle so they survive
 * process recreation. User actions go through perform, which lets only one run at a time via busy
 * and posts each outcome to actionResult. When the session is gone, refresh swaps in a fresh
 * repository and rewires state to it.
 */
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

    /**
     * The setter is private so only refresh replaces the repository, together with moving the
     * state source.
     */
    var repository = ActivityCenterRepository.getInstance(application)
        private set
    val state = MediatorLiveData<ActivityCenterSnapshot>()
    val busy = MutableLiveData(false)
    val actionResult = MutableLiveData<ActivityCenterAction>()
    val section = saved.getLiveData("section", "DISCOVER")
    val categoryFilter = saved.getLiveData("category", "ALL")
    val archive = saved.getLiveData("archive", false)
    val registrationConfirmShown = saved.getLiveData("registration_confirm_shown", false)

    init {
        state.addSource(repository.stateView) { state.value = it }
    }

    /**
     * A saved name not matching any enum constant, or a null value, falls back to DISCOVER instead
     * of throwing.
     */
    fun currentSection(): ActivitySection =
        enumValues<ActivitySection>().find { it.name == section.value } ?: ActivitySection.DISCOVER

    fun currentCategory(): ActivityCategory =
        enumValues<ActivityCategory>().find { it.name == categoryFilter.value } ?: ActivityCategory.ALL

    // Unaccepted rules, or a dialog opened for another account, are refused before the repository.
    fun register(
        activityId: String,
        account: String,
        rulesVersion: String,
        accepted: Boolean,
        enableReminder: Boolean,
        onResult: (ActivityActionResult) -> Unit,
    ) = when {
        // The account check comes first, so a stale dialog reports SESSION_CHANGED even when the
        // rules were accepted.
        account != repository.account -> onResult(ActivityActionResult.SESSION_CHANGED)
        !accepted -> onResult(ActivityActionResult.RULES_REQUIRED)
        else -> perform(activityId, "register") { register(activityId, rulesVersion, enableReminder).also(onResult) }
    }

    fun setRegistrationConfirmShown(shown: Boolean) {
        registrationConfirmShown.value = shown
    }

    fun cancel(key: String, label: String) = perform(key, label) { cancel(key) }

    fun save(key: String, label: String, archived: Boolean) = perform(key, label) { save(key, archived) }

    fun remind(key: String, label: String, force: Boolean) = perform(key, label) { remind(key, force) }

    // Runs one repository action at a time and publishes its outcome.
    fun perform(
        key: String,
        label: String,
        block: suspend ActivityCenterRepository.() -> ActivityActionResult,
    ) {
        // A second request while one is running is dropped without any actionResult.
        if (busy.value == true) return
        if (!repository.isLoggedIn) {
            refresh()
            actionResult.value = ActivityCenterAction(label, key, ActivityActionResult.SESSION_CHANGED)
            return
        }
        // Captured before launch so the action finishes against the repository it started on, even
        // if refresh swaps in another one meanwhile.
        val repo = repository
        busy.value = true
        viewModelScope.launch {
            try {
                // block runs with repo as receiver, so calls like cancel(key) inside the lambdas
                // resolve to repository methods.
                actionResult.value = ActivityCenterAction(label, key, repo.block())
            } finally {
                // In finally, busy is cleared even if block throws or the scope is cancelled, so
                // later actions are not locked out.
                busy.value = false
            }
        }
    }

    // Rebinds to a fresh repository when the session is gone, then refreshes.
    fun refresh() {
        if (!repository.isLoggedIn) {
            // The old source is detached before the swap so its later emissions cannot overwrite
            // the new repository's snapshot.
            state.removeSource(repository.stateView)
            repository = ActivityCenterRepository.getInstance(getApplication())
            // An empty snapshot hides the previous session's data until the new source emits.
            state.value = ActivityCenterSnapshot()
            state.addSource(repository.stateView) { state.value = it }
        }
        // This runs in both cases, so a still-logged-in repository is simply refreshed in place.
        repository.refresh()
    }
}
