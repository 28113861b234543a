/*
 * Builds the sleep dashboard screens with Jetpack Compose. DashboardRoute gets a SleepViewModel
 * from the current ViewModelStoreOwner, collects its UI-state and syncing flows with lifecycle
 * awareness, and turns four of its methods into remembered callbacks. It passes all of these to
 * DashboardContent, which fills a themed surface with a content lambda. NightDetails puts its
 * content in a pull-to-refresh box with a remembered scroll state and a haptic-aware selection
 * wrapper, NightHeader writes the selected night's title, time range and warning or error
 * captions, and SleepSummaryCard builds the "Asleep" stat card from contributor weights and the
 * recent-sleep range. TrendChart wraps caller content in a horizontally draggable box whose
 * handlers share remembered width, drag-start and threshold state, and every composable here ends
 * by handing Compose a restart object that holds its arguments.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import dev.welmerio.halo.feature.dashboard.data.NightDto;
import dev.welmerio.halo.feature.dashboard.data.SleepDayDto;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.CoroutineScope;

/**
 * Abstract and made only of static members, so it serves as a namespace for the dashboard
 * composables and their shared metric list.
 */
public abstract class DashboardScreensKt {
    // The sleep metrics' explanations (MetricDescriptions), the night page's footer; the order of
    // the 12 is lost, this one follows the page.
    public static final List DASHBOARD_METRICS = CollectionsKt.listOf(new MetricInfo[]{MetricDescriptions.sleepScore,
            MetricDescriptions.sleepTime, MetricDescriptions.deepSleep, MetricDescriptions.remSleep, MetricDescriptions.lightSleep,
            MetricDescriptions.timeAwake, MetricDescriptions.efficiency, MetricDescriptions.lowestHeartRate, MetricDescriptions.hrv,
            MetricDescriptions.skinTemperature, MetricDescriptions.bloodOxygen, MetricDescriptions.yourUsual});

