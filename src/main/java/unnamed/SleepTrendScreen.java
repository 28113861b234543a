/*
 * Renders a sleep chart as a composable: the entry list is sorted, indexed by date and reduced to
 * a week count and a 5th-to-95th percentile range of hours. The sorted list, the date map and the
 * selection are cached in remembered slots, and each is rebuilt or reset when the entries change.
 * The output is a column of a header row, a chart built from a SleepTrendChartContent and, when
 * any hours exist, a colour-scale legend. The selection is a remembered state holding a LocalDate,
 * which the chart content receives and the header reads. Each exit path ends the restart group and
 * hands a SleepTrendUpdate to the scope returned.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class SleepTrendScreen {
    /**
     * Colour at the low end of the legend scale; the five swatches blend from it to
     * ChartColors.scaleEnd.
     */
    public static final long SCALE_START_COLOR = Intrinsics.colorOf(4280824141L);
    /**
     * Header format for a selected day: short weekday, short month and day number, in US English.
     */
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);

    public static final void SleepTrendChart(final List entries, final ComposeCallback labelFormatter, Modifier modifierArg, final String label, Composer composer, final int bits) {
        Shape cellShape = Intrinsics.rectangleShape;
        labelFormatter.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(899792342);
        // Each parameter gets a pair of bits: entries 4 if changed else 2, formatter 32 or 16, the
        // modifier slot fixed at 0x180, label 2048 or 1024, and a fifth slot 16384 or 8192.
        int entriesBits = bits | (composerImpl.changed(entries) ? 4 : 2);
        boolean formatterChanged = composerImpl.changedInstance(labelFormatter);
        int minCapacity = 16;
        int dirty = entriesBits | (formatterChanged ? 32 : 16) | 0x180 | (composerImpl.changed(label) ? 2048 : 1024) | (composerImpl.changedInstance(null) ? 16384 : 8192);
        Modifier usedModifier;
        // With nothing changed, dirty is 2+16+0x180+1024+8192, whose masked value is 9362, so the
        // second argument is false; a changed entries list puts 4 in place of 2, which gives 9360
        // and a true argument.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ModifierCompanion defaultModifier = Modifier.Companion;
            CompositionLocalKey localSettings = LocalSettings.current;
            // An empty list emits nothing: the restart group is ended here and a SleepTrendUpdate
            // of kind 0 is registered, so the end-of-method path is not reached.
            if (entries.isEmpty()) {
                RecomposeScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    SleepTrendUpdate update = new SleepTrendUpdate((byte) 0);
                    update.entries = entries;
                    update.formatter = labelFormatter;
                    update.modifier = defaultModifier;
                    update.label = label;
                    // The fence orders the field writes before the update is published through
                    // scope.block.
                    VarHandle.storeStoreFence();
                    scope.block = update;
                    return;
                }
                return;
            }
            VibrationPlayer vibrationPlayer = (VibrationPlayer) composerImpl.consume(VibrationLocal.key);
            RememberedScope rememberedScope = MathUtils.rememberScope(composerImpl);
            // entriesDirty equals 4 only when entries changed in this call, which forces the
            // re-sort and the selection reset below.
            int entriesDirty = dirty & 0xe;
            EntryListState listState = EntryListStates.remember(entries, 0, composerImpl, entriesDirty, 2);
            int entriesChanged = entriesDirty != 4 ? 0 : 1;
            Object sortedSlot = composerImpl.rememberedValue();
            EmptySlotMarker emptySlot = ComposerConstants.EMPTY;
            // The sorted list is reused from its slot unless entries changed or the slot is still
            // EMPTY; in that case it is rebuilt with EventComparator kind 19 and stored.
            sorted: {
                if (entriesChanged == 0) {
                    Composer.Companion.getClass();
                    if (sortedSlot != emptySlot) {
                        break sorted;
                    }
                }
                sortedSlot = Collections.sortedBy(entries, new EventComparator((byte) 19));
                composerImpl.updateRememberedValue(sortedSlot);
            }
            List sortedEntries = (List) sortedSlot;
            boolean sortedChanged = composerImpl.changed(sortedEntries);
            Object mapSlot = composerImpl.rememberedValue();
            byDate: {
                // The date map is rebuilt only when the sorted list instance changed or its slot
                // is still EMPTY.
                if (!sortedChanged) {
                    Composer.Companion.getClass();
                    if (mapSlot != emptySlot) {
                        break byDate;
                    }
                }
                int capacity = ArrayIntrinsics.hashCapacity(CollectionSizes.sizeOrDefault(sortedEntries, 10));
                // Capacity comes from sizeOrDefault(sortedEntries, 10) through hashCapacity,
                // raised to 16 when smaller.
                int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                mapSlot = map;
                Iterator iterator = sortedEntries.iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    // An entry sharing a date overwrites the earlier one, so the map holds the
                    // last in sorted order, while LinkedHashMap keeps each key at its first
                    // insertion position.
                    map.put(((DayEntry) entry).date, entry);
                }
                composerImpl.updateRememberedValue(mapSlot);
            }
            Map dateMap = (Map) mapSlot;
            // The first and last entries of the sorted list give the span of dates the chart
            // covers.
            LocalDate firstDate = ((DayEntry) Collections.first(sortedEntries)).date;
            LocalDate lastDate = ((DayEntry) Collections.last(sortedEntries)).date;
            // Weeks start on the Monday on or before the first date, so a first date that is a
            // Wednesday moves back two days.
            LocalDate startDate = firstDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            // Whole weeks from that Monday to the last date, plus one: 15 days apart gives 15 / 7
            // + 1 = 3.
            int dayCount = (int) ChronoUnit.DAYS.between(startDate, lastDate) / 7 + 1;
            ArrayList hoursList = new ArrayList<>();
            Iterator hoursIterator = sortedEntries.iterator();
            while (hoursIterator.hasNext()) {
                Double hours = ((DayEntry) hoursIterator.next()).hours;
                // Entries with no hours are left out of the range calculation.
                if (hours != null) {
                    hoursList.add(hours);
                }
            }
            List samples = Collections.toList(hoursList);
            double lowValue;
            // With no samples both ends of the range are 0.0; otherwise they are the 0.05 and 0.95
            // percentiles of the recorded hours.
            if (samples.isEmpty()) {
                lowValue = 0.0;
            } else {
                lowValue = SyncTracker.percentile(samples, 0.05);
            }
            double highValue;
            if (samples.isEmpty()) {
                highValue = 0.0;
            } else {
                highValue = SyncTracker.percentile(samples, 0.95);
            }
            int selectionReset = entriesDirty != 4 ? 0 : 1;
            Object selectionSlot = composerImpl.rememberedValue();
            // The selected date is kept across recompositions but is replaced by a fresh null
            // state whenever entries changed, so a new list clears any selection.
            if (selectionReset == 0) {
                Composer.Companion.getClass();
                if (selectionSlot == emptySlot) {
                    selectionSlot = MathUtils.mutableStateOf(null);
                    composerImpl.updateRememberedValue(selectionSlot);
                }
            } else {
                selectionSlot = MathUtils.mutableStateOf(null);
                composerImpl.updateRememberedValue(selectionSlot);
            }
            MutableValueState selectedDate = (MutableValueState) selectionSlot;

            // Outer column: header row, week grid and colour legend.
            SpacedArrangement columnSpacing = LayoutKit.spacedBy(8.0F);
            LayoutDefaults.Companion.getClass();
            ColumnPolicy columnPolicy = DefaultHolder.columnPolicy(columnSpacing, Alignments.horizontalStart, composerImpl, 0);
            CompositionLocalKey columnLocalSettings = LocalSettings.current;
            // The compound key hash and the local map are read before the node is started, then
            // applied to it along with the measure policy and the modifier.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            Collection sampleCollection = samples;
            Modifier columnModifier = ComposeUtils.materializeModifier(composerImpl, defaultModifier);
            NodeLayoutDefaults.Companion.getClass();
            NodeKeys columnKeys = NodeKeys.INSTANCE;
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = LayoutNode.X;
            // On first insertion a node is created from the factory; on recomposition the existing
            // node is reused, and the setters below update it.
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeKeys.setMeasurePolicy;
            ComposerEffects.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeKeys.setLocalMap;
            ComposerEffects.set(composerImpl, setLocalMap, columnLocalMap);
            Integer keyHash = hashCode;
            NodeSetter setCompositeKeyHash = NodeKeys.setCompositeKeyHash;
            ComposerEffects.set(composerImpl, setCompositeKeyHash, keyHash);
            NodeKeys columnKeysAfterHash = NodeKeys.INSTANCE;
            ComposerEffects.updateKeyHash(composerImpl);
            NodeSetter setModifier = NodeKeys.setModifier;
            ComposerEffects.set(composerImpl, setModifier, columnModifier);

            // Header row: selected day and its value, or the plain label.
            ModifierCompanion modifier = Modifier.Companion;
            Modifier rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(modifier, 1.0F), 28.0F);
            HorizontalArrangement rowArrangement = LayoutKit.start;
            VerticalAlignment centerVertically = Alignments.verticalCenter;
            // Header row; the same create-or-reuse sequence and setter order follow for this node.
            RowPolicy rowPolicy = RowHelper.rowPolicy(rowArrangement, centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUtils.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerEffects.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposerEffects.set(composerImpl, setLocalMap, rowLocalMap);
            MathHelper.setKeyHash(rowHash, composerImpl, setCompositeKeyHash, composerImpl);
            ComposerEffects.set(composerImpl, setModifier, rowMaterialized);
            LocalDate value = (LocalDate) selectedDate.getValue();
            DayEntry selected;
            // A selected date with no matching entry in the map falls back to the label, the same
            // as having no selection.
            if (value != null) {
                selected = (DayEntry) dateMap.get(value);
            } else {
                selected = null;
            }
            if (selected == null) {
                composerImpl.startReplaceGroup(-229576244);
                TextStyle labelStyle = TextStyles.label;
                // dirty >> 9 & 0xe moves the label's change bits into the first slot: 2048 becomes
                // 4 and 1024 becomes 2.
                TextComposables.text(label, null, ChartColors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, dirty >> 9 & 0xe, 0, 131066);
                composerImpl.end(false);
            } else {
                Double hours = selected.hours;
                composerImpl.startReplaceGroup(-229475029);
                String dateText = SleepTrendScreen.DATE_FORMAT.format(selected.date);
                dateText.getClass();
                TextStyle style = TextStyles.label;
                TextComposables.text(dateText, null, ChartColors.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066);
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                // A spacer with weight 1 takes the free width, so the hours text sits at the end
                // of the row.
                Spacers.spacer(composerImpl, new MutableWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                String hoursText;
                // The text is "no night recorded" when hours is null or the formatter returns
                // null.
                if (hours == null || (hoursText = (String) labelFormatter.invoke(hours)) == null) {
                    hoursText = "no night recorded";
                }
                long textColor;
                // Recorded hours use the value style in the highlight colour; a missing night
                // keeps the label style in the muted colour.
                if (hours != null) {
                    style = TextStyles.value;
                    textColor = ChartColors.highlight;
                } else {
                    textColor = ChartColors.muted;
                }
                TextComposables.text(hoursText, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066);
                composerImpl.end(false);
            }
            // Closes the header row node.
            composerImpl.end(true);

            Modifier chartModifier = androidx.compose.foundation.layout.b.c(modifier, 1.0F);
            // The chart content gets every derived value; its fields are all set and then fenced
            // before the object is handed to the lambda.
            SleepTrendChartContent content = new SleepTrendChartContent();
            content.weekCount = dayCount;
            content.sortedEntries = sortedEntries;
            content.entries = entries;
            content.startDate = startDate;
            content.entriesByDate = dateMap;
            content.selectedDate = selectedDate;
            content.vibrationPlayer = vibrationPlayer;
            content.scope = rememberedScope;
            content.firstDate = firstDate;
            content.listState = listState;
            // low and high are also kept in locals for the legend text.
            double low = content.low = lowValue;
            double high = content.high = highValue;
            VarHandle.storeStoreFence();
            // The chart box takes its content from a composable lambda keyed -856847710 that wraps
            // content.
            LayoutKit.constrainedBox(chartModifier, null, ChartDrawing.composableLambda(-856847710, content, composerImpl), composerImpl, 3078);

            // Legend: low value, colour scale, high value and the empty-night swatch.
            if (!sampleCollection.isEmpty()) {
                // The legend is shown only when some entry has hours; the else branch opens and
                // closes an empty group with its own key.
                composerImpl.startReplaceGroup(1755571592);
                RowPolicy legendPolicy = RowHelper.rowPolicy(LayoutKit.spacedBy(6.0F), centerVertically, composerImpl, 54);
                int legendHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap legendLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier legendModifier = ComposeUtils.materializeModifier(composerImpl, modifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposerEffects.set(composerImpl, setMeasurePolicy, legendPolicy);
                ComposerEffects.set(composerImpl, setLocalMap, legendLocalMap);
                MathHelper.setKeyHash(legendHash, composerImpl, setCompositeKeyHash, composerImpl);
                ComposerEffects.set(composerImpl, setModifier, legendModifier);
                // A null formatter result for either end of the range shows as an empty string.
                String lowText = (String) labelFormatter.invoke(low);
                if (lowText == null) {
                    lowText = "";
                }
                TextStyle lowStyle = TextStyles.caption;
                TextComposables.text(lowText, null, ChartColors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, lowStyle, composerImpl, 0, 0, 131066);
                composerImpl.startReplaceGroup(934073401);

                // Five swatches at fractions 0, 0.25, 0.5, 0.75 and 1 of the way from
                // SCALE_START_COLOR to the scale end colour.
                for (int step = 0; step < 5; step++) {
                    BoxCore.box(Modifiers.background(Grids.clip(androidx.compose.foundation.layout.b.h(Modifier.Companion, 10.0F), Shapes.rounded(2.0F)),
                            Intrinsics.lerpColor(SleepTrendScreen.SCALE_START_COLOR, ChartColors.scaleEnd, step / 4.0F), cellShape), composerImpl, 0);
                }

                composerImpl.end(false);
                String highText = (String) labelFormatter.invoke(high);
                if (highText == null) {
                    highText = "";
                }
                TextStyle captionStyle = TextStyles.caption;
                long mutedColor = ChartColors.muted;
                TextComposables.text(highText, null, mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 0, 0, 131066);
                Modifier spacerBase = Modifier.Companion;
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                MutableWeight weight = new MutableWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                spacerBase.then(weight);
                Spacers.spacer(composerImpl, weight);
                // Swatch for nights without data, drawn in the empty-cell colour with a canvas
                // inside.
                Modifier emptyCellModifier = Modifiers.background(Grids.clip(androidx.compose.foundation.layout.b.h(spacerBase, 10.0F), Shapes.rounded(2.0F)), ChartColors.emptyCell, cellShape);
                LayoutDefaults.Companion.getClass();
                BoxPolicy boxPolicy = BoxCore.boxPolicy(Alignments.topStart, false);
                CompositionLocalKey boxLocalSettings = LocalSettings.current;
                int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap boxLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier boxMaterialized = ComposeUtils.materializeModifier(composerImpl, emptyCellModifier);
                NodeLayoutDefaults.Companion.getClass();
                NodeKeys boxKeys = NodeKeys.INSTANCE;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposerEffects.set(composerImpl, NodeKeys.setMeasurePolicy, boxPolicy);
                ComposerEffects.set(composerImpl, NodeKeys.setLocalMap, boxLocalMap);
                Integer boxKeyHash = boxHash;
                ComposerEffects.set(composerImpl, NodeKeys.setCompositeKeyHash, boxKeyHash);
                NodeKeys boxKeysAfterHash = NodeKeys.INSTANCE;
                ComposerEffects.updateKeyHash(composerImpl);
                ComposerEffects.set(composerImpl, NodeKeys.setModifier, boxMaterialized);
                Modifier canvasModifier = androidx.compose.foundation.layout.b.h(spacerBase, 10.0F);
                // The canvas drawer is a SleepTrendEmpty of kind 2, created once and kept in its
                // slot.
                Object drawSlot = composerImpl.rememberedValue();
                Composer.Companion.getClass();
                if (drawSlot == emptySlot) {
                    drawSlot = new SleepTrendEmpty((byte) 2);
                    composerImpl.updateRememberedValue(drawSlot);
                }
                ComposeUtils.canvas(canvasModifier, (ComposeCallback) drawSlot, composerImpl, 54);
                // Closes the swatch box; the two ends that follow close the legend row and its
                // replace group.
                composerImpl.end(true);
                TextComposables.text("no night", null, mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 6, 0, 131066);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1756456022);
                composerImpl.end(false);
            }
            // Closes the outer column; usedModifier then records defaultModifier for the restart.
            composerImpl.end(true);
            usedModifier = defaultModifier;
        } else {
            // When the body is skipped, the previous output stays and the restart keeps the
            // caller's modifierArg.
            composerImpl.skipToGroupEnd();
            usedModifier = modifierArg;
        }

        // The restart block is a SleepTrendUpdate of kind 1 holding the same parameters, fenced
        // before it is published.
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final SleepTrendUpdate update = new SleepTrendUpdate((byte) 1);
            update.entries = entries;
            update.formatter = labelFormatter;
            update.modifier = usedModifier;
            update.label = label;
            VarHandle.storeStoreFence();
            restartScope.block = update;
        }
    }
}
