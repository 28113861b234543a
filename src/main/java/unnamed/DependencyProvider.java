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

import kotlinx.serialization.KSerializer;

/**
 * Builds one object per call to get(), chosen by providerIndex. Each case pulls its dependencies
 * from the matching providers on component, so one binding's behaviour depends on which provider
 * field it reads, not on case order. An index outside 0 to 38 throws AssertionError.
 */
public final class DependencyProvider implements Provider {
    public byte providerIndex;
    public AppComponent component;

    @Override
    public final Object get() {
        RetryDefaults retryDefaults = RetryDefaults.DEFAULT;
        EagerMode eager = DispatcherRegistry.EAGER;
        EmptyCollection emptyList = EmptyCollection.INSTANCE;
        TimeUnit unit = TimeUnit.SECONDS;
        AppComponent componentState = this.component;
        byte index = this.providerIndex;
        // Each case is a separate binding and runs only its own construction. Adding a binding
        // needs a new index here and a provider that is created with that index.
        switch (index) {
            case 0: {
                CheckinApi checkinApi = (CheckinApi)componentState.checkinApiProvider.get();
                CheckinModule.Companion.getClass();
                // Calling getClass() on a null dependency throws NullPointerException. A missing
                // binding therefore fails here, during construction, instead of later on first
                // use. The same pattern guards every dependency in the cases below.
                checkinApi.getClass();
                CheckinRepository instance = new CheckinRepository();
                instance.api = checkinApi;
                // The fence keeps the field stores above from being reordered after the store that
                // publishes the returned reference. Another thread that receives the object then
                // sees api already set. Every case that fills fields after construction ends with
                // the same fence for this reason.
                VarHandle.storeStoreFence();
                return instance;
            }

            case 1: {
                ServiceLocator serviceLocator = (ServiceLocator)componentState.serviceLocatorProvider.get();
                CheckinModule.Companion.getClass();
                serviceLocator.getClass();
                // getService's result is null-checked with getClass() before the cast, so a null
                // service fails here. The cast fails if the locator returns another type.
                Object service = serviceLocator.getService(CheckinApi.class);
                service.getClass();
                return (CheckinApi)service;
            }

            case 2: {
                StateSource stateSource = (StateSource)componentState.apiHttpClientProvider.get();
                JsonFactory json = (JsonFactory)componentState.jsonProvider.get();
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                ContentType contentType = NetworkDefaults.JSON;
                stateSource.getClass();
                json.getClass();
                cfg.getClass();
                LayoutNodeHolder builder = new LayoutNodeHolder((byte) 9);
                builder.baseUrl("https://api.halo.example/");
                builder.client = stateSource;
                ConverterFactory converterFactory = UiHelpersKt.createRetainedStore(json, NetworkDefaults.JSON);
                ((ArrayList)builder.converters).add(converterFactory);
                return builder.build();
            }

            case 3: {
                DnsConfig dnsConfig = (DnsConfig)componentState.dnsConfigProvider.get();
                UpdaterConfig updater = (UpdaterConfig)componentState.updaterConfigProvider.get();
                TokenStore tokenStore = (TokenStore)componentState.tokenStoreProvider.get();
                AuthRepository repo = (AuthRepository)componentState.authRepositoryProvider.get();
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                ContentType contentType = NetworkDefaults.JSON;
                dnsConfig.getClass();
                updater.getClass();
                tokenStore.getClass();
                repo.getClass();
                cfg.getClass();
                HttpClientBuilder httpClient = new HttpClientBuilder();
                httpClient.setDns(dnsConfig);
                unit.getClass();
                // All three limits are in seconds. The call timeout (20) equals the read timeout,
                // so a slow read cannot run past the overall 20-second cap of a call.
                httpClient.connectTimeout = TimeSpans.ofSeconds(10L);
                httpClient.readTimeout = TimeSpans.ofSeconds(20L);
                httpClient.callTimeout = TimeSpans.ofSeconds(20L);
                // The cache interceptor is added before the auth interceptor, so it sits ahead of
                // it in the interceptors list. Swapping these two adds changes that order.
                CacheInterceptor cacheInterceptor = new CacheInterceptor((byte) 3);
                ArrayList interceptors = httpClient.interceptors;
                interceptors.add(cacheInterceptor);
                // The auth interceptor and authenticator both share tokenStore. Both take their
                // configuration from the updater config, not from cfg, which is only null-checked.
                AuthInterceptor authInterceptor = new AuthInterceptor();
                authInterceptor.tokenStore = tokenStore;
                authInterceptor.config = updater;
                VarHandle.storeStoreFence();
                interceptors.add(authInterceptor);
                TokenAuthenticator authenticator = new TokenAuthenticator();
                authenticator.tokenStore = tokenStore;
                authenticator.authRepository = repo;
                authenticator.config = updater;
                VarHandle.storeStoreFence();
                httpClient.authenticator = authenticator;
                return new StateSource(httpClient);
            }

            case 4: {
                UpdaterConfig updater = (UpdaterConfig)componentState.updaterConfigProvider.get();
                ContentType contentType = NetworkDefaults.JSON;
                updater.getClass();
                Object companion = DnsConfig.Companion;
                // The DNS config resolves for the host of the updater base URL, not for a value
                // from HaloConfig.
                String cfgDomain = updater.baseUrl.host;
                ResolverClient resolverClient = NetworkDefaults.resolverClient(2L);
                Iterable dnsDomains = DnsConfig.BOOTSTRAP_HOSTS;
                SystemDns systemDns = SystemDnsHolder.system;
                ResolverOptions options = ResolverOptions.INSTANCE;
                cfgDomain.getClass();
                dnsDomains.getClass();
                DnsConfig dnsConfig = new DnsConfig();
                dnsConfig.hostname = cfgDomain;
                dnsConfig.systemDns = systemDns;
                dnsConfig.client = resolverClient;
                dnsConfig.fallback = options;
                // Resolve the bootstrap hosts up front; hosts that fail to resolve contribute nothing.
                ArrayList bootstrapIps = new ArrayList<>();
                // InetAddress.getAllByName blocks, so get() waits for every bootstrap host to
                // resolve or fail. Any Throwable, including UnknownHostException, is turned into
                // an empty list. If no host resolves, bootstrapAddresses is empty. Duplicate
                // addresses across hosts are kept.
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
                    CollectionUtils.addAll((Iterable)addresses, bootstrapIps);
                }
                dnsConfig.bootstrapAddresses = bootstrapIps;
                VarHandle.storeStoreFence();
                return dnsConfig;
            }

            case 5: {
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                ContentType contentType = NetworkDefaults.JSON;
                cfg.getClass();
                UpdaterConfig updaterConfig = new UpdaterConfig();
                ParsedUrl.Companion.getClass();
                // The updater base URL is fixed here. cfg is only null-checked.
                updaterConfig.baseUrl = UrlParser.parse("https://api.halo.example");
                VarHandle.storeStoreFence();
                return updaterConfig;
            }

            case 6: {
                HaloConfig config = new HaloConfig();
                VarHandle.storeStoreFence();
                return config;
            }

            case 7: {
                Context context = componentState.owner.context;
                ContentType contentType = NetworkDefaults.JSON;
                // Auth tokens use their own storage names, separate from the ring key storage.
                LayoutNodeHolder prefStore = new LayoutNodeHolder(context, "halo_auth_v1", "dev.example.halo.auth.v1");
                TokenStore tokenStore = new TokenStore();
                tokenStore.storage = prefStore;
                // The token store starts signed out with no session. session and signedIn are
                // built from sessionState and signedInState.
                MutableValueFlow signedInState = tokenStore.signedInState = FlowFactory.mutable(Boolean.FALSE);
                tokenStore.session = HaloUtilsKt.readOnly(tokenStore.sessionState = FlowFactory.mutable(null));
                tokenStore.signedIn = HaloUtilsKt.readOnly(signedInState);
                VarHandle.storeStoreFence();
                return tokenStore;
            }

            case 8: {
                AuthApi authApi = (AuthApi)componentState.authApiProvider.get();
                TokenStore tokenStore = (TokenStore)componentState.tokenStoreProvider.get();
                Context context = componentState.owner.context;
                ContentType contentType = NetworkDefaults.JSON;
                authApi.getClass();
                tokenStore.getClass();
                Object defaults = AuthRepository.DEFAULTS;
                SessionJob sessionJob = new SessionJob((byte) 0);
                sessionJob.context = context;
                VarHandle.storeStoreFence();
                ValueHolder3 valueHolder = new ValueHolder3((byte) 16);
                BackgroundDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
                IoDispatcher ioDispatcher = IoDispatcher.IO;
                ResultUtilsHelper resultUtils = new ResultUtilsHelper((byte) 18);
                AuthRepository authRepository = new AuthRepository();
                authRepository.api = authApi;
                authRepository.tokenStore = tokenStore;
                authRepository.contextCallback = sessionJob;
                authRepository.valueHolder = valueHolder;
                authRepository.dispatcher = ioDispatcher;
                authRepository.resultHelper = resultUtils;
                // A fresh lock object is created for each AuthRepository built.
                authRepository.lock = new Object();
                VarHandle.storeStoreFence();
                return authRepository;
            }

            case 9: {
                // AuthApi is built on authHttpClientProvider, not apiHttpClientProvider. The
                // authenticated client's TokenAuthenticator needs AuthRepository, and
                // AuthRepository needs AuthApi. Building AuthApi on that same client would make
                // the chain AuthRepository, AuthApi, client, AuthRepository loop.
                StateSource stateSource = (StateSource)componentState.authHttpClientProvider.get();
                JsonFactory json = (JsonFactory)componentState.jsonProvider.get();
                HaloConfig haloConfig = (HaloConfig)componentState.haloConfigProvider.get();
                ContentType contentType = NetworkDefaults.JSON;
                stateSource.getClass();
                json.getClass();
                haloConfig.getClass();
                LayoutNodeHolder authBuilder = new LayoutNodeHolder((byte) 9);
                authBuilder.baseUrl("https://api.halo.example/");
                authBuilder.client = stateSource;
                ConverterFactory authConverter = UiHelpersKt.createRetainedStore(json, NetworkDefaults.JSON);
                ((ArrayList)authBuilder.converters).add(authConverter);
                Object createdAuthApi = authBuilder.build().getService(AuthApi.class);
                createdAuthApi.getClass();
                return (AuthApi)createdAuthApi;
            }

            case 10: {
                DnsConfig dnsConfig = (DnsConfig)componentState.dnsConfigProvider.get();
                ContentType contentType = NetworkDefaults.JSON;
                dnsConfig.getClass();
                // This client has DNS and a 20-second call timeout only. It carries no cache or
                // auth interceptor and no authenticator, so its requests do not pass through token
                // refresh.
                HttpClientBuilder secondHttpClient = new HttpClientBuilder();
                secondHttpClient.setDns(dnsConfig);
                unit.getClass();
                secondHttpClient.callTimeout = TimeSpans.ofSeconds(20L);
                return new StateSource(secondHttpClient);
            }

            case 11: {
                ContentType contentType = NetworkDefaults.JSON;
                return TextRangeProvider.json(new ConverterBuilder((byte) 23));
            }

            case 12: {
                Context context = componentState.owner.context;
                CheckinModule.Companion.getClass();
                DashboardPrefs settings = new DashboardPrefs();
                // Mode 0 is Context.MODE_PRIVATE. Using the application context keeps the
                // preferences from holding on to a shorter-lived context.
                settings.prefs = context.getApplicationContext().getSharedPreferences("halo_checkin_v1", 0);
                VarHandle.storeStoreFence();
                return settings;
            }

            case 13: {
                CheckinRepository repo = (CheckinRepository)componentState.checkinRepositoryProvider.get();
                DashboardPrefs prefs = (DashboardPrefs)componentState.checkinPrefsProvider.get();
                CheckinModule.Companion.getClass();
                repo.getClass();
                prefs.getClass();
                Object companion = CheckinManager.Companion;
                CheckinOptions options = CheckinOptions.INSTANCE;
                CheckinManager checkinManager = new CheckinManager();
                checkinManager.repository = repo;
                checkinManager.prefs = prefs;
                checkinManager.options = options;
                checkinManager.lock = new AsyncLock();
                VarHandle.storeStoreFence();
                return checkinManager;
            }

            case 14: {
                RingSyncManager syncManager = (RingSyncManager)componentState.ringSyncManagerProvider.get();
                ConfigHolder configHolder = (ConfigHolder)componentState.configHolderProvider.get();
                SyncNotificationController notificationController = (SyncNotificationController)componentState.syncNotificationProvider.get();
                InputJob inputJob = (InputJob)componentState.inputJobProvider.get();
                SyncLogger.Companion.getClass();
                syncManager.getClass();
                configHolder.getClass();
                notificationController.getClass();
                inputJob.getClass();
                SuspendingToggleLambda toggleAction = new SuspendingToggleLambda(syncManager, null);
                // The name "follow" and the signature "follow()V" must match
                // SyncNotificationController's follow method. Renaming that method means updating
                // both strings.
                ToggleSyncJob followJob = new ToggleSyncJob(0, notificationController, SyncNotificationController.class, "follow", "follow()V", 0, (byte) 14);
                NotificationRepository notificationRepo = new NotificationRepository((byte) 19);
                notificationRepo.target = inputJob;
                VarHandle.storeStoreFence();
                WriteFunction writer = WriteFunction.INSTANCE;
                NoRetryPolicy noRetry = AppHelpers.supervisorJob();
                BackgroundDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
                // Sync work runs on the IO dispatcher in a scope of its own, separate from the
                // scopes of other bindings.
                TaskScope syncScope = ComposeUtils.scope(EmptyStack.plus(noRetry, IoDispatcher.IO));
                SyncCoordinator syncCoordinator = new SyncCoordinator();
                syncCoordinator.syncAction = toggleAction;
                syncCoordinator.writer = writer;
                syncCoordinator.scope = syncScope;
                syncCoordinator.configHolder = configHolder;
                syncCoordinator.followAction = followJob;
                syncCoordinator.notifier = notificationRepo;
                syncCoordinator.lock = new AsyncLock();
                // The coordinator starts not started, not running, and with lastSync at 0L.
                syncCoordinator.started = new AtomicBoolean(false);
                MutableValueFlow runningState = syncCoordinator.runningState = FlowFactory.mutable(Boolean.FALSE);
                MutableValueFlow lastSyncState = syncCoordinator.lastSyncState = FlowFactory.mutable(0L);
                syncCoordinator.running = HaloUtilsKt.readOnly(runningState);
                syncCoordinator.lastSync = HaloUtilsKt.readOnly(lastSyncState);
                VarHandle.storeStoreFence();
                return syncCoordinator;
            }

            case 15: {
                HaloRingRepository ringRepository = (HaloRingRepository)componentState.ringRepositoryProvider.get();
                SyncRepository syncRepository = (SyncRepository)componentState.syncRepositoryProvider.get();
                KeyRegistry keyRegistry = (KeyRegistry)componentState.keyRegistryProvider.get();
                BluetoothGate bluetoothConnection = (BluetoothGate)componentState.bluetoothGateProvider.get();
                EventBus localEventBus = (EventBus)componentState.eventBusProvider.get();
                SyncMutex syncMutex = (SyncMutex)componentState.syncMutexProvider.get();
                TokenStore tokenStore = (TokenStore)componentState.tokenStoreProvider.get();
                NetworkCache networkCache = (NetworkCache)componentState.networkCacheProvider.get();
                ConfigHolder configHolder = (ConfigHolder)componentState.configHolderProvider.get();
                SyncNotifier syncNotifier = (SyncNotifier)componentState.syncNotifierProvider.get();
                SyncLogger.Companion.getClass();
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
                SyncTrackerHolder tokenCheck = new SyncTrackerHolder((byte) 11);
                tokenCheck.value = tokenStore;
                VarHandle.storeStoreFence();
                SyncTrackerHolder progressUpdater = new SyncTrackerHolder((byte) 12);
                progressUpdater.value = networkCache;
                VarHandle.storeStoreFence();
                SyncTrackerHolder notifierCheck = new SyncTrackerHolder((byte) 13);
                notifierCheck.value = syncNotifier;
                VarHandle.storeStoreFence();
                SyncTransform transform = SyncTransform.INSTANCE;
                RingSettings ringSettings = new RingSettings();
                RingSyncManager instance = new RingSyncManager();
                instance.ringRepository = ringRepository;
                instance.syncRepository = syncRepository;
                instance.keyRegistry = keyRegistry;
                instance.bluetoothGate = bluetoothConnection;
                instance.eventBus = localEventBus;
                instance.syncMutex = syncMutex;
                instance.tokenCheck = tokenCheck;
                instance.progressCheck = progressUpdater;
                instance.notifierCheck = notifierCheck;
                instance.transform = transform;
                instance.retryDefaults = retryDefaults;
                instance.settings = ringSettings;
                instance.configHolder = configHolder;
                VarHandle.storeStoreFence();
                return instance;
            }

            case 16: {
                ServiceLocator serviceLocator = (ServiceLocator)componentState.serviceLocatorProvider.get();
                SyncLogger.Companion.getClass();
                serviceLocator.getClass();
                Object companion = HaloRingRepository.Companion;
                Object ringService = serviceLocator.getService(HaloRingApi.class);
                ringService.getClass();
                HaloRingApi api = (HaloRingApi)ringService;
                HaloRingRepository resultHolder = new HaloRingRepository();
                resultHolder.api = api;
                VarHandle.storeStoreFence();
                return resultHolder;
            }

            case 17: {
                KeyRegistry keyRegistry = (KeyRegistry)componentState.keyRegistryProvider.get();
                HaloRingRepository ringRepository = (HaloRingRepository)componentState.ringRepositoryProvider.get();
                EventBus exchange = (EventBus)componentState.eventBusProvider.get();
                SyncLogger.Companion.getClass();
                keyRegistry.getClass();
                ringRepository.getClass();
                exchange.getClass();
                RetryAction retryAction = new RetryAction((byte) 7);
                SyncRepository syncRepository = new SyncRepository();
                syncRepository.keyRegistry = keyRegistry;
                syncRepository.ringRepository = ringRepository;
                syncRepository.eventBus = exchange;
                syncRepository.retryAction = retryAction;
                VarHandle.storeStoreFence();
                return syncRepository;
            }

            case 18: {
                Context context = componentState.owner.context;
                SyncLogger.Companion.getClass();
                // Ring keys use their own storage names, separate from the auth token storage.
                LayoutNodeHolder ringKeyStorage = new LayoutNodeHolder(context, "halo_ring_keys_v1", "dev.example.halo.ringkey.v1");
                KeyRegistry ringKeyRegistry = new KeyRegistry();
                ringKeyRegistry.storage = ringKeyStorage;
                VarHandle.storeStoreFence();
                return ringKeyRegistry;
            }

            case 19: {
                Context context = componentState.owner.context;
                SyncLogger.Companion.getClass();
                PhoneSyncStore store = new PhoneSyncStore();
                SharedPreferences prefs = store.prefs = context.getApplicationContext()
                        .getSharedPreferences("halo_ring_sync_v1", 0);
                JsonFormat json = store.json = TextRangeProvider.json(new JsonObjectBuilder((byte) 17));
                // With no stored "state" string, the method skips straight to the fallback state.
                // A decode exception or a null result also falls through to that fallback. The
                // stored string is not rewritten on this path, so unreadable data stays in
                // preferences.
                String jsonString = prefs.getString("state", null);
                PhoneSyncState phoneSyncState;
                // Restore the saved state; unreadable data falls back to the default state.
                if (jsonString != null) {
                    Object deserialized;
                    try {
                        deserialized = (PhoneSyncState)json.decode(jsonString, (KSerializer)PhoneSyncState.Companion.serializer());
                    } catch (Throwable throwable) {
                        deserialized = ErrorWrapper.failureOf(throwable);
                    }
                    phoneSyncState = (PhoneSyncState)(deserialized instanceof Failure ? null : deserialized);
                    if (phoneSyncState != null) {
                        store.stateHolder = HaloUtilsKt.readOnly(store.stateFlow = FlowFactory.mutable(phoneSyncState));
                        VarHandle.storeStoreFence();
                        return store;
                    }
                }
                // This is the fallback state used when nothing usable is stored.
                phoneSyncState = new PhoneSyncState(null, null, null, null, null, 0, 0L, null, null, 0, null, null, 0, null,
                        null, null, null, 131071, null);
                store.stateHolder = HaloUtilsKt.readOnly(store.stateFlow = FlowFactory.mutable(phoneSyncState));
                VarHandle.storeStoreFence();
                return store;
            }

            case 20: {
                Context context = componentState.owner.context;
                SyncLogger.Companion.getClass();
                BluetoothGate gate = new BluetoothGate();
                BluetoothManager bluetoothManager = (gate.context = context.getApplicationContext())
                        .getSystemService(BluetoothManager.class);
                // getSystemService returns null when the service is unavailable, so adapter is
                // null on such devices. Users of BluetoothGate must handle a null adapter.
                gate.adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                VarHandle.storeStoreFence();
                return gate;
            }

            case 21: {
                SyncLogger.Companion.getClass();
                SyncMutex syncMutex = new SyncMutex();
                syncMutex.lock = new AsyncLock();
                VarHandle.storeStoreFence();
                return syncMutex;
            }

            case 22: {
                Context context = componentState.owner.context;
                SyncLogger.Companion.getClass();
                AddRingProgressStore progressStore = new AddRingProgressStore();
                SharedPreferences preferences = progressStore.preferences = context.getApplicationContext()
                        .getSharedPreferences("halo_add_ring_v1", 0);
                JsonFormat json = progressStore.json = TextRangeProvider.json(new JsonObjectBuilder((byte) 16));
                // Same restore rule as the sync store. A missing "progress" key, a decode failure
                // or a null result all yield the fallback progress.
                String jsonString = preferences.getString("progress", null);
                AddRingProgress addRingProgress;
                // Restore the saved progress; unreadable data falls back to the default progress.
                if (jsonString != null) {
                    Object parsedState;
                    try {
                        parsedState = (AddRingProgress)json.decode(jsonString, (KSerializer)AddRingProgress.Companion.serializer());
                    } catch (Throwable throwable) {
                        parsedState = ErrorWrapper.failureOf(throwable);
                    }
                    addRingProgress = (AddRingProgress)(parsedState instanceof Failure ? null : parsedState);
                    if (addRingProgress != null) {
                        progressStore.progress = HaloUtilsKt.readOnly(progressStore.progressState = FlowFactory.mutable(addRingProgress));
                        VarHandle.storeStoreFence();
                        return progressStore;
                    }
                }
                // This is the fallback progress used when nothing usable is stored.
                addRingProgress = new AddRingProgress(false, null, false, 0, false, null, null, false, false, null, false,
                        null, false, false, null, false, 0L, 131071, null);
                progressStore.progress = HaloUtilsKt.readOnly(progressStore.progressState = FlowFactory.mutable(addRingProgress));
                VarHandle.storeStoreFence();
                return progressStore;
            }

            case 23: {
                SyncLogger.Companion.getClass();
                AppController controller = AppController.INSTANCE;
                ConfigHolder holder = new ConfigHolder();
                holder.controller = controller;
                // The config state starts as null and the counter starts at 0.
                holder.state = HaloUtilsKt.readOnly(holder.mutableState = FlowFactory.mutable(null));
                holder.counter = new AtomicInteger(0);
                VarHandle.storeStoreFence();
                return holder;
            }

            case 24: {
                Context context = componentState.owner.context;
                SyncNotifier notifier = new SyncNotifier();
                notifier.context = context;
                // The companion device manager is looked up only when the device reports the
                // companion-device-setup feature. Otherwise the field stays null.
                notifier.companionDeviceManager = context.getPackageManager().hasSystemFeature("android.software.companion_device_setup")
                        ? context.getSystemService(CompanionDeviceManager.class) : null;
                VarHandle.storeStoreFence();
                return notifier;
            }

            case 25: {
                Context context = componentState.owner.context;
                ConfigHolder configHolder = (ConfigHolder)componentState.configHolderProvider.get();
                SyncLogger.Companion.getClass();
                configHolder.getClass();
                ModifierHolder2 configState = configHolder.state;
                SyncNotificationController controller = new SyncNotificationController();
                controller.context = context;
                controller.state = configState;
                NoRetryPolicy errorHandler = AppHelpers.supervisorJob();
                BackgroundDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
                // The notification scope runs on the main dispatcher's immediate variant. Work
                // started from the main thread then runs without an extra dispatch.
                controller.scope = ComposeUtils.scope(EmptyStack.plus(errorHandler, MainDispatchers.MAIN.immediate));
                // getSystemService can return null, and that value is stored as-is.
                controller.notificationManager = context.getSystemService(NotificationManager.class);
                VarHandle.storeStoreFence();
                return controller;
            }

            case 26: {
                Context context = componentState.owner.context;
                SyncNotifier notifier = (SyncNotifier)componentState.syncNotifierProvider.get();
                EventBus eventBus = (EventBus)componentState.eventBusProvider.get();
                notifier.getClass();
                eventBus.getClass();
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
                SystemDnsHolder dns = (SystemDnsHolder)componentState.updaterDnsProvider.get();
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                UpdaterConfig updaterConfig = (UpdaterConfig)componentState.updaterConfigProvider.get();
                releaseApi.getClass();
                dns.getClass();
                cfg.getClass();
                updaterConfig.getClass();
                HttpClientBuilder checkBuilder = new HttpClientBuilder();
                checkBuilder.setDns(dns);
                unit.getClass();
                // The download client sets a 15-second connect timeout and a 30-second read
                // timeout, but no call timeout. A long download is therefore bounded per read, not
                // in total.
                checkBuilder.connectTimeout = TimeSpans.ofSeconds(15L);
                checkBuilder.readTimeout = TimeSpans.ofSeconds(30L);
                StateSource downloadClient = new StateSource(checkBuilder);
                UpdateInstaller installer = new UpdateInstaller();
                installer.context = context;
                VarHandle.storeStoreFence();
                UpdateAppLink updateApp = new UpdateAppLink();
                updateApp.context = context;
                updateApp.api = releaseApi;
                updateApp.client = downloadClient;
                updateApp.installer = installer;
                updateApp.config = updaterConfig;
                TaskScope scope = updateApp.scope = ComposeUtils.scope(EmptyStack.plus(AppHelpers.supervisorJob(), AppDispatchers.DEFAULT));
                updateApp.lock = new AsyncLock();
                // The updater state starts at NoneState.INSTANCE.
                updateApp.state = HaloUtilsKt.readOnly(updateApp.mutableState = FlowFactory.mutable(NoneState.INSTANCE));
                // Building UpdateAppLink immediately launches a coroutine on its scope. Asking for
                // this binding starts updater work even if nothing is called on the object yet.
                ContinuationStub.launch(scope, null, null, new StateMachineContinuation(updateApp, null, (byte) 1), 3);
                VarHandle.storeStoreFence();
                return updateApp;
            }

            case 29: {
                SystemDnsHolder dns = (SystemDnsHolder)componentState.updaterDnsProvider.get();
                UpdaterConfig updaterConfig = (UpdaterConfig)componentState.updaterConfigProvider.get();
                JsonFactory json = (JsonFactory)componentState.jsonProvider.get();
                HaloConfig cfg = (HaloConfig)componentState.haloConfigProvider.get();
                dns.getClass();
                updaterConfig.getClass();
                json.getClass();
                cfg.getClass();
                HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                httpClientBuilder.setDns(dns);
                List pins = PinnedDomains.pins;
                String updaterHost = updaterConfig.baseUrl.host;
                updaterHost.getClass();
                // Pin every configured certificate hash to the updater host.
                ArrayList pinEntries = new ArrayList<>();
                Iterator iterator = PinnedDomains.pins.iterator();
                while (iterator.hasNext()) {
                    String pin = (new String[]{(String)iterator.next()})[0];
                    pin.getClass();
                    PinEntry entry = new PinEntry();
                    // The host is accepted in three shapes. A leading "*." with no other '*' from
                    // index 1 on is one. A leading "**." with no other '*' from index 2 on is
                    // another. A host with no '*' at all is the third. For example, "*.a.example"
                    // passes and "a.*.example" does not; anything else throws
                    // IllegalArgumentException.
                    if (StringUtils.startsWith(updaterHost, "*.", false) && StringExtensions.indexOf(updaterHost, "*", 1, false, 4) == -1
                            || StringUtils.startsWith(updaterHost, "**.", false) && StringExtensions.indexOf(updaterHost, "*", 2, false, 4) == -1
                            || StringExtensions.indexOf(updaterHost, "*", 0, false, 6) == -1) {
                        String normalizedHost = DomainUtils.normalizeHost(updaterHost);
                        if (normalizedHost != null) {
                            entry.pattern = normalizedHost;
                            // Pins carry their algorithm as a prefix. substring(5) strips "sha1/"
                            // and substring(7) strips "sha256/", so "sha256/abc=" decodes "abc=".
                            // Any other prefix, or a hash that decodes to null, stops the build.
                            if (StringUtils.startsWith(pin, "sha1/", false)) {
                                entry.hashAlgorithm = "sha1";
                                PinHashCodec codec = HashBytes.Companion;
                                String encodedHash = pin.substring(5);
                                codec.getClass();
                                HashBytes pinHash = PinHashCodec.decode(encodedHash);
                                if (pinHash == null) {
                                    CoroutineErrors.fail("Invalid pin hash: ".concat(pin));
                                    return null;
                                }
                                entry.hash = pinHash;
                            } else {
                                if (!StringUtils.startsWith(pin, "sha256/", false)) {
                                    CoroutineErrors.fail("pins must start with 'sha256/' or 'sha1/': ".concat(pin));
                                    return null;
                                }
                                entry.hashAlgorithm = "sha256";
                                PinHashCodec codec = HashBytes.Companion;
                                String encodedHash = pin.substring(7);
                                codec.getClass();
                                HashBytes pinHash = PinHashCodec.decode(encodedHash);
                                if (pinHash == null) {
                                    CoroutineErrors.fail("Invalid pin hash: ".concat(pin));
                                    return null;
                                }
                                entry.hash = pinHash;
                            }
                            VarHandle.storeStoreFence();
                            pinEntries.add(entry);
                            continue;
                        }
                        CoroutineErrors.fail("Invalid pattern: ".concat(updaterHost));
                        return null;
                    }
                    ThrowHelpers.throwIllegalArgument("Unexpected pattern: ".concat(updaterHost));
                    return null;
                }
                Object companion = PinSet.Companion;
                Set pinSetEntries = IterableHelpers.toSet(pinEntries);
                PinSet pinSet = new PinSet();
                pinSet.pins = pinSetEntries;
                pinSet.cleaner = null;
                // A pinner that differs from the one already on the builder clears routeDatabase.
                // An equal pinner leaves it alone.
                if (!pinSet.equals(httpClientBuilder.certificatePinner)) {
                    httpClientBuilder.routeDatabase = null;
                }
                httpClientBuilder.certificatePinner = pinSet;
                unit.getClass();
                // The updater client caps each whole call at 8 seconds. Connect and read timeouts
                // are not set on this builder.
                httpClientBuilder.callTimeout = TimeSpans.ofSeconds(8L);
                StateSource updaterHttpClient = new StateSource(httpClientBuilder);
                LayoutNodeHolder okBuilder = new LayoutNodeHolder((byte) 9);
                okBuilder.baseUrl(StringExtensions.trimEnd("https://api.halo.example", '/') + "/");
                okBuilder.client = updaterHttpClient;
                ContentType.Companion.getClass();
                ConverterFactory jsonFactory = UiHelpersKt.createRetainedStore(json, ContentTypes.parse("application/json"));
                ((ArrayList)okBuilder.converters).add(jsonFactory);
                Object releaseService = okBuilder.build().getService(ReleaseApi.class);
                releaseService.getClass();
                return (ReleaseApi)releaseService;
            }

            case 30: {
                UpdaterConfig updaterConfig = (UpdaterConfig)componentState.updaterConfigProvider.get();
                ContentType contentType = NetworkDefaults.JSON;
                updaterConfig.getClass();
                String cfgDomain = updaterConfig.baseUrl.host;
                ResolverClient resolverClient = NetworkDefaults.resolverClient(4L);
                SystemDns systemDns = SystemDnsHolder.system;
                DnsConfig.Companion.getClass();
                Iterable dnsDomains = DnsConfig.BOOTSTRAP_HOSTS;
                cfgDomain.getClass();
                dnsDomains.getClass();
                PublicOnlyResolver resolver = new PublicOnlyResolver();
                resolver.hostname = cfgDomain;
                resolver.client = resolverClient;
                resolver.systemDns = systemDns;
                ArrayList bootstrapIps = new ArrayList<>();
                // Same bootstrap lookup as the plain DNS config: a failing host contributes
                // nothing and the lookups block get().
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
                    CollectionUtils.addAll((Iterable)addresses, bootstrapIps);
                }
                // Keep only publicly routable bootstrap addresses.
                ArrayList publicAddresses = new ArrayList<>();
                // Only addresses that AppHelpers.isPublicAddress accepts are kept. If every
                // bootstrap address is rejected or none resolved, the resolver gets an empty list.
                for (Object element : bootstrapIps) {
                    InetAddress address = (InetAddress)element;
                    address.getClass();
                    if (AppHelpers.isPublicAddress(address)) {
                        publicAddresses.add(element);
                    }
                }
                resolver.addresses = publicAddresses;
                VarHandle.storeStoreFence();
                return resolver;
            }

