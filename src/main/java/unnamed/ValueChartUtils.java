/*
 * Builds a chart of per-point values as a Compose column with two children. The first is a header
 * row that shows the selected point's label, an above or below hint and its formatted value, or
 * else a placeholder label. The second is a canvas whose modifier chain adds semantics, pointer
 * input and drawing through ValueChartRenderer. One remembered MutableState holding the selected
 * index is shared by the header, the SliderPointerInput and the renderer. updateSelection stores a
 * touched index in that state, and indexToX and interpolateY map indices and values to canvas
 * coordinates.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;

/**
 * The value chart composable (drawValueRows, which draws through ValueChartRenderer) and its static helpers:
 * ValueChartRenderer's x and y mapping and the selection a touch makes.
 */
public abstract class ValueChartUtils implements ChartComponent {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * flags carries Compose's per-parameter change bits, and defaultFlags marks the parameters
     * that take defaults: 0x10 for modifier, 0x80 for rowHeight and 0x100 for the trailing slot.
     * Everything the composable remembers is keyed on these bits, so the order of remember calls
     * must stay fixed between compositions.
     */
    public static final void drawValueRows(List categories, ValueBounds bounds, Function1 formatter,
                                           List values, Modifier modifier, Function1 labelFormatter,
                                           String allOvertimeLabel, float rowHeight, Composer composer, int flags, int defaultFlags) {
        // These three getClass calls throw NullPointerException early when categories, formatter
        // or values is null.
        categories.getClass();
        formatter.getClass();
        values.getClass();
        Composer composer1 = composer;
        composer1.startRestartGroup(-104699119);
        // Each parameter gets a three-bit slot starting at bit 1, where 4<<3i means changed, 2<<3i
        // means unchanged and both bits mean static. For example, categories sets 4 or 2, bounds
        // sets 32 or 16, and 0x6000 marks the modifier slot as static.
        int dirty = flags | (composer1.changed(categories) ? 4 : 2) | (composer1.changed(bounds) ? 32 : 16)
                | (composer1.changedInstance(formatter) ? 256 : 128) | (composer1.changed(values) ? 2048 : 1024) | 0x6000
                | (composer1.changedInstance(labelFormatter) ? 131072 : 65536) | (composer1.changed(allOvertimeLabel) ? 1048576 : 524288);
        // 0xc00000 marks the rowHeight slot (the eighth) as static.
        int dirty1 = 0xc00000 | dirty;
        int dirty2;
        if ((defaultFlags & 0x100) != 0) {
            // When the ninth slot is defaulted, it and the rowHeight slot are both marked static;
            // otherwise the ninth slot is filled by comparing with null.
            dirty2 = dirty | 0x6c00000;
        } else {
            dirty2 = (composer1.changed(null) ? 67108864 : 33554432) | dirty1;
        }
        Modifier modifier1;
        // The mask keeps bit 0 and the unchanged bit of every slot, so the body is skipped only
        // when all slots report unchanged and bit 0 is clear. Skipping reuses the previous output.
        if (composer1.shouldExecute((0x2492493 & dirty2) != 38347922, dirty2 & 1)) {
            composer1.startDefaults();
            // The passed modifier and row height are kept only when flag bit 1 is set and defaults
            // are still valid. Otherwise the modifier becomes the empty companion and the row
            // height 176 when their bits in the default mask are set.
            if ((flags & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
                modifier1 = modifier;
            } else {
                modifier1 = (defaultFlags & 0x10) != 0 ? Modifier.Companion : modifier;
                if ((defaultFlags & 0x80) != 0) {
                    rowHeight = 176.0F;
                }
            }
            composer1.endDefaults();
            VibrationPlayer hapticFeedback = (VibrationPlayer) composer1.consume(HapticLocals.local);
            boolean enableIconStyle = (Boolean) composer1.consume(MotionLocals.animationsEnabled);
            TextMeasurer paint = TextMeasurerHelperKt.rememberTextMeasurer(0, composer1, 0, 1);
            // hasValue is true if any point has a non-null value, and false for an empty list.
            boolean hasValue = false;
            if (!categories.isEmpty()) {
                Iterator it = categories.iterator();
                while (it.hasNext()) {
                    if (((DataPoint) it.next()).value != null) {
                        hasValue = true;
                        break;
                    }
                }
            }
            ZoomModel fadeAlpha = new ZoomModel(UiComponents.animateReveal(hasValue, 600, composer1, 0));
            // pointsChanged equals 4 exactly when categories changed.
            int pointsChanged = dirty2 & 0xe;
            boolean pointsDirty = pointsChanged == 4;
            Object rememberedValue = composer1.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The selection resets to null whenever categories change, so an old index is never
            // used with categories.get on a shorter list.
            if (pointsDirty || rememberedValue == empty) {
                rememberedValue = MathUtils.mutableStateOf(null);
                composer1.updateRememberedValue(rememberedValue);
            }
            final MutableState selectedIndex = (MutableState) rememberedValue;
            // Holds each point's value, nulls included, in the same order as categories.
            ArrayList valuesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (Object point : categories) {
                valuesList.add(((DataPoint) point).value);
            }
            // A one-element array remembered once and never replaced. The renderer receives this
            // same array as drawnValues, and its element is read below as the last list.
            Object holder = composer1.rememberedValue();
            if (holder == empty) {
                holder = new List[1];
                composer1.updateRememberedValue(holder);
            }
            List[] lastValues = (List[]) holder;
            boolean valuesChanged = composer1.changed(valuesList);
            Object previous = composer1.rememberedValue();
            // The list to animate from is recomputed only when the values change. It is the last
            // list if animations are enabled, it differs from the new values, and it holds at
            // least one non-null entry; otherwise it is null. For example, a last list of [null,
            // null] gives null, so the chart does not animate from an empty state.
            if (valuesChanged || previous == empty) {
                List last = lastValues[0];
                previous = last;
                // The previous values are only kept to animate from when they hold at least one value
                boolean keepPrevious = false;
                if (last != null && enableIconStyle && !last.equals(valuesList) && !last.isEmpty()) {
                    Iterator it2 = last.iterator();
                    while (it2.hasNext()) {
                        if ((Double) it2.next() != null) {
                            keepPrevious = true;
                            break;
                        }
                    }
                }
                if (!keepPrevious) {
                    previous = null;
                }
                composer1.updateRememberedValue(previous);
            }
            List previousValues = (List) previous;
            boolean changed2 = composer1.changed(valuesList);
            Object rememberedValue2 = composer1.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                // The animation starts at 0 when there is a previous list to morph from, or at 1
                // (already finished) when there is none. 0.01 is the visibility threshold.
                rememberedValue2 = AnimatableKt.Animatable(previousValues != null ? 0.0F : 1.0F, 0.01F);
                composer1.updateRememberedValue(rememberedValue2);
            }
            final Animatable progressAnim = (Animatable) rememberedValue2;
            boolean changed3 = composer1.changedInstance(progressAnim);
            Object rememberedValue3 = composer1.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = ValueChartKt.progressToEnd(progressAnim);
                composer1.updateRememberedValue(rememberedValue3);
            }
            // The effect is keyed on valuesList, so progressToEnd starts again each time the
            // values change.
            CloseSuppressor.launchedEffect(composer1, (Function2) rememberedValue3, valuesList);
            int boundsChanged = dirty2 & 0x70;
            // The padded value axis is recomputed when categories or bounds change. Bounds become
            // a MetricRange with NaN as the third argument, or null when there are no bounds.
            boolean axisDirty = pointsChanged == 4 | boundsChanged == 32;
            Object rememberedValue4 = composer1.rememberedValue();
            if (axisDirty || rememberedValue4 == empty) {
                rememberedValue4 = MutationPolicy.paddedRange(valuesList, null, bounds != null ? new MetricRange(bounds.lower, bounds.upper, Double.NaN, 0) : null);
                composer1.updateRememberedValue(rememberedValue4);
            }
            ClosedFloatingPointRange valueAxis = (ClosedFloatingPointRange) rememberedValue4;
            // Collects the indices of points that have a value; for example, values [3.0, null,
            // 5.0] give [0, 2]. Semantics and pointer input use only these indices.
            IntRange indices = CollectionsKt.getIndices(categories);
            final ArrayList visibleIndices = new ArrayList<>();
            Iterator it3 = indices.iterator();
            while (true) {
                IntIterator rangeIterator = (IntIterator) it3;
                if (!rangeIterator.hasNext()) {
                    break;
                }
                Object index = rangeIterator.next();
                if (((DataPoint) categories.get(((Number) index).intValue())).value != null) {
                    visibleIndices.add(index);
                }
            }
            Arrangement.HorizontalOrVertical space = ArrangementImpl.spacedBy(8.0F);
            // The outer column spaces its children 8 apart and aligns them to the start.
            MeasurePolicy layoutPolicy = ColumnKt.columnMeasurePolicy(space, Alignment.Companion.getStart(), composer1, 0);
            int keyHash = Long.hashCode(composer1.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposeUtils.materializeModifier(composer1, modifier1);
            NodeKeys nodeKeys = NodeKeys.INSTANCE;
            // The node is created on first insertion and reused afterwards. Its measure policy,
            // composition locals, key hash and modifier are then pushed through the ComposeUiNode
            // setters.
            composer1.startReusableNode();
            boolean inserting = composer1.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerEffects.set(composer1, setMeasurePolicy, layoutPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerEffects.set(composer1, setLocalMap, compositionLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerEffects.set(composer1, setKeyHash, keyHashValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeKeys nodeKeys1 = NodeKeys.INSTANCE;
            ComposerEffects.set(composer1, setModifier, modifier3);
            // Header row: selected label and value, or the placeholder label
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The header is a full-width row of height 28 with its children centred vertically.
            Modifier rowModifier = RingWidgets.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 28.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer1, 48);
            int rowKeyHash = Long.hashCode(composer1.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier rowModifier1 = ComposeUtils.materializeModifier(composer1, rowModifier);
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            ComposerEffects.set(composer1, setMeasurePolicy, rowPolicy);
            ComposerEffects.set(composer1, setLocalMap, rowLocalMap);
            ComposerEffects.set(composer1, setKeyHash, rowKeyHash);
            ComposerEffects.set(composer1, setModifier, rowModifier1);
            // A null selection, or a selected point with a null value, leads to the placeholder
            // branch below.
            Number selected = (Integer) selectedIndex.getValue();
            DataPoint selectedPoint;
            if (selected != null) {
                selectedPoint = (DataPoint) categories.get(selected.intValue());
            } else {
                selectedPoint = null;
            }
            Double selectedValue;
            if (selectedPoint != null) {
                selectedValue = selectedPoint.value;
            } else {
                selectedValue = null;
            }
            if (selectedPoint != null && selectedValue != null) {
                composer1.startReplaceableGroup(201339105);
                ValueStatus status;
                // Values within 1e-09 of a bound count as Within. For example, with bounds 60 to
                // 100, 100.0000000005 is Within and 100.01 is Above. Without bounds the status is
                // Unknown. updateSelection uses the same rule.
                if (bounds == null) {
                    status = ValueStatus.Unknown;
                } else if (selectedValue < bounds.lower - 1e-09) {
                    status = ValueStatus.Below;
                } else if (selectedValue > bounds.upper + 1e-09) {
                    status = ValueStatus.Above;
                } else {
                    status = ValueStatus.Within;
                }
                String label = selectedPoint.label;
                TextStyle labelStyle = ChartTypography.label;
                StringComposables.Text(label, null, ChartDimens.label, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer1, 0, 0, 131066);
                // The weighted spacer takes the free width, which pushes the hint and the value to
                // the row's end.
                SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer1, 0);
                ValueStatus above = ValueStatus.Above;
                // Each branch opens a group with its own key, and the empty group keeps the group
                // structure stable when no hint is shown.
                if (status != above && status != ValueStatus.Below) {
                    composer1.startReplaceableGroup(201857611);
                    composer1.endReplaceableGroup();
                } else {
                    composer1.startReplaceableGroup(201627374);
                    String hint = status == above ? "above usual  " : "below usual  ";
                    StringComposables.Text(hint, null, ChartDimens.alert, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer1, 0, 0, 131066);
                    composer1.endReplaceableGroup();
                }
                String formatted = (String) formatter.invoke(selectedValue);
                TextStyle valueStyle = ChartTypography.value;
                StringComposables.Text(formatted, null, ChartDimens.value, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer1, 0, 0, 131066);
                composer1.endReplaceableGroup();
            } else {
                composer1.startReplaceableGroup(201231845);
                TextStyle labelStyle = ChartTypography.label;
                // Moves allOvertimeLabel's change bits from bits 19 to 21 into the first slot
                // expected by Text. For example, a changed label gives 1048576 >> 18 = 4.
                StringComposables.Text(allOvertimeLabel, null, ChartDimens.muted, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer1, dirty2 >> 18 & 0xe, 0, 131066);
                composer1.endReplaceableGroup();
            }
            composer1.endNode();
            // Chart canvas with semantics, touch selection and drawing
            Modifier chartModifier = RingWidgets.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), rowHeight);
            // The semantics block is rebuilt when the visibleIndices instance differs from the
            // remembered one.
            boolean indicesChanged = composer1.changedInstance(visibleIndices);
            Object rememberedValue5 = composer1.rememberedValue();
            if (indicesChanged || rememberedValue5 == empty) {
                ChartSemantics semanticsBlock = new ChartSemantics();
                rememberedValue5 = semanticsBlock;
                semanticsBlock.items = visibleIndices;
                // The fence orders the field stores before the object is put into the slot table,
                // so readers see it fully initialised. The same pattern is used for the objects
                // created below.
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(rememberedValue5);
            }
            Modifier semanticsModifier = SemanticsModifierKt.semantics(chartModifier, false, (Function1) rememberedValue5);
            // The pointer handler is rebuilt when the visible indices, categories, selection
            // state, bounds or haptic player change.
            boolean inputChanged = composer1.changedInstance(visibleIndices) | pointsChanged == 4 | composer1.changed(selectedIndex)
                    | boundsChanged == 32 | composer1.changedInstance(hapticFeedback);
            Object rememberedValue6 = composer1.rememberedValue();
            if (inputChanged || rememberedValue6 == empty) {
                SliderPointerInput pointerInput = new SliderPointerInput();
                rememberedValue6 = pointerInput;
                pointerInput.indices = visibleIndices;
                pointerInput.points = categories;
                pointerInput.bounds = bounds;
                pointerInput.haptics = hapticFeedback;
                pointerInput.selection = selectedIndex;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(rememberedValue6);
            }
            // Keying on categories restarts the pointer handler whenever the point list changes.
            Modifier inputModifier = SuspendingPointerInputFilterKt.pointerInput(semanticsModifier, categories, (PointerInputEventHandler) rememberedValue6);
            // The renderer is rebuilt when anything it draws from changes. labelFormatter is
            // checked with the composer only when its slot bits are not settled; otherwise its
            // changed bit decides. (dirty2 & 0x1c00) == 2048 means values changed.
            boolean drawChanged = composer1.changed(valueAxis) | pointsChanged == 4 | composer1.changed(paint)
                    | ((dirty2 & 0x70000 ^ 0x30000) > 131072 && composer1.changed(labelFormatter) || (dirty2 & 0x30000) == 131072) | boundsChanged == 32
                    | (dirty2 & 0x1c00) == 2048 | composer1.changedInstance(progressAnim) | composer1.changedInstance(previousValues)
                    | composer1.changedInstance(valuesList) | composer1.changedInstance(lastValues) | composer1.changed(fadeAlpha) | composer1.changed(selectedIndex);
            Object rememberedValue7 = composer1.rememberedValue();
            if (drawChanged || rememberedValue7 == empty) {
                ValueChartRenderer drawer = new ValueChartRenderer();
                rememberedValue7 = drawer;
                drawer.valueAxis = valueAxis;
                drawer.bounds = bounds;
                drawer.xLabels = values;
                drawer.progress = progressAnim;
                drawer.previousValues = previousValues;
                drawer.values = valuesList;
                drawer.drawnValues = lastValues;
                drawer.textMeasurer = paint;
                drawer.yLabel = labelFormatter;
                drawer.points = categories;
                drawer.fadeAlpha = fadeAlpha;
                drawer.selection = selectedIndex;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(rememberedValue7);
            }
            // The remembered ValueChartRenderer is passed as the draw callback of the canvas, on
            // top of the semantics and pointer-input modifiers.
            ComposeUtils.drawCanvas(inputModifier, (Function1) rememberedValue7, composer1, 0);
            composer1.endNode();
        } else {
            composer1.skipToGroupEnd();
            modifier1 = modifier;
        }
        // The restart object stores the arguments, including the resolved modifier, so this scope
        // can recompose on its own when state it read changes.
        ScopeUpdateScope updateScope = composer1.endRestartGroup();
        if (updateScope != null) {
            ValueRowsRestart restart = new ValueRowsRestart();
            restart.points = categories;
            restart.bounds = bounds;
            restart.formatter = formatter;
            restart.values = values;
            restart.modifier = modifier1;
            restart.labelFormatter = labelFormatter;
            restart.emptyLabel = allOvertimeLabel;
            restart.rowHeight = rowHeight;
            restart.defaultFlags = (short) defaultFlags;
            VarHandle.storeStoreFence();
            updateScope.updateScope(restart);
        }
    }

