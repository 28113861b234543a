/*
 * Builds every object of the app's dependency graph through one Provider whose get() switches on
 * providerIndex (0 through 38); any other index throws AssertionError. Most cases first pull their
 * inputs from the other providers held by the shared AppComponent and null-check them with
 * getClass(), and some use only the owner's context or nothing. They then fill a new object's
 * fields and end with a store-store fence before returning it. Network bindings build on each
 * other: DNS settings feed HTTP client builders, those clients feed API builders, and those
 * builders yield service interfaces. The ring-sync bindings share one key registry, event bus,
 * sync mutex, status bucket and sync coordinator, each reached through its component provider.
 */
package unnamed;

import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.SharedPreferences;

import dev.welmerio.halo.core.auth.AuthApi;
import dev.welmerio.halo.feature.checkin.data.CheckinApi;
import dev.welmerio.halo.feature.dashboard.data.DashboardCache;
import dev.welmerio.halo.feature.dashboard.data.OuraApi;
import dev.welmerio.halo.feature.insights.data.InsightApi;
import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import dev.welmerio.halo.feature.ring.add.AddRingProgressStore;
import dev.welmerio.halo.feature.ring.cove.HaloRingApi;
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore;
import dev.welmerio.halo.updater.ReleaseApi;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result.Failure;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import androidx.work.WorkManager;

import okhttp3.Dns;

/**
 * get() reads providerIndex and component without checks, so both must be set first. Cases 6, 11,
 * 21 and 23 never touch the component; every other case fails with a NullPointerException on its
 * first provider lookup or context read if the component is null.
 */
public final class DependencyProvider implements Provider {
    /**
     * A byte that picks the switch case. Only 0 through 38 build anything, so a value outside that
     * range reaches the default branch.
     */
    public byte providerIndex;
    public AppComponent component;