            case 31: {
                NetworkCache networkCache = (NetworkCache)componentState.networkCacheProvider.get();
                HaloRingRepository ringRepository = (HaloRingRepository)componentState.ringRepositoryProvider.get();
                SyncRepository repository = (SyncRepository)componentState.syncRepositoryProvider.get();
                KeyRegistry registry = (KeyRegistry)componentState.keyRegistryProvider.get();
                BluetoothGate adapter = (BluetoothGate)componentState.bluetoothGateProvider.get();
                EventBus broadcaster = (EventBus)componentState.eventBusProvider.get();
                SyncMutex mutex = (SyncMutex)componentState.syncMutexProvider.get();
                SyncCoordinator coordinator = (SyncCoordinator)componentState.syncCoordinatorProvider.get();
                SyncLogger.Companion.getClass();
                networkCache.getClass();
                ringRepository.getClass();
                repository.getClass();
                registry.getClass();
                adapter.getClass();
                broadcaster.getClass();
                mutex.getClass();
                coordinator.getClass();
                PhoneSyncCallback callback = new PhoneSyncCallback(coordinator, null);
                AddRingDefaults defaults = AddRingDefaults.INSTANCE;
                RingSettings settings = new RingSettings();
                ResultUtilsHelper resultHelper = new ResultUtilsHelper((byte) 2);
                SyncTracker tracker = new SyncTracker();
                tracker.networkCache = networkCache;
                tracker.ringRepository = ringRepository;
                tracker.syncRepository = repository;
                tracker.keyRegistry = registry;
                tracker.bluetoothGate = adapter;
                tracker.eventBus = broadcaster;
                tracker.syncMutex = mutex;
                tracker.callback = callback;
                tracker.defaults = defaults;
                tracker.settings = settings;
                tracker.resultHelper = resultHelper;
                // The cast requires networkCacheProvider to supply an AddRingProgressStore. Any
                // other NetworkCache implementation throws ClassCastException here.
                tracker.progress = ((AddRingProgressStore)networkCache).progress;
                tracker.lock = new AsyncLock();
                VarHandle.storeStoreFence();
                return tracker;
            }

