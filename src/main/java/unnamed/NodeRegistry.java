package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.autofill.AutofillId;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.insights.data.BriefDto;
import dev.welmerio.halo.feature.insights.data.ConfidenceDto;
import dev.welmerio.halo.feature.insights.data.IllnessDto;
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto;
import dev.welmerio.halo.feature.insights.data.MovedDto;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NodeRegistry {
   public static final void BriefContent(BriefDto brief, Modifier modifier, Composer2 $composer, int $changed) {
      brief.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.X(1378218056);
      int $dirty = $changed;
      // Bits 1–3 are brief's slot in $changed. They are compared only when the caller left them at
      // zero. Bit 8 selects which of the two comparisons is used. A true result records 4 and a
      // false one records 2, so later masks can tell "changed" from "same".
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.g(brief) : composer.i(brief)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      // 48 sets both low bits of modifier's slot (bits 4–5), marking it static so it never forces
      // the body to run. The body below always replaces modifier with Modifier.Companion before
      // using it.
      $dirty |= 48;
      wn2 scope;
      BriefContentScope restart;
      scheduleRestart: {
         // Mask 19 keeps bit 0, bit 1 of brief's slot and bit 4 of modifier's slot. Because
         // modifier is forced to 48 above, bit 4 is always set. The test therefore hinges on brief
         // alone: brief "same" gives 2 | 48 = 50, and 50 & 19 = 18.
         if (composer.O($dirty & 1, ($dirty & 19) != 18)) {
            modifier = Modifier.Companion;
            ComposeSettings settings = LocalSettings.current;
            // Only Ready and Thin briefs get text; every other state shows just the confidence
            // card and takes restart variant 0.
            if (brief.getBriefState() != BriefState.Ready && brief.getBriefState() != BriefState.Thin) {
               composer.W(-1393093081);
               CardsKt.ConfidenceCard(brief.getConfidence(), withPagePadding(modifier), composer, ConfidenceDto.$stable, 0);
               composer.q(false);
               scope = composer.s();
               if (scope != null) {
                  restart = new BriefContentScope((byte) 0);
                  break scheduleRestart;
               }

               return;
            }

            composer.W(-1393013318);
            composer.q(false);
            Collection lines = (List)splitBriefText(brief.getText()).second;
            // Even a Ready or Thin brief with no paragraphs, facts or sources falls back to the
            // confidence card alone.
            if (lines.isEmpty() && brief.getFacts().isEmpty() && brief.getSources().isEmpty()) {
               composer.W(-1392617386);
               CardsKt.ConfidenceCard(brief.getConfidence(), withPagePadding(modifier), composer, ConfidenceDto.$stable, 0);
               composer.q(false);
            } else {
               composer.W(-1392877228);
               Modifier cardModifier = withPagePadding(modifier);
               ConfidenceScope content = new ConfidenceScope((byte) 28);
               content.lines = lines;
               content.brief = brief;
               // storeStoreFence orders the field stores above before any later store that
               // publishes the object. The captured fields must be written before the lambda is
               // handed on.
               VarHandle.storeStoreFence();
               CardsKt.PageCard(cardModifier, ChartDrawing.rememberLambda(1354905942, content, composer), composer, 48, 0);
               composer.q(false);
            }

            if (!vd3.r0(brief.getSuggestion())) {
               composer.W(-1392506685);
               Modifier noteModifier = withPagePadding(modifier);
               BriefNoteScope note = new BriefNoteScope((byte) 16);
               note.subject = brief;
               VarHandle.storeStoreFence();
               CardsKt.PageCard(noteModifier, ChartDrawing.rememberLambda(-2139525801, note, composer), composer, 48, 0);
               composer.q(false);
            } else {
               composer.W(-1392330822);
               composer.q(false);
            }
         } else {
            composer.R();
         }

         scope = composer.s();
         if (scope == null) {
            return;
         }

         restart = new BriefContentScope((byte) 1);
      }

      // Both restart variants receive the caller's original $changed, not $dirty. Any bits
      // computed here are recomputed on restart.
      restart.brief = brief;
      restart.modifier = modifier;
      restart.changed = $changed;
      VarHandle.storeStoreFence();
      scope.d = restart;
   }

   public static final void BriefScaffold(BriefDto brief, boolean morning, boolean nightOpen, Function0 onRefresh, Function0 onBack, SessionConfig modifier, Instant now, ZoneId zone, Composer2 $composer, int $changed) {
      brief.getClass();
      onBack.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.X(-2133598026);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.g(brief) : composer.i(brief)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.h(morning) ? 32 : 16;
      }

      if ((($changed & 384) == 0)) {
         $dirty |= composer.h(nightOpen) ? 256 : 128;
      }

      if ((($changed & 3072) == 0)) {
         $dirty |= composer.i(onRefresh) ? 2048 : 1024;
      }

      if ((($changed & 0x6000) == 0)) {
         $dirty |= composer.i(onBack) ? 16384 : 8192;
      }

      // 196608 sets bits 16–17, marking the modifier slot static, so changes to it never force
      // recomposition.
      $dirty |= 196608;
      if ((($changed & 1572864) == 0)) {
         $dirty |= composer.i(now) ? 1048576 : 524288;
      }

      if ((($changed & 12582912) == 0)) {
         // The zone slot is pre-set to 1 ("same") when the caller gave no information; its bits
         // are cleared again once the zone is resolved.
         $dirty |= 4194304;
      }

      SessionConfig currentModifier;
      ZoneId currentZone;
      // 4793490 is the pattern where each of the eight parameter slots (bits 1, 4, 7, 10, 13, 16,
      // 19 and 22) holds 1, meaning "same", and bit 0 is clear. Any other value under the 4793491
      // mask means at least one parameter changed or was not known to be unchanged, so the body
      // must run.
      if (composer.O($dirty & 1, ($dirty & 4793491) != 4793490)) {
         composer.T();
         // Only on this path are the caller's modifier and zone kept. On the other path both are
         // replaced by Modifier.Companion and ZoneId.systemDefault(), whatever was passed in.
         if (($changed & 1) != 0 && !composer.y()) {
            composer.R();
            // -29360129 is the complement of 0x1C00000. It clears bits 22–24, the zone slot. In
            // one branch the zone is swapped for the system default, so the caller's change bits
            // for it no longer describe the value in use.
            $dirty &= -29360129;
            currentModifier = modifier;
            currentZone = zone;
         } else {
            currentModifier = Modifier.Companion;
            currentZone = ZoneId.systemDefault();
            currentZone.getClass();
            $dirty &= -29360129;
         }

         composer.r();
         ComposeSettings settings = LocalSettings.current;
         DateTimeFormatter format = InsightFormatter.DATE_FORMAT;
         String briefDay = InsightFormatter.formatDate(brief.getDay());
         String headerDay = morning ? fj3.g("This morning \u00b7 ", briefDay) : briefDay;
         // The button label starts as "Refresh brief"; the missing, no-night and failed states
         // overwrite it below.
         RefreshState refreshState = new RefreshState();
         refreshState.text = "Refresh brief";
         int ordinal = brief.getBriefState().ordinal();
         ComposableContent statusPill = null;
         String title;
         String subtitle;
         // These cases follow the declaration order of BriefState's constants. Reordering or
         // inserting constants silently changes which text each state gets, here and in
         // BriefHeaderRow.
         switch (ordinal) {
            case 0:
            case 2:
               composer.W(-797214705);
               composer.q(false);
               title = (String)splitBriefText(brief.getText()).first;
               if (title == null) {
                  title = "Your brief";
               }

               subtitle = brief.getBriefState() == BriefState.Thin ? "Thin night. Take this one lightly." : null;
               break;
            case 1: {
               composer.W(-796983817);
               composer.q(false);
               refreshState.text = "Check again";
               String brDay = brief.getDay();
               brDay.getClass();
               now.getClass();
               currentZone.getClass();
               ZonedDateTime time = now.atZone(currentZone);
               Object parsed;
               try {
                  // A day that fails to parse is caught and becomes a null date. That skips the
                  // "being written" wording and falls through to "No brief was written".
                  parsed = LocalDate.parse(vd3.F0(10, brDay));
               } catch (Throwable e) {
                  parsed = ComposeUtilsKt.createFailure(e);
               }

               LocalDate date = (LocalDate)(parsed instanceof Failure ? null : parsed);
               // "Being written" appears only on the brief's own day in the given zone and before
               // 14:00 local time. At 13:59 that day the message is shown; at 14:00, or on any
               // other day, the missing-brief wording is used instead.
               if (date != null && date.equals(time.toLocalDate()) && time.getHour() < 14) {
                  title = "Your brief is being written";
                  subtitle = "Last night is in. This usually takes a minute or two.";
                  break;
               }

               if (morning) {
                  DateTimeFormatter dayFormat = InsightFormatter.DATE_FORMAT;
                  subtitle = StringConcat.concat("Cove hasn't written one for ", InsightFormatter.formatDate(brief.getDay()), ". Earlier briefs are below.");
               } else {
                  subtitle = "Cove never wrote one for this day.";
               }

               title = "No brief was written";
               break;
            }
            case 3:
               composer.W(-796353184);
               // With zero or negative nights needed, no status pill is built and statusPill stays
               // null.
               if (brief.getNightsNeeded() > 0) {
                  composer.W(-796159372);
                  int nightsHave = brief.getNightsHave();
                  int nightsNeeded = brief.getNightsNeeded();
                  // The pill count is capped at the nights needed. For example, 9 nights had with
                  // 7 needed shows 7.
                  int shownNights = nightsHave > nightsNeeded ? nightsNeeded : nightsHave;
                  StatusPillScope pill = new StatusPillScope((byte) 0);
                  pill.count = shownNights;
                  pill.brief = brief;
                  VarHandle.storeStoreFence();
                  statusPill = ChartDrawing.rememberLambda(1771407194, pill, composer);
                  composer.q(false);
               } else {
                  composer.W(-795798036);
                  composer.q(false);
               }

               composer.q(false);
               title = "Still learning your normal";
               subtitle = "A brief compares a night to your own usual, and that needs a few more nights first.";
               break;
            case 4: {
               composer.W(-795752187);
               composer.q(false);
               boolean nightStillOpen = brief.getNightOpen();
               String dayLabel = InsightFormatter.formatDate(brief.getDay());
               dayLabel.getClass();
               Pair message;
               if (nightStillOpen) {
                  message = new Pair("Last night is still being counted",
                          "Your readings are in. The ring keeps a night open until you've been up for about half an hour; the brief follows the next sync after that.");
               } else {
                  String body = StringConcat.concat("There's no night for ", dayLabel,
                          " yet. Once the ring syncs, the brief shows up here.");
                  message = new Pair("No night synced yet", body);
               }

               title = (String)message.first;
               subtitle = (String)message.second;
               refreshState.text = "Check again";
               break;
            }
            case 5:
               composer.W(-795525112);
               composer.q(false);
               refreshState.text = "Try again";
               title = "The brief didn't get written";
               subtitle = "Your numbers are fine; the writing step failed. Try again in a bit.";
               break;
            case 6:
               composer.W(-795301013);
               composer.q(false);
               title = "Briefs aren't switched on yet";
               subtitle = "Cove doesn't write morning briefs yet.";
               break;
            // An ordinal past 6 returns here, so no content is emitted and no restart is
            // registered for this call.
            default:
               composer.W(-1688284913);
               composer.q(false);
               wx0.m();
               return;
         }

         BriefScaffoldScope content = new BriefScaffoldScope();
         content.morning = morning;
         content.onBack = onBack;
         content.brief = brief;
         content.refreshState = refreshState;
         content.onRefresh = onRefresh;
         content.nightOpen = nightOpen;
         VarHandle.storeStoreFence();
         // $dirty >> 12 & 0x70 moves the modifier slot (bits 16–18) down to bits 4–6. That is the
         // slot of Scaffold's second argument, which receives currentModifier.
         CacheChecks.Scaffold(headerDay, currentModifier, null, null, title, subtitle, 0L, 0L, statusPill, null, ChartDrawing.rememberLambda(-648471428, content, composer), composer, $dirty >> 12 & 0x70, 6, 716);
      } else {
         composer.R();
         currentModifier = modifier;
         currentZone = zone;
      }

      wn2 scope = composer.s();
      if (scope != null) {
         BriefScaffoldRestartScope restart = new BriefScaffoldRestartScope();
         restart.brief = brief;
         restart.morning = morning;
         restart.nightOpen = nightOpen;
         restart.onRefresh = onRefresh;
         restart.onBack = onBack;
         restart.modifier = currentModifier;
         restart.now = now;
         restart.zone = currentZone;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   public static final void BriefHeaderRow(BriefDto brief, Function0 onClick, Composer2 $composer, int $changed) {
      brief.getClass();
      onClick.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.X(1786621429);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.g(brief) : composer.i(brief)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.i(onClick) ? 32 : 16;
      }

      if (composer.O($dirty & 1, ($dirty & 19) != 18)) {
         ComposeSettings settings = LocalSettings.current;
         Pair split = splitBriefText(brief.getText());
         String headline = (String)split.first;
         List bullets = (List)split.second;
         switch (brief.getBriefState().ordinal()) {
            case 0:
            case 2:
               // The headline comes from the split text, then from the first paragraph, and is the
               // empty string when the text has no non-empty paragraph.
               if (headline == null) {
                  headline = (String)CollectionsKt.firstOrNull(bullets);
                  if (headline == null) {
                     headline = "";
                  }
               }
               break;
            case 1:
               headline = "No brief";
               break;
            case 3:
               headline = "Still learning your normal";
               break;
            case 4:
               headline = "No night synced";
               break;
            case 5:
               headline = "Not written";
               break;
            case 6:
               headline = "Not available";
               break;
            default:
               wx0.m();
               return;
         }

         Modifier tapRow = ChartDrawing.padding(MathHelper.clickable(androidx.compose.foundation.layout.b.c(Modifier.Companion, 1.0F), false, null, null, onClick, 15), 0.0F, 12.0F, 1);
         LayoutDefaults.Companion.getClass();
         RowPolicy rowPolicy = RowLayout.measurePolicy(ArrangementImpl.spacedBy(16.0F), AlignmentValues.centerVertically, composer, 48);
         int compositeKey = Long.hashCode(composer.T);
         PersistentCompositionLocalMap localMap = composer.m();
         Modifier materialized = ComposeUtils.materializeModifier(composer, tapRow);
         UiNode.Companion.getClass();
         NodeKeys keys = NodeKeys.INSTANCE;
         composer.Z();
         if (composer.S) {
            composer.l(LayoutNode.X);
         } else {
            composer.j0();
         }

         io3.i(composer, NodeKeys.setMeasurePolicy, rowPolicy);
         io3.i(composer, NodeKeys.setLocalMap, localMap);
         Integer compositeKeyHash = compositeKey;
         io3.i(composer, NodeKeys.setCompositeKeyHash, compositeKeyHash);
         NodeKeys nodeKeys = NodeKeys.INSTANCE;
         io3.e(composer);
         io3.i(composer, NodeKeys.setModifier, materialized);
         DateTimeFormatter format = InsightFormatter.DATE_FORMAT;
         String renderedDay = InsightFormatter.formatDate(brief.getDay());
         TypographyLocal typography = iu3.a;
         TextStyle dayStyle = ((TypographyScale)composer.k(typography)).body;
         TextStyles.Text(renderedDay, null, ChartDimens.primary, 0L, 0L, null, 0L, 0, false, 0, 0, dayStyle, composer, 0, 0, 131066);
         TextStyle headlineStyle = ((TypographyScale)composer.k(typography)).body;
         long secondary = ChartDimens.secondary;
         TextStyles.Text(headline, new TextPadding(1.0F, true), secondary, 0L, 0L, null, 0L, 0, false, 1, 0, headlineStyle, composer, 0, 24576, 114680);
         composer.q(true);
      } else {
         composer.R();
      }

      wn2 scope = composer.s();
      if (scope != null) {
         BriefHeaderScope restart = new BriefHeaderScope((byte) 7);
         restart.target = brief;
         restart.argument = onClick;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   public static final void EarlyWarningCard(IllnessDto history, Function0 onDismiss, Composer2 $composer, int $changed) {
      onDismiss.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.X(-110905025);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.g(history) : composer.i(history)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.i(onDismiss) ? 32 : 16;
      }

      if (composer.O($dirty & 1, ($dirty & 19) != 18)) {
         ComposeSettings settings = LocalSettings.current;
         WarningHistoryScope header = new WarningHistoryScope((byte) 2);
         header.callback = onDismiss;
         VarHandle.storeStoreFence();
         CacheChecks.Scaffold("Early warning", null, null, null, "Past warnings",
                 "Not medical advice. Patterns in your numbers, and why each one fired.", 0L, 0L, null, null,
                 ChartDrawing.rememberLambda(-568450631, header, composer), composer, 221190, 6, 974);
         // The branches run in order. A null history shows an error message first, and an empty
         // history is checked for not-enough-nights before the generic empty state.
         if (history == null) {
            composer.W(794465254);
            CardsKt.MessageCard("Couldn't load the warning history right now.", withPagePadding(Modifier.Companion), composer, 6, 0);
            composer.q(false);
         } else if (history.getHistory().isEmpty() && history.getIllnessState() == IllnessState.NotEnoughNights) {
            composer.W(794470485);
            // $dirty & 14 passes history's slot (bits 1–3) straight through, since the same object
            // is the first argument.
            IllnessNotEnoughNights(history, null, composer, IllnessDto.$stable | $dirty & 14);
            composer.q(false);
         } else if (history.getHistory().isEmpty()) {
            composer.W(794472615);
            MeasureHelper.EmptyState("No warnings so far",
                    history.getIllnessState() == IllnessState.NotBuilt ? "The early-warning check isn't switched on yet."
                    : "Nothing has drifted away from your normal.", null, null, null, null, composer, 6, 60);
            composer.q(false);
         } else {
            composer.W(-1140890573);
            composer.W(794482854);

            // Flags are shown in the order set by FlagComparator on a sorted copy; the history
            // list itself is left as it is.
            for (IllnessFlagDto f : (List<IllnessFlagDto>)CollectionsKt.sortedWith(history.getHistory(), new FlagComparator((byte) 1))) {
               Modifier cardModifier = withPagePadding(Modifier.Companion);
               BriefNoteScope content = new BriefNoteScope((byte) 17);
               content.subject = f;
               VarHandle.storeStoreFence();
               CardsKt.PageCard(cardModifier, ChartDrawing.rememberLambda(-155266314, content, composer), composer, 48, 0);
            }

            composer.q(false);
            CardsKt.ConfidenceCard(history.getConfidence(), withPagePadding(Modifier.Companion), composer, ConfidenceDto.$stable, 0);
            composer.q(false);
         }
      } else {
         composer.R();
      }

      wn2 scope = composer.s();
      if (scope != null) {
         BriefHeaderScope restart = new BriefHeaderScope((byte) 8);
         restart.target = history;
         restart.argument = onDismiss;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   public static final void MovedList(List moved, Composer2 $composer, int $changed) {
      moved.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.X(-979984656);
      int $dirty = $changed | (composer.g(moved) ? 4 : 2);
      if (composer.O($dirty & 1, ($dirty & 3) != 2)) {
         ComposeSettings settings = LocalSettings.current;
         // An empty list emits nothing, not even the column. It still registers its restart, then
         // returns before any layout work.
         if (moved.isEmpty()) {
            wn2 emptyScope = composer.s();
            if (emptyScope != null) {
               MovedListScope restart = new MovedListScope((byte) 3);
               restart.moved = moved;
               VarHandle.storeStoreFence();
               emptyScope.d = restart;
               return;
            }

            return;
         }

         Padding spacing = ArrangementImpl.spacedBy(2.0F);
         SessionConfig columnModifier = Modifier.Companion;
         LayoutDefaults.Companion.getClass();
         ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(spacing, AlignmentValues.start, composer, 6);
         int compositeKey = Long.hashCode(composer.T);
         PersistentCompositionLocalMap localMap = composer.m();
         Modifier materialized = ComposeUtils.materializeModifier(composer, columnModifier);
         UiNode.Companion.getClass();
         NodeKeys keys = NodeKeys.INSTANCE;
         composer.Z();
         boolean inserting = composer.S;
         NodeConstructor constructor = LayoutNode.X;
         if (inserting) {
            composer.l(constructor);
         } else {
            composer.j0();
         }

         io3.i(composer, NodeKeys.setMeasurePolicy, columnPolicy);
         io3.i(composer, NodeKeys.setLocalMap, localMap);
         Integer compositeKeyHash = compositeKey;
         io3.i(composer, NodeKeys.setCompositeKeyHash, compositeKeyHash);
         NodeKeys nodeKeys = NodeKeys.INSTANCE;
         io3.e(composer);
         io3.i(composer, NodeKeys.setModifier, materialized);
         composer.W(1179868510);

         for (MovedDto m : (List<MovedDto>)moved) {
            DateTimeFormatter format = InsightFormatter.DATE_FORMAT;
            Double value = m.getValue();
            String valueText = InsightFormatter.formatValue(m.getUnit(), value);
            Number normal = m.getNormal();
            String deltaText = null;
            String usualText;
            if (normal != null) {
               Double normalValue = normal.doubleValue();
               usualText = fj3.g("usual ", InsightFormatter.formatValue(m.getUnit(), normalValue));
            } else {
               usualText = null;
            }

            Number delta = m.getDelta();
            if (delta != null) {
               Double deltaValue = delta.doubleValue();
               deltaText = InsightFormatter.formatDelta(m.getUnit(), deltaValue);
            }

            // Only the first non-null entry of parts is drawn, normally the value. The usual and
            // delta texts are rebuilt from the getters below rather than read from parts.
            ArrayList parts = SetBuilders.filterNotNull(new String[]{valueText, usualText, deltaText});
            SessionConfig rowModifier = Modifier.Companion;
            StartArrangement start = ArrangementImpl.start;
            LayoutDefaults.Companion.getClass();
            RowPolicy rowPolicy = RowLayout.measurePolicy(start, AlignmentValues.top, composer, 0);
            ComposeSettings rowSettings = LocalSettings.current;
            int rowKey = Long.hashCode(composer.T);
            PersistentCompositionLocalMap rowLocalMap = composer.m();
            Modifier rowMaterialized = ComposeUtils.materializeModifier(composer, rowModifier);
            UiNode.Companion.getClass();
            NodeKeys rowKeys = NodeKeys.INSTANCE;
            composer.Z();
            if (composer.S) {
               composer.l(constructor);
            } else {
               composer.j0();
            }

            io3.i(composer, NodeKeys.setMeasurePolicy, rowPolicy);
            io3.i(composer, NodeKeys.setLocalMap, rowLocalMap);
            Integer rowKeyHash = rowKey;
            io3.i(composer, NodeKeys.setCompositeKeyHash, rowKeyHash);
            NodeKeys rowNodeKeys = NodeKeys.INSTANCE;
            io3.e(composer);
            io3.i(composer, NodeKeys.setModifier, rowMaterialized);
            String label = InsightFormatter.labelFor(m.getMetric());
            TextStyle labelStyle = ((TypographyScale)composer.k(iu3.a)).body;
            long primary = ChartDimens.primary;
            TextSelection row = TextSelection.INSTANCE;
            TextStyles.Text(label, row.alignByBaseline(row.weight(rowModifier, 1.0F)), primary, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
            String firstPart = (String)CollectionsKt.first(parts);
            TextStyle valueStyle = ValueStyles.value;
            TextStyles.Text(firstPart, row.alignByBaseline(rowModifier), primary, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131064);
            Number usual = m.getNormal();
            if (usual == null) {
               composer.W(1289112068);
               composer.q(false);
            } else {
               composer.W(1289112069);
               Double usualValue = usual.doubleValue();
               // The two leading spaces separate the secondary-coloured usual value from the main
               // value on the shared baseline.
               String usualLine = fj3.g("  usual ", InsightFormatter.formatValue(m.getUnit(), usualValue));
               TextStyle smallStyle = ValueStyles.small;
               long secondary = ChartDimens.secondary;
               TextStyles.Text(usualLine, row.alignByBaseline(rowModifier), secondary, 0L, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131064);
               composer.q(false);
            }

            Number change = m.getDelta();
            if (change == null) {
               composer.W(1289379660);
            } else {
               composer.W(1289379661);
               Double changeValue = change.doubleValue();
               // The delta uses the accent colour and the same two-space lead as the usual value.
               String deltaLine = "  ".concat(InsightFormatter.formatDelta(m.getUnit(), changeValue));
               TextStyle smallStyle = ValueStyles.small;
               long accent = ChartDimens.accent;
               TextStyles.Text(deltaLine, row.alignByBaseline(rowModifier), accent, 0L, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131064);
            }

            composer.q(false);
            composer.q(true);
         }

         composer.q(false);
         composer.q(true);
      } else {
         composer.R();
      }

      wn2 scope = composer.s();
      if (scope != null) {
         MovedListScope restart = new MovedListScope((byte) 4);
         restart.moved = moved;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   public static final void IllnessNotEnoughNights(IllnessDto illness, Modifier modifier, Composer2 $composer, int $changed) {
      illness.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.X(674267256);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.g(illness) : composer.i(illness)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      $dirty |= 48;
      if (composer.O($dirty & 1, ($dirty & 19) != 18)) {
         // The modifier slot is forced static by the 48 above, and the card always uses
         // Modifier.Companion.
         modifier = Modifier.Companion;
         ComposeSettings settings = LocalSettings.current;
         Modifier ncModifier = withPagePadding(modifier);
         BriefNoteScope content = new BriefNoteScope((byte) 18);
         content.subject = illness;
         VarHandle.storeStoreFence();
         CardsKt.PageCard(ncModifier, ChartDrawing.rememberLambda(-130760908, content, composer), composer, 48, 0);
      } else {
         composer.R();
      }

      wn2 scope = composer.s();
      if (scope != null) {
         BriefHeaderScope restart = new BriefHeaderScope((byte) 9);
         restart.target = illness;
         restart.argument = modifier;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   public static final void IllnessCard(IllnessCardState state, Function1 onMarkRead, Function0 onJustBorrowing, Function0 onDismiss, Function0 onPickDoctor, Instant now, Composer2 $composer, int $changed) {
      state.getClass();
      IllnessDto d = state.illness;
      onMarkRead.getClass();
      onJustBorrowing.getClass();
      onDismiss.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.X(-1541665055);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.g(state) : composer.i(state)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.i(onMarkRead) ? 32 : 16;
      }

      if ((($changed & 384) == 0)) {
         $dirty |= composer.i(onJustBorrowing) ? 256 : 128;
      }

      if ((($changed & 3072) == 0)) {
         $dirty |= composer.i(onDismiss) ? 2048 : 1024;
      }

      if ((($changed & 0x6000) == 0)) {
         $dirty |= composer.i(onPickDoctor) ? 16384 : 8192;
      }

      if ((($changed & 196608) == 0)) {
         $dirty |= composer.i(now) ? 131072 : 65536;
      }

      if (composer.O($dirty & 1, ($dirty & 74899) != 74898)) {
         composer.T();
         if (($changed & 1) != 0 && !composer.y()) {
            composer.R();
         }

         composer.r();
         ComposeSettings settings = LocalSettings.current;
         // $dirty >> 9 & 112 moves onPickDoctor's slot (bits 13–15) to bits 4–6, the second
         // parameter's slot.
         CardsKt.WeatherCard(state.header, onPickDoctor, null, state.nightOpen, composer, $dirty >> 9 & 112);
         boolean daySelected;
         if (state.selectedDay != null) {
            daySelected = true;
         } else {
            daySelected = false;
         }

         BriefDto brief = state.currentBrief();
         // The scaffold's morning flag is true exactly when no past day is selected.
         boolean isToday = !daySelected;
         boolean nightOpen = state.nightOpen;
         // 0x70 is onMarkRead's slot. A value of 32 means it was reported changed, which forces a
         // new wrapper even when one is already remembered.
         int markReadChanged = ($dirty & 0x70) == 32 ? 1 : 0;
         Object remembered = composer.L();
         remember: {
            if (markReadChanged == 0) {
               Composer2.Companion.getClass();
               if (remembered != ComposerCompanion.EMPTY) {
                  break remember;
               }
            }

            // The remembered wrapper around onMarkRead is what BriefScaffold receives as onBack.
            // It is rebuilt only when nothing is stored yet or onMarkRead changed.
            IllnessCardLambda markRead = new IllnessCardLambda((byte) 4);
            remembered = markRead;
            markRead.callback = onMarkRead;
            VarHandle.storeStoreFence();
            composer.g0(remembered);
         }

         Function0 onBriefBack = (Function0)remembered;
         int briefStable = BriefDto.$stable;
         // Flag remapping: $dirty >> 3 & 0x1c00 moves onPickDoctor's slot (bits 13–15) to bits
         // 10–12, BriefScaffold's onRefresh. $dirty << 3 & 0x380000 moves now's slot (bits 16–18)
         // to bits 19–21, BriefScaffold's now.
         BriefScaffold(brief, isToday, nightOpen, onPickDoctor, onBriefBack, null, now, null, composer, $dirty >> 3 & 0x1c00 | briefStable | $dirty << 3 & 0x380000);
         BriefContent(state.currentBrief(), null, composer, briefStable);
         // When a past day is selected, the flag row, the not-enough-nights card, the past-briefs
         // section and the past-warnings button are all left out.
         if (!daySelected) {
            composer.W(-1657858058);
            IllnessFlagDto flag = state.activeFlag();
            if (flag == null) {
               composer.W(-1657836049);
               composer.q(false);
            } else {
               composer.W(-1657836048);
               // onDismiss's slot (bits 10–12) is kept in place for the fourth parameter.
               // onJustBorrowing's slot moves from bits 7–9 to 13–15 via << 6 & 0xe000, matching
               // the fifth parameter.
               IllnessFlagRow(flag, state.sheetOpen, state.warnError, onDismiss, onJustBorrowing, null, composer, IllnessFlagDto.$stable | $dirty & 0x1c00 | $dirty << 6 & 0xe000);
               composer.q(false);
            }

            // The not-enough-nights card appears only when no flag is active, so it never shows
            // beside an active warning.
            if (state.activeFlag() == null && (d != null ? d.getIllnessState() : null) == IllnessState.NotEnoughNights) {
               composer.W(223621721);
               IllnessNotEnoughNights(d, null, composer, IllnessDto.$stable);
            } else {
               composer.W(-1657638175);
            }

            composer.q(false);
            composer.q(false);
         } else {
            composer.W(-1657632223);
            composer.q(false);
         }

         if (!state.pastBriefs.isEmpty() && !daySelected) {
            composer.W(-1657580639);
            Modifier sectionModifier = withPagePadding(Modifier.Companion);
            InsightSectionContent content = new InsightSectionContent((byte) 6);
            content.state = state;
            content.onMarkRead = onMarkRead;
            VarHandle.storeStoreFence();
            SectionLayout.Section(sectionModifier, 0.0F, 4.0F, ChartDrawing.rememberLambda(-561542907, content, composer), composer, 3072, 2);
            composer.q(false);
         } else {
            composer.W(-1657396127);
            composer.q(false);
         }

         if (d != null) {
            Collection history = d.getHistory();
            // The past-warnings button needs a non-empty history, no active flag and the current
            // day all at once.
            if (history != null && !history.isEmpty() && state.activeFlag() == null && !daySelected) {
               composer.W(-1657271073);
               // $dirty >> 3 & 112 places onJustBorrowing's slot (bits 7–9) into the second slot.
               // The added 6 marks the literal label in the first slot as static.
               bq0.d("Past warnings", onJustBorrowing, androidx.compose.foundation.layout.b.c(withPagePadding(Modifier.Companion), 1.0F), null,
                       null, null, false, null, composer, $dirty >> 3 & 112 | 6, 248);
               composer.q(false);
            } else {
               composer.W(-1657176895);
               composer.q(false);
            }
         } else {
            composer.W(-1657176895);
            composer.q(false);
         }
      } else {
         composer.R();
      }

      wn2 scope = composer.s();
      if (scope != null) {
         IllnessCardScope restart = new IllnessCardScope((byte) 2);
         restart.state = state;
         restart.onMarkRead = onMarkRead;
         restart.onJustBorrowing = onJustBorrowing;
         restart.onDismiss = onDismiss;
         restart.onPickDoctor = onPickDoctor;
         restart.now = now;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   public static final BoundsLabel toBoundsLabel(EdgeInsets insets, String label) {
      PlatformInsets plat = toPlatformInsets(insets);
      BoundsLabel boundsLabel = new BoundsLabel();
      boundsLabel.label = label;
      boundsLabel.bounds = RangeUtils.boundsOf(plat);
      VarHandle.storeStoreFence();
      return boundsLabel;
   }

   public static final void IllnessFlagRow(IllnessFlagDto flag, boolean illnessSheetOpen, String warnError, Function0 onMarkRead, Function0 onDismiss, Modifier modifier, Composer2 $composer, int $changed) {
      onMarkRead.getClass();
      onDismiss.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.X(1666138607);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.g(flag) : composer.i(flag)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.h(illnessSheetOpen) ? 32 : 16;
      }

      if ((($changed & 384) == 0)) {
         $dirty |= composer.g(warnError) ? 256 : 128;
      }

      if ((($changed & 3072) == 0)) {
         $dirty |= composer.i(onMarkRead) ? 2048 : 1024;
      }

      if ((($changed & 0x6000) == 0)) {
         $dirty |= composer.i(onDismiss) ? 16384 : 8192;
      }

      // 196608 marks the modifier slot (bits 16–17) static. The card always builds from
      // Modifier.Companion, and that default is what the restart receives.
      $dirty |= 196608;
      Modifier currentModifier;
      if (composer.O($dirty & 1, ($dirty & 74899) != 74898)) {
         SessionConfig defaultModifier = Modifier.Companion;
         ComposeSettings settings = LocalSettings.current;
         Modifier cardModifier = androidx.compose.foundation.layout.b.c(withPagePadding(defaultModifier), 1.0F);
         kz2 shape = lz2.a(24.0F);
         long surface = ((MotionTextStyles)composer.k(ColorSchemeMapping.local)).surface;
         fo border = ComposeUtils.borderStroke(1.0F, bx.c(0.7F, ChartDimens.accent));
         FlagCardContent content = new FlagCardContent();
         content.flag = flag;
         content.warnError = warnError;
         content.onMarkRead = onMarkRead;
         content.open = illnessSheetOpen;
         content.onDismiss = onDismiss;
         VarHandle.storeStoreFence();
         eg3.a(cardModifier, shape, surface, 0L, 0.0F, border, ChartDrawing.rememberLambda(-1914363660, content, composer), composer, 12582912, 56);
         currentModifier = defaultModifier;
      } else {
         composer.R();
         currentModifier = modifier;
      }

      wn2 scope = composer.s();
      if (scope != null) {
         FlowStateLambda restart = new FlowStateLambda((byte) 2);
         restart.flag = flag;
         restart.open = illnessSheetOpen;
         restart.warnError = warnError;
         restart.onMarkRead = onMarkRead;
         restart.onDismiss = onDismiss;
         restart.modifier = currentModifier;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   // Layout: 3 magic bytes, values at offsets 3 and 7, a score byte at 11 (-1 when absent or outside 0..100),
   // then one kind/length/bytes entry per token.
   public static byte[] encodeBriefRecord(long day, long computedAt, Integer score, List tokens) {
      Iterator iterator = tokens.iterator();
      int total = 0;
      while (iterator.hasNext()) {
         // Each token takes 2 header bytes plus its payload. Two tokens with 3 and 5 payload bytes
         // give a total of 12, so the record is 24 bytes long.
         total += ((Token)iterator.next()).payload.raw.length + 2;
      }

      int offset = 12;
      byte[] refs = new byte[total + 12];
      refs[0] = 79;
      refs[1] = 66;
      refs[2] = 49;
      ComposeUtilsKt.writeLongLE(3, day, refs);
      ComposeUtilsKt.writeLongLE(7, computedAt, refs);
      int scoreByte;
      if (score != null) {
         int scoreValue = score.intValue();
         Integer inRange;
         // Only 0..100 is stored as given. 101, any negative score and null all become -1, which
         // the byte holds as 0xFF.
         if (scoreValue >= 0 && scoreValue < 101) {
            inRange = score;
         } else {
            inRange = null;
         }

         if (inRange != null) {
            scoreByte = inRange;
         } else {
            scoreByte = -1;
         }
      } else {
         scoreByte = -1;
      }

      refs[11] = (byte)scoreByte;
      for (Token token : (List<Token>)tokens) {
         TokenPayload payload = token.payload;
         byte[] raw = payload.raw;
         int size = raw.length + 2;
         byte[] buf = new byte[size];
         buf[0] = (byte)payload.kind;
         // The length is stored in one byte, so only the low 8 bits of raw.length are kept.
         buf[1] = (byte)raw.length;
         SetBuilders.copyInto(raw, buf, 2, 0, 0, 12);
         SetBuilders.copyInto(buf, refs, offset, 0, 0, 12);
         // Entries are packed back to back starting at offset 12, in the list's order, with no
         // padding between them.
         offset += size;
      }

      return refs;
   }

   public static ConfigHolder autofillRef(View view) {
      AutofillId autofillId = view.getAutofillId();
      ConfigHolder holder = new ConfigHolder((byte)1, false);
      holder.value = autofillId;
      VarHandle.storeStoreFence();
      return holder;
   }

   public static MappedByteBuffer mapReadOnlyFile(Context context, Uri uri) {
      try {
         ContentResolver cr = context.getContentResolver();
         // A null descriptor from the resolver and any IOException both yield null; callers must
         // handle a null result.
         try (ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
               return null;
            }

            try (FileInputStream stream = new FileInputStream(pfd.getFileDescriptor())) {
               FileChannel channel = stream.getChannel();
               long size = channel.size();
               // The mapping stays valid after the channel and descriptor are closed by the try
               // blocks, because closing a channel does not undo a mapping made from it.
               return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
         }
      } catch (IOException e) {
         return null;
      }
   }

   public static final Modifier withPagePadding(Modifier modifier) {
      modifier.getClass();
      return ChartDrawing.padding(modifier, 20.0F, 0.0F, 2);
   }

   // Splits on blank lines; a short first paragraph followed by more text becomes the headline.
   public static final Pair splitBriefText(String text) {
      text.getClass();
      DateTimeFormatter format = InsightFormatter.DATE_FORMAT;
      // A paragraph break is a newline, optional whitespace (including further newlines), then
      // another newline. A single newline stays inside a paragraph.
      Pattern pattern = Pattern.compile("\\n\\s*\\n");
      pattern.getClass();
      int start = 0;
      vd3.z0(0);
      Matcher matcher = pattern.matcher(text);
      Iterable paras;
      // Text with no break becomes a single paragraph.
      if (!matcher.find()) {
         paras = ListFactory.listOf(text.toString());
      } else {
         ArrayList pieces = new ArrayList<>(10);
         do {
            pieces.add(text.subSequence(start, matcher.start()).toString());
            start = matcher.end();
         } while (matcher.find());
         pieces.add(text.subSequence(start, text.length()).toString());
         paras = pieces;
      }

      ArrayList trimmed = new ArrayList<>(uw.U(paras, 10));
      for (String it : (Iterable<String>)paras) {
         trimmed.add(vd3.H0(it).toString());
      }

      ArrayList nonEmpty = new ArrayList<>();
      for (Object paragraph : trimmed) {
         // Paragraphs that are empty after trimming are dropped, so runs of blank lines never
         // yield empty entries.
         if (((String)paragraph).length() > 0) {
            nonEmpty.add(paragraph);
         }
      }

      // A headline needs at least two non-empty paragraphs and a first one of at most 110
      // characters. "Short title\n\nBody one\n \nBody two" yields "Short title" as the headline.
      if (nonEmpty.size() >= 2 && ((String)CollectionsKt.first(nonEmpty)).length() <= 110) {
         Object headline = CollectionsKt.first(nonEmpty);
         List rest = CollectionsKt.f0(nonEmpty);
         return new Pair(headline, rest);
      }

      // Otherwise the headline is null and every non-empty paragraph stays in the list. Empty text
      // gives null and an empty list.
      return new Pair(null, nonEmpty);
   }

   public static final PlatformInsets toPlatformInsets(EdgeInsets insets) {
      int left = insets.left;
      int top = insets.top;
      int right = insets.right;
      int bottom = insets.bottom;
      PlatformInsets platform = new PlatformInsets();
      platform.left = left;
      platform.top = top;
      platform.right = right;
      platform.bottom = bottom;
      VarHandle.storeStoreFence();
      return platform;
   }

   // 0x40000 is the kind bit of nodes that can be found by traverse key.
   public static final void visitAncestors(NodeHandle start, Object type, Function1 block) {
      if (!((ComposeViewRef)start).node.attached) {
         qd1.b("visitAncestors called on an unattached node");
      }

      ComposeViewRef node = ((ComposeViewRef)start).node.parent;
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(start);
      while (layoutNode != null) {
         // 0x40000 in a chain head's aggregate kind set means some node in that layout node's
         // chain has the bit. Without it the whole chain is skipped.
         if ((layoutNode.M.head.aggregateChildKindSet & 0x40000) != 0) {
            for (; node != null; node = node.parent) {
               if ((node.kindSet & 0x40000) != 0) {
                  ComposeViewRef candidate = node;
                  NodeVector stack = null;
                  while (candidate != null) {
                     boolean traversable = candidate instanceof ConsumedInsetsProvider;
                     boolean proceed = true;
                     if (traversable) {
                        ConsumedInsetsProvider mod = (ConsumedInsetsProvider)candidate;
                        if (type.equals(mod.traverseKey())) {
                           // Only nodes whose traverse key equals type reach the block. A false
                           // return ends the whole walk at once; non-matching nodes never stop it.
                           proceed = (Boolean)block.invoke(mod);
                        }

                        if (!proceed) {
                           return;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof ParentNode) {
                        ComposeViewRef delegate = ((ParentNode)candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ComposeViewRef[16]);
                                 }

                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     candidate = ComposeUtils.popOrNull(stack);
                  }
               }
            }
         }

         layoutNode = layoutNode.u();
         if (layoutNode != null) {
            LayoutNodeHolder chain = layoutNode.M;
            if (chain != null) {
               // Moving to a parent layout node restarts from the tail of its chain, so its nodes
               // are visited from the tail toward the head via parent links.
               node = chain.tail;
               continue;
            }
         }

         node = null;
      }
   }

   public static final void visitAncestorsTyped(ConsumedInsetsProvider provider, Function1 block) {
      ComposeViewRef self = (ComposeViewRef)provider;
      if (!self.node.attached) {
         qd1.b("visitAncestors called on an unattached node");
      }

      ComposeViewRef node = self.node.parent;
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(provider);
      while (layoutNode != null) {
         if ((layoutNode.M.head.aggregateChildKindSet & 0x40000) != 0) {
            for (; node != null; node = node.parent) {
               if ((node.kindSet & 0x40000) != 0) {
                  ComposeViewRef candidate = node;
                  NodeVector stack = null;
                  while (candidate != null) {
                     boolean traversable = candidate instanceof ConsumedInsetsProvider;
                     boolean proceed = true;
                     if (traversable) {
                        ConsumedInsetsProvider mod = (ConsumedInsetsProvider)candidate;
                        // Besides an equal traverse key, the match requires the exact same class
                        // as provider; a subclass does not count.
                        if (Intrinsics.areEqual(provider.traverseKey(), mod.traverseKey()) && provider.getClass() == mod.getClass()) {
                           proceed = (Boolean)block.invoke(mod);
                        }

                        if (!proceed) {
                           return;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof ParentNode) {
                        ComposeViewRef delegate = ((ParentNode)candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ComposeViewRef[16]);
                                 }

                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     candidate = ComposeUtils.popOrNull(stack);
                  }
               }
            }
         }

         layoutNode = layoutNode.u();
         if (layoutNode != null) {
            LayoutNodeHolder chain = layoutNode.M;
            if (chain != null) {
               node = chain.tail;
               continue;
            }
         }

         node = null;
      }
   }

   public static final void visitSubtreeIf(ConsumedInsetsProvider provider, Function1 block) {
      if (!((ComposeViewRef)provider).node.attached) {
         qd1.b("visitSubtreeIf called on an unattached node");
      }

      NodeVector stack = new NodeVector(new ComposeViewRef[16]);
      ComposeViewRef root = ((ComposeViewRef)provider).node;
      ComposeViewRef firstChild = root.child;
      // The walk starts at the node's own child, or at the children of its layout node when the
      // chain ends here.
      if (firstChild == null) {
         ComposeUtils.addChildren(stack, root);
      } else {
         stack.add(firstChild);
      }

      nextBranch:
      while (true) {
         int size = stack.size;
         if (size == 0) {
            return;
         }

         size--;
         ComposeViewRef branch = (ComposeViewRef)stack.removeAt(size);
         if ((branch.aggregateChildKindSet & 0x40000) != 0) {
            // The chain walk stops at the first unattached node.
            for (ComposeViewRef node = branch; node != null && node.attached; node = node.child) {
               if ((node.kindSet & 0x40000) != 0) {
                  ComposeViewRef candidate = node;
                  NodeVector delegates = null;
                  while (candidate != null) {
                     if (candidate instanceof ConsumedInsetsProvider) {
                        ConsumedInsetsProvider mod = (ConsumedInsetsProvider)candidate;
                        TraversalResult result;
                        if (Intrinsics.areEqual(provider.traverseKey(), mod.traverseKey()) && provider.getClass() == mod.getClass()) {
                           result = (TraversalResult)block.invoke(mod);
                        } else {
                           result = TraversalResult.ContinueTraversal;
                        }

                        // CancelTraversal ends the whole traversal.
                        // SkipSubtreeAndContinueTraversal skips the rest of this branch and its
                        // children, because jumping to nextBranch bypasses addChildren.
                        if (result == TraversalResult.CancelTraversal) {
                           return;
                        }

                        if (result == TraversalResult.SkipSubtreeAndContinueTraversal) {
                           continue nextBranch;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof ParentNode) {
                        ComposeViewRef delegate = ((ParentNode)candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (delegates == null) {
                                    delegates = new NodeVector(new ComposeViewRef[16]);
                                 }

                                 if (candidate != null) {
                                    delegates.add(candidate);
                                    candidate = null;
                                 }

                                 delegates.add(delegate);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     candidate = ComposeUtils.popOrNull(delegates);
                  }
               }
            }
         }

         // Children are pushed only after the branch is fully scanned. The stack is LIFO, so the
         // most recently pushed branch is visited first.
         ComposeUtils.addChildren(stack, branch);
      }
   }

   /**
    * The args array is overwritten in place with the string form of each argument.
    */
   public static String lenientFormat(String template, Object... args) {
      for (int i = 0; i < args.length; i++) {
         Object arg = args[i];
         String text;
         if (arg == null) {
            text = "null";
         } else {
            try {
               text = arg.toString();
            } catch (Exception e) {
               String objectToString = StringConcat.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
               Logger.getLogger("com.google.common.base.Strings")
                       .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                       "Exception during lenientFormat for ".concat(objectToString), e);
               text = fj3.h("<", objectToString, " threw ", e.getClass().getName(), ">");
            }
         }

         args[i] = text;
      }

      // Capacity is the template length plus 16 characters per argument.
      StringBuilder builder = new StringBuilder(template.length() + (args.length << 4));
      int templateStart = 0;
      int argIndex = 0;
      while (argIndex < args.length) {
         int placeholderStart = template.indexOf("%s", templateStart);
         // Extra %s placeholders are left as literal text: "%s %s" with one argument gives "x %s".
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(args[argIndex]);
         argIndex++;
         templateStart = placeholderStart + 2;
      }

      builder.append(template, templateStart, template.length());
      // Leftover arguments are appended in brackets: "a %s b" with 1 and 2 gives "a 1 b [2]".
      if (argIndex < args.length) {
         builder.append(" [");
         builder.append(args[argIndex]);

         for (int i = argIndex + 1; i < args.length; i++) {
            builder.append(", ");
            builder.append(args[i]);
         }

         builder.append(']');
      }

      return builder.toString();
   }
}