    /**
     * Root of the dashboard page. The nine content inputs travel to the surface through a
     * DashboardContentBody instead of separate lambda captures, and modifier, viewState and zoneId
     * are filled in here whenever defaults are evaluated.
     */
    public static final void DashboardContent(NightUiState state, Instant now, Function0 onRefresh, Function1 onSelectNight,
            Function1 onSelectRange, Modifier modifier, Object syncState, Function0 onSync,
            DashboardViewState viewState, ZoneId zoneId, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-667728635);
        // Compose change flags: two bits per parameter
        int dirty = changed | (composerImpl.changed(state) ? 4 : 2) | (composerImpl.changedInstance(now) ? 32 : 16)
                | (composerImpl.changedInstance(onRefresh) ? 256 : 128)
                | (composerImpl.changedInstance(onSelectNight) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSelectRange) ? 16384 : 8192) | 0x30000
                | (composerImpl.changed(syncState) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onSync) ? 8388608 : 4194304) | 0x12000000;
        // These three are declared outside the branch because both paths must leave a value that
        // the restart object at the end can capture.
        Modifier resolvedModifier;
        ZoneId resolvedZoneId;
        DashboardViewState resolvedViewState;
        // The body runs when the masked flags differ from the pattern in which every checked
        // argument reported "unchanged", or when bit 0 forces it. Otherwise skipToGroupEnd keeps
        // the previous output.
        if (composerImpl.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            composerImpl.startDefaults();
            // When bit 0 was passed in and the stored defaults are still valid, the caller's
            // modifier, viewState and zoneId are kept. In every other case those three arguments
            // are ignored and replaced, which is why DashboardRoute can pass null for all three.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedViewState = viewState;
                resolvedZoneId = zoneId;
            } else {
                resolvedModifier = Modifier.Companion;
                // A fresh DashboardViewState is built each time this branch runs, so it is not
                // remembered across default evaluations.
                resolvedViewState = new DashboardViewState();
                // The zone is read from the device when defaults are evaluated. The header's "Last
                // night" test and the missed-mornings count both compare days in this zone.
                resolvedZoneId = ZoneId.systemDefault();
            }
            composerImpl.endDefaults();
            // A fraction of 1.0 makes the surface take the whole space the parent allows, whatever
            // modifier came in.
            Modifier filledModifier = SizeKt.fillMaxSize(resolvedModifier, 1.0F);
            long background = AppThemeLocals.background(composerImpl, 0);
            // rememberComposableLambda keeps one lambda instance for this group and swaps in this
            // freshly filled body on each run. The surface content therefore reads the current
            // arguments without the lambda identity changing.
            DashboardContentBody body = new DashboardContentBody((byte) 0);
            body.state = state;
            body.now = now;
            body.zoneId = resolvedZoneId;
            body.onRefresh = onRefresh;
            body.onSelectNight = onSelectNight;
            body.onSelectRange = onSelectRange;
            body.syncState = syncState;
            body.onSync = onSync;
            body.viewState = resolvedViewState;
            Surfaces.surface(filledModifier, null, background, 0L, 0.0F, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1412102346, true, body, composerImpl, 54), composerImpl, 12582912);
        } else {
            // On the skip path the raw arguments stand in as resolved values, so the restart
            // object below gets the same inputs as the last run.
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedViewState = viewState;
            resolvedZoneId = zoneId;
        }
        // endRestartGroup returns null when nothing inside read observable state. In that case no
        // restart object is needed and the method simply ends.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object receives the resolved values, not the raw arguments, so a
            // restarted call sees the defaults chosen on the previous run.
            DashboardContentRestart restart = new DashboardContentRestart();
            restart.state = state;
            restart.now = now;
            restart.onRefresh = onRefresh;
            restart.onSelectNight = onSelectNight;
            restart.onSelectRange = onSelectRange;
            restart.modifier = resolvedModifier;
            restart.syncState = syncState;
            restart.onSync = onSync;
            restart.viewState = resolvedViewState;
            restart.zoneId = resolvedZoneId;
            scope.updateScope(restart);
        }
    }

    /**
     * Entry point for the dashboard. It owns the link to SleepViewModel, and everything below it
     * is driven by the two collected flows and the four bound methods.
     */
    public static final void DashboardRoute(SleepViewModel viewModel, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(456774444);
        // Setting bit 1 marks the viewModel slot as unchanged, so (dirty & 3) != 2 holds only when
        // the caller set the force bit 0.
        int dirty = changed | 2;
        SleepViewModel dashboardViewModel;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.startDefaults();
            // The caller's viewModel is used only on this path. Otherwise the argument is ignored
            // and one is looked up from the composition.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dashboardViewModel = viewModel;
            } else {
                // Without a ViewModelStoreOwner there is no store to keep the view model in, so
                // this fails fast with IllegalStateException instead of creating an unowned
                // instance.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that offer a default factory and creation extras have them used. Other
                // owners get a null factory and empty extras, leaving viewModel() to fall back on
                // its own creation path.
                ViewModelProvider.Factory factory = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // The ViewModelStore keeps instances by class with the default key (null here).
                // Every recomposition, and any later lookup from the same owner, therefore gets
                // the same SleepViewModel instead of a new one.
                dashboardViewModel = (SleepViewModel) ViewModelKt.viewModel(
                        Reflection.getOrCreateKotlinClass(SleepViewModel.class), owner, null, factory, extras, composerImpl, 0, 0);
            }
            composerImpl.endDefaults();
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
            // default, so no updates from this flow are collected while the screen is stopped.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(dashboardViewModel.getUiState(), (LifecycleOwner) null, null, null, composerImpl, 0, 7);
            State syncState = FlowExtKt.collectAsStateWithLifecycle(dashboardViewModel.getSyncing(), (LifecycleOwner) null, null, null, composerImpl, 0, 7);
            // Reading the value here subscribes this group to the state, which is why
            // endRestartGroup later returns a scope to restart.
            NightUiState loadState = (NightUiState) uiState.getValue();
            // The current time is captured once per composition and passed down. Header titles and
            // day gaps are computed against this instant, not against a clock read later.
            Instant now = Instant.ofEpochMilli(HaloUtilsKt.currentTimeMillis(composerImpl));
            // Each rememberedValue call reads the next slot in order, so these four remember
            // blocks must stay in this order. A reference is rebuilt only when the view-model
            // instance changes, which keeps each callback's identity stable so DashboardContent's
            // changedInstance checks can report unchanged.
            boolean refreshChanged = composerImpl.changedInstance(dashboardViewModel);
            Object refreshMemo = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (refreshChanged || refreshMemo == empty) {
                // A bound reference to refresh() with arity 0. The method name and JVM signature
                // strings identify the target when the reference is inspected.
                NightFunctionReference reference = new NightFunctionReference(0, dashboardViewModel,
                        SleepViewModel.class, "refresh", "refresh()V", 0, (byte) 29);
                composerImpl.updateRememberedValue(reference);
                refreshMemo = reference;
            }
            Function0 onRefresh = (Function0) (KFunction) refreshMemo;
            boolean selectNightChanged = composerImpl.changedInstance(dashboardViewModel);
            Object selectNightMemo = composerImpl.rememberedValue();
            if (selectNightChanged || selectNightMemo == empty) {
                // Arity 1: it forwards the night key string straight to selectNight.
                NightFunctionReference reference = new NightFunctionReference(1, dashboardViewModel,
                        SleepViewModel.class, "selectNight", "selectNight(Ljava/lang/String;)V", 0, (byte) 6);
                composerImpl.updateRememberedValue(reference);
                selectNightMemo = reference;
            }
            Function1 onSelectNight = (Function1) (KFunction) selectNightMemo;
            boolean selectRangeChanged = composerImpl.changedInstance(dashboardViewModel);
            Object selectRangeMemo = composerImpl.rememberedValue();
            if (selectRangeChanged || selectRangeMemo == empty) {
                // Arity 1, forwarding a TrendsRange to selectTrendRange.
                NightFunctionReference reference = new NightFunctionReference(1, dashboardViewModel,
                        SleepViewModel.class, "selectTrendRange",
                        "selectTrendRange(Lunnamed/TrendsRange;)V", 0, (byte) 7);
                composerImpl.updateRememberedValue(reference);
                selectRangeMemo = reference;
            }
            Function1 onSelectRange = (Function1) (KFunction) selectRangeMemo;
            // Read after the three references so the sync value is current at the moment
            // DashboardContent is called.
            Object currentSyncState = syncState.getValue();
            boolean syncChanged = composerImpl.changedInstance(dashboardViewModel);
            Object syncMemo = composerImpl.rememberedValue();
            if (syncChanged || syncMemo == empty) {
                // Bound reference to syncNow(), passed as the onSync callback.
                NightFunctionReference reference = new NightFunctionReference(0, dashboardViewModel,
                        SleepViewModel.class, "syncNow", "syncNow()V", 0, (byte) 0);
                composerImpl.updateRememberedValue(reference);
                syncMemo = reference;
            }
            // Modifier, viewState and zoneId are passed as null with changed 0, so
            // DashboardContent's default branch supplies all three.
            DashboardContent(loadState, now, onRefresh, onSelectNight, onSelectRange, null, currentSyncState,
                    (Function0) (KFunction) syncMemo, null, null, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            dashboardViewModel = viewModel;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On restart the view model found on the last run is reused, so the next run's lookup
            // is not repeated with a different argument.
            ScreenRestartLambda restart = new ScreenRestartLambda((byte) 12);
            restart.viewModel = dashboardViewModel;
            scope.updateScope(restart);
        }
    }

    /**
     * Draws the header for the selected night: a navigation row with a title and subtitle, then up
     * to two colored captions. Nothing is drawn while no night is selected.
     */
    public static final void NightHeader(DashboardUiState nightUiState, Instant instant, ZoneId zoneId, Function0 onPrevious,
            Function0 onNext, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(338536118);
        int dirty;
        // A slot is checked only when the caller left its bits empty. For nightUiState, bit 8
        // chooses between changedInstance (identity) and changed (equality).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(nightUiState) : composerImpl.changedInstance(nightUiState))
                    ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(instant) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(zoneId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onPrevious) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onNext) ? 16384 : 8192;
        }
        // Mask 0x2493 keeps bit 0 and the low change bit of each of the five slots. The body is
        // skipped only when every slot reads "unchanged" and no force bit is set.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            NightDto nightDto = nightUiState.getSelected();
            // With no selected night, the restart group is closed before any layout node is
            // started. The early restart object still lets the header recompose once a night
            // appears.
            if (nightDto == null) {
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    NightHeaderContent restart = new NightHeaderContent((byte) 0);
                    restart.night = nightUiState;
                    restart.now = instant;
                    restart.zoneId = zoneId;
                    restart.onPrevious = onPrevious;
                    restart.onNext = onNext;
                    restart.changed = changed;
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // The night's day string is compared with the current date in zoneId, so the same
            // instant can give "Last night" in one zone and a dated title in another.
            String day = nightDto.getSummary().getDay();
            LocalDate localDate = instant.atZone(zoneId).toLocalDate();
            // The column's padding comes from the two padding helpers: 20 goes to the symmetric
            // one and 8 to the per-side one.
            Modifier headerModifier = ComposeHelpers.paddingDefault(
                    ComposeHelpers.paddingSymmetricDefault(Modifier.Companion, 20.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 0.0F,
                    13);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            // The column layout is emitted inline. A node is created on first insertion and reused
            // otherwise, then measure policy, composition locals, key hash and modifier are set in
            // that order before the children run, and endNode at the end closes it.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(),
                    composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
            // The title is "Last night" only when the day parses to a date equal to today in
            // zoneId. A day that fails to parse gets the formatted form instead.
            String strA = Intrinsics.areEqual(TimeFormats.parseLocalDate(day), localDate) ? "Last night" : TimeFormats.formatDayAndDate(day);
            // While another night loads, the subtitle shows "Opening…" in place of the bedtime
            // range.
            String strD = nightUiState.isLoadingNight() ? "Opening\u2026"
                    : TimeFormats.formatTimeRange(nightDto.getSummary().getBedtimeStart(),
                            nightDto.getSummary().getBedtimeEnd());
            // The change bits of onPrevious and onNext are shifted down into the header's argument
            // slots, so the header can skip when those callbacks are unchanged.
            CacheChecks.navigationHeader(strA, onPrevious, onNext, null, strD, null, null, composerImpl,
                    dirty >> 6 & 0x3f0, 104);
            NightDto nightDtoB2 = nightUiState.getSelected();
            int iMax;
            // A missed-mornings gap is counted only when NightUiStateKt.adjacentDayTo finds no day
            // for the selected night and no refresh is running. Otherwise the gap stays 0.
            if ((nightDtoB2 != null ? NightUiStateKt.adjacentDayTo(nightUiState.nights(), nightDtoB2.getSummary().getDay(),
                    false, nightDtoB2.getNextDay()) : null) == null && !nightUiState.isRefreshing()) {
                LocalDate localDateF = TimeFormats.parseLocalDate(day);
                if (localDateF != null) {
                    // The gap is the number of whole days from the night's day to today; a night
                    // dated after today would be negative and is clamped to 0.
                    iMax = (int) ChronoUnit.DAYS.between(localDateF, localDate);
                    if (iMax < 0) {
                        iMax = 0;
                    }
                } else {
                    iMax = 0;
                }
            } else {
                iMax = 0;
            }
            // The summary is formatted for any gap, then dropped below 2. A gap of 1 is the normal
            // "last night" case and shows nothing, while a gap of 3 gives a warning-colored
            // caption.
            String strE = TimeFormats.formatMorningsSummary(iMax, null);
            if (iMax < 2) {
                strE = null;
            }
            Pair coloredLabel2;
            if (strE != null) {
                coloredLabel2 = new Pair(strE, ChartDimens.WARNING);
            } else {
                coloredLabel2 = null;
            }
            Pair coloredLabel = null;
            String str = nightUiState.getNightErrorMessage();
            if (str != null) {
                // The night-loading error is shown with a fixed prefix and the error color.
                coloredLabel = new Pair("Couldn't open that night: ".concat(str), ChartDimens.ERROR);
            }
            // listOfNotNull keeps the order and drops absent entries. The gap warning always comes
            // before the error, and there are zero, one or two captions.
            List labels = CollectionsKt.listOfNotNull(new Pair[]{coloredLabel2, coloredLabel});
            // The replace group wraps the loop so that a changing number of captions doesn't shift
            // the slots of the code after it.
            composerImpl.startReplaceGroup(-1345965021);
            for (Pair coloredLabel3 : (List<Pair>) labels) {
                String str2 = (String) coloredLabel3.getFirst();
                // Each pair's second value is a color packed as a Long, taken from ChartDimens.
                long color = (Long) coloredLabel3.getSecond();
                TextStyle textStyle = TextStyles.captionText;
                // Each caption spans the full width, with spacing set through the per-side padding
                // helper.
                Modifier labelModifier = ComposeHelpers.paddingDefault(
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
                Alignments.text(str2, labelModifier, color, 0L, 0L, 3, 0L, 0, false, 0, 0,
                        textStyle, composerImpl, 0, 0);
            }
            composerImpl.endReplaceGroup();
            // Closes the column node opened above; the early return path never opened it.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The normal exit registers a restart with the same arguments as the early exit, built
        // from the other NightHeaderContent variant.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            NightHeaderContent restart = new NightHeaderContent((byte) 1);
            restart.night = nightUiState;
            restart.now = instant;
            restart.zoneId = zoneId;
            restart.onPrevious = onPrevious;
            restart.onNext = onNext;
            restart.changed = changed;
            scope.updateScope(restart);
        }
    }

    /**
     * Hosts the scrolling night page inside a pull-to-refresh container. It builds the haptic
     * night-selection wrapper here so that the content, which lives in a SleepNightScreen, gets a
     * callback that also carries the scroll and feedback state.
     */
    public static final void NightDetails(DashboardUiState nightUiState, Instant instant, ZoneId zoneId, Function0 onRefresh,
            Function1 onSelectNight, Function1 onSelectRange, Object syncState, Function0 onSync,
            DashboardViewState viewState, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1418148183);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(nightUiState) : composerImpl.changedInstance(nightUiState))
                    ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(instant) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(zoneId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onRefresh) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onSelectNight) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSelectRange) ? 131072 : 65536;
        }
        // For syncState and viewState, bits 0x200000 and 0x8000000 choose identity comparison over
        // equality, like bit 8 does for the first slot.
        if ((0x180000 & changed) == 0) {
            dirty |= ((0x200000 & changed) == 0 ? composerImpl.changed(syncState) : composerImpl.changedInstance(syncState))
                    ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSync) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= ((0x8000000 & changed) == 0 ? composerImpl.changed(viewState) : composerImpl.changedInstance(viewState))
                    ? 67108864 : 33554432;
        }
        // Mask 0x2492493 covers bit 0 and one change bit for each of the nine slots. The page is
        // rebuilt only if at least one slot changed or recomposition is forced.
        if (composerImpl.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            // The scroll position starts at 0 and is remembered, so it survives recompositions.
            // The same ScrollState goes to the selection wrapper and to the content.
            ScrollState scrollPosition = ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
            Object scopeMemo = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The coroutine scope is remembered without a key, so it's created on first
            // composition and then kept. Compose cancels such a scope when the composition leaves.
            if (scopeMemo == empty) {
                scopeMemo = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeMemo);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeMemo;
            // The vibration player and the haptics-enabled flag come from composition locals, so a
            // provider higher up can swap or disable feedback for this whole page.
            HapticFeedback vibrationPlayer = (HapticFeedback) composerImpl.consume(
                    LocalVibrationLocalKt.LOCAL_VIBRATION_PLAYER);
            boolean zBooleanValue = (Boolean) composerImpl.consume(MotionTokens.LOCAL_HAPTICS_ENABLED);
            // (dirty & 0xe000) == 16384 is true when onSelectNight's slot reports "changed". The
            // bitwise | makes every changed() call run, since each one consumes a slot and
            // short-circuiting would shift later slots.
            boolean zChanged = composerImpl.changedInstance(vibrationPlayer) | ((dirty & 0xe000) == 16384)
                    | composerImpl.changedInstance(coroutineScope) | composerImpl.changed(zBooleanValue)
                    | composerImpl.changed(scrollPosition);
            Object selectMemo = composerImpl.rememberedValue();
            if (zChanged || selectMemo == empty) {
                // The wrapper gets the player, the original onSelectNight, the scope, the haptics
                // flag and the scroll state. A new one is stored only when one of those changes,
                // so the content otherwise keeps the same Function1.
                NightSelectHandler handler = new NightSelectHandler((byte) 0);
                selectMemo = handler;
                handler.player = vibrationPlayer;
                handler.onSelectNight = onSelectNight;
                handler.scope = coroutineScope;
                handler.hapticsEnabled = zBooleanValue;
                handler.scroll = scrollPosition;
                composerImpl.updateRememberedValue(selectMemo);
            }
            Function1 selectNightWithFeedback = (Function1) selectMemo;
            boolean refreshing = nightUiState.isRefreshing();
            Modifier modifierCompanion = Modifier.Companion;
            // fillMaxSize with a fraction of 1.0 is the modifier actually given to the
            // pull-to-refresh box.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            modifierCompanion.then(fillMaxSize);
            // SleepNightScreen's field names don't describe their values here: modifier holds the
            // scroll state, onClick onRefresh, onNavigate the sync state, onOpenDetails onSync,
            // selectedDay onSelectNight, sleepActions the view state, chartContent the haptic
            // wrapper and summaryContent onSelectRange.
            SleepNightScreen body = new SleepNightScreen();
            body.modifier = scrollPosition;
            body.viewState = nightUiState;
            body.onClick = onRefresh;
            body.onNavigate = syncState;
            body.onOpenDetails = onSync;
            body.currentTime = instant;
            body.selectedDay = onSelectNight;
            body.zoneId = zoneId;
            body.sleepActions = viewState;
            body.chartContent = selectNightWithFeedback;
            body.summaryContent = onSelectRange;
            // The indicator follows isRefreshing and pulling calls onRefresh directly. The content
            // lambda is remembered like DashboardContent's body, and onRefresh's change bits are
            // shifted into the box's second slot.
            PullRefresh.pullToRefreshBox(refreshing, onRefresh, fillMaxSize, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1132522225, true, body, composerImpl, 54), composerImpl,
                    dirty >> 6 & 0x70 | 0x180180);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart keeps the original changed flags, so on restart each slot is compared
            // again, exactly as on a normal call.
            NightDetailsRestart restart = new NightDetailsRestart();
            restart.night = nightUiState;
            restart.now = instant;
            restart.zoneId = zoneId;
            restart.onRefresh = onRefresh;
            restart.onSelectNight = onSelectNight;
            restart.onSelectRange = onSelectRange;
            restart.syncState = syncState;
            restart.onSync = onSync;
            restart.viewState = viewState;
            restart.changed = changed;
            scope.updateScope(restart);
        }
    }

    /**
     * Draws the "Asleep" stat card for the selected night. Two remembered values feed it: a
     * contributor list sorted by score weight, and a caption comparing the night with the usual
     * range from the other recent days.
     */
    public static final void SleepSummaryCard(DashboardUiState nightUiState, DashboardViewState viewState, Composer composer,
            int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1274381226);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(nightUiState) : composerImpl.changedInstance(nightUiState))
                    ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(viewState) : composerImpl.changedInstance(viewState))
                    ? 32 : 16;
        }
        ScopeUpdateScope scope;
        SleepSummaryContent restart;
        // Mask 0x13 keeps the force bit and the change bits of both parameters. The value 18 means
        // both reported unchanged.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            NightDto nightDtoB = nightUiState.getSelected();
            Iterable iterable = nightUiState.getRecentSleep();
            // With no selected night the card isn't drawn. A restart is still registered so it
            // appears once a night is selected.
            if (nightDtoB == null) {
                scope = composerImpl.endRestartGroup();
                if (scope == null) {
                    return;
                }
                restart = new SleepSummaryContent((byte) 2);
            } else {
                // The contributor list is recomputed only when the contributors map changes, not
                // on every recomposition of the card.
                boolean zChanged = composerImpl.changed(nightDtoB.getSleepContributors());
                Object objRememberedValue = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (zChanged || objRememberedValue == empty) {
                    Map sleepContributors = nightDtoB.getSleepContributors();
                    Map weights = SleepScoreUtils.SCORE_WEIGHTS;
                    List listEmptyList;
                    // An empty map gives an empty list and skips the weight math entirely.
                    if (sleepContributors.isEmpty()) {
                        listEmptyList = CollectionsKt.emptyList();
                    } else {
                        ArrayList arrayList = new ArrayList<>();
                        // Only keys that have a weight in SCORE_WEIGHTS feed the fallback weight.
                        // The fallback is their mean, or 1.0 when none match. For example, known
                        // weights 0.3 and 0.2 give 0.25 for every key that has no weight.
                        for (Object next : sleepContributors.keySet()) {
                            if (weights.containsKey((String) next)) {
                                arrayList.add(next);
                            }
                        }
                        float fFloatValue;
                        if (arrayList.isEmpty()) {
                            fFloatValue = 1.0F;
                        } else {
                            double dDoubleValue = 0.0;
                            for (String key : (ArrayList<String>) arrayList) {
                                dDoubleValue += (double) ((Number) MapsKt.getValue(weights, key)).floatValue();
                            }
                            // The cast applies to the sum before the division, so this divides a
                            // float by the count and can't truncate to an integer.
                            fFloatValue = (float) dDoubleValue / arrayList.size();
                        }
                        Iterable entries = sleepContributors.entrySet();
                        ArrayList arrayList2 = new ArrayList<>(Iterables.collectionSizeOrDefault(entries, 10));
                        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                            String str2 = (String) entry.getKey();
                            int iIntValue = ((Number) entry.getValue()).intValue();
                            String str;
                            // Labels: "rem_sleep" becomes "REM sleep". Other keys have underscores
                            // turned into spaces and the first character upper-cased with
                            // Locale.ROOT, so "deep_sleep" becomes "Deep sleep" in any locale, and
                            // an empty key stays empty.
                            if (str2.equals("rem_sleep")) {
                                str = "REM sleep";
                            } else {
                                str = str2.replace('_', ' ');
                                if (str.length() > 0) {
                                    String strValueOf = String.valueOf(str.charAt(0));
                                    String upperCase = strValueOf.toUpperCase(Locale.ROOT);
                                    str = upperCase + str.substring(1);
                                }
                            }
                            Float f = (Float) weights.get(str2);
                            // Keys without their own weight get the fallback computed above, so
                            // every item has a weight to sort by.
                            float weight = f != null ? f.floatValue() : fFloatValue;
                            // Scores are held to 0..100 for display: 130 becomes 100 and -5
                            // becomes 0.
                            int value = Ranges.clamp(iIntValue, 0, 100);
                            SleepContributorItem item = new SleepContributorItem();
                            item.key = str2;
                            item.label = str;
                            item.weight = weight;
                            item.value = value;
                            arrayList2.add(item);
                        }
                        Function1 selector = item -> Float.valueOf(((SleepContributorItem) item).weight);
                        // Reversed so the heaviest contributors come first. sortedWith is stable,
                        // so items with equal weights keep the map's iteration order.
                        Comparator comparator = ComparisonsKt.compareBy(new Function1[]{selector}).reversed();
                        listEmptyList = CollectionsKt.sortedWith(arrayList2, comparator);
                    }
                    objRememberedValue = listEmptyList;
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                List list = (List) objRememberedValue;
                // The caption is rebuilt when the selected night or the recent-sleep list changes.
                // The bitwise | evaluates both changed() calls so neither slot is skipped.
                boolean zChanged2 = composerImpl.changed(nightDtoB) | composerImpl.changed(iterable);
                Object objRememberedValue2 = composerImpl.rememberedValue();
                if (zChanged2 || objRememberedValue2 == empty) {
                    NightDto currentNight = nightUiState.getSelected();
                    // This guard re-reads the selection, and a missing night gives an empty
                    // caption without highlight.
                    if (currentNight == null) {
                        SleepSummaryText summaryText = new SleepSummaryText();
                        summaryText.text = "";
                        summaryText.highlight = false;
                        objRememberedValue2 = summaryText;
                    } else {
                        Integer totalSleepSeconds = currentNight.getSummary().getTotalSleepSeconds();
                        ArrayList arrayList3 = new ArrayList<>();
                        for (Object obj : iterable) {
                            // The selected night's own day is removed from the history, so the
                            // night is never compared with itself when the usual range is built.
                            if (!Equality.areEqual(((SleepDayDto) obj).getDay(), currentNight.getSummary().getDay())) {
                                arrayList3.add(obj);
                            }
                        }
                        ArrayList arrayList4 = new ArrayList<>(Iterables.collectionSizeOrDefault(arrayList3, 10));
                        for (SleepDayDto dayDto : (ArrayList<SleepDayDto>) arrayList3) {
                            Integer totalSleepSeconds2 = dayDto.getTotalSleepSeconds();
                            // Days without a total become null entries, not 0 seconds, so a
                            // missing record doesn't pull the range down.
                            arrayList4.add(totalSleepSeconds2 != null ? Double.valueOf(totalSleepSeconds2.intValue()) : null);
                        }
                        MetricRange rangeSummarize = MutationPolicy.summarize(arrayList4);
                        Double dValueOf = totalSleepSeconds != null ? Double.valueOf(totalSleepSeconds.intValue()) : null;
                        RangePosition comparison;
                        // The 1e-9 margin makes a value equal to a bound count as Within. With a
                        // low of 25200 s, a night of 25200 s is Within and one of 25199 s is
                        // Below.
                        if (dValueOf != null && rangeSummarize != null) {
                            if (dValueOf < rangeSummarize.low - 1e-09) {
                                comparison = RangePosition.Below;
                            } else if (dValueOf > rangeSummarize.high + 1e-09) {
                                comparison = RangePosition.Above;
                            } else {
                                comparison = RangePosition.Within;
                            }
                        } else {
                            comparison = RangePosition.Unknown;
                        }
                        // The range text joins the rounded low and high durations with an en dash.
                        // It is null whenever summarize gave no range.
                        String strConcat = rangeSummarize != null
                                ? PathUtils.join(TimeFormats.formatDuration(MathHelper.round(rangeSummarize.low)), "\u2013",
                                        TimeFormats.formatDuration(MathHelper.round(rangeSummarize.high)))
                                : null;
                        // Messages are checked in order: a missing total wins, then a missing
                        // range, then Above or Below. Within is the only comparison left at that
                        // point and reads "Your usual is …".
                        String str3 = totalSleepSeconds == null ? "Time asleep not recorded"
                                : strConcat == null ? "Your usual shows after 5 nights"
                                : comparison == RangePosition.Above ? "Longer than your usual ".concat(strConcat)
                                : comparison == RangePosition.Below ? "Shorter than your usual ".concat(strConcat)
                                : "Your usual is ".concat(strConcat);
                        String str4;
                        // The second caption line has three cases: no contributors and no score,
                        // contributors present, or a score without contributors.
                        if (currentNight.getSleepContributors().isEmpty() && currentNight.getSleepScore() == null) {
                            str4 = "No score for this night yet";
                        } else if (!currentNight.getSleepContributors().isEmpty()) {
                            Map sleepContributors2 = currentNight.getSleepContributors();
                            // This is a manual min-by-value search. Only a strictly lower value
                            // replaces the current pick, so on ties the first entry in iteration
                            // order wins: {a 80, b 60, c 60} picks b.
                            Iterator it4 = sleepContributors2.entrySet().iterator();
                            Object obj;
                            if (!it4.hasNext()) {
                                obj = null;
                            } else {
                                obj = it4.next();
                                if (it4.hasNext()) {
                                    int iIntValue2 = ((Number) ((Map.Entry) obj).getValue()).intValue();
                                    do {
                                        Object next3 = it4.next();
                                        int iIntValue3 = ((Number) ((Map.Entry) next3).getValue()).intValue();
                                        if (iIntValue2 > iIntValue3) {
                                            iIntValue2 = iIntValue3;
                                            obj = next3;
                                        }
                                    } while (it4.hasNext());
                                }
                            }
                            Map.Entry lowestEntry = (Map.Entry) obj;
                            Pair coloredLabelLowestPart;
                            if (lowestEntry != null) {
                                // a single part has no "lowest" one
                                if (sleepContributors2.size() <= 1) {
                                    lowestEntry = null;
                                }
                                if (lowestEntry != null) {
                                    // The label is built with the same rules as the contributor
                                    // list, so the caption names a part the same way the list
                                    // does.
                                    String key = (String) lowestEntry.getKey();
                                    String partLabel;
                                    if (key.equals("rem_sleep")) {
                                        partLabel = "REM sleep";
                                    } else {
                                        partLabel = key.replace('_', ' ');
                                        if (partLabel.length() > 0) {
                                            String firstChar = String.valueOf(partLabel.charAt(0));
                                            String upperCase = firstChar.toUpperCase(Locale.ROOT);
                                            partLabel = String.valueOf(upperCase) + partLabel.substring(1);
                                        }
                                    }
                                    // The raw value is kept here without clamping, unlike the list
                                    // items, so the caption can show a number outside 0..100.
                                    coloredLabelLowestPart = new Pair(partLabel, lowestEntry.getValue());
                                } else {
                                    coloredLabelLowestPart = null;
                                }
                            } else {
                                coloredLabelLowestPart = null;
                            }
                            // Example: "Lowest part: Deep sleep, 62". With a single contributor no
                            // lowest part is named and the prompt to tap the ring is shown.
                            str4 = coloredLabelLowestPart != null
                                    ? "Lowest part: " + (String) coloredLabelLowestPart.getFirst() + ", "
                                            + ((Number) coloredLabelLowestPart.getSecond()).intValue()
                                    : "Tap the ring to read each part";
                        } else {
                            str4 = "Cove sent the score without its parts";
                        }
                        // The comparison line and the score line are joined with a newline into
                        // the card's two-line caption.
                        String strM = PathUtils.join(str3, "\n", str4);
                        // Highlight is set only when a total exists and falls outside the usual
                        // range. Within or unknown keeps the normal color.
                        boolean z = totalSleepSeconds != null
                                && (comparison == RangePosition.Above || comparison == RangePosition.Below);
                        SleepSummaryText summaryText = new SleepSummaryText();
                        summaryText.text = strM;
                        summaryText.highlight = z;
                        objRememberedValue2 = summaryText;
                    }
                    composerImpl.updateRememberedValue(objRememberedValue2);
                }
                SleepSummaryText sleepSummaryText = (SleepSummaryText) objRememberedValue2;
                // The seconds are turned into whole minutes before animateValue, then multiplied
                // back by 60 for formatDuration. The displayed figure therefore moves in minute
                // steps, and any leftover seconds are dropped.
                Number totalSleepSeconds3 = nightDtoB.getSummary().getTotalSleepSeconds();
                Integer minutes = HaloUtilsKt.animateValue(totalSleepSeconds3 != null
                        ? Integer.valueOf(MathHelper.round(totalSleepSeconds3.intValue() / 60.0)) : null, composerImpl);
                String duration = TimeFormats.formatDuration(minutes != null ? Integer.valueOf(minutes.intValue() * 60) : null);
                // Muted when no total is recorded, the warning color when the night is outside the
                // usual range, otherwise normal. The check uses the raw total, not the animated
                // one.
                long color = nightDtoB.getSummary().getTotalSleepSeconds() == null ? ChartDimens.MUTED
                        : sleepSummaryText.highlight ? ChartDimens.WARNING : ChartDimens.NORMAL;
                String caption = sleepSummaryText.text;
                // The card body receives the night, the sorted contributor list and the view state
                // through this holder. rememberComposableLambda keeps the body's identity stable
                // across runs.
                CardLambda content = new CardLambda((byte) 8);
                content.first = nightDtoB;
                content.second = list;
                content.third = viewState;
                CacheChecks.statCard("Asleep", null, duration, null, null, caption, color, 0L,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-348957045, true, content, composerImpl, 54), null, null,
                        composerImpl, 100663302, 0, 1690);
                scope = composerImpl.endRestartGroup();
                if (scope == null) {
                    return;
                }
                restart = new SleepSummaryContent((byte) 3);
            }
        } else {
            composerImpl.skipToGroupEnd();
            scope = composerImpl.endRestartGroup();
            if (scope == null) {
                return;
            }
            restart = new SleepSummaryContent((byte) 3);
        }
        // Both the skip path and the drawn path fill the same restart fields here; only the
        // no-night path uses the other variant.
        restart.night = nightUiState;
        restart.viewState = viewState;
        restart.changed = changed;
        scope.updateScope(restart);
    }

    /**
     * Wraps the given content in a horizontally draggable Box. The drag callbacks read their
     * inputs from remembered holders and states, so the gesture state survives recompositions
     * while always using the latest callbacks.
     */
    public static final void TrendChart(Function0 onRefresh, Function0 onSelect, Function3 range, Composer composer,
            int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-320577727);
        // Only the two callbacks are tracked. The content argument has no change bits, so a new
        // content lambda alone doesn't stop this group from skipping.
        int dirty = changed | (composerImpl.changedInstance(onRefresh) ? 4 : 2)
                | (composerImpl.changedInstance(onSelect) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object widthMemo = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The width holder is created once. The onSizeChanged callback below writes the
            // measured size into it, and the drag handlers read it from there.
            if (widthMemo == empty) {
                widthMemo = new MutableFloatHolder(0.0F);
                composerImpl.updateRememberedValue(widthMemo);
            }
            MutableFloatHolder width = (MutableFloatHolder) widthMemo;
            // The threshold is 64 dp in pixels, taken from the current density. At density 2.0 it
            // is 128 px, so the same physical distance works on every screen.
            float fZ = ((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * 64.0F;
            // rememberUpdatedState returns the same State object each run and only updates its
            // value. Handlers keyed on these states therefore aren't rebuilt when a callback
            // changes, yet they still call the newest one.
            MutableState mutableValueO = (MutableState) SnapshotStateKt.rememberUpdatedState(onRefresh, composerImpl, 0);
            MutableState mutableValueO2 = (MutableState) SnapshotStateKt.rememberUpdatedState(onSelect, composerImpl, 0);
            HapticFeedback vibrationPlayer = (HapticFeedback) composerImpl.consume(
                    LocalVibrationLocalKt.LOCAL_VIBRATION_PLAYER);
            boolean zBooleanValue = (Boolean) composerImpl.consume(MotionTokens.LOCAL_HAPTICS_ENABLED);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (objRememberedValue2 == empty) {
                // isDragging and passedThreshold both start false and are shared by the delta,
                // start and stop handlers. They are created once and never reset from here.
                objRememberedValue2 = MathUtils.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            MutableState isDragging = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = MathUtils.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            MutableState passedThreshold = (MutableState) objRememberedValue3;
            Object scopeMemo = composerImpl.rememberedValue();
            if (scopeMemo == empty) {
                scopeMemo = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeMemo);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeMemo;
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (objRememberedValue4 == empty) {
                // dragStart starts empty and is written by the start handler, and the stop handler
                // is given it to read.
                objRememberedValue4 = MathUtils.mutableStateOf(null);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            MutableState dragStart = (MutableState) objRememberedValue4;
            Modifier companion2 = Modifier.Companion;
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (objRememberedValue5 == empty) {
                // The size callback is remembered once with the width holder as its target, so
                // onSizeChanged keeps the same lambda across runs.
                SizeCallback sizeCallback = new SizeCallback((byte) 20);
                objRememberedValue5 = sizeCallback;
                sizeCallback.target = width;
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            Modifier sizedModifier = OnRemeasuredModifierKt.onSizeChanged(companion2, (Function1) objRememberedValue5);
            // The delta handler is rebuilt only when the callback states, the threshold or the
            // vibration player change. Since the states are stable objects, in practice that means
            // a density or player change.
            boolean zChanged = composerImpl.changed(mutableValueO) | composerImpl.changed(mutableValueO2)
                    | composerImpl.changed(fZ) | composerImpl.changedInstance(vibrationPlayer);
            Object objRememberedValue6 = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue6 == empty) {
                TrendDragHandler handler = new TrendDragHandler((byte) 0);
                objRememberedValue6 = handler;
                handler.threshold = fZ;
                handler.player = vibrationPlayer;
                handler.latestOnRefresh = mutableValueO;
                handler.latestOnSelect = mutableValueO2;
                handler.width = width;
                handler.passedThreshold = passedThreshold;
                handler.isDragging = isDragging;
                composerImpl.updateRememberedValue(objRememberedValue6);
            }
            Function1 function1 = (Function1) objRememberedValue6;
            // The delta handler is passed through rememberUpdatedState because the DraggableState
            // below is created only once. DragDeltaCallback reads this state on each delta, so a
            // rebuilt handler takes effect without recreating the DraggableState.
            MutableState latestDelta = (MutableState) SnapshotStateKt.rememberUpdatedState(function1, composerImpl, 0);
            Object objRememberedValue7 = composerImpl.rememberedValue();
            if (objRememberedValue7 == empty) {
                DragDeltaCallback deltaCallback = new DragDeltaCallback((byte) 7);
                deltaCallback.target = latestDelta;
                DraggableState draggableState = DraggableKt.DraggableState(deltaCallback);
                composerImpl.updateRememberedValue(draggableState);
                objRememberedValue7 = draggableState;
            }
            DraggableState draggableState = (DraggableState) objRememberedValue7;
            Orientation orientation = Orientation.Horizontal;
            Object objRememberedValue8 = composerImpl.rememberedValue();
            if (objRememberedValue8 == empty) {
                // Passed as draggable's onDragStarted, a suspend function of scope and offset,
                // which is why the constructor also gets a null continuation. It is created once
                // with the shared start, dragging and threshold states.
                objRememberedValue8 = new DragStartHandler(dragStart, isDragging, passedThreshold, null);
                composerImpl.updateRememberedValue(objRememberedValue8);
            }
            Function3 threeArgComposable = (Function3) objRememberedValue8;
            // The stop handler is rebuilt when the threshold, callback states, player, haptics
            // flag or scope change. It also receives the width holder and dragStart, so it has the
            // distance and size it needs when a drag ends.
            boolean zChanged2 = composerImpl.changed(fZ) | composerImpl.changed(mutableValueO)
                    | composerImpl.changed(mutableValueO2) | composerImpl.changedInstance(vibrationPlayer)
                    | composerImpl.changed(zBooleanValue) | composerImpl.changedInstance(coroutineScope);
            Object objRememberedValue9 = composerImpl.rememberedValue();
            if (zChanged2 || objRememberedValue9 == empty) {
                DragStopHandler stopHandler = new DragStopHandler(fZ, vibrationPlayer, zBooleanValue, coroutineScope,
                        width, mutableValueO, mutableValueO2, dragStart, null);
                composerImpl.updateRememberedValue(stopHandler);
                objRememberedValue9 = stopHandler;
            }
            Function3 threeArgComposable2 = (Function3) objRememberedValue9;
            // Arguments follow draggable's order: enabled is true, there's no interaction source,
            // startDragImmediately is false, then the start and stop handlers, and
            // reverseDirection is false.
            Modifier chartModifier = DraggableKt.draggable(sizedModifier, draggableState, orientation, true, null, false,
                    threeArgComposable, threeArgComposable2, false);
            // A top-start Box that doesn't propagate min constraints, emitted inline with the same
            // node sequence as the header column.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, chartModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
            // The caller's content runs inside BoxScope, within the draggable node, so horizontal
            // drags anywhere over it reach the handlers above.
            range.invoke(BoxScopeInstance.INSTANCE, composerImpl, 6);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart keeps the two callbacks and the content lambda, so a restarted chart
            // redraws the same content with the same gesture setup.
            CardLambda restart = new CardLambda((byte) 7);
            restart.first = onRefresh;
            restart.second = onSelect;
            restart.third = range;
            scope.updateScope(restart);
        }
    }
}