            case 32: {
                ServiceLocator serviceLocator = (ServiceLocator)componentState.serviceLocatorProvider.get();
                InsightsModule.Companion.getClass();
                serviceLocator.getClass();
                Object serviceInstance = serviceLocator.getService(InsightApi.class);
                serviceInstance.getClass();
                return (InsightApi)serviceInstance;
            }

            case 33: {
                Context context = componentState.owner.context;
                CheckinModule.Companion.getClass();
                ContextHolder holder = new ContextHolder();
                holder.context = context;
                VarHandle.storeStoreFence();
                return holder;
            }

            case 34: {
                ServiceLocator serviceLocator = (ServiceLocator)componentState.serviceLocatorProvider.get();
                DashboardModule.Companion.getClass();
                serviceLocator.getClass();
                Object ouraService = serviceLocator.getService(OuraApi.class);
                ouraService.getClass();
                return (OuraApi)ouraService;
            }

            case 35: {
                SyncCoordinator coordinator = (SyncCoordinator)componentState.syncCoordinatorProvider.get();
                SyncLogger.Companion.getClass();
                coordinator.getClass();
                OuraApi ouraApi = (OuraApi)componentState.ouraApiProvider.get();
                OuraRepository repository = new OuraRepository(ouraApi);
                TaskScope scope = ComposeUtils.scope(EmptyStack.plus(AppHelpers.supervisorJob(), AppDispatchers.DEFAULT));
                AnimVelocityHolder pipelineState = new AnimVelocityHolder();
                ModifierHolder2 lastSync = coordinator.lastSync;
                SeriesCollector metricQuery = new SeriesCollector((byte) 0);
                // The metric query is driven by the coordinator's lastSync, so chart data reloads
                // follow changes to the last sync value.
                metricQuery.source = lastSync;
                VarHandle.storeStoreFence();
                DelayedActionLambda metricLoader = new DelayedActionLambda(repository, null);
                int capacity = ChannelDefaults.CAPACITY;
                OverflowPolicy overflow = OverflowPolicy.SUSPEND;
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                SwitchLambdaHolder chartData = new SwitchLambdaHolder(metricLoader, metricQuery, emptyContext, -2, overflow);
                DispatcherRegistry registry = DispatcherRegistryHolder.Companion;
                CorMode sharingMode = DispatcherRegistry.defaultMode(registry);
                FlowPair flowPair = HaloUtilsKt.sharingConfig(chartData, 0);
                SharedEventFlow sharedFlow = SharedFlows.create(0, flowPair.extraCapacity, (OverflowPolicy)flowPair.overflow);
                TaskContext context = (TaskContext)flowPair.context;
                SourceFlow upstream = (SourceFlow)flowPair.upstream;
                Sentinel noValue = SharedFlows.NO_VALUE;
                registry.getClass();
                // Start eagerly-shared flows right away, others undispatched.
                LaunchedJob job = ContinuationStub.async(scope, context, sharingMode.equals(eager) ? StartMode.DEFAULT : StartMode.UNDISPATCHED,
                        new ChannelSender(sharingMode, upstream, sharedFlow, noValue, null));
                pipelineState.flow = new SharedFlowHandle(sharedFlow, job);
                VarHandle.storeStoreFence();
                return pipelineState;
            }

