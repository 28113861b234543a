package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

/**
 * Sleep section content: a header, the chart, a legend row of stages, and a hint text.
 */
public final class SleepNightsContent implements ComposeFunction3 {
   public List nights;
   public Float averageScore;
   public Callback onTap;
   public int nightCount;

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      List nights = this.nights;
      Float averageScore = this.averageScore;
      Callback onTap = this.onTap;
      int nightCount = this.nightCount;
      ComposeRowScope scope = (ComposeRowScope)scopeArg;
      ComposerHandle composer = (ComposerHandle)composerArg;
      int flags = (Integer)flagsArg;
      // changed is false only when bit 0 is clear and bit 4 is set. For example, flags 16 gives
      // false, while 0 or 17 gives true.
      boolean changed = (flags & 17) != 16;
      int forceFlag = flags & 1;
      ComposerState state = (ComposerState)composer;
      if (state.shouldExecute(forceFlag, changed)) {
         ComposeSettings settings = LocalSettings.DEFAULT;
         // One night gives "Your nights", otherwise "Last N nights", so 7 gives "Last 7 nights"
         // and 0 gives "Last 0 nights". The average is multiplied by 3600 and rounded, so 7.5
         // becomes 27000.
         HaloUtilsKt.SectionHeader(nights.size() == 1 ? "Your nights" : PathUtils.wrapNumber(nights.size(), "Last ", " nights"), null,
               averageScore != null ? "average ".concat(TimeFormats.formatDuration(Integer.valueOf(DelayHelper.roundToInt(averageScore.floatValue() * 3600.0F)))) : null, null,
               state, 0, 10);
         UiHelpersKt.BpmChart(nights, averageScore, onTap, null, 0.0F, state, 0);
         Spacing rowSpacing = RowLayoutCompose.spacedBy(16.0F);
         ColorPalette.Companion.getClass();
         UiModifierCompanion rowCompanion = UiModifier.Companion;
         VerticalAlignment top = AlignmentDefaults.top;
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(rowSpacing, top, state, 48);
         int rowKeyHash = Long.hashCode(state.compositeKeyHash);
         LocalsMap rowLocals = state.currentCompositionLocalMap();
         UiModifier rowModifier = ComposeUtils.withComposedModifier(state, rowCompanion);
         NodeLayoutDefaults.Companion.getClass();

         state.startNode();
         boolean inserting = state.inserting;
         NodeFactory factory = LayoutNode.X;
         // When inserting, a new layout node is created. Otherwise the node already in this slot
         // is reused.
         if (inserting) {
            state.createNode(factory);
         } else {
            state.useNode();
         }

         ComposerEffects.set(state, NodeKeys.SetMeasurePolicy, rowPolicy);
         ComposerEffects.set(state, NodeKeys.SetResolvedCompositionLocals, rowLocals);
         Integer boxedRowKeyHash = rowKeyHash;
         ComposerEffects.set(state, NodeKeys.SetCompositeKeyHash, boxedRowKeyHash);
         ComposerEffects.endNode(state);
         ComposerEffects.set(state, NodeKeys.SetModifier, rowModifier);
         // The group key must stay constant so that recomposition matches the same slots.
         state.startReplaceableGroup(-403768362);

         // One legend entry per stage, always in the order Deep, Light, Rem.
         for (SleepStage stage : (List<SleepStage>)ListUtils.listOf(new SleepStage[]{SleepStage.Deep, SleepStage.Light, SleepStage.Rem})) {
            ColorPalette.Companion.getClass();
            Spacing itemSpacing = RowLayoutCompose.spacedBy(6.0F);
            UiModifierCompanion itemCompanion = UiModifier.Companion;
            RowMeasurePolicy itemPolicy = RowPolicies.rowMeasurePolicy(itemSpacing, top, state, 54);
            ComposeSettings itemSettings = LocalSettings.DEFAULT;
            int itemKeyHash = Long.hashCode(state.compositeKeyHash);
            LocalsMap itemLocals = state.currentCompositionLocalMap();
            UiModifier itemModifier = ComposeUtils.withComposedModifier(state, itemCompanion);
            NodeLayoutDefaults.Companion.getClass();

            state.startNode();
            if (state.inserting) {
               state.createNode(factory);
            } else {
               state.useNode();
            }

            ComposerEffects.set(state, NodeKeys.SetMeasurePolicy, itemPolicy);
            ComposerEffects.set(state, NodeKeys.SetResolvedCompositionLocals, itemLocals);
            Integer boxedItemKeyHash = itemKeyHash;
            ComposerEffects.set(state, NodeKeys.SetCompositeKeyHash, boxedItemKeyHash);
            ComposerEffects.endNode(state);
            ComposerEffects.set(state, NodeKeys.SetModifier, itemModifier);
            HaloUtilsKt.Divider(ChartDrawing.stageColor(stage), null, 0.0F, state, 0, 6);
            String label = stage.label;
            TypeStyle labelStyle = TextStyles.labelText;
            TextComposables.Text(label, null, ChartDimens.labelSize, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, state, 0, 0, 131066);
            // Closes the per-stage node opened at the top of the loop.
            state.endGroup(true);
         }

         // Closes the replaceable group opened before the loop.
         state.endGroup(false);
         // Weight 1 with fill makes the hint take the remaining row width.
         WeightModifier weight = new WeightModifier(1.0F, true);
         MeasureHelper.applyWeight(state, weight);
         // A nightCount of 0 or 1 shows the first hint.
         String hint = nightCount <= 1 ? "More nights fill in as you wear the ring" : "Score above \u00b7 tap a night";
         TypeStyle hintStyle = TextStyles.labelText;
         TextComposables.Text(hint, null, ChartDimens.labelSize, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, state, 0, 0, 131066);
         // Closes the outer row node.
         state.endGroup(true);
      } else {
         // Nothing changed, so the whole group is skipped.
         state.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
