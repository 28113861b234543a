/*
 * Builds the dashboard screen in Jetpack Compose. DashboardScreen gets two view models, collects
 * their flows with lifecycle awareness, and reads a saved "TAB|id" route to choose between a
 * day-detail view and the main dashboard. The main path runs DashboardLayout, which fills a themed
 * surface, into DashboardContent, which derives a remembered DayState from the wearer snapshot and
 * the current instant. That DayState holds today's activity entry, the latest day, sync freshness,
 * and a current or stale night. TodayCard turns it into step, range and sync text, and the smaller
 * cards and SleepScoreRing render other parts of it. Each function follows the Compose
 * restart-group pattern: compare parameters, skip when nothing changed, and register a restart
 * lambda carrying the same arguments.
 */
package unnamed;

import dev.welmerio.halo.feature.ring.sync.SyncReport;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto;
import dev.welmerio.halo.feature.dashboard.data.NightDto;
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto;
import dev.welmerio.halo.feature.dashboard.data.WearerDto;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

/**
 * Holds the dashboard's composable functions as static methods plus one shared list; the class is
 * abstract and has no instance members.
 */
public abstract class DashboardComposablesKt {
    /**
     * Holds seven MetricInfo entries from MetricDescriptions in the order listed in the static
     * block; it is built once when the class loads.
     */
    public static final List weekdays;

    static {
        weekdays = CollectionsKt.listOf(new MetricInfo[]{MetricDescriptions.steps, MetricDescriptions.activeTime, MetricDescriptions.stillTime, MetricDescriptions.daytimeHeartRate, MetricDescriptions.hrv, MetricDescriptions.stress, MetricDescriptions.yourUsual});
    }

