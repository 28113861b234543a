package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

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

public abstract class DashboardMetricsKt {
    public static final int DEFAULT_INT = 0;

    public static final void MetricChartScreen(DashboardScreenState state, LocalDate selectedDate, ChartRange range, Metric metric, yy0 onRangeSelected, yy0 onMetricSelected, wy0 onRefresh, y23 scrollState, z00 composer, int changed) {
        LocalDate date = selectedDate;
        DashboardDto dto = state.dto;
        h01 composerImpl = (h01) composer;
        composerImpl.X(-263905657);
        int dirty;
        // A zero slot means the caller did not know whether state changed, so it is compared here.
        // Bit 8 of changed selects i() instead of g() for that comparison.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.g(state) : composerImpl.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(selectedDate) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.e(range.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.e(metric.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(onRangeSelected) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(onMetricSelected) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.i(onRefresh) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.g(scrollState) ? 8388608 : 4194304;
        }
        // Each parameter owns a 3-bit slot starting at bit 1 + 3×index, where 2 means unchanged
        // and 4 means changed. 0x492493 keeps bit 0 and the unchanged bit of all eight slots. The
        // comparison with 0x492492 is false only when every argument is unchanged and bit 0 is
        // clear.
        if (composerImpl.O(dirty & 1, (0x492493 & dirty) != 4793490)) {
            c72 trace = e10.a;
            // The map is rebuilt when dto or selectedDate compare unequal, when range's slot
            // reports changed (0x380 masked equals 256), or when the slot is empty. metric is not
            // a key: the map holds every metric, so switching metric reuses it.
            boolean invalid = composerImpl.g(dto) | (dirty & 0x380) == 256 | composerImpl.g(selectedDate);
            Object cached = composerImpl.L();
            l1: {
                if (!invalid) {
                    z00.Companion.getClass();
                    if (cached != x00.b) {
                        break l1;
                    }
                }
                vo0 entries = Metric.ENTRIES;
                int capacity;
                // Sized for every Metric entry and never below 16. Iteration order follows
                // Metric.ENTRIES.
                Map computed = new LinkedHashMap<>((capacity = hv1.a0(uw.U(entries, 10))) < 16 ? 16 : capacity);
                cached = computed;
                b0 it = new b0(entries);
                while (it.hasNext()) {
                    Object next = it.next();
                    Metric current = (Metric) next;
                    current.getClass();
                    range.getClass();
                    byte days = range.days;
                    dto.getClass();
                    Double previousAverage = null;
                    Map byDay;
                    switch (current.ordinal()) {
                        case 0: {
                            // Cases 0–7 read the sleep list, 8–13 activity, 14 readiness and 15
                            // SpO2. Each builds a day-to-Double map in which null means nothing
                            // was recorded.
                            Iterable sleep = dto.getSleep();
                            int size = hv1.a0(uw.U(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                Integer totalSleepSeconds = item.getTotalSleepSeconds();
                                // Seconds become minutes as a double: 27000 s gives 450.0. A null
                                // total stays null so the day counts as unrecorded. If a day
                                // appears twice in the list, the later entry replaces the earlier
                                // one.
                                byDay.put(item.getDay(), totalSleepSeconds != null ? Double.valueOf(totalSleepSeconds.intValue() / 60.0) : null);
                            }
                            break;
                        }
                        case 1: {
                            Iterable sleep = dto.getSleep();
                            int size = hv1.a0(uw.U(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                byDay.put(item.getDay(), item.getScore());
                            }
                            break;
                        }
                        case 2: {
                            Iterable sleep = dto.getSleep();
                            int size = hv1.a0(uw.U(sleep, 10));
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
                            int size = hv1.a0(uw.U(sleep, 10));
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
                            int size = hv1.a0(uw.U(sleep, 10));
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
                        case 5: {
                            Iterable sleep = dto.getSleep();
                            int size = hv1.a0(uw.U(sleep, 10));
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
                        case 6: {
                            Iterable sleep = dto.getSleep();
                            int size = hv1.a0(uw.U(sleep, 10));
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
                            int size = hv1.a0(uw.U(sleep, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (SleepDayDto item : (Iterable<SleepDayDto>) sleep) {
                                byDay.put(item.getDay(), item.getAverageHrv());
                            }
                            break;
                        }
                        case 8: {
                            Iterable activity = dto.getActivity();
                            int size = hv1.a0(uw.U(activity, 10));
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
                            int size = hv1.a0(uw.U(activity, 10));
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
                            int size = hv1.a0(uw.U(activity, 10));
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
                            int size = hv1.a0(uw.U(activity, 10));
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
                            int size = hv1.a0(uw.U(activity, 10));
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
                            int size = hv1.a0(uw.U(activity, 10));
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
                        case 14: {
                            Iterable readiness = dto.getReadiness();
                            int size = hv1.a0(uw.U(readiness, 10));
                            if (size < 16) {
                                size = 16;
                            }
                            byDay = new LinkedHashMap<>(size);
                            for (ReadinessDayDto item : (Iterable<ReadinessDayDto>) readiness) {
                                byDay.put(item.getDay(), item.getTemperatureDeviation());
                            }
                            break;
                        }
                        case 15: {
                            Iterable spo2 = dto.getSpo2();
                            int size = hv1.a0(uw.U(spo2, 10));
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
                            // reaches wx0.m() and returns before anything is cached.
                            wx0.m();
                            return;
                    }
                    // Infinite and NaN values are treated as missing.
                    LinkedHashMap finite = new LinkedHashMap<>(hv1.a0(byDay.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) byDay.entrySet()) {
                        Object key = entry.getKey();
                        Double value = (Double) entry.getValue();
                        // NaN fails every comparison, so !(abs <= MAX_VALUE) is true for NaN as
                        // well as for both infinities. A plain infinity check would let NaN
                        // through.
                        if (value == null || !(Math.abs(value.doubleValue()) <= Double.MAX_VALUE)) {
                            value = null;
                        }
                        finite.put(key, value);
                    }
                    // For a lagging metric the window ends on the day before selectedDate.
                    // trendSummary.last and the upper band bound use that shifted day too.
                    if (current.lagsOneDay) {
                        date = selectedDate.minusDays(1L);
                    }
                    long longDays = days;
                    // The current window covers days days and ends on date inclusive: with days =
                    // 7 and date = D it starts at D-6. The previous window starts days earlier at
                    // D-13 and ends at D-7, so the two never overlap.
                    LocalDate referenceDate = date.minusDays(longDays - 1L);
                    referenceDate.getClass();
                    ArrayList currentSeries = CommonUtilsKt.f(range, finite, referenceDate);
                    LocalDate previousReference = referenceDate.minusDays(longDays);
                    previousReference.getClass();
                    ArrayList previousValues = tw.h0(CommonUtilsKt.f(range, finite, previousReference));
                    ArrayList currentValues = tw.h0(currentSeries);
                    // A comparison needs about a third of both windows to be recorded.
                    boolean hasEnough = currentValues.size() >= (days + 2) / 3 && previousValues.size() >= (days + 2) / 3;
                    // av is null only when the current window holds no values. recorded counts
                    // those values and later decides whether a sparkline is drawn.
                    Double av = !currentValues.isEmpty() ? Double.valueOf(tw.a0(currentValues)) : null;
                    int recorded = currentValues.size();
                    if (!hasEnough) {
                        previousValues = null;
                    }
                    if (previousValues != null) {
                        previousAverage = tw.a0(previousValues);
                    }
                    // The band always looks back from date, the lag-adjusted day, not from
                    // referenceDate.
                    String minKey = date.minusDays(90L).toString();
                    minKey.getClass();
                    String maxKey = date.toString();
                    maxKey.getClass();
                    LinkedHashMap recent = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) finite.entrySet()) {
                        String key = (String) entry.getKey();
                        // Keys are compared as strings. This matches date order only because the
                        // bounds come from LocalDate.toString() in zero-padded yyyy-MM-dd form, so
                        // every day key must use that same form. Both ends are inclusive, so D-90
                        // through D is 91 days whatever range is chosen.
                        if (key.compareTo(minKey) >= 0 && key.compareTo(maxKey) <= 0) {
                            recent.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Summary summary = MutationPolicy.summarize(tw.E0((Iterable) recent.values()));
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
                    // The fence keeps the field writes above from being reordered after the store
                    // that publishes the object. The same applies wherever a fence precedes a
                    // hand-off below.
                    VarHandle.storeStoreFence();
                    computed.put(next, trendSummary);
                    // date is reset after each metric because a lagging metric moved it back one
                    // day. Without this, every metric after the first lagging one would be shifted
                    // as well.
                    date = selectedDate;
                }
                composerImpl.g0(cached);
            }
            Map summaries = (Map) cached;
            TrendSummary selected = (TrendSummary) hv1.Z(summaries, metric);
            boolean isEmpty = state.refreshing;
            cx1 modifierCompanion = fx1.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.b.b;
            modifierCompanion.c(fillElement);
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
            // dirty >> 15 & 0x70 moves onRefresh's slot (bits 19–21, parameter 6) into bits 4–6.
            // That is the slot of the second argument, where onRefresh is passed again.
            fp0.j(isEmpty, onRefresh, fillElement, null, null, null, xd0.U(21720301, content, composerImpl), composerImpl, dirty >> 15 & 0x70 | 0x180180);
        } else {
            composerImpl.R();
        }
        wn2 scope = composerImpl.s();
        if (scope != null) {
            // The restart block receives the original changed bits rather than dirty, together
            // with the same arguments.
            ScreenRecomposeBlock restart = new ScreenRecomposeBlock((byte) 1);
            restart.n = state;
            restart.o = selectedDate;
            restart.p = range;
            restart.q = metric;
            restart.j = onRangeSelected;
            restart.r = onMetricSelected;
            restart.k = onRefresh;
            restart.l = scrollState;
            restart.m = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Packs two indices into one long, start in the high 32 bits and end in the low 32.
     * packRange(3, 7) is 0x0000_0003_0000_0007.
     */
    public static final long packRange(int startIndex, int endIndexExclusive) {
        if (startIndex < 0 || endIndexExclusive < 0) {
            rd1.a("start and end cannot be negative. [start: " + startIndex + ", end: " + endIndexExclusive + "]");
        }
        // The mask stops a negative end from sign-extending over the start bits. Without it,
        // packRange(3, -1) would come out as -1 with every bit set.
        long packed = ((long) startIndex) << 32 | ((long) endIndexExclusive & 0xffffffffL);
        jn3 companion = kn3.Companion;
        return packed;
    }

    public static final void MetricSummary(TrendSummary summary, z00 composer, int changed) {
        h01 composerImpl = (h01) composer;
        composerImpl.X(1142150756);
        int dirty = changed | (composerImpl.i(summary) ? 4 : 2);
        // The body is skipped only when the summary slot reports unchanged (2) and bit 0 is clear.
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            c72 trace = e10.a;
            Double average = summary.average;
            Metric metric = summary.metric;
            String title = metric.title + " · last " + summary.period.label();
            wz trend = null;
            String value;
            String unit;
            String emptyText;
            // With no average, value and unit stay null and emptyText plus a from–to subtitle are
            // shown instead. No trend chart is built in that case.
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
                subtitle = rb3.m("The ring sent nothing for this from ",
                        rb3.m(TimeFormats.h(summary.first.toString()), " to ", TimeFormats.h(summary.last.toString())), ".");
            } else {
                String description = CommonUtilsKt.a(summary);
                // Capitalize the first character only.
                if (description.length() > 0) {
                    String firstChar = String.valueOf(description.charAt(0));
                    firstChar.getClass();
                    // Locale.ROOT keeps the result independent of the device language, so "i"
                    // never becomes the dotted capital İ.
                    String upper = firstChar.toUpperCase(Locale.ROOT);
                    upper.getClass();
                    description = upper + description.substring(1);
                }
                subtitle = rb3.m(description, " · ", CommonUtilsKt.b(summary));
            }
            if (average == null) {
                // The two branches open groups with different keys so the composer can tell them
                // apart. Both are closed by q(false) below.
                composerImpl.W(1082865026);
            } else {
                composerImpl.W(1082911278);
                MetricSummaryLambda chart = new MetricSummaryLambda((byte) 0);
                chart.j = summary;
                VarHandle.storeStoreFence();
                trend = xd0.U(811634580, chart, composerImpl);
            }
            composerImpl.q(false);
            TextComposable.a(title, null, value, unit, emptyText, subtitle, 0L, 0L, null, trend, null, composerImpl, 0, 0, 1474);
        } else {
            composerImpl.R();
        }
        wn2 scope = composerImpl.s();
        if (scope != null) {
            MetricSummaryLambda restart = new MetricSummaryLambda((byte) 1);
            restart.j = summary;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void MetricDeltaRow(TrendSummary summary, boolean isSelected, wy0 onClick, z00 composer, int changed) {
        h01 composerImpl = (h01) composer;
        composerImpl.X(-1737190102);
        int dirty = changed | (composerImpl.i(summary) ? 4 : 2) | (composerImpl.h(isSelected) ? 32 : 16) | (composerImpl.i(onClick) ? 256 : 128);
        // 0x93 covers bit 0 and the unchanged bits of the three slots. 146 (0x92) means all three
        // are unchanged.
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            c72 trace = e10.a;
            Double average = summary.average;
            Metric metric = summary.metric;
            Double previousAverage = summary.previousAverage;
            String label = null;
            Double delta;
            // A delta exists only when both averages do, and previousAverage is null whenever
            // either window was too sparse.
            if (average != null && previousAverage != null) {
                delta = average - previousAverage;
            } else {
                delta = null;
            }
            if (delta != null) {
                double change = delta;
                String formatted = metric.formatDelta(change);
                // A null from formatDelta is shown as "≈ same". Otherwise a positive change gets ▲
                // and anything else gets ▼.
                label = formatted == null ? "≈ same" : rb3.m(change > 0.0 ? "▲" : "▼", " ", formatted);
            }
            // This text is stored in the block remembered below and applied with r53.b. It is
            // built separately from the visible texts and joins value and unit into one string.
            StringBuilder sb = new StringBuilder();
            sb.append(metric.title);
            sb.append(": ");
            sb.append(average != null ? metric.formatValue(average.doubleValue()) + " " + metric.unit : "nothing recorded");
            if (average != null) {
                sb.append(", ");
                sb.append(CommonUtilsKt.a(summary));
            }
            String description = sb.toString();
            cx1 modifierCompanion = fx1.Companion;
            fx1 sized = androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F), 0.0F,
                    52.0F, 1);
            iy2.Companion.getClass();
            fx1 selectable = ba.N(sized, isSelected, false, iy2.a(4), onClick, 10);
            // The block is rebuilt only when description changes, so the same instance is reused
            // while the text stays equal.
            boolean changedDescription = composerImpl.g(description);
            Object cached = composerImpl.L();
            l1: {
                if (!changedDescription) {
                    z00.Companion.getClass();
                    if (cached != x00.b) {
                        break l1;
                    }
                }
                BoxDescriptor semantics = new BoxDescriptor((byte) 29);
                cached = semantics;
                semantics.j = description;
                VarHandle.storeStoreFence();
                composerImpl.g0(cached);
            }
            fx1 withSemantics = r53.b(selectable, true, (yy0) cached);
            v7.Companion.getClass();
            yh spacing = f44.r0(8.0F);
            hn verticalAlignment = t7.l;
            wz2 rowPolicy = uz2.a(spacing, verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            ee2 locals = composerImpl.m();
            fx1 rowModifier = ut3.P(composerImpl, withSemantics);
            q00.Companion.getClass();
            p00 node = p00.a;
            composerImpl.Z();
            boolean inserting = composerImpl.S;
            rm1 constructor = LayoutNode.X;
            // While inserting, a new node is created with constructor; otherwise the existing node
            // is reused via j0(). The nested column and title row repeat this same sequence.
            if (inserting) {
                composerImpl.l(constructor);
            } else {
                composerImpl.j0();
            }
            eu setMeasurePolicy = p00.e;
            io3.i(composerImpl, setMeasurePolicy, rowPolicy);
            eu setLocals = p00.d;
            io3.i(composerImpl, setLocals, locals);
            Integer hash = keyHash;
            eu setKeyHash = p00.f;
            io3.i(composerImpl, setKeyHash, hash);
            p00 nodeAgain = p00.a;
            io3.e(composerImpl);
            eu setModifier = p00.c;
            io3.i(composerImpl, setModifier, rowModifier);
            mn1 weight = new mn1(1.0F, true);
            xx columnPolicy = wx.a(f44.c, t7.n, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            ee2 columnLocals = composerImpl.m();
            fx1 columnModifier = ut3.P(composerImpl, weight);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.j0();
            }
            io3.i(composerImpl, setMeasurePolicy, columnPolicy);
            io3.i(composerImpl, setLocals, columnLocals);
            rb3.v(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            io3.i(composerImpl, setModifier, columnModifier);
            wz2 titleRowPolicy = uz2.a(f44.r0(8.0F), verticalAlignment, composerImpl, 48);
            int titleRowKeyHash = Long.hashCode(composerImpl.T);
            ee2 titleRowLocals = composerImpl.m();
            fx1 titleRowModifier = ut3.P(composerImpl, modifierCompanion);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.j0();
            }
            io3.i(composerImpl, setMeasurePolicy, titleRowPolicy);
            io3.i(composerImpl, setLocals, titleRowLocals);
            rb3.v(titleRowKeyHash, composerImpl, setKeyHash, composerImpl);
            io3.i(composerImpl, setModifier, titleRowModifier);
            if (isSelected) {
                composerImpl.W(1986812159);
                po0.o(ChartDimens.e, null, 0.0F, composerImpl, 0, 6);
            } else {
                composerImpl.W(1461656890);
            }
            composerImpl.q(false);
            String title = metric.title;
            sn3 titleStyle = ((fu3) composerImpl.k(iu3.a)).k;
            long titleColor = ChartDimens.i;
            hn3.Companion.getClass();
            tm3.b(title, null, titleColor, 0L, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 0, 24960, 110586);
            // Closes the title row. The following q(true) calls end the column and then the outer
            // row, in reverse order of opening.
            composerImpl.q(true);
            String str = average == null ? "nothing recorded" : label == null ? CommonUtilsKt.b(summary) : label;
            sn3 labelStyle = TextStyles.g;
            tm3.b(str, null, average == null ? ChartDimens.k : ChartDimens.j, 0L, 0L, null, 0L, 0, false, 1, 0, labelStyle, composerImpl, 0, 24576, 114682);
            composerImpl.q(true);
            // A sparkline needs at least two recorded values.
            if (summary.recorded > 1) {
                composerImpl.W(1689164519);
                ComposeUtilsKt.k(summary.values, androidx.compose.foundation.layout.b.l(modifierCompanion, 72.0F), summary.band, 0L, composerImpl, 48);
            } else {
                composerImpl.W(824547316);
            }
            composerImpl.q(false);
            String valueText;
            // "—" covers both a missing average and a value that formatValue returns null for.
            if (average == null || (valueText = metric.formatValue(average.doubleValue())) == null) {
                valueText = "—";
            }
            sn3 valueStyle = TextStyles.d;
            long valueColor = average == null ? ChartDimens.k : titleColor;
            cj3.Companion.getClass();
            tm3.b(valueText, androidx.compose.foundation.layout.b.l(modifierCompanion, 92.0F), valueColor, 0L, 0L, cj3.a(6), 0L, 0, false, 1, 0, valueStyle,
                    composerImpl, 48, 24576, 113656);
            composerImpl.q(true);
        } else {
            composerImpl.R();
        }
        wn2 scope = composerImpl.s();
        if (scope != null) {
            DeltaRowLambda restart = new DeltaRowLambda((byte) 2);
            restart.k = summary;
            restart.j = isSelected;
            restart.l = onClick;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void MetricScreenContent(ScreenState uiState, LocalDate selectedDate, ChartRange range, Metric metric, yy0 onRangeSelected, yy0 onMetricSelected, wy0 onRefresh, fx1 modifier, y23 scrollState, z00 composer, int changed) {
        // selectedDate, modifier and scrollState are not null-checked here.
        uiState.getClass();
        range.getClass();
        metric.getClass();
        onRangeSelected.getClass();
        onMetricSelected.getClass();
        onRefresh.getClass();
        h01 composerImpl = (h01) composer;
        composerImpl.X(-86684329);
        // The modifier slot is forced to 0xc00000, which includes its unchanged bit, so the
        // modifier never on its own causes the body to run.
        int dirty = changed | (composerImpl.g(uiState) ? 4 : 2) | (composerImpl.i(selectedDate) ? 32 : 16) | (composerImpl.e(range.ordinal()) ? 256 : 128)
                | (composerImpl.e(metric.ordinal()) ? 2048 : 1024) | (composerImpl.i(onRangeSelected) ? 16384 : 8192) | (composerImpl.i(onMetricSelected) ? 131072 : 65536)
                | (composerImpl.i(onRefresh) ? 1048576 : 524288) | 0xc00000 | (composerImpl.g(scrollState) ? 67108864 : 33554432);
        fx1 modifier2;
        if (composerImpl.O(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composerImpl.T();
            // The passed modifier is kept only when bit 0 of changed is set and y() is false;
            // otherwise fx1.Companion replaces it. DashboardRoute passes null with changed 0, so
            // it always gets the fallback.
            if ((changed & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
                modifier2 = modifier;
            } else {
                modifier2 = fx1.Companion;
            }
            composerImpl.r();
            c72 trace = e10.a;
            fx1 filled = modifier2.c(androidx.compose.foundation.layout.b.b);
            long color = ((kx) composerImpl.k(mx.a)).n;
            ScreenContentLambda content = new ScreenContentLambda((byte) 1);
            content.m = uiState;
            content.n = selectedDate;
            content.o = range;
            content.p = metric;
            content.j = onRangeSelected;
            content.q = onMetricSelected;
            content.k = onRefresh;
            content.l = scrollState;
            VarHandle.storeStoreFence();
            eg3.a(filled, null, color, 0L, 0.0F, null, xd0.U(-1688228964, content, composerImpl), composerImpl, 12582912, 122);
        } else {
            composerImpl.R();
            modifier2 = modifier;
        }
        wn2 scope = composerImpl.s();
        if (scope != null) {
            DashboardActions restart = new DashboardActions((byte) 2);
            restart.p = uiState;
            restart.j = selectedDate;
            restart.n = range;
            restart.m = metric;
            restart.o = onRangeSelected;
            restart.q = onMetricSelected;
            restart.k = onRefresh;
            // The restart block gets the resolved modifier, not the argument.
            restart.l = modifier2;
            restart.r = scrollState;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void DashboardRoute(DashboardViewModel3 vm, z00 composer, int changed) {
        h01 composerImpl = (h01) composer;
        composerImpl.X(-1159111790);
        // vm's slot is always marked unchanged, so vm alone never forces the body to run.
        int dirty = changed | 2;
        DashboardViewModel3 dashboardViewModel;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.T();
            if ((changed & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
                dashboardViewModel = vm;
            } else {
                // The view model comes from the current ViewModelStoreOwner unless bit 0 is set
                // and y() is false, in which case vm is used as passed.
                uz3 owner = is1.a(composerImpl);
                if (owner == null) {
                    wx0.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                pz3 factory = TextComposable.Q(viewModelStoreOf(owner), composerImpl);
                i70 extras = creationExtrasOf(owner);
                dashboardViewModel = (DashboardViewModel3) CommonUtilsKt.g(wo2.a(DashboardViewModel3.class), owner, factory, extras, composerImpl);
            }
            composerImpl.r();
            c72 trace = e10.a;
            oc3 collectAsStateWithLifecycle = zo0.u(dashboardViewModel.uiState, composerImpl);
            // today is recomputed each composition from epoch millis in the device's default zone,
            // so it moves when midnight passes or the zone changes.
            LocalDate today = Instant.ofEpochMilli(po0.O(composerImpl)).atZone(ZoneId.systemDefault()).toLocalDate();
            Object[] rangeInputs = new Object[0];
            Object obj = composerImpl.L();
            z00.Companion.getClass();
            w43 empty = x00.b;
            if (obj == empty) {
                obj = new SlotFactory((byte) 28);
                composerImpl.g0(obj);
            }
            // With no inputs, the saved range is never reset by an input change. SlotFactory
            // supplies the initial value only when the slot is empty.
            c02 selectedRange = (c02) zo0.P(rangeInputs, (wy0) obj, composerImpl, 48);
            Object[] metricInputs = new Object[0];
            Object obj1 = composerImpl.L();
            if (obj1 == empty) {
                obj1 = new SlotFactory((byte) 29);
                composerImpl.g0(obj1);
            }
            oc3 selectedMetric = (c02) zo0.P(metricInputs, (wy0) obj1, composerImpl, 48);
            y23 metricScrollState = f44.m0(composerImpl);
            Object obj2 = composerImpl.L();
            if (obj2 == empty) {
                obj2 = ba.A(composerImpl);
                composerImpl.g0(obj2);
            }
            j60 coroutineScope = (j60) obj2;
            io1 event = io1.ON_RESUME;
            boolean changedVm = composerImpl.i(dashboardViewModel);
            Object obj3 = composerImpl.L();
            // Rebuilt when the view model instance changes, so the resume callback never holds an
            // old view model.
            if (changedVm || obj3 == empty) {
                AlwaysDestroy onResume = new AlwaysDestroy((byte) 3);
                obj3 = onResume;
                onResume.j = dashboardViewModel;
                VarHandle.storeStoreFence();
                composerImpl.g0(obj3);
            }
            bq0.f(event, null, (wy0) obj3, composerImpl, 6);
            boolean changedVm2 = composerImpl.i(dashboardViewModel);
            Object obj4 = composerImpl.L();
            if (changedVm2 || obj4 == empty) {
                obj4 = new MonochromeTextClassifier(dashboardViewModel, null, (byte) 2);
                composerImpl.g0(obj4);
            }
            ba.k(composerImpl, (mz0) obj4, today);
            ScreenState value = (ScreenState) collectAsStateWithLifecycle.getValue();
            today.getClass();
            ChartRange range = (ChartRange) selectedRange.getValue();
            Metric metric = (Metric) selectedMetric.getValue();
            boolean changedRange = composerImpl.g(selectedRange);
            Object obj5 = composerImpl.L();
            if (changedRange || obj5 == empty) {
                StoreLambda setRange = new StoreLambda((byte) 11);
                obj5 = setRange;
                setRange.j = selectedRange;
                VarHandle.storeStoreFence();
                composerImpl.g0(obj5);
            }
            yy0 rangeCallback = (yy0) obj5;
            // The metric callback also captures the coroutine scope and scroll state, so it is
            // rebuilt if any of the three changes.
            boolean metricSelectionChanged = composerImpl.g(selectedMetric) | composerImpl.i(coroutineScope) | composerImpl.g(metricScrollState);
            Object obj6 = composerImpl.L();
            if (metricSelectionChanged || obj6 == empty) {
                ViewModelCallbackLambda selectMetric = new ViewModelCallbackLambda((byte) 17);
                obj6 = selectMetric;
                selectMetric.j = coroutineScope;
                selectMetric.k = selectedMetric;
                selectMetric.l = metricScrollState;
                VarHandle.storeStoreFence();
                composerImpl.g0(obj6);
            }
            yy0 metricCallback = (yy0) obj6;
            boolean changedVm3 = composerImpl.i(dashboardViewModel);
            Object obj7 = composerImpl.L();
            if (changedVm3 || obj7 == empty) {
                // Forwards to DashboardViewModel3.refresh() on the current view model.
                obj7 = new DelegatingAction(0, dashboardViewModel, DashboardViewModel3.class, "refresh", "refresh()V", 0, (byte) 22);
                composerImpl.g0(obj7);
            }
            MetricScreenContent(value, today, range, metric, rangeCallback, metricCallback, (wy0) (ek1) obj7, null, metricScrollState, composerImpl, 0);
        } else {
            composerImpl.R();
            dashboardViewModel = vm;
        }
        wn2 scope = composerImpl.s();
        if (scope != null) {
            SwitchLambda2 restart = new SwitchLambda2((byte) 20);
            restart.j = dashboardViewModel;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Clamps both halves of a packed range into 0..size: with size 5, (2, 9) becomes (2, 5). Start
     * is not kept at or below end, so (7, 3) becomes (5, 3).
     */
    public static final long clampRange(int size, long range) {
        jn3 companion = kn3.Companion;
        // The arithmetic shift keeps the start's sign, so a negative start is seen here and
        // clamped to 0.
        int oldStart = (int) (range >> 32);
        int start = oldStart < 0 ? 0 : oldStart;
        if (start > size) {
            start = size;
        }
        int oldEnd = (int) (range & 0xffffffffL);
        int end2 = oldEnd < 0 ? 0 : oldEnd;
        if (end2 > size) {
            end2 = size;
        }
        // When both halves were already in range, the input long is returned as is without
        // repacking.
        return (start == oldStart && end2 == oldEnd) ? range : packRange(start, end2);
    }

    /**
     * Blocks the calling thread until the callback puts an element on the queue. Only the first
     * element is taken, and if none arrives the call never returns. An interrupt while waiting
     * surfaces as InterruptedException through sneakyThrow.
     */
    public static final List collectBlocking(ki0 source) {
        try {
            source.getClass();
            LinkedBlockingQueue queue = new LinkedBlockingQueue<>();
            zg callback = new zg((byte) 24, false);
            callback.k = source;
            callback.l = queue;
            callback.j = new ArrayList<>();
            VarHandle.storeStoreFence();
            source.c(callback);
            Object item = queue.take();
            item.getClass();
            Object result = ((gs2) item).i;
            // The result passes through ComposeUtilsKt.g0 before the cast to List.
            ComposeUtilsKt.g0(result);
            return (List) result;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as is without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only a q61 owner supplies its own value; any other owner gets h70.b.
     */
    public static final i70 creationExtrasOf(uz3 owner) {
        if (owner instanceof q61) {
            return ((q61) owner).f();
        }
        return h70.b;
    }

    /**
     * Only a q61 owner supplies its own value; any other owner gets lf0.b.
     */
    public static final pz3 viewModelStoreOf(uz3 owner) {
        if (owner instanceof q61) {
            return ((q61) owner).e();
        }
        return lf0.b;
    }

    /**
     * Reads a 5-bit field at shift. extractBits(864, 5) is 27, since 864 is 0b11011_00000. The
     * mask keeps the result in 0..31 even for negative values, whose sign bits fill from the left.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 0x1f;
    }

    /**
     * The returned response is built from response.e() with only field g set, to a zv3 made from
     * the original body's j() and e().
     */
    public static final qr2 withBounds(qr2 response) {
        response.getClass();
        or2 builder = response.e();
        tr2 responseBody;
        builder.g = new zv3((responseBody = response.o).j(), responseBody.e());
        return builder.a();
    }

    /**
     * Returns true only when elements is a SortedSet or l74 whose comparator equals comparator.
     * Any other collection gives false, even if it happens to be sorted.
     */
    public static boolean hasComparator(Comparator comparator, Collection elements) {
        comparator.getClass();
        elements.getClass();
        Comparator comparator2;
        if (elements instanceof SortedSet) {
            comparator2 = ((SortedSet) elements).comparator();
            // A SortedSet returns null when it uses natural ordering, so o74.j is compared
            // instead.
            if (comparator2 == null) {
                comparator2 = o74.j;
            }
        } else {
            if (!(elements instanceof l74)) {
                return false;
            }
            comparator2 = ((l74) elements).l;
        }
        return comparator.equals(comparator2);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
