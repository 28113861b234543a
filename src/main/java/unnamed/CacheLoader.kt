/*
 * Refreshes the session store until it reports a loaded session, backing off between tries, and
 * logs a warning after 12 failures.
 */
package unnamed

import android.util.Log

import kotlinx.coroutines.delay

class CacheLoader(
    private val repository: AuthRepository,
) {
    suspend operator fun invoke() {
        var backoffMs = 250L
        for (i in 0 until 12) {
            repository.sessionStore.refresh()
            if (repository.sessionStore.sessionLoaded.value as Boolean) {
                return
            }
            delay(backoffMs)
            val newBackoff = backoffMs shl 1
            // Waits go 250, 500, 1000, 2000, 4000, then stay at 8000 ms.
            backoffMs = if (newBackoff > 8000L) 8000L else newBackoff
        }
        Log.w("AuthRepository", "session still unreadable after 12 attempts")
    }
}
