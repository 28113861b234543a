/*
 * Abstract component type that joins the generated component marker with the sync, phone-sync
 * worker, presence-service and update-check entry points.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;

import dev.welmerio.halo.feature.ring.sync.PhoneSyncWorker;
import dev.welmerio.halo.feature.ring.sync.RingPresenceService;
import dev.welmerio.halo.updater.UpdateCheckWorker;

public abstract class ApplicationComponent implements GeneratedComponent, SyncComponent, PhoneSyncWorker.SyncEntryPoint,
        RingPresenceService.Dependencies, UpdateCheckWorker.UpdateCheckEntryPoint {
}
