/*
 * Draws a night chart into the Compose DrawScope passed to invoke, using fields the caller sets
 * beforehand. Marker lines come first. When showDayLabels is set, a stage band follows along the
 * top, with merged stage bars and connectors between them. Each series then gets a row stacked
 * below the band, holding its line scaled to that row's own minimum and maximum. A bottom rule and
 * an optional selection cursor with per-row dots finish the chart. The fraction held in sizeState
 * limits how far right the bars and lines reach, through a clip that is always paired with a
 * restore.
 */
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

public final class ChartDrawer implements Function1 {
   /**
    * Each entry is a Pair of a Number time and a String label, drawn as a full-height vertical
    * line with the label centred below chartHeight.
    */
   public List markers;

   /**
    * When true, the stage band is drawn and its height pushes every series row down. When false,
    * rows start at the top, and the selection shows no stage dot.
    */
   public boolean showDayLabels;

   /**
    * Supplies stages, series and zone, and is passed to every timeToX call so all layers share one
    * time-to-x mapping.
    */
   public ChartData chart;

   /**
    * May be null, in which case no cursor or value dots are drawn.
    */
   public Highlight selection;

   public TextMeasurer textStyle;

   public long timeOffset;

   /**
    * Its value is read as a Number and multiplied by chartWidth to get the revealed right edge.
    * For example, 0.5 with chartWidth 800 and sideInset 100 gives an edge at x = 500.
    */
   public State sizeState;

