/*
 * Draw callback for a line chart of nullable doubles with an animated transition. Given a
 * DrawScope, it maps values to y through valueAxis and indexes to x through points. It draws grid
 * lines with y labels, an optional highlight band, x labels, the series as spline runs, point
 * markers, and a guide with a ring at the hovered index. While progress is below 1 and
 * previousValues is set, the old series is resampled to the new length and blended toward values.
 * The series actually drawn is stored in drawnValues[0]. Nothing is drawn when valueAxis is null.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class ValueChartRenderer implements Function1 {
    public ClosedFloatingPointRange valueAxis;
    public ValueBounds bounds;
    /**
     * Pairs of point index and label text.
     */
    public List xLabels;
    /**
     * Read as a float; below 1, together with previousValues, it drives the blend from old to new
     * values.
     */
    public Animatable progress;
    public List previousValues;
    public ArrayList values;
    /**
     * Slot 0 receives the series that was drawn.
     */
    public List[] drawnValues;
    public TextMeasurer textMeasurer;
    /**
     * Turns a tick value, boxed as a Double, into label text.
     */
    public Function1 yLabel;
    public List points;
    /**
     * Only its progress is read, as the revealed fraction of the plot width.
     */
    public ZoomModel fadeAlpha;
    /**
     * Holds the hovered point index, or null.
     */
    public MutableState selection;

    @Override
    public final Object invoke(Object obj) {
        ClosedFloatingPointRange valueRange = this.valueAxis;
        ValueBounds highlight = this.bounds;
        Iterable xLabels = this.xLabels;
        Animatable transition = this.progress;
        List previousValues = this.previousValues;
        ArrayList values = this.values;
        List[] drawnValues = this.drawnValues;
        TextMeasurer textMeasurer = this.textMeasurer;
        Function1 yLabel = this.yLabel;
        List points = this.points;
        ZoomModel reveal = this.fadeAlpha;
        MutableState hoveredIndex = this.selection;
        DrawScope drawScope = (DrawScope) obj;
        // A 44-unit strip on the right is kept for y labels, so plotWidth is the canvas width
        // minus that strip; 6 units at the top and 20 at the bottom are left for margins and x
        // labels.
        float axisWidth = drawScope.toPx(44.0F);
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits.
        float plotWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - axisWidth;
        float plotTop = drawScope.toPx(6.0F);
        float plotBottom = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - drawScope.toPx(20.0F);
        Unit unit = Unit.INSTANCE;
        // A null axis leaves the canvas blank.
        if (valueRange != null) {
            double span = ((Number) valueRange.getEndInclusive()).doubleValue() - ((Number) valueRange.getStart()).doubleValue();
            float plotLeft = drawScope.toPx(6.0F);
            double start = ((Number) valueRange.getStart()).doubleValue();
            double end = ((Number) valueRange.getEndInclusive()).doubleValue();
            EmptyList emptyList = EmptyList.INSTANCE;
            Iterable ticks;
            // An empty or inverted range gets no ticks.
            if (end > start) {
                // Tick step: the first of 1, 2, 5 or 10 times the magnitude that covers a third of the range.
                double roughStep = (end - start) / 3.0;
                double magnitude = Math.pow(10.0, Math.floor(Math.log10(roughStep)));
                Iterable multipliers = CollectionsKt.listOf(new Double[]{1.0, 2.0, 5.0, 10.0});
                int capacity = IterableUtils.collectionSizeOrDefault(multipliers, 10);
                ArrayList candidates = new ArrayList<>(capacity);
                for (Number multiplier : (Iterable<Number>) multipliers) {
                    candidates.add(Double.valueOf(multiplier.doubleValue() * magnitude));
                }
                // For a range of 0 to 100, roughStep is 33.3 and magnitude is 10, giving
                // candidates 10, 20, 50 and 100; the first of them at least 33.3 is 50.
                Iterator iterator = candidates.iterator();
                Number candidate;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    candidate = (Number) iterator.next();
                } while (!(candidate.doubleValue() >= roughStep));
                double step = candidate.doubleValue();
                // Smallest multiple of step at or above start: start 7 with step 50 gives 50.
                Double firstTick = Math.ceil(start / step) * step;
                SequenceStep nextTick = new SequenceStep((byte) 0);
                nextTick.step = step;
                VarHandle.storeStoreFence();
                // Ticks follow firstTick in steps of step and are kept while UpToLimit, given end
                // and step, accepts them; each fence orders the fields set just before it ahead of
                // the object's use.
                GeneratedSequence sequence = SequenceUtils.generate(nextTick, firstTick);
                UpToLimit withinRange = new UpToLimit();
                withinRange.limit = end;
                withinRange.step = step;
                VarHandle.storeStoreFence();
                // At most four ticks inside the range.
                ticks = SequenceUtils.toList(SequenceUtils.take(SequenceUtils.takeWhile(sequence, withinRange), 4));
            } else {
                ticks = emptyList;
            }
            // A range of 0 to 100 with step 50 yields 0, 50 and 100. Each tick gets a grid line
            // across the plot and a label anchored at the canvas's right edge, both at the tick's
            // interpolated y.
            for (Number number : (Iterable<Number>) ticks) {
                double tick = number.doubleValue();
                long gridColor = ChartDrawScope.withAlpha(0.7F, ChartDimens.gridColor);
                int tickYBits = Float.floatToRawIntBits(ValueChartUtils.interpolateY(span, tick, plotBottom, plotTop, valueRange));
                float tickY = ValueChartUtils.interpolateY(span, tick, plotBottom, plotTop, valueRange);
                // The start offset carries only y in its low bits, so its x is 0 and the line runs
                // to plotWidth.
                DrawScope.drawLine(drawScope, gridColor, tickYBits & 0xffffffffL,
                        (long) Float.floatToRawIntBits(plotWidth) << 32 | Float.floatToRawIntBits(tickY) & 0xffffffffL,
                        drawScope.toPx(1.0F), null, 496);
                String label = (String) yLabel.invoke(tick);
                TextStyle labelStyle = ChartTextStyles.axisLabel;
                long labelColor = ChartDimens.labelColor;
                float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                float labelY = ValueChartUtils.interpolateY(span, tick, plotBottom, plotTop, valueRange);
                ChartDrawing.drawLabel(drawScope, textMeasurer, label, labelStyle, labelColor,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(labelY) & 0xffffffffL,
                        1.0F, 0.5F);
            }
            if (highlight != null) {
                long bandColor = ChartDrawScope.withAlpha(0.09F, ChartDimens.accentColor);
                // The band runs from the upper bound's y down to the lower bound's y, because the
                // upper bound maps to the smaller y.
                long bandTop = Float.floatToRawIntBits(ValueChartUtils.interpolateY(span, highlight.upper, plotBottom, plotTop, valueRange)) & 0xffffffffL;
                float bandHeight = ValueChartUtils.interpolateY(span, highlight.lower, plotBottom, plotTop, valueRange)
                        - ValueChartUtils.interpolateY(span, highlight.upper, plotBottom, plotTop, valueRange);
                // Height is at least 1, so equal bounds still show as a thin line.
                float height = bandHeight < 1.0F ? 1.0F : bandHeight;
                DrawScope.drawRect(drawScope, bandColor, bandTop,
                        (long) Float.floatToRawIntBits(plotWidth) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 120);
            }
            for (Pair xLabel : (Iterable<Pair>) xLabels) {
                int index = ((Number) xLabel.getFirst()).intValue();
                String text = (String) xLabel.getSecond();
                // Labels whose index falls outside points are skipped; each label is centred on
                // its index's x, 6 units below plotBottom.
                if (index >= 0 && index < points.size()) {
                    TextStyle labelStyle = ChartTextStyles.axisLabel;
                    long labelColor = ChartDimens.labelColor;
                    float labelX = ValueChartUtils.indexToX(points, plotLeft, plotWidth, index);
                    float labelY = drawScope.toPx(6.0F) + plotBottom;
                    ChartDrawing.drawCenteredLabel(drawScope, textMeasurer, text, labelStyle, labelColor,
                            (long) Float.floatToRawIntBits(labelX) << 32 | Float.floatToRawIntBits(labelY) & 0xffffffffL, 0.5F,
                            64);
                }
            }
            float progress = ((Number) transition.getValue()).floatValue();
            // Once progress reaches 1, or with no previous series, the current values are drawn
            // unchanged.
            if (previousValues != null && progress < 1.0F) {
                // Resample the previous series to the current length so both can be blended.
                int count = values.size();
                List startValues;
                if (count <= 0) {
                    startValues = emptyList;
                } else {
                    ArrayList resampled;
                    // With no previous data, every start value is null, so each point snaps to its
                    // current value.
                    if (previousValues.isEmpty()) {
                        resampled = new ArrayList<>(count);
                        startValues = resampled;
                        for (int i = 0; i < count; i++) {
                            resampled.add(null);
                        }
                    } else if (previousValues.size() != 1 && count != 1) {
                        resampled = new ArrayList<>(count);
                        startValues = resampled;
                        for (int i = 0; i < count; i++) {
                            // Each slot maps proportionally onto the old list. Going from 3 old
                            // values to 5 slots gives positions 0, 0.5, 1, 1.5 and 2, so slot 1 is
                            // halfway between old[0] and old[1].
                            double position = (double) i * (previousValues.size() - 1) / (count - 1);
                            int lowerIndex = Ranges.clampInt((int) position, 0, previousValues.size() - 1);
                            int upperIndex = lowerIndex + 1;
                            int lastIndex = previousValues.size() - 1;
                            // The last position has no upper neighbour, so that neighbour is the
                            // last index again.
                            if (upperIndex > lastIndex) {
                                upperIndex = lastIndex;
                            }
                            Double lowerValue = (Double) previousValues.get(lowerIndex);
                            Double upperValue = (Double) previousValues.get(upperIndex);
                            // A null neighbour stops interpolation: a null lower takes the upper
                            // value, and a null upper keeps the lower one.
                            if (lowerValue != null) {
                                if (upperValue != null) {
                                    double base = lowerValue;
                                    lowerValue = (position - lowerIndex) * (upperValue - lowerValue) + base;
                                }
                            } else {
                                lowerValue = upperValue;
                            }
                            resampled.add(lowerValue);
                        }
                    } else {
                        // A single old value, or a single new slot, makes every slot take the last
                        // old value.
                        resampled = new ArrayList<>(count);
                        startValues = resampled;
                        for (int i = 0; i < count; i++) {
                            resampled.add((Double) ListUtils.last(previousValues));
                        }
                    }
                }
                int blendedCapacity = IterableUtils.collectionSizeOrDefault(values, 10);
                ArrayList blended = new ArrayList<>(blendedCapacity);
                int valueIndex = 0;
                for (Object item : values) {
                    int nextValueIndex = valueIndex + 1;
                    if (valueIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Double current = (Double) item;
                    // startValues has exactly values.size() entries here, one per value.
                    Double blendedValue = (Double) startValues.get(valueIndex);
                    // A value that is null now keeps its start value for the first half of the
                    // transition and disappears at progress 0.5.
                    if (current == null) {
                        if (!(progress < 0.5F)) {
                            blendedValue = null;
                        }
                    } else if (blendedValue == null) {
                        blendedValue = current;
                    } else {
                        double base = blendedValue;
                        // Linear blend: start 10, current 20 and progress 0.25 give 12.5.
                        blendedValue = (current - blendedValue) * progress + base;
                    }
                    blended.add(blendedValue);
                    valueIndex = nextValueIndex;
                }
                values = blended;
            }
            // Written whether or not blending happened, so the array needs at least one slot.
            drawnValues[0] = values;
            int offsetsCapacity = IterableUtils.collectionSizeOrDefault(values, 10);
            ArrayList offsets = new ArrayList<>(offsetsCapacity);
            Iterator valueIterator = values.iterator();
            int offsetIndex = 0;
            while (valueIterator.hasNext()) {
                Object item = valueIterator.next();
                int nextOffsetIndex = offsetIndex + 1;
                if (offsetIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Number number = (Double) item;
                Offset offset;
                if (number != null) {
                    double value = number.doubleValue();
                    float pointX = ValueChartUtils.indexToX(points, plotLeft, plotWidth, offsetIndex);
                    // y is clamped to the plot, so values outside the axis range sit on its top or
                    // bottom edge.
                    float pointY = Ranges.clampFloat(ValueChartUtils.interpolateY(span, value, plotBottom, plotTop, valueRange), plotTop, plotBottom);
                    offset = (Offset) ChartDrawScope.point(pointX, pointY);
                } else {
                    // A null value leaves a null offset, which also makes its neighbours count as
                    // isolated below.
                    offset = null;
                }
                offsets.add(offset);
                offsetIndex = nextOffsetIndex;
            }
            // Only x up to the reveal fraction of plotWidth, plus 1, is drawn: 0.5 of a 300-wide
            // plot clips at 151.
            float clipRight = ((Number) reveal.progress.getValue()).floatValue() * plotWidth + 1.0F;
            float fullHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
            DrawContext drawContext = drawScope.getDrawContext();
            long savedSize = DayChartDrawing.size(drawContext);
            // The canvas is saved before clipping. On failure the saved size is restored and the
            // error rethrown; on success the canvas is restored and the size reset after the
            // block.
            drawContext.getCanvas().save();
            try {
                DayChartDrawing.clip(drawContext, 0.0F, 0.0F, clipRight, fullHeight);
                for (List run : (ArrayList<List>) ChartDrawing.runs(offsets)) {
                    // Runs of a single offset draw no line and are left to the markers.
                    if (run.size() > 1) {
                        Path path = ChartDrawScope.buildSpline(run);
                        long lineColor = ChartDimens.accentColor;
                        float strokeWidth = drawScope.toPx(2.0F);
                        ChartDrawScope.stroke(drawScope, path, lineColor, strokeWidth);
                    }
                }
                // Short series get a marker on every point, longer ones only on isolated points.
                boolean dense = points.size() <= 35;
                // Points and offsets are matched by index, so offsets.get needs points to be no
                // longer than values.
                Iterator pointIterator = points.iterator();
                int pointIndex = 0;
                while (pointIterator.hasNext()) {
                    Object item = pointIterator.next();
                    int nextPointIndex = pointIndex + 1;
                    if (pointIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Double pointValue = ((DataPoint) item).value;
                    // During a transition from previous data, markers wait until progress reaches
                    // 0.6.
                    if (pointValue != null && (previousValues == null || !(progress < 0.6F))) {
                        Offset offset = (Offset) offsets.get(pointIndex);
                        if (offset != null) {
                            long center = ChartDrawScope.packed(offset);
                            BandPosition bandPosition;
                            if (highlight == null) {
                                bandPosition = BandPosition.Unknown;
                            } else if (pointValue < highlight.lower - 1e-09) {
                                bandPosition = BandPosition.Below;
                            } else if (pointValue > highlight.upper + 1e-09) {
                                bandPosition = BandPosition.Above;
                            } else {
                                bandPosition = BandPosition.Within;
                            }
                            boolean outOfBand = bandPosition == BandPosition.Above || bandPosition == BandPosition.Below;
                            boolean isolated = ListUtils.getOrNull(offsets, pointIndex - 1) == null
                                    && ListUtils.getOrNull(offsets, nextPointIndex) == null;
                            // Out-of-band points always get the larger marker; other points get
                            // one only on dense charts or when both neighbours have no offset.
                            if (outOfBand) {
                                DrawScope.drawCircle(drawScope, ChartDimens.markerColor, drawScope.toPx(4.5F), center, null, 120);
                                DrawScope.drawCircle(drawScope, ChartDimens.highlightColor, drawScope.toPx(3.0F), center, null, 120);
                            } else if (dense || isolated) {
                                DrawScope.drawCircle(drawScope, ChartDimens.markerColor, drawScope.toPx(3.5F), center, null, 120);
                                DrawScope.drawCircle(drawScope, ChartDimens.accentColor, drawScope.toPx(2.0F), center, null, 120);
                            }
                        }
                    }
                    pointIndex = nextPointIndex;
                }
            } catch (Throwable e) {
                PathUtils.restoreDrawContext(drawContext, savedSize);
                throw e;
            }
            drawContext.getCanvas().restore();
            ChartDrawScope.setSize(drawContext, savedSize);
            // The hover mark is drawn after the clip is restored, so it shows even beyond the
            // revealed part; an index without an offset draws nothing.
            Number hovered = (Integer) hoveredIndex.getValue();
            if (hovered != null) {
                Offset hoveredOffset = (Offset) ListUtils.getOrNull(offsets, hovered.intValue());
                if (hoveredOffset != null) {
                    long center = ChartDrawScope.packed(hoveredOffset);
                    long selectedColor = ChartDimens.selectedColor;
                    long guideColor = ChartDrawScope.withAlpha(0.85F, selectedColor);
                    int centerXBits = (int) (center >> 32);
                    // Vertical guide at the point's x from plotTop to plotBottom, followed by an
                    // outline ring and the selected dot.
                    DrawScope.drawLine(drawScope, guideColor,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits)) << 32
                            | Float.floatToRawIntBits(plotTop) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits)) << 32
                            | Float.floatToRawIntBits(plotBottom) & 0xffffffffL, drawScope.toPx(1.0F), null, 496);
                    DrawScope.drawCircle(drawScope, ChartDimens.outlineColor, drawScope.toPx(6.0F), center, null, 120);
                    DrawScope.drawCircle(drawScope, selectedColor, drawScope.toPx(4.0F), center, null, 120);
                }
            }
        }
        return unit;
    }
}
