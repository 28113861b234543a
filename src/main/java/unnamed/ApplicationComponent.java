package unnamed;

import dev.welmerio.halo.feature.ring.sync.PhoneSyncWorker;
import dev.welmerio.halo.feature.ring.sync.RingPresenceService;
import dev.welmerio.halo.updater.UpdateCheckWorker;

/**
 * One abstract type that implements every listed entry point, so a single component can serve all
 * of them.
 */
public abstract class ApplicationComponent implements o3, v01, b41, st, SyncComponent, PhoneSyncWorker.SyncEntryPoint,
        RingPresenceService.Dependencies, UpdateCheckWorker.UpdateCheckEntryPoint {
}
