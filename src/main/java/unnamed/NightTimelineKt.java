/*
 * Draws an interactive chart of one night together with a header that shows the reading at a
 * selected time. NightTimeline remembers a nullable selected time and turns it into a Highlight
 * through readingAt. It also caches, per night, the tick labels and a spoken description. It then
 * builds a column with ReadingHeader above a canvas, and the canvas's drag handler and drawer are
 * rebuilt only when the values they capture change. selectMinute is the update path for that
 * selection state and takes the same night, haptics and selection the drag handler receives.
 * timeToX and stageRowCenter map times and stages to canvas coordinates, and formatTime renders
 * times in the night's zone.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class NightTimelineKt {

    /**
     * Twelve-hour clock with minutes and an AM/PM marker, so 23:05 prints as 11:05 PM; the US
     * locale fixes the marker text.
     */
    public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    /**
     * Vertical layout constants: one row per series, the optional stage band and the bottom margin
     * add up to the chart height in NightTimeline.
     */
    /** Also the width of the label column left of the chart (ChartDrawer's and ChartTouchHandler's inset). */
    public static final float headerHeight;
    public static final float stageBandHeight;
    public static final float seriesRowHeight;
    public static final float bottomPadding;

    static {
        headerHeight = 44.0F;
        stageBandHeight = 104.0F;
        seriesRowHeight = 78.0F;
        bottomPadding = 22.0F;
    }

    public static final void NightTimeline(ChartData night, Modifier modifier, Composer composerApi, int changed) {
        // Fails at once with NullPointerException when night is null.
        night.getClass();
        ZoneId zone = night.zone;
        long start = night.startMillis;
        long end = night.endMillis;
        Composer composer = composerApi;
        composer.startRestartGroup(-772141190);
        int dirty = changed | (composer.changedInstance(night) ? 4 : 2) | 0x30 | (composer.changed(null) ? 256 : 128);
        Modifier usedModifier;
        // The body runs only when the composer reports changed inputs or cannot skip; otherwise
        // the earlier output stays and the caller's modifier is kept for the restart.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier companion = Modifier.Companion;
            VibrationPlayer haptics = (VibrationPlayer) composer.consume(HapticLocals.local);
            boolean nightChanged = composer.changed(night);
            Object selectionSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The selection state belongs to one night: a different night replaces it with a fresh
            // null state, which clears any earlier selection.
            if (!nightChanged) {
                if (selectionSlot == empty) {
                    selectionSlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(selectionSlot);
                }
            } else {
                selectionSlot = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(selectionSlot);
            }
            MutableState selection = (MutableState) selectionSlot;
            Number selected = (Long) selection.getValue();
            Highlight highlight;
            // With nothing selected there is no Highlight, and the header shows its prompt.
            if (selected != null) {
                highlight = readingAt(night, selected.longValue());
            } else {
                highlight = null;
            }
            // span may be zero or negative here; the reveal duration then clamps to 500 and the
            // tick list comes out empty.
            long span = end - start;
            // 150 ms of reveal animation per hour of night, kept between 500 and 1500 ms
            int revealMillis = RangesKt.coerceIn((int) (span / 3.6E06 * 150.0), 500, 1500);
            int nightFlags = dirty & 0xe;
            // An 8-hour night gives 28,800,000 / 3,600,000 × 150 = 1200 ms; a 2-hour night gives
            // 300, which is raised to 500.
            State reveal = UiComponents.animateReveal(night, revealMillis, composer, nightFlags);
            TextMeasurer measurer = TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
            boolean ticksChanged = composer.changed(night);
            Object tickSlot = composer.rememberedValue();
            // Tick labels are cached per night and recomputed only when night changes or the slot
            // is still empty.
            ticks: {
                if (!ticksChanged) {
                        if (tickSlot != empty) {
                        break ticks;
                    }
                }
                // An empty or reversed interval gets no ticks.
                if (end <= start) {
                    tickSlot = CollectionsKt.emptyList();
                } else {
                    ZonedDateTime hourStart = Instant.ofEpochMilli(start).atZone(zone).truncatedTo(ChronoUnit.HOURS);
                    // The first tick is the first whole hour at or after start in the night's
                    // zone: 22:40 truncates to 22:00, which is earlier, so ticks begin at 23:00,
                    // while a start of exactly 22:00 keeps 22:00.
                    ZonedDateTime firstHour = hourStart.toInstant().toEpochMilli() < start ? hourStart.plusHours(1L) : hourStart;
                    Sequence hours = SequencesKt.generateSequence(firstHour, (Function1<ZonedDateTime, ZonedDateTime>) hour -> hour.plusHours(1L));
                    Function1<ZonedDateTime, Boolean> beforeEnd = hour -> hour.toInstant().toEpochMilli() <= end;
                    // Entries are taken while the predicate bound to end holds, and never more
                    // than 48, so a very long interval cannot build an unbounded list.
                    List allHours = SequencesKt.toList(SequencesKt.take(SequencesKt.takeWhile(hours, beforeEnd), 48));
                    // With more than seven hours only every second hour gets a tick
                    int step = allHours.size() > 7 ? 2 : 1;
                    ArrayList shownHours = new ArrayList<>();
                    Iterator iterator = allHours.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        ZonedDateTime hour = (ZonedDateTime) item;
                        // With step 2 only even hours of day remain: eight entries from 23:00 to
                        // 06:00 keep 00:00, 02:00, 04:00 and 06:00, so the first shown tick can be
                        // later than firstHour.
                        if (step == 1 || hour.getHour() % 2 == 0) {
                            shownHours.add(item);
                        }
                    }
                    ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownHours, 10));
                    int index = 0;
                    for (Object item : shownHours) {
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow before it is used.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ZonedDateTime hour = (ZonedDateTime) item;
                        // Converts 0–23 to 1–12: hour 0 gives 11 % 12 + 1 = 12, hour 13 gives 24 %
                        // 12 + 1 = 1, and hour 12 gives 12.
                        int hour12 = (hour.getHour() + 11) % 12 + 1;
                        // The first tick, midnight and noon carry AM/PM
                        int withPeriod;
                        if (index != 0 && hour.getHour() != 0 && hour.getHour() != 12) {
                            withPeriod = 0;
                        } else {
                            withPeriod = 1;
                        }
                        Long millis = hour.toInstant().toEpochMilli();
                        String label;
                        if (withPeriod != 0) {
                            // A first tick at 23:00 reads "11 PM", midnight reads "12 AM", and a
                            // later 02:00 reads just "2".
                            label = hour12 + " " + (hour.getHour() < 12 ? "AM" : "PM");
                        } else {
                            label = String.valueOf(hour12);
                        }
                        // Each tick pairs its epoch millisecond with its label.
                        labels.add(new Pair(millis, label));
                        index = nextIndex;
                    }
                    tickSlot = labels;
                }
                composer.updateRememberedValue(tickSlot);
            }
            List tickList = (List) tickSlot;
            // span is floored at 1 ms only after the reveal and ticks have used it, so timeToX
            // never divides by zero.
            if (span < 1L) {
                span = 1L;
            }
            boolean noStages = night.stages.isEmpty();
            boolean hasStages = !noStages;
            float stageHeight = !noStages ? NightTimelineKt.stageBandHeight : 0.0F;
            float seriesCount = night.series.size();
            // Two series with stages give 78 × 2 + 104 + 22 = 282; with no stages and no series,
            // only the 22 of bottom padding remains.
            float chartHeight = seriesRowHeight * seriesCount + stageHeight + bottomPadding;
            boolean descriptionChanged = composer.changed(night);
            Object descriptionSlot = composer.rememberedValue();
            if (!descriptionChanged) {
                if (descriptionSlot == empty) {
                    // Spoken description such as "Night from 10:40 PM to 6:05 AM. Drag to read any
                    // minute.", cached per night like the ticks.
                    descriptionSlot = StringConcat.concat("Night from ", formatTime(start, zone), " to ", formatTime(end, zone), ". Drag to read any minute.");
                    composer.updateRememberedValue(descriptionSlot);
                }
            } else {
                descriptionSlot = StringConcat.concat("Night from ", formatTime(start, zone), " to ", formatTime(end, zone), ". Drag to read any minute.");
                composer.updateRememberedValue(descriptionSlot);
            }
            String description = (String) descriptionSlot;
            Arrangement.HorizontalOrVertical spacing = LayoutKit.spacedBy(8.0F);
            // The column stacks its children from the start with 8 units between them.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            usedModifier = companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, usedModifier);
            NodeSetters setters = NodeSetters.instance;
            // Starts or reuses the column's layout node; the setters below must run between this
            // call and the end(true) that closes the branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, NodeSetters.setLocals, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composer, NodeSetters.setKeyHash, boxedKeyHash);
            NodeSetters settersAfterKey = NodeSetters.instance;
            NodeUpdater.set(composer, NodeSetters.setModifier, columnModifier);
            // The header is the column's first child, placed above the chart.
            ReadingHeader(night, highlight, composer, nightFlags);
            Modifier sizedModifier = RingWidgets.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    chartHeight);
            // The semantics callback is rebuilt only when the description text changes.
            boolean semanticsChanged = composer.changed(description);
            Object semanticsSlot = composer.rememberedValue();
            semanticsBlock: {
                if (!semanticsChanged) {
                        if (semanticsSlot != empty) {
                        break semanticsBlock;
                    }
                }
                Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> describe = receiver -> {
                    SemanticsPropertiesKt.setContentDescription(receiver, description);
                    return Unit.INSTANCE;
                };
                semanticsSlot = describe;
                composer.updateRememberedValue(semanticsSlot);
            }
            Modifier describedModifier = SemanticsModifierKt.semantics(sizedModifier, false, (Function1) semanticsSlot);
            // A new drag handler is made when the night, span, selection state or haptic player
            // changes, so it never holds a stale night or span.
            boolean dragChanged = composer.changedInstance(night) | composer.changed(span) | composer.changed(selection) | composer.changedInstance(haptics);
            Object dragSlot = composer.rememberedValue();
            dragBlock: {
                if (!dragChanged) {
                        if (dragSlot != empty) {
                        break dragBlock;
                    }
                }
                ChartTouchHandler handler = new ChartTouchHandler();
                dragSlot = handler;
                handler.chartData = night;
                handler.baseTime = span;
                handler.vibrationPlayer = haptics;
                handler.valueHolder = selection;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dragSlot);
            }
            Modifier dragModifier = SuspendingPointerInputFilterKt.pointerInput(describedModifier, night, (PointerInputEventHandler) dragSlot);
            // The drawer captures ticks, the stage flag, night, the current highlight, the text
            // measurer, span and the reveal; a change to any of them puts in a new drawer with
            // current values.
            boolean drawChanged = composer.changedInstance(night) | composer.changed(span) | composer.changedInstance(tickList) | composer.changed(measurer) | composer.changed(hasStages) | composer.changed(reveal) | composer.changedInstance(highlight);
            Object drawSlot = composer.rememberedValue();
            drawBlock: {
                if (!drawChanged) {
                        if (drawSlot != empty) {
                        break drawBlock;
                    }
                }
                ChartDrawer drawer = new ChartDrawer();
                drawSlot = drawer;
                drawer.markers = tickList;
                drawer.showDayLabels = hasStages;
                drawer.chart = night;
                drawer.selection = highlight;
                drawer.textStyle = measurer;
                drawer.timeOffset = span;
                drawer.sizeState = reveal;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(drawSlot);
            }
            CanvasKt.Canvas(dragModifier, (Function1) drawSlot, composer, 0);
            // Closes the column node opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // Registers a restart that re-runs NightTimeline with the same night and the modifier used
        // in this pass when only this call needs recomposing.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = usedModifier;
            scope.updateScope((restartComposer, force) -> {
                NightTimeline(night, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Gives the y of a stage's row centre: half a row plus one row for each position in
     * SleepStage.ordered, so a row height of 26 at index 2 gives 13 + 52 = 65.
     */
    public static final float stageRowCenter(float rowHeight, SleepStage stage) {
        return rowHeight / 2.0F + SleepStage.ordered.indexOf(stage) * rowHeight;
    }

    /**
     * Maps a time to x by its fraction of span after night start, clamped to 0..1 so times outside
     * the night pin to the edges; start 0, span 8 h and time 2 h on width 400 from left 10 give
     * 0.25 × 400 + 10 = 110. span must be positive.
     */
    public static final float timeToX(float left, float width, ChartData night, long span, long time) {
        return RangesKt.coerceIn((float) ((double) (time - night.startMillis) / span), 0.0F, 1.0F) * width + left;
    }

    public static final void selectMinute(ChartData night, VibrationPlayer haptics, MutableState selection, long minute) {
        Number previous = (Long) selection.getValue();
        // Stage under the previous selection, or null when nothing was selected yet, so the first
        // touch never plays a tick.
        SleepStage previousStage = previous != null ? readingAt(night, previous.longValue()).stage : null;
        SleepStage stage = readingAt(night, minute).stage;
        // Moving onto another stage while dragging plays a haptic tick whose strength depends on the new stage
        if ((Long) selection.getValue() != null && previousStage != stage) {
            HapticPattern pattern = HapticEffects.stepEffect;
            int stageCase;
            // A null stage, meaning no mark within five minutes, maps to case -1 and gets the
            // weakest strength.
            if (stage == null) {
                stageCase = -1;
            } else {
                // Deep, Light and REM are cases 1 to 3 in the enum's order; Awake is 4.
                stageCase = stage.ordinal() + 1;
            }
            // Case 1 plays at 1.0, case 2 at 0.8, case 3 at 0.65, and any other case, including
            // -1, at 0.5.
            haptics.vibrate(pattern.withIntensity(stageCase != 1 ? stageCase != 2 ? stageCase != 3 ? 0.5F : 0.65F : 0.8F : 1.0F));
        }
        // The selection is always written, even when the stage has not changed, so the header
        // follows every position.
        selection.setValue(minute);
    }

    public static final void ReadingHeader(ChartData night, Highlight highlight, Composer composerApi, int changed) {
        Arrangement.Horizontal startArrangement = LayoutKit.start;
        Composer composer = composerApi;
        composer.startRestartGroup(-1865461838);
        int dirty;
        // The composer compares night only when the caller's flags leave its change state open;
        // highlight is handled the same way below.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(night) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(highlight) : composer.changedInstance(highlight)) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        Modifier companion = Modifier.Companion;
            Modifier rowModifier = RingWidgets.height(SizeKt.fillMaxWidth(companion, 1.0F), 32.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row places children from the start and centres them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            NodeSetters setters = NodeSetters.instance;
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeSetters settersAfterKey = NodeSetters.instance;
            NodeUpdater.set(composer, setModifier, materialized);
            // Every replace group opened in either branch must be closed in that same branch,
            // including this outer one, or the composer's group structure goes out of step.
            composer.startReplaceGroup(-1933445176);
            if (highlight == null) {
                composer.startReplaceGroup(-1933457515);
                TextStyle caption = TextStyles.captionText;
                // Without a highlight only the prompt line is shown.
                TextStyles.Text("Drag across the night to read any minute", null, ChartDimens.muted, 0L, 0L, null, 0L, 0, false, 0, 0, caption, composer,
                        6, 0, 131066);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                SleepStage stage = highlight.stage;
                composer.startReplaceGroup(-1933312404);
                composer.endReplaceGroup();
                String timeText = formatTime(highlight.time, night.zone);
                TextStyle title = TextStyles.tinyText;
                long primary = ChartDimens.primary;
                TextStyles.Text(timeText, null, primary, 0L, 0L, null, 0L, 0, false, 0, 0, title, composer, 0, 0, 131066);
                // The weighted spacer takes the spare width and pushes the values row to the end.
                SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                MeasurePolicy valuesPolicy = RowKt.rowMeasurePolicy(LayoutKit.spacedBy(12.0F), centerVertically, composer, 48);
                int valuesKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap valuesLocals = composer.getCurrentCompositionLocalMap();
                Modifier valuesModifier = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, valuesPolicy);
                NodeUpdater.set(composer, setLocals, valuesLocals);
                NodeUpdater.set(composer, setKeyHash, valuesKeyHash);
                NodeUpdater.set(composer, setModifier, valuesModifier);
                // The stage entry appears only for nights that have stage marks.
                if (!night.stages.isEmpty()) {
                    composer.startReplaceGroup(731972471);
                    MeasurePolicy stagePolicy = RowKt.rowMeasurePolicy(LayoutKit.spacedBy(6.0F), centerVertically, composer, 54);
                    int stageKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap stageLocals = composer.getCurrentCompositionLocalMap();
                    Modifier stageModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, stagePolicy);
                    NodeUpdater.set(composer, setLocals, stageLocals);
                    NodeUpdater.set(composer, setKeyHash, stageKeyHash);
                    NodeUpdater.set(composer, setModifier, stageModifier);
                    String stageText;
                    // When no stage covers the selected time, an em dash is shown and no coloured
                    // dot.
                    if (stage == null) {
                        composer.startReplaceGroup(2130896750);
                        composer.endReplaceGroup();
                        stageText = "\u2014";
                    } else {
                        composer.startReplaceGroup(2130896751);
                        HaloUtilsKt.Divider(StageColors.colorFor(stage), null, 0.0F, composer, 0, 6);
                        composer.endReplaceGroup();
                        stageText = stage.label;
                    }
                    TextStyles.Text(stageText, null, primary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.tinyText, composer, 0, 0, 131066);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(732279464);
                    composer.endReplaceGroup();
                }
                composer.startReplaceGroup(-114924288);
                // Values are read by position, so highlight.values must match night.series in
                // order and size, as readingAt builds it; a shorter list makes get throw.
                Iterator iterator = night.series.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SeriesTrack track = (SeriesTrack) item;
                    Modifier itemCompanion = Modifier.Companion;
                    MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(startArrangement, Alignment.Companion.getBottom(), composer, 48);
                    int itemKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                    Modifier itemModifier = ComposedModifierKt.materializeModifier(composer, itemCompanion);
                    NodeSetters itemSetters = NodeSetters.instance;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, itemPolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocals, itemLocals);
                    Integer boxedItemKeyHash = itemKeyHash;
                    NodeUpdater.set(composer, NodeSetters.setKeyHash, boxedItemKeyHash);
                    NodeSetters itemSettersAfterKey = NodeSetters.instance;
                    NodeUpdater.set(composer, NodeSetters.setModifier, itemModifier);
                    Double reading = (Double) highlight.values.get(index);
                    String valueText;
                    // A missing reading shows an em dash; others are rounded, so 61.6 shows as 62.
                    if (reading == null || (valueText = String.valueOf(MathKt.roundToInt(reading.doubleValue()))) == null) {
                        valueText = "\u2014";
                    }
                    TextStyle valueStyle = TextStyles.tinyText;
                    TextStyles.Text(valueText, null, ChartDimens.primary, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                    // The track's label follows the value after a single space.
                    String labelText = " ".concat(track.label);
                    TextStyle captionStyle = TextStyles.captionText;
                    TextStyles.Text(labelText, null, ChartDimens.secondary, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                    composer.endNode();
                    index = nextIndex;
                }
                // Closes the series group, the values row node and the outer replace group, in
                // that order.
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart re-runs ReadingHeader with the same night, highlight and incoming flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> {
                ReadingHeader(night, highlight, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final String formatTime(long millis, ZoneId zone) {
        // Converts epoch milliseconds to the given zone before formatting, so the same instant
        // reads differently across zones.
        ZonedDateTime time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), zone);
        String text = timeFormatter.format(time);
        // Throws if the formatter returned null; the text is always non-null after this point.
        text.getClass();
        return text;
    }

    public static Highlight readingAt(ChartData night, long minute) {
        night.getClass();
        List stages = night.stages;
        // Walks the stages from the end and stops at the last mark whose start is at or before the
        // time; this gives the latest mark only when stages are sorted by start ascending.
        ListIterator iterator = stages.listIterator(stages.size());
        Object found;
        do {
            if (!iterator.hasPrevious()) {
                found = null;
                break;
            }
            found = iterator.previous();
        } while (((StageMark) found).start > minute);
        StageMark mark = (StageMark) found;
        // A stage mark counts for five minutes after its start
        SleepStage stage;
        // A mark starting at 01:00:00 covers 01:04:59 but not 01:05:00, where the stage becomes
        // null; with no earlier mark the stage is null too.
        if (mark != null) {
            if (minute >= mark.start + 300000L) {
                mark = null;
            }
            if (mark != null) {
                stage = mark.stage;
            } else {
                stage = null;
            }
        } else {
            stage = null;
        }
        Iterable series = night.series;
        ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(series, 10));
        for (SeriesTrack track : (Iterable<SeriesTrack>) series) {
            Iterator samples = track.samples.iterator();
            Object nearest;
            // Scans the samples for the one closest in time; an empty track gives null, and on
            // equal distance the earlier sample wins because only a strictly smaller distance
            // replaces it.
            if (!samples.hasNext()) {
                nearest = null;
            } else {
                nearest = samples.next();
                if (samples.hasNext()) {
                    long nearestDistance = Math.abs(((HeartRateSample) nearest).a - minute);
                    do {
                        Object candidate = samples.next();
                        long distance = Math.abs(((HeartRateSample) candidate).a - minute);
                        if (nearestDistance > distance) {
                            nearest = candidate;
                            nearestDistance = distance;
                        }
                    } while (samples.hasNext());
                }
            }
            HeartRateSample sample = (HeartRateSample) nearest;
            // The nearest sample is used only within eight minutes of the requested time
            Double value;
            // The limit is inclusive: a sample 480,000 ms away still counts and one 480,001 ms
            // away does not.
            if (sample != null) {
                if (Math.abs(sample.a - minute) > 480000L) {
                    sample = null;
                }
                if (sample != null) {
                    value = sample.b;
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            // One entry per series in series order, null where no sample is close enough.
            values.add(value);
        }
        Highlight highlight = new Highlight();
        highlight.time = minute;
        highlight.stage = stage;
        highlight.values = values;
        // Orders the field writes before the Highlight is returned and shared.
        VarHandle.storeStoreFence();
        return highlight;
    }
}
