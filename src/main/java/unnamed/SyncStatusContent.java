/*
 * Composable body for a sync status column. It emits a column layout node with 12-unit spacing,
 * then optionally the icon with detail text, then optionally a sync timing bar and a line about
 * the last report. All fields are copied into locals first. Each optional part sits in its own
 * replace group with a distinct key in both branches, so the group structure stays stable when a
 * part appears or disappears.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;
import dev.welmerio.halo.feature.ring.sync.SyncReport;

import java.util.Locale;
import java.util.Set;

public final class SyncStatusContent implements Function2<Composer, Integer, Unit> {
   public Integer badgeCount;
   public Function2 icon;
   public RingStatus state;
   public BriefItem syncReport;
   public boolean showSync;
   public PhoneSyncState syncState;
   public long nowMs;
   public SyncReport lastReport;

   @Override
   public final Unit invoke(Composer composerArg, Integer changedArg) {
      Integer badgeCount = this.badgeCount;
      Function2 icon = this.icon;
      String detail = this.state.detail;
      BriefItem syncReport = this.syncReport;
      boolean showSync = this.showSync;
      PhoneSyncState syncState = this.syncState;
      long nowMs = this.nowMs;
      SyncReport lastReport = this.lastReport;
      Composer base = composerArg;
      boolean shouldRun;
      // Runs unless the low two bits of the changed flags equal 2; bit 0 is also passed to
      // shouldExecute.
      if ((((Number)changedArg).intValue() & 3) != 2) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      Composer composer = base;
      if (composer.shouldExecute(shouldRun, ((Number)changedArg).intValue() & 1)) {
         Arrangement.HorizontalOrVertical spacing = LayoutKit.spacedBy(12.0F);
         Modifier.Companion modifierCompanion = Modifier.Companion;
         MeasurePolicy policy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 0);
         long keyHashSource = composer.getCompositeKeyHashCode();

         int keyHash = Long.hashCode(keyHashSource);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier modifier = ComposeUtils.withComposedModifier(composer, modifierCompanion);
         composer.startReusableNode();
         NodeKeys keys = NodeKeys.INSTANCE;
         // A new node is created only while inserting. On recomposition the existing node is
         // reused and the setters below update it.
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         ComposerEffects.set(composer, NodeKeys.setMeasurePolicy, policy);
         ComposerEffects.set(composer, NodeKeys.setLocals, locals);
         ComposerEffects.set(composer, NodeKeys.setKeyHash, keyHash);
         keys = NodeKeys.INSTANCE;
         ComposerEffects.set(composer, NodeKeys.setModifier, modifier);
         StringBuilder builder;
         // The icon and detail appear only when badgeCount is non-null, and the detail text only
         // when it is non-empty.
         if (badgeCount != null) {
            composer.startReplaceGroup(-2137719395);
            icon.invoke(composer, 6);
            if (detail.length() > 0) {
               composer.startReplaceGroup(-2137636346);
               TextStyle style = AppType.body;
               Texts.text(detail, null, ChartDimens.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0);
            } else {
               // An empty group here keeps both branches opening one inner group, which the first
               // of the two ends below closes.
               composer.startReplaceGroup(-2137547934);
            }

            composer.endReplaceGroup();
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2137530078);
            composer.endReplaceGroup();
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
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-2137304553);
               String relative = SyncHelpers.formatRelativeTime(shownReport.getAtMs(), nowMs);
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
               TextStyle style = AppType.body;
               Texts.text(line, null, ChartDimens.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0);
               composer.endReplaceGroup();
            }

            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2136937854);
            composer.endReplaceGroup();
         }

         // Passing true closes the column node opened above, after all its children.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
