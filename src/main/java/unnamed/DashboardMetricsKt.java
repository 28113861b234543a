/*
 * Builds the dashboard's trends screen in Jetpack Compose and holds small helpers for packed int
 * ranges and bit fields. DashboardRoute gets a TrendsViewModel, collects its UI state with the
 * lifecycle, and remembers the chosen range, metric and scroll position. It passes these, with
 * callbacks, to MetricScreenContent, which wraps the content in TrendsPage.Page. MetricChartScreen
 * turns the DashboardDto into one TrendSummary per Metric and caches the map in the composer until
 * the data, range or date changes. MetricSummary and MetricDeltaRow render one summary as a card
 * or as a comparison row. Each composable folds its arguments into change flags, then runs or
 * skips its body, then registers a restart lambda that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto;
import dev.welmerio.halo.feature.dashboard.data.DashboardDto;
import dev.welmerio.halo.feature.dashboard.data.ReadinessDayDto;
import dev.welmerio.halo.feature.dashboard.data.SleepDayDto;
import dev.welmerio.halo.feature.dashboard.data.Spo2DayDto;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every member is static and the class is abstract, so it is reached only through its static
 * methods and is never instantiated directly.
 */
public abstract class DashboardMetricsKt {
    public static final int DEFAULT_INT = 0;

