/*
 * Holds the activity center state for one account: six sample activities plus that account's
 * stored participation records, published as a LiveData snapshot, with register, cancel, reminder
 * and save actions applied to it. refresh builds the snapshot on the IO dispatcher and publishes
 * it on the main thread. Every action goes through change, which checks the latest snapshot,
 * stores the new participation map and then publishes it. refresh and change hold the same Mutex,
 * so a reload and an action never interleave. The account is fixed at construction, and
 * isCurrentUser is checked again after each suspension so that work done for an account that has
 * since signed out is dropped.
 */
package com.model.activity.data

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import java.security.MessageDigest
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Built only through getInstance, which keeps at most one instance, tied to whichever account was
 * signed in when it was created.
 */
class ActivityCenterRepository private constructor(
    context: Context,
    private val userId: String
) {
    private val appContext = context.applicationContext
    private val demoSource = DemoActivityCenterSource(appContext)
    /**
     * Main.immediate keeps every snapshot.value assignment on the main thread, as
     * MutableLiveData.setValue requires; SupervisorJob stops a failed child from cancelling the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Shared by refresh and change, so an action never runs against a half-loaded snapshot.
     */
    private val mutex = Mutex()
    private val snapshot = MutableLiveData(ActivityCenterSnapshot())
    val stateView: LiveData<ActivityCenterSnapshot> = snapshot

    /** The account this repository reads and writes for ("guest" when signed out). */
    val account: String get() = userId

    /** False once another account (or none) is signed in than the one this repository serves. */
    val isLoggedIn: Boolean get() = isCurrentUser()

    // Per-user preferences file, named after a SHA-256 hash of the user id.
    private val storageName = "activity_center_user_v1_" +
        MessageDigest.getInstance("SHA-256").digest(userId.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    private var refreshJob: Job? = null

    fun refresh() {
        // A call made while a load is still running is ignored rather than queued.
        if (refreshJob?.isActive == true) return
        refreshJob = scope.launch {
            mutex.withLock {
                val previous = snapshot.value ?: ActivityCenterSnapshot()
                // The loading flag is set only when nothing has been shown yet, so a reload over
                // existing data keeps the list visible.
                snapshot.value = previous.copy(loading = previous.activities.isEmpty(), loadFailed = false)
                try {
                    val loaded = withContext(Dispatchers.IO) { buildSnapshot() }
                    // If the account changed during the load, the result is discarded and the old
                    // snapshot stays.
                    if (isCurrentUser()) snapshot.value = loaded
                } catch (cause: CancellationException) {
                    // Cancellation is rethrown so the coroutine really ends instead of being
                    // reported as a load failure.
                    throw cause
                } catch (e: Exception) {
                    // The previous activities and participations are kept; only the failure flag
                    // and the clock change.
                    snapshot.value = previous.copy(loading = false, loadFailed = true, now = System.currentTimeMillis())
                }
            }
        }
    }

    private fun buildSnapshot(): ActivityCenterSnapshot {
        val prefs = demoSource.prefs
        // The first build stores the current time as the anchor, and later builds reuse it, so
        // sample dates stay put across refreshes. A stored 0 counts as unset. A failed commit
        // throws and makes refresh report loadFailed.
        val now = prefs.getLong(KEY_ANCHOR, 0L).takeIf { it != 0L } ?: System.currentTimeMillis().also { first ->
            check(prefs.edit().putLong(KEY_ANCHOR, first).commit())
        }
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val rules = listOf(
            R.string.activity_center_rule_free,
            R.string.activity_center_rule_respect,
            R.string.activity_center_rule_optional
        ).map(appContext::getString)
        val activities = listOf(
            DemoActivityCenterSource.createActivity(now, calendar, demoSource, rules, "sample_music", 1, R.string.activity_center_sample_music, R.string.activity_center_desc_music, ActivityCategory.MUSIC, 300, 246, 6144),
            DemoActivityCenterSource.createActivity(now, calendar, demoSource, rules, "sample_coffee", 0, R.string.activity_center_sample_coffee, R.string.activity_center_desc_coffee, ActivityCategory.CHAT, 200, 128, 2048),
            DemoActivityCenterSource.createActivity(now, calendar, demoSource, rules, "sample_culture", 2, R.string.activity_center_sample_culture, R.string.activity_center_desc_culture, ActivityCategory.CULTURE, 200, 200, 6144),
            DemoActivityCenterSource.createActivity(now, calendar, demoSource, rules, "sample_weekend", 3, R.string.activity_center_sample_weekend, R.string.activity_center_desc_weekend, ActivityCategory.CHAT, 200, 62, 6144),
            DemoActivityCenterSource.createActivity(now, calendar, demoSource, rules, "sample_past", -1, R.string.activity_center_sample_past, R.string.activity_center_desc_past, ActivityCategory.MUSIC, 300, 189, 6144),
            DemoActivityCenterSource.createActivity(now, calendar, demoSource, rules, "sample_cancelled", 4, R.string.activity_center_sample_cancelled, R.string.activity_center_desc_cancelled, ActivityCategory.CULTURE, 150, 36, 4096)
        )
        // Any broken invariant throws IllegalArgumentException, which refresh turns into
        // loadFailed rather than showing bad data.
        require(activities.size <= 500)
        require(activities.map { it.id }.toSet().size == activities.size)
        activities.forEach {
            require(
                it.id.isNotBlank() && it.title.isNotBlank() && it.startsAt < it.endsAt &&
                    it.registrationClosesAt <= it.startsAt && it.capacity > 0 &&
                    it.participants >= 0 && it.participants <= it.capacity
            )
        }
        // A missing key yields an empty map. Malformed JSON, more than 500 entries, or a blank or
        // repeated id fails the whole load.
        val stored = appContext.getSharedPreferences(storageName, Context.MODE_PRIVATE)
            .getString(KEY_PARTICIPATION, null)?.let { raw ->
            val array = JSONArray(raw)
            require(array.length() <= 500)
            LinkedHashMap<String, ActivityParticipation>().also { parsed ->
                for (index in 0 until array.length()) {
                    val json = array.getJSONObject(index)
                    val id = json.getString("id")
                    require(id.isNotBlank() && !parsed.containsKey(id))
                    parsed[id] = ActivityParticipation(
                        activityId = id,
                        registeredAt = if (json.isNull("registeredAt")) null else json.getLong("registeredAt"),
                        saved = json.optBoolean("saved"),
                        reminder = if (!json.isNull("registeredAt")) json.optBoolean("reminder") else false,
                        rulesVersion = if (json.isNull("rulesVersion")) null else json.getString("rulesVersion")
                    )
                }
            }.toMap()
        }.orEmpty()
        // now is the wall clock, not the anchor used to place the activities.
        return ActivityCenterSnapshot(activities, stored, loading = false, demo = demoSource.isDemo, now = System.currentTimeMillis())
    }

    suspend fun register(activityId: String, rulesVersion: String, reminder: Boolean): ActivityActionResult =
        change(activityId) { activity, current, now ->
            when {
                // Registering twice returns OK with the record unchanged; change still writes it
                // back.
                current?.isRegistered == true -> ActivityActionResult.OK to current
                // The caller must pass the rules version the activity currently has, so a stale
                // confirmation is rejected before the phase is checked.
                rulesVersion != activity.rulesVersion -> ActivityActionResult.RULES_REQUIRED to null
                // For example, an activity with 200 places and 128 participants whose registration
                // is still open gets registeredAt set to now.
                phaseOf(activity, now) == ActivityPhase.OPEN -> ActivityActionResult.OK to
                    (current ?: ActivityParticipation(activity.id)).copy(
                        registeredAt = now,
                        reminder = reminder,
                        rulesVersion = rulesVersion
                    )
                phaseOf(activity, now) == ActivityPhase.FULL -> ActivityActionResult.FULL to null
                else -> ActivityActionResult.UNAVAILABLE to null
            }
        }

    suspend fun cancel(activityId: String): ActivityActionResult =
        change(activityId) { activity, current, now ->
            when {
                current == null || !current.isRegistered -> ActivityActionResult.NOT_REGISTERED to null
                // Cancelling is allowed until the activity starts; once it is LIVE, ENDED or
                // CANCELLED it is refused.
                phaseOf(activity, now) in setOf(ActivityPhase.OPEN, ActivityPhase.FULL, ActivityPhase.REGISTRATION_CLOSED) ->
                    ActivityActionResult.OK to current.copy(registeredAt = null, reminder = false, rulesVersion = null)
                else -> ActivityActionResult.UNAVAILABLE to null
            }
        }

    suspend fun remind(activityId: String, enabled: Boolean): ActivityActionResult =
        change(activityId) { _, current, _ ->
            if (current?.isRegistered == true) ActivityActionResult.OK to current.copy(reminder = enabled)
            else ActivityActionResult.NOT_REGISTERED to null
        }

    suspend fun save(activityId: String, enabled: Boolean): ActivityActionResult =
        change(activityId) { _, current, _ ->
            ActivityActionResult.OK to (current ?: ActivityParticipation(activityId)).copy(saved = enabled)
        }

    /**
     * Order decides ties: a cancelled activity is CANCELLED even after its end, and a full
     * activity whose registration has also closed is FULL. participants comes from the activity
     * data and is not raised by a local registration.
     */
    private fun phaseOf(activity: CenterActivity, now: Long): ActivityPhase = when {
        activity.cancelled -> ActivityPhase.CANCELLED
        now >= activity.endsAt -> ActivityPhase.ENDED
        now >= activity.startsAt -> ActivityPhase.LIVE
        activity.participants >= activity.capacity -> ActivityPhase.FULL
        now >= activity.registrationClosesAt -> ActivityPhase.REGISTRATION_CLOSED
        else -> ActivityPhase.OPEN
    }

    private suspend fun change(
        activityId: String,
        transition: (CenterActivity, ActivityParticipation?, Long) -> Pair<ActivityActionResult, ActivityParticipation?>
    ): ActivityActionResult = mutex.withLock {
        // NonCancellable stops a caller's cancellation from landing between the disk write and the
        // publish, which would leave them out of step.
        withContext(NonCancellable) {
            if (!isCurrentUser()) return@withContext ActivityActionResult.SESSION_CHANGED
            val current = snapshot.value ?: return@withContext ActivityActionResult.UNAVAILABLE
            // Actions are refused while loading or after a failed load, so they never overwrite
            // stored records that were not read.
            if (current.loading || current.loadFailed) return@withContext ActivityActionResult.UNAVAILABLE
            val activity = current.activities.firstOrNull { it.id == activityId }
                ?: return@withContext ActivityActionResult.UNAVAILABLE
            val now = System.currentTimeMillis()
            val (result, participation) = transition(activity, current.participations[activityId], now)
            if (result != ActivityActionResult.OK || participation == null) {
                // A refused action only updates the clock, so phase-based UI can redraw with the
                // time used for the decision.
                snapshot.value = current.copy(now = now)
                return@withContext result
            }
            // A copy is edited so that current.participations stays intact if saving fails.
            val next = LinkedHashMap(current.participations).also { it[activityId] = participation }
            val saved = try {
                withContext(Dispatchers.IO) { saveParticipations(next) }
            } catch (e: Exception) {
                false
            }
            if (!saved) return@withContext ActivityActionResult.STORAGE_ERROR
            // If the account changed while writing, the data is on disk but the snapshot is not
            // updated.
            if (!isCurrentUser()) return@withContext ActivityActionResult.SESSION_CHANGED
            snapshot.value = current.copy(participations = next, now = now)
            ActivityActionResult.OK
        }
    }

    private fun saveParticipations(values: Map<String, ActivityParticipation>): Boolean {
        val editor = appContext.getSharedPreferences(storageName, Context.MODE_PRIVATE).edit()
        // Going over the limit throws here, and change maps that to STORAGE_ERROR.
        require(values.size <= 500)
        val array = JSONArray()
        values.values.forEach { participation ->
            array.put(JSONObject().apply {
                put("id", participation.activityId)
                // JSONObject.NULL is written explicitly so the reader's isNull checks see the key
                // as unset.
                put("registeredAt", participation.registeredAt ?: JSONObject.NULL)
                put("saved", participation.saved)
                put("reminder", participation.reminder)
                put("rulesVersion", participation.rulesVersion ?: JSONObject.NULL)
            })
        }
        // commit writes synchronously and returns whether it succeeded, which change relies on.
        return editor.putString(KEY_PARTICIPATION, array.toString()).commit()
    }

    /**
     * A missing or blank id counts as "guest", matching how getInstance picks the account.
     */
    private fun isCurrentUser(): Boolean = (UserInfoBean.getUserBean()?.id?.ifBlank { null } ?: "guest") == userId

    companion object {
        private const val KEY_ANCHOR = "anchor"
        private const val KEY_PARTICIPATION = "participation"

        /**
         * Holds applicationContext only, through appContext.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: ActivityCenterRepository? = null

        @Synchronized
        fun getInstance(context: Context): ActivityCenterRepository {
            val userId = UserInfoBean.getUserBean()?.id?.ifBlank { null } ?: "guest"
            // A new instance is created whenever the signed-in account differs; the old one is
            // dropped but its scope is not cancelled.
            return instance?.takeIf { it.userId == userId } ?: ActivityCenterRepository(context, userId).also {
                instance = it
            }
        }
    }
}
