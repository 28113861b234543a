package dev.welmerio.halo.feature.ring.sync;

import android.companion.CompanionDeviceService;
import android.companion.DevicePresenceEvent;

import unnamed.AppComponent;
import unnamed.CoroutineScope2;
import unnamed.EventBus;
import unnamed.MathUtils;
import unnamed.RingPresenceServiceCompanion;
import unnamed.SuspendTask2;
import unnamed.SyncCoordinator;
import unnamed.SyncTrigger;
import unnamed.ac3;
import unnamed.fp0;
import unnamed.gf3;
import unnamed.jh3;
import unnamed.re0;
import unnamed.sf1;
import unnamed.sh0;
import unnamed.ut3;
import unnamed.v40;
import unnamed.we0;
import unnamed.wi1;
import unnamed.xd0;

/**
 * Woken by the system on presence events of the associated ring. Starts a sync
 * when one is due and keeps the sync loop running.
 */
public final class RingPresenceService extends CompanionDeviceService {
    public static final int EVENT_NONE = 0;
    private static final RingPresenceServiceCompanion Companion = new RingPresenceServiceCompanion();
    /**
     * A new loop is launched only when this is null or current.e() returns false.
     */
    public ac3 job;
    public final v40 scope;
    public final jh3 graph;

    /**
     * graph is wrapped in jh3 and always read through getValue().
     */
    public RingPresenceService() {
        gf3 supervisor = fp0.m();
        we0 dispatcher = sh0.a;
        scope = ut3.d(sf1.F(supervisor, re0.k));
        CoroutineScope2 initializer = new CoroutineScope2((byte) 14);
        initializer.target = this;
        graph = new jh3(initializer);
    }

    public final long millisUntilDue(SyncTrigger trigger) {
        return MathUtils.millisUntilDue((PhoneSyncState) ((PhoneSyncStore) (EventBus) ((AppComponent) (Dependencies) graph
                .getValue()).syncStoreProvider.get()).stateHolder.i.getValue(), System.currentTimeMillis(), trigger);
    }

    /**
     * Calling this repeatedly does not start a second loop while the current one's e() is true.
     */
    public final void ensureSyncLoop() {
        wi1 current = job;
        if (current != null && current.e()) {
            return;
        }
        SuspendTask2 block = new SuspendTask2(this, null, (byte) 23);
        job = xd0.E(scope, null, null, block, 3);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Creating the service alone starts the loop and reschedules scanning, even without a
        // presence event.
        ensureSyncLoop();
        ((AppComponent) (Dependencies) graph.getValue()).scanScheduler().reschedule(false);
    }

    @Override
    public final void onDestroy() {
        ut3.s(scope, null);
        super.onDestroy();
    }

    @Override
    public final void onDevicePresenceEvent(DevicePresenceEvent event) {
        int type = event.getEvent();
        // Only event types 0 and 2 continue. Any other event returns without syncing, without
        // ensuring the loop and without rescheduling.
        if (type != 0 && type != 2) {
            return;
        }
        SyncTrigger trigger = SyncTrigger.PRESENCE;
        long wait = millisUntilDue(trigger);
        jh3 graph = this.graph;
        // syncNow runs only when the sync is due. The loop and the rescheduling below run either
        // way.
        if (wait <= 0L) {
            ((SyncCoordinator) ((AppComponent) (Dependencies) graph.getValue()).syncCoordinatorProvider.get())
                    .syncNow(trigger);
        }
        ensureSyncLoop();
        ((AppComponent) (Dependencies) graph.getValue()).scanScheduler().reschedule(false);
    }

    public interface Dependencies {}
}
