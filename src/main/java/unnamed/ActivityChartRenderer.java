/*
 * Paints a day-long activity chart onto a DrawScope: shaded time segments with labels, vertical
 * named markers, a dashed "now" line, one stacked band per series, a bottom axis line, and an
 * optional goal line that highlights the nearest sample. Every x position comes from
 * DayChartDrawing.timeToX with the same gutter width, content width, chart model and windowStart,
 * so all layers share one time axis. Bands are stacked from a running y offset, and each band's
 * plot is clipped on the right to a reveal position taken from the zoom model's progress. The six
 * public fields must be set before invoke runs, which copies them into locals once.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Acts as a draw lambda: invoke receives the DrawScope as an Object and always returns
 * Unit.INSTANCE.
 */
public final class ActivityChartRenderer implements Function1<Object, Object> {

    public DayChartModel chartParams;
    /**
     * Pairs of (time as a Number, name as a String); each one becomes a vertical line with its
     * name under the axis.
     */
    public List markers;
    /**
     * May be null, in which case no goal line or highlighted sample is drawn; only its time field
     * is read.
     */
    public SelectionDetails goal;
    /**
     * Passed unchanged into every timeToX and xOf call as the window start.
     */
    public long windowStart;
    /**
     * Its progress value is multiplied by the content width to get the right edge of the series
     * reveal clip.
     */
    public ZoomModel zoomState;
    public TextMeasurer layoutState;

