package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/**
 * Draw callback for the night timeline. It draws time markers, an optional stage area with merged
 * stage bars, one heart-rate line per row, a bottom axis and the current selection. The fields are
 * read once at the start of each draw.
 */
public final class ChartDrawer implements Function1 {
   public List markers;

   public boolean showDayLabels;

   public ChartData chart;

   public Highlight selection;

   public TextMeasurer textStyle;

   public long timeOffset;

   public State sizeState;

   /** Packs x and y as an Offset does: x in the high 32 bits, y in the low 32 bits. */
   private static long packed(float x, float y) {
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   @Override
   public final Object invoke(Object obj) {
      List markers = this.markers;
      boolean showDayLabels = this.showDayLabels;
      ChartData chart = this.chart;
      Highlight selection = this.selection;
      TextMeasurer textStyle = this.textStyle;
      long timeOffset = this.timeOffset;
      State sizeState = this.sizeState;
      // The argument must be a DrawScope, or the cast throws.
      DrawScope drawScope = (DrawScope) obj;
      float rowHeight = NightTimelineKt.seriesRowHeight;
      float summaryHeight = NightTimelineKt.stageBandHeight;
      drawScope.getClass();
      float sideInset = ChartDrawScope.px(drawScope, NightTimelineKt.headerHeight);
      float width = ChartDrawScope.width(drawScope);
      float chartWidth = width - sideInset;
      // The bottom strip of height bottomPadding is left for marker labels, which are placed 6
      // units below chartHeight.
      float chartHeight = ChartDrawScope.height(drawScope) - ChartDrawScope.px(drawScope, NightTimelineKt.bottomPadding);

      // Each marker is a (time, label) pair. It draws a vertical line from the top down to
      // chartHeight, with the label centred below it.
      for (Pair marker : (List<Pair>) markers) {
         long time = ((Number) marker.getFirst()).longValue();
         String label = (String) marker.getSecond();
         float markerX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, time);
         ChartDrawScope.line(drawScope, ChartDrawScope.withAlpha(0.7F, ChartDimens.d), packed(markerX, 0.0F), packed(markerX, chartHeight),
               ChartDrawScope.px(drawScope, 1.0F), null);
         float y = ChartDrawScope.px(drawScope, 6.0F) + chartHeight;
         ChartDrawScope.text(drawScope, textStyle, label, TextStyles.labelText, ChartDimens.k, packed(markerX, y), 0.5F, 0.0F);
      }

      float stageAreaHeight;
      if (showDayLabels) {
         stageAreaHeight = ChartDrawScope.px(drawScope, summaryHeight);
         // The stage area less 8 is split evenly across all stages, and each bar is 8 shorter than
         // its lane. For example, 128 - 8 = 120 over 4 stages gives a lane of 30 and a bar of 22.
         float laneHeight = (stageAreaHeight - ChartDrawScope.px(drawScope, 8.0F)) / (float) SleepStage.ordered.size();
         float barHeight = laneHeight - ChartDrawScope.px(drawScope, 8.0F);

         for (SleepStage stage : SleepStage.ordered) {
            float stageY = NightTimelineKt.stageRowCenter(laneHeight, stage);
            ChartDrawScope.text(drawScope, textStyle, stage.label, TextStyles.labelText, ChartDimens.k,
                  packed(sideInset - ChartDrawScope.px(drawScope, 10.0F), stageY), 1.0F, 0.5F);
            ChartDrawScope.line(drawScope, ChartDrawScope.withAlpha(0.35F, ChartDimens.d), packed(sideInset, stageY), packed(width, stageY),
                  ChartDrawScope.px(drawScope, 1.0F), null);
         }

         ArrayList<StageSpan> merged = new ArrayList<>();

         // Marks of the same stage at most 150 s apart join one segment; each mark covers 300 s.
         for (StageMark event : CollectionsKt.sortedWith(chart.stages, (a, b) -> Long.compare(a.start, b.start))) {
            StageSpan last = CollectionsKt.lastOrNull(merged);
            if (last != null) {
               // Compares only against the last merged segment, so any mark of another stage in
               // between starts a new segment. The check runs from the previous segment's end,
               // which already includes the 300 s cover. For example, same-stage marks at 0 s and
               // 400 s give 400000 - 300000 = 100000 ≤ 150000, so they join into one segment from
               // 0 to 700 s.
               if (last.stage == event.stage && event.start - last.end <= 150000L) {
                  merged.set(merged.size() - 1, new StageSpan(last.stage, last.start, event.start + 300000L));
                  continue;
               }
            }
            merged.add(new StageSpan(event.stage, event.start, event.start + 300000L));
         }

         // The right clip edge follows the animated fraction from sizeState. At 0 nothing past
         // sideInset shows; at 1 the full chartWidth is revealed.
         float baseline = ((Number) sizeState.getValue()).floatValue() * chartWidth + sideInset;
         // Clip to the revealed part of the chart; the finally restores the canvas on every exit.
         ChartDrawScope.clip(drawScope, sideInset, 0.0F, baseline, ChartDrawScope.height(drawScope));
         try {
            for (int i = 1; i < merged.size(); i++) {
               StageSpan first = merged.get(i - 1);
               StageSpan second = merged.get(i);
               // A connector is drawn only where the next segment starts within 150 s of the
               // previous one's end. Same-stage neighbours that close were already merged, so
               // every connector joins two different stages. Both ends use second.start, so the
               // connector is a vertical step from the old lane to the new one.
               if (second.start - first.end <= 150000L) {
                  float connX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, second.start);
                  ChartDrawScope.line(drawScope, ChartDrawScope.withAlpha(0.55F, ChartDimens.k),
                        packed(connX, NightTimelineKt.stageRowCenter(laneHeight, first.stage)),
                        packed(connX, NightTimelineKt.stageRowCenter(laneHeight, second.stage)), ChartDrawScope.px(drawScope, 1.0F), null);
               }
            }

            for (StageSpan segment : merged) {
               float startX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, segment.start);
               float endX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, segment.end);
               float segY = NightTimelineKt.stageRowCenter(laneHeight, segment.stage) - barHeight / 2.0F;
               float segWidth = endX - startX;
               // A segment is at least 2 wide, so a lone five-minute mark stays visible.
               float minWidth = ChartDrawScope.px(drawScope, 2.0F);
               if (segWidth < minWidth) {
                  segWidth = minWidth;
               }
               ChartDrawScope.roundRect(drawScope, StageColors.colorFor(segment.stage), packed(startX, segY), packed(segWidth, barHeight),
                     ChartDrawScope.px(drawScope, 3.0F));
            }
         } finally {
            ChartDrawScope.restore(drawScope);
         }
      } else {
         stageAreaHeight = 0.0F;
      }

      Iterator rowIterator = chart.series.iterator();
      int rowIndex = 0;

      while (rowIterator.hasNext()) {
         SeriesTrack row = (SeriesTrack) rowIterator.next();
         float rowY = ChartDrawScope.px(drawScope, rowHeight) * rowIndex + stageAreaHeight;
         float rowMid = ChartDrawScope.px(drawScope, rowHeight) + rowY;
         // The curve runs between rowEnd (its top, 26 below the row's line) and labelY (8 above
         // the next row).
         float rowEnd = ChartDrawScope.px(drawScope, 26.0F) + rowY;
         float labelY = rowMid - ChartDrawScope.px(drawScope, 8.0F);
         ChartDrawScope.line(drawScope, ChartDrawScope.withAlpha(0.7F, ChartDimens.d), packed(0.0F, rowY), packed(width, rowY),
               ChartDrawScope.px(drawScope, 1.0F), null);
         boolean highlighted = row.highlighted;
         List<HeartRateSample> heartRates = row.samples;
         String upper = row.title.toUpperCase(Locale.ROOT);
         String titleText = upper + " · " + row.label;
         long titleColor = ChartDimens.k;
         ChartDrawScope.text(drawScope, textStyle, titleText, TextStyles.bodyText, titleColor,
               packed(ChartDrawScope.px(drawScope, 2.0F) + sideInset, ChartDrawScope.px(drawScope, 8.0F) + rowY), 0.0F, 0.0F);
         if (heartRates.isEmpty()) {
            ChartDrawScope.text(drawScope, textStyle, "not recorded", TextStyles.labelText, titleColor,
                  packed(sideInset + chartWidth / 2.0F, (rowEnd + labelY) / 2.0F), 0.5F, 0.5F);
         } else {
            double bpmLow = heartRates.get(0).b;
            double bpmHigh = heartRates.get(0).b;
            for (HeartRateSample sample : heartRates) {
               bpmLow = Math.min(bpmLow, sample.b);
               bpmHigh = Math.max(bpmHigh, sample.b);
            }
            // A flat curve (span within 1e-9) is scaled over 1 and shows only its one value.
            double bpmSpan = bpmHigh - bpmLow;
            double bpmRange = bpmSpan > 1.0E-9 ? bpmSpan : 1.0;
            ChartDrawScope.text(drawScope, textStyle, String.valueOf(MathKt.roundToInt(bpmHigh)), TextStyles.labelText, titleColor,
                  packed(sideInset - ChartDrawScope.px(drawScope, 10.0F), rowEnd), 1.0F, 0.5F);
            if (bpmSpan > 1.0E-9) {
               ChartDrawScope.text(drawScope, textStyle, String.valueOf(MathKt.roundToInt(bpmLow)), TextStyles.labelText, titleColor,
                     packed(sideInset - ChartDrawScope.px(drawScope, 10.0F), labelY), 1.0F, 0.5F);
            }

            // The median gap between samples: a gap over two and a half of it breaks the line.
            ArrayList<Long> gaps = new ArrayList<>();
            for (int i = 1; i < heartRates.size(); i++) {
               gaps.add(heartRates.get(i).a - heartRates.get(i - 1).a);
            }
            List<Long> sortedGaps = CollectionsKt.sorted(gaps);
            long medianGap = sortedGaps.isEmpty() ? 0L : sortedGaps.get(sortedGaps.size() / 2);

            ArrayList<Object> points = new ArrayList<>();
            for (int pointIndex = 0; pointIndex < heartRates.size(); pointIndex++) {
               HeartRateSample sample = heartRates.get(pointIndex);
               if (pointIndex > 0 && medianGap > 0L && sample.a - heartRates.get(pointIndex - 1).a > 5L * medianGap / 2L) {
                  points.add(null);
               }
               float sampleX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, sample.a);
               float sampleY = labelY - (labelY - rowEnd) * (float) ((sample.b - bpmLow) / bpmRange);
               points.add(ChartDrawScope.point(sampleX, sampleY));
            }

            long strokeColor = highlighted ? ChartDimens.e : ChartDimens.f;
            float lineBottom = ((Number) sizeState.getValue()).floatValue() * chartWidth + sideInset;
            ChartDrawScope.clip(drawScope, sideInset, 0.0F, lineBottom, ChartDrawScope.height(drawScope));
            try {
               for (List<Offset> seg : (List<List<Offset>>) ChartDrawScope.runs((List) points)) {
                  // A run of one sample is a dot.
                  if (seg.size() == 1) {
                     ChartDrawScope.dot(drawScope, strokeColor, ChartDrawScope.px(drawScope, 2.0F), seg);
                  } else {
                     // Highlighted rows get the thicker stroke and the gradient fill.
                     if (highlighted) {
                        Path path = ChartDrawScope.path(seg);
                        ChartDrawScope.fillDown(drawScope, path, seg, labelY,
                              ChartDrawScope.withAlpha(0.22F, ChartDimens.e), rowEnd);
                     }
                     float lineWidth = highlighted ? ChartDrawScope.px(drawScope, 2.0F) : ChartDrawScope.px(drawScope, 1.5F);
                     ChartDrawScope.stroke(drawScope, ChartDrawScope.path(seg), strokeColor, lineWidth);
                  }
               }

               // The lowest-reading marker and its label appear only on rows flagged markLowest.
               if (row.markLowest) {
                  Iterator<HeartRateSample> sampleIt = heartRates.iterator();
                  if (!sampleIt.hasNext()) {
                     throw new NoSuchElementException();
                  }
                  HeartRateSample lowest = sampleIt.next();
                  while (sampleIt.hasNext()) {
                     HeartRateSample candidate = sampleIt.next();
                     // The strict comparison keeps the earliest of equal minima.
                     if (Double.compare(lowest.b, candidate.b) > 0) {
                        lowest = candidate;
                     }
                  }
                  long lowPoint = packed(NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, lowest.a),
                        labelY - (labelY - rowEnd) * (float) ((lowest.b - bpmLow) / bpmRange));
                  ChartDrawScope.circle(drawScope, ChartDimens.a, ChartDrawScope.px(drawScope, 5.0F), lowPoint, 0.0F);
                  ChartDrawScope.circle(drawScope, ChartDimens.i, ChartDrawScope.px(drawScope, 5.0F), lowPoint, ChartDrawScope.px(drawScope, 1.5F));
                  String labelString = "lowest " + MathKt.roundToInt(lowest.b) + " at " + NightTimelineKt.formatTime(lowest.a, chart.zone);
                  // The label is anchored at the right edge of the canvas.
                  ChartDrawScope.text(drawScope, textStyle, labelString, TextStyles.labelText, ChartDimens.j,
                        packed(width, rowY + ChartDrawScope.px(drawScope, 8.0F)), 1.0F, 0.0F);
               }
            } finally {
               ChartDrawScope.restore(drawScope);
            }
         }

         rowIndex++;
      }

      // Bottom axis line across the full canvas width at chartHeight.
      ChartDrawScope.line(drawScope, ChartDrawScope.withAlpha(0.7F, ChartDimens.d), packed(0.0F, chartHeight), packed(width, chartHeight),
            ChartDrawScope.px(drawScope, 1.0F), null);
      // Selection marks: a vertical line at the selected time, a dot in the stage lane, and a dot
      // on each row that has a value.
      if (selection != null) {
         SleepStage stage = selection.stage;
         float selX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, selection.time);
         long haloColor = ChartDimens.i;
         ChartDrawScope.line(drawScope, ChartDrawScope.withAlpha(0.85F, haloColor), packed(selX, 0.0F), packed(selX, chartHeight),
               ChartDrawScope.px(drawScope, 1.0F), null);
         if (showDayLabels && stage != null) {
            float laneHeight = (ChartDrawScope.px(drawScope, summaryHeight) - ChartDrawScope.px(drawScope, 8.0F)) / (float) SleepStage.ordered.size();
            // Lane centre computed directly as index × laneHeight + half a lane. For example,
            // index 2 with a lane of 30 gives 75.
            float stageY = (float) SleepStage.ordered.indexOf(stage) * laneHeight + laneHeight / 2.0F;
            ChartDrawScope.circle(drawScope, ChartDimens.a, ChartDrawScope.px(drawScope, 5.0F), packed(selX, stageY), 0.0F);
            ChartDrawScope.circle(drawScope, haloColor, ChartDrawScope.px(drawScope, 5.0F), packed(selX, stageY), ChartDrawScope.px(drawScope, 1.5F));
         }

         int selectionRowIndex = 0;
         for (SeriesTrack row : chart.series) {
            // selection.values is indexed by row position and must have an entry for every row,
            // or List.get throws. A null entry means that row has no value at the selected time.
            Double boxedValue = selection.values.get(selectionRowIndex);
            if (boxedValue != null) {
               double doubleValue = boxedValue.doubleValue();
               float rowY = ChartDrawScope.px(drawScope, rowHeight) * selectionRowIndex + stageAreaHeight;
               float rowEnd = ChartDrawScope.px(drawScope, 26.0F) + rowY;
               // Equals labelY from the row loop, so the selection dot uses the same scale as that
               // row's line.
               float rowBottom = ChartDrawScope.px(drawScope, rowHeight) + rowY - ChartDrawScope.px(drawScope, 8.0F);
               double lowBpm = row.samples.get(0).b;
               double highBpm = row.samples.get(0).b;
               for (HeartRateSample sample : row.samples) {
                  lowBpm = Math.min(lowBpm, sample.b);
                  highBpm = Math.max(highBpm, sample.b);
               }
               double bpmSpan = highBpm - lowBpm;
               float valueY = rowBottom - (rowBottom - rowEnd) * (float) ((doubleValue - lowBpm) / (bpmSpan > 1.0E-9 ? bpmSpan : 1.0));
               ChartDrawScope.circle(drawScope, ChartDimens.a, ChartDrawScope.px(drawScope, 5.0F), packed(selX, valueY), 0.0F);
               ChartDrawScope.circle(drawScope, ChartDimens.e, ChartDrawScope.px(drawScope, 3.5F), packed(selX, valueY), 0.0F);
            }
            selectionRowIndex++;
         }
      }

      return Unit.INSTANCE;
   }
}