            case 36: {
                Object companion = DashboardCache.Companion;
                Context context = componentState.owner.context;
                AuthRepository authRepository = (AuthRepository)componentState.authRepositoryProvider.get();
                authRepository.getClass();
                // The cache directory is the no-backup files directory, so cached dashboard data
                // is left out of Android backups.
                File noBackupFilesDir = context.getNoBackupFilesDir();
                noBackupFilesDir.getClass();
                TokenStore tokenStore = authRepository.tokenStore;
                ModifierHolder2 sessionStream = tokenStore.session;
                ModifierHolder2 statusStream = tokenStore.signedIn;
                TaskScope scope = ComposeUtils.scope(EmptyStack.plus(AppHelpers.supervisorJob(), AppDispatchers.DEFAULT));
                IoDispatcher ioDispatcher = IoDispatcher.IO;
                AppTimer timer = AppTimer.INSTANCE;
                sessionStream.getClass();
                statusStream.getClass();
                DashboardCache cache = new DashboardCache();
                cache.dir = noBackupFilesDir;
                cache.session = sessionStream;
                cache.signedIn = statusStream;
                cache.scope = scope;
                cache.lock = new Object();
                StateFlowHolder combined = FlowBuilderHelper.combine(sessionStream, statusStream, new ResultSelector(3, null, (byte) 1));
                DispatcherRegistryHolder.Companion.getClass();
                DashboardCacheCompanion constants = DashboardCache.Companion;
                // The initial state is read synchronously from the current session and signed-in
                // values. It is built only when the user is signed in and a session exists;
                // otherwise it starts as null.
                AuthSession session = (AuthSession)sessionStream.state.getValue();
                boolean signedIn = (Boolean)statusStream.state.getValue();
                constants.getClass();
                cache.state = HaloUtilsKt.stateIn(combined, scope, eager,
                        signedIn && session != null ? DashboardCacheCompanion.initialState(session) : null);
                // The distinct filter drops repeated equal combinations, so refresh runs only when
                // the combined session and signed-in pair actually changes.
                SourceFlow changes = SharedFlows.distinct(FlowBuilderHelper.combine(sessionStream, statusStream, new ResultSelector(3, null, (byte) 0)));
                StateMachineContinuation refresh = new StateMachineContinuation(cache, null, (byte) 4);
                SharedFlowJob collector = new SharedFlowJob((byte) 2);
                collector.flow = changes;
                collector.action = refresh;
                VarHandle.storeStoreFence();
                // The refresh collector is launched while the cache is being built, so collection
                // starts as soon as the binding is created.
                ContinuationStub.launch(scope, null, null, new StateMachineContinuation(collector, null, (byte) 8), 3);
                VarHandle.storeStoreFence();
                return cache;
            }

