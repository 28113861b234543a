package unnamed

import kotlinx.coroutines.sync.withLock

/**
 * InsightsLoadCoroutine's clearStaleSessionForCurrentAccount, moved here unchanged so the rest of
 * that file builds. Out of the build (see build-excludes.txt): an older form of the check
 * TokenAuthenticator.authenticate does, on members no file holds.
 */
internal object StaleSessionCheck {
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
}

// Returns the cached user id only when the cached entry belongs to the same account key.
private fun matchingEntry(cached: CacheEntry?, entry: CacheEntry): String? {
    if (cached == null) return null
    if (cached.accountKey != entry.accountKey) return null
    return cached.userId
}
