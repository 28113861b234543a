/*
 * Builds a new view model for one screen on every call, choosing among fourteen constructions
 * (indices 0 to 13) by the index fixed when the provider is made. Most cases pull collaborators
 * from the app component's providers or from the scope holder, null-check them, and wire fields
 * and initial state flows. Some then start a first load or refresh before the object is handed
 * back behind a store-store fence. The dashboard cases (3, 10 and 12) first seed their state from
 * the dashboard cache's snapshot, then refresh, and refresh again after each sync. The navigation
 * case (8) also builds and caches its tab icons in static holders, schedules the periodic phone
 * sync, starts the phone sync manager, and rejects tabs whose descriptions collide.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.NetworkRequestCompat;

import dev.welmerio.halo.feature.dashboard.data.DashboardCache;
import dev.welmerio.halo.feature.dashboard.data.DashboardDto;
import dev.welmerio.halo.feature.dashboard.data.DashboardSnapshot;
import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore;
import dev.welmerio.halo.feature.ring.sync.PhoneSyncWorker;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Provider;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** Creates the view model selected by {@link #caseIndex}. */
public final class ScreenProvider implements Provider {

    /**
     * Branch selector read by get() on every call; it is set once in the constructor and never
     * changes afterwards.
     */
    public final byte caseIndex;
    /**
     * Source of the app-wide providers that most cases draw their collaborators from.
     */
    public final AppComponent dependencies;
    /**
     * Source of the scoped repositories used by cases 1, 3, 4, 5, 10, 11 and 12. Case 8 also
     * reaches the app component through it to get the scan controller.
     */
    public final ScopeHolder scope;

    /**
     * The int is narrowed to a byte, so only its low 8 bits are kept: 7 stays 7, 256 becomes 0 and
     * selects case 0, and 14 or 270 both land in the default branch.
     */
    public ScreenProvider(AppComponent appComponent, ScopeHolder scopeHolder, int i) {
        this.dependencies = appComponent;
        this.scope = scopeHolder;
        this.caseIndex = (byte) i;
    }