    /**
     * Computes a TrendSummary for every Metric from the dashboard data, picks the one for metric,
     * and hands it to TrendsPage.PullToRefresh along with the whole map and all callbacks. When
     * the cache is rebuilt, dto.getClass() throws if state.getDashboard() returned null.
     */
    public static final void MetricChartScreen(DashboardScreenState state, LocalDate selectedDate, ChartRange range, Metric metric, Function1 onRangeSelected, Function1 onMetricSelected, Function0 onRefresh, ScrollState scrollState, Composer composer, int changed) {
        // date is the last day of the current window. It is moved back one day for lagging metrics
        // and set back to selectedDate after each metric.
        LocalDate date = selectedDate;
        DashboardDto dto = state.getDashboard();
        Composer composerImpl = composer;
        // Opens the restart group that endRestartGroup closes at the bottom. Its key must stay
        // distinct from other groups in this function.
        composerImpl.startRestartGroup(-263905657);
        int dirty;
        // A zero slot means the caller did not know whether state changed, so it is compared here.
        // Bit 8 of changed selects changedInstance() instead of changed() for that comparison.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(state) : composerImpl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The other parameters follow the same three-bit pattern. Enum parameters are compared by
        // ordinal, so each of those comparisons is on an int.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(selectedDate) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(range.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(metric.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onRangeSelected) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onMetricSelected) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onRefresh) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changed(scrollState) ? 8388608 : 4194304;
        }
        // The body runs unless the composer allows skipping. On a skip, the map cached earlier and
        // the lambda from the last run stay in place.
        if (composerImpl.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // The non-short-circuit | makes every changed() call run on each pass, because each
            // call records its value in the composer's slots and a skipped call would shift them.
            // metric is not part of the key: every metric is computed at once, so switching metric
            // only reads another entry of the cached map. The range test is true when range's slot
            // in dirty holds the changed result 256.
            boolean invalid = composerImpl.changed(dto) | (dirty & 0x380) == 256 | composerImpl.changed(selectedDate);
            Object cached = composerImpl.rememberedValue();
            l1: {
                if (!invalid) {
                    // The cached value is Composer.Companion.getEmpty() only on the first
                    // composition, so the map is built then and whenever invalid is true.
                    if (cached != Composer.Companion.getEmpty()) {
                        break l1;
                    }
                }
                // The map is filled in Metric declaration order, and LinkedHashMap keeps that
                // order for whoever iterates the summaries.
                EnumEntries entries = Metric.getEntries();
                int capacity;
                // The capacity comes from mapCapacity of the entry count, with a floor of 16, so
                // every metric fits without rehashing.
                Map computed = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10))) < 16 ? 16 : capacity);
                cached = computed;
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Metric current = (Metric) next;
                    current.getClass();
                    range.getClass();
                    // days is the window length in days for the selected range. It sets both the
                    // window size and the minimum number of recorded days.
                    byte days = range.days;
                    dto.getClass();
                    Double previousAverage = null;
                    Map byDay;
                    // Cases are chosen by ordinal, so they depend on the declaration order of
                    // Metric; moving a constant would attach another metric's data to it. Each
                    // case builds byDay keyed by the day string, with null where the field is
                    // missing. A day that appears twice keeps the later record's value.
                    switch (current.ordinal()) {
                        // Seconds are divided by 60.0 to give minutes, so 27000 seconds of sleep
                        // become 450.0.
                        case 0: {
                            Iterable sleep = dto.getSleep();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                Integer totalSleepSeconds = item.getTotalSleepSeconds();
                                byDay.put(item.getDay(), totalSleepSeconds != null ? Double.valueOf(totalSleepSeconds.intValue() / 60.0) : null);
                            }
                            break;
                        }
                        // The score is stored as the getter returns it. The filter below reads
                        // every value as a Double.
                        case 1: {
                            Iterable sleep = dto.getSleep();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                byDay.put(item.getDay(), item.getScore());
                            }
                            break;
                        }
                        // Deep sleep is converted from seconds to minutes in the same way as total
                        // sleep, and a null field stays null.
                        case 2: {
                            Iterable sleep = dto.getSleep();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                Integer deepSeconds = item.getDeepSeconds();
                                byDay.put(item.getDay(), deepSeconds != null ? Double.valueOf(deepSeconds.intValue() / 60.0) : null);
                            }
                            break;
                        }
                        case 3: {
                            Iterable sleep = dto.getSleep();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                Integer remSeconds = item.getRemSeconds();
                                byDay.put(item.getDay(), remSeconds != null ? Double.valueOf(remSeconds.intValue() / 60.0) : null);
                            }
                            break;
                        }
                        case 4: {
                            Iterable sleep = dto.getSleep();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                Integer awakeSeconds = item.getAwakeSeconds();
                                byDay.put(item.getDay(), awakeSeconds != null ? Double.valueOf(awakeSeconds.intValue() / 60.0) : null);
                            }
                            break;
                        }
                        // Efficiency is widened to double without scaling, so 92 stays 92.0.
                        case 5: {
                            Iterable sleep = dto.getSleep();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                Integer eff = item.getEfficiency();
                                byDay.put(item.getDay(), eff != null ? Double.valueOf((double) eff.intValue()) : null);
                            }
                            break;
                        }
                        // The lowest heart rate is stored unconverted, just as the score is.
                        case 6: {
                            Iterable sleep = dto.getSleep();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                byDay.put(item.getDay(), item.getLowestHeartRate());
                            }
                            break;
                        }
                        case 7: {
                            Iterable sleep = dto.getSleep();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                byDay.put(item.getDay(), item.getAverageHrv());
                            }
                            break;
                        }
                        // Activity cases read dto.getActivity() and widen each Integer field to
                        // double without scaling; 8000 steps become 8000.0.
                        case 8: {
                            Iterable activity = dto.getActivity();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(activity, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (ActivityDayDto item : (Iterable<ActivityDayDto>) activity) {
                                String day = item.getDay();
                                Integer daytimeHr = item.getDaytimeHr();
                                byDay.put(day, daytimeHr != null ? Double.valueOf((double) daytimeHr.intValue()) : null);
                            }
                            break;
                        }
                        case 9: {
                            Iterable activity = dto.getActivity();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(activity, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (ActivityDayDto item : (Iterable<ActivityDayDto>) activity) {
                                String day = item.getDay();
                                Integer daytimeHrv = item.getDaytimeHrv();
                                byDay.put(day, daytimeHrv != null ? Double.valueOf((double) daytimeHrv.intValue()) : null);
                            }
                            break;
                        }
                        case 10: {
                            Iterable activity = dto.getActivity();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(activity, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (ActivityDayDto item : (Iterable<ActivityDayDto>) activity) {
                                String day = item.getDay();
                                Integer steps = item.getSteps();
                                byDay.put(day, steps != null ? Double.valueOf((double) steps.intValue()) : null);
                            }
                            break;
                        }
                        case 11: {
                            Iterable activity = dto.getActivity();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(activity, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (ActivityDayDto item : (Iterable<ActivityDayDto>) activity) {
                                String day = item.getDay();
                                Integer activeMinutes = item.getActiveMinutes();
                                byDay.put(day, activeMinutes != null ? Double.valueOf((double) activeMinutes.intValue()) : null);
                            }
                            break;
                        }
                        case 12: {
                            Iterable activity = dto.getActivity();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(activity, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (ActivityDayDto item : (Iterable<ActivityDayDto>) activity) {
                                String day = item.getDay();
                                Integer stillMinutes = item.getStillMinutes();
                                byDay.put(day, stillMinutes != null ? Double.valueOf((double) stillMinutes.intValue()) : null);
                            }
                            break;
                        }
                        case 13: {
                            Iterable activity = dto.getActivity();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(activity, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (ActivityDayDto item : (Iterable<ActivityDayDto>) activity) {
                                String day = item.getDay();
                                Integer stressMinutes = item.getStressMinutes();
                                byDay.put(day, stressMinutes != null ? Double.valueOf(stressMinutes.intValue()) : null);
                            }
                            break;
                        }
                        // Readiness supplies only the temperature deviation, stored as the getter
                        // returns it.
                        case 14: {
                            Iterable readiness = dto.getReadiness();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(readiness, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (ReadinessDayDto item : (Iterable<ReadinessDayDto>) readiness) {
                                byDay.put(item.getDay(), item.getTemperatureDeviation());
                            }
                            break;
                        }
                        // SpO2 uses its own list, so its days can differ from those in the sleep
                        // and activity lists.
                        case 15: {
                            Iterable spo2 = dto.getSpo2();
                            int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(spo2, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (Spo2DayDto item : (Iterable<Spo2DayDto>) spo2) {
                                byDay.put(item.getDay(), item.getAverage());
                            }
                            break;
                        }
                        default:
                            // Every Metric ordinal needs a case above. An ordinal outside 0–15
                            // reaches CoroutineErrors.throwNoWhenBranchMatched() before anything is cached.
                            CoroutineErrors.throwNoWhenBranchMatched();
                            return;
                    }
                    // Infinite and NaN values are treated as missing.
                    LinkedHashMap finite = new LinkedHashMap<>(MapsKt.mapCapacity(byDay.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) byDay.entrySet()) {
                        Object key = entry.getKey();
                        Double value = (Double) entry.getValue();
                        // The test is false for NaN, which fails every comparison, and for both
                        // infinities, which exceed Double.MAX_VALUE. Such values become null but
                        // keep their day in the map.
                        if (value == null || !(Math.abs(value.doubleValue()) <= Double.MAX_VALUE)) {
                            value = null;
                        }
                        finite.put(key, value);
                    }
                    // A lagging metric ends its window on the day before selectedDate. The reset
                    // after the summary is stored keeps the next metric unaffected.
                    if (current.lagsOneDay) {
                        date = selectedDate.minusDays(1L);
                    }
                    long longDays = days;
                    // The window includes both ends. With days 7 and a last day D, it runs from
                    // D−6 to D.
                    LocalDate referenceDate = date.minusDays(longDays - 1L);
                    referenceDate.getClass();
                    // currentSeries can contain nulls, since nulls are filtered out of it below.
                    // It is stored as is in the summary's values.
                    ArrayList currentSeries = CommonUtilsKt.collectDailyValues(range, finite, referenceDate);
                    // The previous window has the same length and ends the day before
                    // referenceDate. With days 7 it runs from D−13 to D−7.
                    LocalDate previousReference = referenceDate.minusDays(longDays);
                    previousReference.getClass();
                    ArrayList previousValues = (ArrayList) CollectionsKt.filterNotNull(CommonUtilsKt.collectDailyValues(range, finite, previousReference));
                    ArrayList currentValues = (ArrayList) CollectionsKt.filterNotNull(currentSeries);
                    // A comparison needs about a third of both windows to be recorded.
                    boolean hasEnough = currentValues.size() >= (days + 2) / 3 && previousValues.size() >= (days + 2) / 3;
                    // The average uses only recorded days. With no recorded day it is null, and
                    // MetricSummary then shows its empty text.
                    Double av = !currentValues.isEmpty() ? Double.valueOf(CollectionsKt.averageOfDouble(currentValues)) : null;
                    int recorded = currentValues.size();
                    // If either window is too sparse, previousAverage stays null and
                    // MetricDeltaRow computes no delta.
                    if (!hasEnough) {
                        previousValues = null;
                    }
                    if (previousValues != null) {
                        previousAverage = CollectionsKt.averageOfDouble(previousValues);
                    }
                    // The band covers 91 days, from date−90 through date, and compares keys as
                    // strings. That order matches date order only while the keys use the
                    // yyyy-MM-dd form that LocalDate.toString gives for four-digit years.
                    String minKey = date.minusDays(90L).toString();
                    minKey.getClass();
                    String maxKey = date.toString();
                    maxKey.getClass();
                    LinkedHashMap recent = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) finite.entrySet()) {
                        String key = (String) entry.getKey();
                        if (key.compareTo(minKey) >= 0 && key.compareTo(maxKey) <= 0) {
                            recent.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // The nulls of missing days stay among the values passed to
                    // MutationPolicy.summarize.
                    MetricRange summary = MutationPolicy.summarize(CollectionsKt.toList((Iterable) recent.values()));
                    TrendSummary trendSummary = new TrendSummary();
                    trendSummary.metric = current;
                    trendSummary.period = range;
                    trendSummary.first = referenceDate;
                    trendSummary.last = date;
                    trendSummary.values = currentSeries;
                    trendSummary.average = av;
                    trendSummary.recorded = recorded;
                    trendSummary.previousAverage = previousAverage;
                    trendSummary.band = summary;
                    // The store-store fence orders the field writes before the summary is put in
                    // the map. A reader that finds the summary therefore sees its fields set.
                    VarHandle.storeStoreFence();
                    computed.put(next, trendSummary);
                    // Restores date for the next metric, because a lagging metric moved it back
                    // one day.
                    date = selectedDate;
                }
                // Stores the new map in the same slot, so later compositions reuse it until dto,
                // range or selectedDate changes.
                composerImpl.updateRememberedValue(cached);
            }
            Map summaries = (Map) cached;
            // MapsKt.getValue throws NoSuchElementException for a missing key. The loop puts an
            // entry for each Metric, so any metric is found here.
            TrendSummary selected = (TrendSummary) MapsKt.getValue(summaries, metric);
            // The stale flag is stored under the name isEmpty and goes to PullToRefresh as its
            // first argument.
            boolean isEmpty = state.getStale();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillElement = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            // All nine fields are set before the fence below, so the lambda never sees an object
            // that is only partly filled.
            MetricChartLambda content = new MetricChartLambda();
            content.i = scrollState;
            content.j = state;
            content.k = onRefresh;
            content.l = range;
            content.m = onRangeSelected;
            content.n = selected;
            content.o = metric;
            content.p = summaries;
            content.q = onMetricSelected;
            VarHandle.storeStoreFence();
            // dirty >> 15 & 0x70 moves onRefresh's three-bit slot, bits 19 to 21, down to bits 4
            // to 6. That is the slot of PullToRefresh's second parameter, so PullToRefresh reuses
            // this comparison of onRefresh. rememberComposableLambda keeps one lambda instance and
            // updates its body, so content stays the same object between compositions.
            TrendsPage.PullToRefresh(isEmpty, onRefresh, fillElement, (Function3) ComposableLambdaKt.rememberComposableLambda(21720301, true, content, composerImpl, 54), composerImpl, dirty >> 15 & 0x70);
        } else {
            // Skipping leaves everything this group emitted last time unchanged.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can invalidate this scope. Otherwise the
        // lambda lets the composer rerun only this function with the same arguments, with bit 0 of
        // changed set.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MetricChartScreen(state, selectedDate, range, metric, onRangeSelected, onMetricSelected, onRefresh, scrollState, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Packs two non-negative ints into one long, start in the high 32 bits and end in the low 32.
     * Start 3 and end 7 give 0x0000000300000007. A negative value throws IllegalArgumentException
     * with both values in the message.
     */
    public static final long packRange(int startIndex, int endIndexExclusive) {
        if (startIndex < 0 || endIndexExclusive < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + startIndex + ", end: " + endIndexExclusive + "]");
        }
        // The mask keeps the end in the low word, so the shifted start is the only source of the
        // high bits.
        long packed = ((long) startIndex) << 32 | ((long) endIndexExclusive & 0xffffffffL);
        return packed;
    }

    /**
     * Builds the texts for a summary card: a title, either the formatted average with its unit or
     * an empty message, and a subtitle. It passes them to TrendsPage.SummaryCard, along with the
     * summary when an average exists.
     */
    public static final void MetricSummary(TrendSummary summary, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1142150756);
        // summary is compared by instance on every call, so a new TrendSummary object counts as
        // changed even when its fields are equal.
        int dirty = changed | (composerImpl.changedInstance(summary) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Double average = summary.average;
            Metric metric = summary.metric;
            // A metric titled Steps over a period whose label() returns 30 days gives the title
            // Steps · last 30 days.
            String title = metric.title + " · last " + summary.period.label();
            TrendSummary trend = null;
            String value;
            String unit;
            String emptyText;
            // value and unit are set together while emptyText stays null, so the card receives
            // either a value pair or an empty message, never both.
            if (average != null) {
                value = metric.formatValue(average.doubleValue());
                unit = metric.unit;
                emptyText = null;
            } else {
                emptyText = "Nothing recorded";
                value = null;
                unit = null;
            }
            String subtitle;
            if (average == null) {
                // Both ends of the window are formatted by TimeFormats.formatMonthAndDay from
                // their ISO strings. For a lagging metric the last day is the day before the
                // selected one.
                subtitle = PathUtils.concat("The ring sent nothing for this from ",
                        PathUtils.concat(TimeFormats.formatMonthAndDay(summary.first.toString()), " to ", TimeFormats.formatMonthAndDay(summary.last.toString())), ".");
            } else {
                String description = CommonUtilsKt.describeTrend(summary);
                // Capitalize the first character only.
                if (description.length() > 0) {
                    String firstChar = String.valueOf(description.charAt(0));
                    firstChar.getClass();
                    // Locale.ROOT keeps the capitalisation independent of the device language, for
                    // example the Turkish dotted i. An empty description is left as it is.
                    String upper = firstChar.toUpperCase(Locale.ROOT);
                    upper.getClass();
                    description = upper + description.substring(1);
                }
                // With an average, the subtitle joins the capitalised trend text and
                // describeProgress(summary) with " · ".
                subtitle = PathUtils.concat(description, " · ", CommonUtilsKt.describeProgress(summary));
            }
            if (average == null) {
                // The two branches open groups with different keys so the composer can tell them
                // apart. Both are closed by endReplaceGroup() below.
                composerImpl.startReplaceGroup(1082865026);
            } else {
                composerImpl.startReplaceGroup(1082911278);
                // The card draws this summary's chart (MetricSummaryLambda 0).
                trend = summary;
            }
            composerImpl.endReplaceGroup();
            // trend is non-null only when an average exists, so the card gets a chart only for
            // windows with data. The final 0 leaves SummaryCard to compare all its arguments
            // itself.
            TrendsPage.SummaryCard(title, value, unit, emptyText, subtitle, trend, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MetricSummary(summary, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds a row that compares a metric's current average with its previous window. It produces
     * a delta label with an arrow, a value text, colours and an accessibility description, and
     * passes them to TrendsPage.DeltaRow.
     */
    public static final void MetricDeltaRow(TrendSummary summary, boolean isSelected, Function0 onClick, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1737190102);
        // All three parameters are compared on every call, whatever the caller's changed bits say.
        int dirty = changed | (composerImpl.changedInstance(summary) ? 4 : 2) | (composerImpl.changed(isSelected) ? 32 : 16) | (composerImpl.changedInstance(onClick) ? 256 : 128);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Double average = summary.average;
            Metric metric = summary.metric;
            Double previousAverage = summary.previousAverage;
            String label = null;
            Double delta;
            // A delta exists only when both windows have an average. A sparse previous window
            // leaves previousAverage null, so it leaves delta null too.
            if (average != null && previousAverage != null) {
                delta = average - previousAverage;
            } else {
                delta = null;
            }
            if (delta != null) {
                double change = delta;
                String formatted = metric.formatDelta(change);
                // A positive change gets ▲, and a zero or negative change gets ▼. When formatDelta
                // returns null the label is ≈ same. With average 7.5 and previousAverage 7.0 the
                // change is 0.5, and the label is ▲ followed by formatDelta(0.5).
                label = formatted == null ? "≈ same" : PathUtils.concat(change > 0.0 ? "▲" : "▼", " ", formatted);
            }
            // This text is the row's merged semantics description (TrendsPage.DeltaRow). It is
            // built separately from the visible texts and joins value and unit into one string.
            StringBuilder sb = new StringBuilder();
            sb.append(metric.title);
            sb.append(": ");
            // Without an average the text ends after nothing recorded and no trend is appended.
            // With one, the value and the unit are joined by a space.
            sb.append(average != null ? metric.formatValue(average.doubleValue()) + " " + metric.unit : "nothing recorded");
            if (average != null) {
                sb.append(", ");
                sb.append(CommonUtilsKt.describeTrend(summary));
            }
            String description = sb.toString();
            // The row's layout, semantics and sparkline are TrendsPage.DeltaRow.
            long titleColor = ChartDimens.i;
            // The secondary text falls back in order: no average gives nothing recorded, no delta
            // label gives describeProgress(summary), and otherwise it is the arrow label.
            String str = average == null ? "nothing recorded" : label == null ? CommonUtilsKt.describeProgress(summary) : label;
            long strColor = average == null ? ChartDimens.k : ChartDimens.j;
            String valueText;
            // The dash covers both a missing average and formatValue returning null. The
            // assignment in the condition runs only when average is non-null.
            if (average == null || (valueText = metric.formatValue(average.doubleValue())) == null) {
                valueText = "—";
            }
            // A missing average gives both the secondary text and the value ChartDimens.k.
            long valueColor = average == null ? ChartDimens.k : titleColor;
            // The final 0 tells DeltaRow that no argument's change is known, so DeltaRow compares
            // each one itself.
            TrendsPage.DeltaRow(summary, isSelected, onClick, description, str, strColor, valueText, valueColor, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MetricDeltaRow(summary, isSelected, onClick, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Wraps the trends content in TrendsPage.Page filled to the given modifier, and hands every
     * other argument to ScreenContentLambda. The modifier falls back to Modifier.Companion under
     * the defaults rule below.
     */
    public static final void MetricScreenContent(DashboardSummaryState uiState, LocalDate selectedDate, ChartRange range, Metric metric, Function1 onRangeSelected, Function1 onMetricSelected, Function0 onRefresh, Modifier modifier, ScrollState scrollState, Composer composer, int changed) {
        // Each getClass() call throws NullPointerException on a null argument before any
        // composition work starts. selectedDate and scrollState are not checked this way.
        uiState.getClass();
        range.getClass();
        metric.getClass();
        onRangeSelected.getClass();
        onMetricSelected.getClass();
        onRefresh.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-86684329);
        // Every parameter is compared on each call, whatever the caller's changed says about it.
        // The modifier's slot is filled with a fixed value instead of a comparison.
        int dirty = changed | (composerImpl.changed(uiState) ? 4 : 2) | (composerImpl.changedInstance(selectedDate) ? 32 : 16) | (composerImpl.changed(range.ordinal()) ? 256 : 128)
                | (composerImpl.changed(metric.ordinal()) ? 2048 : 1024) | (composerImpl.changedInstance(onRangeSelected) ? 16384 : 8192) | (composerImpl.changedInstance(onMetricSelected) ? 131072 : 65536)
                | (composerImpl.changedInstance(onRefresh) ? 1048576 : 524288) | 0xc00000 | (composerImpl.changed(scrollState) ? 67108864 : 33554432);
        Modifier modifier2;
        if (composerImpl.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            // startDefaults and endDefaults bracket the choice of default values. skipToGroupEnd
            // inside them keeps the defaults chosen earlier.
            composerImpl.startDefaults();
            // The passed modifier is kept only when bit 0 of changed is set and getDefaultsInvalid() is false;
            // otherwise Modifier.Companion replaces it. DashboardRoute passes null with changed 0, so
            // it always gets the fallback.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifier2 = modifier;
            } else {
                modifier2 = Modifier.Companion;
            }
            composerImpl.endDefaults();
            Modifier filled = SizeKt.fillMaxSize(modifier2, 1.0F);
            // The fields receive values their names do not describe: zone gets the range, data2
            // the metric, onAction the range callback, data the metric callback, modifier
            // onRefresh, and style the scroll state.
            ScreenContentLambda content = new ScreenContentLambda((byte) 1);
            content.state = uiState;
            content.time = selectedDate;
            content.zone = range;
            content.data2 = metric;
            content.onAction = onRangeSelected;
            content.data = onMetricSelected;
            content.modifier = onRefresh;
            content.style = scrollState;
            VarHandle.storeStoreFence();
            // The surface takes the theme's background colour.
            TrendsPage.Page(filled, (Function2) ComposableLambdaKt.rememberComposableLambda(-1688228964, true, content, composerImpl, 54), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            // On the skipping path the passed modifier is kept, so the restart lambda passes it
            // back in unchanged.
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the modifier that was chosen. A rerun passes the
            // fallback back in with bit 0 set, and the defaults block can then keep it.
            Modifier restartModifier = modifier2;
            scope.updateScope((c, i) -> {
                MetricScreenContent(uiState, selectedDate, range, metric, onRangeSelected, onMetricSelected, onRefresh, restartModifier, scrollState, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Entry composable for the trends screen. It resolves the view model, collects its state, owns
     * the chosen range, metric and scroll state, wires the refresh effects, and calls
     * MetricScreenContent with today's date.
     */
    public static final void DashboardRoute(TrendsViewModel vm, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1159111790);
        // vm is never compared with changed(). The constant 2 fills its slot without a comparison.
        int dirty = changed | 2;
        TrendsViewModel dashboardViewModel;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dashboardViewModel = vm;
            } else {
                // The view model comes from the current ViewModelStoreOwner unless bit 0 is set
                // and getDefaultsInvalid() is false, in which case vm is used as passed.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (owner == null) {
                    CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Factory and extras come from the same owner, so a view model built by the
                // owner's default factory receives that owner's extras. viewModel() returns the
                // instance already in the owner's store on later compositions.
                ViewModelProvider.Factory factory = viewModelStoreOf(owner);
                CreationExtras extras = creationExtrasOf(owner);
                dashboardViewModel = (TrendsViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(TrendsViewModel.class), owner, null, factory, extras, composerImpl, 0, 0);
            }
            composerImpl.endDefaults();
            TrendsViewModel model = dashboardViewModel;
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // its default, so no updates arrive while the screen is stopped.
            State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(dashboardViewModel.getUiState(), (LifecycleOwner) null, null, null, composerImpl, 0, 7);
            // today is recomputed on every composition from rememberNowMillis in the system
            // default zone, so the same instant can give a different date in another zone.
            LocalDate today = Instant.ofEpochMilli(HaloUtilsKt.rememberNowMillis(composerImpl)).atZone(ZoneId.systemDefault()).toLocalDate();
            Object[] rangeInputs = new Object[0];
            Object obj = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The factory lambda is itself remembered, so rememberSaveable receives the same
            // instance each time. With empty inputs, no input change ever resets the saved value.
            if (obj == empty) {
                // A week is shown first.
                obj = (Function0) () -> SnapshotStateKt.mutableStateOf(ChartRange.Week, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(obj);
            }
            // rememberSaveable keeps the chosen range through activity recreation, not just
            // through recomposition.
            MutableState selectedRange = (MutableState) RememberSaveableKt.rememberSaveable(rangeInputs, (Function0) obj, composerImpl, 48);
            Object[] metricInputs = new Object[0];
            Object obj1 = composerImpl.rememberedValue();
            if (obj1 == empty) {
                // The first metric, sleep time, is shown first.
                obj1 = (Function0) () -> SnapshotStateKt.mutableStateOf(Metric.SleepTime, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(obj1);
            }
            MutableState selectedMetric = (MutableState) RememberSaveableKt.rememberSaveable(metricInputs, (Function0) obj1, composerImpl, 48);
            // The scroll state starts at position 0 and is shared with the metric callback built
            // below.
            ScrollState metricScrollState = ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
            CoroutineScope coroutineScope = TrendsPage.rememberScope(composerImpl, 0);
            Lifecycle.Event event = Lifecycle.Event.ON_RESUME;
            // The resume callback is rebuilt only when a different view model instance arrives, so
            // the effect always calls the current model.
            boolean changedVm = composerImpl.changedInstance(dashboardViewModel);
            Object obj3 = composerImpl.rememberedValue();
            if (changedVm || obj3 == empty) {
                // On each resume the view model refreshes unless it did so within its cool-down.
                obj3 = (Function0) () -> {
                    model.refreshIfStale();
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(obj3);
            }
            // LifecycleEventEffect calls this callback on each ON_RESUME of the current lifecycle
            // owner.
            LifecycleEffectKt.LifecycleEventEffect(event, null, (Function0) obj3, composerImpl, 6, 2);
            boolean changedVm2 = composerImpl.changedInstance(dashboardViewModel);
            Object obj4 = composerImpl.rememberedValue();
            if (changedVm2 || obj4 == empty) {
                // When the day changes, the view model is asked for fresh data (within its cool-down).
                obj4 = (Function2) (scope, continuation) -> {
                    model.refreshIfStale();
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(obj4);
            }
            // LaunchedEffect keyed on today runs on first composition and again whenever today
            // differs from the last composition, cancelling the earlier run.
            EffectsKt.LaunchedEffect(today, (Function2) obj4, composerImpl, 0);
            // Reading the collected value subscribes this scope, so each new UI state recomposes
            // the route.
            DashboardSummaryState value = (DashboardSummaryState) collectAsStateWithLifecycle.getValue();
            today.getClass();
            ChartRange range = (ChartRange) selectedRange.getValue();
            Metric metric = (Metric) selectedMetric.getValue();
            // changed(selectedRange) compares the MutableState object, not its value. The same
            // state object keeps the same callback, so MetricScreenContent sees an unchanged
            // onRangeSelected.
            boolean changedRange = composerImpl.changed(selectedRange);
            Object obj5 = composerImpl.rememberedValue();
            if (changedRange || obj5 == empty) {
                obj5 = (Function1) picked -> {
                    selectedRange.setValue(picked);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(obj5);
            }
            Function1 rangeCallback = (Function1) obj5;
            // TrendsPage.selectMetric builds the metric callback from the scope, the state and the
            // scroll state. It is rebuilt only when one of the three changes.
            boolean metricSelectionChanged = composerImpl.changed(selectedMetric) | composerImpl.changedInstance(coroutineScope) | composerImpl.changed(metricScrollState);
            Object obj6 = composerImpl.rememberedValue();
            if (metricSelectionChanged || obj6 == empty) {
                obj6 = TrendsPage.selectMetric(coroutineScope, selectedMetric, metricScrollState);
                composerImpl.updateRememberedValue(obj6);
            }
            Function1 metricCallback = (Function1) obj6;
            boolean changedVm3 = composerImpl.changedInstance(dashboardViewModel);
            Object obj7 = composerImpl.rememberedValue();
            if (changedVm3 || obj7 == empty) {
                // Forwards to TrendsViewModel.refresh() on the current view model.
                obj7 = (Function0) () -> {
                    model.refresh();
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(obj7);
            }
            // today is passed as selectedDate, so every window ends on the current day, or on the
            // day before for lagging metrics.
            MetricScreenContent(value, today, range, metric, rangeCallback, metricCallback, (Function0) obj7, null, metricScrollState, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            // When skipped, the view model passed in is kept, so the restart lambda reuses it.
            dashboardViewModel = vm;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved view model, so a rerun with bit 0 set keeps
            // that same instance.
            TrendsViewModel restartModel = dashboardViewModel;
            scope.updateScope((c, i) -> {
                DashboardRoute(restartModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Clamps both halves of a packed range into 0..size. With size 5 and a packed start 2 and end
     * 9, the end becomes 5 and a new long for 2 and 5 is returned. A range already inside is
     * returned as the same long. With a negative size, packRange throws whenever a half has to
     * change.
     */
    public static final long clampRange(int size, long range) {
        // The arithmetic shift followed by the int cast recovers the start exactly as packRange
        // stored it.
        int oldStart = (int) (range >> 32);
        int start = oldStart < 0 ? 0 : oldStart;
        if (start > size) {
            start = size;
        }
        // The mask and the cast recover the end from the low word, whatever the high word holds.
        int oldEnd = (int) (range & 0xffffffffL);
        int end2 = oldEnd < 0 ? 0 : oldEnd;
        if (end2 > size) {
            end2 = size;
        }
        return (start == oldStart && end2 == oldEnd) ? range : packRange(start, end2);
    }

    /**
     * Only an owner with a default factory supplies its own extras; any other owner gets none.
     */
    public static final CreationExtras creationExtrasOf(ViewModelStoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        // CreationExtras.Empty carries no entries, so a factory that relies on extras gets nothing
        // from such an owner.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Only an owner with a default factory supplies its own; any other owner gets the
     * reflective NewInstanceFactory.
     */
    public static final ViewModelProvider.Factory viewModelStoreOf(ViewModelStoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        // NewInstanceFactory builds a view model through its no-argument constructor, so
        // TrendsViewModel needs one when the owner has no default factory.
        return ViewModelProvider.NewInstanceFactory.Companion.getInstance();
    }

    /**
     * Returns the 5 bits starting at shift. With value 108, binary 1101100, and shift 2, the
     * result is 27, binary 11011. The mask drops any sign bits that the arithmetic shift brings
     * in.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 0x1f;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type lets a caller write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