   /** Packs x and y as an Offset does: x in the high 32 bits, y in the low 32 bits. */
   private static long packed(float x, float y) {
      // In Java, << and & bind tighter than |. The mask keeps the sign-extended high bits of y's
      // int from overwriting x when y's raw bits are negative.
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   @Override
   public final Object invoke(Object obj) {
      // Fields are copied into locals once, so one call draws from a single consistent snapshot.
      List markers = this.markers;
      boolean showDayLabels = this.showDayLabels;
      ChartData chart = this.chart;
      Highlight selection = this.selection;
      TextMeasurer textStyle = this.textStyle;
      long timeOffset = this.timeOffset;
      State sizeState = this.sizeState;
      DrawScope drawScope = (DrawScope) obj;
      float rowHeight = NightTimelineKt.seriesRowHeight;
      float summaryHeight = NightTimelineKt.stageBandHeight;
      // Calling getClass on a null DrawScope throws NullPointerException before anything is drawn.
      drawScope.getClass();
      // Left margin in px. Stage names and bpm values are right-aligned 10 px inside it.
      float sideInset = ChartDrawScope.px(drawScope, NightTimelineKt.headerHeight);
      float width = ChartDrawScope.width(drawScope);
      float chartWidth = width - sideInset;
      // The bottom strip of height bottomPadding is left for marker labels, which are placed 6 units below
      // chartHeight.
      float chartHeight = ChartDrawScope.height(drawScope) - ChartDrawScope.px(drawScope, NightTimelineKt.bottomPadding);

      for (Pair marker : (List<Pair>) markers) {
         long time = ((Number) marker.getFirst()).longValue();
         String label = (String) marker.getSecond();
         float x = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, time);
         // The start point packs only x, so its y bits are zero, which is 0.0f, the top edge.
         ChartDrawScope.line(
            drawScope,
            ChartDrawScope.withAlpha(0.7F, ChartDimens.d),
            (long) Float.floatToRawIntBits(x) << 32,
            (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(chartHeight) & 4294967295L,
            ChartDrawScope.px(drawScope, 1.0F),
            null
         );
         long labelColor = ChartDimens.k;
         float y = ChartDrawScope.px(drawScope, 6.0F) + chartHeight;
         ChartDrawing.C(
            drawScope,
            textStyle,
            label,
            TextStyles.labelText,
            labelColor,
            (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
            0.5F,
            64
         );
      }

      // Shared empty result, used where there are no consecutive pairs to build.
      Iterable emptyLabels = CollectionsKt.emptyList();
      float stageAreaHeight;
      if (showDayLabels) {
         stageAreaHeight = ChartDrawScope.px(drawScope, summaryHeight);
         // Example: a band of 208 px less 8 px, shared by 4 stages, gives lanes of 50 px, and
         // barHeight is then 42 px.
         float laneHeight = (stageAreaHeight - ChartDrawScope.px(drawScope, 8.0F)) / (float) SleepStage.ordered.size();
         float barHeight = laneHeight - ChartDrawScope.px(drawScope, 8.0F);

         for (SleepStage stage : (List<SleepStage>) SleepStage.j) {
            long labelColor = ChartDimens.k;
            float stageY = NightTimelineKt.stageRowCenter(laneHeight, stage);
            float stageX = sideInset - ChartDrawScope.px(drawScope, 10.0F);
            ChartDrawing.B(
               drawScope,
               textStyle,
               stage.label,
               TextStyles.labelText,
               labelColor,
               (long) Float.floatToRawIntBits(stageX) << 32 | Float.floatToRawIntBits(stageY) & 4294967295L,
               1.0F,
               0.5F
            );
            // Faint guide line across the full width at the centre of each stage lane.
            ChartDrawScope.line(
               drawScope,
               ChartDrawScope.withAlpha(0.35F, ChartDimens.d),
               packed(sideInset, stageY),
               packed(width, stageY),
               ChartDrawScope.px(drawScope, 1.0F),
               null
            );
         }

         ArrayList merged = new ArrayList();

         // Events of the same stage at most 150 s apart join one segment; each event covers 300 s.
         for (StageMark event : CollectionsKt.sortedWith(chart.stages, (a, b) -> Long.compare(a.start, b.start))) {
            // Merging only looks at the last span, so it depends on the sort by start above.
            StageSpan last = (StageSpan) CollectionsKt.lastOrNull(merged);
            if (last != null) {
               // Example with 300 s events: the same stage at 0 s and 400 s gives a gap of 100 s
               // after the first end at 300 s, so they merge into 0–700 s. A next start at 900 s
               // is 200 s after the end and opens a new span. Overlaps give negative gaps, and
               // those also merge.
               if (last.stage == event.stage && event.start - last.end <= 150000L) {
                  int lastIndex = merged.size() - 1;
                  // The new end is always event.start + 300 s, taken from the latest event rather
                  // than from a maximum of ends.
                  merged.set(lastIndex, new StageSpan(last.stage, last.start, event.start + 300000L));
                  continue;
               }
            }
            merged.add(new StageSpan(event.stage, event.start, event.start + 300000L));
         }

         // Right edge of the revealed area, recomputed each frame from sizeState.
         float baseline = ((Number) sizeState.getValue()).floatValue() * chartWidth + sideInset;
         // Clip to the revealed part of the chart.
         // Every exit restores the canvas: the catch on a throw, the call after the bars otherwise.
         ChartDrawScope.clip(drawScope, sideInset, 0.0F, baseline, ChartDrawScope.height(drawScope));
         try {
            Iterable iterable;
            Iterator iterator;
            Object prev;
            ArrayList pairs;
            // Builds the list of consecutive span pairs (s0,s1), (s1,s2) and so on. An empty list
            // gives emptyLabels, and a single span gives an empty pairs list.
            iterator = merged.iterator();
            if (!iterator.hasNext()) {
               iterable = emptyLabels;
            } else {
               pairs = new ArrayList();
               iterable = pairs;
               prev = iterator.next();

               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  pairs.add(new Pair(prev, next));
                  prev = next;
               }
            }

            iterator = iterable.iterator();

            while (iterator.hasNext()) {
               Pair pair = (Pair)iterator.next();
               StageSpan first = (StageSpan) pair.getFirst();
               StageSpan second = (StageSpan) pair.getSecond();
               // A connector is drawn only where the next segment starts within 150 s of the
               // previous one's end. Same-stage neighbours that close were already merged, so
               // every connector joins two different stages. Both ends use second.start, so the
               // connector is a vertical step from the old lane to the new one.
               if (second.start - first.end <= 150000L) {
                  float connX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, second.start);
                  ChartDrawScope.line(
                     drawScope,
                     ChartDrawScope.withAlpha(0.55F, ChartDimens.k),
                     packed(connX, NightTimelineKt.stageRowCenter(laneHeight, first.stage)),
                     packed(connX, NightTimelineKt.stageRowCenter(laneHeight, second.stage)),
                     ChartDrawScope.px(drawScope, 1.0F),
                     null
                  );
               }
            }

            Iterator segmentIterator = merged.iterator();
            while (segmentIterator.hasNext()) {
               StageSpan segment = (StageSpan) segmentIterator.next();
               float startX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, segment.start);
               float endX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, segment.end);
               // Moves up by half the bar height so the bar is centred on its lane's centre line.
               float segY = NightTimelineKt.stageRowCenter(laneHeight, segment.stage) - barHeight / 2.0F;
               long topLeft = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(segY) & 4294967295L;
               float segWidth = endX - startX;
               float minWidth = ChartDrawScope.px(drawScope, 2.0F);
               // Spans narrower than 2 px are widened so very short stages stay visible.
               if (segWidth < minWidth) {
                  segWidth = minWidth;
               }

               // This packs segWidth and barHeight, a size rather than a corner position.
               long bottomRight = (long) Float.floatToRawIntBits(segWidth) << 32 | Float.floatToRawIntBits(barHeight) & 4294967295L;
               long token = StageColors.colorFor(segment.stage);
               ChartDrawScope.roundRect(
                  drawScope,
                  token,
                  topLeft,
                  bottomRight,
                  ChartDrawScope.px(drawScope, 3.0F)
               );
            }
         } catch (Throwable e) {
            ChartDrawScope.restore(drawScope);
            throw e;
         }

