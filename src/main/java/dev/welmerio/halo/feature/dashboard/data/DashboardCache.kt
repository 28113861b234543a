package dev.welmerio.halo.feature.dashboard.data

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import unnamed.CacheEntry

/**
 * In-memory + on-disk last-known snapshot of the current wearer's dashboard and the day list.
 *
 * Owner-scoped and signed-out aware: everything refuses to serve unless the signed-in owner
 * matches the cached snapshot. Caches live in memory so [clear] can invalidate synchronously;
 * each write is mirrored to disk under [cacheDir].
 *
 * [sessionFlow]/[signedInFlow] gate every current-owner lookup so state from a previous
 * account can never leak through.
 */
class DashboardCache(
    @JvmField val cacheDir: File,
    private val sessionFlow: StateFlow<CacheEntry?>,
    private val signedInFlow: StateFlow<Boolean>,
    private val scope: CoroutineScope,
) {
    /**
     * Serialises every read, write and delete of the two cache files.
     */
    @JvmField val lock = Any()
    @Volatile @JvmField var dashboardSnapshot: DashboardSnapshot? = null
    @Volatile @JvmField var daysSnapshot: DaysSnapshot? = null

    /** The owner key of the signed-in session, or null when signed out (see currentOwner). */
    val refreshRequests: StateFlow<String?> = combine(sessionFlow, signedInFlow) { session, signedIn ->
        if (signedIn && session != null) ownerOf(session) else null
    }.stateIn(scope, SharingStarted.Eagerly, currentOwner())

    /** Owner-scoped read of the cached dashboard: only returns it for the signed-in owner. */
    fun cachedDashboard(): DashboardSnapshot? {
        val owner = currentOwner() ?: return null
        return dashboardSnapshot?.takeIf { it.owner == owner }
    }

    /** Owner-scoped cached load of one day from the in-memory days snapshot. */
    fun findDay(day: String): DayDto? {
        val owner = currentOwner() ?: return null
        // If the list holds a day twice, the later entry wins.
        return daysSnapshot?.takeIf { it.owner == owner }?.days?.lastOrNull { it.day == day }
    }

    suspend fun loadDashboard(): DashboardSnapshot? {
        cachedDashboard()?.let { return it }
        val owner = currentOwner() ?: return null
        return withContext(Dispatchers.IO) { LoadDashboardSnapshot(this@DashboardCache, owner, null).invoke(this, null) as DashboardSnapshot? }
    }

    /**
     * Don't store a dashboard result if the owner changed mid-fetch: the late write would land
     * under the new owner's key and clobber their cache.
     */
    suspend fun storeDashboard(owner: String?, wearer: WearerDto, dashboard: DashboardDto) {
        // Checked before touching memory so a stale fetch never replaces the new owner's snapshot.
        if (owner == null || currentOwner() != owner) return
        val written = DashboardSnapshot(owner, wearer, dashboard, System.currentTimeMillis())
        // Memory is set first, so cachedDashboard serves this result even if the disk write is
        // skipped.
        dashboardSnapshot = written
        withContext(Dispatchers.IO) {
            synchronized(lock) {
                // Re-checked under the lock because the owner can change while switching to the IO
                // dispatcher.
                SaveDashboardSnapshot(this@DashboardCache, owner, written, null).invoke(this, null)
            }
        }
    }

    /** As with results: skip the write if the owner changed mid-fetch. */
    suspend fun storeDay(owner: String?, day: DayDto) {
        if (owner == null || currentOwner() != owner) return
        withContext(Dispatchers.IO) {
            UpdateDayCache(this@DashboardCache, owner, day, null).invoke(this, null)
        }
    }

    /**
     * Drops the in-memory dashboard and days snapshots synchronously and deletes their
     * on-disk copies in the background.
     */
    fun clear() {
        dashboardSnapshot = null
        daysSnapshot = null
        // Deletion takes the same lock as loads and stores, so it never interleaves with a file
        // write.
        scope.launch(Dispatchers.IO) {
            synchronized(lock) {
                File(cacheDir, "dashboard-cache.json").delete()
                File(cacheDir, "day-cache.json").delete()
            }
        }
    }

    fun currentOwner(): String? {
        // Both are required: a session left behind after sign-out yields no owner.
        val signedIn = signedInFlow.value
        val session = sessionFlow.value
        return if (signedIn && session != null) ownerOf(session) else null
    }

    // The file work runs in LoadDashboardSnapshot, SaveDashboardSnapshot and UpdateDayCache (a .tmp
    // file and a rename, the last seven days); this and the two private forms below are not called.
    private fun loadDashboardSnapshot(owner: String): DashboardSnapshot? {
        dashboardSnapshot?.takeIf { it.owner == owner }?.let { return it }
        // A snapshot held for another owner is dropped before the file is read.
        dashboardSnapshot = null

        val file = File(cacheDir, "dashboard-cache.json")
        if (!file.exists()) return null
        val snapshot = runCatching {
            json.decodeFromString(DashboardSnapshot.serializer(), file.readText())
        }.getOrNull()
        // Unreadable or other-owner files are deleted, so the next load finds no file.
        return if (snapshot != null && snapshot.owner == owner) {
            snapshot.also { dashboardSnapshot = it }
        } else {
            file.delete()
            null
        }
    }

    private fun saveDashboardSnapshot(snapshot: DashboardSnapshot) {
        File(cacheDir, "dashboard-cache.json")
            .writeText(json.encodeToString(DashboardSnapshot.serializer(), snapshot))
    }

    /**
     * Loads the on-disk days snapshot for this owner, warming [daysSnapshot]. A file that
     * can't be read or belongs to another owner is deleted.
     */
    fun loadDaysSnapshot(owner: String): DaysSnapshot? {
        daysSnapshot?.takeIf { it.owner == owner }?.let { return it }
        daysSnapshot = null

        val file = File(cacheDir, "day-cache.json")
        if (!file.exists()) return null
        val snapshot = runCatching {
            json.decodeFromString(DaysSnapshot.serializer(), file.readText())
        }.getOrNull()
        if (snapshot != null && snapshot.owner == owner) {
            daysSnapshot = snapshot
            return snapshot
        }
        file.delete()
        return null
    }

    /** Replaces the updated day in the owner's days snapshot and writes it back to disk. */
    private fun updateDayCache(owner: String, day: DayDto) {
        // With no days snapshot for this owner the day is not cached. Example: days [a, b, c]
        // storing a new b gives [a, b(new), c], sorted by the day string.
        val current = loadDaysSnapshot(owner) ?: return
        // Keep the in-memory days snapshot in step so findDay in-session reflects edits.
        val updated = current.copy(
            days = ((current.days ?: emptyList()).filterNot { it.day == day.day } + day)
                .sortedBy { it.day },
        )
        File(cacheDir, "day-cache.json")
            .writeText(json.encodeToString(DaysSnapshot.serializer(), updated))
        // Memory changes only after writeText returns, so a failed write keeps the previous
        // snapshot.
        daysSnapshot = updated
    }

    companion object {
        /**
         * Unknown keys are skipped rather than failing the decode, which would delete the file.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /** The same format, for the file blocks (LoadDashboardSnapshot and its twins). */
        @JvmField val format: Json = json

        /** Cache owner key of the signed-in [session]. */
        fun ownerOf(session: CacheEntry): String = session.authOwner
    }
}
