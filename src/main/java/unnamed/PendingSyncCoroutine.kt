/*
 * Awaits readiness, classifies any pending text and radius on the host's scope, then sets isBusy.
 */
package unnamed

import kotlinx.coroutines.withContext

internal suspend fun ClipboardViewModel.runPendingSync() {
    awaitReady()
    val pending = currentPending()
    if (pending != null) {
        val text = pending.first as String
        val radius = (pending.second as SelectionUtils).value
        // Skipped without a host, for empty text, or when SelectionUtils.isEmpty(radius) holds.
        textClassifierHost?.takeIf { text.length != 0 && !SelectionUtils.isEmpty(radius) }?.also { 
            host -> withContext(host.scope) { host.runClassify(ClassifyTextTask(host, text, radius, null)) }
        }
    }
    isBusy = true
}