            case 37: {
                BluetoothGate bluetoothGate = (BluetoothGate)componentState.bluetoothGateProvider.get();
                KeyRegistry keyRegistry = (KeyRegistry)componentState.keyRegistryProvider.get();
                EventBus eventBus = (EventBus)componentState.eventBusProvider.get();
                SyncMutex syncMutex = (SyncMutex)componentState.syncMutexProvider.get();
                SyncCoordinator coordinator = (SyncCoordinator)componentState.syncCoordinatorProvider.get();
                SyncLogger.Companion.getClass();
                bluetoothGate.getClass();
                keyRegistry.getClass();
                eventBus.getClass();
                syncMutex.getClass();
                coordinator.getClass();
                PhoneSyncCallbackFlow callback = new PhoneSyncCallbackFlow(coordinator, null);
                SyncTrackerHolder tracker = new SyncTrackerHolder((byte) 10);
                tracker.value = coordinator;
                VarHandle.storeStoreFence();
                LiveSyncDefaults defaults = LiveSyncDefaults.INSTANCE;
                NoRetryPolicy job = AppHelpers.supervisorJob();
                BackgroundDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
                TaskScope scope = ComposeUtils.scope(EmptyStack.plus(job, IoDispatcher.IO));
                RingSettings settings = new RingSettings();
                RingLive ringLive = new RingLive();
                ringLive.bluetoothGate = bluetoothGate;
                ringLive.keyRegistry = keyRegistry;
                ringLive.eventBus = eventBus;
                ringLive.syncMutex = syncMutex;
                ringLive.callback = callback;
                ringLive.tracker = tracker;
                ringLive.defaults = defaults;
                ringLive.scope = scope;
                ringLive.retryDefaults = retryDefaults;
                ringLive.settings = settings;
                // Live ring state starts at LiveState.INSTANCE.
                ringLive.state = HaloUtilsKt.readOnly(ringLive.mutableState = FlowFactory.mutable(LiveState.INSTANCE));
                VarHandle.storeStoreFence();
                return ringLive;
            }

            case 38: {
                Context context = componentState.owner.context;
                SyncCoordinator coordinator = (SyncCoordinator)componentState.syncCoordinatorProvider.get();
                SyncNotifier notifier = (SyncNotifier)componentState.syncNotifierProvider.get();
                PhoneSyncManagerHolder phoneSyncManager = (PhoneSyncManagerHolder)componentState.phoneSyncManagerProvider.get();
                coordinator.getClass();
                notifier.getClass();
                phoneSyncManager.getClass();
                ScanHelper scanHelper = new ScanHelper();
                scanHelper.context = context;
                scanHelper.coordinator = coordinator;
                scanHelper.notifier = notifier;
                scanHelper.phoneSyncManager = phoneSyncManager;
                // The scan helper starts not running.
                scanHelper.running = new AtomicBoolean(false);
                VarHandle.storeStoreFence();
                return scanHelper;
            }

            default:
                throw new AssertionError(index);
        }
    }
}