    /**
     * Returns a new view model each call. It throws IllegalArgumentException when the navigation
     * tabs share a description.
     */
    @Override
    public final Object get() {
        // With a stop timeout of 5000 ms, upstream collection stays alive for 5 seconds after the
        // last collector leaves, so a brief gap in collectors does not restart it. The
        // Long.MAX_VALUE replay expiration means the last value is never dropped. Only cases 0 and
        // 8 pass this policy on.
        SharingStarted dispatcher = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        // One shared empty list, used as the starting list in the initial states of cases 1 and 2.
        List none = CollectionsKt.emptyList();
        ScopeHolder scopeHolder = this.scope;
        AppComponent appComponent = this.dependencies;
        // No instance is cached: each call builds a fresh object. Case 8 also repeats its side
        // effects (work scheduling, manager start) on every call.
        switch (this.caseIndex) {
            case 0: {
                AddRingController ring = (AddRingController) appComponent.addRingControllerProvider.get();
                BluetoothController bluetooth = (BluetoothController) appComponent.bluetoothGateProvider.get();
                // These getClass() calls act as null checks: a provider that returns null causes a
                // NullPointerException here, before any view model is built.
                ring.getClass();
                bluetooth.getClass();
                StatefulViewModel viewModel = new StatefulViewModel();
                viewModel.repository = ring;
                viewModel.dispatcher = bluetooth;
                MutableStateFlow state = StateFlowFactory.create(new RingState(127));
                viewModel.state = state;
                // The same progress flow feeds both derived flows below, so uiState and results
                // always react to the same ring progress.
                StateFlow progress = ring.holder.progress;
                // Ring progress and the view model's own state are combined. The mapper receives
                // the view model itself, so it can read the view model's fields when it maps.
                Flow uiFlow = FlowKt.combine(progress, state, new AddRingStateMapper(viewModel, null));
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // Takes the combined flow, the view model's scope, the shared sharing policy and
                // null as the starting value.
                viewModel.uiState = HaloUtilsKt.launchDeferred(uiFlow, scope, dispatcher, null);
                // Unlike uiState, results gets a non-null starting value: the active flag read
                // once from the progress value current at construction. Its first value therefore
                // matches the ring's present progress rather than a default.
                viewModel.results = HaloUtilsKt.launchDeferred(
                    FlowKt.combine(progress, state, new AddRingActiveMapper(3, null)),
                    ViewModelKt.getViewModelScope(viewModel),
                    dispatcher,
                    ((AddRingProgress) progress.getValue()).getActive());
                // The fence keeps every field store above from being reordered after the store
                // that publishes the returned reference. A thread that picks up the object through
                // a racy read then does not see these fields still unset. Every other case ends
                // the same way.
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 1: {
                // The repository comes from the scope holder rather than from an app component
                // provider, and no null check follows.
                InsightRepository insight = scopeHolder.insightRepository();
                ThreadSyncViewModel threadSync = new ThreadSyncViewModel();
                threadSync.repository = insight;
                // The assignment inside the argument sets the writable state first, and
                // withoutResult then wraps that same flow. Writes go through state, while the
                // screen reads uiState.
                threadSync.uiState = HaloUtilsKt.withoutResult(threadSync.state = StateFlowFactory.create(
                    new ThreadsState(none, true, null, null, false, false, null)));
                VarHandle.storeStoreFence();
                return threadSync;
            }
            case 2: {
                CheckinRepository api = (CheckinRepository) appComponent.checkinRepositoryProvider.get();
                HttpRetrySender scope = (HttpRetrySender) appComponent.httpRetrySenderProvider.get();
                ContextHolder clock = (ContextHolder) appComponent.contextHolderProvider.get();
                api.getClass();
                scope.getClass();
                clock.getClass();
                CheckinViewModel viewModel = new CheckinViewModel();
                viewModel.api = api;
                viewModel.scope = scope;
                viewModel.clock = clock;
                // The starting check-in state holds SaveState.Idle, an empty set and the shared
                // empty list.
                MutableStateFlow uiState = StateFlowFactory.create(new CheckinUiState(true, false, false, null, null, null, null,
                    null, false, SaveState.Idle, null, false, false, SetsKt.emptySet(), null, none));
                viewModel.uiState = uiState;
                // The read-only view wraps the same flow the view model writes to, so updates to
                // uiState are seen through uiStateFlow.
                viewModel.uiStateFlow = HaloUtilsKt.withoutResult(uiState);
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 3: {
                OuraRepository repository = scopeHolder.ouraRepository();
                // The holder arrives untyped from the provider. It is passed on as an Object both
                // to the view model and to the sync binding below.
                Object timeZoneProvider = appComponent.modifierHolderProvider.get();
                DashboardCache dashboardCache = (DashboardCache) appComponent.dashboardCacheProvider.get();
                SyncCoordinator syncCoordinator = (SyncCoordinator) appComponent.syncCoordinatorProvider.get();
                syncCoordinator.getClass();
                timeZoneProvider.getClass();
                dashboardCache.getClass();
                // The view model holds its state (from NightLoading), its night cache and the
                // owner it stores under itself.
                SleepViewModel viewModel = new SleepViewModel(repository, timeZoneProvider, dashboardCache, syncCoordinator);
                MutableStateFlow state = viewModel.getState();
                // When a cached snapshot exists, the state goes from loading to a success
                // state built from it before refresh() is called. With no snapshot, the screen
                // stays loading until the refresh delivers.
                DashboardSnapshot cached = dashboardCache.cachedDashboard();
                if (cached != null) {
                    DashboardUiState initial = viewModel.applyDashboard(
                        cached.getWearer(), cached.getDashboard());
                    state.setValue(new NightData(initial));
                }
                // refresh() runs whether or not a snapshot was found. With a snapshot, the screen
                // first shows cached data and the refresh then replaces it.
                viewModel.refresh();
                // Rebinds the same refresh to every later sync. The lambda returns Unit.INSTANCE
                // because it is handed over as a Kotlin function that yields Unit.
                SyncBindings.refreshAfterSyncs(timeZoneProvider, viewModel, () -> { viewModel.refresh(); return Unit.INSTANCE; });
                // The DashboardRefreshJob collectors (kinds 0 and 1) are not launched as such: their
                // compiled form (DashboardRefreshJob.kt) is for a view model no file holds;
                // SleepViewModel.refresh does the load, again after each sync.
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 4: {
                OuraRepository repository = scopeHolder.ouraRepository();
                DashboardCache dashboardCache = (DashboardCache) appComponent.dashboardCacheProvider.get();
                Object timeZoneProvider = appComponent.modifierHolderProvider.get();
                dashboardCache.getClass();
                timeZoneProvider.getClass();
                // This view model takes CURRENT_TIME_MILLIS as its clock, while the other
                // dashboard cases use ContentClock or SummaryClock. It starts from DayLoading; the
                // screen asks for its day through load(day).
                DashboardDetailsViewModel viewModel = new DashboardDetailsViewModel(repository, dashboardCache,
                    () -> System.currentTimeMillis());
                // The ScopedJob (kind 12, on the time zone holder) and ViewModelJob (kind 6)
                // collectors are lost; the day loads through load(day) and refresh().
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 5: {
                InsightRepository repository = scopeHolder.insightRepository();
                ExperimentsViewModel viewModel = new ExperimentsViewModel();
                viewModel.repository = repository;
                // The state starts at the shared loading instance until load() publishes something
                // else.
                MutableStateFlow state = StateFlowFactory.create(ExperimentsLoading.INSTANCE);
                viewModel.state = state;
                viewModel.uiState = HaloUtilsKt.withoutResult(state);
                // load() is called only after state and uiState are assigned, so the fields it may
                // touch are already set.
                viewModel.load();
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 6: {
                RingLive liveView = (RingLive) appComponent.ringLiveProvider.get();
                liveView.getClass();
                RingLiveViewModel viewModel = new RingLiveViewModel();
                viewModel.ringLive = liveView;
                // The readings flow is taken directly from the live source, with no copy or
                // wrapper, so the view model exposes exactly what that source emits.
                viewModel.readings = liveView.readings;
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 7: {
                HaloRingRepository repository = (HaloRingRepository) appComponent.ringRepositoryProvider.get();
                SyncRepository syncRepository = (SyncRepository) appComponent.syncRepositoryProvider.get();
                SyncCoordinator syncCoordinator = (SyncCoordinator) appComponent.syncCoordinatorProvider.get();
                SyncNotifier associationHandler = (SyncNotifier) appComponent.syncNotifierProvider.get();
                BluetoothController bluetooth = (BluetoothController) appComponent.bluetoothGateProvider.get();
                PhoneSyncManagerHolder appScope = (PhoneSyncManagerHolder) appComponent.phoneSyncManagerProvider.get();
                EventBus watermarkRepository = (EventBus) appComponent.eventBusProvider.get();
                repository.getClass();
                syncRepository.getClass();
                syncCoordinator.getClass();
                associationHandler.getClass();
                bluetooth.getClass();
                appScope.getClass();
                watermarkRepository.getClass();
                SyncEntry viewModel = new SyncEntry();
                viewModel.ringRepository = repository;
                viewModel.syncRepository = syncRepository;
                viewModel.syncCoordinator = syncCoordinator;
                viewModel.associationHandler = associationHandler;
                viewModel.bluetooth = bluetooth;
                viewModel.presenceWatch = appScope;
                MutableStateFlow state = StateFlowFactory.create(
                    new RingUi(null, false, bluetooth.checkState(), false, null, AssociationState.UNSUPPORTED, false));
                viewModel.state = state;
                viewModel.ringUi = HaloUtilsKt.withoutResult(state);
                // The event bus provider's result is cast to PhoneSyncStore. Its object must be
                // one, or a ClassCastException is thrown here.
                viewModel.syncState = ((PhoneSyncStore) watermarkRepository).getState();
                // syncNowResult is the coordinator's own status flow, not a copy, so this view
                // model and the sync coordinator report the same status.
                viewModel.syncNowResult = syncCoordinator.syncStats.getStatus();
                // The first refresh runs before the job below is launched.
                viewModel.refresh();
                // Launches a SyncEntryJob in the view model's scope. Its lifetime is therefore
                // tied to the view model, and it stops when that scope is cancelled.
                ChartDrawing.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new SyncEntryJob(viewModel, null, (byte) 0), 3);
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 8: {
                AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
                scopeHolder.getClass();
                // Capacity 6 matches the six tabs added below.
                ArrayList items = new ArrayList(6);

                BottomNavTab moodTab = new BottomNavTab((byte) 0);
                // The icon is built at most once while the static holder stays non-null. Later
                // calls reuse the stored ImageVector and skip all the path work.
                ImageVector mood = MoodIconHolder.moodIcon;
                if (mood == null) {
                    // Every path below uses coordinates inside a 0 to 24 square, matching the
                    // 24.0F values passed to the builder.
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.Mood", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    ColorValues.Companion.getClass();
                    long black = ColorValues.black;
                    SolidColor fill = ColorValues.solid(black);
                    StrokeCapStyle.Companion.getClass();
                    StrokeJoinStyle.Companion.getClass();
                    PathCommands path = new PathCommands((byte) 15);
                    path.moveTo(11.99F, 2.0F);
                    path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    // Relative commands add their end point to the current point. Starting from
                    // (2, 12), this one ends at (2 + 9.99, 12 + 10) = (11.99, 22), the bottom of
                    // the outer circle.
                    path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
                    path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                    path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
                    path.close();
                    path.moveTo(12.0F, 20.0F);
                    // From (12, 20), the relative end (-8, -8) lands at (4, 12). The three
                    // reflective curves after it go on through (12, 4) and (20, 12) and back to
                    // (12, 20), tracing the inner ring.
                    path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                    path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
                    path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
                    path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
                    path.close();
                    path.moveTo(15.5F, 11.0F);
                    path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                    path.reflectiveCurveTo(16.33F, 8.0F, 15.5F, 8.0F);
                    path.reflectiveCurveTo(14.0F, 8.67F, 14.0F, 9.5F);
                    path.reflectiveCurveToRelative(0.67F, 1.5F, 1.5F, 1.5F);
                    path.close();
                    path.moveTo(8.5F, 11.0F);
                    path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                    path.reflectiveCurveTo(9.33F, 8.0F, 8.5F, 8.0F);
                    path.reflectiveCurveTo(7.0F, 8.67F, 7.0F, 9.5F);
                    path.reflectiveCurveTo(7.67F, 11.0F, 8.5F, 11.0F);
                    path.close();
                    path.moveTo(12.0F, 17.5F);
                    path.curveToRelative(2.33F, 0.0F, 4.31F, -1.46F, 5.11F, -3.5F);
                    path.lineTo(6.89F, 14.0F);
                    path.curveToRelative(0.8F, 2.04F, 2.78F, 3.5F, 5.11F, 3.5F);
                    path.close();
                    // Adds the finished node list to the builder with the black solid fill.
                    // build() then freezes the icon.
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    mood = builder.build();
                    MoodIconHolder.moodIcon = mood;
                }
                moodTab.icon = mood;
                // Orders decide the final tab sequence: they are sorted ascending further down.
                moodTab.order = 10;
                VarHandle.storeStoreFence();
                items.add(moodTab);

                BedtimeNavTab bedtimeTab = new BedtimeNavTab();
                ImageVector bedtime = ChartDrawing.bedtimeIcon;
                if (bedtime == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.Bedtime", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    ColorValues.Companion.getClass();
                    long black = ColorValues.black;
                    SolidColor fill = ColorValues.solid(black);
                    StrokeCapStyle.Companion.getClass();
                    StrokeJoinStyle.Companion.getClass();
                    PathCommands path = new PathCommands((byte) 15);
                    path.moveTo(9.27F, 4.49F);
                    path.curveToRelative(-1.63F, 7.54F, 3.75F, 12.41F, 7.66F, 13.8F);
                    path.curveTo(15.54F, 19.38F, 13.81F, 20.0F, 12.0F, 20.0F);
                    path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                    path.curveTo(4.0F, 8.55F, 6.2F, 5.6F, 9.27F, 4.49F);
                    path.moveTo(11.99F, 2.01F);
                    path.curveTo(6.4F, 2.01F, 2.0F, 6.54F, 2.0F, 12.0F);
                    path.curveToRelative(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F);
                    path.curveToRelative(3.71F, 0.0F, 6.93F, -2.02F, 8.66F, -5.02F);
                    path.curveToRelative(-7.51F, -0.25F, -12.09F, -8.43F, -8.32F, -14.97F);
                    path.curveTo(12.22F, 2.01F, 12.11F, 2.01F, 11.99F, 2.01F);
                    path.lineTo(11.99F, 2.01F);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    bedtime = builder.build();
                    ChartDrawing.bedtimeIcon = bedtime;
                }
                // No order is set on this tab here, so it keeps whatever order BedtimeNavTab
                // carries by default.
                bedtimeTab.icon = bedtime;
                VarHandle.storeStoreFence();
                items.add(bedtimeTab);

                TodayNavItem sunnyTab = new TodayNavItem();
                ImageVector sunny = SunnyIconHolder.sunnyIcon;
                if (sunny == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.WbSunny", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    ColorValues.Companion.getClass();
                    long black = ColorValues.black;
                    SolidColor fill = ColorValues.solid(black);
                    StrokeCapStyle.Companion.getClass();
                    StrokeJoinStyle.Companion.getClass();
                    PathCommands path = new PathCommands((byte) 15);
                    path.moveTo(6.76F, 4.84F);
                    // Each ray is a small parallelogram made of three relative lines and a close.
                    // From (6.76, 4.84) the points run through (4.96, 3.05), (3.55, 4.46) and
                    // (5.34, 6.25).
                    path.lineToRelative(-1.8F, -1.79F);
                    path.lineToRelative(-1.41F, 1.41F);
                    path.lineToRelative(1.79F, 1.79F);
                    path.close();
                    path.moveTo(1.0F, 10.5F);
                    path.horizontalLineToRelative(3.0F);
                    path.verticalLineToRelative(2.0F);
                    path.lineTo(1.0F, 12.5F);
                    path.close();
                    path.moveTo(11.0F, 0.55F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineTo(13.0F, 3.5F);
                    path.horizontalLineToRelative(-2.0F);
                    path.close();
                    path.moveTo(19.04F, 3.045F);
                    path.lineToRelative(1.408F, 1.407F);
                    path.lineToRelative(-1.79F, 1.79F);
                    path.lineToRelative(-1.407F, -1.408F);
                    path.close();
                    path.moveTo(17.24F, 18.16F);
                    path.lineToRelative(1.79F, 1.8F);
                    path.lineToRelative(1.41F, -1.41F);
                    path.lineToRelative(-1.8F, -1.79F);
                    path.close();
                    path.moveTo(20.0F, 10.5F);
                    path.horizontalLineToRelative(3.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(-3.0F);
                    path.close();
                    path.moveTo(12.0F, 5.5F);
                    path.curveToRelative(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                    path.reflectiveCurveToRelative(2.69F, 6.0F, 6.0F, 6.0F);
                    path.reflectiveCurveToRelative(6.0F, -2.69F, 6.0F, -6.0F);
                    path.reflectiveCurveToRelative(-2.69F, -6.0F, -6.0F, -6.0F);
                    path.close();
                    path.moveTo(12.0F, 15.5F);
                    path.curveToRelative(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
                    path.reflectiveCurveToRelative(1.79F, -4.0F, 4.0F, -4.0F);
                    path.reflectiveCurveToRelative(4.0F, 1.79F, 4.0F, 4.0F);
                    path.reflectiveCurveToRelative(-1.79F, 4.0F, -4.0F, 4.0F);
                    path.close();
                    path.moveTo(11.0F, 19.5F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(2.95F);
                    path.horizontalLineToRelative(-2.0F);
                    path.close();
                    path.moveTo(3.55F, 18.54F);
                    path.lineToRelative(1.41F, 1.41F);
                    path.lineToRelative(1.79F, -1.8F);
                    path.lineToRelative(-1.41F, -1.41F);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    sunny = builder.build();
                    SunnyIconHolder.sunnyIcon = sunny;
                }
                sunnyTab.icon = sunny;
                // At -10, this is the lowest order set in this case, so among the orders shown
                // here this tab sorts first.
                sunnyTab.order = -10;
                VarHandle.storeStoreFence();
                items.add(sunnyTab);

                BottomNavTab chartTab = new BottomNavTab((byte) 3);
                ImageVector showChart = ChartIconHolder.showChartIcon;
                if (showChart == null) {
                    // Only this icon passes true in that slot of the builder, matching the
                    // AutoMirrored prefix of its name.
                    VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Outlined.ShowChart", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int fillType = VectorDefaults.fillType;
                    ColorValues.Companion.getClass();
                    long black = ColorValues.black;
                    SolidColor fill = ColorValues.solid(black);
                    StrokeCapStyle.Companion.getClass();
                    StrokeJoinStyle.Companion.getClass();
                    PathCommands path = new PathCommands((byte) 15);
                    path.moveTo(3.5F, 18.49F);
                    // Traced: (3.5, 18.49) goes to (9.5, 12.48), then to (13.5, 16.48), then to
                    // the absolute point (22, 6.92). The remaining commands walk back along the
                    // lower edge to give the line its thickness.
                    path.lineToRelative(6.0F, -6.01F);
                    path.lineToRelative(4.0F, 4.0F);
                    path.lineTo(22.0F, 6.92F);
                    path.lineToRelative(-1.41F, -1.41F);
                    path.lineToRelative(-7.09F, 7.97F);
                    path.lineToRelative(-4.0F, -4.0F);
                    path.lineTo(2.0F, 16.99F);
                    path.lineToRelative(1.5F, 1.5F);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    showChart = builder.build();
                    ChartIconHolder.showChartIcon = showChart;
                }
                chartTab.icon = showChart;
                chartTab.order = 3;
                VarHandle.storeStoreFence();
                items.add(chartTab);

                BottomNavTab askTab = new BottomNavTab((byte) 1);
                ImageVector autoAwesome = AutoAwesomeIconHolder.autoAwesomeIcon;
                if (autoAwesome == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.AutoAwesome", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    ColorValues.Companion.getClass();
                    long black = ColorValues.black;
                    SolidColor fill = ColorValues.solid(black);
                    StrokeCapStyle.Companion.getClass();
                    StrokeJoinStyle.Companion.getClass();
                    PathCommands path = new PathCommands((byte) 15);
                    path.moveTo(19.0F, 9.0F);
                    // The relative steps from (19, 9) reach (20.25, 6.25), (23, 5), (20.25, 3.75),
                    // (19, 1), (17.75, 3.75), (15, 5) and (17.75, 6.25). The close then draws the
                    // eighth edge back to (19, 9).
                    path.lineToRelative(1.25F, -2.75F);
                    path.lineToRelative(2.75F, -1.25F);
                    path.lineToRelative(-2.75F, -1.25F);
                    path.lineToRelative(-1.25F, -2.75F);
                    path.lineToRelative(-1.25F, 2.75F);
                    path.lineToRelative(-2.75F, 1.25F);
                    path.lineToRelative(2.75F, 1.25F);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    // All three sparkle paths go into the same builder, each with its own black
                    // fill, so the built icon holds three paths.
                    SolidColor secondFill = ColorValues.solid(black);
                    PathCommands secondPath = new PathCommands((byte) 15);
                    secondPath.moveTo(19.0F, 15.0F);
                    secondPath.lineToRelative(-1.25F, 2.75F);
                    secondPath.lineToRelative(-2.75F, 1.25F);
                    secondPath.lineToRelative(2.75F, 1.25F);
                    secondPath.lineToRelative(1.25F, 2.75F);
                    secondPath.lineToRelative(1.25F, -2.75F);
                    secondPath.lineToRelative(2.75F, -1.25F);
                    secondPath.lineToRelative(-2.75F, -1.25F);
                    secondPath.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) secondPath.nodes, secondFill);
                    SolidColor thirdFill = ColorValues.solid(black);
                    PathCommands thirdPath = new PathCommands((byte) 15);
                    thirdPath.moveTo(11.5F, 9.5F);
                    thirdPath.lineTo(9.0F, 4.0F);
                    thirdPath.lineTo(6.5F, 9.5F);
                    thirdPath.lineTo(1.0F, 12.0F);
                    thirdPath.lineToRelative(5.5F, 2.5F);
                    thirdPath.lineTo(9.0F, 20.0F);
                    thirdPath.lineToRelative(2.5F, -5.5F);
                    thirdPath.lineTo(17.0F, 12.0F);
                    thirdPath.lineTo(11.5F, 9.5F);
                    thirdPath.close();
                    // This second subpath traces the inner diamond inside the large star. With the
                    // builder's default fill type it is not a hollow hole, since no fill type is
                    // passed to the builder.
                    thirdPath.moveTo(9.99F, 12.99F);
                    thirdPath.lineTo(9.0F, 15.17F);
                    thirdPath.lineToRelative(-0.99F, -2.18F);
                    thirdPath.lineTo(5.83F, 12.0F);
                    thirdPath.lineToRelative(2.18F, -0.99F);
                    thirdPath.lineTo(9.0F, 8.83F);
                    thirdPath.lineToRelative(0.99F, 2.18F);
                    thirdPath.lineTo(12.17F, 12.0F);
                    thirdPath.lineTo(9.99F, 12.99F);
                    thirdPath.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) thirdPath.nodes, thirdFill);
                    autoAwesome = builder.build();
                    AutoAwesomeIconHolder.autoAwesomeIcon = autoAwesome;
                }
                askTab.icon = autoAwesome;
                askTab.order = 5;
                VarHandle.storeStoreFence();
                items.add(askTab);

                // The controller is fetched through the scope holder's app component. Its context
                // is what WorkManager uses below.
                ScanHelper controller = (ScanHelper) scopeHolder.appComponent.appControllerProvider.get();
                controller.getClass();
                BottomNavTab deviceTab = new BottomNavTab((byte) 2);
                ImageVector sensors = ChartIconHolder.sensorsIcon;
                if (sensors == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.Sensors", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    ColorValues.Companion.getClass();
                    long black = ColorValues.black;
                    SolidColor fill = ColorValues.solid(black);
                    StrokeCapStyle.Companion.getClass();
                    StrokeJoinStyle.Companion.getClass();
                    PathCommands path = new PathCommands((byte) 15);
                    path.moveTo(7.76F, 16.24F);
                    path.curveTo(6.67F, 15.16F, 6.0F, 13.66F, 6.0F, 12.0F);
                    path.reflectiveCurveToRelative(0.67F, -3.16F, 1.76F, -4.24F);
                    path.lineToRelative(1.42F, 1.42F);
                    path.curveTo(8.45F, 9.9F, 8.0F, 10.9F, 8.0F, 12.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.45F, 2.1F, 1.17F, 2.83F);
                    path.lineTo(7.76F, 16.24F);
                    path.close();
                    path.moveTo(16.24F, 16.24F);
                    path.curveTo(17.33F, 15.16F, 18.0F, 13.66F, 18.0F, 12.0F);
                    path.reflectiveCurveToRelative(-0.67F, -3.16F, -1.76F, -4.24F);
                    path.lineToRelative(-1.42F, 1.42F);
                    path.curveTo(15.55F, 9.9F, 16.0F, 10.9F, 16.0F, 12.0F);
                    path.curveToRelative(0.0F, 1.1F, -0.45F, 2.1F, -1.17F, 2.83F);
                    path.lineTo(16.24F, 16.24F);
                    path.close();
                    path.moveTo(12.0F, 10.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                    // Together with the two curves before it, this closes a 2-unit-radius circle
                    // centred at (12, 12), the dot between the arcs.
                    path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                    path.reflectiveCurveTo(13.1F, 10.0F, 12.0F, 10.0F);
                    path.close();
                    path.moveTo(20.0F, 12.0F);
                    path.curveToRelative(0.0F, 2.21F, -0.9F, 4.21F, -2.35F, 5.65F);
                    path.lineToRelative(1.42F, 1.42F);
                    path.curveTo(20.88F, 17.26F, 22.0F, 14.76F, 22.0F, 12.0F);
                    path.reflectiveCurveToRelative(-1.12F, -5.26F, -2.93F, -7.07F);
                    path.lineToRelative(-1.42F, 1.42F);
                    path.curveTo(19.1F, 7.79F, 20.0F, 9.79F, 20.0F, 12.0F);
                    path.close();
                    path.moveTo(6.35F, 6.35F);
                    path.lineTo(4.93F, 4.93F);
                    path.curveTo(3.12F, 6.74F, 2.0F, 9.24F, 2.0F, 12.0F);
                    path.reflectiveCurveToRelative(1.12F, 5.26F, 2.93F, 7.07F);
                    path.lineToRelative(1.42F, -1.42F);
                    path.curveTo(4.9F, 16.21F, 4.0F, 14.21F, 4.0F, 12.0F);
                    path.reflectiveCurveTo(4.9F, 7.79F, 6.35F, 6.35F);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    sensors = builder.build();
                    ChartIconHolder.sensorsIcon = sensors;
                }
                deviceTab.icon = sensors;
                deviceTab.order = 20;

                // Schedules the periodic phone sync, requiring a network connection.
                Class<PhoneSyncWorker> workerClass = PhoneSyncWorker.class;
                TimeUnit unit = TimeUnit.MINUTES;
                // The work repeats every 15 minutes with a 5-minute flex, so WorkManager may run
                // it at any point in the last 5 minutes of each period. Fifteen minutes is
                // WorkManager's minimum periodic interval.
                PeriodicWorkRequest.Builder workBuilder = new PeriodicWorkRequest.Builder(workerClass, 15L, unit, 5L, unit);
                LinkedHashSet triggers = new LinkedHashSet();
                NetworkType connected = NetworkType.CONNECTED;
                NetworkRequestCompat networkRequest = new NetworkRequestCompat();
                // The triggers set is never filled, so the constraints carry an empty set of
                // content URI triggers.
                Set contentTriggers = CollectionsKt.toSet(triggers);
                // Only the network requirement is active: the four false flags leave the other
                // conditions off, and the two -1L values leave the content trigger delays unset.
                Constraints constraints = new Constraints(networkRequest, connected, false, false, false, false,
                    -1L, -1L, contentTriggers);
                workBuilder.setConstraints(constraints);
                PeriodicWorkRequest request = (PeriodicWorkRequest) workBuilder.build();
                Context context = controller.context;
                WorkManager instance = WorkManager.getInstance(context);
                instance.getClass();
                // With KEEP, if unique work under this name is already enqueued, the existing
                // schedule stays and this new request is dropped. Repeated get() calls therefore
                // never reset the timer.
                instance.enqueueUniquePeriodicWork("halo-phone-sync", ExistingPeriodicWorkPolicy.KEEP, request);
                // start() runs on every call of this case, with no guard, unlike the
                // compare-and-set below.
                controller.phoneSyncManager.start();
                // A `connection.setActive(false)` call followed here on a member of the
                // controller that ScanHelper does not hold (lost).
                // The compare-and-set lets only the first view model built on this controller post
                // the cleanup task, however many times this case runs. The monitor start and the
                // setActive(false) call above still run on every call.
                if (controller.running.compareAndSet(false, true)) {
                    // Posting to the main looper runs the cleanup later on the main thread, never
                    // inline on the thread that called get().
                    // What the task did (MainThreadTask kind 11 on the controller) is lost, so
                    // nothing is posted.
                }
                VarHandle.storeStoreFence();
                items.add(deviceTab);
                Set destinations;
                // Six tabs are always added just above, so only the third branch runs here. The
                // first two cover the empty and single-item cases. Any tabs that are equal under
                // equals collapse into one entry in the HashSet.
                if (items.isEmpty()) {
                    destinations = Collections.EMPTY_SET;
                } else if (items.size() == 1) {
                    destinations = Collections.singleton(items.get(0));
                } else {
                    destinations = Collections.unmodifiableSet(new HashSet(items));
                }
                authRepository.getClass();
                destinations.getClass();
                AnimationJob viewModel = new AnimationJob();
                viewModel.authRepository = authRepository;
                // compareBy { it.order } (EventComparator kind 18 selects the order).
                Comparator<Object> comparator = Comparator.comparingInt(tab -> ((MenuItemSpec) tab).getOrder());
                VarHandle.storeStoreFence();
                // Sorting turns the unordered set back into a list, ascending by order. For the
                // orders set here that gives -10, 3, 5, 10, 20, with the bedtime tab placed by its
                // own order. Tabs with equal order keep the set's iteration order, which HashSet
                // does not fix.
                List sorted = CollectionsKt.sortedWith((Iterable) destinations, comparator);
                // Groups the sorted tabs by description. The LinkedHashMap keeps first-seen order,
                // so the error message lists duplicates in tab order.
                LinkedHashMap groupBy = new LinkedHashMap();
                for (Object item : sorted) {
                    Object routeTitle = ((MenuItemSpec) item).getDescription();
                    Object bucket = groupBy.get(routeTitle);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        groupBy.put(routeTitle, bucket);
                    }
                    ((List) bucket).add(item);
                }
                LinkedHashMap duplicateRoutes = new LinkedHashMap();
                for (Map.Entry routeGroup : (Set<Map.Entry>) groupBy.entrySet()) {
                    // A group with two or more tabs sharing one description is recorded. For
                    // example, two tabs both described as X give the entry X mapped to [tab, tab].
                    if (((List) routeGroup.getValue()).size() > 1) {
                        duplicateRoutes.put(routeGroup.getKey(), routeGroup.getValue());
                    }
                }
                // Every destination must have a route of its own.
                Set duplicates = duplicateRoutes.keySet();
                // When any description appears more than once, get() throws with the duplicated
                // keys, and destinations is never assigned.
                if (!duplicates.isEmpty()) {
                    // By the time this throws, the periodic work has already been enqueued and
                    // start() has already run, so those effects remain even when no view model is
                    // returned.
                    throw new IllegalArgumentException("Duplicate HaloDestination routes: " + duplicates);
                }
                // The view model keeps the sorted list, not the set, so the order it receives is
                // the display order.
                viewModel.destinations = sorted;
                TokenStore settings = viewModel.authRepository.getSessionStore();
                // Startup state is derived from the session store's token and expiry flows
                // together. A change to either one recomputes it.
                Flow loadResult = FlowKt.combine(
                    settings.tokenFlow, settings.expiryFlow, new StartupStateMapper(3, null, (byte) 2));
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // StartupState.Loading is the starting value until the combined flow produces its
                // first result.
                viewModel.startupState = HaloUtilsKt.launchDeferred(loadResult, scope, dispatcher, StartupState.Loading);
                // ViewModelJob kind 13: the stored session is read off the main thread.
                viewModel.loadSession();
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 9: {
                AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
                HaloConfig theme = (HaloConfig) appComponent.haloConfigProvider.get();
                authRepository.getClass();
                theme.getClass();
                SignInHolder viewModel = new SignInHolder();
                viewModel.repository = authRepository;
                // The config's values (the Google client id) are constants the sign-in reads
                // inline, so the view model keeps no reference to it.
                // The sign-in state starts at its defaults: not busy, no error.
                MutableStateFlow state = StateFlowFactory.create(new SignInState(false, null));
                viewModel.result = state;
                // As in the other cases, result is the writable flow and uiState the read-only
                // view of that same flow.
                viewModel.uiState = HaloUtilsKt.withoutResult(state);
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 10: {
                OuraRepository repository = scopeHolder.ouraRepository();
                Object timeZoneProvider = appComponent.modifierHolderProvider.get();
                DashboardCache dashboardCache = (DashboardCache) appComponent.dashboardCacheProvider.get();
                SyncCoordinator syncCoordinator = (SyncCoordinator) appComponent.syncCoordinatorProvider.get();
                syncCoordinator.getClass();
                timeZoneProvider.getClass();
                dashboardCache.getClass();
                // Starts from DashboardContentLoading, its clock is ContentClock.
                DashboardViewModel viewModel = new DashboardViewModel(repository, dashboardCache, ContentClock.INSTANCE, syncCoordinator);
                MutableStateFlow state = viewModel.state;
                DashboardSnapshot cached = dashboardCache.cachedDashboard();
                // A snapshot, when present, is turned into loaded content straight away, so the
                // screen skips the loading state. Without one, it waits for the refresh below.
                if (cached != null) {
                    WearerSnapshot initial = DashboardViewModel.buildContent(
                        cached.getWearer(), cached.getDashboard(), true, true);
                    DashboardContentLoaded loaded = new DashboardContentLoaded(initial);
                    state.setValue(loaded);
                }
                viewModel.refresh();
                SyncBindings.refreshAfterSyncs(timeZoneProvider, viewModel, () -> { viewModel.refresh(); return Unit.INSTANCE; });
                // The two DashboardContentJob collectors (kinds 0 and 1) are lost; the sync one is
                // the refreshAfterSyncs above.
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 11: {
                InsightRepository repository = scopeHolder.insightRepository();
                BriefsViewModel viewModel = new BriefsViewModel();
                viewModel.repository = repository;
                MutableStateFlow state = StateFlowFactory.create(BriefsLoading.INSTANCE);
                viewModel.state = state;
                viewModel.uiState = HaloUtilsKt.withoutResult(state);
                viewModel.load();
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 12: {
                OuraRepository repository = scopeHolder.ouraRepository();
                Object timeZoneProvider = appComponent.modifierHolderProvider.get();
                DashboardCache dashboardCache = (DashboardCache) appComponent.dashboardCacheProvider.get();
                timeZoneProvider.getClass();
                dashboardCache.getClass();
                TrendsViewModel viewModel = new TrendsViewModel();
                viewModel.oxRepository = repository;
                // The time zone holder goes in through a setter, while the other collaborators are
                // assigned directly as fields.
                viewModel.setStore(timeZoneProvider);
                viewModel.dataSource = dashboardCache;
                MutableStateFlow state = StateFlowFactory.create(DashboardSummaryLoading.INSTANCE);
                viewModel._uiState = state;
                viewModel.events = HaloUtilsKt.withoutResult(state);
                // The clock is assigned before the cache check and before refresh(), so any time
                // read during refresh uses SummaryClock.
                viewModel.clock = SummaryClock.INSTANCE;
                DashboardSnapshot cached = dashboardCache.cachedDashboard();
                if (cached != null) {
                    DashboardDto dashboard = cached.getDashboard();
                    // Only the cached dashboard is used here; the snapshot's wearer is ignored.
                    // The summary is built with false and null for its other two values.
                    DashboardScreenState summary = new DashboardScreenState(dashboard, false, null);
                    DashboardSummaryLoaded loaded = new DashboardSummaryLoaded(summary);
                    state.setValue(loaded);
                }
                viewModel.refresh();
                SyncBindings.refreshAfterSyncs(timeZoneProvider, viewModel, () -> { viewModel.refresh(); return Unit.INSTANCE; });
                // The two DashboardSummaryJob collectors (kinds 0 and 1) are lost; the sync one is
                // the refreshAfterSyncs above.
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 13: {
                AppUpdater workflow = (AppUpdater) appComponent.appUpdaterProvider.get();
                workflow.getClass();
                // The view model's state is taken from the same updater it holds.
                ServiceWorkViewModel viewModel = new ServiceWorkViewModel(workflow);
                VarHandle.storeStoreFence();
                return viewModel;
            }
            default:
                // Any index without a case, such as 14, throws an AssertionError carrying that
                // byte value.
                throw new AssertionError(this.caseIndex);
        }
    }
}
