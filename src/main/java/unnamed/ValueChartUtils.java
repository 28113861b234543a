package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers for a value chart composable, plus unsigned decimal parsing, a coroutine yield
 * and a map-entry null check.
 */
public abstract class ValueChartUtils implements ChartComponent {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Draws a column with a header row and a touchable chart. Remember slots are matched by
     * position, so every rememberedValue call below must run in the same order on every
     * composition. Adding or skipping one in a branch shifts every later slot.
     */
    public static final void drawValueRows(List categories, ValueBounds bounds, Function1 formatter,
                                           List values, Modifier modifier, Function1 labelFormatter,
                                           String allOvertimeLabel, float rowHeight, Composer composer, int flags, int defaultFlags) {
        // Calling getClass on a null argument throws before any composer group is opened.
        categories.getClass();
        formatter.getClass();
        values.getClass();
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-104699119);
        int dirty = flags | (composer1.changed(categories) ? 4 : 2) | (composer1.changed(bounds) ? 32 : 16)
                | (composer1.changedInstance(formatter) ? 256 : 128) | (composer1.changed(values) ? 2048 : 1024) | 0x6000
                | (composer1.changedInstance(labelFormatter) ? 131072 : 65536) | (composer1.changed(allOvertimeLabel) ? 1048576 : 524288);
        int dirty1 = 0xc00000 | dirty;
        int dirty2;
        if ((defaultFlags & 0x100) != 0) {
            dirty2 = dirty | 0x6c00000;
        } else {
            dirty2 = (composer1.changed(null) ? 67108864 : 33554432) | dirty1;
        }
        Modifier modifier1;
        if (composer1.shouldExecute(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            composer1.startDefaults();
            // The passed modifier and row height are kept only when flag bit 1 is set and defaults
            // are still valid. Otherwise the modifier becomes the empty companion and the row
            // height 176.
            if ((flags & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
                modifier1 = modifier;
            } else {
                modifier1 = Modifier.Companion;
                rowHeight = 176.0F;
            }
            composer1.endDefaults();
            GroupKey invocationKey = ComposeKeys.invocation;
            VibrationPlayer hapticFeedback = (VibrationPlayer) composer1.consume(LocalVibrationPlayer.current);
            boolean enableIconStyle = (Boolean) composer1.consume(MotionTokens.iconStyles);
            Paint paint = MathUtils.rememberPaint(composer1);
            boolean hasValue = false;
            // True when at least one point has a value, and this drives the fade alpha. An empty
            // list gives false.
            if (!categories.isEmpty()) {
                Iterator it = categories.iterator();
                while (it.hasNext()) {
                    if (((DataPoint) it.next()).value != null) {
                        hasValue = true;
                        break;
                    }
                }
            }
            AlphaAnimation fadeAlpha = HaloUtilsKt.rememberFadeAlpha(hasValue, 0, composer1, 0, 2);
            int pointsChanged = dirty2 & 0xe;
            boolean pointsDirty = pointsChanged == 4;
            Object rememberedValue = composer1.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The selection is recreated as null whenever the category list changes, so an old
            // index never reads from a new, possibly shorter list.
            if (pointsDirty || rememberedValue == empty) {
                rememberedValue = MathUtils.mutableStateOf(null);
                composer1.updateRememberedValue(rememberedValue);
            }
            final MutableValue selectedIndex = (MutableValue) rememberedValue;
            ArrayList valuesList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(categories, 10));
            for (Object point : categories) {
                valuesList.add(((DataPoint) point).value);
            }
            // Single-slot array kept across compositions and handed to the drawer. Its contents
            // outlive a change of values.
            Object holder = composer1.rememberedValue();
            if (holder == empty) {
                holder = new List[1];
                composer1.updateRememberedValue(holder);
            }
            List[] lastValues = (List[]) holder;
            boolean valuesChanged = composer1.changed(valuesList);
            Object previous = composer1.rememberedValue();
            // The remembered previous list is replaced only on the first run or when the values
            // change.
            if (valuesChanged || previous == empty) {
                List last = lastValues[0];
                previous = last;
                // The previous values are only kept to animate from when they hold at least one value
                boolean keepPrevious = false;
                // The last list is kept only with icon style on, when it differs from the current
                // list and holds at least one non-null entry. Otherwise it becomes null and
                // nothing animates from it.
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
                // Progress starts at 0 when there are previous values to animate from. Otherwise
                // it starts at 1, so the final values show at once.
                rememberedValue2 = ValueUtils.animatable(previousValues != null ? 0.0F : 1.0F);
                composer1.updateRememberedValue(rememberedValue2);
            }
            final ProgressJob progressAnim = (ProgressJob) rememberedValue2;
            boolean changed3 = composer1.changedInstance(progressAnim);
            Object rememberedValue3 = composer1.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new StateMachineContinuation(progressAnim, null, (byte) 17);
                composer1.updateRememberedValue(rememberedValue3);
            }
            CloseSuppressor.collectInto(composer1, (SuspendBlock) rememberedValue3, valuesList);
            int boundsChanged = dirty2 & 0x70;
            boolean axisDirty = pointsChanged == 4 | boundsChanged == 32;
            Object rememberedValue4 = composer1.rememberedValue();
            // The axis range is rebuilt from the values and bounds only when the categories or
            // bounds change.
            if (axisDirty || rememberedValue4 == empty) {
                rememberedValue4 = MutationPolicy.paddedRange(valuesList, null, bounds);
                composer1.updateRememberedValue(rememberedValue4);
            }
            ValueMapper valueAxis = (ValueMapper) rememberedValue4;
            IndexRange indices = RangeSpec.indices(categories);
            // Only indices whose point has a value are selectable and exposed to semantics. Points
            // without a value are skipped.
            final ArrayList visibleIndices = new ArrayList<>();
            Iterator it3 = indices.iterator();
            while (true) {
                IndexRangeIterator rangeIterator = (IndexRangeIterator) it3;
                if (!rangeIterator.hasMore) {
                    break;
                }
                Object index = rangeIterator.next();
                if (((DataPoint) categories.get(((Number) index).intValue())).value != null) {
                    visibleIndices.add(index);
                }
            }
            Spacing space = ArrangementImpl.spacedBy(8.0F);
            ColumnMeasurePolicy layoutPolicy = DefaultHolder.rememberDefault(space, Alignments.start, composer1, 0);
            GroupKey invocationKey1 = ComposeKeys.invocation;
            int keyHash = Long.hashCode(composer1.compositeKeyHash);
            CompositionLocalMap compositionLocalMap = composer1.currentCompositionLocalMap();
            Modifier modifier3 = ComposeUtils.materializeModifier(composer1, modifier1);
            NodeKeys nodeKeys = NodeKeys.INSTANCE;
            composer1.startReusableNode();
            boolean inserting = composer1.inserting;
            NodeFactory factory = LayoutNode.X;
            // A node is created on first insertion and reused afterwards. The setters below then
            // refresh policy, locals, key hash and modifier.
            if (inserting) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            NodeSetter setMeasurePolicy = NodeKeys.setMeasurePolicy;
            ComposerEffects.set(composer1, setMeasurePolicy, layoutPolicy);
            NodeSetter setLocalMap = NodeKeys.setCompositionLocalMap;
            ComposerEffects.set(composer1, setLocalMap, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeKeys.setCompositeKeyHash;
            ComposerEffects.set(composer1, setKeyHash, keyHashValue);
            NodeKeys nodeKeys1 = NodeKeys.INSTANCE;
            ComposerEffects.finishNodeSetup(composer1);
            NodeSetter setModifier = NodeKeys.setModifier;
            ComposerEffects.set(composer1, setModifier, modifier3);
            // Header row: selected label and value, or the placeholder label
            ModifierCompanion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F), 28.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementImpl.start, centerVertically, composer1, 48);
            int rowKeyHash = Long.hashCode(composer1.compositeKeyHash);
            CompositionLocalMap rowLocalMap = composer1.currentCompositionLocalMap();
            Modifier rowModifier1 = ComposeUtils.materializeModifier(composer1, rowModifier);
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            ComposerEffects.set(composer1, setMeasurePolicy, rowPolicy);
            ComposerEffects.set(composer1, setLocalMap, rowLocalMap);
            SharedHelpers.applyKeyHash(rowKeyHash, composer1, setKeyHash, composer1);
            ComposerEffects.set(composer1, setModifier, rowModifier1);
            // The stored index reads straight from categories, so it must be within the list's
            // range.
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
                // The 1e-9 tolerance makes a value on a bound count as Within. For example, with
                // lower bound 60, a value of 59.9999999999 is Within. Without bounds the status is
                // Unknown.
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
                SpacerUtils.spacer(composer1, new WeightModifier(1.0F, true));
                ValueStatus above = ValueStatus.Above;
                // The hint appears only for Above or Below. The other branch opens an empty group
                // so both branches have the same group structure.
                if (status != above && status != ValueStatus.Below) {
                    composer1.startReplaceableGroup(201857611);
                    composer1.end(false);
                } else {
                    composer1.startReplaceableGroup(201627374);
                    String hint = status == above ? "above usual  " : "below usual  ";
                    StringComposables.Text(hint, null, ChartDimens.alert, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer1, 0, 0, 131066);
                    composer1.end(false);
                }
                String formatted = (String) formatter.invoke(selectedValue);
                TextStyle valueStyle = ChartTypography.value;
                StringComposables.Text(formatted, null, ChartDimens.value, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer1, 0, 0, 131066);
                composer1.end(false);
            } else {
                // Shown when nothing is selected, or when the selected point has no value.
                composer1.startReplaceableGroup(201231845);
                TextStyle labelStyle = ChartTypography.label;
                StringComposables.Text(allOvertimeLabel, null, ChartDimens.muted, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer1, dirty2 >> 18 & 0xe, 0, 131066);
                composer1.end(false);
            }
            composer1.end(true);
            // Chart canvas with semantics, touch selection and drawing
            Modifier chartModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F), rowHeight);
            boolean indicesChanged = composer1.changedInstance(visibleIndices);
            Object rememberedValue5 = composer1.rememberedValue();
            // The semantics block is rebuilt only when the visible index list instance changes.
            if (indicesChanged || rememberedValue5 == empty) {
                ComposeSettings semanticsBlock = new ComposeSettings((byte) 4);
                rememberedValue5 = semanticsBlock;
                semanticsBlock.items = visibleIndices;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(rememberedValue5);
            }
            Modifier semanticsModifier = SemanticsUtils.semantics(chartModifier, false, (Function1) rememberedValue5);
            // The pointer handler is rebuilt when anything it captures changes, including the
            // selection state and the haptics player.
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
            // Categories serve as the pointer key, so gesture handling restarts when the list
            // changes.
            Modifier inputModifier = PointerInputUtils.pointerInput(semanticsModifier, categories, (PointerInputEventHandler) rememberedValue6);
            // The drawer is rebuilt when any value it captures changes, including animation
            // progress, fade alpha and selection.
            boolean drawChanged = composer1.changed(valueAxis) | pointsChanged == 4 | composer1.changed(paint)
                    | ((dirty2 & 0x70000 ^ 0x30000) > 131072 && composer1.changed(labelFormatter) || (dirty2 & 0x30000) == 131072) | boundsChanged == 32
                    | (dirty2 & 0x1c00) == 2048 | composer1.changedInstance(progressAnim) | composer1.changedInstance(previousValues)
                    | composer1.changedInstance(valuesList) | composer1.changedInstance(lastValues) | composer1.changed(fadeAlpha) | composer1.changed(selectedIndex);
            Object rememberedValue7 = composer1.rememberedValue();
            if (drawChanged || rememberedValue7 == empty) {
                ValueChartDrawer drawer = new ValueChartDrawer();
                rememberedValue7 = drawer;
                drawer.valueAxis = valueAxis;
                drawer.bounds = bounds;
                drawer.values = values;
                drawer.progress = progressAnim;
                drawer.previousValues = previousValues;
                drawer.currentValues = valuesList;
                drawer.lastValues = lastValues;
                drawer.paint = paint;
                drawer.labelFormatter = labelFormatter;
                drawer.points = categories;
                drawer.fadeAlpha = fadeAlpha;
                drawer.selection = selectedIndex;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(rememberedValue7);
            }
            ComposeUtils.drawCanvas(inputModifier, (Function1) rememberedValue7, composer1, 0);
            composer1.end(true);
        } else {
            composer1.skipToGroupEnd();
            modifier1 = modifier;
        }
        // The restart lambda captures the resolved modifier and row height, so a recomposition
        // calls this again with the same arguments.
        RestartScope updateScope = composer1.endRestartGroup();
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
            updateScope.block = restart;
        }
    }

    /**
     * Spreads points evenly between the padded edges. For example, width 100, padding 10 and 3
     * points put index 1 at 80 * 1 / 2 + 10 = 50. With zero or one point the result is the centre.
     */
    public static final float xPosition(List points, float padding, float width, int index) {
        if (points.size() > 1) {
            return (width - 2.0F * padding) * index / (points.size() - 1) + padding;
        }
        return width / 2.0F;
    }

    /**
     * The axis minimum maps to bottomY and minimum plus span maps to topY. For example, bottom
     * 100, top 0, minimum 0, span 50 and value 25 give 50. A span of zero makes the result
     * non-finite.
     */
    public static final float interpolateY(double span, double value, float bottomY, float topY, ValueMapper valueAxis) {
        return bottomY - (bottomY - topY) * (float) ((value - ((Number) valueAxis.getValue()).doubleValue()) / span);
    }

    /**
     * Vibrates only when the index differs from the current selection, then stores the index.
     */
    public static final void updateSelection(List values, ValueBounds bounds, VibrationPlayer hapticFeedback, MutableValue selectedIndex, Integer index) {
        if (index != null) {
            int i = index;
            Integer current = (Integer) selectedIndex.getValue();
            if (current == null || i != current.intValue()) {
                Double value = ((DataPoint) values.get(index)).value;
                ValueStatus status;
                // Uses the same 1e-9 tolerance as the header. A missing value or missing bounds
                // gives Unknown.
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
                // A detent for out-of-bounds values, and a softer step effect for everything else.
                hapticFeedback.vibrate(status != ValueStatus.Above && status != ValueStatus.Below
                        ? HapticEffects.stepEffect.withIntensity(0.75F)
                        : HapticEffects.detentEffect);
            }
        }
        // A null index leaves the selection unchanged.
        if (index != null) {
            selectedIndex.setValue(index);
        }
    }

    /**
     * Merges all pending results into one segment spanning from the first start to the last end.
     * Afterwards it swaps in a fresh pending list and zeroes the counter. An empty pending list
     * returns without touching the counter.
     */
    public static final void flushSegment(DisposableHolder pending, ArrayList results, SharedRef counter) {
        if (((ArrayList) pending.items).isEmpty()) {
            return;
        }
        long start = ((MessageResult) ListUtils.first((List) pending.items)).start;
        long end = ((MessageResult) ListUtils.last((List) pending.items)).end;
        Iterable items = (Iterable) pending.items;
        ArrayList merged = new ArrayList<>();
        for (MessageResult result : (Iterable<MessageResult>) items) {
            IterableUtils.addAll(result.values, merged);
        }
        ValueSegment segment = new ValueSegment();
        segment.start = start;
        segment.end = end;
        segment.values = merged;
        VarHandle.storeStoreFence();
        results.add(segment);
        pending.items = new ArrayList<>();
        counter.value = 0;
    }

    /**
     * Parses an unsigned 32-bit decimal, returning null for empty, malformed or overflowing input.
     */
    public static final DaySpecSerializer parseUnsignedInt(String str) {
        RadixChecks.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char codepoint = str.charAt(0);
        int i;
        // Any leading character below '0' other than '+' gives null, as does a lone "+".
        if (codepoint < '0') {
            i = 1;
            if (length == 1 || codepoint != '+') {
                return null;
            }
        } else {
            i = 0;
        }
        // Once the result passes this limit, the limit is raised once to 429496729, because
        // 429496729 * 10 = 4294967290 still fits in 32 unsigned bits. A result past that returns
        // null.
        int limit = 119304647;
        for (; i < length; i++) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (Integer.compareUnsigned(result, limit) > 0) {
                if (limit != 119304647) {
                    return null;
                }
                limit = 429496729;
                if (Integer.compareUnsigned(result, 429496729) > 0) {
                    return null;
                }
            }
            int temp = result * 10;
            result = digit + temp;
            // A wrapped sum is smaller than temp. For example, "4294967296" wraps 4294967290 + 6
            // to 0 and returns null.
            if (Integer.compareUnsigned(result, temp) < 0) {
                return null;
            }
        }
        DaySpecSerializer parsed = new DaySpecSerializer();
        parsed.value = result;
        VarHandle.storeStoreFence();
        return parsed;
    }

    /**
     * Parses an unsigned 64-bit decimal with the same rules as the 32-bit version.
     */
    public static final DayMinutesSerializer parseUnsignedLong(String str) {
        str.getClass();
        RadixChecks.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        char codepoint = str.charAt(0);
        if (codepoint < '0') {
            i = 1;
            if (length == 1 || codepoint != '+') {
                return null;
            }
        }
        long result = 0L;
        long limit = 512409557603043100L;
        for (; i < length; i++) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (Long.compareUnsigned(result, limit) > 0) {
                if (limit != 512409557603043100L) {
                    return null;
                }
                // 1844674407370955161 * 10 is the largest multiple of ten within
                // 18446744073709551615, so a larger result cannot take another digit.
                limit = 1844674407370955161L;
                if (Long.compareUnsigned(result, 1844674407370955161L) > 0) {
                    return null;
                }
            }
            long temp = result * 10L;
            result = (digit & 0xffffffffL) + temp;
            // Catches wraparound on the final digit, such as "18446744073709551616".
            if (Long.compareUnsigned(result, temp) < 0) {
                return null;
            }
        }
        DayMinutesSerializer dayMinutesSerializer = new DayMinutesSerializer();
        dayMinutesSerializer.value = result;
        VarHandle.storeStoreFence();
        return dayMinutesSerializer;
    }

    /**
     * Yields the current coroutine. It throws first if the job is cancelled. A continuation that
     * is not a DispatchedContinuation returns Unit without suspending.
     */
    public static final Object awaitResume(Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        UiHelpersKt.throwIfJobCancelled(context);
        Continuation intercepted = ContinuationUtils.intercepted(continuation);
        DispatchedContinuation dispatched;
        if (intercepted instanceof DispatchedContinuation) {
            dispatched = (DispatchedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Unit unit = Unit.INSTANCE;
        Object result;
        if (dispatched == null) {
            result = unit;
        } else {
            CoroutineDispatcherBase coroutineDispatcher = dispatched.dispatcher;
            // Either way the continuation is re-dispatched with Unit and the caller gets
            // COROUTINE_SUSPENDED. When no dispatch is needed, a YieldContext is added to the
            // context passed along.
            if (MathHelper.needsDispatch(coroutineDispatcher, context)) {
                dispatched.result = unit;
                dispatched.resumeMode = 1;
                coroutineDispatcher.dispatch(context, dispatched);
            } else {
                ContextElement yieldContext = new YieldContext();
                yieldContext.key = YieldContext.KEY;
                CoroutineContext context2 = context.plus(yieldContext);
                dispatched.result = unit;
                dispatched.resumeMode = 1;
                coroutineDispatcher.dispatch(context2, dispatched);
            }
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * The key is checked first, so an entry with both null reports the key.
     */
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            throw new NullPointerException(SharedHelpers.concat("null value in entry: ", key.toString(), "=null"));
        }
    }
}
