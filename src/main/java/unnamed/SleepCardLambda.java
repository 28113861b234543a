/*
 * Supplies three composable bodies behind one invoke(scope, composer, flags) entry, picked by the
 * kind byte given at construction: a check-in section with tag chips and an undo row (kind 0), a
 * day timeline chart for one metric (kind 1), and a modifier that adds dragging (any other kind).
 * Each branch casts the four captured fields to its own types, so they have to be assigned to
 * match kind before invoke runs. Kinds 0 and 1 draw only when the composer says to execute, and
 * otherwise skip to the group end. The chart branch remembers its series, chart model and readout
 * lambda in composer slots and rebuilds each only when its inputs change, while vector icons are
 * built on first use and kept in static fields.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.dashboard.data.DayBaselineDto;
import dev.welmerio.halo.feature.dashboard.data.DayBucketDto;
import dev.welmerio.halo.feature.dashboard.data.DayDto;
import dev.welmerio.halo.feature.dashboard.data.DaySpanDto;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class SleepCardLambda implements ComposeFunction3 {

   /**
    * Meaning depends on kind: for 0 these are the check-in state, today's date, the toggle
    * callback and the undo callback; for 1 the metric, the sleep-day list, the stages signature
    * and the day view; otherwise the hover fill, drag controller, editable text and drag state.
    */
   public Object capturedFirst;
   public Object capturedSecond;
   public Object capturedThird;
   public Object capturedFourth;
   /**
    * Fixed at construction; 0 and 1 select their own branches and every other value falls to the
    * default branch.
    */
   public final byte kind;

   public SleepCardLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object flags) {
      UnitValue unit = UnitValue.VALUE;
      EmptySlot empty = ComposerSlots.EMPTY;
      switch (kind) {
         case 0: {
            CheckinUiState state = (CheckinUiState) capturedFirst;
            LocalDate today = (LocalDate) capturedSecond;
            Lambda1 onToggle = (Lambda1) capturedThird;
            Lambda0 onUndo = (Lambda0) capturedFourth;
            ComposeRowScope rowScope = (ComposeRowScope) scope;
            Composer2 comp = (Composer2) composer;
            int bits = (Integer) flags;
            rowScope.getClass();
            // False only when bit 4 is set and bit 0 is clear: bits 16 gives 16 & 17 = 16, so
            // false; bits 17 gives 17 and bits 0 gives 0, both true.
            boolean skipCheck = (bits & 17) != 16;
            ComposerRuntime c = (ComposerRuntime) comp;
            // When this returns false the whole card body is skipped through skipToGroupEnd at the
            // bottom of this branch.
            if (c.shouldExecute(bits & 1, skipCheck)) {
               ComposeSettings settings = LocalSettings.current;
               LocalDate forDay = state.wakeDay;
               Integer drinks = state.drinks;
               // A wake day after today gives "Before tonight"; a null wake day, or one on or
               // before today, gives "Before last night".
               HaloUtilsKt.SectionHeader(forDay != null
                     && forDay.compareTo(today) > 0 ? "Before tonight" : "Before last night", null, null,
                  null, c, 0, 14);
               // The caption is drawn only for a known wake day; both paths open a replace group
               // with their own key and share the single close below, so the slot layout differs
               // per path.
               if (forDay != null) {
                  c.startReplaceGroup(1452818277);
                  DateTimeFormatter f = DateFormats.formatter;
                  today.getClass();
                  // Uses the same comparison as the header, inverted: on or before today reads as
                  // last night, later reads as tonight, with the date formatted by the shared
                  // formatter.
                  String text = forDay.compareTo(today) <= 0 ? "Counts toward last night (you woke " + DateFormats.formatter.format(forDay) + ")"
                     : "Counts toward tonight's sleep (you wake " + DateFormats.formatter.format(forDay) + ")";
                  TextStyleSpec fontWeight = TextStyles.captionText;
                  TextComposables.Text(text, null, ChartDimens.labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, fontWeight, c, 0, 0, 131066);
               } else {
                  c.startReplaceGroup(1452910533);
               }

               c.endReplaceGroup(false);
               DrinkTagItem drinkTag;
               // A positive count becomes a text badge, capped so 2 shows "2" and 5 shows "3+";
               // null, zero or negative counts fall to the icon form instead.
               if (drinks != null && drinks > 0) {
                  drinkTag = new DrinkTagItem("drinks", "Drinks", null, drinks >= 3 ? "3+" : String.valueOf(drinks), 4);
               } else {
                  VectorIcon drinkIcon = Ranges.drinkIcon;
                  // The icon is built only when the static cache is empty, then stored so later
                  // passes reuse the same object.
                  if (drinkIcon == null) {
                     VectorIconBuilder builder = new VectorIconBuilder("Outlined.LocalBar", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = VectorDefaults.defaultFillType;
                     ArgbColor.Companion.getClass();
                     long black = ArgbColor.black;
                     SolidFill fill = new SolidFill(black);
                     LineCap.Companion.getClass();
                     LineJoin.Companion.getClass();
                     PathNodes path = new PathNodes((byte) 15);
                     path.moveTo(14.77F, 9.0F);
                     path.lineTo(12.0F, 12.11F);
                     path.lineTo(9.23F, 9.0F);
                     path.horizontalLineToRelative(5.54F);
                     path.moveTo(21.0F, 3.0F);
                     path.horizontalLineTo(3.0F);
                     path.verticalLineToRelative(2.0F);
                     path.lineToRelative(8.0F, 9.0F);
                     path.verticalLineToRelative(5.0F);
                     path.horizontalLineTo(6.0F);
                     path.verticalLineToRelative(2.0F);
                     path.horizontalLineToRelative(12.0F);
                     path.verticalLineToRelative(-2.0F);
                     path.horizontalLineToRelative(-5.0F);
                     path.verticalLineToRelative(-5.0F);
                     path.lineToRelative(8.0F, -9.0F);
                     path.verticalLineTo(3.0F);
                     path.close();
                     path.moveTo(7.43F, 7.0F);
                     path.lineTo(5.66F, 5.0F);
                     path.horizontalLineToRelative(12.69F);
                     path.lineToRelative(-1.78F, 2.0F);
                     path.horizontalLineTo(7.43F);
                     path.close();
                     VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                     drinkIcon = builder.build();
                     Ranges.drinkIcon = drinkIcon;
                  }
                  drinkTag = new DrinkTagItem("drinks", "Drinks", drinkIcon, null, 8);
               }

               // Built and cached in the same way as the drinks icon, but in its own static field.
               VectorIcon coffeeIcon = IconCache.coffeeIcon;
               if (coffeeIcon == null) {
                  VectorIconBuilder builder = new VectorIconBuilder("Outlined.Coffee", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  ArgbColor.Companion.getClass();
                  long black = ArgbColor.black;
                  SolidFill fill = new SolidFill(black);
                  LineCap.Companion.getClass();
                  LineJoin.Companion.getClass();
                  PathNodes path = new PathNodes((byte) 15);
                  path.moveTo(18.5F, 3.0F);
                  path.horizontalLineTo(6.0F);
                  path.curveTo(4.9F, 3.0F, 4.0F, 3.9F, 4.0F, 5.0F);
                  path.verticalLineToRelative(5.71F);
                  path.curveToRelative(0.0F, 3.83F, 2.95F, 7.18F, 6.78F, 7.29F);
                  path.curveToRelative(3.96F, 0.12F, 7.22F, -3.06F, 7.22F, -7.0F);
                  path.verticalLineToRelative(-1.0F);
                  path.horizontalLineToRelative(0.5F);
                  path.curveToRelative(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F);
                  path.reflectiveCurveTo(20.43F, 3.0F, 18.5F, 3.0F);
                  path.close();
                  path.moveTo(16.0F, 5.0F);
                  path.verticalLineToRelative(3.0F);
                  path.horizontalLineTo(6.0F);
                  path.verticalLineTo(5.0F);
                  path.horizontalLineTo(16.0F);
                  path.close();
                  path.moveTo(16.0F, 10.0F);
                  path.verticalLineToRelative(1.0F);
                  path.curveToRelative(0.0F, 2.76F, -2.24F, 5.0F, -5.0F, 5.0F);
                  path.reflectiveCurveToRelative(-5.0F, -2.24F, -5.0F, -5.0F);
                  path.verticalLineToRelative(-1.0F);
                  path.moveTo(18.5F, 8.0F);
                  path.horizontalLineTo(18.0F);
                  path.verticalLineTo(5.0F);
                  path.horizontalLineToRelative(0.5F);
                  path.curveTo(19.33F, 5.0F, 20.0F, 5.67F, 20.0F, 6.5F);
                  path.reflectiveCurveTo(19.33F, 8.0F, 18.5F, 8.0F);
                  path.close();
                  path.moveTo(4.0F, 19.0F);
                  path.horizontalLineToRelative(16.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineTo(4.0F);
                  path.verticalLineTo(19.0F);
                  path.close();
                  VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                  coffeeIcon = builder.build();
                  IconCache.coffeeIcon = coffeeIcon;
               }

               DrinkTagItem lateTag = new DrinkTagItem("late_caffeine", "Late caffeine", coffeeIcon, null, 8);
               // Same build-once pattern, stored in its own static field.
               VectorIcon sickIcon = HaloUtilsKt.sickIcon;
               if (sickIcon == null) {
                  VectorIconBuilder builder = new VectorIconBuilder("Outlined.Sick", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  ArgbColor.Companion.getClass();
                  long black = ArgbColor.black;
                  SolidFill fill = new SolidFill(black);
                  LineCap.Companion.getClass();
                  LineJoin.Companion.getClass();
                  PathNodes path = new PathNodes((byte) 15);
                  path.moveTo(7.32F, 10.56F);
                  path.lineTo(8.38F, 9.5F);
                  path.lineTo(7.32F, 8.44F);
                  path.lineToRelative(1.06F, -1.06F);
                  path.lineTo(10.5F, 9.5F);
                  path.lineToRelative(-2.12F, 2.12F);
                  path.lineTo(7.32F, 10.56F);
                  path.close();
                  path.moveTo(4.5F, 9.0F);
                  path.curveToRelative(0.03F, 0.0F, 0.05F, 0.01F, 0.08F, 0.01F);
                  path.curveTo(5.77F, 6.07F, 8.64F, 4.0F, 12.0F, 4.0F);
                  path.curveToRelative(2.19F, 0.0F, 4.16F, 0.88F, 5.61F, 2.3F);
                  path.curveToRelative(0.15F, -0.6F, 0.45F, -1.29F, 0.81F, -1.96F);
                  path.curveTo(16.68F, 2.88F, 14.44F, 2.0F, 11.99F, 2.0F);
                  path.curveToRelative(-4.88F, 0.0F, -8.94F, 3.51F, -9.81F, 8.14F);
                  path.curveTo(2.74F, 9.44F, 3.59F, 9.0F, 4.5F, 9.0F);
                  path.close();
                  path.moveTo(21.0F, 10.5F);
                  path.curveToRelative(-0.42F, 0.0F, -0.82F, -0.09F, -1.19F, -0.22F);
                  path.curveTo(19.93F, 10.83F, 20.0F, 11.41F, 20.0F, 12.0F);
                  path.curveToRelative(0.0F, 4.42F, -3.58F, 8.0F, -8.0F, 8.0F);
                  path.curveToRelative(-3.36F, 0.0F, -6.23F, -2.07F, -7.42F, -5.01F);
                  path.curveTo(4.55F, 14.99F, 4.53F, 15.0F, 4.5F, 15.0F);
                  path.curveToRelative(-0.52F, 0.0F, -1.04F, -0.14F, -1.5F, -0.4F);
                  path.curveToRelative(-0.32F, -0.18F, -0.59F, -0.42F, -0.82F, -0.7F);
                  path.curveToRelative(0.89F, 4.61F, 4.93F, 8.1F, 9.8F, 8.1F);
                  path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                  path.curveToRelative(0.0F, -0.55F, -0.06F, -1.09F, -0.14F, -1.62F);
                  path.curveTo(21.58F, 10.45F, 21.3F, 10.5F, 21.0F, 10.5F);
                  path.close();
                  path.moveTo(21.0F, 3.0F);
                  path.curveToRelative(0.0F, 0.0F, -2.0F, 2.9F, -2.0F, 4.0F);
                  path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                  path.curveTo(23.0F, 5.9F, 21.0F, 3.0F, 21.0F, 3.0F);
                  path.close();
                  path.moveTo(15.62F, 7.38F);
                  path.lineTo(13.5F, 9.5F);
                  path.lineToRelative(2.12F, 2.12F);
                  path.lineToRelative(1.06F, -1.06F);
                  path.lineTo(15.62F, 9.5F);
                  path.lineToRelative(1.06F, -1.06F);
                  path.lineTo(15.62F, 7.38F);
                  path.close();
                  path.moveTo(8.56F, 17.0F);
                  path.curveToRelative(0.69F, -1.19F, 1.97F, -2.0F, 3.44F, -2.0F);
                  path.reflectiveCurveToRelative(2.75F, 0.81F, 3.44F, 2.0F);
                  path.horizontalLineToRelative(1.68F);
                  path.curveToRelative(-0.8F, -2.05F, -2.79F, -3.5F, -5.12F, -3.5F);
                  path.curveToRelative(-0.87F, 0.0F, -1.7F, 0.2F, -2.43F, 0.57F);
                  path.lineToRelative(0.0F, 0.0F);
                  path.lineTo(5.99F, 12.0F);
                  path.curveToRelative(0.0F, -0.52F, -0.26F, -1.02F, -0.74F, -1.29F);
                  path.curveToRelative(-0.72F, -0.41F, -1.63F, -0.17F, -2.05F, 0.55F);
                  path.curveToRelative(-0.41F, 0.72F, -0.17F, 1.63F, 0.55F, 2.05F);
                  path.curveToRelative(0.48F, 0.28F, 1.05F, 0.25F, 1.49F, 0.0F);
                  path.lineToRelative(2.97F, 1.72F);
                  path.lineToRelative(0.0F, 0.0F);
                  path.curveTo(7.64F, 15.56F, 7.18F, 16.24F, 6.88F, 17.0F);
                  path.horizontalLineTo(8.56F);
                  path.close();
                  VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                  sickIcon = builder.build();
                  HaloUtilsKt.sickIcon = sickIcon;
               }

               DrinkTagItem sickTag = new DrinkTagItem("sick", "Sick", sickIcon, null, 8);
               // Chip order is fixed as drinks, late caffeine, then sick; the ids given here are
               // the same strings the selected set uses below.
               List tags = FlowFactory.listOf(new DrinkTagItem[]{drinkTag, lateTag, sickTag});
               // Collects the ids of the chips shown as selected; drinks counts only when the
               // count is above zero, treating null as zero.
               TagSet symptoms = new TagSet();
               if ((drinks != null ? drinks : 0) > 0) {
                  symptoms.add("drinks");
               }

               if (state.lateCaffeine) {
                  symptoms.add("late_caffeine");
               }

               if (state.sick) {
                  symptoms.add("sick");
               }

               // Chips can only be changed once a wake day is known; saving state is passed
               // separately.
               boolean tagsEnabled = forDay != null;
               Ranges.ChipGroup(tags, MeasureHelper.toList(symptoms), onToggle, null, state.savingTags, tagsEnabled, 3, c, 1572864);
               UndoInfo undo = state.undo;
               // With no undo info an empty group keeps the group structure; otherwise a
               // full-width row with 8-unit spacing holds the message and the Undo button.
               if (undo == null) {
                  c.startReplaceGroup(1453488527);
                  c.endReplaceGroup(false);
               } else {
                  c.startReplaceGroup(1453488528);
                  UiModifier fullWidth = androidx.compose.foundation.layout.b.c(UiModifier.Companion, 1.0F);
                  LayoutDefaults.Companion.getClass();
                  RowPolicy measurePolicy = RowMeasure.rowPolicy(ArrangementImpl.spacedBy(8.0F), ColorPalette.rowAlignment, c, 48);
                  int compKeyHash = Long.hashCode(c.compoundKeyHash);
                  LocalValues localValues = c.currentLocalMap();
                  UiModifier composedModifier = ComposeUtils.withComposedModifier(c, fullWidth);
                  ComposeUiLayoutCoordinator.Companion.getClass();
                  NodeKeys constructor = NodeKeys.Constructor;
                  // Node setup follows a fixed order: prepare, then create when inserting or reuse
                  // otherwise, then set measure policy, locals and key hash, reconcile, and
                  // finally the modifier.
                  c.prepareNode();
                  if (c.inserting) {
                     c.createNode(LayoutNode.X);
                  } else {
                     c.useNode();
                  }

                  ComposerEffects.setComposerValue(c, NodeKeys.SetMeasurePolicy, measurePolicy);
                  ComposerEffects.setComposerValue(c, NodeKeys.SetDensity, localValues);
                  ComposerEffects.setComposerValue(c, NodeKeys.SetCompositeKeyHash, (Integer) compKeyHash);
                  constructor = NodeKeys.Constructor;
                  ComposerEffects.reconcile(c);
                  ComposerEffects.setComposerValue(c, NodeKeys.SetModifier, composedModifier);
                  String label = undo.label;
                  Integer n = undo.count;
                  // A null count means the tag was removed, for example "Sick cleared."; for
                  // drinks the count is shown capped, as "Drinks: 2." or "Drinks: 3+."; any other
                  // kind with a count gives, for example, "Late caffeine logged.".
                  String logged = n == null ? label.concat(" cleared.")
                     : (undo.kind.equals("drinks") ? "Drinks: " + (n < 3 ? n : "3+") + "." : label.concat(" logged."));
                  TextStyleSpec bodyStyle = ((TypographyScale) c.consumeLocal(TypographyLocal.current)).body;
                  long textColor = ChartDimens.bodyColor;
                  TextComposables.Text(logged, new SpacingSpec(1.0F, true), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                     c, 0, 0, 131064);
                  Ranges.UndoButton("Undo", onUndo, null, null, null,
                     null, false, null, c, 6, 252);
                  // Two closes follow the one replace group opened above: the first with true, the
                  // second with false.
                  c.endReplaceGroup(true);
                  c.endReplaceGroup(false);
               }
            } else {
               c.skipToGroupEnd();
            }

            return unit;
         }
         // Chart branch: builds a remembered series, then a remembered chart model that depends on
         // it, then a remembered readout lambda, and passes the model and readout to DayTimeline.
         case 1: {
            ActivityMetric metric = (ActivityMetric) capturedFirst;
            List sleepDays = (List) capturedSecond;
            String stagesSignature = (String) capturedThird;
            DayView view = (DayView) capturedFourth;
            ComposeRowScope rowScope = (ComposeRowScope) scope;
            Composer2 comp = (Composer2) composer;
            int bits = (Integer) flags;
            rowScope.getClass();
            boolean skipCheck = (bits & 17) != 16;
            int runBit = bits & 1;
            ComposerRuntime c = (ComposerRuntime) comp;
            if (c.shouldExecute(runBit, skipCheck)) {
               ComposeSettings settings = LocalSettings.current;
               // The header and the drag hint below both switch on metric.isMinute().
               HaloUtilsKt.SectionHeader(metric.isMinute() ? "Minute by minute" : "Every 5 minutes", null, null, null, c, 0, 14);
               // Uses | rather than || so every changed call is made on each pass whatever the
               // earlier results are, keeping the sequence of composer calls the same from pass to
               // pass.
               boolean seriesChanged = c.changedInt(metric.ordinal()) | c.changedObj(sleepDays) | c.changedObj(stagesSignature);
               Object series = c.nextSlot();
               // The series is recomputed when the metric, day list or signature changes, or when
               // the slot is still empty on first composition; it may be null, which later means
               // no shaded band.
               if (seriesChanged || series == empty) {
                  series = ActivityFormat.metricSeries(metric, stagesSignature, sleepDays);
                  c.updateRememberedValue(series);
               }

               DailyBand band = (DailyBand) series;
               boolean modelChanged = c.changedInt(metric.ordinal()) | c.changedObj(view) | c.changedObj(band);
               Object model = c.nextSlot();
               // The chart model is rebuilt when the metric, the view or the remembered series
               // changes; the series is part of the key because shaded bands and their labels come
               // from it.
               if (modelChanged || model == empty) {
                  DateTimeFormatter formatter = ActivityFormat.timeFormatter;
                  view.getClass();
                  long endMs = view.endMs;
                  long minuteStartMs = view.minuteStartMs;
                  int minuteCount = view.minuteStates().length();
                  int index = 0;
                  // Live edge of the minute data; a settled day has none
                  Long liveEdgeMs = minuteCount * 60000L + minuteStartMs;
                  DayDto day = view.day;
                  // Example: 90 minute states from minuteStartMs T give an edge of T + 5,400,000
                  // ms, replaced by null for a settled day.
                  if (day.getSettled()) {
                     liveEdgeMs = null;
                  }

                  // Two track builders share the view; the first takes a motion state (or null)
                  // and a flag, the second only a flag, and each call returns a ChartTrack.
                  BiLambda motionTrack = new BiLambda((byte) 14);
                  motionTrack.capturedFirst = view;
                  // Orders the captured-field write before any later store that hands the lambda
                  // on.
                  VarHandle.storeStoreFence();
                  UnaryLambda detailTrack = new UnaryLambda((byte) 21);
                  detailTrack.capturedFirst = view;
                  VarHandle.storeStoreFence();
                  Iterable buckets = day.getBuckets();
                  ArrayList heartRatePoints = new ArrayList<>();
                  // Each bucket with a heart rate becomes a point at the middle of the bucket;
                  // buckets without one are left out, so the list can be shorter than the bucket
                  // list or empty.
                  for (DayBucketDto bucket : (Iterable<DayBucketDto>) buckets) {
                     Number hr = bucket.getHr();
                     ChartPoint point;
                     if (hr != null) {
                        double value = hr.doubleValue();
                        long start = view.bucketStartMs(bucket);
                        // Midpoint of start and end, for example start 1,000 and end 301,000 give
                        // 151,000.
                        long mid = (ActivityFormat.bucketEndMs(view, bucket) + start) / 2L;
                        point = new ChartPoint(mid, value);
                     } else {
                        point = null;
                     }
                     if (point != null) {
                        heartRatePoints.add(point);
                     }
                  }

                  // Same midpoint rule, using the bucket's RMSSD value instead of heart rate.
                  ArrayList hrvPoints = new ArrayList<>();
                  for (DayBucketDto bucket : (Iterable<DayBucketDto>) buckets) {
                     Number rmssdMs = bucket.getRmssdMs();
                     ChartPoint point;
                     if (rmssdMs != null) {
                        double value = rmssdMs.doubleValue();
                        long start = view.bucketStartMs(bucket);
                        long mid = (ActivityFormat.bucketEndMs(view, bucket) + start) / 2L;
                        point = new ChartPoint(mid, value);
                     } else {
                        point = null;
                     }
                     if (point != null) {
                        hrvPoints.add(point);
                     }
                  }

                  // The band caption is set only when a series exists, matching the shaded band
                  // built from it.
                  String bandLabel = band != null ? "shaded: usual daytime average" : null;
                  DayBaselineDto baseline = day.getBaseline();
                  int ordinal = metric.ordinal();
                  List tracks;
                  // Ordinals 0 to 2 pair a motion track with the detail track: 0 passes no motion
                  // state with the detail flag on, 1 and 2 pass Active or Still with the detail
                  // flag off.
                  if (ordinal == 0) {
                     tracks = FlowFactory.listOf(new ChartTrack[]{(ChartTrack) motionTrack.invoke(null, Boolean.FALSE),
                        (ChartTrack) detailTrack.invoke(Boolean.TRUE)});
                  } else if (ordinal == 1) {
                     tracks = FlowFactory.listOf(new ChartTrack[]{(ChartTrack) motionTrack.invoke(MotionState.Active, Boolean.TRUE),
                        (ChartTrack) detailTrack.invoke(Boolean.FALSE)});
                  } else if (ordinal == 2) {
                     tracks = FlowFactory.listOf(new ChartTrack[]{(ChartTrack) motionTrack.invoke(MotionState.Still, Boolean.TRUE),
                        (ChartTrack) detailTrack.invoke(Boolean.FALSE)});
                  } else if (ordinal == 3) {
                     // Ordinals 3 and 4 pair a plain motion track with a 5-minute line of heart
                     // rate or HRV points, shaded between the series bounds when a series exists.
                     ChartTrack[] pair = new ChartTrack[2];
                     pair[0] = (ChartTrack) motionTrack.invoke(null, Boolean.FALSE);
                     ShadedBand shaded = band != null ? Ranges.shadedBand(band.lower, band.upper) : null;
                     pair[1] = new LineTrack("Heart rate \u00b7 5-min", "bpm", heartRatePoints, shaded, bandLabel, null, null,
                        448);
                     tracks = FlowFactory.listOf(pair);
                  } else if (ordinal == 4) {
                     ChartTrack[] pair = new ChartTrack[2];
                     pair[0] = (ChartTrack) motionTrack.invoke(null, Boolean.FALSE);
                     ShadedBand shaded = band != null ? Ranges.shadedBand(band.lower, band.upper) : null;
                     pair[1] = new LineTrack("HRV \u00b7 5-min", "ms", hrvPoints, shaded, bandLabel, null, null,
                        448);
                     tracks = FlowFactory.listOf(pair);
                  } else if (ordinal == 5) {
                     // Ordinal 5 builds a stress tone strip from the buckets sorted with the
                     // comparator lambda, plus heart rate and HRV lines with dashed baseline
                     // thresholds.
                     List sorted = ListUtils.sortedWith(day.getBuckets(), new SortLambda((byte) 15));
                     ArrayList segments = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sorted, 10));
                     for (Object item : sorted) {
                        int next = index + 1;
                        // Guards the running index against int overflow before it is used to look
                        // up the following bucket.
                        if (index < 0) {
                           FlowFactory.throwIndexOverflow();
                           throw null;
                        }
                        DayBucketDto bucket = (DayBucketDto) item;
                        long start = view.bucketStartMs(bucket);
                        DayBucketDto following = (DayBucketDto) ListUtils.getOrNull(sorted, next);
                        // The last bucket has no follower, so Long.MAX_VALUE leaves only its own
                        // end and the day end in the min below.
                        long followingStart = following != null ? view.bucketStartMs(following) : Long.MAX_VALUE;
                        // A segment ends at its bucket end, the next bucket's start or the day end, whichever is first
                        long end = Math.min(ActivityFormat.bucketEndMs(view, bucket), Math.min(followingStart, endMs));
                        // Stressed wins over counted, for example a bucket both stressed and
                        // counted is Warm; a bucket that is neither is Faint.
                        Tone tone = bucket.getStressed() ? Tone.Warm
                           : bucket.getCounted() ? Tone.Soft : Tone.Faint;
                        ToneSegment segment = new ToneSegment();
                        segment.start = start;
                        segment.end = end;
                        segment.tone = tone;
                        VarHandle.storeStoreFence();
                        segments.add(segment);
                        index = next;
                     }

                     ValuePair[] legendEntries = new ValuePair[3];
                     legendEntries[0] = new ValuePair(Tone.Warm, "stressed");
                     legendEntries[1] = new ValuePair(Tone.Soft, "still, calm");
                     legendEntries[2] = new ValuePair(Tone.Faint, "moving or no HRV: not judged");
                     List legend = FlowFactory.listOf(legendEntries);
                     ToneTrack stressTrack = new ToneTrack();
                     stressTrack.segments = segments;
                     stressTrack.legend = legend;
                     VarHandle.storeStoreFence();
                     // Both the line value and its label come from the baseline; when either the
                     // baseline or the value is null, the line and label are both null.
                     Double hrLine = baseline != null ? baseline.getHrAbove() : null;
                     Number hrAbove;
                     String hrLineLabel;
                     if (baseline != null && (hrAbove = baseline.getHrAbove()) != null) {
                        // Passes the threshold rounded to an int, with the label prefix and
                        // suffix, to TextJoin.surround.
                        hrLineLabel = TextJoin.surround(Rounding.roundToInt(hrAbove.doubleValue()), "dashed: stressed at ",
                           "+");
                     } else {
                        hrLineLabel = null;
                     }
                     LineTrack heartRateTrack = new LineTrack("Heart rate", "bpm", heartRatePoints, null, null, hrLine, hrLineLabel, 48);
                     Double hrvLine = baseline != null ? baseline.getHrvBelow() : null;
                     Number hrvBelow;
                     String hrvLineLabel;
                     if (baseline != null && (hrvBelow = baseline.getHrvBelow()) != null) {
                        hrvLineLabel = TextJoin.surround(Rounding.roundToInt(hrvBelow.doubleValue()), "dashed: stressed at ",
                           " or under");
                     } else {
                        hrvLineLabel = null;
                     }
                     tracks = FlowFactory.listOf(new ChartTrack[]{stressTrack, heartRateTrack,
                        new LineTrack("HRV", "ms", hrvPoints, null, null, hrvLine, hrvLineLabel, 48)});
                  } else {
                     Errors.noWhenBranch();
                     return null;
                  }

                  // Bedtime spans are stored as second offsets from the day start and are turned
                  // into absolute milliseconds against startMs.
                  long startMs = view.startMs;
                  ZoneId zone = view.zone;
                  Iterable bedtime = day.getBedtime();
                  ArrayList spans = new ArrayList<>(IterableUtils.collectionSizeOrDefault(bedtime, 10));
                  for (DaySpanDto span : (Iterable<DaySpanDto>) bedtime) {
                     // Example: startS 3,600 gives startMs + 3,600,000.
                     Long spanStart = span.getStartS() * 1000L + startMs;
                     Long spanEnd = span.getEndS() * 1000L + startMs;
                     spans.add(new ValuePair(spanStart, spanEnd));
                  }

                  // The model is published through the fence below before it is stored in the
                  // remembered slot.
                  DayChartModel chart = new DayChartModel();
                  model = chart;
                  chart.startMs = startMs;
                  chart.endMs = endMs;
                  chart.zone = zone;
                  chart.tracks = tracks;
                  chart.spans = spans;
                  chart.spanLabel = "asleep";
                  chart.liveEdgeMs = liveEdgeMs;
                  VarHandle.storeStoreFence();
                  c.updateRememberedValue(model);
               }

               DayChartModel chartModel = (DayChartModel) model;
               // The readout lambda is keyed on the metric and the view instance only, so a new
               // model alone does not replace it.
               boolean readoutChanged = c.changedInt(metric.ordinal()) | c.changedInstance(view);
               Object readout = c.nextSlot();
               if (readoutChanged || readout == empty) {
                  ReadoutLambda readoutLambda = new ReadoutLambda((byte) 14);
                  readout = readoutLambda;
                  readoutLambda.capturedFirst = metric;
                  readoutLambda.capturedSecond = view;
                  VarHandle.storeStoreFence();
                  c.updateRememberedValue(readout);
               }

               ComposeUtils.DayTimeline(chartModel, (Lambda1) readout,
                  metric.isMinute() ? "Drag across the day to read any minute"
                     : "Drag across the day to read any 5 minutes", null, c, 8);
            } else {
               c.skipToGroupEnd();
            }

            return unit;
         }
         // Drag branch: opens its own replace group and always closes it before returning the
         // modifier.
         default: {
            SolidFill hover = (SolidFill) capturedFirst;
            DragController dragController = (DragController) capturedSecond;
            EditableText spec = (EditableText) capturedThird;
            long selectionLength = spec.selection;
            DragState dragState = (DragState) capturedFourth;
            UiModifier modifier = (UiModifier) scope;
            Composer2 comp = (Composer2) composer;
            ((Integer) flags).getClass();
            ComposerRuntime c = (ComposerRuntime) comp;
            c.startReplaceGroup(-84507373);
            ComposeSettings settings = LocalSettings.current;
            // The animator is remembered and recreated whenever the reduce-motion value changes,
            // starting with no running job and progress 0.
            boolean reduceMotion = (Boolean) c.consumeLocal(Locals.reduceMotion);
            boolean motionChanged = c.changedBoolean(reduceMotion);
            Object animatorSlot = c.nextSlot();
            if (motionChanged || animatorSlot == empty) {
               DragAnimator created = new DragAnimator();
               animatorSlot = created;
               created.reduceMotion = reduceMotion;
               created.runningJob = new AtomicReference<>(null);
               created.progress = new FloatState(0.0F);
               VarHandle.storeStoreFence();
               c.updateRememberedValue(animatorSlot);
            }

            DragAnimator animator = (DragAnimator) animatorSlot;
            // The drag modifier is used only when the motion local is enabled, the controller can
            // drag, the selection is anchored, and the hover value is not 16.
            int cursorVisible = hover.value == 16L ? 0 : 1;
            UiModifier result;
            if (((MotionPreference) (MotionSource) c.consumeLocal(Locals.motion)).isEnabled()
               && dragController.canDrag()
               && SelectionUtils.isAnchored(selectionLength)
               && cursorVisible != 0) {
               c.startReplaceGroup(-707487962);
               TextSelection text = spec.text;
               SelectionUtils selection = SelectionUtils.of(selectionLength);
               // The effect continuation is recreated only when the animator instance changes and
               // is launched keyed on the text and the selection.
               boolean changed = c.changedInstance(animator);
               Object effect = c.nextSlot();
               if (changed || effect == empty) {
                  effect = new StateMachineContinuation(animator, null, (byte) 15);
                  c.updateRememberedValue(effect);
               }

               CloseSuppressor.launchedEffect(text, selection, (ComposableLambda2) effect, c);
               // The drag handler captures five values, so it is rebuilt whenever any of them
               // changes, again using | so all five checks run.
               boolean changed2 = c.changedInstance(animator) | c.changedInstance(dragState) | c.changedObj(spec)
                  | c.changedInstance(dragController) | c.changedObj(hover);
               Object handler = c.nextSlot();
               if (changed2 || handler == empty) {
                  DragLambda dragLambda = new DragLambda((byte) 4);
                  handler = dragLambda;
                  dragLambda.capturedFirst = animator;
                  dragLambda.capturedSecond = dragState;
                  dragLambda.capturedThird = spec;
                  dragLambda.capturedFourth = dragController;
                  dragLambda.capturedFifth = hover;
                  VarHandle.storeStoreFence();
                  c.updateRememberedValue(handler);
               }

               result = ArrangementImpl.draggable(modifier, (Lambda1) handler);
               c.endReplaceGroup(false);
            } else {
               // Empty group so this branch opens and closes one group as the other does; it
               // returns UiModifier.Companion rather than the passed modifier.
               c.startReplaceGroup(-705473241);
               c.endReplaceGroup(false);
               result = UiModifier.Companion;
            }

            // Closes the group opened at the start of this branch.
            c.endReplaceGroup(false);
            return result;
         }
      }
   }
}
