package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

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

   public Paint2 textStyle;

   public long timeOffset;

   public AnimState sizeState;

   @Override
   public final Object invoke(Object obj) {
      List markers = this.markers;
      boolean showDayLabels = this.showDayLabels;
      ChartData chart = this.chart;
      Highlight selection = this.selection;
      Paint2 textStyle = this.textStyle;
      long timeOffset = this.timeOffset;
      AnimState sizeState = this.sizeState;
      // The argument must be a DrawScope, or the cast throws.
      DrawScope drawScope = (DrawScope) obj;
      float rowHeight = NightTimelineKt.d;
      float summaryHeight = NightTimelineKt.c;
      drawScope.getClass();
      float sideInset = drawScope.z(NightTimelineKt.labelColumnWidth);
      // drawScope.c() packs the canvas size: width in the high 32 bits, height in the low 32 bits.
      // The same x-high, y-low packing is used for every point below.
      float chartWidth = Float.intBitsToFloat((int) (drawScope.c() >> 32)) - sideInset;
      // The bottom strip of height e is left for marker labels, which are placed 6 units below
      // chartHeight.
      float chartHeight = Float.intBitsToFloat((int) (drawScope.c() & 0xFFFFFFFFL)) - drawScope.z(NightTimelineKt.e);

      // Each marker is a (time, label) pair. It draws a vertical line from the top down to
      // chartHeight, with the label centred below it.
      for (Pair marker : (List<Pair>) markers) {
         long time = ((Number) marker.i).longValue();
         String label = (String) marker.j;
         DrawScope.T(
            drawScope,
            ColorUtils.c(0.7F, ChartDimens.d),
            (long) Float.floatToRawIntBits(NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, time)) << 32,
            (long) Float.floatToRawIntBits(NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, time)) << 32
               | Float.floatToRawIntBits(chartHeight) & 4294967295L,
            drawScope.z(1.0F),
            null,
            496
         );
         FontWeight labelStyle = TextStyles.f;
         long labelColor = ChartDimens.k;
         float x = NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, time);
         float y = drawScope.z(6.0F) + chartHeight;
         ChartDrawing.C(
            drawScope,
            textStyle,
            label,
            labelStyle,
            labelColor,
            (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
            0.5F,
            64
         );
      }

      // Shared empty result, used when a list yields no consecutive pairs.
      Iterable emptyLabels = EmptyLabels.i;
      float stageAreaHeight;
      if (showDayLabels) {
         stageAreaHeight = drawScope.z(summaryHeight);
         // The stage area less 8 is split evenly across all stages, and each bar is 8 shorter than
         // its lane. For example, 128 - 8 = 120 over 4 stages gives a lane of 30 and a bar of 22.
         // An empty stage list makes this float division produce a non-finite height rather than
         // throw.
         float laneHeight = (stageAreaHeight - drawScope.z(8.0F)) / (float)SleepStage.j.size();
         float barHeight = laneHeight - drawScope.z(8.0F);

         for (SleepStage stage : (List<SleepStage>) SleepStage.j) {
            String stageName = stage.i;
            FontWeight stageStyle = TextStyles.f;
            long labelColor = ChartDimens.k;
            float stageX = sideInset - drawScope.z(10.0F);
            float stageY = NightTimelineKt.b(laneHeight, stage);
            ChartDrawing.B(
               drawScope,
               textStyle,
               stageName,
               stageStyle,
               labelColor,
               (long) Float.floatToRawIntBits(stageX) << 32 | Float.floatToRawIntBits(stageY) & 4294967295L,
               1.0F,
               0.5F
            );
            long lineColor = ColorUtils.c(0.35F, ChartDimens.d);
            float lineY = NightTimelineKt.b(laneHeight, stage);
            long lineStart = (long) Float.floatToRawIntBits(sideInset) << 32 | Float.floatToRawIntBits(lineY) & 4294967295L;
            float width = Float.intBitsToFloat((int) (drawScope.c() >> 32));
            float lineEndY = NightTimelineKt.b(laneHeight, stage);
            DrawScope.T(
               drawScope,
               lineColor,
               lineStart,
               (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(lineEndY) & 4294967295L,
               drawScope.z(1.0F),
               null,
               496
            );
         }

         List events = chart.d;
         ArrayList merged = new ArrayList();

         // Events of the same stage at most 150 s apart join one segment; each event covers 300 s.
         for (Event event : (List<Event>) CollectionsKt.B0(events, new EventComparator((byte) 23))) {
            Segment2 last = (Segment2) CollectionsKt.q0(merged);
            if (last != null) {
               SleepStage lastStage = last.a;
               SleepStage stage = event.b;
               long time = event.a;
               // Compares only against the last merged segment, so any event of another stage in
               // between starts a new segment. The check runs from the previous segment's end,
               // which already includes the 300 s cover. For example, same-stage events at 0 s and
               // 400 s give 400000 - 300000 = 100000 ≤ 150000, so they join into one segment from
               // 0 to 700 s.
               if (lastStage == stage && time - last.c <= 150000L) {
                  int lastIndex = merged.size() - 1;
                  long lastStart = last.b;
                  merged.set(lastIndex, new Segment2(lastStage, lastStart, time + 300000L));
                  continue;
               }
            }

            SleepStage stage = event.b;
            long start = event.a;
            merged.add(new Segment2(stage, start, start + 300000L));
         }

         // The right clip edge follows the animated fraction from sizeState. At 0 nothing past
         // sideInset shows; at 1 the full chartWidth is revealed.
         float baseline = ((Number) sizeState.j.getValue()).floatValue() * chartWidth + sideInset;
         float clipHeight = Float.intBitsToFloat((int) (drawScope.c() & 4294967295L));
         CanvasHolder.Companion.getClass();
         DrawContext drawContext = drawScope.F();
         // Every exit after this save must pass through PathUtils.x with this id. Each try block
         // restores and rethrows, and the normal path restores after the bars. Dropping any of
         // these leaves the clip active for everything drawn later.
         long saveId = drawContext.B();
         drawContext.v().j();

         Iterable iterable;
         stageBars: {
            Iterator iterator;
            Object prev;
            ArrayList pairs;
            pairing: {
               try {
                  // Clip to the revealed part of the chart.
                  ((AppStateHolder) drawContext.j).t(sideInset, 0.0F, baseline, clipHeight, 1);
                  iterator = merged.iterator();
                  if (!iterator.hasNext()) {
                     iterable = emptyLabels;
                     break pairing;
                  }

                  pairs = new ArrayList();
                  iterable = pairs;
                  prev = iterator.next();
               } catch (Throwable e) {
                  PathUtils.x(drawContext, saveId);
                  throw e;
               }

               while (true) {
                  try {
                     if (!iterator.hasNext()) {
                        break;
                     }
                  } catch (Throwable e) {
                     PathUtils.x(drawContext, saveId);
                     throw e;
                  }

                  try {
                     Object next = iterator.next();
                     pairs.add(new Pair(prev, next));
                     prev = next;
                  } catch (Throwable e) {
                     PathUtils.x(drawContext, saveId);
                     throw e;
                  }
               }
            }

            try {
               iterator = iterable.iterator();
            } catch (Throwable e) {
               PathUtils.x(drawContext, saveId);
               throw e;
            }

            while (true) {
               try {
                  if (!iterator.hasNext()) {
                     break;
                  }
               } catch (Throwable e) {
                  PathUtils.x(drawContext, saveId);
                  throw e;
               }

               try {
                  Pair pair = (Pair)iterator.next();
                  Segment2 first = (Segment2)pair.i;
                  Segment2 second = (Segment2)pair.j;
                  // A connector is drawn only where the next segment starts within 150 s of the
                  // previous one's end. Same-stage neighbours that close were already merged, so
                  // every connector joins two different stages. Both ends use second.b, so the
                  // connector is a vertical step from the old lane to the new one.
                  if (second.b - first.c <= 150000L) {
                     long connColor = ColorUtils.c(0.55F, ChartDimens.k);
                     float connStartX = NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, second.b);
                     float connY = NightTimelineKt.b(laneHeight, first.a);
                     long connStart = (long) Float.floatToRawIntBits(connStartX) << 32 | Float.floatToRawIntBits(connY) & 4294967295L;
                     float connEndX = NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, second.b);
                     float connEndY = NightTimelineKt.b(laneHeight, second.a);
                     DrawScope.T(
                        drawScope,
                        connColor,
                        connStart,
                        (long) Float.floatToRawIntBits(connEndX) << 32 | Float.floatToRawIntBits(connEndY) & 4294967295L,
                        drawScope.z(1.0F),
                        null,
                        496
                     );
                  }
               } catch (Throwable e) {
                  PathUtils.x(drawContext, saveId);
                  throw e;
               }
            }

            try {
               Iterator segmentIterator = merged.iterator();

               while (true) {
                  if (!segmentIterator.hasNext()) {
                     break stageBars;
                  }

                  Segment2 segment = (Segment2)segmentIterator.next();
                  long startTime = segment.b;
                  SleepStage stage = segment.a;
                  float startX = NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, startTime);
                  float endX = NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, segment.c);
                  long token = ChartDrawing.t(stage);
                  // Centres the bar vertically on the stage's lane line.
                  float segY = NightTimelineKt.b(laneHeight, stage) - barHeight / 2.0F;
                  long topLeft = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(segY) & 4294967295L;
                  float segWidth = endX - startX;
                  float minWidth = drawScope.z(2.0F);
                  // Keeps very short segments at least 2 units wide so they stay visible.
                  if (segWidth < minWidth) {
                     segWidth = minWidth;
                  }

                  // Packs width and height, not a corner position.
                  long bottomRight = (long) Float.floatToRawIntBits(segWidth) << 32 | Float.floatToRawIntBits(barHeight) & 4294967295L;
                  float radius = drawScope.z(3.0F);
                  DrawScope.k0(
                     drawScope,
                     token,
                     topLeft,
                     bottomRight,
                     (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L,
                     null,
                     240
                  );
               }
            } catch (Throwable e) {
               PathUtils.x(drawContext, saveId);
               throw e;
            }
         }

         PathUtils.x(drawContext, saveId);
      } else {
         // Without the stage area, rows start at the top.
         stageAreaHeight = 0.0F;
      }

      Iterator rowIterator = chart.e.iterator();
      int rowIndex = 0;

      while (rowIterator.hasNext()) {
         Object rowObject = rowIterator.next();
         int nextIndex = rowIndex + 1;
         // The index is negative only after int overflow; the throw null ends the branch.
         if (rowIndex < 0) {
            Collections2.N();
            throw null;
         }

         Row row = (Row)rowObject;
         // Rows stack below the stage area. For example, a scaled row height of 80, index 2 and a
         // stage area of 128 give rowY 288.
         float rowY = drawScope.z(rowHeight) * rowIndex + stageAreaHeight;
         // Despite its name, rowMid is the row's bottom edge. The plot band runs from rowEnd (26
         // below the top) down to labelY (8 above the bottom).
         float rowMid = drawScope.z(rowHeight) + rowY;
         float rowEnd = drawScope.z(26.0F) + rowY;
         float labelY = rowMid - drawScope.z(8.0F);
         DrawScope.T(
            drawScope,
            ColorUtils.c(0.7F, ChartDimens.d),
            Float.floatToRawIntBits(rowY) & 4294967295L,
            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32))) << 32 | Float.floatToRawIntBits(rowY) & 4294967295L,
            drawScope.z(1.0F),
            null,
            496
         );
         String title = row.a;
         boolean highlighted = row.d;
         List heartRates = row.c;
         // Locale.ROOT keeps the uppercasing independent of the device locale.
         String upper = title.toUpperCase(Locale.ROOT);
         upper.getClass();
         String titleText = PathUtils.m(upper, " · ", row.b);
         FontWeight titleStyle = FontWeight.a(TextStyles.f, 0L, 0L, null, null, TextStyles.e.a.h, 0L, null, null, 16777087);
         long titleColor = ChartDimens.k;
         float titleX = drawScope.z(2.0F) + sideInset;
         float titleY = drawScope.z(8.0F) + rowY;
         ChartDrawing.C(
            drawScope,
            textStyle,
            titleText,
            titleStyle,
            titleColor,
            (long) Float.floatToRawIntBits(titleX) << 32 | Float.floatToRawIntBits(titleY) & 4294967295L,
            0.0F,
            96
         );
         // Rows without samples show a centred placeholder and skip the min/max scans, which need
         // at least one sample.
         if (heartRates.isEmpty()) {
            ChartDrawing.B(
               drawScope,
               textStyle,
               "not recorded",
               TextStyles.f,
               titleColor,
               (long) Float.floatToRawIntBits(sideInset + chartWidth / 2.0F) << 32 | Float.floatToRawIntBits((rowEnd + labelY) / 2.0F) & 4294967295L,
               0.5F,
               0.5F
            );
         } else {
            Iterator minIterator = heartRates.iterator();
            // Cannot be reached after the isEmpty check above; it only guards the min scan.
            if (!minIterator.hasNext()) {
               ThrowHelpers.d();
               return null;
            }

            double bpmLow = ((HeartRateSample)minIterator.next()).b;

            while (minIterator.hasNext()) {
               bpmLow = Math.min(bpmLow, ((HeartRateSample)minIterator.next()).b);
            }

            Iterator maxIterator = heartRates.iterator();
            if (!maxIterator.hasNext()) {
               ThrowHelpers.d();
               return null;
            }

            double bpmHigh = ((HeartRateSample)maxIterator.next()).b;

            while (maxIterator.hasNext()) {
               bpmHigh = Math.max(bpmHigh, ((HeartRateSample)maxIterator.next()).b);
            }

            double bpmSpan = bpmHigh - bpmLow;
            Double bpmRangeOrNull = bpmSpan;
            // A flat series (span ≤ 1e-9) would divide by zero. Range 1.0 puts every point on
            // labelY, and the low label is skipped because it would equal the high one.
            if (!(bpmSpan > 1.0E-9)) {
               bpmRangeOrNull = null;
            }

            double bpmRange = bpmRangeOrNull != null ? bpmRangeOrNull : 1.0;
            String maxLabel = String.valueOf(MathHelper.X(bpmHigh));
            FontWeight valueStyle = TextStyles.f;
            long valueColor = ChartDimens.k;
            ChartDrawing.B(
               drawScope,
               textStyle,
               maxLabel,
               valueStyle,
               valueColor,
               (long) Float.floatToRawIntBits(sideInset - drawScope.z(10.0F)) << 32 | Float.floatToRawIntBits(rowEnd) & 4294967295L,
               1.0F,
               0.5F
            );
            if (bpmSpan > 1.0E-9) {
               ChartDrawing.B(
                  drawScope,
                  textStyle,
                  String.valueOf(MathHelper.X(bpmLow)),
                  valueStyle,
                  valueColor,
                  (long) Float.floatToRawIntBits(sideInset - drawScope.z(10.0F)) << 32 | Float.floatToRawIntBits(labelY) & 4294967295L,
                  1.0F,
                  0.5F
               );
            }

            // Intervals between consecutive sample times, in list order.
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

            List sortedGaps = CollectionsKt.A0(gaps);
            long medianGap;
            if (sortedGaps.isEmpty()) {
               medianGap = 0L;
            } else {
               // Takes the element at size / 2, which is the upper middle for even sizes. For
               // example, gaps [60, 60, 60, 600] s give index 2, a median of 60 s and a break
               // limit of 150 s. A single sample leaves no gaps, so the median is 0.
               medianGap = ((Number)sortedGaps.get(sortedGaps.size() / 2)).longValue();
            }

            // A null entry breaks the line where a gap exceeds 2.5 times the median sample interval.
            MutableList points = Collections2.p();
            Iterator pointIt = heartRates.iterator();
            int pointIndex = 0;

            while (pointIt.hasNext()) {
               Object item = pointIt.next();
               int nextPointIndex = pointIndex + 1;
               if (pointIndex < 0) {
                  Collections2.N();
                  throw null;
               }

               HeartRateSample sample = (HeartRateSample)item;
               // The first sample never gets a break before it, and a median of 0 turns breaking
               // off. The lookup by pointIndex - 1 assumes heartRates is indexed in the same order
               // it iterates.
               if (pointIndex > 0 && medianGap > 0L) {
                  long prevTime = sample.a;
                  long prevSampleTime = ((HeartRateSample)heartRates.get(pointIndex - 1)).a;
                  // Integer arithmetic: with a median of 60000 ms the limit is 5 * 60000 / 2 =
                  // 150000, so only a gap above 150 s inserts a break.
                  if (prevTime - prevSampleTime > 5L * medianGap / 2L) {
                     points.add(null);
                  }
               }

               float sampleX = NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, sample.a);
               // Maps bpmLow to labelY and bpmHigh to rowEnd. For example, with low 50, high 70,
               // rowEnd 26 and labelY 72, a reading of 60 lands at 72 - 46 * 0.5 = 49.
               float sampleY = labelY - (labelY - rowEnd) * (float)((sample.b - bpmLow) / bpmRange);
               points.add(Offset.a((long) Float.floatToRawIntBits(sampleX) << 32 | Float.floatToRawIntBits(sampleY) & 4294967295L));
               pointIndex = nextPointIndex;
            }

            Iterable pointsSource = heartRates;
            MutableList pointsSeg = Collections2.i(points);
            long strokeColor;
            if (highlighted) {
               strokeColor = ChartDimens.e;
            } else {
               strokeColor = ChartDimens.f;
            }

            // Same reveal clip as the stage bars, saved and restored again for each row.
            float lineBottom = ((Number) sizeState.j.getValue()).floatValue() * chartWidth + sideInset;
            float clipH = Float.intBitsToFloat((int) (drawScope.c() & 4294967295L));
            CanvasHolder.Companion.getClass();
            DrawContext drawCtx = drawScope.F();
            long saveId2 = drawCtx.B();
            drawCtx.v().j();

            Iterator segIt;
            segments: {
               try {
                  ((AppStateHolder) drawCtx.j).t(sideInset, 0.0F, lineBottom, clipH, 1);
                  segIt = ChartDrawing.Y(pointsSeg).iterator();
               } catch (Throwable e) {
                  PathUtils.x(drawCtx, saveId2);
                  throw e;
               }

               while (true) {
                  try {
                     if (!segIt.hasNext()) {
                        break segments;
                     }
                  } catch (Throwable e) {
                     PathUtils.x(drawCtx, saveId2);
                     throw e;
                  }

                  try {
                     List seg = (List)segIt.next();
                     // A run of one point is drawn as a dot, since there is no segment to stroke.
                     if (seg.size() == 1) {
                        DrawScope.N(drawScope, strokeColor, drawScope.z(2.0F), ((Offset)seg.get(0)).a, null, 120);
                     } else {
                        if (highlighted) {
                           // Fill the area under the line with a fading vertical gradient.
                           Path3 path = ChartDrawing.G(seg);
                           // Drops to labelY under both end points and closes the path, so the
                           // fill reaches the row's low line.
                           path.d(Float.intBitsToFloat((int) (((Offset)CollectionsKt.p0(seg)).a >> 32)), labelY);
                           path.d(Float.intBitsToFloat((int) (((Offset)CollectionsKt.j0(seg)).a >> 32)), labelY);
                           path.a.close();
                           BrushCompanion brushCompanion = BrushFactory.Companion;
                           ColorUtils[] gradientColors = new ColorUtils[2];
                           gradientColors[0] = ColorUtils.a(ColorUtils.c(0.22F, ChartDimens.e));
                           ColorUtils.Companion.getClass();
                           gradientColors[1] = ColorUtils.a(ColorUtils.f);
                           List colorList = Collections2.E(gradientColors);
                           ColorScheme.Companion.getClass();
                           brushCompanion.getClass();
                           // Gradient runs from y = rowEnd to y = labelY with x = 0; only the low
                           // 32 bits are set.
                           long pathStartX = Float.floatToRawIntBits(rowEnd) & 4294967295L;
                           int endBits = Float.floatToRawIntBits(labelY);
                           PathProps props = new PathProps();
                           props.c = colorList;
                           props.d = pathStartX;
                           props.e = (long) endBits & 4294967295L;
                           VarHandle.storeStoreFence();
                           DrawScope.l(drawScope, path, props, 0.0F, null, 60);
                        }

                        Path3 path2 = ChartDrawing.G(seg);
                        // Highlighted rows get the thicker stroke and the gradient fill.
                        float highlightWidth = highlighted ? drawScope.z(2.0F) : drawScope.z(1.5F);
                        DrawScope.g0(drawScope, path2, strokeColor, 0.0F, new StrokeStyle(highlightWidth, 0.0F, 1, 1, 18), 52);
                     }
                  } catch (Throwable e) {
                     PathUtils.x(drawCtx, saveId2);
                     throw e;
                  }
               }
            }

            lowestMarker: {
               try {
                  // The lowest-reading marker and its label appear only on rows flagged by row.e.
                  if (!row.e) {
                     break lowestMarker;
                  }

                  Iterator sampleIt = pointsSource.iterator();
                  // Cannot fire here because heartRates is non-empty in this branch.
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
                        // The strict comparison keeps the earliest of equal minima.
                        if (Double.compare(lowVal, candidate) > 0) {
                           item3 = item5;
                           lowVal = candidate;
                        }
                     } while (sampleIt.hasNext());
                  }

                  HeartRateSample lowest = (HeartRateSample)item3;
                  long lowestTime = lowest.a;
                  double lowestBpm = lowest.b;
                  long lowPoint = (long) Float.floatToRawIntBits(NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, lowestTime))
                        << 32
                     | Float.floatToRawIntBits(labelY - (labelY - rowEnd) * (float)((lowestBpm - bpmLow) / bpmRange)) & 4294967295L;
                  DrawScope.N(drawScope, ChartDimens.a, drawScope.z(5.0F), lowPoint, null, 120);
                  long haloColor = ChartDimens.i;
                  float haloRadius = drawScope.z(5.0F);
                  StrokeStyle.Companion.getClass();
                  float haloWidth = drawScope.z(1.5F);
                  StrokeStyle haloStroke = new StrokeStyle(haloWidth, 0.0F, 0, 0, 30);
                  DrawScope.N(drawScope, haloColor, haloRadius, lowPoint, haloStroke, 104);
                  String labelString = "lowest "
                     + MathHelper.X(lowestBpm)
                     + " at "
                     + NightTimelineKt.f(lowest.a, chart.c);
                  FontWeight labelStyle = TextStyles.f;
                  long labelColor = ChartDimens.j;
                  // The label is anchored at the right edge of the canvas.
                  float labelX = Float.intBitsToFloat((int) (drawScope.c() >> 32));
                  float labelYPos = rowY + drawScope.z(8.0F);
                  ChartDrawing.C(
                     drawScope,
                     textStyle,
                     labelString,
                     labelStyle,
                     labelColor,
                     (long) Float.floatToRawIntBits(labelX) << 32 | Float.floatToRawIntBits(labelYPos) & 4294967295L,
                     1.0F,
                     64
                  );
               } catch (Throwable e) {
                  PathUtils.x(drawCtx, saveId2);
                  throw e;
               }
            }

            PathUtils.x(drawCtx, saveId2);
         }

         rowIndex = nextIndex;
      }

      // Bottom axis line across the full canvas width at chartHeight.
      DrawScope.T(
         drawScope,
         ColorUtils.c(0.7F, ChartDimens.d),
         Float.floatToRawIntBits(chartHeight) & 4294967295L,
         (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32))) << 32 | Float.floatToRawIntBits(chartHeight) & 4294967295L,
         drawScope.z(1.0F),
         null,
         496
      );
      // Selection marks: a vertical line at the selected time, a dot in the stage lane, and a dot
      // on each row that has a value.
      if (selection != null) {
         SleepStage stage = selection.b;
         float selX = NightTimelineKt.c(sideInset, chartWidth, chart, timeOffset, selection.a);
         long haloColor = ChartDimens.i;
         DrawScope.T(
            drawScope,
            ColorUtils.c(0.85F, haloColor),
            (long) Float.floatToRawIntBits(selX) << 32,
            (long) Float.floatToRawIntBits(selX) << 32 | Float.floatToRawIntBits(chartHeight) & 4294967295L,
            drawScope.z(1.0F),
            null,
            496
         );
         if (showDayLabels && stage != null) {
            float stagesSpan = drawScope.z(summaryHeight) - drawScope.z(8.0F);
            float laneHeight = stagesSpan / (float)SleepStage.j.size();
            // Lane centre computed directly as index × laneHeight + half a lane. For example,
            // index 2 with a lane of 30 gives 75. A stage missing from SleepStage.j gives index
            // -1, which lands above the chart.
            float stageY = (float)SleepStage.j.indexOf(stage) * laneHeight + laneHeight / 2.0F;
            long dotColor = ChartDimens.a;
            float dotRadius = drawScope.z(5.0F);
            DrawScope.N(drawScope, dotColor, dotRadius, (long) Float.floatToRawIntBits(selX) << 32 | Float.floatToRawIntBits(stageY) & 4294967295L, null, 120);
            float ringRadius = drawScope.z(5.0F);
            long ringCenter = (long) Float.floatToRawIntBits(selX) << 32 | Float.floatToRawIntBits(stageY) & 4294967295L;
            StrokeStyle.Companion.getClass();
            float ringWidth = drawScope.z(1.5F);
            StrokeStyle ringStroke = new StrokeStyle(ringWidth, 0.0F, 0, 0, 30);
            DrawScope.N(drawScope, haloColor, ringRadius, ringCenter, ringStroke, 104);
         }

         Iterator rowIt = chart.e.iterator();
         int selectionRowIndex = 0;

         while (rowIt.hasNext()) {
            Object rowObj = rowIt.next();
            int nextRowIndex = selectionRowIndex + 1;
            if (selectionRowIndex < 0) {
               Collections2.N();
               throw null;
            }

            Row row = (Row)rowObj;
            // selection.c is indexed by row position and must have an entry for every row, or
            // List.get throws. A null entry means that row has no value at the selected time.
            Double boxedValue = (Double)selection.c.get(selectionRowIndex);
            if (boxedValue != null) {
               double doubleValue = boxedValue.doubleValue();
               float rowY = drawScope.z(rowHeight) * selectionRowIndex + stageAreaHeight;
               float rowEnd = drawScope.z(26.0F) + rowY;
               // Equals labelY from the row loop, so the selection dot uses the same scale as that
               // row's line.
               float rowBottom = drawScope.z(rowHeight) + rowY - drawScope.z(8.0F);
               // A non-null value requires the row to have samples; an empty row reaches
               // ThrowHelpers.d() here.
               Iterator lowIt = row.c.iterator();
               if (!lowIt.hasNext()) {
                  ThrowHelpers.d();
                  return null;
               }

               double lowBpm = ((HeartRateSample)lowIt.next()).b;

               while (lowIt.hasNext()) {
                  lowBpm = Math.min(lowBpm, ((HeartRateSample)lowIt.next()).b);
               }

               Iterator highIt = row.c.iterator();
               if (!highIt.hasNext()) {
                  ThrowHelpers.d();
                  return null;
               }

               double highBpm = ((HeartRateSample)highIt.next()).b;

               while (highIt.hasNext()) {
                  highBpm = Math.max(highBpm, ((HeartRateSample)highIt.next()).b);
               }

               double bpmSpan = highBpm - lowBpm;
               Double bpmRange = bpmSpan;
               if (!(bpmSpan > 1.0E-9)) {
                  bpmRange = null;
               }

               float valueY = rowBottom
                  - (rowBottom - rowEnd) * (float)((doubleValue - lowBpm) / (bpmRange != null ? bpmRange : 1.0));
               long outerColor = ChartDimens.a;
               float outerRadius = drawScope.z(5.0F);
               DrawScope.N(drawScope, outerColor, outerRadius, (long) Float.floatToRawIntBits(selX) << 32 | Float.floatToRawIntBits(valueY) & 4294967295L, null, 120);
               long innerColor = ChartDimens.e;
               float innerRadius = drawScope.z(3.5F);
               DrawScope.N(drawScope, innerColor, innerRadius, (long) Float.floatToRawIntBits(selX) << 32 | Float.floatToRawIntBits(valueY) & 4294967295L, null, 120);
            }

            selectionRowIndex = nextRowIndex;
         }
      }

      return Unit.a;
   }
}
