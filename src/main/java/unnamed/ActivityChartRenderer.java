package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Draw callback for the activity chart. The fields are read into locals once per call. Drawing
 * runs in a fixed order: segments, markers, the "now" line, then each series section, the
 * baseline, and finally the goal marker on top.
 */
public final class ActivityChartRenderer implements ComposeCallback {

    public ChartData chartParams;
    public List markers;
    public GoalInfo goal;
    public long windowStart;
    public ZoomModel zoomState;
    public Paint2 layoutState;

    @Override
    public final Object invoke(Object obj) {
        ChartData chartData = this.chartParams;
        Iterable markerList = this.markers;
        GoalInfo goalInfo = this.goal;
        long j = this.windowStart;
        ZoomModel zoomModel = this.zoomState;
        Paint2 layout = this.layoutState;
        DrawScope canvas = (DrawScope) obj;
        // Fails with NullPointerException when no DrawScope is passed, before any drawing starts.
        canvas.getClass();
        // Sizes and offsets are packed as two float bit patterns in one long (x high, y low).
        float labelW = canvas.toPx(44.0f);
        float contentW = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - labelW;
        float contentTop = canvas.toPx(16.0f);
        float axisBottom = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) - canvas.toPx(22.0f);
        Number number = chartData.nowMs;
        Iterable seriesList = chartData.series;
        // With no nowMs, "now" sits at the right edge of the canvas, so only zoom progress limits
        // the reveal.
        float nowX = number != null ? FlowBuilder.timeToX(labelW, contentW, chartData, j, number.longValue()) : Float.intBitsToFloat((int) (canvas.getSize() >> 32));
        float progressStep = contentW * ((Number) zoomModel.progress.getValue()).floatValue();
        // The reveal edge never passes "now". For example, with labelW 44, contentW 300 and
        // progress 0.5, the edge is 194, or nowX if that is smaller.
        float progressX = Math.min(labelW + progressStep, nowX);
        for (ColoredLabel coloredLabel : (List<ColoredLabel>) chartData.segments) {
            long minStart = ((Number) coloredLabel.first).longValue();
            long maxEnd = ((Number) coloredLabel.second).longValue();
            float minStartX = FlowBuilder.timeToX(labelW, contentW, chartData, j, minStart);
            float maxEndX = FlowBuilder.timeToX(labelW, contentW, chartData, j, maxEnd);
            float segW = maxEndX - minStartX;
            // Segments narrower than 1 px are skipped entirely.
            if (!(segW < 1.0f)) {
                DrawScope.drawRect(canvas, LinearGradientFactory.withAlpha(0.55f, ChartDimens.sectionFill),
                        ((long) Float.floatToRawIntBits(minStartX) << 32) | (Float.floatToRawIntBits(contentTop) & 0xffffffffL),
                        ((long) Float.floatToRawIntBits(segW) << 32) | (Float.floatToRawIntBits(axisBottom - contentTop) & 0xffffffffL),
                        120);
                // A label is drawn only when the segment is wider than 36 dp, so text does not
                // overflow narrow bands.
                if (segW > canvas.toPx(36.0f)) {
                    ChartText.drawSectionLabel(canvas, layout, chartData.segmentLabel, TextStyles.labelText, ChartDimens.labelColor,
                            (long) Float.floatToRawIntBits((minStartX + maxEndX) / 2.0f) << 32, 0.5f, 64);
                }
            }
        }
        Iterator iterator = markerList.iterator();
        while (iterator.hasNext()) {
            ColoredLabel pair = (ColoredLabel) iterator.next();
            long keyTime = ((Number) pair.first).longValue();
            String markerName = (String) pair.second;
            float x = FlowBuilder.timeToX(labelW, contentW, chartData, j, keyTime);
            long p0 = LinearGradientFactory.withAlpha(0.7f, ChartDimens.gridLine);
            DrawScope.drawLine(canvas, p0,
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(contentTop) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(axisBottom) & 0xffffffffL),
                    canvas.toPx(1.0f), null, 496);
            ChartText.drawSectionLabel(canvas, layout, markerName, TextStyles.labelText, ChartDimens.labelColor,
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(canvas.toPx(6.0f) + axisBottom) & 0xffffffffL),
                    0.5f, 64);
        }
        // The dashed "now" line is drawn only while nowMs is before the chart end.
        if (number != null && number.longValue() < chartData.endMs) {
            long nowTime = number.longValue();
            long p02 = ChartDimens.labelColor;
            float x2 = FlowBuilder.timeToX(labelW, contentW, chartData, j, nowTime);
            DrawScope.drawLine(canvas, p02,
                    ((long) Float.floatToRawIntBits(x2) << 32) | (Float.floatToRawIntBits(contentTop) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(x2) << 32) | (Float.floatToRawIntBits(axisBottom) & 0xffffffffL),
                    canvas.toPx(1.0f),
                    DashPathFactory.createDashPathEffect(PathEffect.Companion, new float[]{canvas.toPx(3.0f), canvas.toPx(3.0f)}),
                    464);
            // The "now" label is drawn only if more than 28 dp remain to the right edge, because
            // it is left-aligned 4 dp after the line.
            if (Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - FlowBuilder.timeToX(labelW, contentW, chartData, j, nowTime) > canvas.toPx(28.0f)) {
                ChartText.drawSectionLabel(canvas, layout, "now", TextStyles.labelText, p02,
                        (long) Float.floatToRawIntBits(FlowBuilder.timeToX(labelW, contentW, chartData, j, nowTime) + canvas.toPx(4.0f)) << 32,
                        0.0f, 96);
            }
        }
        Iterator iterator2 = seriesList.iterator();
        // Sections stack downward from contentTop, each advancing by its own sectionHeight. The
        // goal pass below repeats this exact walk.
        float sectionTop = contentTop;
        while (iterator2.hasNext()) {
            ChartSeriesBase chartSeriesBase = (ChartSeriesBase) iterator2.next();
            float sectionHeightPx = canvas.toPx(FlowBuilder.sectionHeight(chartSeriesBase));
            long labelAndSubtitle = LinearGradientFactory.withAlpha(0.7f, ChartDimens.gridLine);
            // The high bits are zero, so the grid line starts at x 0 and spans the full canvas
            // width at the section top.
            DrawScope.drawLine(canvas, labelAndSubtitle, Float.floatToRawIntBits(sectionTop) & 0xffffffffL,
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize() >> 32))) << 32)
                            | (Float.floatToRawIntBits(sectionTop) & 0xffffffffL),
                    canvas.toPx(1.0f), null, 496);
            String baseLabel;
            if (chartSeriesBase instanceof MinuteSeries) {
                baseLabel = "Moving or still \u00b7 each minute".toUpperCase(Locale.ROOT);
            } else if (chartSeriesBase instanceof TimelineSeries) {
                baseLabel = "Stress \u00b7 each 5 minutes".toUpperCase(Locale.ROOT);
            } else if (chartSeriesBase instanceof StepBars) {
                String stepsLabel = "Steps".toUpperCase(Locale.ROOT);
                baseLabel = stepsLabel.concat(" \u00b7 per minute");
            } else {
                // Any series type other than the four handled here reaches noWhenBranchMatched.
                if (!(chartSeriesBase instanceof ChartSeries)) {
                    ExceptionHelper.noWhenBranchMatched();
                    return null;
                }
                ChartSeries labelSeries = (ChartSeries) chartSeriesBase;
                String titleLabel = labelSeries.title.toUpperCase(Locale.ROOT);
                baseLabel = ComposeHelpers.concat(titleLabel, " \u00b7 ", labelSeries.interval);
            }
            TextStyle fontWeight2 = TextStyles.labelText;
            ChartText.drawSectionLabel(canvas, layout, baseLabel,
                    TextStyle.copy(fontWeight2, 0L, 0L, null, null, TextStyles.bodyText.spanStyle.letterSpacing, 0L, null, null, 16777087),
                    ChartDimens.labelColor,
                    ((long) Float.floatToRawIntBits(canvas.toPx(2.0f) + labelW) << 32)
                            | (Float.floatToRawIntBits(canvas.toPx(6.0f) + sectionTop) & 0xffffffffL),
                    0.0f, 96);
            // The series area starts 24 dp below the section top, leaving room for the title. It
            // ends 6 dp above the next section.
            float axisStart = canvas.toPx(24.0f) + sectionTop;
            float nextSectionTop = sectionTop + sectionHeightPx;
            float sectionBottom = nextSectionTop - canvas.toPx(6.0f);
            float measuredHeight = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL));
            DrawContext drawContext = canvas.getDrawContext();
            long originalTransformLocal = drawContext.getSize();
            // This save is undone by restoreDrawContext on both the normal and the throwing path.
            // Without it, this section's clip would carry over into the following sections.
            drawContext.getDrawCanvas().save();
            try {
                // Series are only drawn up to the current reveal progress.
                ((AppStateHolder) drawContext.canvas).transformRect(labelW, 0.0f, progressX, measuredHeight, 1);
                if (chartSeriesBase instanceof MinuteSeries) {
                    DayTimelineXLambda dayTimelineXLambda = new DayTimelineXLambda(labelW, contentW, chartData, j, (byte) 0);
                    FlowBuilder.drawMinuteSeries(canvas, (MinuteSeries) chartSeriesBase, dayTimelineXLambda, axisStart, sectionBottom);
                } else if (chartSeriesBase instanceof TimelineSeries) {
                    for (DayBlock dayBlock : (ArrayList<DayBlock>) ((TimelineSeries) chartSeriesBase).blocks) {
                        float startX = FlowBuilder.timeToX(labelW, contentW, chartData, j, dayBlock.startMs);
                        float endX2 = FlowBuilder.timeToX(labelW, contentW, chartData, j, dayBlock.endMs);
                        long p03 = dayBlock.tone.color();
                        float blockW = endX2 - startX;
                        // Blocks are widened to at least 1 dp so very short periods stay visible.
                        float minBlockW = canvas.toPx(1.0f);
                        if (blockW < minBlockW) {
                            blockW = minBlockW;
                        }
                        DrawScope.drawRect(canvas, p03,
                                ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(axisStart) & 0xffffffffL),
                                ((long) Float.floatToRawIntBits(blockW) << 32) | (Float.floatToRawIntBits(sectionBottom - axisStart) & 0xffffffffL),
                                120);
                    }
                } else if (chartSeriesBase instanceof StepBars) {
                    DayTimelineXLambda axisSeparatorLambda = new DayTimelineXLambda(labelW, contentW, chartData, j, (byte) 1);
                    FlowBuilder.drawStepSeries(canvas, (StepBars) chartSeriesBase, axisSeparatorLambda, axisStart, sectionBottom, labelW, contentW);
                } else {
                    if (!(chartSeriesBase instanceof ChartSeries)) {
                        throw new NoWhenBranchError();
                    }
                    DayTimelineXLambda dayTimelineXLambda2 = new DayTimelineXLambda(labelW, contentW, chartData, j, (byte) 2);
                    FlowBuilder.drawValueSeries(canvas, (ChartSeries) chartSeriesBase, dayTimelineXLambda2, axisStart, sectionBottom, labelW);
                }
            } catch (Throwable th) {
                ComposeHelpers.restoreDrawContext(drawContext, originalTransformLocal);
                throw th;
            }
            ComposeHelpers.restoreDrawContext(drawContext, originalTransformLocal);
            if (chartSeriesBase instanceof StepBars) {
                StepBars stepBars = (StepBars) chartSeriesBase;
                // For the scale label, null step values count as 0. An empty list also gives 0.
                Iterator valueIterator = stepBars.values.iterator();
                Double maxValue;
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
                // The top value is labelled only when positive. The "0" label at the section
                // bottom is always drawn.
                if (topValue > 0.0) {
                    String str3 = String.valueOf(MathHelper.formatValue(topValue));
                    ChartText.drawAlignedLabel(canvas, layout, str3, fontWeight, ChartDimens.labelColor,
                            ((long) Float.floatToRawIntBits(labelW - canvas.toPx(10.0f)) << 32) | (Float.floatToRawIntBits(axisStart) & 0xffffffffL),
                            1.0f, 0.5f);
                }
                ChartText.drawAlignedLabel(canvas, layout, "0", fontWeight, ChartDimens.labelColor,
                        ((long) Float.floatToRawIntBits(labelW - canvas.toPx(10.0f)) << 32) | (Float.floatToRawIntBits(sectionBottom) & 0xffffffffL),
                        1.0f, 0.5f);
            }
            if (chartSeriesBase instanceof ChartSeries) {
                ChartSeries chartSeries = (ChartSeries) chartSeriesBase;
                // Subtitle and footer are joined with " · ". The result is drawn right-aligned at
                // the canvas edge, and only when it is non-empty.
                String joinToString = CollectionsKt.joinToString(SetBuilders.asList(new String[]{chartSeries.subtitle, chartSeries.footer}), " \u00b7 ", null, null, null, 62);
                TextStyle fontWeight3 = TextStyles.labelText;
                if (joinToString.length() > 0) {
                    ChartText.drawSectionLabel(canvas, layout, joinToString, fontWeight3, ChartDimens.subtitleColor,
                            ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize() >> 32))) << 32)
                                    | (Float.floatToRawIntBits(canvas.toPx(6.0f) + sectionTop) & 0xffffffffL),
                            1.0f, 64);
                }
                List list = chartSeries.samples;
                // With no samples, "not recorded" is centred in the series area instead of axis
                // values.
                if (list.isEmpty()) {
                    ChartText.drawAlignedLabel(canvas, layout, "not recorded", fontWeight3, ChartDimens.labelColor,
                            ((long) Float.floatToRawIntBits((contentW / 2.0f) + labelW) << 32)
                                    | (Float.floatToRawIntBits((axisStart + sectionBottom) / 2.0f) & 0xffffffffL),
                            0.5f, 0.5f);
                } else {
                    // The first value is the range minimum, labelled at the section bottom. The
                    // second is the maximum, labelled at axisStart.
                    ColoredLabel coloredLabelN = FlowBuilder.valueRange(chartSeries);
                    double doubleValue = ((Number) coloredLabelN.first).doubleValue();
                    double doubleValue2 = ((Number) coloredLabelN.second).doubleValue();
                    ChartText.drawAlignedLabel(canvas, layout, String.valueOf(MathHelper.formatValue(doubleValue2)), fontWeight3, ChartDimens.labelColor,
                            ((long) Float.floatToRawIntBits(labelW - canvas.toPx(10.0f)) << 32) | (Float.floatToRawIntBits(axisStart) & 0xffffffffL),
                            1.0f, 0.5f);
                    ChartText.drawAlignedLabel(canvas, layout, String.valueOf(MathHelper.formatValue(doubleValue)), fontWeight3, ChartDimens.labelColor,
                            ((long) Float.floatToRawIntBits(labelW - canvas.toPx(10.0f)) << 32) | (Float.floatToRawIntBits(sectionBottom) & 0xffffffffL),
                            1.0f, 0.5f);
                }
            }
            sectionTop = nextSectionTop;
        }
        // The baseline is drawn after all sections so it stays above their fills.
        DrawScope.drawLine(canvas, LinearGradientFactory.withAlpha(0.7f, ChartDimens.gridLine), Float.floatToRawIntBits(axisBottom) & 0xffffffffL,
                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize() >> 32))) << 32)
                        | (Float.floatToRawIntBits(axisBottom) & 0xffffffffL),
                canvas.toPx(1.0f), null, 496);
        if (goalInfo != null) {
            long goalTime = goalInfo.time;
            float goalX = FlowBuilder.timeToX(labelW, contentW, chartData, j, goalTime);
            long shaderTintFilter = LinearGradientFactory.withAlpha(0.85f, ChartDimens.goalColor);
            DrawScope.drawLine(canvas, shaderTintFilter,
                    ((long) Float.floatToRawIntBits(goalX) << 32) | (Float.floatToRawIntBits(contentTop) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(goalX) << 32) | (Float.floatToRawIntBits(axisBottom) & 0xffffffffL),
                    canvas.toPx(1.0f), null, 496);
            // This reset repeats the section walk from the first loop. Both walks must use the
            // same sectionHeight, or the goal dot lands in the wrong section.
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
                            // Linear scan for the smallest time distance. The strict ">" keeps the
                            // earlier sample on ties.
                            Object next = iterator3.next();
                            if (iterator3.hasNext()) {
                                long jAbs = Math.abs(((HeartRateSample) next).time - goalTime);
                                do {
                                    Object next2 = iterator3.next();
                                    long jAbs2 = Math.abs(((HeartRateSample) next2).time - goalTime);
                                    if (jAbs > jAbs2) {
                                        next = next2;
                                        jAbs = jAbs2;
                                    }
                                } while (iterator3.hasNext());
                            }
                            obj2 = next;
                        }
                        HeartRateSample heartRateSample = (HeartRateSample) obj2;
                        // A dot is drawn only if the nearest sample lies within 150000 ms of the
                        // goal time.
                        if (heartRateSample != null && Math.abs(heartRateSample.time - goalTime) <= 150000L) {
                            float nearestPointTime = canvas.toPx(24.0f) + sectionTop;
                            float axisBottomY = (sectionTop + canvas.toPx(FlowBuilder.sectionHeight(chartSeriesBase2))) - canvas.toPx(6.0f);
                            ColoredLabel pairN = FlowBuilder.valueRange(chartSeries2);
                            double minValue = ((Number) pairN.first).doubleValue();
                            double maxValue = ((Number) pairN.second).doubleValue();
                            // Maps the value between the section bottom (minimum) and axisStart
                            // (maximum). For example, with a range of 60 to 120, a value of 90
                            // lands halfway.
                            float sectionTopPos = axisBottomY - ((axisBottomY - nearestPointTime) * ((float) ((heartRateSample.value - minValue) / (maxValue - minValue))));
                            long j2 = ChartDimens.markerOuter;
                            float sectionHeight = canvas.toPx(5.0f);
                            // The outer 5 dp circle is drawn first, then the 3.5 dp inner circle
                            // at the same centre on top of it.
                            DrawScope.drawCircle(canvas, j2, sectionHeight,
                                    ((long) Float.floatToRawIntBits(FlowBuilder.timeToX(labelW, contentW, chartData, j, heartRateSample.time)) << 32)
                                            | (Float.floatToRawIntBits(sectionTopPos) & 0xffffffffL),
                                    null, 120);
                            DrawScope.drawCircle(canvas, ChartDimens.markerInner, canvas.toPx(3.5f),
                                    ((long) Float.floatToRawIntBits(FlowBuilder.timeToX(labelW, contentW, chartData, j, heartRateSample.time)) << 32)
                                            | (Float.floatToRawIntBits(sectionTopPos) & 0xffffffffL),
                                    null, 120);
                        }
                    }
                }
                sectionTop += canvas.toPx(FlowBuilder.sectionHeight(chartSeriesBase2));
            }
        }
        return Unit.INSTANCE;
    }
}
