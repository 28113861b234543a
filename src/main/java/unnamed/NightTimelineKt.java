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

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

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

    public static final void NightTimeline(NightData night, UiModifier modifier, ComposerApi composerApi, int changed) {
        // Fails at once with NullPointerException when night is null.
        night.getClass();
        ZoneId zone = night.zone;
        long start = night.startMillis;
        long end = night.endMillis;
        ActiveComposer composer = (ActiveComposer) composerApi;
        composer.startRestartGroup(-772141190);
        int dirty = changed | (composer.changedInstance(night) ? 4 : 2) | 0x30 | (composer.changed(null) ? 256 : 128);
        UiModifier usedModifier;
        // The body runs only when the composer reports changed inputs or cannot skip; otherwise
        // the earlier output stays and the caller's modifier is kept for the restart.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            UiModifierCompanion companion = UiModifier.Companion;
            CompositionMarker marker = CompositionMarkers.current;
            HapticPlayer haptics = (HapticPlayer) composer.consume(HapticLocals.local);
            boolean nightChanged = composer.changed(night);
            Object selectionSlot = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.empty;
            // The selection state belongs to one night: a different night replaces it with a fresh
            // null state, which clears any earlier selection.
            if (!nightChanged) {
                ComposerApi.Companion.getClass();
                if (selectionSlot == empty) {
                    selectionSlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(selectionSlot);
                }
            } else {
                selectionSlot = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(selectionSlot);
            }
            MutableValue selection = (MutableValue) selectionSlot;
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
            int revealMillis = MathUtils.clampInt((int) (span / 3.6E06 * 150.0), 500, 1500);
            int nightFlags = dirty & 0xe;
            // An 8-hour night gives 28,800,000 / 3,600,000 × 150 = 1200 ms; a 2-hour night gives
            // 300, which is raised to 500.
            RevealAnimation reveal = UiComponents.animateReveal(night, revealMillis, composer, nightFlags, 0);
            Measurer measurer = StateFactory.rememberMeasurer(composer);
            boolean ticksChanged = composer.changed(night);
            Object tickSlot = composer.rememberedValue();
            // Tick labels are cached per night and recomputed only when night changes or the slot
            // is still empty.
            ticks: {
                if (!ticksChanged) {
                    ComposerApi.Companion.getClass();
                    if (tickSlot != empty) {
                        break ticks;
                    }
                }
                // An empty or reversed interval gets no ticks.
                if (end <= start) {
                    tickSlot = EmptyListHolder.instance;
                } else {
                    ZonedDateTime hourStart = Instant.ofEpochMilli(start).atZone(zone).truncatedTo(ChronoUnit.HOURS);
                    // The first tick is the first whole hour at or after start in the night's
                    // zone: 22:40 truncates to 22:00, which is earlier, so ticks begin at 23:00,
                    // while a start of exactly 22:00 keeps 22:00.
                    ZonedDateTime firstHour = hourStart.toInstant().toEpochMilli() < start ? hourStart.plusHours(1L) : hourStart;
                    LazySequence hours = Sequences.generate(new StepFunction((byte) 28), firstHour);
                    BoundPredicate beforeEnd = new BoundPredicate((byte) 4);
                    beforeEnd.limit = end;
                    VarHandle.storeStoreFence();
                    // Entries are taken while the predicate bound to end holds, and never more
                    // than 48, so a very long interval cannot build an unbounded list.
                    List allHours = Sequences.toList(Sequences.take(Sequences.takeWhile(hours, beforeEnd), 48));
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
                    ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(shownHours, 10));
                    int index = 0;
                    for (Object item : shownHours) {
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow before it is used.
                        if (index < 0) {
                            CollectionErrors.throwIndexOverflow();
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
                        labels.add(new KeyValue(millis, label));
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
                ComposerApi.Companion.getClass();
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
            SpacedArrangement spacing = Arrangements.spacedBy(8.0F);
            AlignmentApi.Companion.getClass();
            // The column stacks its children from the start with 8 units between them.
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignments.start, composer, 0);
            CompositionMarker columnMarker = CompositionMarkers.current;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            usedModifier = companion;
            UiModifier columnModifier = ComposeUi.materializeModifier(composer, usedModifier);
            NodeApi.Companion.getClass();
            NodeSetters setters = NodeSetters.instance;
            // Starts or reuses the column's layout node; the setters below must run between this
            // call and the end(true) that closes the branch.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.X);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, NodeSetters.setLocals, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composer, NodeSetters.setKeyHash, boxedKeyHash);
            NodeSetters settersAfterKey = NodeSetters.instance;
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(composer, NodeSetters.setModifier, columnModifier);
            // The header is the column's first child, placed above the chart.
            ReadingHeader(night, highlight, composer, nightFlags);
            UiModifier sizedModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(UiModifier.Companion, 1.0F),
                    chartHeight);
            // The semantics callback is rebuilt only when the description text changes.
            boolean semanticsChanged = composer.changed(description);
            Object semanticsSlot = composer.rememberedValue();
            semanticsBlock: {
                if (!semanticsChanged) {
                    ComposerApi.Companion.getClass();
                    if (semanticsSlot != empty) {
                        break semanticsBlock;
                    }
                }
                DescriptionLambda describe = new DescriptionLambda((byte) 12);
                semanticsSlot = describe;
                describe.text = description;
                // The fence orders the field writes before the object is stored in the composer
                // and shared.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(semanticsSlot);
            }
            UiModifier describedModifier = Semantics.semantics(sizedModifier, false, (UnaryCallback) semanticsSlot);
            // A new drag handler is made when the night, span, selection state or haptic player
            // changes, so it never holds a stale night or span.
            boolean dragChanged = composer.changedInstance(night) | composer.changedLong(span) | composer.changed(selection) | composer.changedInstance(haptics);
            Object dragSlot = composer.rememberedValue();
            dragBlock: {
                if (!dragChanged) {
                    ComposerApi.Companion.getClass();
                    if (dragSlot != empty) {
                        break dragBlock;
                    }
                }
                NightDragHandler handler = new NightDragHandler();
                dragSlot = handler;
                handler.night = night;
                handler.span = span;
                handler.haptics = haptics;
                handler.selection = selection;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dragSlot);
            }
            UiModifier dragModifier = PointerInputs.pointerInput(describedModifier, night, (PointerInputEventHandler) dragSlot);
            // The drawer captures ticks, the stage flag, night, the current highlight, the text
            // measurer, span and the reveal; a change to any of them puts in a new drawer with
            // current values.
            boolean drawChanged = composer.changedInstance(night) | composer.changedLong(span) | composer.changedInstance(tickList) | composer.changed(measurer) | composer.changedBoolean(hasStages) | composer.changed(reveal) | composer.changedInstance(highlight);
            Object drawSlot = composer.rememberedValue();
            drawBlock: {
                if (!drawChanged) {
                    ComposerApi.Companion.getClass();
                    if (drawSlot != empty) {
                        break drawBlock;
                    }
                }
                NightChartDrawer drawer = new NightChartDrawer();
                drawSlot = drawer;
                drawer.ticks = tickList;
                drawer.hasStages = hasStages;
                drawer.night = night;
                drawer.highlight = highlight;
                drawer.measurer = measurer;
                drawer.span = span;
                drawer.reveal = reveal;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(drawSlot);
            }
            ComposeUi.drawCanvas(dragModifier, (UnaryCallback) drawSlot, composer, 0);
            // Closes the column node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // Registers a restart that re-runs NightTimeline with the same night and the modifier used
        // in this pass when only this call needs recomposing.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            RestartLambda restart = new RestartLambda((byte) 21);
            restart.first = night;
            restart.second = usedModifier;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Gives the y of a stage's row centre: half a row plus one row for each position in
     * SleepStage.ordered, so a row height of 26 at index 2 gives 13 + 52 = 65.
     */
    public static final float stageRowCenter(float rowHeight, SleepStage stage) {
        SleepStage.Companion.getClass();
        return rowHeight / 2.0F + SleepStage.ordered.indexOf(stage) * rowHeight;
    }

    /**
     * Maps a time to x by its fraction of span after night start, clamped to 0..1 so times outside
     * the night pin to the edges; start 0, span 8 h and time 2 h on width 400 from left 10 give
     * 0.25 × 400 + 10 = 110. span must be positive.
     */
    public static final float timeToX(float left, float width, NightData night, long span, long time) {
        return MathUtils.clampFloat((float) ((double) (time - night.startMillis) / span), 0.0F, 1.0F) * width + left;
    }

    public static final void selectMinute(NightData night, HapticPlayer haptics, MutableValue selection, long minute) {
        Number previous = (Long) selection.getValue();
        // Stage under the previous selection, or null when nothing was selected yet, so the first
        // touch never plays a tick.
        SleepStage previousStage = previous != null ? readingAt(night, previous.longValue()).stage : null;
        SleepStage stage = readingAt(night, minute).stage;
        // Moving onto another stage while dragging plays a haptic tick whose strength depends on the new stage
        if ((Long) selection.getValue() != null && previousStage != stage) {
            HapticPattern pattern = HapticPatterns.tick;
            int stageCase;
            // A null stage, meaning no mark within five minutes, maps to case -1 and gets the
            // weakest strength.
            if (stage == null) {
                stageCase = -1;
            } else {
                stageCase = NightTimelineSwitchMaps.$SwitchMap$unnamed$SleepStage[stage.ordinal()];
            }
            // Case 1 plays at 1.0, case 2 at 0.8, case 3 at 0.65, and any other case, including
            // -1, at 0.5.
            haptics.perform(pattern.withIntensity(stageCase != 1 ? stageCase != 2 ? stageCase != 3 ? 0.5F : 0.65F : 0.8F : 1.0F));
        }
        // The selection is always written, even when the stage has not changed, so the header
        // follows every position.
        selection.setValue(minute);
    }

    public static final void ReadingHeader(NightData night, Highlight highlight, ComposerApi composerApi, int changed) {
        HorizontalArrangement startArrangement = Arrangements.start;
        ActiveComposer composer = (ActiveComposer) composerApi;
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
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            CompositionMarker marker = CompositionMarkers.current;
            UiModifierCompanion companion = UiModifier.Companion;
            UiModifier rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(companion, 1.0F), 32.0F);
            AlignmentApi.Companion.getClass();
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The row places children from the start and centres them vertically.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeUi.materializeModifier(composer, rowModifier);
            NodeApi.Companion.getClass();
            NodeSetters setters = NodeSetters.instance;
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNode.X;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
            NodeSetters settersAfterKey = NodeSetters.instance;
            NodeUpdater.finishKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            // Every replace group opened in either branch must be closed in that same branch,
            // including this outer one, or the composer's group structure goes out of step.
            composer.startReplaceGroup(-1933445176);
            if (highlight == null) {
                composer.startReplaceGroup(-1933457515);
                TextStyleSpec caption = TextStyles.caption;
                // Without a highlight only the prompt line is shown.
                TextComponents.text("Drag across the night to read any minute", null, Palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, caption, composer,
                        6, 0, 131066);
                composer.end(false);
                composer.end(false);
            } else {
                SleepStage stage = highlight.stage;
                composer.startReplaceGroup(-1933312404);
                composer.end(false);
                String timeText = formatTime(highlight.time, night.zone);
                TextStyleSpec title = TextStyles.title;
                long primary = Palette.primary;
                TextComponents.text(timeText, null, primary, 0L, 0L, null, 0L, 0, false, 0, 0, title, composer, 0, 0, 131066);
                // The weighted spacer takes the spare width and pushes the values row to the end.
                Spacers.spacer(composer, new WeightModifier(1.0F, true));
                RowPolicy valuesPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(12.0F), centerVertically, composer, 48);
                int valuesKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap valuesLocals = composer.currentLocals();
                UiModifier valuesModifier = ComposeUi.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, valuesPolicy);
                NodeUpdater.set(composer, setLocals, valuesLocals);
                SharedUtils.updateKeyHash(valuesKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, valuesModifier);
                // The stage entry appears only for nights that have stage marks.
                if (!night.stages.isEmpty()) {
                    composer.startReplaceGroup(731972471);
                    RowPolicy stagePolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(6.0F), centerVertically, composer, 54);
                    int stageKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap stageLocals = composer.currentLocals();
                    UiModifier stageModifier = ComposeUi.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, stagePolicy);
                    NodeUpdater.set(composer, setLocals, stageLocals);
                    SharedUtils.updateKeyHash(stageKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, setModifier, stageModifier);
                    String stageText;
                    // When no stage covers the selected time, an em dash is shown and no coloured
                    // dot.
                    if (stage == null) {
                        composer.startReplaceGroup(2130896750);
                        composer.end(false);
                        stageText = "\u2014";
                    } else {
                        composer.startReplaceGroup(2130896751);
                        UiComponents.stageDot(StageColors.colorFor(stage), null, 0.0F, composer, 0, 6);
                        composer.end(false);
                        stageText = stage.label;
                    }
                    TextComponents.text(stageText, null, primary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.value, composer, 0, 0, 131066);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(732279464);
                    composer.end(false);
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
                        CollectionErrors.throwIndexOverflow();
                        throw null;
                    }
                    SeriesTrack track = (SeriesTrack) item;
                    AlignmentApi.Companion.getClass();
                    UiModifierCompanion itemCompanion = UiModifier.Companion;
                    RowPolicy itemPolicy = RowPolicies.rowMeasurePolicy(startArrangement, Alignments.bottom, composer, 48);
                    CompositionMarker itemMarker = CompositionMarkers.current;
                    int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap itemLocals = composer.currentLocals();
                    UiModifier itemModifier = ComposeUi.materializeModifier(composer, itemCompanion);
                    NodeApi.Companion.getClass();
                    NodeSetters itemSetters = NodeSetters.instance;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, itemPolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocals, itemLocals);
                    Integer boxedItemKeyHash = itemKeyHash;
                    NodeUpdater.set(composer, NodeSetters.setKeyHash, boxedItemKeyHash);
                    NodeSetters itemSettersAfterKey = NodeSetters.instance;
                    NodeUpdater.finishKeyHash(composer);
                    NodeUpdater.set(composer, NodeSetters.setModifier, itemModifier);
                    Double reading = (Double) highlight.values.get(index);
                    String valueText;
                    // A missing reading shows an em dash; others are rounded, so 61.6 shows as 62.
                    if (reading == null || (valueText = String.valueOf(Rounding.roundToInt(reading.doubleValue()))) == null) {
                        valueText = "\u2014";
                    }
                    TextStyleSpec valueStyle = TextStyles.value;
                    TextComponents.text(valueText, null, Palette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                    // The track's label follows the value after a single space.
                    String labelText = " ".concat(track.label);
                    TextStyleSpec captionStyle = TextStyles.caption;
                    TextComponents.text(labelText, null, Palette.secondary, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                    composer.end(true);
                    index = nextIndex;
                }
                // Closes the series group, the values row node and the outer replace group, in
                // that order.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart re-runs ReadingHeader with the same night, highlight and incoming flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            RestartLambdaWithFlags restart = new RestartLambdaWithFlags((byte) 6);
            restart.first = night;
            restart.second = highlight;
            restart.flags = changed;
            VarHandle.storeStoreFence();
            scope.block = restart;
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

    public static Highlight readingAt(NightData night, long minute) {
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
        ArrayList values = new ArrayList<>(CollectionUtils.sizeOrDefault(series, 10));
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
                    long nearestDistance = Math.abs(((HeartRateSample) nearest).time - minute);
                    do {
                        Object candidate = samples.next();
                        long distance = Math.abs(((HeartRateSample) candidate).time - minute);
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
                if (Math.abs(sample.time - minute) > 480000L) {
                    sample = null;
                }
                if (sample != null) {
                    value = sample.value;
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
