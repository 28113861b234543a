/*
 * Static helpers for a Compose day chart, plus support code for Compose modifiers and nodes,
 * saved-state handles, coroutines, arrays and Kotlin casts. DayTimeline composes a header
 * (SelectionHeader), a canvas (ChartCanvas) whose remembered drawer gets the data, hour labels and
 * selection, and a legend built from the sections' legend entries. The draw helpers map times
 * through a TimeMapper or mapTimeToX and values through valueToY over the padded bounds from
 * computeValueBounds. Points and sizes pass between them as longs with x or width in the high 32
 * bits and y or height in the low 32 bits. enableSavedStateHandles must run before
 * createSavedStateHandle, which throws otherwise.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.LongSparseArray;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Array;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class FlowBuilder {
    public static final int NONE_INDEX = 0;
    public static final ArrangementOption BYTE_ZERO_TAG = new ArrangementOption((byte) 0);
    public static final ArrangementOption BYTE_ONE_TAG = new ArrangementOption((byte) 1);
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final RecomposeScopeFlag FIRST_COMPOSABLE_BODY;
    public static final RecomposeScopeFlag SECOND_COMPOSABLE_BODY;
    /**
     * Holds exactly seven classes; isSupportedBundleValue loops over indices 0 to 6, so the array
     * length and that loop bound must change together.
     */
    public static final Class[] PARCELABLE_TYPES;
    public static final TaggedKey TAG_SEVEN_KEY;
    public static final NamedSymbol NULL_SYMBOL;
    public static final NamedSymbol UNINITIALIZED_SYMBOL;
    public static final SerialDescriptor[] EMPTY_DESCRIPTORS;
    /**
     * This key and the two after it are the lookup keys createSavedStateHandle reads from the
     * CreationExtras map; an absent owner or store-owner entry makes it throw.
     */
    public static final TaggedKey SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final TaggedKey VIEW_MODEL_STORE_OWNER_KEY;
    public static final TaggedKey DEFAULT_ARGS_KEY;
    public static final LongObjectTable EMPTY_LONG_TABLE;
    /**
     * Shared policy instances; withPolicyZero, withPolicyOne and withPolicyTwo attach these same
     * objects instead of allocating new ones.
     */
    public static final NodePolicy POLICY_ZERO;
    public static final NodePolicy POLICY_ONE;
    public static final NodePolicy POLICY_TWO;

    static {
        NodeSetter firstBody = new NodeSetter((byte) 11);
        FIRST_COMPOSABLE_BODY = new RecomposeScopeFlag(-1751382969, false, firstBody);
        NodeSetter secondBody = new NodeSetter((byte) 12);
        SECOND_COMPOSABLE_BODY = new RecomposeScopeFlag(-1718702042, false, secondBody);
        PARCELABLE_TYPES = new Class[]{Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class,
                Size.class, SizeF.class};
        TAG_SEVEN_KEY = new TaggedKey((byte) 7);
        NULL_SYMBOL = new NamedSymbol("NULL");
        UNINITIALIZED_SYMBOL = new NamedSymbol("UNINITIALIZED");
        EMPTY_DESCRIPTORS = new SerialDescriptor[0];
        SAVED_STATE_REGISTRY_OWNER_KEY = new TaggedKey((byte) 25);
        VIEW_MODEL_STORE_OWNER_KEY = new TaggedKey((byte) 26);
        DEFAULT_ARGS_KEY = new TaggedKey((byte) 27);
        EMPTY_LONG_TABLE = new LongObjectTable(0, new long[0], new Object[0]);
        POLICY_ZERO = new NodePolicy((byte) 0);
        POLICY_ONE = new NodePolicy((byte) 1);
        POLICY_TWO = new NodePolicy((byte) 2);
    }

    /**
     * Draws one line series between top and bottom: an optional shaded band for section.range, an
     * optional dashed reference line, then the sorted points as polylines, with isolated single
     * points drawn as dots. Nothing is drawn for an empty point list. All vertical positions come
     * from valueToY over the bounds of computeValueBounds, which include the range ends and the
     * reference value, so both fall inside the drawn area.
     */
    public static final void drawLineSection(ChartDrawScope scope, LineSection section, TimeMapper timeToX, float top,
            float bottom, float left) {
        ArrayList points = section.points;
        boolean highlighted = section.highlighted;
        if (!points.isEmpty()) {
            // The bounds are padded by at least 1 on each side, so max minus min is at least 2 and
            // valueToY never divides by zero here.
            ValuePair bounds = computeValueBounds(section);
            double min = ((Number) bounds.first).doubleValue();
            double max = ((Number) bounds.second).doubleValue();
            ValueRange range = section.range;
            if (range != null) {
                long bandColor = ColorUtils.withAlpha(0.1F, ChartColors.ACCENT);
                // Higher values map to smaller y, so the upper bound gives the band's top edge,
                // and the height below is y(lower) minus y(upper), a positive number.
                float bandTop = valueToY(bottom, min, max, top, ((Number) range.getUpper()).doubleValue());
                // Packs the band origin with left in the high 32 bits and bandTop in the low 32
                // bits as raw float bits; masking the low half keeps a negative int from
                // sign-extending over the x half.
                long bandOrigin = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bandTop) & 0xffffffffL;
                // The scope size uses the same packing, so its high half is the drawing width and
                // the band runs from left to the right edge.
                float bandWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - left;
                float bandHeight = valueToY(bottom, min, max, top, ((Number) range.getLower()).doubleValue())
                        - valueToY(bottom, min, max, top, ((Number) range.getUpper()).doubleValue());
                int widthBits = Float.floatToRawIntBits(bandWidth);
                // The size argument is packed with width high and height low, the same layout as
                // the origin.
                ChartDrawScope.drawRect(scope, bandColor, bandOrigin,
                        Float.floatToRawIntBits(bandHeight) & 0xffffffffL | (long) widthBits << 32, 120);
            }
            Number reference = section.referenceValue;
            if (reference != null) {
                double referenceValue = reference.doubleValue();
                long lineColor = ChartColors.FAINT;
                // Start and end use the same y, so the reference line is horizontal across the
                // full width from left.
                float startY = valueToY(bottom, min, max, top, referenceValue);
                long start = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
                float endX = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float endY = valueToY(bottom, min, max, top, referenceValue);
                ChartDrawScope.drawLine(scope, lineColor, start,
                        (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL,
                        scope.toPx(1.0F),
                        PathEffects.dashed(PathEffectSpec.Companion, new float[]{scope.toPx(4.0F), scope.toPx(4.0F)}), 464);
            }
            // Points are sorted before the gap check, which compares each point only with the one
            // just before it in this sorted list.
            List sorted = CollectionOps.sortedWith(points, new TaggedComparator((byte) 16));
            ListBuilder offsets = KotlinHelpers.newListBuilder();
            Iterator iterator = sorted.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The counter only goes negative after int overflow, which throwIndexOverflow
                // reports; the throw null after it just ends the branch.
                if (index < 0) {
                    KotlinHelpers.throwIndexOverflow();
                    throw null;
                }
                ChartPoint point = (ChartPoint) item;
                if (index > 0) {
                    long time = point.time;
                    // Steps index back to read the previous point; it is restored from nextIndex
                    // at the end of the iteration.
                    index--;
                    // a long gap between samples breaks the line
                    if (time - ((ChartPoint) sorted.get(index)).time > 750000L) {
                        // The null goes in before the current point, so that point starts the next
                        // segment. Example: times 0, 60000 and 900000 give a gap of 840000, above
                        // 750000, so the third point is drawn apart from the first two.
                        offsets.add(null);
                    }
                }
                float x = ((Number) timeToX.invoke(point.time)).floatValue();
                float y = valueToY(bottom, min, max, top, point.value);
                // The packed offset is boxed so that null break markers can sit in the same list
                // between offsets.
                offsets.add(OffsetBox.of((long) Float.floatToRawIntBits(x) << 32
                        | Float.floatToRawIntBits(y) & 0xffffffffL));
                index = nextIndex;
            }
            ListBuilder builtOffsets = KotlinHelpers.buildList(offsets);
            long color;
            if (highlighted) {
                color = ChartColors.ACCENT;
            } else {
                color = ChartColors.MUTED;
            }
            // Each run of offsets between null markers is drawn separately: a single offset
            // becomes a small circle, longer runs become a stroked path, thicker when the section
            // is highlighted.
            for (List segment : (ArrayList<List>) UiHelpers.splitAtNulls(builtOffsets)) {
                if (segment.size() == 1) {
                    ChartDrawScope.drawCircle(scope, color, scope.toPx(1.75F), ((OffsetBox) segment.get(0)).packedValue, null,
                            120);
                } else {
                    ChartPath path = UiHelpers.buildPath(segment);
                    float strokeWidth = highlighted ? scope.toPx(1.75F) : scope.toPx(1.25F);
                    ChartDrawScope.drawPath(scope, path, color, 0.0F, new StrokeStyle(strokeWidth, 0.0F, 1, 1, 18), 52);
                }
            }
        }
    }

    /**
     * Linear map from [min, max] onto [bottom, top], so min gives bottom and max gives top.
     * Example: bottom 100, top 0, min 0, max 10 and value 2.5 give 100 - 100 * 0.25 = 75. Values
     * outside the range land outside the band, and max equal to min would divide by zero, which
     * drawLineSection avoids by using computeValueBounds.
     */
    public static final float valueToY(float bottom, double min, double max, float top, double value) {
        return bottom - (bottom - top) * (float) ((value - min) / (max - min));
    }

    /**
     * Draws section.states as filled rectangles from top to bottom, where index i stands for the
     * minute starting at startTime plus i * 60000 and a run of identical entries becomes one
     * rectangle. Example: states [A, A, null, B] give a rectangle for A from startTime to
     * startTime + 120000, nothing for the null minute, and one for B from +180000 to +240000. An
     * empty list draws nothing.
     */
    public static final void drawTimelineSection(ChartDrawScope scope, TimelineSection section, TimeMapper timeToX,
            float top, float bottom) {
        int start = 0;
        while (true) {
            ArrayList states = section.states;
            long startTime = section.startTime;
            if (start >= states.size()) {
                return;
            }
            TimelineState state = (TimelineState) states.get(start);
            int end;
            // each entry covers one minute; merge runs of the same state
            for (end = start + 1; end < states.size() && states.get(end) == state; end++) {}
            // Runs are matched with ==, so only the very same state object extends a run, and a
            // null entry leaves a gap instead of a rectangle.
            if (state != null) {
                float startX = ((Number) timeToX.invoke(start * 60000L + startTime)).floatValue();
                float endX = ((Number) timeToX.invoke(end * 60000L + startTime)).floatValue();
                long color = state.getColor();
                long startXBits = Float.floatToRawIntBits(startX);
                long origin = Float.floatToRawIntBits(top) & 0xffffffffL | startXBits << 32;
                float width = endX - startX;
                float minWidth = scope.toPx(1.0F);
                // Runs narrower than one converted unit are widened to it, so a single minute
                // stays visible on a narrow chart.
                if (width < minWidth) {
                    width = minWidth;
                }
                float height = bottom - top;
                ChartDrawScope.drawRect(scope, color, origin,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 120);
            }
            start = end;
        }
    }

    /**
     * Registers the saved-state-handles provider for owner once; later calls find it under the
     * fixed key and do nothing. The lifecycle must still be INITIALIZED or CREATED, otherwise
     * IllegalArgumentException is thrown. createSavedStateHandle looks the provider up under the
     * same key and throws IllegalStateException if this has not run.
     */
    public static final void enableSavedStateHandles(SavedStateOwner owner) {
        LifecycleState state = ((LifecycleRegistryImpl) owner.getLifecycle()).currentState;
        if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
            String message = ("Failed to enable `SavedStateHandle` for `" + owner
                    + "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `" + state
                    + "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`.")
                    .toString();
            throw new IllegalArgumentException(message);
        }
        if (owner.getSavedStateRegistry().getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            RegistryHolder registry = owner.getSavedStateRegistry();
            // owner is cast to ViewModelOwner, so it must implement that interface as well as
            // SavedStateOwner.
            ViewModelOwner viewModelOwner = (ViewModelOwner) owner;
            SavedStateHandlesSource provider = new SavedStateHandlesSource();
            provider.registry = registry;
            ViewModelLookup lookup = new ViewModelLookup((byte) 19);
            lookup.owner = viewModelOwner;
            // Each VarHandle.storeStoreFence orders the field writes before it ahead of later
            // stores, so an object's fields are written before the object is stored elsewhere or
            // passed on; every construct-then-assign sequence in this class uses the same pattern.
            VarHandle.storeStoreFence();
            provider.viewModelLazy = new SyncLazy(lookup);
            VarHandle.storeStoreFence();
            // The provider is registered in the registry first, and the observer added afterwards
            // is given that same provider object.
            owner.getSavedStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            LifecycleObservable lifecycle = owner.getLifecycle();
            ProviderObserver observer = new ProviderObserver((byte) 3);
            observer.provider = provider;
            VarHandle.storeStoreFence();
            lifecycle.addObserver(observer);
        }
    }

    /**
     * Null input gives null rather than an encoded string.
     */
    public static String encodeBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, 11);
    }

    /**
     * When enabled is false, UiModifier.Companion is appended instead of a new element; only the
     * enabled case adds a SupplierElement holding supplier.
     */
    public static final UiModifier withLayoutInfo(UiModifier modifier, boolean enabled, DataSupplier supplier) {
        UiModifier extra;
        if (enabled) {
            SupplierElement element = new SupplierElement();
            extra = element;
            element.supplier = supplier;
            VarHandle.storeStoreFence();
        } else {
            extra = UiModifier.Companion;
        }
        return modifier.then(extra);
    }

    /**
     * Packs the drag event's x into the high 32 bits and y into the low 32 bits, the same layout
     * used for chart offsets; dragInfo.event must be a DragEvent or the cast throws.
     */
    public static final long packDragPosition(PathBuilder dragInfo) {
        DragEvent event = (DragEvent) dragInfo.event;
        float x = event.getX();
        float y = event.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Requests the view model under the fixed key from owner's store with SavedStateHandlesFactory
     * and the owner's default creation extras; createSavedStateHandle uses its handles map to keep
     * one handle per key.
     */
    public static final SavedStateHandlesViewModel getSavedStateHandlesViewModel(ViewModelOwner owner) {
        SavedStateHandlesFactory factory = new SavedStateHandlesFactory();
        CreationExtrasBase extras = ExtrasHelpers.defaultCreationExtras(owner);
        ViewModelProviderHandle provider = new ViewModelProviderHandle(owner.getViewModelStore(), factory, extras);
        KClassInfo modelClass = ReflectionHelper.kotlinClass(SavedStateHandlesViewModel.class);
        return (SavedStateHandlesViewModel) provider.impl.getViewModel(modelClass,
                "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Appends a PolicyElement holding the shared POLICY_TWO; withPolicyZero and withPolicyOne
     * differ only in the constant.
     */
    public static final UiModifier withPolicyTwo(UiModifier modifier) {
        PolicyElement element = new PolicyElement();
        element.policy = POLICY_TWO;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Finds key in a set whose hashes array is sorted, with equal hashes allowed in a run. The
     * binary search lands on some slot with that hash; if its entry is a different key, the run is
     * scanned right and then left. With no match in the run the result is ~end, the complement of
     * the slot just past the run. Example: hashes [3, 5, 5, 7], hash 5, key absent gives end 3 and
     * result ~3 = -4. A negative search result is returned as it is.
     */
    public static final int indexOfKeyInSet(ArrayIndex set, Object key, int hash) {
        int size = set.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = KotlinHelpers.binarySearch(set.hashes, size, hash);
        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException from the search is rethrown as
            // ConcurrentModificationException, treating a size that disagrees with the hashes
            // array as a change during the call.
            throw new ConcurrentModificationException();
        }
        if (index >= 0 && !KotlinChecks.areEqual(key, set.entries[index])) {
            int end;
            for (end = index + 1; end < size && set.hashes[end] == hash; end++) {
                if (KotlinChecks.areEqual(key, set.entries[end])) {
                    return end;
                }
            }
            // Scanning left starts just below the search hit, since the hit itself was already
            // compared.
            index--;
            for (; index >= 0 && set.hashes[index] == hash; index--) {
                if (KotlinChecks.areEqual(key, set.entries[index])) {
                    return index;
                }
            }
            return ~end;
        }
        return index;
    }

    /**
     * A context without a job element counts as active; otherwise the job's isActive decides.
     */
    public static final boolean isCoroutineScopeActive(CoroutineScopeHandle scope) {
        JobHandle job = (JobHandle) scope.getCoroutineContext().get(MutationPolicy.JOB_KEY);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * True only for values implementing FunctionMarker whose arity equals arity: ArityFunction
     * reports its own arity, the fixed interfaces Fn0 to Fn21 give 0 to 21, and anything else
     * gives -1, which no non-negative arity matches. ArityFunction is tested first, so its
     * reported arity wins over any fixed interface the value also implements.
     */
    public static boolean isFunctionOfArity(int arity, Object value) {
        return value instanceof FunctionMarker && (value instanceof ArityFunction ? ((ArityFunction) value).getArity()
                : value instanceof Fn0 ? 0
                : value instanceof Fn1 ? 1
                : value instanceof Fn2 ? 2
                : value instanceof Fn3 ? 3
                : value instanceof Fn4 ? 4
                : value instanceof Fn5 ? 5
                : value instanceof Fn6 ? 6
                : value instanceof Fn7 ? 7
                : value instanceof Fn8 ? 8
                : value instanceof Fn9 ? 9
                : value instanceof Fn10 ? 10
                : value instanceof Fn11 ? 11
                : value instanceof Fn12 ? 12
                : value instanceof Fn13 ? 13
                : value instanceof Fn14 ? 14
                : value instanceof Fn15 ? 15
                : value instanceof Fn16 ? 16
                : value instanceof Fn17 ? 17
                : value instanceof Fn18 ? 18 : value instanceof Fn19 ? 19 : value instanceof Fn20 ? 20 : value instanceof Fn21 ? 21 : -1)
                == arity;
    }

    /**
     * getClassifier is typed KClassType, so the instanceof test fails only for a null classifier,
     * which leads to the null return.
     */
    public static final KClassType asKClassOrNull(KTypeWrapper type) {
        KClassType classifier = ((KClassifierWrapper) type).getClassifier();
        if (classifier instanceof KClassType) {
            return (KClassType) classifier;
        }
        io.sentry.c2.h(classifier, "Only KClass supported as classifier, got ");
        return null;
    }

    /**
     * Returns (lower, upper) for plotting: the smallest and largest of all point values, the range
     * ends and the reference value, padded on each side by 6% of the span but never by less than
     * 1; no values at all fall back to 0 and 1. Examples: values 10 to 60 give span 50, padding 3,
     * bounds 7 and 63; values 10 to 20 give padding 1 because 0.6 is below 1, bounds 9 and 21; no
     * values give -1 and 2.
     */
    public static final ValuePair computeValueBounds(LineSection section) {
        ArrayList points = section.points;
        ValueRange range = section.range;
        ArrayList values = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(points, 10));
        for (ChartPoint point : (ArrayList<ChartPoint>) points) {
            values.add(Double.valueOf(point.value));
        }
        Double maxOrNull = null;
        Double rangeLower;
        Double rangeUpper;
        if (range != null) {
            // The casts require the range to hold Double ends.
            rangeLower = (Double) range.getLower();
            rangeUpper = (Double) range.getUpper();
        } else {
            rangeUpper = null;
            rangeLower = null;
        }
        // filterNotNull drops whichever of the range ends and the reference value are absent, so
        // only present values widen the bounds.
        ArrayList allValues = CollectionOps.plus(values,
                ArrayHelpers.filterNotNull(new Double[]{rangeLower, rangeUpper, section.referenceValue}));
        Iterator iterator = allValues.iterator();
        Double minOrNull;
        if (!iterator.hasNext()) {
            minOrNull = null;
        } else {
            double lowest = ((Number) iterator.next()).doubleValue();
            while (iterator.hasNext()) {
                lowest = Math.min(lowest, ((Number) iterator.next()).doubleValue());
            }
            minOrNull = lowest;
        }
        double min;
        if (minOrNull != null) {
            min = minOrNull;
        } else {
            min = 0.0;
        }
        Iterator maxIterator = allValues.iterator();
        if (maxIterator.hasNext()) {
            double highest = ((Number) maxIterator.next()).doubleValue();
            while (maxIterator.hasNext()) {
                highest = Math.max(highest, ((Number) maxIterator.next()).doubleValue());
            }
            maxOrNull = highest;
        }
        double padding = 1.0;
        double max;
        if (maxOrNull != null) {
            max = maxOrNull;
        } else {
            max = 1.0;
        }
        // pad the range by 6%, but by at least 1
        double scaledPadding = (max - min) * 0.06;
        // Padding stays at 1 whenever the 6% value is below 1.
        if (!(scaledPadding < 1.0)) {
            padding = scaledPadding;
        }
        Double lower = min - padding;
        Double upper = max + padding;
        return new ValuePair(lower, upper);
    }

    /**
     * When the SelectorLambda predicate holds for any element, the modifier is returned unchanged
     * and no group is opened. Otherwise the elements are folded in order into a new chain that
     * starts from the empty modifier, with the composer handed to the fold lambda. The fold runs
     * inside a composer group that is closed before returning, so starts and ends stay balanced.
     */
    public static final UiModifier withCompositionLocalMod(ComposerHandle composer, UiModifier modifier) {
        if (modifier.any(new SelectorLambda((byte) 9))) {
            return modifier;
        }
        ComposerState state = (ComposerState) composer;
        state.startGroup(1219399079, 0, null, null);
        EmptyModifier emptyModifier = UiModifier.Companion;
        FoldComposedLambda folder = new FoldComposedLambda((byte) 8);
        folder.composer = composer;
        VarHandle.storeStoreFence();
        UiModifier result = (UiModifier) modifier.foldIn(folder, emptyModifier);
        ((ComposerState) composer).endGroup(false);
        return result;
    }

    /**
     * Wraps withCompositionLocalMod in a replace group; the layout composables in this class pass
     * their modifier through it before setting it on their node.
     */
    public static final UiModifier withComposedModifier(ComposerHandle composer, UiModifier modifier) {
        ComposerState state = (ComposerState) composer;
        state.startReplaceGroup(439770924);
        UiModifier result = withCompositionLocalMod(state, modifier);
        state.endGroup(false);
        return result;
    }

    /**
     * A null simple name is replaced by placeholder text in the message.
     */
    public static final String serializerNotFoundMessage(KClassType classType) {
        String simpleName = ((KClassInfo) classType).getSimpleName();
        return CommonHelpers.concat3("Serializer for class '", simpleName == null ? "<local class name not available>" : simpleName,
                "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
    }

    /**
     * Removes and returns the last entry by the stack's size field, or null for a null or empty
     * stack.
     */
    public static final ComposeViewRef popLast(ArrayStack stack) {
        if (stack != null) {
            int size = stack.size;
            if (size != 0) {
                size--;
                return (ComposeViewRef) stack.removeAt(size);
            }
        }
        return null;
    }

    /**
     * Asks the platform autofill manager to handle the node, passing its current bounds. Nothing
     * happens when node.A is true, when the owner view has no autofill manager, or when boundsMap
     * has no node for node.j or that node's o is -4. The bounds are two packed longs at the node's
     * index: the first holds left in its high half and top in its low half, the second right and
     * bottom, matching the left, top, right, bottom order of Rect.set.
     */
    public static final void requestAutofillForNode(ModifierNodeHandle handle) {
        LayoutNode node = requireLayoutNode(handle);
        if (!node.A) {
            AutofillManagerHolder autofillManager = ((AndroidComposeView) OwnerLookup.requireOwner(node)).getAutofillManager();
            if (autofillManager != null) {
                // The manager's one Rect is overwritten on every call rather than a new one
                // allocated.
                Rect rect = autofillManager.tempRect;
                NodeCoordinatorMap boundsMap = autofillManager.boundsMap;
                int semanticsId = node.j;
                LayoutNode trackedNode = (LayoutNode) boundsMap.nodesById.get(semanticsId);
                if (trackedNode != null && trackedNode.o != -4) {
                    NodeArray bounds = boundsMap.bounds;
                    int boundsIndex = boundsMap.indexOf(trackedNode);
                    long[] values = (long[]) bounds.values;
                    long topLeft = values[boundsIndex];
                    long bottomRight = values[boundsIndex + 1];
                    rect.set((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
                    RegistryHolder platformHolder = autofillManager.platformHolder;
                    AndroidComposeView view = autofillManager.view;
                    int id = node.j;
                    platformHolder.getPlatformAutofillManager().requestAutofill(view, id, rect);
                }
            }
        }
    }

    /**
     * Picks the coordinator to report layout data: when handle is the tail node of its own
     * coordinator and NodeKinds.includesSelf(kind) holds, the wrapped coordinator is returned,
     * otherwise the node's own coordinator.
     */
    public static final NodeCoordinator findCoordinatesFor(ModifierNodeHandle handle, int kind) {
        NodeCoordinator coordinator = ((ComposeViewRef) handle).node.coordinator;
        if (coordinator.getTailNode() == handle && NodeKinds.includesSelf(kind)) {
            NodeCoordinator wrapped = coordinator.wrapped;
            return wrapped;
        }
        return coordinator;
    }

    /**
     * Checks attachment twice: the node itself must be attached before a coordinator is chosen,
     * and the chosen coordinator's tail node must be attached after.
     */
    public static final NodeCoordinator requireLayoutCoordinates(ModifierNodeHandle handle) {
        if (!((ComposeViewRef) handle).node.isAttached) {
            ComposeErrors.throwIllegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        NodeCoordinator coordinator = findCoordinatesFor(handle, 2);
        if (!coordinator.getTailNode().isAttached) {
            ComposeErrors.throwIllegalState("LayoutCoordinates is not attached.");
        }
        return coordinator;
    }

    /**
     * Throws the exception from CommonHelpers.newIllegalState when the node has no coordinator,
     * which the message ties to a node that is not attached.
     */
    public static final LayoutNode requireLayoutNode(ModifierNodeHandle handle) {
        NodeCoordinator coordinator = ((ComposeViewRef) handle).node.coordinator;
        if (coordinator == null) {
            throw CommonHelpers.newIllegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator.layoutNode;
    }

    /**
     * Throws when the layout node's v is null, so callers always get a non-null owner.
     */
    public static final OwnerHolder requireAndroidOwner(ModifierNodeHandle handle) {
        AndroidComposeView owner = requireLayoutNode(handle).v;
        if (owner == null) {
            throw CommonHelpers.newIllegalState("This node does not have an owner.");
        }
        return owner;
    }

    public static final UiModifier withPolicyZero(UiModifier modifier) {
        PolicyElement element = new PolicyElement();
        element.policy = POLICY_ZERO;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Builds a brush element of the given width filled with a SolidFill of color; the fence orders
     * both field writes before the element is returned.
     */
    public static final BrushElement createBrushElement(float width, long color) {
        SolidFill fill = new SolidFill(color);
        BrushElement element = new BrushElement();
        element.width = width;
        element.fill = fill;
        VarHandle.storeStoreFence();
        return element;
    }

    public static final UiModifier withPolicyOne(UiModifier modifier) {
        PolicyElement element = new PolicyElement();
        element.policy = POLICY_ONE;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Composes a spacer whose modifier draws onDraw behind it. Each argument has a slot in the
     * flag bits: slot bits the caller already set are kept, otherwise the composer compares the
     * argument and records 4 or 32 for changed, 2 or 16 for unchanged. shouldExecute receives bit
     * 0 and whether (dirty & 0x13) differs from 18, which it does unless both slots read unchanged
     * and bit 0 is clear. The restart block captures the arguments and flags so the scope can call
     * this again.
     */
    public static final void ChartCanvas(UiModifier modifier, Fn1 onDraw, ComposerHandle composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(-932836462);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (state.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // onDraw is compared with changedInstance, while modifier goes through changed.
            dirty |= state.changedInstance(onDraw) ? 32 : 16;
        }
        if (state.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            LayoutPrimitives.spacer(state, ModifierFactories.drawBehind(modifier, onDraw));
        } else {
            state.skipToGroupEnd();
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            CanvasRestarter restarter = new CanvasRestarter((byte) 1);
            restarter.modifier = modifier;
            restarter.onDraw = onDraw;
            restarter.flags = (byte) changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = restarter;
        }
    }

    /**
     * Always throws: builds "X cannot be cast to T" from the runtime class name or "null", passes
     * the exception to sanitizeStackTrace with this class's name, then throws it. Callers put
     * throw null after it so the branch visibly ends.
     */
    public static void throwClassCast(Object value, String targetType) {
        String message = CommonHelpers.concat3(value == null ? "null" : value.getClass().getName(), " cannot be cast to ",
                targetType);
        ClassCastException e = new ClassCastException(message);
        KotlinChecks.sanitizeStackTrace(e, FlowBuilder.class.getName());
        throw e;
    }

    /**
     * Wraps content in a modifier that is empty when rangeHolder.isEnabled() is false and
     * otherwise chains a pointer-input modifier with a GestureElement built from the holder's
     * registry, two handlers and a callback, all bound to rangeHolder. rangeHolder is always
     * compared by instance; content's slot bits come only from changed.
     */
    public static final void ConditionalScopeComposable(RangeHolder rangeHolder, RecomposeScopeFlag content,
            ComposerHandle composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(1533506138);
        int dirty = changed | (state.changedInstance(rangeHolder) ? 4 : 2);
        if (state.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            state.startReplaceGroup(-885604480);
            UiModifier modifier;
            if (!rangeHolder.isEnabled()) {
                modifier = UiModifier.Companion;
            } else {
                UiModifier clipboardModifier = KotlinHelpers.pointerInputModifier(UiModifier.Companion,
                        new SuspendLambdaClipboard(rangeHolder, null));
                RegistryHolder registry = rangeHolder.registry;
                ClipboardLambda firstHandler = new ClipboardLambda(rangeHolder, null);
                SyncLambda secondHandler = new SyncLambda(rangeHolder, null, (byte) 0);
                RangeCallback callback = new RangeCallback((byte) 2);
                callback.holder = rangeHolder;
                VarHandle.storeStoreFence();
                GestureElement element = new GestureElement();
                element.registry = registry;
                element.firstHandler = firstHandler;
                element.secondHandler = secondHandler;
                element.callback = callback;
                VarHandle.storeStoreFence();
                modifier = clipboardModifier.then(element);
            }
            MaybeShowContent.content(modifier, content, state, 48);
            state.endGroup(false);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            HostRestarter restarter = new HostRestarter((byte) 0);
            restarter.holder = rangeHolder;
            restarter.content = content;
            VarHandle.storeStoreFence();
            scope.updateBlock = restarter;
        }
    }

    /**
     * Copies a collection into a new Object[] of its reported size while tolerating a size that
     * changes during iteration: extra elements grow the array, fewer elements trim it. An empty
     * collection, or one whose iterator is empty from the start, returns the shared
     * EMPTY_OBJECT_ARRAY, so callers must not write into that result.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        if (size != 0) {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result = new Object[size];
                int index = 0;
                while (true) {
                    int count = index + 1;
                    result[index] = iterator.next();
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        // the collection grew while being copied
                        int newLength = count * 3 + 1 >>> 1;
                        // Growth is about 1.5 times: count 4 gives (13 >>> 1) = 6. If the result
                        // is not above count, as happens for very large counts, the length is set
                        // to 2147483645, and a count already at that limit throws
                        // OutOfMemoryError.
                        if (newLength <= count) {
                            newLength = 2147483645;
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newLength);
                    } else if (!iterator.hasNext()) {
                        // The iterator ran out before the reported size, so the array is trimmed
                        // to the elements actually copied.
                        return Arrays.copyOf(result, count);
                    }
                    index = count;
                }
            }
        }
        return EMPTY_OBJECT_ARRAY;
    }

    /**
     * Builds a scope from context, adding DispatcherSource.defaultDispatcher() only when context
     * has nothing under JOB_KEY; a context that already has that element is used as is.
     */
    public static final ScopeFromContext createDispatcherScope(CoroutineContextHandle context) {
        return new ScopeFromContext(context.get(MutationPolicy.JOB_KEY) == null
                ? context.plus(DispatcherSource.defaultDispatcher()) : context);
    }

    /**
     * Follows the Collection.toArray(T[]) contract: elements go into target when they fit,
     * otherwise into a new array of target's component type, and when target is larger than the
     * element count the slot after the last element is set to null. Example: a target of length 5
     * and three elements returns target with the elements at 0 to 2 and null at 3. An empty
     * collection nulls target[0] when target has any length. Growth and trimming work as in
     * toObjectArray.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] target) {
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            if (target.length > 0) {
                target[0] = null;
                return target;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= target.length) {
                    result = target;
                } else {
                    Object created = Array.newInstance(target.getClass().getComponentType(), size);
                    result = (Object[]) created;
                }
                while (true) {
                    int count = index + 1;
                    result[index] = iterator.next();
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int newLength = count * 3 + 1 >>> 1;
                        if (newLength <= count) {
                            newLength = 2147483645;
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newLength);
                    } else if (!iterator.hasNext()) {
                        // When the result is still the caller's array its length is kept, and the
                        // null after the last element marks the end instead of a trimmed copy.
                        if (result == target) {
                            target[count] = null;
                            return target;
                        }
                        return Arrays.copyOf(result, count);
                    }
                    index = count;
                }
            }
            if (target.length > 0) {
                target[0] = null;
            }
        }
        return target;
    }

    /**
     * Composes the day chart column: SelectionHeader for the selected time, a tappable canvas
     * sized from its sections, and a legend flow row when any section has legend entries or data
     * has markers. The selected time sits in remembered state, and details are recomputed each run
     * from detailsForTime and that time. Each remembered value (selection, hour labels,
     * description, semantics block, tap handler, drawer) is rebuilt only when the inputs it is
     * keyed on change or its slot is still empty.
     */
    public static final void DayTimeline(ChartData data, Fn1 detailsForTime, String label, UiModifier modifier,
            ComposerHandle composer, int changed) {
        Iterable sections = data.sections;
        long endMillis = data.endMillis;
        long startMillis = data.startMillis;
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(-877736230);
        // Each parameter gets a three-bit slot starting at bit 1: 4, 32, 256 and 16384 record
        // changed, 2, 16, 128 and 8192 unchanged, and 0xc00 sets the fourth slot without any
        // comparison.
        int dirty = changed | (state.changedInstance(data) ? 4 : 2) | (state.changedInstance(detailsForTime) ? 32 : 16)
                | (state.changed(label) ? 256 : 128) | 0xc00 | (state.changed(null) ? 16384 : 8192);
        UiModifier resultModifier;
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged marks of all five slots, so any
        // changed mark or bit 0 makes the body run.
        if (state.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            EmptyModifier emptyModifier = UiModifier.Companion;
            HapticHandle haptics = (HapticHandle) state.consume(CompositionLocalsHolder.LOCAL_HAPTIC);
            int shifted = dirty >> 3;
            StateValue detailsState = StateHelpers.rememberUpdatedState(detailsForTime, state);
            int dataFlags = dirty & 0xe;
            MutableStateValue dataState = StateHelpers.rememberUpdatedState(data, state);
            boolean startChanged = state.changedLong(startMillis);
            Object selectedSlot = state.rememberedValue();
            VariantPolicy emptySlot = ComposerSentinels.EMPTY;
            // A changed startMillis always replaces the selection with a fresh null state, so
            // moving to another day clears it; otherwise the stored state is reused and only
            // created when the slot is empty.
            if (!startChanged) {
                if (selectedSlot == emptySlot) {
                    selectedSlot = StateHelpers.mutableStateOf(null);
                    state.updateRememberedValue(selectedSlot);
                }
            } else {
                selectedSlot = StateHelpers.mutableStateOf(null);
                state.updateRememberedValue(selectedSlot);
            }
            MutableStateValue selectedTime = (MutableStateValue) selectedSlot;
            Number selected = (Long) selectedTime.getValue();
            SelectionDetails details;
            if (selected != null) {
                long selectedMillis = selected.longValue();
                details = (SelectionDetails) ((Fn1) detailsState.getValue()).invoke(selectedMillis);
            } else {
                details = null;
            }
            ProgressAnimation progress = ChartWidgets.rememberProgress(data, 0, state, dataFlags, 2);
            TextMeasurerHandle measurer = StateHelpers.rememberMeasurer(state);
            boolean dataChanged = state.changed(data);
            Object labelsSlot = state.rememberedValue();
            EmptyLabels noLabels = EmptyLabels.INSTANCE;
            // Hour labels are rebuilt when data changes or on first composition and kept
            // otherwise.
            rememberLabels: {
                if (!dataChanged) {
                    if (labelsSlot != emptySlot) {
                        break rememberLabels;
                    }
                }
                ZoneId zone = data.zone;
                if (endMillis > startMillis) {
                    // Finds the first whole hour at or after startMillis in data.zone: truncation
                    // rounds down, and one hour is added when that falls before the start.
                    // Example: a start of 09:20 gives 10:00, while a start of exactly 09:00 keeps
                    // 09:00.
                    ZonedDateTime startHour = Instant.ofEpochMilli(startMillis).atZone(zone).truncatedTo(ChronoUnit.HOURS);
                    ZonedDateTime firstHour = startHour.toInstant().toEpochMilli() < startMillis ? startHour.plusHours(1L)
                            : startHour;
                    SequenceHandle hours = SequenceOps.generate(new SelectorLambda((byte) 16), firstHour);
                    EndBoundLambda beforeEnd = new EndBoundLambda((byte) 3);
                    beforeEnd.endMillis = endMillis;
                    VarHandle.storeStoreFence();
                    // Hours are generated from firstHour, kept while EndBoundLambda with endMillis
                    // accepts them, and capped at 50 entries.
                    List hourList = SequenceOps.toList(SequenceOps.take(SequenceOps.takeWhile(hours, beforeEnd), 50));
                    // thin out the hour labels when the day is long
                    int step = hourList.size() > 14 ? 3 : hourList.size() > 7 ? 2 : 1;
                    ArrayList shownHours = new ArrayList<>();
                    Iterator iterator = hourList.iterator();
                    while (iterator.hasNext()) {
                        Object hour = iterator.next();
                        // The filter tests the hour of day, not the list position. Example: 24
                        // hours give step 3 and keep 0, 3, 6 up to 21, eight labels; 10 hours from
                        // 08:00 give step 2 and keep 8, 10, 12, 14 and 16.
                        if (((ZonedDateTime) hour).getHour() % step == 0) {
                            shownHours.add(hour);
                        }
                    }
                    ArrayList labels = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(shownHours, 10));
                    for (ZonedDateTime hour : (ArrayList<ZonedDateTime>) shownHours) {
                        // (hour + 11) % 12 + 1 turns the 24-hour value into a 12-hour clock,
                        // mapping 0 to 12 and 13 to 1. Only midnight and noon carry a period, so
                        // labels read "12 AM", "3", "6", "9", "12 PM" and so on.
                        int clockHour = (hour.getHour() + 11) % 12 + 1;
                        int showPeriod = hour.getHour() != 0 && hour.getHour() != 12 ? 0 : 1;
                        Long hourMillis = hour.toInstant().toEpochMilli();
                        String text = showPeriod != 0 ? clockHour + " " + (hour.getHour() < 12 ? "AM" : "PM")
                                : String.valueOf(clockHour);
                        labels.add(new ValuePair(hourMillis, text));
                    }
                    labelsSlot = labels;
                } else {
                    // An empty or inverted span stores the shared empty list, so no hour labels
                    // are drawn.
                    labelsSlot = noLabels;
                }
                state.updateRememberedValue(labelsSlot);
            }
            List hourLabels = (List) labelsSlot;
            long span = endMillis - startMillis;
            // Clamped to at least 1 so mapTimeToX never divides by zero.
            long duration = span < 1L ? 1L : span;
            float sectionsHeight = 0.0F;
            for (ChartSection section : (Iterable<ChartSection>) sections) {
                sectionsHeight = sectionHeight(section) + sectionsHeight;
            }
            // Example: two collapsed timeline sections at 44 each and one line section at 108 sum
            // to 196, and the fixed 16 + 22 bring the canvas to 234.
            float canvasHeight = sectionsHeight + 16.0F + 22.0F;
            // (dirty & 0x380) == 256 means the label slot read changed, so either new data or a
            // new label rebuilds the description.
            boolean descriptionChanged = state.changed(data) | (dirty & 0x380) == 256;
            Object descriptionSlot = state.rememberedValue();
            if (!descriptionChanged) {
                if (descriptionSlot == emptySlot) {
                    descriptionSlot = "The day from midnight to midnight. ".concat(label);
                    state.updateRememberedValue(descriptionSlot);
                }
            } else {
                descriptionSlot = "The day from midnight to midnight. ".concat(label);
                state.updateRememberedValue(descriptionSlot);
            }
            String description = (String) descriptionSlot;
            SpacedArrangement spacing = ModifierFactories.spacedBy(8.0F);
            MeasurePolicyHandle columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, AlignmentValues.COLUMN_START,
                    state, 0);
            int keyHash = Long.hashCode(state.compoundKeyHash);
            LocalMap locals = state.currentLocalMap();
            UiModifier columnModifier = withComposedModifier(state, emptyModifier);
            // The column node is created on first insertion and reused afterwards; measure policy,
            // locals and key hash are set before finishUpdate and the modifier after it, and the
            // node is closed by the endGroup(true) at the end of this branch.
            state.startReusableNode();
            if (state.inserting) {
                state.createNode(LayoutNode.X);
            } else {
                state.useNode();
            }
            NodeUpdates.set(state, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdates.set(state, UiNodeSetters.SET_LOCAL_MAP, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(state, UiNodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdates.finishUpdate(state);
            NodeUpdates.set(state, UiNodeSetters.SET_MODIFIER, columnModifier);
            // shifted & 0x70 moves the label's slot bits into SelectionHeader's second slot, so
            // its skip logic can reuse this comparison.
            SelectionHeader(details, label, state, shifted & 0x70);
            UiModifier canvasModifier = androidx.compose.foundation.layout.b.d(
                    androidx.compose.foundation.layout.b.c(UiModifier.Companion, 1.0F), canvasHeight);
            boolean descriptionKeyChanged = state.changed(description);
            Object semanticsSlot = state.rememberedValue();
            rememberSemantics: {
                if (!descriptionKeyChanged) {
                    if (semanticsSlot != emptySlot) {
                        break rememberSemantics;
                    }
                }
                SemanticsLambda semanticsLambda = new SemanticsLambda((byte) 0);
                semanticsSlot = semanticsLambda;
                semanticsLambda.description = description;
                VarHandle.storeStoreFence();
                state.updateRememberedValue(semanticsSlot);
            }
            UiModifier describedModifier = SemanticsModifiers.semantics(canvasModifier, false, (Fn1) semanticsSlot);
            // The tap handler reads data and detailsForTime through the remembered state holders,
            // so it sees their latest values while staying the same object until a holder or the
            // haptic handle changes.
            boolean tapChanged = state.changed(dataState) | state.changed(selectedTime) | state.changed(detailsState)
                    | state.changedInstance(haptics);
            Object tapSlot = state.rememberedValue();
            rememberTap: {
                if (!tapChanged) {
                    if (tapSlot != emptySlot) {
                        break rememberTap;
                    }
                }
                TapHandler tapHandler = new TapHandler((byte) 0);
                tapSlot = tapHandler;
                tapHandler.selectedTime = selectedTime;
                tapHandler.dataState = dataState;
                tapHandler.haptics = haptics;
                tapHandler.detailsState = detailsState;
                VarHandle.storeStoreFence();
                state.updateRememberedValue(tapSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) tapSlot;
            UiModifier tappableModifier = PointerInputModifiers.pointerInput(describedModifier, UnitKey.INSTANCE, handler);
            // The drawer is rebuilt whenever anything it captures changes: data, duration,
            // progress, measurer, hour labels or details; a new selection yields new details and
            // so a new drawer.
            boolean drawChanged = state.changedInstance(data) | state.changedLong(duration) | state.changed(progress)
                    | state.changed(measurer) | state.changedInstance(hourLabels) | state.changedInstance(details);
            Object drawerSlot = state.rememberedValue();
            rememberDrawer: {
                if (!drawChanged) {
                    if (drawerSlot != emptySlot) {
                        break rememberDrawer;
                    }
                }
                DayChartDrawer drawer = new DayChartDrawer();
                drawerSlot = drawer;
                drawer.data = data;
                drawer.hourLabels = hourLabels;
                drawer.details = details;
                drawer.duration = duration;
                drawer.progress = progress;
                drawer.measurer = measurer;
                VarHandle.storeStoreFence();
                state.updateRememberedValue(drawerSlot);
            }
            ChartCanvas(tappableModifier, (Fn1) drawerSlot, state, 0);
            ArrayList legendEntries = new ArrayList<>();
            for (ChartSection section : (Iterable<ChartSection>) sections) {
                // Timeline sections add their legendEntries, marker sections their legend and
                // other sections nothing; duplicates are removed afterwards with distinct.
                CollectionAppends.addAll(section instanceof TimelineSection ? ((TimelineSection) section).legendEntries
                        : section instanceof MarkerSection ? ((MarkerSection) section).legend : noLabels, legendEntries);
            }
            Collection distinctEntries = CollectionOps.distinct(legendEntries);
            // The two branches use different replace-group keys, so the legend appearing or
            // disappearing is seen as a change of group.
            if (distinctEntries.isEmpty() && data.markers.isEmpty()) {
                state.startReplaceGroup(-1335061326);
                state.endGroup(false);
                resultModifier = emptyModifier;
            } else {
                state.startReplaceGroup(-1335412091);
                SpacedArrangement horizontalSpacing = ModifierFactories.spacedBy(16.0F);
                SpacedArrangement verticalSpacing = ModifierFactories.spacedBy(4.0F);
                LegendContent legend = new LegendContent((byte) 2);
                legend.entries = distinctEntries;
                legend.data = data;
                VarHandle.storeStoreFence();
                RecomposeScopeFlag legendBody = UiHelpers.composableLambda(-998803248, legend, state);
                resultModifier = emptyModifier;
                FlowLayouts.flowRow(null, horizontalSpacing, verticalSpacing, null, 0, 0, legendBody, state, 1572864, 57);
                state.endGroup(false);
            }
            state.endGroup(true);
        } else {
            state.skipToGroupEnd();
            resultModifier = modifier;
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            DayChartRestarter restarter = new DayChartRestarter((byte) 3);
            restarter.data = data;
            restarter.detailsForTime = detailsForTime;
            restarter.label = label;
            restarter.modifier = resultModifier;
            VarHandle.storeStoreFence();
            scope.updateBlock = restarter;
        }
    }

    /**
     * Builds plain-text clip data; when the selection has spans, each span's style is serialized
     * into a Parcel, Base64-encoded and attached over the span's range as an Annotation keyed
     * "androidx.compose.text.SpanStyle". Each style field is written only when set, as a tag byte
     * from 1 to 12 followed by its value, so a reader must go by the tags. Without spans the text
     * is used unchanged.
     */
    public static final ClipData2 buildAnnotatedClipData(TextSelection selection) {
        List spans = selection.spans;
        EmptyLabels noSpans = EmptyLabels.INSTANCE;
        List spanList = spans == null ? noSpans : spans;
        CharSequence text = selection.text;
        if (!spanList.isEmpty()) {
            SpannableString annotated = new SpannableString(text);
            ParcelWriter writer = new ParcelWriter((byte) 9, false);
            writer.parcel = Parcel.obtain();
            if (spans == null) {
                spans = noSpans;
            }
            int size = spans.size();
            for (int index = 0; index < size; index++) {
                AnnotatedSpan span = (AnnotatedSpan) spans.get(index);
                SpanAttributes style = (SpanAttributes) span.item;
                int start = span.start;
                int end = span.end;
                ((Parcel) writer.parcel).recycle();
                writer.parcel = Parcel.obtain();
                ColorSource colorSource = style.color;
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                long color = colorSource.getColor();
                long unspecifiedColor = ColorUtils.UNSPECIFIED;
                if (!ColorCompare.areEqual(color, unspecifiedColor)) {
                    writer.writeByte((byte) 1);
                    long colorValue = style.color.getColor();
                    ((Parcel) writer.parcel).writeLong(colorValue);
                }
                long unspecifiedUnit = TextUnitValues.UNSPECIFIED;
                boolean fontSizeUnspecified = TextUnitValues.equal(fontSize, unspecifiedUnit);
                // synthesisCode starts at 2, the code kept for a synthesis value of 1; the
                // branches below map 0 to 0, 65535 to 1, 2 to 3 and any other value to 0.
                int synthesisCode = 2;
                if (!fontSizeUnspecified) {
                    writer.writeByte((byte) 2);
                    writer.writeTextUnit(fontSize);
                }
                FontWeightValue fontWeight = style.fontWeight;
                if (fontWeight != null) {
                    writer.writeByte((byte) 3);
                    int weight = fontWeight.weight;
                    ((Parcel) writer.parcel).writeInt(weight);
                }
                FontStyleValue fontStyle = style.fontStyle;
                if (fontStyle != null) {
                    int styleValue = fontStyle.value;
                    writer.writeByte((byte) 4);
                    // Font style becomes one byte: value 1 writes 1 and any other value writes 0.
                    writer.writeByte(styleValue != 0 && styleValue == 1 ? (byte) 1 : (byte) 0);
                }
                FontSynthesisValue synthesis = style.fontSynthesis;
                if (synthesis != null) {
                    int synthesisValue = synthesis.value;
                    writer.writeByte((byte) 5);
                    if (synthesisValue != 0) {
                        if (synthesisValue == 65535) {
                            synthesisCode = 1;
                        } else if (synthesisValue != 1) {
                            if (synthesisValue == 2) {
                                synthesisCode = 3;
                            } else {
                                synthesisCode = 0;
                            }
                        }
                    } else {
                        synthesisCode = 0;
                    }
                    writer.writeByte((byte) synthesisCode);
                }
                String fontFeatures = style.fontFeatures;
                if (fontFeatures != null) {
                    writer.writeByte((byte) 6);
                    ((Parcel) writer.parcel).writeString(fontFeatures);
                }
                // letterSpacing is written only when it differs from the same unspecified
                // text-unit marker used for font size.
                if (!TextUnitValues.equal(letterSpacing, unspecifiedUnit)) {
                    writer.writeByte((byte) 7);
                    writer.writeTextUnit(letterSpacing);
                }
                BaselineShiftValue baselineShift = style.baselineShift;
                if (baselineShift != null) {
                    float multiplier = baselineShift.multiplier;
                    writer.writeByte((byte) 8);
                    writer.writeFloat(multiplier);
                }
                TextGeometry geometry = style.geometry;
                if (geometry != null) {
                    writer.writeByte((byte) 9);
                    writer.writeFloat(geometry.scaleX);
                    writer.writeFloat(geometry.skewX);
                }
                if (!ColorCompare.areEqual(background, unspecifiedColor)) {
                    writer.writeByte((byte) 10);
                    ((Parcel) writer.parcel).writeLong(background);
                }
                DecorationValue decoration = style.decoration;
                if (decoration != null) {
                    writer.writeByte((byte) 11);
                    int mask = decoration.mask;
                    ((Parcel) writer.parcel).writeInt(mask);
                }
                ShadowHolder shadow = style.shadow;
                if (shadow != null) {
                    writer.writeByte((byte) 12);
                    long shadowColor = shadow.color;
                    ((Parcel) writer.parcel).writeLong(shadowColor);
                    long offset = shadow.offset;
                    // The shadow offset is unpacked as x from the high half and y from the low
                    // half, then written before the blur radius.
                    writer.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    writer.writeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    writer.writeFloat(shadow.blurRadius);
                }
                String encoded = Base64.encodeToString(((Parcel) writer.parcel).marshall(), 0);
                annotated.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            text = annotated;
        }
        // The clip label is "plain text" either way; any style travels only as Annotation spans
        // inside the text.
        ClipData clipData = ClipData.newPlainText("plain text", text);
        return new ClipData2(clipData);
    }

    /**
     * Maps time to x by the fraction of duration elapsed since data.startMillis, clamped to 0..1.
     * Example: start 0, duration 86400000 and time 43200000 give 0.5, so x = left + width / 2;
     * times before the start or past the end stick to left or left + width. duration must not be
     * 0, which DayTimeline prevents by clamping it to at least 1.
     */
    public static final float mapTimeToX(float left, float width, ChartData data, long duration, long time) {
        return Ranges.coerceIn((float) ((double) (time - data.startMillis) / duration), 0.0F, 1.0F) * width + left;
    }

    /**
     * Writes the eight nibbles from highest to lowest through the digit table, then drops leading
     * '0' characters; zero returns "0" directly because it would otherwise strip to nothing. The
     * stripping compares against the character '0', so the table's first entry must be '0'.
     * Example: 0x00000A3F keeps the last three digits, those for 10, 3 and 15, while a negative
     * value keeps all eight because its top nibble is nonzero.
     */
    public static final String toHexString8(int value) {
        if (value == 0) {
            return "0";
        }
        char[] digits = FlowHelper.HEX_DIGITS;
        char[] chars = new char[8];
        chars[0] = digits[(value >> 28) & 15];
        chars[1] = digits[(value >> 24) & 15];
        chars[2] = digits[(value >> 20) & 15];
        chars[3] = digits[(value >> 16) & 15];
        chars[4] = digits[(value >> 12) & 15];
        chars[5] = digits[(value >> 8) & 15];
        chars[6] = digits[(value >> 4) & 15];
        chars[7] = digits[value & 15];
        int start = 0;
        for (; start < 8 && chars[start] == '0'; start++) {}
        if (0 <= start) {
            if (start <= 8) {
                return new String(chars, start, 8 - start);
            }
            CoroutineErrors.throwIllegalArgument(CommonHelpers.describeIndex(start, "startIndex: ", " > endIndex: 8"));
            return null;
        }
        CoroutineErrors.throwIndexOutOfBounds(CommonHelpers.describeIndex(start, "startIndex: ", ", endIndex: 8, size: 8"));
        return null;
    }

    /**
     * Sets selectedTime to time, performing haptic feedback first only when withFeedback is set, a
     * time was already selected and the detailsState function gives a different key for the old
     * and new times. The first selection therefore never gives feedback, and moves that keep the
     * same key stay silent. The function must return details for every time it is given, since
     * .key is read without a null check.
     */
    public static final void updateSelectedTime(HapticHandle haptics, MutableStateValue selectedTime,
            MutableStateValue detailsState, long time, boolean withFeedback) {
        Number previous = (Long) selectedTime.getValue();
        Object previousKey;
        if (previous != null) {
            long previousMillis = previous.longValue();
            previousKey = ((SelectionDetails) ((Fn1) detailsState.getValue()).invoke(previousMillis)).key;
        } else {
            previousKey = null;
        }
        Object newKey = ((SelectionDetails) ((Fn1) detailsState.getValue()).invoke(time)).key;
        if (withFeedback && (Long) selectedTime.getValue() != null && !KotlinChecks.areEqual(previousKey, newKey)) {
            ((HapticFeedbackImpl) haptics).perform(9);
        }
        selectedTime.setValue(time);
    }

    /**
     * Lists of two or more colors pass; shorter ones throw through
     * CoroutineErrors.throwIllegalArgument.
     */
    public static final void requireValidColorStops(List colors) {
        if (colors.size() >= 2) {
            return;
        }
        CoroutineErrors.throwIllegalArgument("colors must have length of at least 2 if colorStops is omitted.");
    }

    /**
     * Composes a row holding a color dot and small secondary-colored text, spaced 6 apart. color
     * is compared with changedLong and text with changed; the body is skipped only when both slots
     * read unchanged and bit 0 is clear.
     */
    public static final void LegendItem(long color, String text, ComposerHandle composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(-2001352339);
        int dirty = changed | (state.changedLong(color) ? 4 : 2) | (state.changed(text) ? 32 : 16);
        if (state.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            SpacedArrangement spacing = ModifierFactories.spacedBy(6.0F);
            EmptyModifier emptyModifier = UiModifier.Companion;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(spacing, AlignmentValues.ROW_CENTER, state, 54);
            int keyHash = Long.hashCode(state.compoundKeyHash);
            LocalMap locals = state.currentLocalMap();
            UiModifier rowModifier = withComposedModifier(state, emptyModifier);
            state.startReusableNode();
            if (state.inserting) {
                state.createNode(LayoutNode.X);
            } else {
                state.useNode();
            }
            NodeUpdates.set(state, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdates.set(state, UiNodeSetters.SET_LOCAL_MAP, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(state, UiNodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdates.finishUpdate(state);
            NodeUpdates.set(state, UiNodeSetters.SET_MODIFIER, rowModifier);
            // dirty & 0xe hands color's slot bits on to colorDot, and dirty >> 3 & 0xe below moves
            // text's slot into the first slot of the text call.
            ChartWidgets.colorDot(color, null, 0.0F, state, dirty & 0xe, 6);
            TextStyleValue textStyle = Typography.BODY_SMALL;
            TextWidgets.text(text, null, ChartColors.SECONDARY_TEXT, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, state,
                    dirty >> 3 & 0xe, 0, 131066);
            state.endGroup(true);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            LegendRestarter restarter = new LegendRestarter((byte) 1);
            restarter.color = color;
            restarter.label = text;
            VarHandle.storeStoreFence();
            scope.updateBlock = restarter;
        }
    }

    /**
     * Composes a full-width header column. Without details it shows label as faint small text;
     * with details it shows a row of the title and a weighted flow row of the detail content,
     * followed by the subtitle when it is not null.
     */
    public static final void SelectionHeader(SelectionDetails details, String label, ComposerHandle composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.startRestartGroup(1933872842);
        int dirty;
        // Slot bits the caller already set are kept; only absent slots are filled, comparing
        // details by instance and label by equality.
        if ((changed & 6) == 0) {
            dirty = changed | (state.changedInstance(details) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= state.changed(label) ? 32 : 16;
        }
        if (state.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier emptyModifier = UiModifier.Companion;
            UiModifier headerModifier = androidx.compose.foundation.layout.b.f(
                    androidx.compose.foundation.layout.b.c(emptyModifier, 1.0F), 48.0F);
            VariantPolicy arrangement = ModifierFactories.COLUMN_ARRANGEMENT;
            MeasurePolicyHandle columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, AlignmentValues.COLUMN_START,
                    state, 6);
            int keyHash = Long.hashCode(state.compoundKeyHash);
            LocalMap locals = state.currentLocalMap();
            UiModifier columnModifier = withComposedModifier(state, headerModifier);
            state.startReusableNode();
            boolean inserting = state.inserting;
            NodeFactory nodeFactory = LayoutNode.X;
            if (inserting) {
                state.createNode(nodeFactory);
            } else {
                state.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdates.set(state, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            NodeUpdates.set(state, setLocalMap, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            NodeUpdates.set(state, setKeyHash, keyHashValue);
            NodeUpdates.finishUpdate(state);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdates.set(state, setModifier, columnModifier);
            // This outer replace group is closed in both branches, in the null branch right after
            // the inner group; the inner groups use distinct keys so the two layouts are kept
            // apart.
            state.startReplaceGroup(-766372994);
            if (details == null) {
                state.startReplaceGroup(-766390634);
                TextStyleValue textStyle = Typography.BODY_SMALL;
                TextWidgets.text(label, null, ChartColors.FAINT, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, state,
                        dirty >> 3 & 0xe, 0, 131066);
                state.endGroup(false);
                state.endGroup(false);
            } else {
                state.startReplaceGroup(-766275314);
                state.endGroup(false);
                UiModifier rowModifier = androidx.compose.foundation.layout.b.c(emptyModifier, 1.0F);
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ModifierFactories.spacedBy(16.0F),
                        AlignmentValues.ROW_TOP, state, 48);
                int rowKeyHash = Long.hashCode(state.compoundKeyHash);
                LocalMap rowLocals = state.currentLocalMap();
                UiModifier rowMaterialized = withComposedModifier(state, rowModifier);
                state.startReusableNode();
                if (state.inserting) {
                    state.createNode(nodeFactory);
                } else {
                    state.useNode();
                }
                NodeUpdates.set(state, setMeasurePolicy, rowPolicy);
                NodeUpdates.set(state, setLocalMap, rowLocals);
                CommonHelpers.applyKeyHash(rowKeyHash, state, setKeyHash, state);
                NodeUpdates.set(state, setModifier, rowMaterialized);
                String title = details.title;
                TextStyleValue titleStyle = Typography.TITLE;
                TextWidgets.text(title, null, ChartColors.TITLE, 0L, 0L, null, 0L, 0, false, 1, 0, titleStyle, state, 0,
                        24576, 114682);
                WeightElement weight = new WeightElement(1.0F, true);
                CoroutineErrors alignment = new CoroutineErrors((byte) 3);
                VarHandle.storeStoreFence();
                SpacedArrangement chipSpacing = new SpacedArrangement(12.0F, alignment);
                ArrangementValue rowArrangement = ModifierFactories.ROW_ARRANGEMENT;
                DetailsContent detailsContent = new DetailsContent((byte) 4);
                detailsContent.details = details;
                VarHandle.storeStoreFence();
                FlowLayouts.flowRow(weight, chipSpacing, rowArrangement, null, 0, 0,
                        UiHelpers.composableLambda(-106639125, detailsContent, state), state, 1573248, 56);
                state.endGroup(true);
                String subtitle = details.subtitle;
                // Keys one apart separate the absent-subtitle case from the present one.
                if (subtitle == null) {
                    state.startReplaceGroup(-765209225);
                    state.endGroup(false);
                } else {
                    state.startReplaceGroup(-765209224);
                    TextStyleValue subtitleStyle = Typography.BODY_SMALL;
                    TextWidgets.text(subtitle, null, ChartColors.SECONDARY_TEXT, 0L, 0L, null, 0L, 0, false, 2, 0,
                            subtitleStyle, state, 0, 24576, 114682);
                    state.endGroup(false);
                }
                state.endGroup(false);
            }
            state.endGroup(true);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            HeaderRestarter restarter = new HeaderRestarter((byte) 3);
            restarter.details = details;
            restarter.label = label;
            restarter.flags = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = restarter;
        }
    }

    /**
     * Adds each child layout node's M.f to stack, walking the children array from the last index
     * down to 0; the loop runs only when size - 1 is below the content array's length.
     */
    public static final void collectChildLayoutNodes(ArrayStack stack, ComposeViewRef node) {
        ArrayStack children = requireLayoutNode(node).B();
        int index = children.size - 1;
        Object[] content = children.content;
        if (index < content.length) {
            for (; index >= 0; index--) {
                stack.add(((LayoutNode) content[index]).M.f);
            }
        }
    }

    /**
     * Returns a delta from offset and the span from start to end. For start < end without reverse:
     * offset - start when offset is at least start, else offset when it is below end - start, else
     * 0. With reverse the first two tests swap order and the fallback is end - start. For start >=
     * end it returns 0 when reversed and end - start otherwise. Example: offset 5, start 2, end 10
     * gives 3 forward and 5 reversed.
     */
    public static final int computeScrollDelta(int offset, int start, int end, boolean reverse) {
        if (start < end) {
            if (!reverse) {
                if (start <= offset) {
                    return offset - start;
                }
            } else if (end - start > offset) {
                return offset;
            }
            if (!reverse) {
                if (end - start > offset) {
                    return offset;
                }
                return 0;
            }
            if (start <= offset) {
                return offset - start;
            }
        } else if (reverse) {
            return 0;
        }
        return end - start;
    }

    /**
     * Compares byteCount bytes of bytes from offset with other from otherOffset without range
     * checks, so an index past either array throws ArrayIndexOutOfBoundsException; a byteCount of
     * 0 or less returns true.
     */
    public static final boolean regionMatches(int offset, int otherOffset, int byteCount, byte[] bytes, byte[] other) {
        for (int i = 0; i < byteCount; i++) {
            if (bytes[i + offset] != other[i + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns node itself, or the first NodeHolder reachable from it, when node has bit 2 set in
     * kindSet, and null otherwise. A DelegatingNode is searched through its delegate chain: a
     * delegate that is itself delegating and has bit 2 is entered, any other delegate moves on to
     * its child field, and reaching null ends the search with null.
     */
    public static final NodeHolder findParentFocusNode(ComposeViewRef node) {
        if ((node.kindSet & 2) != 0) {
            if (node instanceof NodeHolder) {
                return (NodeHolder) node;
            }
            if (node instanceof DelegatingNode) {
                ComposeViewRef current = ((DelegatingNode) node).delegate;
                while (current != null) {
                    if (current instanceof NodeHolder) {
                        return (NodeHolder) current;
                    }
                    if (current instanceof DelegatingNode && (current.kindSet & 2) != 0) {
                        current = ((DelegatingNode) current).delegate;
                        continue;
                    }
                    current = current.child;
                }
            }
        }
        return null;
    }

    /**
     * Values marked MappedMarker without MutableMapMarker are rejected through throwClassCast;
     * others are cast to Map, and a failing cast has its stack trace passed to sanitizeStackTrace
     * before being rethrown. null passes both instanceof tests and is returned as null.
     */
    public static Map castToMutableMap(Object value) {
        if (value instanceof MappedMarker && !(value instanceof MutableMapMarker)) {
            throwClassCast(value, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map) value;
        } catch (ClassCastException e) {
            KotlinChecks.sanitizeStackTrace(e, FlowBuilder.class.getName());
            throw e;
        }
    }

    /**
     * null is accepted; any other value must pass isFunctionOfArity, or a ClassCastException
     * naming kotlin.jvm.functions.Function plus the arity is thrown.
     */
    public static void checkFunctionArity(int arity, Object value) {
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwClassCast(value, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * Fixed heights per section type: 44 for a collapsed timeline and 64 when expanded, 64 for
     * markers, 84 for bars and 108 for lines; any other type reaches throwNoWhenBranch.
     * DayTimeline sums these for the canvas height.
     */
    public static final float sectionHeight(ChartSection section) {
        if (section instanceof TimelineSection) {
            if (((TimelineSection) section).expanded) {
                return 64.0F;
            }
            return 44.0F;
        }
        if (section instanceof MarkerSection) {
            return 64.0F;
        }
        if (section instanceof BarSection) {
            return 84.0F;
        }
        if (section instanceof LineSection) {
            return 108.0F;
        }
        CoroutineErrors.throwNoWhenBranch();
        return 0.0F;
    }

    /**
     * Uses the cached set when the descriptor keeps one; otherwise builds a new HashSet from e(i)
     * for every i below d(), so duplicates collapse and order is not kept.
     */
    public static final Set serialNamesOf(SerialDescriptor descriptor) {
        if (descriptor instanceof CachedNamesDescriptor) {
            return ((CachedNamesDescriptor) descriptor).getSerialNames();
        }
        HashSet names = new HashSet<>(descriptor.d());
        int count = descriptor.d();
        for (int i = 0; i < count; i++) {
            names.add(descriptor.e(i));
        }
        return names;
    }

    /**
     * Plain values pass when they are an instance of one of PARCELABLE_TYPES, except that a
     * function object that is also Serializable is rejected first; null matches none of the types
     * and gives false. A SnapshotStateValue passes only with one of the three listed policies, and
     * then only when its content passes the same test recursively, with null content accepted.
     */
    public static final boolean isSupportedBundleValue(Object value) {
        if (!(value instanceof SnapshotStateValue)) {
            if (value instanceof FunctionMarker && value instanceof Serializable) {
                return false;
            }
            for (int i = 0; i < 7; i++) {
                if (PARCELABLE_TYPES[i].isInstance(value)) {
                    return true;
                }
            }
            return false;
        }
        SnapshotStateValue stateValue = (SnapshotStateValue) value;
        if (stateValue.getPolicy() != MutationPolicy.KIND_VALUE && stateValue.getPolicy() != VariantPolicy.VARIANT_2
                && stateValue.getPolicy() != MutationPolicy.KIND_STATE) {
            return false;
        }
        Object inner = stateValue.getValue();
        if (inner != null) {
            return isSupportedBundleValue(inner);
        }
        return true;
    }

    /**
     * Cancels the job in the scope's context with cause; a scope without a job throws through
     * CoroutineErrors.throwIllegalStateFor with the scope in the message.
     */
    public static final void cancelCoroutineScope(CoroutineScopeHandle scope, CancellationCause cause) {
        JobHandle job = (JobHandle) scope.getCoroutineContext().get(MutationPolicy.JOB_KEY);
        if (job != null) {
            job.cancel(cause);
            return;
        }
        CoroutineErrors.throwIllegalStateFor(scope, "Scope cannot be cancelled because it does not have a job: ");
    }

    /**
     * OR-ing offset and byteCount sets the sign bit when either is negative, so one test covers
     * both. Checking size - offset < byteCount instead of offset + byteCount > size keeps a huge
     * byteCount from overflowing past the check. Example: size 10, offset 8 and byteCount 3 throw
     * because only 2 bytes remain.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * A null or empty list returns the shared EMPTY_DESCRIPTORS, which callers must not fill;
     * otherwise a new array of the list's elements is returned.
     */
    public static final SerialDescriptor[] toDescriptorArray(List list) {
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            SerialDescriptor[] descriptors = (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return EMPTY_DESCRIPTORS;
    }

    /**
     * Appends a ScopeFunction element holding block.
     */
    public static UiModifier withFocusAction(UiModifier modifier, Fn3 block) {
        ScopeFunction element = new ScopeFunction();
        element.block = block;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Runs block through StartHelpers.startUndispatched in a new CoroutineSuspendedScope bound to
     * continuation and its context, returning whatever that call returns.
     */
    public static final Object runSuspendingBlock(Fn2 block, ContinuationHandle continuation) {
        CoroutineSuspendedScope coroutine = new CoroutineSuspendedScope(continuation, continuation.getContext());
        Object result = StartHelpers.startUndispatched(coroutine, true, coroutine, block);
        return result;
    }

    /**
     * Returns the state handle for the view model key in extras, creating it on first request. The
     * extras must hold the saved-state owner, the view-model-store owner and the view model key,
     * and enableSavedStateHandles must already have registered the provider; each absent piece
     * throws with its own message. Handles are cached per key in the shared view model's handles
     * map, so a second call with the same key returns the same object.
     */
    public static final StateHandle createSavedStateHandle(CreationExtrasMap extras) {
        LinkedHashMap map = extras.map;
        SavedStateOwner owner = (SavedStateOwner) map.get(SAVED_STATE_REGISTRY_OWNER_KEY);
        Bundle restored = null;
        if (owner != null) {
            ViewModelOwner viewModelOwner = (ViewModelOwner) map.get(VIEW_MODEL_STORE_OWNER_KEY);
            if (viewModelOwner != null) {
                Bundle defaultArgs = (Bundle) map.get(DEFAULT_ARGS_KEY);
                String key = (String) map.get(ViewModelProviderHandle.VIEW_MODEL_KEY);
                if (key != null) {
                    StateProvider registered = owner.getSavedStateRegistry()
                            .getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    SavedStateHandlesSource provider;
                    if (registered instanceof SavedStateHandlesSource) {
                        provider = (SavedStateHandlesSource) registered;
                    } else {
                        provider = null;
                    }
                    if (provider != null) {
                        LinkedHashMap handles = getSavedStateHandlesViewModel(viewModelOwner).handles;
                        StateHandle handle = (StateHandle) handles.get(key);
                        if (handle == null) {
                            // On first creation for a key the provider's saved bundle is restored
                            // and this key's entry taken out of it, so restored state is used
                            // once; taking the last entry clears restoredState. A key present with
                            // no bundle value gets an empty bundle.
                            provider.restoreState();
                            Bundle restoredState = provider.restoredState;
                            if (restoredState != null && restoredState.containsKey(key)) {
                                restored = restoredState.getBundle(key);
                                if (restored == null) {
                                    restored = KotlinHelpers.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
                                }
                                restoredState.remove(key);
                                if (restoredState.isEmpty()) {
                                    provider.restoredState = null;
                                }
                            }
                            // defaultArgs may be null; both it and the restored bundle go to
                            // StateHandleCompanion.create.
                            StateHandle created = StateHandleCompanion.create(restored, defaultArgs);
                            handles.put(key, created);
                            return created;
                        }
                        return handle;
                    }
                    CoroutineErrors.throwIllegalState(
                            "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    return null;
                }
                CoroutineErrors.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                return null;
            }
            CoroutineErrors.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        CoroutineErrors.throwIllegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        return null;
    }

    /**
     * For each response carrying "android:text" text, finds the semantics node under the same
     * virtual id and invokes its SET_TEXT_SUBSTITUTION action with the translated text wrapped in
     * a TextSelection. An absent response, value, text, entry, node, action or block skips that
     * id. The long virtual id is narrowed to int for the lookup.
     */
    public static void applyTranslationResponses(TranslationHost host, LongSparseArray responses) {
        int size = responses.size();
        for (int i = 0; i < size; i++) {
            long virtualId = responses.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(virtualId);
            if (response != null) {
                TranslationResponseValue value = response.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        SemanticsEntry entry = (SemanticsEntry) host.currentNodes().get((int) virtualId);
                        if (entry != null) {
                            SemanticsNodeValue node = entry.node;
                            if (node != null) {
                                SemanticsConfig config = node.config;
                                SemanticsKey key = SemanticsKeys.SET_TEXT_SUBSTITUTION;
                                Object property = config.props.get(key);
                                ActionHolder action = (ActionHolder) property;
                                if (action != null) {
                                    Fn1 block = (Fn1) action.action;
                                    if (block != null) {
                                        block.invoke(new TextSelection(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws section.values as bars rising from bottom, one value per minute from
     * section.startTime, scaled so the largest value reaches top. Values are binned into slots 1.5
     * converted units wide and each slot keeps its largest value. Nothing is drawn when there are
     * no values or the maximum is 0 or less, and null or non-positive values are skipped.
     */
    public static final void drawBarSection(ChartDrawScope scope, BarSection section, TimeMapper timeToX, float top,
            float bottom, float left, float width) {
        ArrayList values = section.values;
        Iterator iterator = values.iterator();
        Double maxValue;
        if (!iterator.hasNext()) {
            maxValue = null;
        } else {
            Double first = (Double) iterator.next();
            double max;
            if (first != null) {
                max = first;
            } else {
                max = 0.0;
            }
            while (iterator.hasNext()) {
                Double next = (Double) iterator.next();
                // null entries count as 0 when finding the maximum.
                max = Math.max(max, next != null ? next.doubleValue() : 0.0);
            }
            maxValue = max;
        }
        if (maxValue != null) {
            // A maximum of 0 or less is treated like no data, so peak below is always positive and
            // the height division is never by zero.
            if (!(maxValue.doubleValue() > 0.0)) {
                maxValue = null;
            }
            if (maxValue != null) {
                double peak = maxValue;
                float slotWidth = scope.toPx(1.5F);
                // Example: a width of 300 with slots of 1.5 gives 200 slots; a width narrower than
                // one slot still gets one.
                int slotCount = (int) (width / slotWidth);
                if (slotCount < 1) {
                    slotCount = 1;
                }
                // keep the largest value per horizontal slot
                Double[] slots = new Double[slotCount];
                int index = 0;
                for (Object item : values) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        KotlinHelpers.throwIndexOverflow();
                        throw null;
                    }
                    Double value = (Double) item;
                    if (value != null && !(value <= 0.0)) {
                        // The slot is the value's x distance from left divided by the slot width,
                        // clamped to the valid slots so times mapped outside the area still land
                        // in range.
                        int slot = Ranges.coerceIntIn(
                                (int) ((((Number) timeToX.invoke(index * 60000L + section.startTime)).floatValue() - left)
                                        / slotWidth),
                                0, slotCount - 1);
                        Double current = slots[slot];
                        slots[slot] = Math.max(current != null ? current.doubleValue() : 0.0, value.doubleValue());
                    }
                    index = nextIndex;
                }
                long color = section.highlighted ? ChartColors.ACCENT : ChartColors.MUTED;
                int slotIndex = 0;
                int position = 0;
                while (position < slotCount) {
                    Double slotValue = slots[position];
                    int nextSlot = slotIndex + 1;
                    if (slotValue != null) {
                        // Example: bottom - top of 80, slot value 5 and peak 10 give a bar 40
                        // high; tiny values are raised to one converted unit.
                        float barHeight = (bottom - top) * (float) (slotValue / peak);
                        float minHeight = scope.toPx(1.0F);
                        if (barHeight < minHeight) {
                            barHeight = minHeight;
                        }
                        float barTop = bottom - barHeight;
                        long xBits = Float.floatToRawIntBits(slotIndex * slotWidth + left);
                        // Bars take 80% of the slot width, leaving a gap to the next slot, and
                        // start at slot index times slot width plus left.
                        ChartDrawScope.drawRect(scope, color, Float.floatToRawIntBits(barTop) & 0xffffffffL | xBits << 32,
                                (long) Float.floatToRawIntBits(0.8F * slotWidth) << 32
                                | Float.floatToRawIntBits(barHeight) & 0xffffffffL, 120);
                    }
                    position++;
                    slotIndex = nextSlot;
                }
            }
        }
    }

    /**
     * The only instance members; every other member of this class is static and needs no instance.
     */
    public abstract void onFailure(Throwable error);

    public abstract void onItem(StreamItem item);
}
