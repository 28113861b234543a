/*
 * A composable body that draws a nights summary: a section header with the night count and an
 * optional formatted average, then a bar chart of the nights. Below that comes one row holding a
 * colored legend entry for each of three sleep stages and a weighted hint text. Every value it
 * reads is copied from fields set before invoke, and when the composer reports nothing changed the
 * whole group is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

public final class SleepNightsContent implements Function3 {
   public List nights;
   public Float averageScore;
   public Function1 onTap;
   public int nightCount;

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      List nights = this.nights;
      Float averageScore = this.averageScore;
      Function1 onTap = this.onTap;
      int nightCount = this.nightCount;
      Object scope = scopeArg;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      // Skipping is possible only when the 16 bit is set and the 1 bit is clear. Flags of 16 give
      // changed false, while 0 or 17 give true; the 1 bit is also passed on as the force flag.
      boolean changed = (flags & 17) != 16;
      int forceFlag = flags & 1;
      Composer state = composer;
      if (state.shouldExecute(changed, forceFlag)) {
         // One night gives "Your nights", while for example 7 nights gives "Last 7 nights". A
         // non-null average is multiplied by 3600 and rounded before duration formatting, so 7.5
         // becomes 27000; a null average passes null instead.
         HaloUtilsKt.SectionHeader(nights.size() == 1 ? "Your nights" : PathUtils.wrapNumber(nights.size(), "Last ", " nights"), null,
               averageScore != null ? "average ".concat(TimeFormats.formatDuration(Integer.valueOf(MathKt.roundToInt(averageScore.floatValue() * 3600.0F)))) : null, null,
               state, 0, 10);
         NightsBarChart.BpmChart(nights, averageScore, onTap, null, 0.0F, state, 0);
         Arrangement.HorizontalOrVertical rowSpacing = LayoutKit.spacedBy(16.0F);
         Modifier rowCompanion = Modifier.Companion;
         Alignment.Vertical top = Alignment.Companion.getTop();
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, top, state, 48);
         int rowKeyHash = Long.hashCode(state.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = state.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier(state, rowCompanion);

         // The row node is created on first composition and reused otherwise. Its measure policy,
         // composition locals, key hash and modifier are then set, and the final endNode closes
         // this start.
         state.startReusableNode();
         boolean inserting = state.getInserting();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            state.createNode(factory);
         } else {
            state.useNode();
         }

         ComposerEffects.set(state, NodeKeys.SetMeasurePolicy, rowPolicy);
         ComposerEffects.set(state, NodeKeys.SetResolvedCompositionLocals, rowLocals);
         Integer boxedRowKeyHash = rowKeyHash;
         ComposerEffects.set(state, NodeKeys.SetCompositeKeyHash, boxedRowKeyHash);
         ComposerEffects.set(state, NodeKeys.SetModifier, rowModifier);
         // This group holds the three legend child nodes emitted by the loop and is closed right
         // after it.
         state.startReplaceableGroup(-403768362);

         // Each stage gets a nested row spaced by 6 holding a divider in the stage's color and its
         // label, and the endNode inside the loop closes each one.
         for (SleepStage stage : (List<SleepStage>)ListUtils.listOf(new SleepStage[]{SleepStage.Deep, SleepStage.Light, SleepStage.Rem})) {
               Arrangement.HorizontalOrVertical itemSpacing = LayoutKit.spacedBy(6.0F);
            Modifier itemCompanion = Modifier.Companion;
            MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(itemSpacing, top, state, 54);
            int itemKeyHash = Long.hashCode(state.getCompositeKeyHashCode());
            CompositionLocalMap itemLocals = state.getCurrentCompositionLocalMap();
            Modifier itemModifier = ComposedModifierKt.materializeModifier(state, itemCompanion);
   
            state.startReusableNode();
            if (state.getInserting()) {
               state.createNode(factory);
            } else {
               state.useNode();
            }

            ComposerEffects.set(state, NodeKeys.SetMeasurePolicy, itemPolicy);
            ComposerEffects.set(state, NodeKeys.SetResolvedCompositionLocals, itemLocals);
            Integer boxedItemKeyHash = itemKeyHash;
            ComposerEffects.set(state, NodeKeys.SetCompositeKeyHash, boxedItemKeyHash);
               ComposerEffects.set(state, NodeKeys.SetModifier, itemModifier);
            HaloUtilsKt.Divider(ChartDrawing.stageColor(stage), null, 0.0F, state, 0, 6);
            String label = stage.label;
            TextStyle labelStyle = TextStyles.labelText;
            TextComposables.Text(label, null, ChartDimens.labelSize, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, state, 0, 0, 131066);
            state.endNode();
         }

         state.endReplaceGroup();
         // Weight 1 with fill lets the hint take the width left over after the legend.
         Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
         // One night or fewer shows the wear-the-ring prompt, and two or more show the tap hint.
         String hint = nightCount <= 1 ? "More nights fill in as you wear the ring" : "Score above \u00b7 tap a night";
         TextStyle hintStyle = TextStyles.labelText;
         Alignments.text(hint, weight, ChartDimens.labelSize, 0L, 0L, 0, 0L, 0, false, 0, 0, hintStyle, state, 0, 0);
         state.endNode();
      } else {
         state.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
