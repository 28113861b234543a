package unnamed

import kotlinx.coroutines.sync.withLock

/** Runs [AppUpdater.installUpdate] while holding the updater's mutex. */
internal suspend fun AppUpdater.runLockedAction() {
    val mutex = this.mutex
    // Concurrent callers wait here, so only one installUpdate runs at a time.
    mutex.withLock { installUpdate() }
}
