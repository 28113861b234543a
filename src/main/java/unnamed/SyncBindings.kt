@file:JvmName("SyncBindings")

package unnamed

import dev.welmerio.halo.feature.ring.sync.SyncReport
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn

/*
 * The suspend lambdas the DI bindings (DependencyProvider) hand the sync classes, which Java can't
 * write.
 */

/** Binding 14: the coordinator runs each sync through the phone's sync manager. */
fun runSyncOf(manager: PhoneSyncManager): suspend (Boolean, String?, SyncTrigger) -> SyncReport = manager::runSync

/** Binding 31: the add-ring flow's first sync goes through the coordinator, for the new ring's serial (null: the data check's sync of the rings the phone knows). */
fun firstSyncOf(coordinator: SyncCoordinator): suspend (Boolean, String?) -> SyncReport =
    { manual, serial -> coordinator.syncNow(serial, manual) }

/**
 * Binding 35: the end of each sync that sent events (the coordinator's lastSync), shared to the
 * dashboard view models so they reload; a new subscriber waits for the next one.
 */
fun syncRefreshes(coordinator: SyncCoordinator, scope: CoroutineScope): SharedFlow<Long> =
    coordinator.lastSync.filterNotNull().shareIn(scope, SharingStarted.Eagerly, 0)

/**
 * The dashboard view models' collector of [syncRefreshes] (binding 35, which ScreenProvider hands
 * them): each sync that sent events reloads the screen's data from Cove.
 */
fun refreshAfterSyncs(syncRefreshes: Any, viewModel: ViewModel, refresh: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    viewModel.viewModelScope.launch { (syncRefreshes as Flow<Long>).collect { refresh() } }
}