    /**
     * Spreads the points evenly between padding and width minus padding. For example, with 5
     * points, width 300 and padding 20, index 2 maps to 260 * 2 / 4 + 20 = 150. With zero or one
     * point the result is the centre, width / 2.
     */
    public static final float indexToX(List points, float padding, float width, int index) {
        if (points.size() > 1) {
            return (width - 2.0F * padding) * index / (points.size() - 1) + padding;
        }
        return width / 2.0F;
    }

    /**
     * Maps value linearly so that the axis start lands on bottomY and start plus span lands on
     * topY. For example, with start 50, span 100, bottomY 200 and topY 0, the value 75 gives 200 -
     * 200 * 0.25 = 150.
     */
    public static final float interpolateY(double span, double value, float bottomY, float topY, ClosedFloatingPointRange valueAxis) {
        return bottomY - (bottomY - topY) * (float) ((value - ((Number) valueAxis.getStart()).doubleValue()) / span);
    }

    /**
     * A null index leaves the selection as it is. values.get throws if the index is out of range.
     */
    public static final void updateSelection(List values, ValueBounds bounds, VibrationPlayer hapticFeedback, MutableState selectedIndex, Integer index) {
        if (index != null) {
            int i = index;
            Integer current = (Integer) selectedIndex.getValue();
            // Vibration happens only when the index differs from the current selection, so
            // dragging within one point stays silent. An out-of-range value gets the detent
            // effect, and any other value gets the step effect at 0.75 intensity.
            if (current == null || i != current.intValue()) {
                Double value = ((DataPoint) values.get(index)).value;
                ValueStatus status;
                if (value != null && bounds != null) {
                    if (value < bounds.lower - 1e-09) {
                        status = ValueStatus.Below;
                    } else if (value > bounds.upper + 1e-09) {
                        status = ValueStatus.Above;
                    } else {
                        status = ValueStatus.Within;
                    }
                } else {
                    status = ValueStatus.Unknown;
                }
                hapticFeedback.vibrate(status != ValueStatus.Above && status != ValueStatus.Below
                        ? HapticEffects.stepEffect.withIntensity(0.75F)
                        : HapticEffects.detentEffect);
            }
        }
        if (index != null) {
            selectedIndex.setValue(index);
        }
    }
}