    @Override
    public final Object get() {
        // One immutable empty list that cases 4 and 30 use in place of a bootstrap host that
        // failed to resolve. It is only passed to addAll, so it is never changed.
        List emptyList = java.util.Collections.emptyList();
        // Only null-checked in the network cases; every timeout is built with TimeSpans.ofSeconds,
        // which already takes seconds.
        TimeUnit unit = TimeUnit.SECONDS;
        // Read into locals once, so each case sees the same component and index for the whole
        // call.
        AppComponent componentState = this.component;
        byte index = this.providerIndex;
        switch (index) {
            case 0: {
                CheckinApi checkinApi = (CheckinApi)componentState.checkinApiProvider.get();
                // getClass() on a null reference throws NullPointerException, which makes it the
                // null check before the value is stored. The same pattern guards every provider
                // result below.
                checkinApi.getClass();
                CheckinRepository instance = new CheckinRepository();
                instance.api = checkinApi;
                // Keeps the api field write from being reordered after later stores, such as the
                // one that publishes the returned reference, so another thread that sees the
                // repository also sees its api. Every case that fills fields on a new object ends
                // the same way.
                VarHandle.storeStoreFence();
                return instance;
            }

            case 1: {
                ServiceLocator serviceLocator = (ServiceLocator)componentState.serviceLocatorProvider.get();
                serviceLocator.getClass();
                // Asks the located service object for an implementation of the CheckinApi
                // interface. The result is null-checked before the cast, so a missing service
                // fails here and not later at first use.
                Object service = serviceLocator.getService(CheckinApi.class);
                service.getClass();
                return (CheckinApi)service;
            }

            case 2: {
                StateSource stateSource = (StateSource)componentState.apiHttpClientProvider.get();
                Json json = (Json)componentState.jsonProvider.get();
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                stateSource.getClass();
                json.getClass();
                cfg.getClass();
                // The byte-argument constructor is the form used for every API builder in this
                // method (cases 2, 9 and 29).
                LayoutNodeHolder builder = new LayoutNodeHolder((byte) 9);
                // The base URL comes from the static HaloConfig.baseUrl(); the injected cfg
                // instance is only null-checked.
                builder.baseUrl(HaloConfig.baseUrl());
                builder.client = stateSource;
                // Converts request and response bodies with the shared Json instance for the
                // NetworkDefaults.JSON media type. It is appended to the builder's converter list,
                // which is why the cast to ArrayList is needed.
                retrofit2.Converter.Factory converterFactory = NetworkDefaults.converterFactory(json, NetworkDefaults.JSON);
                ((ArrayList)builder.converters).add(converterFactory);
                // Unlike cases 9 and 29, this returns the built object itself rather than one
                // service obtained from it.
                return builder.build();
            }

            case 3: {
                DnsConfig dnsConfig = (DnsConfig)componentState.dnsConfigProvider.get();
                UpdaterConfig updater = (UpdaterConfig)componentState.updaterConfigProvider.get();
                TokenStore tokenStore = (TokenStore)componentState.tokenStoreProvider.get();
                AuthRepository repo = (AuthRepository)componentState.authRepositoryProvider.get();
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                dnsConfig.getClass();
                updater.getClass();
                tokenStore.getClass();
                repo.getClass();
                cfg.getClass();
                // The main API client: 10 s connect, 20 s read and 20 s for the whole call,
                // resolved through the DNS settings of the dnsConfig provider.
                HttpClientBuilder httpClient = new HttpClientBuilder();
                httpClient.setDns(dnsConfig);
                unit.getClass();
                httpClient.connectTimeout = TimeSpans.ofSeconds(10L);
                httpClient.readTimeout = TimeSpans.ofSeconds(20L);
                httpClient.callTimeout = TimeSpans.ofSeconds(20L);
                // The interceptor list is ordered, and this one goes in before the auth
                // interceptor added below.
                CacheInterceptor cacheInterceptor = new CacheInterceptor((byte) 3);
                ArrayList interceptors = httpClient.interceptors;
                interceptors.add(cacheInterceptor);
                AuthInterceptor authInterceptor = new AuthInterceptor();
                authInterceptor.tokenStore = tokenStore;
                // The auth interceptor gets the token store and, under the name hostFilter, the
                // updater configuration. The fence follows both writes and comes before the
                // interceptor is added.
                authInterceptor.hostFilter = updater;
                VarHandle.storeStoreFence();
                interceptors.add(authInterceptor);
                // The authenticator is given the token store, the auth repository and the updater
                // configuration. It is fenced before it is attached, like the interceptor.
                TokenAuthenticator authenticator = new TokenAuthenticator();
                authenticator.tokenStore = tokenStore;
                authenticator.authRepository = repo;
                authenticator.config = updater;
                VarHandle.storeStoreFence();
                httpClient.authenticator = authenticator;
                // Wraps the finished builder. Every HTTP client in this method is produced in this
                // form.
                return new StateSource(httpClient);
            }

            case 4: {
                UpdaterConfig updater = (UpdaterConfig)componentState.updaterConfigProvider.get();
                updater.getClass();
                // The updater base URL's host is the one name that the DNS settings below treat
                // specially.
                String cfgDomain = updater.baseUrl.host();
                // Case 30 passes 4L to the same resolver factory; this client gets 2L.
                ResolverClient resolverClient = NetworkDefaults.resolverClient(2L);
                Iterable dnsDomains = DnsConfig.BOOTSTRAP_HOSTS;
                Dns systemDns = Dns.SYSTEM;
                cfgDomain.getClass();
                dnsDomains.getClass();
                DnsConfig dnsConfig = new DnsConfig();
                dnsConfig.hostname = cfgDomain;
                dnsConfig.systemDns = systemDns;
                // The setting's address for the host, when it gives one, answers before the resolver.
                dnsConfig.client = updater.dns(resolverClient);
                // Both systemDns and fallback are the platform resolver; only client goes through
                // the setting and the resolver client.
                dnsConfig.fallback = Dns.SYSTEM;
                // Resolve the bootstrap hosts up front; hosts that fail to resolve contribute nothing.
                ArrayList bootstrapIps = new ArrayList<>();
                // Runs blocking lookups on whatever thread calls get(). Example: with two
                // bootstrap hosts, where the first resolves to two addresses and the second
                // throws, the loop ends with two addresses in bootstrapIps. An empty
                // BOOTSTRAP_HOSTS gives an empty list.
                for (String bootstrapHost : (Iterable<String>) dnsDomains) {
                    Object addresses;
                    try {
                        InetAddress[] inetAddressArray = InetAddress.getAllByName(bootstrapHost);
                        inetAddressArray.getClass();
                        // Turns the resolved address array into a list so addAll can take it.
                        addresses = SetBuilders.toList(inetAddressArray);
                    } catch (Throwable throwable) {
                        // Catches any Throwable, not just lookup errors, and wraps it as a kotlin
                        // Result failure so the instanceof test below can discard it.
                        addresses = ErrorWrapper.failureOf(throwable);
                    }
                    if (addresses instanceof Failure) {
                        addresses = emptyList;
                    }
                    // The cast is safe on both paths: either the list from SetBuilders.toList or
                    // the shared empty list.
                    bootstrapIps.addAll((java.util.Collection)addresses);
                }
                dnsConfig.bootstrapAddresses = bootstrapIps;
                VarHandle.storeStoreFence();
                return dnsConfig;
            }

            case 5: {
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                cfg.getClass();
                // The updater host (the app's base URL, HaloConfig.baseUrl), its pins and its address
                // come from the setting. cfg is only null-checked.
                UpdaterConfig updaterConfig = UpdaterConfig.fromSetting();
                VarHandle.storeStoreFence();
                return updaterConfig;
            }

            case 6: {
                // No inputs; each call of this case builds a new HaloConfig. Whether callers share
                // one is up to the component's provider.
                HaloConfig config = new HaloConfig();
                VarHandle.storeStoreFence();
                return config;
            }

            case 7: {
                Context context = componentState.owner.context;
                // Auth storage is opened under its own pair of names; case 18 uses a different
                // pair for ring keys.
                LayoutNodeHolder prefStore = new LayoutNodeHolder(context, "halo_auth_v1", "dev.example.halo.auth.v1");
                // The token store starts signed out with no session loaded (its constructor).
                TokenStore tokenStore = new TokenStore();
                tokenStore.storage = prefStore;
                VarHandle.storeStoreFence();
                return tokenStore;
            }

            case 8: {
                AuthApi authApi = (AuthApi)componentState.authApiProvider.get();
                TokenStore tokenStore = (TokenStore)componentState.tokenStoreProvider.get();
                Context context = componentState.owner.context;
                authApi.getClass();
                tokenStore.getClass();
                // The client ids are HaloConfig's googleClientId and the sign-in's server client id;
                // session times are in seconds, as Cove's expiresIn.
                // A fresh lock object is created for each AuthRepository built.
                return new AuthRepository(authApi, tokenStore, () -> "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com",
                        () -> SignInHolder.SERVER_CLIENT_ID, Dispatchers.getIO(), () -> System.currentTimeMillis() / 1000L);
            }

            case 9: {
                StateSource stateSource = (StateSource)componentState.authHttpClientProvider.get();
                Json json = (Json)componentState.jsonProvider.get();
                HaloConfig haloConfig = (HaloConfig)componentState.haloConfigProvider.get();
                stateSource.getClass();
                json.getClass();
                haloConfig.getClass();
                // Built the same way as case 2, except that its client comes from
                // authHttpClientProvider instead of apiHttpClientProvider.
                LayoutNodeHolder authBuilder = new LayoutNodeHolder((byte) 9);
                authBuilder.baseUrl(HaloConfig.baseUrl());
                authBuilder.client = stateSource;
                retrofit2.Converter.Factory authConverter = NetworkDefaults.converterFactory(json, NetworkDefaults.JSON);
                ((ArrayList)authBuilder.converters).add(authConverter);
                // getService produces the AuthApi implementation. It is null-checked before the
                // cast, as in cases 1, 16, 32 and 34.
                Object createdAuthApi = authBuilder.build().getService(AuthApi.class);
                createdAuthApi.getClass();
                return (AuthApi)createdAuthApi;
            }

            case 10: {
                DnsConfig dnsConfig = (DnsConfig)componentState.dnsConfigProvider.get();
                dnsConfig.getClass();
                // Only a 20 s call timeout and the DNS settings are set here. No interceptors or
                // authenticator are added, and connect and read timeouts stay at the builder's
                // defaults.
                HttpClientBuilder secondHttpClient = new HttpClientBuilder();
                secondHttpClient.setDns(dnsConfig);
                unit.getClass();
                secondHttpClient.callTimeout = TimeSpans.ofSeconds(20L);
                return new StateSource(secondHttpClient);
            }

            case 11: {
                // Returns the single shared NetworkDefaults.json instance on every call. Cases 19
                // and 22 also use it directly, without going through this provider.
                return NetworkDefaults.json;
            }

            case 12: {
                Context context = componentState.owner.context;
                PendingRatingStore settings = new PendingRatingStore();
                // Mode 0 is Context.MODE_PRIVATE. The application context is used, so the store
                // does not keep the owner's context alive.
                settings.prefs = context.getApplicationContext().getSharedPreferences("halo_checkin_v1", 0);
                VarHandle.storeStoreFence();
                return settings;
            }

            case 13: {
                CheckinRepository repo = (CheckinRepository)componentState.checkinRepositoryProvider.get();
                PendingRatingStore prefs = (PendingRatingStore)componentState.checkinPrefsProvider.get();
                repo.getClass();
                prefs.getClass();
                HttpRetrySender checkinManager = new HttpRetrySender();
                // Field names do not match their values: api receives the check-in repository and
                // repository receives the pending-rating store.
                checkinManager.api = repo;
                checkinManager.repository = prefs;
                // Instant::now is passed as a supplier, so each use reads the current time rather
                // than the time of construction.
                checkinManager.clock = java.time.Instant::now;
                // Each sender gets its own unlocked mutex, so its own operations are serialized
                // but are not coordinated with any other sender.
                checkinManager.mutex = MutexKt.Mutex(false);
                VarHandle.storeStoreFence();
                return checkinManager;
            }

            case 14: {
                PhoneSyncManager syncManager = (PhoneSyncManager)componentState.ringSyncManagerProvider.get();
                StateBucket configHolder = (StateBucket)componentState.configHolderProvider.get();
                SyncNotificationController notificationController = (SyncNotificationController)componentState.syncNotificationProvider.get();
                InputJob inputJob = (InputJob)componentState.inputJobProvider.get();
                syncManager.getClass();
                configHolder.getClass();
                notificationController.getClass();
                inputJob.getClass();
                // The SupervisorJob keeps one failed child coroutine from cancelling the scope's
                // other children. Work runs on the IO dispatcher, and nothing in this method ever
                // cancels the scope.
                CoroutineScope syncScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
                SyncCoordinator syncCoordinator = new SyncCoordinator();
                // Adapts the phone sync manager into the sync action the coordinator runs.
                // syncStats gets the same StateBucket that case 25's notification controller
                // watches.
                syncCoordinator.syncSettings = SyncBindings.runSyncOf(syncManager);
                syncCoordinator.timeSource = System::currentTimeMillis;
                syncCoordinator.scope = syncScope;
                syncCoordinator.syncStats = configHolder;
                // Before each sync the progress notification follows it; each outcome goes to the
                // input job.
                syncCoordinator.beforeSyncHook = () -> {
                    notificationController.follow();
                    return Unit.INSTANCE;
                };
                syncCoordinator.onOutcomeCallback = inputJob;
                syncCoordinator.mutex = MutexKt.Mutex(false);
                // Starts with no restart pending, not syncing, and a progress value of 0.
                syncCoordinator.restartPending = new AtomicBoolean(false);
                syncCoordinator.syncingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
                syncCoordinator.progressState = StateFlowKt.MutableStateFlow(0L);
                VarHandle.storeStoreFence();
                return syncCoordinator;
            }

            case 15: {
                HaloRingRepository ringRepository = (HaloRingRepository)componentState.ringRepositoryProvider.get();
                SyncRepository syncRepository = (SyncRepository)componentState.syncRepositoryProvider.get();
                KeyRegistry keyRegistry = (KeyRegistry)componentState.keyRegistryProvider.get();
                BluetoothController bluetoothConnection = (BluetoothController)componentState.bluetoothGateProvider.get();
                EventBus localEventBus = (EventBus)componentState.eventBusProvider.get();
                SyncMutex syncMutex = (SyncMutex)componentState.syncMutexProvider.get();
                TokenStore tokenStore = (TokenStore)componentState.tokenStoreProvider.get();
                AddRingProgressStore networkCache = (AddRingProgressStore)componentState.networkCacheProvider.get();
                StateBucket configHolder = (StateBucket)componentState.configHolderProvider.get();
                SyncNotifier syncNotifier = (SyncNotifier)componentState.syncNotifierProvider.get();
                ringRepository.getClass();
                syncRepository.getClass();
                keyRegistry.getClass();
                bluetoothConnection.getClass();
                localEventBus.getClass();
                syncMutex.getClass();
                tokenStore.getClass();
                networkCache.getClass();
                configHolder.getClass();
                syncNotifier.getClass();
                // Each PhoneSyncManager gets its own RingSettings. Case 31 creates a separate one,
                // so the two objects never share an instance.
                RingSettings ringSettings = new RingSettings();
                PhoneSyncManager instance = new PhoneSyncManager();
                // The sync API is a new wrapper around the shared ring repository, not a provider
                // binding.
                instance.api = new CoveSyncApi(ringRepository);
                instance.repo = syncRepository;
                instance.keyRegistry = keyRegistry;
                instance.bluetooth = bluetoothConnection;
                instance.bus = localEventBus;
                instance.mutex = syncMutex;
                // The three checks: a session is kept, the add-ring flow is not under way, and the
                // system watches the ring's presence (companion-device association on).
                instance.isSignedIn = () -> tokenStore.getSession() != null;
                // These lambdas read their sources when they are called, not now. isAddingRing
                // therefore reflects the add-ring progress flow's current value at each check.
                instance.isAddingRing = () -> networkCache.progress.getValue().getActive();
                instance.isLiveMode = () -> syncNotifier.b() == AssociationState.ON;
                instance.currentTimeMs = System::currentTimeMillis;
                // Each manager gets a new SyncTracker. eventLog receives the same StateBucket that
                // the coordinator uses for syncStats.
                instance.telemetry = new SyncTracker();
                instance.ringSettings = ringSettings;
                instance.eventLog = configHolder;
                VarHandle.storeStoreFence();
                return instance;
            }

            case 16: {
                ServiceLocator serviceLocator = (ServiceLocator)componentState.serviceLocatorProvider.get();
                serviceLocator.getClass();
                Object ringService = serviceLocator.getService(HaloRingApi.class);
                ringService.getClass();
                HaloRingApi api = (HaloRingApi)ringService;
                // Gets the ring API from the located service object, null-checks it, and wraps it
                // in a new repository.
                return new HaloRingRepository(api);
            }

            case 17: {
                KeyRegistry keyRegistry = (KeyRegistry)componentState.keyRegistryProvider.get();
                HaloRingRepository ringRepository = (HaloRingRepository)componentState.ringRepositoryProvider.get();
                EventBus exchange = (EventBus)componentState.eventBusProvider.get();
                keyRegistry.getClass();
                ringRepository.getClass();
                exchange.getClass();
                // Joins the shared key registry, ring repository and event bus into a new
                // SyncRepository.
                SyncRepository syncRepository = new SyncRepository();
                syncRepository.keyRegistry = keyRegistry;
                syncRepository.ringRepository = ringRepository;
                syncRepository.eventBus = exchange;
                VarHandle.storeStoreFence();
                return syncRepository;
            }

            case 18: {
                Context context = componentState.owner.context;
                // Ring keys are kept apart from auth data by their own pair of storage names.
                LayoutNodeHolder ringKeyStorage = new LayoutNodeHolder(context, "halo_ring_keys_v1", "dev.example.halo.ringkey.v1");
                KeyRegistry ringKeyRegistry = new KeyRegistry();
                ringKeyRegistry.storage = ringKeyStorage;
                VarHandle.storeStoreFence();
                return ringKeyRegistry;
            }

            case 19: {
                Context context = componentState.owner.context;
                PhoneSyncStore store = new PhoneSyncStore();
                // Opens the private preferences file once; the store keeps both the preferences
                // and the Json instance for later writes.
                SharedPreferences prefs = store.prefs = context.getApplicationContext()
                        .getSharedPreferences("halo_ring_sync_v1", 0);
                Json json = store.json = NetworkDefaults.json;
                // The saved state lives under the key "state"; a missing key yields null and skips
                // straight to the default state.
                String jsonString = prefs.getString("state", null);
                PhoneSyncState phoneSyncState;
                // Restore the saved state; unreadable data falls back to the default state.
                if (jsonString != null) {
                    Object deserialized;
                    try {
                        // Any error while decoding, for example a stored value of "{", becomes a
                        // Result failure. The next line maps that failure to null, so the default
                        // state is used.
                        deserialized = (PhoneSyncState)json.decodeFromString((KSerializer)PhoneSyncState.Companion.serializer(), jsonString);
                    } catch (Throwable throwable) {
                        deserialized = ErrorWrapper.failureOf(throwable);
                    }
                    phoneSyncState = (PhoneSyncState)(deserialized instanceof Failure ? null : deserialized);
                    if (phoneSyncState != null) {
                        // stateFlow is the writable flow the store updates, and stateHolder is a
                        // read-only view of the same flow for readers. Both return paths set them
                        // the same way.
                        store.stateHolder = HaloUtilsKt.readOnly(store.stateFlow = FlowFactory.mutable(phoneSyncState));
                        VarHandle.storeStoreFence();
                        return store;
                    }
                }
                // Reached when nothing was saved or the saved text could not be decoded.
                phoneSyncState = new PhoneSyncState();
                store.stateHolder = HaloUtilsKt.readOnly(store.stateFlow = FlowFactory.mutable(phoneSyncState));
                VarHandle.storeStoreFence();
                return store;
            }

            case 20: {
                Context context = componentState.owner.context;
                BluetoothController gate = new BluetoothController();
                // The application context is stored, so the controller does not keep the owner's
                // context alive.
                gate.setContext(context.getApplicationContext());
                BluetoothManager bluetoothManager = gate.getContext().getSystemService(BluetoothManager.class);
                // getSystemService can return null on a device without Bluetooth. In that case the
                // adapter is set to null, and users of the gate must handle a null adapter.
                gate.setAdapter(bluetoothManager != null ? bluetoothManager.getAdapter() : null);
                VarHandle.storeStoreFence();
                return gate;
            }

            case 21: {
                SyncMutex syncMutex = new SyncMutex();
                // One unlocked mutex shared through this binding by the sync manager, the add-ring
                // controller and the live-ring object.
                syncMutex.lock = MutexKt.Mutex(false);
                VarHandle.storeStoreFence();
                return syncMutex;
            }

            case 22: {
                Context context = componentState.owner.context;
                AddRingProgressStore progressStore = new AddRingProgressStore();
                SharedPreferences preferences = progressStore.preferences = context.getApplicationContext()
                        .getSharedPreferences("halo_add_ring_v1", 0);
                Json json = progressStore.dispatcher = NetworkDefaults.json;
                String jsonString = preferences.getString("progress", null);
                AddRingProgress addRingProgress;
                // Restore the saved progress; unreadable data falls back to the default progress.
                if (jsonString != null) {
                    Object parsedState;
                    try {
                        // Same recovery as case 19: any failure to decode leads to a fresh
                        // AddRingProgress rather than an exception.
                        parsedState = (AddRingProgress)json.decodeFromString((KSerializer)AddRingProgress.Companion.serializer(), jsonString);
                    } catch (Throwable throwable) {
                        parsedState = ErrorWrapper.failureOf(throwable);
                    }
                    addRingProgress = (AddRingProgress)(parsedState instanceof Failure ? null : parsedState);
                    if (addRingProgress != null) {
                        // progressState is writable; progress is the read-only view that case 15's
                        // isAddingRing lambda reads.
                        progressStore.progress = HaloUtilsKt.readOnly(progressStore.progressState = FlowFactory.mutable(addRingProgress));
                        VarHandle.storeStoreFence();
                        return progressStore;
                    }
                }
                addRingProgress = new AddRingProgress();
                progressStore.progress = HaloUtilsKt.readOnly(progressStore.progressState = FlowFactory.mutable(addRingProgress));
                VarHandle.storeStoreFence();
                return progressStore;
            }

            case 23: {
                // The status and counters of the running sync: no phase, nothing sent yet.
                StateBucket holder = new StateBucket();
                VarHandle.storeStoreFence();
                return holder;
            }

            case 24: {
                Context context = componentState.owner.context;
                SyncNotifier notifier = new SyncNotifier();
                notifier.context = context;
                // The CompanionDeviceManager is looked up only when the device reports the
                // companion_device_setup feature. Otherwise the field is null, and SyncNotifier
                // must handle that.
                notifier.companionDeviceManager = context.getPackageManager().hasSystemFeature("android.software.companion_device_setup")
                        ? context.getSystemService(CompanionDeviceManager.class) : null;
                VarHandle.storeStoreFence();
                return notifier;
            }

            case 25: {
                Context context = componentState.owner.context;
                StateBucket configHolder = (StateBucket)componentState.configHolderProvider.get();
                configHolder.getClass();
                // The controller follows the status flow of the shared StateBucket, the same
                // object that cases 14 and 15 write sync status to.
                kotlinx.coroutines.flow.StateFlow configState = configHolder.getStatus();
                SyncNotificationController controller = new SyncNotificationController();
                controller.context = context;
                controller.state = configState;
                // Main.immediate runs work at once when already on the main thread instead of
                // posting it; the supervisor job keeps one failure from cancelling other work.
                controller.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
                // getSystemService may return null, and the value is passed to the setter as it
                // comes.
                controller.setNotificationManager(context.getSystemService(NotificationManager.class));
                VarHandle.storeStoreFence();
                return controller;
            }

            case 26: {
                Context context = componentState.owner.context;
                SyncNotifier notifier = (SyncNotifier)componentState.syncNotifierProvider.get();
                EventBus eventBus = (EventBus)componentState.eventBusProvider.get();
                notifier.getClass();
                eventBus.getClass();
                // Builds an InputJob from the context, notifier and event bus; case 14 uses it as
                // the coordinator's outcome callback.
                InputJob connectionHandler = new InputJob();
                connectionHandler.context = context;
                connectionHandler.notifier = notifier;
                connectionHandler.eventBus = eventBus;
                VarHandle.storeStoreFence();
                return connectionHandler;
            }

            case 27: {
                Context context = componentState.owner.context;
                SyncNotifier notifier = (SyncNotifier)componentState.syncNotifierProvider.get();
                EventBus eventBus = (EventBus)componentState.eventBusProvider.get();
                notifier.getClass();
                eventBus.getClass();
                // Wired the same way as case 26 but as a PhoneSyncManagerHolder; case 38 is the
                // only user of this binding shown here.
                PhoneSyncManagerHolder syncManager = new PhoneSyncManagerHolder();
                syncManager.context = context;
                syncManager.notifier = notifier;
                syncManager.eventBus = eventBus;
                VarHandle.storeStoreFence();
                return syncManager;
            }

            case 28: {
                Context context = componentState.owner.context;
                ReleaseApi releaseApi = (ReleaseApi)componentState.releaseApiProvider.get();
                Dns dns = (Dns)componentState.updaterDnsProvider.get();
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                UpdaterConfig updaterConfig = (UpdaterConfig)componentState.updaterConfigProvider.get();
                releaseApi.getClass();
                dns.getClass();
                cfg.getClass();
                updaterConfig.getClass();
                // The download client uses 15 s to connect and 30 s between reads, with no call
                // timeout, so a long download is not cut off by a total time limit.
                HttpClientBuilder checkBuilder = new HttpClientBuilder();
                checkBuilder.setDns(dns);
                unit.getClass();
                checkBuilder.connectTimeout = TimeSpans.ofSeconds(15L);
                checkBuilder.readTimeout = TimeSpans.ofSeconds(30L);
                StateSource downloadClient = new StateSource(checkBuilder);
                // From its creation on, the updater follows the installer's results and checks the
                // feed in the background, so asking for this binding starts that work even if
                // nothing is called on the object yet.
                return new AppUpdater(context, releaseApi, WorkManager.getInstance(context), new UpdateVerifier(), updaterConfig,
                        new ApkDownloader(downloadClient));
            }

            case 29: {
                Dns dns = (Dns)componentState.updaterDnsProvider.get();
                UpdaterConfig updaterConfig = (UpdaterConfig)componentState.updaterConfigProvider.get();
                Json json = (Json)componentState.jsonProvider.get();
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                dns.getClass();
                updaterConfig.getClass();
                json.getClass();
                cfg.getClass();
                HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                httpClientBuilder.setDns(dns);
                // The pinner is keyed to the updater base URL's host, so the pins apply to
                // requests to that host.
                String updaterHost = updaterConfig.baseUrl.host();
                updaterHost.getClass();
                // Pin every configured certificate hash to the updater host.
                httpClientBuilder.certificatePinner = PinnedDomains.certificatePinner(updaterHost, updaterConfig.pins);
                unit.getClass();
                // Release checks get a short 8 s limit for the whole call; no connect or read
                // timeouts are set.
                httpClientBuilder.callTimeout = TimeSpans.ofSeconds(8L);
                StateSource updaterHttpClient = new StateSource(httpClientBuilder);
                LayoutNodeHolder okBuilder = new LayoutNodeHolder((byte) 9);
                okBuilder.baseUrl(HaloConfig.baseUrl());
                okBuilder.client = updaterHttpClient;
                // The media type is parsed here rather than taken from NetworkDefaults.JSON as in
                // cases 2 and 9.
                retrofit2.Converter.Factory jsonFactory = NetworkDefaults.converterFactory(json, okhttp3.MediaType.get("application/json"));
                ((ArrayList)okBuilder.converters).add(jsonFactory);
                // Builds the API on the pinned client and returns only the ReleaseApi service from
                // it.
                Object releaseService = okBuilder.build().getService(ReleaseApi.class);
                releaseService.getClass();
                return (ReleaseApi)releaseService;
            }

            case 30: {
                UpdaterConfig updaterConfig = (UpdaterConfig)componentState.updaterConfigProvider.get();
                updaterConfig.getClass();
                String cfgDomain = updaterConfig.baseUrl.host();
                ResolverClient resolverClient = NetworkDefaults.resolverClient(4L);
                Dns systemDns = Dns.SYSTEM;
                Iterable dnsDomains = DnsConfig.BOOTSTRAP_HOSTS;
                cfgDomain.getClass();
                dnsDomains.getClass();
                // The resolver tries resolverClient first and falls back to the platform resolver.
                // hostname is the updater host.
                PublicOnlyResolver resolver = new PublicOnlyResolver();
                resolver.hostname = cfgDomain;
                resolver.primary = resolverClient;
                resolver.fallback = systemDns;
                ArrayList bootstrapIps = new ArrayList<>();
                for (String bootstrapHost : (Iterable<String>) dnsDomains) {
                    Object addresses;
                    try {
                        InetAddress[] inetAddressArray = InetAddress.getAllByName(bootstrapHost);
                        inetAddressArray.getClass();
                        addresses = SetBuilders.toList(inetAddressArray);
                    } catch (Throwable throwable) {
                        addresses = ErrorWrapper.failureOf(throwable);
                    }
                    if (addresses instanceof Failure) {
                        addresses = emptyList;
                    }
                    bootstrapIps.addAll((java.util.Collection)addresses);
                }
                // Keep only publicly routable bootstrap addresses.
                ArrayList publicAddresses = new ArrayList<>();
                // Keeps only the addresses for which AppHelpers.isPublicAddress returns true. If
                // every lookup failed or none pass the test, extraAddresses is empty.
                for (Object element : bootstrapIps) {
                    InetAddress address = (InetAddress)element;
                    address.getClass();
                    if (AppHelpers.isPublicAddress(address)) {
                        publicAddresses.add(element);
                    }
                }
                resolver.extraAddresses = publicAddresses;
                VarHandle.storeStoreFence();
                // The setting's address on this machine for the updater host skips the public-only lookup.
                return updaterConfig.dns(resolver);
            }

            case 31: {
                AddRingProgressStore networkCache = (AddRingProgressStore)componentState.networkCacheProvider.get();
                HaloRingRepository ringRepository = (HaloRingRepository)componentState.ringRepositoryProvider.get();
                SyncRepository repository = (SyncRepository)componentState.syncRepositoryProvider.get();
                KeyRegistry registry = (KeyRegistry)componentState.keyRegistryProvider.get();
                BluetoothController adapter = (BluetoothController)componentState.bluetoothGateProvider.get();
                EventBus broadcaster = (EventBus)componentState.eventBusProvider.get();
                SyncMutex mutex = (SyncMutex)componentState.syncMutexProvider.get();
                SyncCoordinator coordinator = (SyncCoordinator)componentState.syncCoordinatorProvider.get();
                networkCache.getClass();
                ringRepository.getClass();
                repository.getClass();
                registry.getClass();
                adapter.getClass();
                broadcaster.getClass();
                mutex.getClass();
                coordinator.getClass();
                // The add-ring controller gets its own RingSettings and mutex. Both eventBus and
                // holder receive the same AddRingProgressStore.
                RingSettings settings = new RingSettings();
                AddRingController tracker = new AddRingController();
                tracker.eventBus = networkCache;
                tracker.ringApi = ringRepository;
                tracker.ringKeys = repository;
                tracker.serialChecker = registry;
                tracker.linkScheduler = adapter;
                tracker.syncBus = broadcaster;
                // phoneSync receives the shared SyncMutex from case 21, the same lock the phone
                // sync manager holds as its mutex.
                tracker.phoneSync = mutex;
                // The wizard's first sync runs through the coordinator.
                tracker.linkAction = SyncBindings.firstSyncOf(coordinator);
                // progressFlow and unusedFlow are both filled with Unit.INSTANCE, not with flows.
                tracker.progressFlow = Unit.INSTANCE;
                tracker.ringStore = settings;
                tracker.unusedFlow = Unit.INSTANCE;
                tracker.holder = networkCache;
                tracker.mutex = MutexKt.Mutex(false);
                VarHandle.storeStoreFence();
                return tracker;
            }

            case 32: {
                ServiceLocator serviceLocator = (ServiceLocator)componentState.serviceLocatorProvider.get();
                serviceLocator.getClass();
                Object serviceInstance = serviceLocator.getService(InsightApi.class);
                serviceInstance.getClass();
                return (InsightApi)serviceInstance;
            }

            case 33: {
                Context context = componentState.owner.context;
                ContextHolder holder = new ContextHolder();
                holder.context = context;
                VarHandle.storeStoreFence();
                return holder;
            }

            case 34: {
                ServiceLocator serviceLocator = (ServiceLocator)componentState.serviceLocatorProvider.get();
                serviceLocator.getClass();
                Object ouraService = serviceLocator.getService(OuraApi.class);
                ouraService.getClass();
                return (OuraApi)ouraService;
            }

            case 35: {
                SyncCoordinator coordinator = (SyncCoordinator)componentState.syncCoordinatorProvider.get();
                coordinator.getClass();
                // A new scope on the Default dispatcher is created for each call. The supervisor
                // job keeps one failed refresh from cancelling the others.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
                // The refresh signal is driven by the coordinator's lastSync, so chart data reloads
                // follow changes to the last sync value.
                return SyncBindings.syncRefreshes(coordinator, scope);
            }

            case 36: {
                Context context = componentState.owner.context;
                AuthRepository authRepository = (AuthRepository)componentState.authRepositoryProvider.get();
                authRepository.getClass();
                // Android excludes getNoBackupFilesDir from automatic backup, so the cached
                // dashboard data stays on this device.
                File noBackupFilesDir = context.getNoBackupFilesDir();
                noBackupFilesDir.getClass();
                // The token store is taken from the auth repository rather than
                // tokenStoreProvider. Its tokenFlow and expiryFlow become the cache's session and
                // status inputs.
                TokenStore tokenStore = authRepository.getSessionStore();
                kotlinx.coroutines.flow.StateFlow sessionStream = tokenStore.tokenFlow;
                kotlinx.coroutines.flow.StateFlow statusStream = tokenStore.expiryFlow;
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
                sessionStream.getClass();
                statusStream.getClass();
                // The cache follows the session and whether it has been read; it shows and
                // refreshes only a signed-in wearer's data.
                return new DashboardCache(noBackupFilesDir, sessionStream, statusStream, scope);
            }

            case 37: {
                BluetoothController bluetoothGate = (BluetoothController)componentState.bluetoothGateProvider.get();
                KeyRegistry keyRegistry = (KeyRegistry)componentState.keyRegistryProvider.get();
                EventBus eventBus = (EventBus)componentState.eventBusProvider.get();
                SyncMutex syncMutex = (SyncMutex)componentState.syncMutexProvider.get();
                SyncCoordinator coordinator = (SyncCoordinator)componentState.syncCoordinatorProvider.get();
                bluetoothGate.getClass();
                keyRegistry.getClass();
                eventBus.getClass();
                syncMutex.getClass();
                coordinator.getClass();
                // Live ring state starts idle; a live session takes the ring through the
                // coordinator's lock and asks for a sync when it changed the ring's mode.
                return new RingLive(bluetoothGate, keyRegistry, (PhoneSyncStore)eventBus, syncMutex, coordinator);
            }

            case 38: {
                Context context = componentState.owner.context;
                SyncCoordinator coordinator = (SyncCoordinator)componentState.syncCoordinatorProvider.get();
                SyncNotifier notifier = (SyncNotifier)componentState.syncNotifierProvider.get();
                PhoneSyncManagerHolder phoneSyncManager = (PhoneSyncManagerHolder)componentState.phoneSyncManagerProvider.get();
                coordinator.getClass();
                notifier.getClass();
                phoneSyncManager.getClass();
                // The scan helper starts not running. running is an AtomicBoolean, so one
                // compare-and-set decides which caller gets to start.
                ScanHelper scanHelper = new ScanHelper();
                scanHelper.context = context;
                scanHelper.coordinator = coordinator;
                scanHelper.notifier = notifier;
                scanHelper.phoneSyncManager = phoneSyncManager;
                scanHelper.running = new AtomicBoolean(false);
                VarHandle.storeStoreFence();
                return scanHelper;
            }

            default:
                // The index is the error's detail. For example, a providerIndex of 39 throws
                // AssertionError("39"), which marks a wiring mistake in the component rather than
                // bad runtime data.
                throw new AssertionError(index);
        }
    }
}