    /**
     * Wraps a SectionCard whose content lambda receives the day state, the callback and the
     * snapshot, so the whole card can be skipped when all three are reported unchanged.
     */
    public static final void SnapshotSectionCard(final WearerSnapshot wearerSnapshot, final DayState dayState, final Function1 function1, Composer composer2, final int i) {
        int i2;
        Composer t = composer2;
        t.startRestartGroup(-1264978282);
        // Each parameter owns a three-bit slot in the changed flags. When the caller has not
        // already settled a slot, the composer is asked, by equality (changed) or by identity
        // (changedInstance) depending on the slot's uncertain bit. A result of 4 or 2 means
        // changed or unchanged; later slots use the shifted values 32/16 and 256/128.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? t.changed(wearerSnapshot) : t.changedInstance(wearerSnapshot)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? t.changed(dayState) : t.changedInstance(dayState)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= t.changedInstance(function1) ? 256 : 128;
        }
        // The mask 147 tests the unchanged bit of each slot (2, 16, 128) plus bit 0. When the
        // masked value is 146, meaning all three are unchanged and the force bit is clear, the
        // body is skipped and the previous output stays.
        if (t.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(738057548, new DashboardContentLambda(dayState, function1, wearerSnapshot, (byte) 1), t), t, 3072, 7);
        } else {
            t.skipToGroupEnd();
        }
        ScopeUpdateScope s = t.endRestartGroup();
        if (s != null) {
            // Registers a restart lambda with the same arguments, so Compose can re-run just this
            // card when state it read changes.
            s.updateScope(new TodayRestartLambda((byte) 13, i, wearerSnapshot, dayState, function1));
        }
    }

    /**
     * Draws a ring of size 96 and stroke 8 whose fill comes from the score out of 100, with an
     * animated whole-number label inside and a semantics node built from the raw score; the
     * hosting box node is emitted directly here rather than through a Box call.
     */
    public static final void SleepScoreRing(final double d, Composer composer2, final int i) {
        Composer t = composer2;
        t.startRestartGroup(-789070752);
        // With a single parameter, the flags are just 4 or 2 merged into the caller's bits, and
        // the check below skips the body when the score compares equal.
        int i2 = i | (t.changed(d) ? 4 : 2);
        if (t.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // Rounds the score before animating, so 87.6 becomes 88 and the label steps between
            // integers rather than fractions.
            Integer animatedValue = HaloUtilsKt.rememberAnimatedInt(MathHelper.RoundToInt(d), t);
            Modifier.Companion companion = Modifier.Companion;
            // True only when this call saw the score change, which forces the semantics lambda to
            // be rebuilt with the new value; otherwise the remembered lambda is reused.
            boolean changed = (i2 & 14) == 4;
            Object L = t.rememberedValue();
            if (changed || L == Composer.Companion.getEmpty()) {
                L = new TodayScreenLambda(d, null, null, (byte) 6);
                t.updateRememberedValue(L);
            }
            // The true argument merges descendants, so the ring and its label are exposed as one
            // accessibility node described by the remembered lambda.
            Modifier modifier = SemanticsModifierKt.semantics(companion, true, (Function1) L);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash, the current composition locals and the materialized modifier are
            // captured before the node starts, so they describe this call site and can be written
            // into the node below.
            int hash = Long.hashCode(t.getCompositeKeyHashCode());
            CompositionLocalMap localMap = t.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(t, modifier);
            // Emit the box node that hosts the ring
            t.startReusableNode();
            // A new node is created only when composing this position for the first time; on later
            // passes the existing node is reused and only its properties are updated.
            if (t.getInserting()) {
                t.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                t.useNode();
            }
            NodeUpdater.set(t, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(t, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(t, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hash));
            NodeUpdater.set(t, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The score divided by 100 is passed through Ranges.x with the bounds 0 and 1 before
            // it becomes the ring's progress; a score of 87.4 enters as 0.874.
            Float progress = Ranges.x((float) (d / 100.0), 0.0f, 1.0f);
            WidgetComposables.ProgressRing(progress, null, 96.0f, 0L, 8.0f, ChartDrawing.composableLambda(635028831, new TodayContentLambda((byte) 15, animatedValue), t), t, 221568);
            // Closes the node opened by startReusableNode; the two must pair up before the restart
            // group ends.
            t.endNode();
        } else {
            t.skipToGroupEnd();
        }
        ScopeUpdateScope s = t.endRestartGroup();
        if (s != null) {
            s.updateScope(new TodayRestartLambda((byte) 1, i, d));
        }
    }

    /**
     * Renders a SectionCard whose content lambda gets the day state, and skips it when the day
     * state instance is unchanged.
     */
    public static final void DayStateSectionCard(final DayState dayState, Composer composer2, final int i) {
        Composer t = composer2;
        t.startRestartGroup(1990527372);
        int i2 = i | (t.changedInstance(dayState) ? 4 : 2);
        if (t.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(1593941270, new TodayContentLambda((byte) 12, dayState), t), t, 3072, 7);
        } else {
            t.skipToGroupEnd();
        }
        ScopeUpdateScope s = t.endRestartGroup();
        if (s != null) {
            s.updateScope(new TodayRestartLambda((byte) 14, i, dayState));
        }
    }

    /**
     * Derives and remembers a DayState from the snapshot and the current instant in the given
     * zone, then hosts the dashboard content in a pull-to-refresh box. The box shows its refresh
     * indicator while wearerSnapshot.connected is true and calls function0 when the user pulls.
     */
    public static final void DashboardContent(final WearerSnapshot wearerSnapshot, final Instant instant, final ZoneId zoneId, final Function0 function0, final SyncReport nullableResult, final Function0 function02, final ScrollState stateHolder3, final Function1 function1, Composer composer2, final int i) {
        int i2;
        Composer t = composer2;
        t.startRestartGroup(1697716170);
        // Eight parameters use slots at three-bit steps (4/2 up to 8388608/4194304). The 4793491
        // mask below tests the unchanged bit of every slot plus bit 0; their sum is 4793490.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? t.changed(wearerSnapshot) : t.changedInstance(wearerSnapshot)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= t.changedInstance(instant) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= t.changedInstance(zoneId) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= t.changedInstance(function0) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= ((i & 32768) == 0 ? t.changed(nullableResult) : t.changedInstance(nullableResult)) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= t.changedInstance(function02) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= t.changed(stateHolder3) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i2 |= t.changedInstance(function1) ? 8388608 : 4194304;
        }
        if (t.shouldExecute((4793491 & i2) != 4793490, i2 & 1)) {
            // Takes the calendar date in the given zone, so 23:30 UTC already counts as the next
            // day in a zone two hours ahead; "today" therefore depends on zoneId.
            LocalDate localDate = instant.atZone(zoneId).toLocalDate();
            // Recomputes when the snapshot, the local date or the instant changes; the zone
            // affects the result only through the local date, which is tracked.
            boolean I = ((i2 & 14) == 4 || (i2 & 8) != 0 && t.changed(wearerSnapshot)) | t.changed(localDate) | t.changed(instant);
            Object L = t.rememberedValue();
            if (I || L == Composer.Companion.getEmpty()) {
                List days = wearerSnapshot.days;
                NightDto night = wearerSnapshot.night;
                // The sync time arrives as text. A string that OffsetDateTime cannot parse becomes
                // null instead of throwing, and that null later counts as never synced.
                String lastSyncedAt = wearerSnapshot.wearer.getLastSyncedAt();
                OffsetDateTime syncedAt;
                if (lastSyncedAt != null) {
                    Object parsed;
                    try {
                        parsed = OffsetDateTime.parse(lastSyncedAt);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    syncedAt = (OffsetDateTime) (parsed instanceof Result.Failure ? null : parsed);
                } else {
                    syncedAt = null;
                }
                Instant syncedInstant = syncedAt != null ? syncedAt.toInstant() : null;
                NightSummaryDto summary;
                String nightDay;
                // The night counts only if it carries a summary with a day string, and that day is
                // parsed with the same failure tolerance.
                if (night != null && (summary = night.getSummary()) != null) {
                    nightDay = summary.getDay();
                } else {
                    nightDay = null;
                }
                LocalDate nightDate;
                if (nightDay != null) {
                    Object parsed;
                    try {
                        parsed = LocalDate.parse(nightDay);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    nightDate = (LocalDate) (parsed instanceof Result.Failure ? null : parsed);
                } else {
                    nightDate = null;
                }
                // A night dated today or later is current; an earlier one becomes a stale night
                // with a gap in days.
                boolean nightIsCurrent = nightDate != null && !nightDate.isBefore(localDate);
                // Last entry recorded for the current date
                ListIterator iterator = days.listIterator(days.size());
                // Scans from the end of the list, so if the same day appears twice the later entry
                // wins; no match leaves today as null.
                Object found;
                do {
                    if (!iterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = iterator.previous();
                } while (!Objects.equals(((ActivityDayDto) found).getDay(), localDate.toString()));
                ActivityDayDto today = (ActivityDayDto) found;
                // Most recent day present in the list
                Iterator dayIterator = days.iterator();
                // Day strings are compared as text, which matches calendar order only for
                // fixed-width ISO dates; an empty list gives null.
                String latestDay;
                if (!dayIterator.hasNext()) {
                    latestDay = null;
                } else {
                    latestDay = ((ActivityDayDto) dayIterator.next()).getDay();
                    while (dayIterator.hasNext()) {
                        String day = ((ActivityDayDto) dayIterator.next()).getDay();
                        if (latestDay.compareTo(day) < 0) {
                            latestDay = day;
                        }
                    }
                }
                // No parsable sync time gives Never, and a snapshot marked synced is Fresh
                // whatever its age. Otherwise it is Quiet only when the time since the last sync
                // exceeds DayState.quietAfter, so a gap of exactly quietAfter still counts as
                // Fresh.
                Freshness freshness = syncedInstant == null ? Freshness.Never
                        : wearerSnapshot.synced ? Freshness.Fresh
                        : Duration.between(syncedInstant, instant).compareTo(DayState.quietAfter) > 0 ? Freshness.Quiet : Freshness.Fresh;
                // At most one of currentNight and staleNightDay is non-null, and both are null
                // when the night's day is missing or unparsable.
                NightDto currentNight = nightIsCurrent ? night : null;
                String staleNightDay = nightDate != null && !nightIsCurrent ? nightDay : null;
                // Counts whole days from the stale night to today, so a night dated two days
                // before today gives 2; current or missing nights give 0.
                int daysBehind = nightDate != null && !nightIsCurrent ? (int) ChronoUnit.DAYS.between(nightDate, localDate) : 0;
                L = new DayState(localDate, today, latestDay, freshness, currentNight, staleNightDay, daysBehind);
                t.updateRememberedValue(L);
            }
            DayState dayState = (DayState) L;
            boolean z = wearerSnapshot.connected;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            companion.then(fillElement);
            // The content lambda receives the scroll state, snapshot, DayState and the remaining
            // callbacks. The expression i2 >> 6 & 112 moves function0's slot (bits 10 to 12) into
            // the second parameter's slot (bits 4 to 6), so its change status carries through to
            // the box.
            PullToRefreshKt.PullToRefreshBox(z, function0, fillElement, null, null, null, (Function3) ChartDrawing.composableLambda(-1108348752, new TrendChartContent(stateHolder3, wearerSnapshot, function0, dayState, instant, nullableResult, function02, function1), t), t, i2 >> 6 & 112 | 1573248, 56);
        } else {
            t.skipToGroupEnd();
        }
        ScopeUpdateScope s = t.endRestartGroup();
        if (s != null) {
            s.updateScope(new TodayRestartLambda((byte) 0, i, wearerSnapshot, instant, zoneId, function0, nullableResult, function02, stateHolder3, function1));
        }
    }

    /**
     * Paints a full-size surface in the theme background and renders the screen content for the
     * given state. The modifier and zoneId are optional and are replaced by Modifier.Companion and
     * the system zone when the caller leaves the defaults unresolved.
     */
    public static final void DashboardLayout(final DashboardContentState dayContentState, final Instant instant, final Function0 function0, final Modifier modifier, final SyncReport nullableResult, final Function0 function02, final ZoneId zoneId, final ScrollState stateHolder3, final Function1 function1, Composer composer2, final int i) {
        Composer t = composer2;
        t.startRestartGroup(-799307646);
        // Every slot is computed here without checking for caller-settled bits. The modifier and
        // zone slots get fixed bits (3072 and 524288) that always read as unchanged, so only the
        // other seven parameters can make the body run.
        int i2 = i | (t.changed(dayContentState) ? 4 : 2) | (t.changedInstance(instant) ? 32 : 16) | (t.changedInstance(function0) ? 256 : 128) | 3072
                | (t.changed(nullableResult) ? 16384 : 8192) | (t.changedInstance(function02) ? 131072 : 65536) | 524288
                | (t.changed(stateHolder3) ? 8388608 : 4194304) | (t.changedInstance(function1) ? 67108864 : 33554432);
        Modifier modifier2;
        ZoneId zoneId2;
        if (t.shouldExecute((38347923 & i2) != 38347922, i2 & 1)) {
            t.startDefaults();
            // Resolve the default modifier and zone unless the defaults were already applied
            if ((i & 1) != 0 && !t.getDefaultsInvalid()) {
                t.skipToGroupEnd();
                modifier2 = modifier;
                zoneId2 = zoneId;
            } else {
                // Defaults are evaluated again on each full run, so a change of the device zone is
                // picked up on the next recomposition that is not skipped.
                modifier2 = Modifier.Companion;
                zoneId2 = ZoneId.systemDefault();
            }
            t.endDefaults();
            // The caller's modifier comes first and full size is appended after it, so padding or
            // size limits from the caller bound the area that is filled.
            Modifier fillModifier = modifier2.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            long background = AppThemeLocals.background(t, 0);
            // The surface content gets the resolved zone rather than the raw argument, so the null
            // zone passed by DashboardScreen is replaced before DashboardContent converts the
            // instant.
            MaterialSurface.surface(fillModifier, null, background, 0L, 0.0f, null, (Function2) ChartDrawing.composableLambda(-924052601, new ScreenContentLambda(dayContentState, instant, zoneId2, function0, nullableResult, function02, stateHolder3, function1, (byte) 0), t), t, 12582912, 122);
        } else {
            t.skipToGroupEnd();
            modifier2 = modifier;
            zoneId2 = zoneId;
        }
        ScopeUpdateScope s = t.endRestartGroup();
        if (s != null) {
            // The restart lambda captures the resolved modifier and zone rather than the original
            // arguments.
            s.updateScope(new TodayRestartLambda((byte) 2, i, dayContentState, instant, function0, modifier2, nullableResult, function02, zoneId2, stateHolder3, function1));
        }
    }

    /**
     * Builds the "Today" status card. It remembers DayLabels computed from today's steps against
     * the other days' usual range and from sync freshness, then passes steps, labels, colours, an
     * optional sleep-score ring and a trailing content lambda to StatusCard.
     */
    public static final void TodayCard(final WearerSnapshot wearerSnapshot, final DayState dayState, final Instant instant, final SyncReport nullableResult, final Function0 function0, Composer composer2, final int i) {
        int i2;
        // Reads the wearer before the restart group starts, so the snapshot must be non-null even
        // when the body is skipped.
        final WearerDto wearer = wearerSnapshot.wearer;
        Composer t = composer2;
        t.startRestartGroup(-1949494107);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? t.changed(wearerSnapshot) : t.changedInstance(wearerSnapshot)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? t.changed(dayState) : t.changedInstance(dayState)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= t.changedInstance(instant) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= ((i & 4096) == 0 ? t.changed(nullableResult) : t.changedInstance(nullableResult)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= t.changedInstance(function0) ? 16384 : 8192;
        }
        // The mask 9363 tests the unchanged bit of all five slots plus bit 0 (2 + 16 + 128 + 1024
        // + 8192 = 9362).
        if (t.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            // Labels are recomputed when the snapshot, the day state or the instant changes; the
            // instant matters because the "last heard" text is measured from it.
            boolean changed = ((i2 & 14) == 4 || (i2 & 8) != 0 && t.changed(wearerSnapshot)) | ((i2 & 112) == 32 || (i2 & 64) != 0 && t.changed(dayState))
                    | t.changed(instant);
            Object L = t.rememberedValue();
            if (changed || L == Composer.Companion.getEmpty()) {
                ActivityDayDto activityDayDto = dayState.activity;
                Integer num = activityDayDto != null ? activityDayDto.getSteps() : null;
                Iterable iterable = wearerSnapshot.days;
                // Every other day serves as the baseline for today
                ArrayList arrayList = new ArrayList();
                // Entries are dropped by day string, so every duplicate of today's day is
                // excluded. With no activity entry for today the compared key is null, and only
                // entries whose day is null are dropped.
                for (Object lastDataError : iterable) {
                    if (!Objects.equals(((ActivityDayDto) lastDataError).getDay(), activityDayDto != null ? activityDayDto.getDay() : null)) {
                        arrayList.add(lastDataError);
                    }
                }
                // Missing step counts stay in the list as null elements, leaving it to summarize
                // how gaps are handled.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Integer steps = ((ActivityDayDto) it.next()).getSteps();
                    arrayList2.add(steps != null ? Double.valueOf(steps.intValue()) : null);
                }
                // summarize may return null, which leaves the position Unknown and the range text
                // absent.
                MetricRange summarize = MutationPolicy.summarize(arrayList2);
                Double valueOf = num != null ? Double.valueOf(num.intValue()) : null;
                // A tolerance of 1e-9 keeps exact boundary values Within. With a range of 5,000 to
                // 7,000, a day of 7,000 steps is Within, 7,001 is Above and 4,999 is Below.
                RangePosition rangePosition = valueOf == null ? RangePosition.Unknown : summarize == null ? RangePosition.Unknown : valueOf.doubleValue() < summarize.low - 1.0E-9d ? RangePosition.Below : valueOf.doubleValue() > summarize.high + 1.0E-9d ? RangePosition.Above : RangePosition.Within;
                // Only an Above result marks the day as above usual; Below is labelled the same
                // way as Within.
                boolean z = num != null && rangePosition == RangePosition.Above;
                String usualRange;
                if (summarize != null) {
                    Locale locale = Locale.US;
                    // Bounds are rounded, grouped in US format and joined by an en dash, so a low
                    // of 4,999.6 and a high of 7,200.2 give "5,000–7,200".
                    usualRange = PathUtils.joinParts(String.format(locale, "%,d", Arrays.copyOf(new Object[]{MathHelper.RoundToInt(summarize.low)}, 1)), "\u2013",
                            String.format(locale, "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(MathHelper.RoundToInt(summarize.high))}, 1)));
                } else {
                    usualRange = null;
                }
                Number activeMinutes = activityDayDto != null ? activityDayDto.getActiveMinutes() : null;
                // Active minutes are multiplied by 60 before formatting, so formatDuration
                // receives seconds; a missing value drops this part.
                String valueOf2 = activeMinutes == null ? null : TimeFormats.formatDuration(activeMinutes.intValue() * 60).concat(" active");
                // Joins the active-time part and the steps comparison with a middle dot. The
                // comparison appears only when both today's steps and a range exist; it reads
                // "above your usual" when above and "a full day is usually" otherwise, and the -1
                // limit keeps every part.
                String join = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{valueOf2, num != null && usualRange != null ? z ? "above your usual ".concat(usualRange) : "a full day is usually ".concat(usualRange) : null}), " \u00b7 ", "", "", -1, "...", null);
                // An empty text becomes null so the freshness branches below can supply a
                // fallback.
                if (join.length() == 0) {
                    join = null;
                }
                // Steps headline is null when steps exist, since the number is shown instead;
                // otherwise it tells a day entry without steps apart from no entry at all.
                String str = num != null ? null : activityDayDto != null ? "Steps not recorded yet" : "Nothing from today yet";
                // Ordinal 0 fills an empty detail with a wear-and-sync hint, and 1 fills it with a
                // sync hint that depends on whether today has an entry. Ordinal 2 always replaces
                // the detail with the last-heard text, and any other ordinal throws.
                int ordinal = dayState.freshness.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            CoroutineErrors.throwNoWhenBranchMatched();
                            return;
                        }
                        String lastSyncedAt = wearer.getLastSyncedAt();
                        OffsetDateTime offsetDateTime;
                        if (lastSyncedAt != null) {
                            Object parsed;
                            try {
                                parsed = OffsetDateTime.parse(lastSyncedAt);
                            } catch (Throwable e) {
                                parsed = ResultKt.createFailure(e);
                            }
                            offsetDateTime = (OffsetDateTime) (parsed instanceof Result.Failure ? null : parsed);
                        } else {
                            offsetDateTime = null;
                        }
                        Instant time;
                        String ago;
                        if (offsetDateTime != null && (time = offsetDateTime.toInstant()) != null) {
                            // A negative gap, from a clock behind the sync time, is clamped to 0
                            // and shows "just now".
                            long minutes = Duration.between(time, instant).toMinutes();
                            if (minutes < 0L) {
                                minutes = 0L;
                            }
                            // Integer division picks the unit: 1 minute gives "just now", 45 gives
                            // "45 min ago", 125 gives "2 h ago" and 3000 gives "2 d ago".
                            ago = minutes < 2L ? "just now"
                                    : minutes < 60L ? minutes + " min ago"
                                    : minutes < 1440L ? minutes / 60L + " h ago" : minutes / 1440L + " d ago";
                        } else {
                            // A missing or unparsable sync time shows an em dash instead of an
                            // age.
                            ago = "\u2014";
                        }
                        join = PathUtils.joinParts("Ring last heard ", ago, " \u00b7 nothing new arrives until it syncs");
                    } else if (join == null) {
                        if (activityDayDto == null) {
                            join = "Today appears within half an hour of the ring's next sync.";
                        } else {
                            join = "Active time and steps fill in as the ring syncs.";
                        }
                    }
                } else if (join == null) {
                    join = "Wear the ring and sync it; the day fills in here.";
                }
                // The labels stay remembered until the keys above change, so the strings are not
                // rebuilt on recompositions that leave those keys alone.
                L = new DayLabels(str, join, z);
                t.updateRememberedValue(L);
            }
            DayLabels dayLabels = (DayLabels) L;
            ActivityDayDto activityDayDto = dayState.activity;
            // Animates toward today's steps; the raw value, not the animated one, decides whether
            // a count is shown, so a day without steps shows none.
            Integer animatedSteps = HaloUtilsKt.rememberAnimatedInt(activityDayDto != null ? activityDayDto.getSteps() : null, t);
            Number ringBatteryPercent = wearer.getRingBatteryPercent();
            // Battery text is empty rather than null when the ring reports no level.
            String concatWithUnit = ringBatteryPercent == null ? null : PathUtils.concatWithUnit(ringBatteryPercent.intValue(), " \u00b7 ring ", "%");
            if (concatWithUnit == null) {
                concatWithUnit = "";
            }
            String str2 = "Today \u00b7 ".concat(TimeFormats.formatDayAndDate(dayState.date.toString()));
            String formatThousands = activityDayDto != null && activityDayDto.getSteps() != null ? TimeFormats.formatThousands(animatedSteps) : null;
            String obj = (activityDayDto != null ? activityDayDto.getSteps() : null) != null ? "steps" : null;
            String str3 = dayLabels.stepsText;
            String str4 = dayLabels.detailText;
            // The first colour turns to warning when steps are above usual; the second turns to
            // warning only when sync freshness is Quiet.
            long i3 = dayLabels.aboveUsual ? AppColors.warning : AppColors.muted;
            long i4 = dayState.freshness == Freshness.Quiet ? AppColors.warning : AppColors.faint;
            NightDto nightDto = dayState.night;
            Number sleepScore = nightDto != null ? nightDto.getSleepScore() : null;
            ComposableLambda composableLambda;
            // Separate replace-group keys keep the slots of the with-ring and without-ring
            // branches apart, so a score appearing or vanishing does not reuse the wrong slots.
            if (sleepScore == null) {
                t.startReplaceGroup(-830352366);
                t.endReplaceGroup();
                composableLambda = null;
            } else {
                t.startReplaceGroup(-830352365);
                composableLambda = ChartDrawing.composableLambda(-236294971, new TodayScreenLambda(sleepScore.doubleValue(), null, null, (byte) 5), t);
                t.endReplaceGroup();
            }
            // The trailing lambda gets the sync report, the pull callback, the day state, the
            // snapshot, the instant and the battery text.
            CacheChecks.StatusCard(str2, null, formatThousands, obj, str3, str4, i3, i4, (Function2) composableLambda, null, ChartDrawing.composableLambda(-1704041953, new TodayContentLambda((byte) 2, nullableResult, function0, dayState, wearerSnapshot, instant, concatWithUnit), t), t, 0, 6, 514);
        } else {
            t.skipToGroupEnd();
        }
        ScopeUpdateScope s = t.endRestartGroup();
        if (s != null) {
            s.updateScope(new TodayRestartLambda((byte) 3, i, wearerSnapshot, dayState, instant, nullableResult, function0));
        }
    }

    /**
     * Entry point for the dashboard. When the view models are not supplied, it takes both from the
     * nearest ViewModelStoreOwner, collects their flows, and routes between day detail and the
     * main layout based on a saved route string. Side effects run on resume, on a change of date,
     * on new dashboard state, and on a change of route id or user id.
     */
    public static final void DashboardScreen(final DashboardViewModel dashboardViewModel, final CollectionJob collectionJob, Composer composer2, final int i) {
        Composer t = composer2;
        t.startRestartGroup(1003270676);
        int i2 = i | 18;
        CollectionJob collectionJob2;
        DashboardViewModel dashboardViewModel2;
        if (t.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            t.startDefaults();
            // Bit 0 of the caller flags marks the arguments as already resolved. Otherwise both
            // view models are fetched, using the owner's default creation extras when it provides
            // them.
            if ((i & 1) == 0 || t.getDefaultsInvalid()) {
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(t, 6);
                // Without an owner the function throws, before any view model is created.
                if (current == null) {
                    CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = null;
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // No key and no factory are given, so the owner's store hands back the same
                // DashboardViewModel on each recomposition.
                dashboardViewModel2 = (DashboardViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), current, null, factory, extras, t, 0, 0);
                ViewModelStoreOwner current2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(t, 6);
                if (current2 == null) {
                    CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory2 = null;
                CreationExtras extras2 = current2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                collectionJob2 = (CollectionJob) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(CollectionJob.class), current2, null, factory2, extras2, t, 0, 0);
            } else {
                t.skipToGroupEnd();
                dashboardViewModel2 = dashboardViewModel;
                collectionJob2 = collectionJob;
            }
            t.endDefaults();
            // Each state updates only while the lifecycle is at least started, the library default
            // that applies here.
            State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(dashboardViewModel2.uiState, (LifecycleOwner) null, null, null, t, 0, 7);
            State collectAsStateWithLifecycle2 = FlowExtKt.collectAsStateWithLifecycle(dashboardViewModel2.syncResult, (LifecycleOwner) null, null, null, t, 0, 7);
            State collectAsStateWithLifecycle3 = FlowExtKt.collectAsStateWithLifecycle(collectionJob2.uiState, (LifecycleOwner) null, null, null, t, 0, 7);
            // rememberNowMillis supplies the clock, and everything date-based below derives from
            // this instant.
            Instant instant = Instant.ofEpochMilli(HaloUtilsKt.rememberNowMillis(t));
            final ScrollState rememberAnimatableTarget = ArrangementImpl.rememberAnimatableTarget(t);
            Object[] objArr = new Object[0];
            Object initial = t.rememberedValue();
            Object variantPolicy = Composer.Companion.getEmpty();
            if (initial == variantPolicy) {
                initial = new TodayScreenLambda(null, null, null, (byte) 26);
                t.updateRememberedValue(initial);
            }
            // The route survives configuration changes through rememberSaveable, and its
            // initializer lambda is created only once; a null value means no detail is open.
            MutableState stateHolder = (MutableState) RememberSaveableKt.rememberSaveable(objArr, (Function0) initial, t, 0);
            DashboardContentState dayContentState = (DashboardContentState) collectAsStateWithLifecycle.getValue();
            // Only a loaded state yields a snapshot; any other state leaves it null, which also
            // keeps the detail view closed.
            WearerSnapshot wearerSnapshot = dayContentState instanceof DashboardContentLoaded ? ((DashboardContentLoaded) dayContentState).getContent() : null;
            // The saved detail route has the form "TAB|ringId"
            String str = (String) stateHolder.getValue();
            Pair pair;
            if (str != null) {
                // Exactly two parts are required: "X|abc" parses, while "X" or "A|b|c" yields no
                // route.
                List parts = StringSplitter.split(str, new char[]{'|'});
                if (parts.size() != 2) {
                    parts = null;
                }
                if (parts != null) {
                    String tabName = (String) parts.get(0);
                    String ringId = (String) parts.get(1);
                    // The tab is matched by its exact enum name, and an unknown name drops the
                    // whole route.
                    Iterator iterator = DashboardTab.getEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Objects.equals(((DashboardTab) found).name(), tabName));
                    DashboardTab dashboardTab = (DashboardTab) found;
                    if (dashboardTab != null) {
                        pair = new Pair(dashboardTab, ringId);
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
            } else {
                pair = null;
            }
            boolean z = t.changedInstance(dashboardViewModel2) | t.changedInstance(collectionJob2);
            Object L = t.rememberedValue();
            if (z || L == variantPolicy) {
                L = new TodayScreenLambda(dashboardViewModel2, collectionJob2, null, (byte) 18);
                t.updateRememberedValue(L);
            }
            // Runs the remembered callback on each ON_RESUME; it is keyed to both view models so a
            // new instance gets a fresh callback.
            Ranges.observeLifecycle(Lifecycle.Event.ON_RESUME, null, (Function0) L, t, 6);
            LocalDate toLocalDate = instant.atZone(ZoneId.systemDefault()).toLocalDate();
            boolean I = t.changedInstance(dashboardViewModel2);
            Object L2 = t.rememberedValue();
            if (I || L2 == variantPolicy) {
                L2 = new TodayScreenLambda(dashboardViewModel2, null, null, (byte) 22);
                t.updateRememberedValue(L2);
            }
            // Keyed by the local date, so the effect restarts when the clock crosses midnight in
            // the system zone.
            CloseSuppressor.launchedEffect(t, (Function2) L2, toLocalDate);
            DashboardContentState dayContentState2 = (DashboardContentState) collectAsStateWithLifecycle.getValue();
            boolean I2 = t.changed(collectAsStateWithLifecycle) | t.changed(stateHolder) | t.changedInstance(collectionJob2);
            Object L3 = t.rememberedValue();
            if (I2 || L3 == variantPolicy) {
                L3 = new TodayScreenLambda(collectionJob2, collectAsStateWithLifecycle, stateHolder, (byte) 3);
                t.updateRememberedValue(L3);
            }
            // Restarts whenever the collected dashboard state changes.
            CloseSuppressor.launchedEffect(t, (Function2) L3, dayContentState2);
            String str6 = pair != null ? (String) pair.getSecond() : null;
            WearerDto wearer;
            Integer userId;
            if (wearerSnapshot != null && (wearer = wearerSnapshot.wearer) != null) {
                userId = wearer.getUserId();
            } else {
                userId = null;
            }
            boolean I3 = t.changed(pair) | t.changedInstance(wearerSnapshot) | t.changedInstance(collectionJob2);
            Object L4 = t.rememberedValue();
            if (I3 || L4 == variantPolicy) {
                TodayScreenLambda continuation = new TodayScreenLambda(pair, wearerSnapshot, collectionJob2, (byte) 4);
                t.updateRememberedValue(continuation);
                L4 = continuation;
            }
            // Keyed by the route's id part and the wearer's user id, so the effect restarts when
            // either of them changes.
            CloseSuppressor.launchedEffectTwoKeys(str6, userId, (Function2) L4, t);
            final boolean z2 = pair != null;
            boolean I4 = t.changed(stateHolder) | t.changedInstance(collectionJob2);
            Object L5 = t.rememberedValue();
            if (I4 || L5 == variantPolicy) {
                L5 = new TodayScreenLambda(collectionJob2, stateHolder, null, (byte) 0);
                t.updateRememberedValue(L5);
            }
            // Passes whether a route is currently parsed, together with the remembered callback
            // that uses the route holder and the second view model.
            MathHelper.showIfTrue(z2, (Function0) L5, t, 0, 0);
            // A saved route alone is not enough: until the snapshot loads, the main layout is
            // shown instead.
            if (pair != null && wearerSnapshot != null) {
                t.startReplaceGroup(-238927288);
                final DashboardTab dashboardTab3 = (DashboardTab) pair.getFirst();
                final String str7 = (String) pair.getSecond();
                DayUiState ringIdentity = (DayUiState) collectAsStateWithLifecycle3.getValue();
                // The collected detail state is reused only when the id that ringIdOf reports
                // matches the route; otherwise a fresh DayOpening is built with setDay called on
                // the route's id part.
                if (!Objects.equals(ArrangementImpl.ringIdOf(ringIdentity), str7)) {
                    ringIdentity = null;
                }
                if (ringIdentity == null) {
                    DayOpening ringIdentityHolder = new DayOpening(null);
                    ringIdentity = ringIdentityHolder;
                    ringIdentityHolder.setDay(str7);
                }
                final List list = wearerSnapshot.days;
                boolean I6 = t.changed(stateHolder) | t.changedInstance(collectionJob2);
                Object L6 = t.rememberedValue();
                if (I6 || L6 == variantPolicy) {
                    L6 = new TodayScreenLambda(collectionJob2, stateHolder, null, (byte) 1);
                    t.updateRememberedValue(L6);
                }
                final Function0 function03 = (Function0) L6;
                // Keyed on the tab's ordinal, so switching tabs rebuilds the callback that
                // captures the tab.
                boolean I7 = t.changed(stateHolder) | t.changed(dashboardTab3.ordinal());
                Object L7 = t.rememberedValue();
                if (I7 || L7 == variantPolicy) {
                    L7 = new TodayScreenLambda(dashboardTab3, stateHolder, null, (byte) 13);
                    t.updateRememberedValue(L7);
                }
                final Function1 function1 = (Function1) L7;
                boolean I8 = t.changed(stateHolder) | t.changed(str7);
                Object L8 = t.rememberedValue();
                if (I8 || L8 == variantPolicy) {
                    L8 = new TodayScreenLambda(str7, stateHolder, null, (byte) 14);
                    t.updateRememberedValue(L8);
                }
                final Function1 function12 = (Function1) L8;
                boolean I9 = t.changedInstance(collectionJob2);
                Object L9 = t.rememberedValue();
                if (I9 || L9 == variantPolicy) {
                    TodayScreenLambda reference = new TodayScreenLambda(collectionJob2, null, null, (byte) 19);
                    t.updateRememberedValue(reference);
                    L9 = reference;
                }
                // Detail gets the tab, the route id, the ui state, every day in the snapshot and
                // the current local date, plus four remembered callbacks.
                MathHelper.dayDetailContent(dashboardTab3, str7, ringIdentity, list, toLocalDate, function03, function1, function12, (Function0) L9, null, null, t, 0);
                t.endReplaceGroup();
            } else {
                t.startReplaceGroup(-238383517);
                DashboardContentState dayContentState3 = (DashboardContentState) collectAsStateWithLifecycle.getValue();
                boolean I5 = t.changedInstance(dashboardViewModel2);
                Object L6 = t.rememberedValue();
                if (I5 || L6 == variantPolicy) {
                    TodayScreenLambda reference = new TodayScreenLambda(dashboardViewModel2, null, null, (byte) 20);
                    t.updateRememberedValue(reference);
                    L6 = reference;
                }
                Function0 function0 = (Function0) L6;
                SyncReport nullableResult = (SyncReport) collectAsStateWithLifecycle2.getValue();
                boolean I6 = t.changedInstance(dashboardViewModel2);
                Object L7 = t.rememberedValue();
                if (I6 || L7 == variantPolicy) {
                    TodayScreenLambda reference = new TodayScreenLambda(dashboardViewModel2, null, null, (byte) 21);
                    t.updateRememberedValue(reference);
                    L7 = reference;
                }
                Function0 function02 = (Function0) L7;
                // Keyed on the route holder and the date, so the callback passed as
                // DashboardLayout's last argument always captures the current local date.
                boolean I7 = t.changed(stateHolder) | t.changedInstance(toLocalDate);
                Object L8 = t.rememberedValue();
                if (I7 || L8 == variantPolicy) {
                    L8 = new TodayScreenLambda(toLocalDate, stateHolder, null, (byte) 15);
                    t.updateRememberedValue(L8);
                }
                // The null modifier and zone are passed with flags 0, which leaves bit 0 clear, so
                // DashboardLayout replaces them with Modifier.Companion and the system zone.
                DashboardLayout(dayContentState3, instant, function0, null, nullableResult, function02, null, rememberAnimatableTarget, (Function1) L8, t, 0);
                t.endReplaceGroup();
            }
        } else {
            t.skipToGroupEnd();
            dashboardViewModel2 = dashboardViewModel;
            collectionJob2 = collectionJob;
        }
        ScopeUpdateScope s = t.endRestartGroup();
        if (s != null) {
            // The restart lambda carries the resolved view models rather than the original
            // arguments.
            s.updateScope((Function2) new TodayScreenLambda(dashboardViewModel2, collectionJob2, null, (byte) 27));
        }
    }

}
