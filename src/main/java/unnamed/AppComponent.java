package unnamed;

/**
 * Holds providers that are set from outside. None is set in this class, so each one is null until
 * assigned.
 */
public final class AppComponent extends BaseComponent {
    public Provider checkinRepositoryProvider;
    public Provider checkinApiProvider;
    public Provider serviceLocatorProvider;
    public AppComponent parent;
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
    public Owner owner;
    public Provider insightApiProvider;
    public Provider contextHolderProvider;
    public Provider ouraApiProvider;
    public Provider modifierHolderProvider;
    public Provider dashboardCacheProvider;
    public Provider ringLiveProvider;
    public Provider appControllerProvider;

    public final ComponentValue getCachedValue() {
        // Calls get() on every use, so whether the value is reused is up to the provider. This
        // throws if cachedValue was never set.
        return (ComponentValue) this.cachedValue.get();
    }
}
