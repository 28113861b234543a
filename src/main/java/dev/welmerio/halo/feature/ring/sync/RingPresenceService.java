package dev.welmerio.halo.feature.ring.sync;

import android.companion.AssociationInfo;
import android.companion.CompanionDeviceService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import unnamed.HaloUtilsKt;
import unnamed.PresenceSyncLoop;
import unnamed.SmartSyncPolicy;
import unnamed.SyncCoordinator;
import unnamed.SyncTrigger;

/**
 * Woken by the system on presence events of the associated ring. Starts a sync
 * when one is due and keeps the sync loop running.
 */
public final class RingPresenceService extends CompanionDeviceService {
    public static final int EVENT_NONE = 0;
    /**
     * A new loop is launched only when this is null or current.e() returns false.
     */
    public Job job;
    public final CoroutineScope scope;
    public final Lazy<Dependencies> graph;

    /**
     * graph is a Lazy and always read through getValue().
     */
    public RingPresenceService() {
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        graph = LazyKt.lazy(() -> (Dependencies) HaloUtilsKt.getApplicationService(this, Dependencies.class));
    }

    public final long millisUntilDue(SyncTrigger trigger) {
        return SmartSyncPolicy.millisUntilDue((PhoneSyncState) ((PhoneSyncStore) (graph
                .getValue()).syncStore()).getState().getValue(), System.currentTimeMillis(), trigger);
    }

    /**
     * Calling this repeatedly does not start a second loop while the current one's e() is true.
     */
    public final void ensureSyncLoop() {
        Job current = job;
        if (current != null && current.isActive()) {
            return;
        }
        job = PresenceSyncLoop.launch(scope, this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Creating the service alone starts the loop and reschedules scanning, even without a
        // presence event.
        ensureSyncLoop();
        graph.getValue().scanScheduler().reschedule(false);
    }

    @Override
    public final void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /**
     * The ring appeared (BLE) to an association that observes its presence. API 36 reports this
     * as onDevicePresenceEvent(DevicePresenceEvent) with event 0 (BLE appeared) or 2 (BT
     * connected); sdk 35, which runs here, calls onDeviceAppeared, taken as event 0.
     */
    @Override
    public final void onDeviceAppeared(AssociationInfo association) {
        onPresence(0);
    }

    public final void onPresence(int type) {
        // Only event types 0 and 2 continue. Any other event returns without syncing, without
        // ensuring the loop and without rescheduling.
        if (type != 0 && type != 2) {
            return;
        }
        SyncTrigger trigger = SyncTrigger.PRESENCE;
        long wait = millisUntilDue(trigger);
        Lazy<Dependencies> graph = this.graph;
        // syncNow runs only when the sync is due. The loop and the rescheduling below run either
        // way.
        if (wait <= 0L) {
            ((SyncCoordinator) graph.getValue().syncCoordinator())
                    .syncNow(trigger);
        }
        ensureSyncLoop();
        graph.getValue().scanScheduler().reschedule(false);
    }

    /** What the service takes from the app's component. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Dependencies {
        PhoneSyncStore syncStore();

        SyncCoordinator syncCoordinator();

        HealScheduler scanScheduler();
    }
}
