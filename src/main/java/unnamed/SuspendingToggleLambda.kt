/*
 * Suspending shortcut that passes its three arguments straight to runSync.
 */
package unnamed

internal suspend fun PhoneSyncManager.toggleSync(
    enabled: Boolean,
    name: String?,
    target: LifecycleEvent?,
): Any? = runSync(
    enabled,
    name,
    target,
)