    @Override
    public final Object invoke(Object obj) {
        DayChartModel chartData = this.chartParams;
        Iterable markerList = this.markers;
        SelectionDetails goalInfo = this.goal;
        long j = this.windowStart;
        ZoomModel zoomModel = this.zoomState;
        TextMeasurer layout = this.layoutState;
        DrawScope canvas = (DrawScope) obj;
        // Throws NullPointerException here if the argument is null, before any drawing starts.
        canvas.getClass();
        // Sizes and offsets are packed as two float bit patterns in one long (x high, y low).
        float labelW = DayChartDrawing.px(canvas, 44.0f);
        float contentW = Float.intBitsToFloat((int) (DayChartDrawing.size(canvas) >> 32)) - labelW;
        float contentTop = DayChartDrawing.px(canvas, 16.0f);
        // Leaves px(22) under the axis for marker names, which are drawn px(6) below axisBottom.
        float axisBottom = Float.intBitsToFloat((int) (DayChartDrawing.size(canvas) & 0xffffffffL)) - DayChartDrawing.px(canvas, 22.0f);
        Number number = chartData.nowMs;
        Iterable seriesList = chartData.series;
        // Without nowMs the full canvas width is used, so only the progress value limits the
        // reveal clip.
        float nowX = number != null ? DayChartDrawing.timeToX(labelW, contentW, chartData, j, number.longValue()) : Float.intBitsToFloat((int) (DayChartDrawing.size(canvas) >> 32));
        float progressStep = contentW * ((Number) zoomModel.progress.getValue()).floatValue();
        // For example, with labelW 44, contentW 300 and progress 0.5, the reveal edge is 194; if
        // nowX is 150 the edge becomes 150, so series are never revealed past the current time.
        float progressX = Math.min(labelW + progressStep, nowX);
        // Each segment is a (start, end) time pair shaded across the full content height.
        for (Pair coloredLabel : (List<? extends Pair>) chartData.segments) {
            long minStart = ((Number) coloredLabel.getFirst()).longValue();
            long maxEnd = ((Number) coloredLabel.getSecond()).longValue();
            float minStartX = DayChartDrawing.timeToX(labelW, contentW, chartData, j, minStart);
            float maxEndX = DayChartDrawing.timeToX(labelW, contentW, chartData, j, maxEnd);
            float segW = maxEndX - minStartX;
            // Segments narrower than 1 are skipped entirely, both the fill and the label.
            if (!(segW < 1.0f)) {
                DayChartDrawing.drawRect(canvas, DayChartDrawing.withAlpha(0.55f, ChartDimens.sectionFill),
                        ((long) Float.floatToRawIntBits(minStartX) << 32) | (Float.floatToRawIntBits(contentTop) & 0xffffffffL),
                        ((long) Float.floatToRawIntBits(segW) << 32) | (Float.floatToRawIntBits(axisBottom - contentTop) & 0xffffffffL),
                        120);
                // The label is drawn only when the segment is wider than px(36). It is centred
                // (anchor 0.5) on the segment midpoint, and the packed y bits are zero, so it sits
                // at y 0.
                if (segW > DayChartDrawing.px(canvas, 36.0f)) {
                    DayChartDrawing.drawSectionLabel(canvas, layout, chartData.segmentLabel, TextStyles.labelText, ChartDimens.labelColor,
                            (long) Float.floatToRawIntBits((minStartX + maxEndX) / 2.0f) << 32, 0.5f, 64);
                }
            }
        }
        Iterator iterator = markerList.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            long keyTime = ((Number) pair.getFirst()).longValue();
            String markerName = (String) pair.getSecond();
            float x = DayChartDrawing.timeToX(labelW, contentW, chartData, j, keyTime);
            long p0 = DayChartDrawing.withAlpha(0.7f, ChartDimens.gridLine);
            DayChartDrawing.drawLine(canvas, p0,
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(contentTop) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(axisBottom) & 0xffffffffL),
                    DayChartDrawing.px(canvas, 1.0f), null, 496);
            // The name is centred horizontally on the marker line and placed px(6) below the
            // bottom axis.
            DayChartDrawing.drawSectionLabel(canvas, layout, markerName, TextStyles.labelText, ChartDimens.labelColor,
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(DayChartDrawing.px(canvas, 6.0f) + axisBottom) & 0xffffffffL),
                    0.5f, 64);
        }
        // The dashed now line is drawn only when nowMs is set and comes before the chart's endMs.
        if (number != null && number.longValue() < chartData.endMs) {
            long nowTime = number.longValue();
            long p02 = ChartDimens.labelColor;
            float x2 = DayChartDrawing.timeToX(labelW, contentW, chartData, j, nowTime);
            DayChartDrawing.drawLine(canvas, p02,
                    ((long) Float.floatToRawIntBits(x2) << 32) | (Float.floatToRawIntBits(contentTop) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(x2) << 32) | (Float.floatToRawIntBits(axisBottom) & 0xffffffffL),
                    DayChartDrawing.px(canvas, 1.0f),
                    DayChartDrawing.dashes(new float[]{DayChartDrawing.px(canvas, 3.0f), DayChartDrawing.px(canvas, 3.0f)}),
                    464);
            // The "now" label is added only when more than px(28) remains to the right of the
            // line. It is left-anchored (0.0) px(4) right of the line at y 0.
            if (Float.intBitsToFloat((int) (DayChartDrawing.size(canvas) >> 32)) - DayChartDrawing.timeToX(labelW, contentW, chartData, j, nowTime) > DayChartDrawing.px(canvas, 28.0f)) {
                DayChartDrawing.drawSectionLabel(canvas, layout, "now", TextStyles.labelText, p02,
                        (long) Float.floatToRawIntBits(DayChartDrawing.timeToX(labelW, contentW, chartData, j, nowTime) + DayChartDrawing.px(canvas, 4.0f)) << 32,
                        0.0f, 96);
            }
        }
        // sectionTop starts at contentTop and moves down by each series' sectionHeight in px, so
        // the bands tile vertically in list order.
        Iterator iterator2 = seriesList.iterator();
        float sectionTop = contentTop;
        while (iterator2.hasNext()) {
            ChartSeriesBase chartSeriesBase = (ChartSeriesBase) iterator2.next();
            float sectionHeightPx = DayChartDrawing.px(canvas, DayChartDrawing.sectionHeight(chartSeriesBase));
            long labelAndSubtitle = DayChartDrawing.withAlpha(0.7f, ChartDimens.gridLine);
            // The start point packs only y, so x is 0 and the separator runs across the full
            // canvas width, including the gutter.
            DayChartDrawing.drawLine(canvas, labelAndSubtitle, Float.floatToRawIntBits(sectionTop) & 0xffffffffL,
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DayChartDrawing.size(canvas) >> 32))) << 32)
                            | (Float.floatToRawIntBits(sectionTop) & 0xffffffffL),
                    DayChartDrawing.px(canvas, 1.0f), null, 496);
            String baseLabel;
            // The header text depends on the series subtype; any subtype outside these four throws
            // NoWhenBranchMatchedException.
            if (chartSeriesBase instanceof MinuteSeries) {
                baseLabel = "Moving or still \u00b7 each minute".toUpperCase(Locale.ROOT);
            } else if (chartSeriesBase instanceof TimelineSeries) {
                baseLabel = "Stress \u00b7 each 5 minutes".toUpperCase(Locale.ROOT);
            } else if (chartSeriesBase instanceof StepBars) {
                String stepsLabel = "Steps".toUpperCase(Locale.ROOT);
                baseLabel = stepsLabel.concat(" \u00b7 per minute");
            } else {
                if (!(chartSeriesBase instanceof ChartSeries)) {
                    throw new NoWhenBranchMatchedException();
                }
                ChartSeries labelSeries = (ChartSeries) chartSeriesBase;
                String titleLabel = labelSeries.title.toUpperCase(Locale.ROOT);
                // For a value series the header is the upper-cased title, a middle dot, then the
                // interval text as given.
                baseLabel = titleLabel + " \u00b7 " + labelSeries.interval;
            }
            TextStyle fontWeight2 = TextStyles.labelText;
            DayChartDrawing.drawSectionLabel(canvas, layout, baseLabel,
                    DayChartDrawing.spaced(fontWeight2),
                    ChartDimens.labelColor,
                    ((long) Float.floatToRawIntBits(DayChartDrawing.px(canvas, 2.0f) + labelW) << 32)
                            | (Float.floatToRawIntBits(DayChartDrawing.px(canvas, 6.0f) + sectionTop) & 0xffffffffL),
                    0.0f, 96);
            // The plot area runs from px(24) below the band top (under the header) to px(6) above
            // the next band's top.
            float axisStart = DayChartDrawing.px(canvas, 24.0f) + sectionTop;
            float nextSectionTop = sectionTop + sectionHeightPx;
            float sectionBottom = nextSectionTop - DayChartDrawing.px(canvas, 6.0f);
            float measuredHeight = Float.intBitsToFloat((int) (DayChartDrawing.size(canvas) & 0xffffffffL));
            DrawContext drawContext = canvas.getDrawContext();
            long originalTransformLocal = DayChartDrawing.size(drawContext);
            // The canvas is saved before clipping and restored on both the normal and the
            // exception path, so the clip never carries into later bands or the axis labels.
            drawContext.getCanvas().save();
            try {
                // Series are only drawn up to the current reveal progress.
                DayChartDrawing.clip(drawContext, labelW, 0.0f, progressX, measuredHeight);
                if (chartSeriesBase instanceof MinuteSeries) {
                    Function1 dayTimelineXLambda = DayChartDrawing.xOf(labelW, contentW, chartData, j);
                    DayChartDrawing.drawMinuteSeries(canvas, (MinuteSeries) chartSeriesBase, dayTimelineXLambda, axisStart, sectionBottom);
                } else if (chartSeriesBase instanceof TimelineSeries) {
                    // Each block becomes a rectangle filling the plot height, coloured by its
                    // tone.
                    for (DayBlock dayBlock : (ArrayList<DayBlock>) ((TimelineSeries) chartSeriesBase).blocks) {
                        float startX = DayChartDrawing.timeToX(labelW, contentW, chartData, j, dayBlock.startMs);
                        float endX2 = DayChartDrawing.timeToX(labelW, contentW, chartData, j, dayBlock.endMs);
                        long p03 = dayBlock.tone.color();
                        float blockW = endX2 - startX;
                        float minBlockW = DayChartDrawing.px(canvas, 1.0f);
                        // Very short blocks are widened to px(1) so they stay visible. For
                        // example, x 100.2 to 100.5 gives 0.3, which is raised to 1 at px scale 1.
                        if (blockW < minBlockW) {
                            blockW = minBlockW;
                        }
                        DayChartDrawing.drawRect(canvas, p03,
                                ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(axisStart) & 0xffffffffL),
                                ((long) Float.floatToRawIntBits(blockW) << 32) | (Float.floatToRawIntBits(sectionBottom - axisStart) & 0xffffffffL),
                                120);
                    }
                } else if (chartSeriesBase instanceof StepBars) {
                    Function1 axisSeparatorLambda = DayChartDrawing.xOf(labelW, contentW, chartData, j);
                    DayChartDrawing.drawStepSeries(canvas, (StepBars) chartSeriesBase, axisSeparatorLambda, axisStart, sectionBottom, labelW, contentW);
                } else {
                    if (!(chartSeriesBase instanceof ChartSeries)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Function1 dayTimelineXLambda2 = DayChartDrawing.xOf(labelW, contentW, chartData, j);
                    DayChartDrawing.drawValueSeries(canvas, (ChartSeries) chartSeriesBase, dayTimelineXLambda2, axisStart, sectionBottom, labelW);
                }
            } catch (Throwable th) {
                DayChartDrawing.restore(drawContext, originalTransformLocal);
                throw th;
            }
            DayChartDrawing.restore(drawContext, originalTransformLocal);
            // Value labels for step bars are drawn after the restore, so they sit outside the clip
            // in the gutter.
            if (chartSeriesBase instanceof StepBars) {
                StepBars stepBars = (StepBars) chartSeriesBase;
                Iterator valueIterator = stepBars.values.iterator();
                Double maxValue;
                // The maximum treats null entries as 0. For [null, 12, 5] it is 12, while an empty
                // list gives null, which becomes 0.
                if (!valueIterator.hasNext()) {
                    maxValue = null;
                } else {
                    Double firstValue = (Double) valueIterator.next();
                    double max = firstValue != null ? firstValue.doubleValue() : 0.0;
                    while (valueIterator.hasNext()) {
                        Double nextValue = (Double) valueIterator.next();
                        max = Math.max(max, nextValue != null ? nextValue.doubleValue() : 0.0);
                    }
                    maxValue = max;
                }
                double topValue = maxValue != null ? maxValue : 0.0;
                TextStyle fontWeight = TextStyles.labelText;
                // The top label appears only for a positive maximum, so all-zero, all-null or
                // empty data shows just "0" at the bottom. Labels are right-aligned px(10) left of
                // the gutter edge and vertically centred.
                if (topValue > 0.0) {
                    String str3 = String.valueOf(DayChartDrawing.formatValue(topValue));
                    DayChartDrawing.drawAlignedLabel(canvas, layout, str3, fontWeight, ChartDimens.labelColor,
                            ((long) Float.floatToRawIntBits(labelW - DayChartDrawing.px(canvas, 10.0f)) << 32) | (Float.floatToRawIntBits(axisStart) & 0xffffffffL),
                            1.0f, 0.5f);
                }
                DayChartDrawing.drawAlignedLabel(canvas, layout, "0", fontWeight, ChartDimens.labelColor,
                        ((long) Float.floatToRawIntBits(labelW - DayChartDrawing.px(canvas, 10.0f)) << 32) | (Float.floatToRawIntBits(sectionBottom) & 0xffffffffL),
                        1.0f, 0.5f);
            }
            if (chartSeriesBase instanceof ChartSeries) {
                ChartSeries chartSeries = (ChartSeries) chartSeriesBase;
                // The subtitle and footer are joined with a middle dot after dropping nulls; if
                // both are null the text is empty and nothing is drawn.
                String joinToString = String.join(" \u00b7 ", ArraysKt.filterNotNull(new String[]{chartSeries.subtitle, chartSeries.footer}));
                TextStyle fontWeight3 = TextStyles.labelText;
                if (joinToString.length() > 0) {
                    // The packed x is the full canvas width and the anchor is 1.0, so this text
                    // ends at the right edge of the header row.
                    DayChartDrawing.drawSectionLabel(canvas, layout, joinToString, fontWeight3, ChartDimens.subtitleColor,
                            ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DayChartDrawing.size(canvas) >> 32))) << 32)
                                    | (Float.floatToRawIntBits(DayChartDrawing.px(canvas, 6.0f) + sectionTop) & 0xffffffffL),
                            1.0f, 64);
                }
                List list = chartSeries.samples;
                // A value series with no samples shows "not recorded", centred in its plot area,
                // instead of axis labels.
                if (list.isEmpty()) {
                    DayChartDrawing.drawAlignedLabel(canvas, layout, "not recorded", fontWeight3, ChartDimens.labelColor,
                            ((long) Float.floatToRawIntBits((contentW / 2.0f) + labelW) << 32)
                                    | (Float.floatToRawIntBits((axisStart + sectionBottom) / 2.0f) & 0xffffffffL),
                            0.5f, 0.5f);
                } else {
                    // The first value of the range is labelled at the plot bottom and the second
                    // at the plot top.
                    Pair coloredLabelN = DayChartDrawing.valueRange(chartSeries);
                    double doubleValue = ((Number) coloredLabelN.getFirst()).doubleValue();
                    double doubleValue2 = ((Number) coloredLabelN.getSecond()).doubleValue();
                    DayChartDrawing.drawAlignedLabel(canvas, layout, String.valueOf(DayChartDrawing.formatValue(doubleValue2)), fontWeight3, ChartDimens.labelColor,
                            ((long) Float.floatToRawIntBits(labelW - DayChartDrawing.px(canvas, 10.0f)) << 32) | (Float.floatToRawIntBits(axisStart) & 0xffffffffL),
                            1.0f, 0.5f);
                    DayChartDrawing.drawAlignedLabel(canvas, layout, String.valueOf(DayChartDrawing.formatValue(doubleValue)), fontWeight3, ChartDimens.labelColor,
                            ((long) Float.floatToRawIntBits(labelW - DayChartDrawing.px(canvas, 10.0f)) << 32) | (Float.floatToRawIntBits(sectionBottom) & 0xffffffffL),
                            1.0f, 0.5f);
                }
            }
            // This advance must stay in step with the goal loop below, which recomputes the same
            // band tops.
            sectionTop = nextSectionTop;
        }
        // The bottom axis is drawn after all bands, from x 0 to the full canvas width at
        // axisBottom.
        DayChartDrawing.drawLine(canvas, DayChartDrawing.withAlpha(0.7f, ChartDimens.gridLine), Float.floatToRawIntBits(axisBottom) & 0xffffffffL,
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DayChartDrawing.size(canvas) >> 32))) << 32)
                        | (Float.floatToRawIntBits(axisBottom) & 0xffffffffL),
                DayChartDrawing.px(canvas, 1.0f), null, 496);
        if (goalInfo != null) {
            long goalTime = goalInfo.time;
            float goalX = DayChartDrawing.timeToX(labelW, contentW, chartData, j, goalTime);
            long shaderTintFilter = DayChartDrawing.withAlpha(0.85f, ChartDimens.goalColor);
            DayChartDrawing.drawLine(canvas, shaderTintFilter,
                    ((long) Float.floatToRawIntBits(goalX) << 32) | (Float.floatToRawIntBits(contentTop) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(goalX) << 32) | (Float.floatToRawIntBits(axisBottom) & 0xffffffffL),
                    DayChartDrawing.px(canvas, 1.0f), null, 496);
            sectionTop = contentTop;
            for (ChartSeriesBase chartSeriesBase2 : (Iterable<ChartSeriesBase>) seriesList) {
                if (chartSeriesBase2 instanceof ChartSeries) {
                    ChartSeries chartSeries2 = (ChartSeries) chartSeriesBase2;
                    ArrayList arrayList2 = chartSeries2.samples;
                    if (!arrayList2.isEmpty()) {
                        Iterator iterator3 = arrayList2.iterator();
                        Object obj2;
                        // Pick the sample closest in time to the goal marker.
                        if (!iterator3.hasNext()) {
                            obj2 = null;
                        } else {
                            Object next = iterator3.next();
                            if (iterator3.hasNext()) {
                                // Only a strictly smaller distance replaces the current pick, so
                                // on a tie the earlier sample in list order wins.
                                long jAbs = Math.abs(((HeartRateSample) next).a - goalTime);
                                do {
                                    Object next2 = iterator3.next();
                                    long jAbs2 = Math.abs(((HeartRateSample) next2).a - goalTime);
                                    if (jAbs > jAbs2) {
                                        next = next2;
                                        jAbs = jAbs2;
                                    }
                                } while (iterator3.hasNext());
                            }
                            obj2 = next;
                        }
                        HeartRateSample heartRateSample = (HeartRateSample) obj2;
                        // A sample farther than 150000 from goalTime, in the same units as its a
                        // field, gets no highlight.
                        if (heartRateSample != null && Math.abs(heartRateSample.a - goalTime) <= 150000L) {
                            float nearestPointTime = DayChartDrawing.px(canvas, 24.0f) + sectionTop;
                            float axisBottomY = (sectionTop + DayChartDrawing.px(canvas, DayChartDrawing.sectionHeight(chartSeriesBase2))) - DayChartDrawing.px(canvas, 6.0f);
                            Pair pairN = DayChartDrawing.valueRange(chartSeries2);
                            double minValue = ((Number) pairN.getFirst()).doubleValue();
                            double maxValue = ((Number) pairN.getSecond()).doubleValue();
                            // Linear mapping of value b onto the plot: the range's first value
                            // maps to the plot bottom and the second to the plot top. For example,
                            // range 50 to 150 with b 100 gives fraction 0.5, which lands halfway
                            // up.
                            float sectionTopPos = axisBottomY - ((axisBottomY - nearestPointTime) * ((float) ((heartRateSample.b - minValue) / (maxValue - minValue))));
                            long j2 = ChartDimens.markerOuter;
                            float sectionHeight = DayChartDrawing.px(canvas, 5.0f);
                            // Two concentric circles of radius px(5) and px(3.5) at the sample's
                            // own time, not the goal time, form a ringed dot.
                            DayChartDrawing.drawCircle(canvas, j2, sectionHeight,
                                    ((long) Float.floatToRawIntBits(DayChartDrawing.timeToX(labelW, contentW, chartData, j, heartRateSample.a)) << 32)
                                            | (Float.floatToRawIntBits(sectionTopPos) & 0xffffffffL),
                                    null, 120);
                            DayChartDrawing.drawCircle(canvas, ChartDimens.markerInner, DayChartDrawing.px(canvas, 3.5f),
                                    ((long) Float.floatToRawIntBits(DayChartDrawing.timeToX(labelW, contentW, chartData, j, heartRateSample.a)) << 32)
                                            | (Float.floatToRawIntBits(sectionTopPos) & 0xffffffffL),
                                    null, 120);
                        }
                    }
                }
                sectionTop += DayChartDrawing.px(canvas, DayChartDrawing.sectionHeight(chartSeriesBase2));
            }
        }
        return Unit.INSTANCE;
    }
}
