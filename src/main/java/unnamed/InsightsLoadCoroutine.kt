package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import dev.welmerio.halo.feature.insights.data.BriefDto
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock

internal object InsightsLoadCoroutine {
    // Checks the cached user against the requested one while holding the shared repository mutex.
    suspend fun clearStaleSessionForCurrentAccount(
        repo: BriefsRepository,
        userId: String,
        entry: CacheEntry,
    ): String? = BriefsRepository.mutex.withLock {
        val cached = repo.cache.read()
        // A missing or different cached user skips the refresh, and only the account key check
        // applies.
        if (cached?.userId != userId) {
            return@withLock matchingEntry(cached, entry)
        }
        // Refresh happens only for the requested user, one caller at a time under the mutex.
        when (repo.auth.refreshSession()) {
            // The cache is read again so the id reflects it after the refresh.
            SessionRefreshResult.Refreshed -> matchingEntry(repo.cache.read(), entry)
            SessionRefreshResult.MissingSession -> {
                // Only a missing session clears the stored one; other failures just return null.
                repo.auth.clearRejectedSession(userId)
                null
            }
            SessionRefreshResult.Unavailable,
            SessionRefreshResult.ServerError,
            SessionRefreshResult.Unauthorized, -> null
        }
    }

    suspend fun loadBriefs(viewModel: BriefsViewModel): InsightsState = coroutineScope {
        // The loads run concurrently; a failure in any of them cancels the rest.
        val today = async { viewModel.todayChain.load() }
        val illness = async { viewModel.illnessChain.load() }
        val briefsResponse = async { viewModel.briefsChain.load() }
        val todayBrief = today.await()
        val briefsResult = briefsResponse.await()
        val previous = briefsResult?.briefs.orEmpty()
            .filter { it.day != todayBrief.day }
            .sortedWith(compareByDescending<BriefDto> { it.day })
        val illnessStatus = illness.await()
        InsightsState(todayBrief, previous, null, illnessStatus, false, false, null, false, null)
    }
}

// Returns the cached user id only when the cached entry belongs to the same account key.
private fun matchingEntry(cached: CacheEntry?, entry: CacheEntry): String? {
    if (cached == null) return null
    if (cached.accountKey != entry.accountKey) return null
    return cached.userId
}

// Emits the current animator duration scale each time the observer signals a change.
internal fun ContentResolver.observeAnimatorScale(
    uri: Uri,
    observer: ContentObserver,
    changes: ReceiveChannel<*>,
    context: Context,
): Flow<Float> = flow {
    // Unregistered in finally, so cancelling collection also removes the observer.
    registerContentObserver(uri, false, observer)
    try {
        for (change in changes) {
            // Nothing is emitted before the first change arrives; 1.0 is used when the setting is
            // absent.
            emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f))
        }
    } finally {
        unregisterContentObserver(observer)
    }
}