         ChartDrawScope.restore(drawScope);
      } else {
         // With no band, row 0 starts at y = 0 and the selection skips the stage dot.
         stageAreaHeight = 0.0F;
      }

      Iterator rowIterator = chart.series.iterator();
      int rowIndex = 0;

      while (rowIterator.hasNext()) {
         Object rowObject = rowIterator.next();
         int nextIndex = rowIndex + 1;
         SeriesTrack row = (SeriesTrack) rowObject;
         // Top of this row. Example: a row height of 80 px, index 2 and a band of 208 px give 368.
         float rowY = ChartDrawScope.px(drawScope, rowHeight) * rowIndex + stageAreaHeight;
         // This is the row's bottom edge, rowY plus one full row height. labelY, 8 px above it, is
         // where the minimum bpm is plotted, and rowEnd, 26 px below the top, is where the maximum
         // is plotted.
         float rowMid = ChartDrawScope.px(drawScope, rowHeight) + rowY;
         float rowEnd = ChartDrawScope.px(drawScope, 26.0F) + rowY;
         float labelY = rowMid - ChartDrawScope.px(drawScope, 8.0F);
         // Only y is packed into the start point, so it begins at x = 0 and the separator spans
         // the full width.
         ChartDrawScope.line(
            drawScope,
            ChartDrawScope.withAlpha(0.7F, ChartDimens.d),
            Float.floatToRawIntBits(rowY) & 4294967295L,
            packed(width, rowY),
            ChartDrawScope.px(drawScope, 1.0F),
            null
         );
         boolean highlighted = row.highlighted;
         List<HeartRateSample> heartRates = row.samples;
         String title = row.title;
         // Locale.ROOT keeps the uppercasing independent of the device locale, for example Turkish
         // dotted and dotless i.
         String upper = title.toUpperCase(Locale.ROOT);
         upper.getClass();
         String titleText = upper + " · " + row.label;
         long titleColor = ChartDimens.k;
         ChartDrawing.C(
            drawScope,
            textStyle,
            titleText,
            TextStyles.bodyText,
            titleColor,
            packed(ChartDrawScope.px(drawScope, 2.0F) + sideInset, ChartDrawScope.px(drawScope, 8.0F) + rowY),
            0.0F,
            96
         );
         // Rows without samples get a centred placeholder instead of a line, scale labels or a
         // lowest marker.
         if (heartRates.isEmpty()) {
            ChartDrawing.B(
               drawScope,
               textStyle,
               "not recorded",
               TextStyles.labelText,
               titleColor,
               (long) Float.floatToRawIntBits(sideInset + chartWidth / 2.0F) << 32 | Float.floatToRawIntBits((rowEnd + labelY) / 2.0F) & 4294967295L,
               0.5F,
               0.5F
            );
         } else {
            Iterator minIterator = heartRates.iterator();
            // This list is non-empty here, so next() cannot fail. Field b is scanned for its
            // minimum, then for its maximum.
            double bpmLow = ((HeartRateSample)minIterator.next()).b;

            while (minIterator.hasNext()) {
               bpmLow = Math.min(bpmLow, ((HeartRateSample)minIterator.next()).b);
            }

            Iterator maxIterator = heartRates.iterator();
            double bpmHigh = ((HeartRateSample)maxIterator.next()).b;

            while (maxIterator.hasNext()) {
               bpmHigh = Math.max(bpmHigh, ((HeartRateSample)maxIterator.next()).b);
            }

            double bpmSpan = bpmHigh - bpmLow;
            Double bpmRangeOrNull = bpmSpan;
            // When all values are equal, the range falls back to 1.0, so the division stays
            // finite. Example: all readings 60 gives (60 − 60) / 1 = 0, and every point sits at
            // labelY.
            if (!(bpmSpan > 1.0E-9)) {
               bpmRangeOrNull = null;
            }

            double bpmRange = bpmRangeOrNull != null ? bpmRangeOrNull : 1.0;
            String maxLabel = String.valueOf(MathKt.roundToInt(bpmHigh));
            TextStyle valueStyle = TextStyles.labelText;
            long valueColor = ChartDimens.k;
            ChartDrawing.B(
               drawScope,
               textStyle,
               maxLabel,
               valueStyle,
               valueColor,
               packed(sideInset - ChartDrawScope.px(drawScope, 10.0F), rowEnd),
               1.0F,
               0.5F
            );
            // The minimum label is drawn only when it differs from the maximum, so a flat row
            // shows one number.
            if (bpmSpan > 1.0E-9) {
               ChartDrawing.B(
                  drawScope,
                  textStyle,
                  String.valueOf(MathKt.roundToInt(bpmLow)),
                  valueStyle,
                  valueColor,
                  packed(sideInset - ChartDrawScope.px(drawScope, 10.0F), labelY),
                  1.0F,
                  0.5F
               );
            }

            // Collects the differences in field a between each sample and the one before it.
            Iterator gapIterator = heartRates.iterator();
            Iterable gaps;
            if (!gapIterator.hasNext()) {
               gaps = emptyLabels;
            } else {
               ArrayList gapList = new ArrayList();
               gaps = gapList;
               Object prevItem = gapIterator.next();

               while (gapIterator.hasNext()) {
                  Object item4;
                  Object item5 = item4 = gapIterator.next();
                  HeartRateSample current = (HeartRateSample)item4;
                  HeartRateSample previous = (HeartRateSample)prevItem;
                  gapList.add(Long.valueOf(current.a - previous.a));
                  prevItem = item5;
               }
            }

            List sortedGaps = CollectionsKt.sorted((Iterable<Long>) gaps);
            long medianGap;
            if (sortedGaps.isEmpty()) {
               medianGap = 0L;
            } else {
               // For even counts this takes the upper middle. Example: sorted gaps [60, 60, 120,
               // 300] give index 2, which is 120. A single sample has no gaps, so medianGap is 0
               // and no breaks are inserted.
               medianGap = ((Number)sortedGaps.get(sortedGaps.size() / 2)).longValue();
            }

            // A null entry breaks the line where a gap exceeds 2.5 times the median sample interval.
            ArrayList<Object> points = new ArrayList<>();
            Iterator pointIt = heartRates.iterator();
            int pointIndex = 0;

            while (pointIt.hasNext()) {
               Object item = pointIt.next();
               int nextPointIndex = pointIndex + 1;
               HeartRateSample sample = (HeartRateSample)item;
               if (pointIndex > 0 && medianGap > 0L) {
                  long prevTime = sample.a;
                  long prevSampleTime = ((HeartRateSample)heartRates.get(pointIndex - 1)).a;
                  // Integer arithmetic. Example: a median of 60000 gives a threshold of 150000, so
                  // a difference of 200000 inserts a null before this point.
                  if (prevTime - prevSampleTime > 5L * medianGap / 2L) {
                     points.add(null);
                  }
               }

               float sampleX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, sample.a);
               // Linear map from bpmLow to labelY and from bpmHigh to rowEnd. Example: low 50,
               // high 90, value 70, labelY 448 and rowEnd 394 give y = 448 − 54 × 0.5 = 421.
               float sampleY = labelY - (labelY - rowEnd) * (float)((sample.b - bpmLow) / bpmRange);
               points.add(ChartDrawScope.point(sampleX, sampleY));
               pointIndex = nextPointIndex;
            }

            Iterable pointsSource = heartRates;
            long strokeColor;
            if (highlighted) {
               strokeColor = ChartDimens.e;
            } else {
               strokeColor = ChartDimens.f;
            }

            // Same reveal edge as the stage bars, so lines and bars uncover together.
            float lineBottom = ((Number) sizeState.getValue()).floatValue() * chartWidth + sideInset;
            ChartDrawScope.clip(drawScope, sideInset, 0.0F, lineBottom, ChartDrawScope.height(drawScope));
            try {
               for (List<Offset> seg : (List<List<Offset>>) ChartDrawScope.runs((List) points)) {
                  // A run of one point has no segment to stroke, so it is shown as a 2 px dot.
                  if (seg.size() == 1) {
                     ChartDrawScope.dot(drawScope, strokeColor, ChartDrawScope.px(drawScope, 2.0F), seg);
                  } else {
                     // The fill is drawn before the stroke, so the line stays on top of its
                     // gradient.
                     if (highlighted) {
                        // Fill the area under the line with a fading vertical gradient.
                        Path path = ChartDrawScope.path(seg);
                        ChartDrawScope.fillDown(drawScope, path, seg, labelY,
                              ChartDrawScope.withAlpha(0.22F, ChartDimens.e), rowEnd);
                     }

                     // Highlighted rows get a thicker 2 px line.
                     float lineWidth = highlighted ? ChartDrawScope.px(drawScope, 2.0F) : ChartDrawScope.px(drawScope, 1.5F);
                     ChartDrawScope.stroke(drawScope, ChartDrawScope.path(seg), strokeColor, lineWidth);
                  }
               }

               // The lowest-reading marker and its label appear only on rows flagged markLowest.
               if (row.markLowest) {
                  // Finds the sample with the smallest field b. The strict comparison keeps the
                  // earliest sample among ties.
                  Iterator sampleIt = pointsSource.iterator();
                  if (!sampleIt.hasNext()) {
                     throw new NoSuchElementException();
                  }

                  Object item3 = sampleIt.next();
                  if (sampleIt.hasNext()) {
                     double lowVal = ((HeartRateSample)item3).b;

                     do {
                        Object item5;
                        Object item4 = item5 = sampleIt.next();
                        double candidate = ((HeartRateSample)item4).b;
                        if (Double.compare(lowVal, candidate) > 0) {
                           item3 = item5;
                           lowVal = candidate;
                        }
                     } while (sampleIt.hasNext());
                  }

                  HeartRateSample lowest = (HeartRateSample)item3;
                  long lowestTime = lowest.a;
                  double lowestBpm = lowest.b;
                  // Placed with the same x and y mapping as the line points, so the marker sits on
                  // the curve.
                  long lowPoint = (long) Float.floatToRawIntBits(NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, lowestTime))
                        << 32
                     | Float.floatToRawIntBits(labelY - (labelY - rowEnd) * (float)((lowestBpm - bpmLow) / bpmRange)) & 4294967295L;
                  ChartDrawScope.circle(drawScope, ChartDimens.a, ChartDrawScope.px(drawScope, 5.0F), lowPoint, 0.0F);
                  long haloColor = ChartDimens.i;
                  // The same 5 px radius drawn again as a 1.5 px stroke outlines the filled
                  // circle.
                  ChartDrawScope.circle(drawScope, haloColor, ChartDrawScope.px(drawScope, 5.0F), lowPoint, ChartDrawScope.px(drawScope, 1.5F));
                  String labelString = "lowest "
                     + MathKt.roundToInt(lowestBpm)
                     + " at "
                     + NightTimelineKt.formatTime(lowest.a, chart.zone);
                  long labelColor = ChartDimens.j;
                  ChartDrawing.C(
                     drawScope,
                     textStyle,
                     labelString,
                     TextStyles.labelText,
                     labelColor,
                     packed(width, rowY + ChartDrawScope.px(drawScope, 8.0F)),
                     1.0F,
                     64
                  );
               }
            } catch (Throwable e) {
               ChartDrawScope.restore(drawScope);
               throw e;
            }

            ChartDrawScope.restore(drawScope);
         }

         rowIndex = nextIndex;
      }

      // Bottom rule at chartHeight, drawn after the rows so it lies over them.
      ChartDrawScope.line(
         drawScope,
         ChartDrawScope.withAlpha(0.7F, ChartDimens.d),
         Float.floatToRawIntBits(chartHeight) & 4294967295L,
         packed(width, chartHeight),
         ChartDrawScope.px(drawScope, 1.0F),
         null
      );
      if (selection != null) {
         SleepStage stage = selection.stage;
         float selX = NightTimelineKt.timeToX(sideInset, chartWidth, chart, timeOffset, selection.time);
         long haloColor = ChartDimens.i;
         // Cursor runs from the top, where only x is packed, down to chartHeight.
         ChartDrawScope.line(
            drawScope,
            ChartDrawScope.withAlpha(0.85F, haloColor),
            (long) Float.floatToRawIntBits(selX) << 32,
            (long) Float.floatToRawIntBits(selX) << 32 | Float.floatToRawIntBits(chartHeight) & 4294967295L,
            ChartDrawScope.px(drawScope, 1.0F),
            null
         );
         if (showDayLabels && stage != null) {
            // Repeats the band's lane math, so the dot lands on the same lane centres as the bars.
            float laneHeight = (ChartDrawScope.px(drawScope, summaryHeight) - ChartDrawScope.px(drawScope, 8.0F)) / (float) SleepStage.ordered.size();
            float stageY = (float)SleepStage.j.indexOf(stage) * laneHeight + laneHeight / 2.0F;
            long dotColor = ChartDimens.a;
            ChartDrawScope.circle(drawScope, dotColor, ChartDrawScope.px(drawScope, 5.0F), packed(selX, stageY), 0.0F);
            long ringCenter = (long) Float.floatToRawIntBits(selX) << 32 | Float.floatToRawIntBits(stageY) & 4294967295L;
            ChartDrawScope.circle(drawScope, haloColor, ChartDrawScope.px(drawScope, 5.0F), ringCenter, ChartDrawScope.px(drawScope, 1.5F));
         }

         Iterator rowIt = chart.series.iterator();
         int selectionRowIndex = 0;

         while (rowIt.hasNext()) {
            Object rowObj = rowIt.next();
            int nextRowIndex = selectionRowIndex + 1;
            SeriesTrack row = (SeriesTrack) rowObj;
            // selection.values is indexed by row position and must have an entry for every row, or
            // List.get throws. A null entry means that row has no value at the selected time.
            Double boxedValue = selection.values.get(selectionRowIndex);
            if (boxedValue != null) {
               double doubleValue = boxedValue.doubleValue();
               float rowY = ChartDrawScope.px(drawScope, rowHeight) * selectionRowIndex + stageAreaHeight;
               float rowEnd = ChartDrawScope.px(drawScope, 26.0F) + rowY;
               // rowEnd and rowBottom match the row's plotting bounds, so the dot lines up with
               // the drawn curve.
               float rowBottom = ChartDrawScope.px(drawScope, rowHeight) + rowY - ChartDrawScope.px(drawScope, 8.0F);
               // When a value is present, row.samples must be non-empty, or next() throws
               // NoSuchElementException. The scale is recomputed here the same way as in the row
               // loop.
               Iterator lowIt = row.samples.iterator();
               double lowBpm = ((HeartRateSample)lowIt.next()).b;

               while (lowIt.hasNext()) {
                  lowBpm = Math.min(lowBpm, ((HeartRateSample)lowIt.next()).b);
               }

               Iterator highIt = row.samples.iterator();
               double highBpm = ((HeartRateSample)highIt.next()).b;

               while (highIt.hasNext()) {
                  highBpm = Math.max(highBpm, ((HeartRateSample)highIt.next()).b);
               }

               double bpmSpan = highBpm - lowBpm;
               Double bpmRange = bpmSpan;
               if (!(bpmSpan > 1.0E-9)) {
                  bpmRange = null;
               }

               // Same linear mapping and flat-range fallback of 1.0 as the row's line points.
               float valueY = rowBottom
                  - (rowBottom - rowEnd) * (float)((doubleValue - lowBpm) / (bpmRange != null ? bpmRange : 1.0));
               long outerColor = ChartDimens.a;
               ChartDrawScope.circle(drawScope, outerColor, ChartDrawScope.px(drawScope, 5.0F), packed(selX, valueY), 0.0F);
               long innerColor = ChartDimens.e;
               // A smaller 3.5 px circle drawn over the 5 px one leaves a ring of the outer
               // colour.
               ChartDrawScope.circle(drawScope, innerColor, ChartDrawScope.px(drawScope, 3.5F), packed(selX, valueY), 0.0F);
            }
            selectionRowIndex = nextRowIndex;
         }
      }

      // Drawing happens only through side effects on the DrawScope, so the function returns Unit.
      return Unit.INSTANCE;
   }
}
