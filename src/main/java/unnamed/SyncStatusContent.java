/*
 * Composable body for a sync status column. It emits a column layout node with 12-unit spacing,
 * then optionally the icon with detail text, then optionally a sync timing bar and a line about
 * the last report. All fields are copied into locals first. Each optional part sits in its own
 * replace group with a distinct key in both branches, so the group structure stays stable when a
 * part appears or disappears.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;
import dev.welmerio.halo.feature.ring.sync.SyncReport;

import java.util.Locale;
import java.util.Set;

public final class SyncStatusContent implements ComposableLambda2 {
   public Integer badgeCount;
   public SlotStorage icon;
   public RingStatus state;
   public BriefItem syncReport;
   public boolean showSync;
   public PhoneSyncState syncState;
   public long nowMs;
   public SyncReport lastReport;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Integer badgeCount = this.badgeCount;
      SlotStorage icon = this.icon;
      String detail = this.state.detail;
      BriefItem syncReport = this.syncReport;
      boolean showSync = this.showSync;
      PhoneSyncState syncState = this.syncState;
      long nowMs = this.nowMs;
      SyncReport lastReport = this.lastReport;
      Composer2 base = (Composer2)composerArg;
      boolean shouldRun;
      // Runs unless the low two bits of the changed flags equal 2; bit 0 is also passed to
      // shouldExecute.
      if ((((Number)changedArg).intValue() & 3) != 2) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      ComposerImpl composer = (ComposerImpl)base;
      if (composer.shouldExecute(((Number)changedArg).intValue() & 1, shouldRun)) {
         ComposeSettings settings = LocalSettings.settings;
         SpacedArrangement spacing = ArrangementImpl.spacedBy(12.0F);
         NodeLayoutDefaults modifierCompanion = Modifier.Companion;
         Alignments.Companion.getClass();
         LayoutPolicy policy = DefaultHolder.columnLayoutPolicy(spacing, ColorPalette.start, composer, 0);
         long keyHashSource = composer.compoundKeyHash;

         int keyHash = Long.hashCode(keyHashSource);
         CompositionLocalMap locals = composer.currentLocalMap();
         Modifier modifier = ComposeUtils.withComposedModifier(composer, modifierCompanion);
         NodeFactory.Companion.getClass();
         NodeKeys keys = NodeKeys.INSTANCE;
         composer.startNode();
         // A new node is created only while inserting. On recomposition the existing node is
         // reused and the setters below update it.
         if (composer.inserting) {
            composer.createNode(LayoutNode.X);
         } else {
            composer.useNode();
         }

         ComposerEffects.set(composer, NodeKeys.setMeasurePolicy, policy);
         ComposerEffects.set(composer, NodeKeys.setLocals, locals);
         ComposerEffects.set(composer, NodeKeys.setKeyHash, keyHash);
         keys = NodeKeys.INSTANCE;
         ComposerEffects.applyKeyHash(composer);
         ComposerEffects.set(composer, NodeKeys.setModifier, modifier);
         StringBuilder builder;
         // The icon and detail appear only when badgeCount is non-null, and the detail text only
         // when it is non-empty.
         if (badgeCount != null) {
            composer.startReplaceGroup(-2137719395);
            icon.invoke(composer, 6);
            if (detail.length() > 0) {
               composer.startReplaceGroup(-2137636346);
               FontWeight style = ((TypographyScale)composer.consume(TypographyLocals.local)).bodyStyle;
               TextColor.text(detail, null, ChartDimens.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            } else {
               // An empty group here keeps both branches opening one inner group, which the first
               // of the two ends below closes.
               composer.startReplaceGroup(-2137547934);
            }

            composer.end(false);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-2137530078);
            composer.end(false);
         }

         if (syncReport != null && showSync) {
            composer.startReplaceGroup(-2137470248);
            SyncStatusUi.SyncTimingBar(syncState, nowMs, composer, PhoneSyncState.$stable);
            SyncReport shownReport;
            // The last report is shown only if its outcome has a status message and its result
            // message differs from detail, so the same text is not shown twice.
            if (lastReport != null && HaloUtilsKt.toStatusMessage(lastReport.getOutcome()) != null && !HaloUtilsKt.syncResultMessage(lastReport).equals(detail)) {
               shownReport = lastReport;
            } else {
               shownReport = null;
            }

            if (shownReport == null) {
               composer.startReplaceGroup(-2137304554);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-2137304553);
               Set units = RelativeTime.units;
               String relative = RelativeTime.format(shownReport.getAtMs(), nowMs);
               String label = relative;
               // Uppercases the first character with Locale.ROOT, so yesterday would become
               // Yesterday. An empty string is left unchanged, which keeps charAt(0) from failing.
               if (relative.length() > 0) {
                  builder = new StringBuilder();
                  String first = String.valueOf(relative.charAt(0));
                  String.valueOf(first).getClass();
                  String upper = first.toUpperCase(Locale.ROOT);
                  upper.getClass();
                  builder.append(upper);
                  builder.append(relative.substring(1));
                  label = builder.toString();
               }

               // Builds the label, a colon and a space, then the report's result message.
               String line = PathUtils.concat(label, ": ", HaloUtilsKt.syncResultMessage(shownReport));
               FontWeight style = ((TypographyScale)composer.consume(TypographyLocals.local)).bodyStyle;
               TextColor.text(line, null, ChartDimens.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
               composer.end(false);
            }

            composer.end(false);
         } else {
            composer.startReplaceGroup(-2136937854);
            composer.end(false);
         }

         // Passing true closes the column node opened above, after all its children.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
