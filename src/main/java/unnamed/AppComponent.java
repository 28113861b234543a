/*
 * Holds the app's dependency graph as untyped Provider fields and hands them out under the names
 * the workers and wake-ups read. Most getters return a provider or the object it currently serves.
 * The ring watcher and heal scheduler are built lazily, once, under the component's lock, and
 * building the scheduler builds the watcher first. The sync hold reads a flow that starts false
 * and that nothing here changes.
 */
package unnamed;

import dev.welmerio.halo.feature.ring.sync.HealScheduler;
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Nothing in this class assigns these fields, so each getter needs its field set before its first
 * call or it throws a NullPointerException.
 */
public final class AppComponent extends ApplicationComponent {
    public Provider checkinRepositoryProvider;
    public Provider checkinApiProvider;
    public Provider serviceLocatorProvider;
    public AppComponent self;
    public Provider apiHttpClientProvider;
    public Provider dnsConfigProvider;
    public Provider updaterConfigProvider;
    public Provider haloConfigProvider;
    public Provider tokenStoreProvider;
    public Provider authRepositoryProvider;
    public Provider authApiProvider;
    public Provider authHttpClientProvider;
    public Provider jsonProvider;
    public Provider checkinPrefsProvider;
    public Provider cachedValue;
    public Provider httpRetrySenderProvider;
    public Provider syncCoordinatorProvider;
    public Provider ringSyncManagerProvider;
    public Provider ringRepositoryProvider;
    public Provider syncRepositoryProvider;
    public Provider keyRegistryProvider;
    public Provider eventBusProvider;
    public Provider bluetoothGateProvider;
    public Provider syncMutexProvider;
    public Provider networkCacheProvider;
    public Provider configHolderProvider;
    public Provider syncNotifierProvider;
    public Provider syncNotificationProvider;
    public Provider inputJobProvider;
    public Provider phoneSyncManagerProvider;
    public Provider appUpdaterProvider;
    public Provider releaseApiProvider;
    public Provider updaterDnsProvider;
    public Provider addRingControllerProvider;
    public AppModule owner;
    public Provider insightApiProvider;
    public Provider contextHolderProvider;
    public Provider ouraApiProvider;
    public Provider modifierHolderProvider;
    public Provider dashboardCacheProvider;
    public Provider ringLiveProvider;
    public Provider appControllerProvider;

    public final Object getCachedValue() {
        return (Object) this.cachedValue.get();
    }

    // ---- The names the workers and the wake-ups read (entry points of the one component) ----

    public Provider<TokenStore> getTokenStore() {
        return tokenStoreProvider;
    }

    public Provider<HttpRetrySender> getRetrySender() {
        return httpRetrySenderProvider;
    }

    public Provider<CheckinRepository> getCheckinRepository() {
        return checkinRepositoryProvider;
    }

    public Provider<PendingRatingStore> getPromptPreferences() {
        return checkinPrefsProvider;
    }

    @Override
    public Provider getAppUpdaterProvider() {
        return appUpdaterProvider;
    }

    @Override
    public SyncCoordinator syncCoordinator() {
        return (SyncCoordinator) syncCoordinatorProvider.get();
    }

    @Override
    public PhoneSyncStore getPhoneSyncRepository() {
        // The phone sync store is whatever eventBusProvider serves, cast to PhoneSyncStore;
        // syncStore returns the same object.
        return (PhoneSyncStore) eventBusProvider.get();
    }

    @Override
    public PhoneSyncStore syncStore() {
        return getPhoneSyncRepository();
    }

    /**
     * Cached singletons, read and written only inside the synchronized getters below.
     */
    private RingScanWatcher ringWatcher;
    private HealScheduler healScheduler;
    private final MutableStateFlow<Boolean> liveHold = StateFlowKt.MutableStateFlow(false);

    /** The background scan on the stored rings; one for the app. */
    @Override
    public synchronized RingScanWatcher ringWatcher() {
        // The null check runs under the component's lock, so concurrent first callers share one
        // watcher; building it reads owner.context and the Bluetooth controller's adapter.
        if (ringWatcher == null) {
            ringWatcher = new RingScanWatcher(owner.context, ((BluetoothController) bluetoothGateProvider.get()).getAdapter(), getPhoneSyncRepository());
        }
        return ringWatcher;
    }

    /** Re-arms the alarm and the background scan; one for the app. */
    @Override
    public synchronized HealScheduler healScheduler() {
        if (healScheduler == null) {
            // ringWatcher() is also synchronized on this component, and Java locks are reentrant,
            // so calling it here cannot deadlock; the scheduler shares the watcher and reads the
            // wall clock for time.
            healScheduler = new HealScheduler(owner.context, getPhoneSyncRepository(), ringWatcher(), System::currentTimeMillis);
        }
        return healScheduler;
    }

    @Override
    public HealScheduler scanScheduler() {
        // Same cached instance as healScheduler(), as is getRepository().
        return healScheduler();
    }

    @Override
    public HealScheduler getRepository() {
        return healScheduler();
    }

    /** Holds background syncs off; nothing holds them in this build (no live session holds the ring). */
    @Override
    public SyncHold getLayer1Repository() {
        // Each call returns a new SyncHold, but every one reads the same liveHold flow, which
        // stays false.
        return () -> liveHold;
    }
}
