/*
 * Renders one day's stats section as a composable lambda: callers fill the public fields, then
 * invoke runs with a Composer and change flags. It emits a column holding a day header, whose
 * title and subtitle come from dateKey, date, uiState and dayState, and then, only in some UI
 * states, a metric card. For the card it takes the selected metric's value from the day totals or
 * the activity day and compares it with a usual range built from recentDays. It folds the value,
 * notes and highlight into a StatusSummary.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto;
import dev.welmerio.halo.feature.dashboard.data.DayDto;
import dev.welmerio.halo.feature.dashboard.data.DayTotalsDto;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DayStatsContent implements Function2<Object, Object, Object>, kotlin.jvm.functions.Function3<Object, Object, Object, Object>, kotlin.jvm.internal.FunctionBase<Object> {
    public String dateKey;
    public LocalDate date;
    public DayUiState uiState;
    public DayView dayState;
    public Function0 onPrevious;
    public Function0 onNext;
    public boolean showPlaceholder;
    public DashboardTab metric;
    public ActivityDayDto activityDay;
    public List recentDays;

    /** The arity Kotlin checks before calling: the day pager calls it with its box scope. */
    @Override
    public int getArity() {
        return 3;
    }

    /** As the day pager's content (DashboardScreensKt.TrendChart): the box scope is not used. */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, 0);
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        final Composer composer = (Composer) value;
        final int intValue = (Integer) changed;
        final Composer composerImpl = composer;
        if (composerImpl.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            final Modifier.Companion companion = Modifier.Companion;
            final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            final int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            final CompositionLocalMap m = composerImpl.getCurrentCompositionLocalMap();
            final Modifier c = ComposedModifierKt.materializeModifier(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), m);
            final Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), c);
            // Shows "Today" only when dateKey parses to exactly date; any other key, including one
            // for the day before, gets the formatted key.
            final String title = Intrinsics.areEqual(TimeFormats.parseLocalDate(dateKey), date) ? "Today" : TimeFormats.formatDayAndDate(dateKey);
            // OpeningState wins over everything; otherwise an unsettled day gets the running-total
            // note, and a settled day or a null dayState gets no subtitle.
            final String subtitle;
            if (uiState instanceof DayLoading || uiState instanceof DayOpening) {
                subtitle = "Opening\u2026";
            } else if (dayState != null && !dayState.dto.getSettled()) {
                subtitle = "so far \u00b7 fills in as the ring syncs";
            } else {
                subtitle = null;
            }
            CacheChecks.navigationHeader(title, onPrevious, onNext, ChartDrawing.paddingEach(ChartDrawing.paddingSymmetric(companion, 20.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 0.0F, 13), subtitle, "Previous day", "Next day", composerImpl, 1769472, 0);
            // The card is composed only when uiState is neither LoadedState nor MissingState and
            // showPlaceholder is false; every other combination takes the else branch and emits no
            // card.
            if (!(uiState instanceof DayError) && !(uiState instanceof DayEmpty) && !showPlaceholder) {
                composerImpl.startReplaceGroup(2041420510);
                // The summary is rebuilt when any of these checks on the metric ordinal, dayState,
                // activityDay, recentDays, dateKey or date is true, or when the value read back is
                // ComposerSentinels.EMPTY; otherwise that earlier StatusSummary is used as is.
                final boolean b = composerImpl.changed(metric.ordinal()) | composerImpl.changed(dayState) | composerImpl.changed(activityDay) | composerImpl.changed(recentDays) | composerImpl.changed(dateKey) | composerImpl.changed(date);
                Object out = composerImpl.rememberedValue();
                if (b || out == Composer.Companion.getEmpty()) {
                    final DateTimeFormatter timeAmPmFormatter = ActivityFormat.timeAmPmFormatter;
                    // Holds the raw metric value in whatever unit the metric uses, or null when no
                    // source has it. dayState totals take priority even when the chosen total is
                    // itself null, so activityDay is consulted only when dayState is null.
                    Integer minutes;
                    if (dayState != null) {
                        final DayTotalsDto totals = dayState.dto.getTotals();
                        // Ordinals 0 to 5 map to steps, active minutes, still minutes, daytime
                        // heart rate, daytime HRV and stress minutes; the context notes further
                        // down follow the same order.
                        switch (metric.ordinal()) {
                            case 0: {
                                minutes = totals.getSteps();
                                break;
                            }
                            case 1: {
                                minutes = totals.getActiveMinutes();
                                break;
                            }
                            case 2: {
                                minutes = totals.getStillMinutes();
                                break;
                            }
                            case 3: {
                                minutes = totals.getDaytimeHr();
                                break;
                            }
                            case 4: {
                                minutes = totals.getDaytimeHrv();
                                break;
                            }
                            case 5: {
                                minutes = totals.getStressMinutes();
                                break;
                            }
                            default: {
                                CoroutineErrors.unreachable();
                                return null;
                            }
                        }
                    }
                    else if (activityDay != null) {
                        minutes = ActivityFormat.metricValue(metric, activityDay);
                    }
                    else {
                        minutes = null;
                    }
                    DayDto loadedDay;
                    // With a loaded DTO its own settled flag is used. Otherwise dateKey must parse
                    // as an ISO date strictly before date, so today, a future key or an unparsable
                    // key all give false.
                    boolean settled;
                    if (dayState != null && (loadedDay = dayState.dto) != null) {
                        settled = loadedDay.getSettled();
                    }
                    else {
                        Object parsed;
                        try {
                            parsed = LocalDate.parse(dateKey);
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        final LocalDate day = (LocalDate) (parsed instanceof Result.Failure ? null : parsed);
                        settled = day != null && day.isBefore(date);
                    }
                    // May be null; a null range makes rangeStatus Unknown, leaves usualNote null
                    // and so rules out any highlight.
                    final MetricRange range = ActivityFormat.metricSeries(metric, dateKey, recentDays);
                    Double reading;
                    if (minutes != null) {
                        reading = (double) minutes.intValue();
                    }
                    else {
                        reading = null;
                    }
                    RangePosition rangeStatus;
                    // Example with a range of 30 to 60: readings of 30 and 60 are Within, 61 is
                    // Above and 29 is Below; a missing reading or range gives Unknown.
                    if (reading != null && range != null) {
                        // small tolerance so values on the edge count as within the range
                        if (reading < range.low - 1e-09) {
                            rangeStatus = RangePosition.Below;
                        }
                        else if (reading > range.high + 1e-09) {
                            rangeStatus = RangePosition.Above;
                        }
                        else {
                            rangeStatus = RangePosition.Within;
                        }
                    }
                    else {
                        rangeStatus = RangePosition.Unknown;
                    }
                    // Every metric but heart rate and HRV accumulates through the day, so a
                    // partial day's total is not yet comparable with a full day's range.
                    final boolean cumulative = metric != DashboardTab.HeartRate && metric != DashboardTab.Hrv;
                    final boolean above = minutes != null && rangeStatus == RangePosition.Above;
                    // A low cumulative value is flagged only once the day is settled, while heart
                    // rate and HRV are flagged at once. Example: 2,000 steps on an unsettled day
                    // against 6,000 to 9,000 is Below but unflagged, and the note becomes "a full
                    // day is usually" plus the range.
                    final boolean below = minutes != null && rangeStatus == RangePosition.Below && (settled || !cumulative);
                    // Note priority is above, then below, then the unfinished-day wording for
                    // cumulative metrics, then the plain usual range.
                    String usualNote;
                    if (range != null) {
                        final String usual = ActivityFormat.formatRange(metric, range);
                        String note;
                        if (above) {
                            note = "above your usual ".concat(usual);
                        }
                        else if (below) {
                            note = "below your usual ".concat(usual);
                        }
                        else if (cumulative && !settled) {
                            note = "a full day is usually ".concat(usual);
                        }
                        else {
                            note = "your usual ".concat(usual);
                        }
                        usualNote = note;
                    }
                    else {
                        usualNote = null;
                    }
                    // ActivityFormat splits a value into primary and secondary text; with no value
                    // the card receives null for both.
                    Pair pair;
                    if (minutes != null) {
                        pair = ActivityFormat.formatMetric(metric, minutes.intValue());
                    }
                    else {
                        pair = new Pair(null, null);
                    }
                    final String primary = (String) pair.getFirst();
                    final String secondary = (String) pair.getSecond();
                    // Steps carry no context word; heart rate and HRV share one.
                    String contextNote;
                    switch (metric.ordinal()) {
                        case 0: {
                            contextNote = null;
                            break;
                        }
                        case 1: {
                            contextNote = "moving";
                            break;
                        }
                        case 2: {
                            contextNote = "awake and still";
                            break;
                        }
                        case 3:
                        case 4: {
                            contextNote = "daytime average";
                            break;
                        }
                        case 5: {
                            contextNote = "wound up while sitting still";
                            break;
                        }
                        default: {
                            CoroutineErrors.unreachable();
                            return null;
                        }
                    }
                    // Stress with no value on a loaded day gets its own explanation instead of
                    // "Not recorded", counting a null bucket count as 0. With 3 still buckets and
                    // a minimum of 6 it ends "this day has 3 of the 6 it needs.", and it is never
                    // highlighted.
                    if (metric == DashboardTab.Stress && minutes == null && dayState != null) {
                        final DayDto dto = dayState.dto;
                        final Integer stillBuckets = dto.getTotals().getStillBuckets();
                        int stillCount;
                        if (stillBuckets != null) {
                            stillCount = stillBuckets.intValue();
                        }
                        else {
                            stillCount = 0;
                        }
                        out = new StatusSummary(null, null, "Not enough still time to call it",
                                StringConcat.build("Stress is judged on still 5 minutes with an HRV reading; this day has ", stillCount,
                                " of the ", dto.getMinStressBuckets(), " it needs."), false);
                    }
                    else {
                        // A headline appears only when there is no value: "Opening the day" while
                        // dayState is null, "Not recorded" once it exists.
                        String headline;
                        if (minutes == null) {
                            if (dayState == null) {
                                headline = "Opening the day";
                            }
                            else {
                                headline = "Not recorded";
                            }
                        }
                        else {
                            headline = null;
                        }
                        // The context word is dropped when there is no value, and null parts are
                        // filtered out before joining, so no separator is left hanging. Active
                        // minutes with a range reads "moving · your usual" plus the range.
                        final String joined = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{minutes == null ? null : contextNote, usualNote}), " \u00b7 ", "", "", -1, "...", null);
                        String body;
                        // An empty join with a value present happens only for steps with no range,
                        // and gives an empty body; with no value the wording depends only on
                        // whether dayState is null.
                        if (joined.length() == 0) {
                            if (minutes != null) {
                                body = "";
                            }
                            else if (dayState == null) {
                                body = "Reading it from Cove.";
                            }
                            else {
                                body = "The ring sent nothing for this.";
                            }
                        }
                        else {
                            body = joined;
                        }
                        // Decides between ChartDimens.accent and ChartDimens.standard for the
                        // card.
                        final boolean highlighted = above || below;
                        out = new StatusSummary(primary, secondary, headline, body, highlighted);
                    }
                    composerImpl.updateRememberedValue(out);
                }
                final StatusSummary summary = (StatusSummary) out;
                CacheChecks.metricCard(metric.displayName, null, summary.primary, summary.secondary, summary.title, summary.body, summary.highlighted ? ChartDimens.accent : ChartDimens.standard, 0L, null, null, null, composerImpl, 0, 0, 1922);
                composerImpl.endReplaceGroup();
            }
            else {
                composerImpl.startReplaceGroup(2042019213);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
