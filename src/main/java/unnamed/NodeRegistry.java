/*
 * Draws the daily brief and early-warning screens by driving the Compose runtime directly, and
 * adds standalone helpers for a binary record, read-only file mapping, insets conversion,
 * modifier-tree walks and lenient string formatting. IllnessCard feeds one InsightsState into
 * WeatherCard, BriefScaffold, BriefContent, IllnessFlagRow, IllnessNotEnoughNights and the
 * past-brief and past-warning sections. EarlyWarningCard shows the warning history on its own.
 * BriefScaffold, BriefContent and BriefHeaderRow all read brief text through splitBriefText. Every
 * composable opens one restart group, closes it exactly once, then hands its arguments to a
 * restart holder so the runtime can rerun it alone.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.autofill.AutofillId;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.InsetsValues;
import androidx.compose.foundation.layout.ValueInsets;
import androidx.core.graphics.Insets;
import androidx.core.view.autofill.AutofillIdCompat;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.text.TextStyle;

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

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScopeInstance;
import dev.welmerio.halo.feature.insights.data.BriefState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and no fields, so nothing is shared between calls except what the
 * Composer and the passed objects carry; being abstract, it cannot be instantiated directly.
 */
public abstract class NodeRegistry {
   /**
    * Draws the body of a brief. Only the confidence card appears unless the state is Ready or
    * Thin. Otherwise it draws a page card whose holder carries the paragraph list and the brief,
    * or only the confidence card when text, facts and sources are all empty. A note card follows
    * when the suggestion is not blank.
    */
   public static final void BriefContent(BriefDto brief, Modifier modifier, Composer $composer, int $changed) {
      brief.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(1378218056);
      int $dirty = $changed;
      // When bits 1–2 of $changed (mask 6) are zero the caller did not know whether brief changed,
      // so the composer compares it and records 4 for different or 2 for same; bit 3 (8) switches
      // from equals-based changed to identity-based changedInstance.
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.changed(brief) : composer.changedInstance(brief)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      // 48 sets both bits of the modifier slot, marking it static so it never by itself causes the
      // body to rerun.
      $dirty |= 48;
      ScopeUpdateScope scope;
      BriefContentScope restart;
      // The labelled block lets the early exit for non-ready briefs and the normal end share the
      // code that fills and registers the restart holder; each path calls endRestartGroup once
      // before reaching it.
      scheduleRestart: {
         // Mask 19 keeps bit 0 (forced recompose) and the low bit of each slot (2 and 16); the
         // result 18 means brief compared equal and modifier is static with no force, the only
         // case in which skipToGroupEnd replays the previous output.
         if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            modifier = Modifier.Companion;
            // A state other than Ready or Thin has no text to show, so only the confidence card is
            // drawn and the restart group is closed right here; the holder is built with 0 instead
            // of the 1 used at the end.
            if (brief.getBriefState() != BriefState.Ready && brief.getBriefState() != BriefState.Thin) {
               composer.startReplaceGroup(-1393093081);
               CardsKt.ConfidenceCard(brief.getConfidence(), withPagePadding(modifier), composer, ConfidenceDto.$stable, 0);
               composer.endReplaceGroup();
               scope = composer.endRestartGroup();
               if (scope != null) {
                  restart = new BriefContentScope((byte) 0);
                  break scheduleRestart;
               }

               return;
            }

            // An empty group marks the ready path so the slot table can tell it apart from the
            // group opened at -1393093081 when the state flips between the two.
            composer.startReplaceGroup(-1393013318);
            composer.endReplaceGroup();
            // Only the paragraph half of splitBriefText is used; BriefScaffold takes the headline
            // half as the title, and IllnessCard passes both the same current brief.
            Collection lines = (List)splitBriefText(brief.getText()).getSecond();
            // With no paragraphs, facts or sources the page card is skipped and the confidence
            // card stands alone.
            if (lines.isEmpty() && brief.getFacts().isEmpty() && brief.getSources().isEmpty()) {
               composer.startReplaceGroup(-1392617386);
               CardsKt.ConfidenceCard(brief.getConfidence(), withPagePadding(modifier), composer, ConfidenceDto.$stable, 0);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1392877228);
               Modifier cardModifier = withPagePadding(modifier);
               // The holder receives the paragraph list and the brief; storeStoreFence orders
               // those field writes before the holder is stored or handed on, so whoever reads it
               // sees both set.
               ConfidenceScope content = new ConfidenceScope((byte) 28);
               content.lines = lines;
               content.brief = brief;
               VarHandle.storeStoreFence();
               CardsKt.PageCard(cardModifier, ChartDrawing.rememberLambda(1354905942, content, composer), composer, 48, 0);
               composer.endReplaceGroup();
            }

            // A suggestion that is empty or only whitespace skips the note card; the empty group
            // in the other branch keeps the two outcomes in distinct groups.
            if (!StringsKt.isBlank(brief.getSuggestion())) {
               composer.startReplaceGroup(-1392506685);
               Modifier noteModifier = withPagePadding(modifier);
               BriefNoteScope note = new BriefNoteScope((byte) 16);
               note.subject = brief;
               VarHandle.storeStoreFence();
               CardsKt.PageCard(noteModifier, ChartDrawing.rememberLambda(-2139525801, note, composer), composer, 48, 0);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1392330822);
               composer.endReplaceGroup();
            }
         } else {
            composer.skipToGroupEnd();
         }

         // Reached after normal composition or a skip; a null scope means there is no restart hook
         // to register.
         scope = composer.endRestartGroup();
         if (scope == null) {
            return;
         }

         restart = new BriefContentScope((byte) 1);
      }

      // The holder keeps the caller's original $changed rather than $dirty, so a restart
      // recomputes the change bits from scratch.
      restart.brief = brief;
      restart.modifier = modifier;
      restart.changed = $changed;
      VarHandle.storeStoreFence();
      scope.updateScope(restart);
   }

   /**
    * Chooses title, subtitle, optional status pill and refresh label from the brief's state, then
    * draws the page scaffold with a content lambda carrying the refresh and back callbacks. now
    * and zone decide whether a missing brief is still being written today. zone falls back to the
    * system default when defaults are not being kept from a restart.
    */
   public static final void BriefScaffold(BriefDto brief, boolean morning, boolean nightOpen, Function0 onRefresh, Function0 onBack, Modifier modifier, Instant now, ZoneId zone, Composer $composer, int $changed) {
      brief.getClass();
      onBack.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(-2133598026);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.changed(brief) : composer.changedInstance(brief)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      // Each further parameter has its own three-bit slot: morning at bit 4, nightOpen at 7,
      // onRefresh at 10, onBack at 13, modifier at 16, now at 19 and zone at 22; 32, 256, 2048,
      // 16384 and 1048576 mean different, and half of each means same.
      if ((($changed & 48) == 0)) {
         $dirty |= composer.changed(morning) ? 32 : 16;
      }

      if ((($changed & 384) == 0)) {
         $dirty |= composer.changed(nightOpen) ? 256 : 128;
      }

      if ((($changed & 3072) == 0)) {
         $dirty |= composer.changedInstance(onRefresh) ? 2048 : 1024;
      }

      if ((($changed & 0x6000) == 0)) {
         $dirty |= composer.changedInstance(onBack) ? 16384 : 8192;
      }

      // 196608 marks the modifier slot static outright; the zone slot gets 4194304 only when the
      // caller left it undecided.
      $dirty |= 196608;
      if ((($changed & 1572864) == 0)) {
         $dirty |= composer.changedInstance(now) ? 1048576 : 524288;
      }

      if ((($changed & 12582912) == 0)) {
         $dirty |= 4194304;
      }

      Modifier currentModifier;
      ZoneId currentZone;
      // 4793491 is bit 0 plus the low bit of all eight slots (1, 16, 128, 1024, 8192, 65536,
      // 524288, 4194304); the body is skipped only when $dirty shows every one of those low bits
      // except bit 0, meaning each argument is unchanged or static and no recompose is forced.
      if (composer.shouldExecute(($dirty & 4793491) != 4793490, $dirty & 1)) {
         composer.startDefaults();
         // Bit 0 set with valid defaults means a restart that already resolved its defaults, so
         // the passed modifier and zone are kept; otherwise the defaults are computed. -29360129
         // is the complement of 0x1C00000 and clears zone's slot (bits 22–24) in both branches.
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            $dirty &= -29360129;
            currentModifier = modifier;
            currentZone = zone;
         } else {
            currentModifier = Modifier.Companion;
            currentZone = ZoneId.systemDefault();
            currentZone.getClass();
            $dirty &= -29360129;
         }

         composer.endDefaults();
         DateTimeFormatter format = InsightFormatter.DATE_FORMAT;
         String briefDay = InsightFormatter.formatDate(brief.getDay());
         // With morning true and a formatted day X the header reads "This morning · X"; otherwise
         // it is just X.
         String headerDay = morning ? "This morning \u00b7 ".concat(briefDay) : briefDay;
         // The label starts as "Refresh brief"; the missing-brief, no-night and failed cases below
         // replace its text before the holder captures it.
         RefreshState refreshState = new RefreshState();
         refreshState.text = "Refresh brief";
         int ordinal = brief.getBriefState().ordinal();
         Function2 statusPill = null;
         String title;
         String subtitle;
         // Cases key on the BriefState ordinal; each opens and closes its own replace group with a
         // distinct key so the slot table can tell branches apart.
         switch (ordinal) {
            case 0:
            case 2:
               composer.startReplaceGroup(-797214705);
               composer.endReplaceGroup();
               // A headline exists only when the text has two or more paragraphs and the first has
               // at most 110 characters; otherwise the title falls back to "Your brief".
               title = (String)splitBriefText(brief.getText()).getFirst();
               if (title == null) {
                  title = "Your brief";
               }

               subtitle = brief.getBriefState() == BriefState.Thin ? "Thin night. Take this one lightly." : null;
               break;
            // A missing brief dated today in zone and viewed before hour 14 gets the being-written
            // copy, for example at 09:00. At 14:00 or later, for any other day, or when the day
            // fails to parse, it gets the no-brief copy.
            case 1: {
               composer.startReplaceGroup(-796983817);
               composer.endReplaceGroup();
               refreshState.text = "Check again";
               String brDay = brief.getDay();
               brDay.getClass();
               now.getClass();
               currentZone.getClass();
               ZonedDateTime time = now.atZone(currentZone);
               Object parsed;
               // Only the first ten characters are parsed as an ISO local date; a failure is
               // caught, wrapped as a Result failure and turned into a null date, so a malformed
               // day never throws here.
               try {
                  parsed = LocalDate.parse(StringsKt.take(brDay, 10));
               } catch (Throwable e) {
                  parsed = ComposeUtilsKt.createFailure(e);
               }

               LocalDate date = (LocalDate)(parsed instanceof Failure ? null : parsed);
               if (date != null && date.equals(time.toLocalDate()) && time.getHour() < 14) {
                  title = "Your brief is being written";
                  subtitle = "Last night is in. This usually takes a minute or two.";
                  break;
               }

               // The morning view names the missing day and points to earlier briefs; any other
               // view says no brief was written for that day.
               if (morning) {
                  DateTimeFormatter dayFormat = InsightFormatter.DATE_FORMAT;
                  subtitle = StringConcat.concat("Cove hasn't written one for ", InsightFormatter.formatDate(brief.getDay()), ". Earlier briefs are below.");
               } else {
                  subtitle = "Cove never wrote one for this day.";
               }

               title = "No brief was written";
               break;
            }
            // The pill is built only when nightsNeeded is positive, and its holder carries
            // nightsHave capped at nightsNeeded; with 5 had and 3 needed it carries 3.
            case 3:
               composer.startReplaceGroup(-796353184);
               if (brief.getNightsNeeded() > 0) {
                  composer.startReplaceGroup(-796159372);
                  int nightsHave = brief.getNightsHave();
                  int nightsNeeded = brief.getNightsNeeded();
                  int shownNights = nightsHave > nightsNeeded ? nightsNeeded : nightsHave;
                  StatusPillScope pill = new StatusPillScope((byte) 0);
                  pill.count = shownNights;
                  pill.brief = brief;
                  VarHandle.storeStoreFence();
                  statusPill = ChartDrawing.rememberLambda(1771407194, pill, composer);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-795798036);
                  composer.endReplaceGroup();
               }

               // Closes the case group opened at -796353184 after the inner pill group has closed.
               composer.endReplaceGroup();
               title = "Still learning your normal";
               subtitle = "A brief compares a night to your own usual, and that needs a few more nights first.";
               break;
            // The brief's own night-open flag, not the nightOpen parameter, chooses between the
            // still-being-counted copy and the copy naming the day with no synced night.
            case 4: {
               composer.startReplaceGroup(-795752187);
               composer.endReplaceGroup();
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

               title = (String)message.getFirst();
               subtitle = (String)message.getSecond();
               refreshState.text = "Check again";
               break;
            }
            case 5:
               composer.startReplaceGroup(-795525112);
               composer.endReplaceGroup();
               refreshState.text = "Try again";
               title = "The brief didn't get written";
               subtitle = "Your numbers are fine; the writing step failed. Try again in a bit.";
               break;
            case 6:
               composer.startReplaceGroup(-795301013);
               composer.endReplaceGroup();
               title = "Briefs aren't switched on yet";
               subtitle = "Cove doesn't write morning briefs yet.";
               break;
            // An ordinal outside 0–6 goes to CoroutineErrors.throwNoWhenBranchMatched, and the
            // method returns without drawing or registering a restart.
            default:
               composer.startReplaceGroup(-1688284913);
               composer.endReplaceGroup();
               CoroutineErrors.throwNoWhenBranchMatched();
               return;
         }

         // The holder captures morning, both callbacks, the brief, refreshState and the nightOpen
         // parameter for the scaffold's body lambda.
         BriefScaffoldScope content = new BriefScaffoldScope();
         content.morning = morning;
         content.onBack = onBack;
         content.brief = brief;
         content.refreshState = refreshState;
         content.onRefresh = onRefresh;
         content.nightOpen = nightOpen;
         VarHandle.storeStoreFence();
         // $dirty >> 12 & 0x70 moves the modifier slot (bits 16–18) into the scaffold's second
         // slot (bits 4–6), where currentModifier is passed.
         CacheChecks.Scaffold(headerDay, currentModifier, null, null, title, subtitle, 0L, 0L, statusPill, null, ChartDrawing.rememberLambda(-648471428, content, composer), composer, $dirty >> 12 & 0x70, 6, 716);
      } else {
         // On a skip the previous modifier and zone arguments go into the restart holder
         // unchanged.
         composer.skipToGroupEnd();
         currentModifier = modifier;
         currentZone = zone;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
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
         scope.updateScope(restart);
      }
   }

   /**
    * Draws one tappable row holding the brief's formatted day and a headline chosen by state. The
    * text states use the split headline, else the first paragraph, else an empty string. The other
    * states use a fixed label. The row node is emitted by hand in the same order MovedList uses.
    */
   public static final void BriefHeaderRow(BriefDto brief, Function0 onClick, Composer $composer, int $changed) {
      brief.getClass();
      onClick.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(1786621429);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.changed(brief) : composer.changedInstance(brief)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.changedInstance(onClick) ? 32 : 16;
      }

      if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         // "Short\n\nBody" gives headline "Short"; a single paragraph gives a null headline, so
         // firstOrNull takes that paragraph; empty text leaves both empty and the headline becomes
         // "".
         Pair split = splitBriefText(brief.getText());
         String headline = (String)split.getFirst();
         List bullets = (List)split.getSecond();
         switch (brief.getBriefState().ordinal()) {
            case 0:
            case 2:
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
               CoroutineErrors.throwNoWhenBranchMatched();
               return;
         }

         // The row fills the width, calls onClick on tap and then passes through
         // ChartDrawing.paddingSymmetric; the row policy spaces children by 16 and centres them
         // vertically.
         Modifier tapRow = ChartDrawing.paddingSymmetric(AskComposables.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), onClick), 0.0F, 12.0F, 1);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementImpl.spacedBy(16.0F), Alignment.Companion.getCenterVertically(), composer, 48);
         // The composite key hash, the current composition locals and the materialized modifier
         // are captured at this position and stored on the node below.
         int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposeUtils.materializeModifier(composer, tapRow);
         // A node is created only while inserting; on later passes useNode reuses the existing
         // one, and the four setters then apply policy, locals, key hash and modifier to it.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
         Integer compositeKeyHash = compositeKey;
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
         DateTimeFormatter format = InsightFormatter.DATE_FORMAT;
         String renderedDay = InsightFormatter.formatDate(brief.getDay());
                  TextStyle dayStyle = BriefWidgets.body(composer, 0);
         TextStyles.Text(renderedDay, null, ChartDimens.primary, 0L, 0L, null, 0L, 0, false, 0, 0, dayStyle, composer, 0, 0, 131066);
         TextStyle headlineStyle = BriefWidgets.body(composer, 0);
         long secondary = ChartDimens.secondary;
         // The headline takes weight 1 with fill, so it receives whatever width the day label
         // leaves; it is drawn in the secondary colour, the day in primary.
         TextStyles.Text(headline, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), secondary, 0L, 0L, null, 0L, 0, false, 1, 0, headlineStyle, composer, 0, 24576, 114680);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         BriefHeaderScope restart = new BriefHeaderScope((byte) 7);
         restart.target = brief;
         restart.argument = onClick;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Shows the past-warnings scaffold, then one of four bodies: a load error when history is null,
    * the not-enough-nights card, an empty state, or each past flag sorted by FlagComparator
    * followed by the confidence card. onDismiss reaches only the header lambda.
    */
   public static final void EarlyWarningCard(IllnessDto history, Function0 onDismiss, Composer $composer, int $changed) {
      onDismiss.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(-110905025);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.changed(history) : composer.changedInstance(history)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
      }

      if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         WarningHistoryScope header = new WarningHistoryScope((byte) 2);
         header.callback = onDismiss;
         VarHandle.storeStoreFence();
         CacheChecks.Scaffold("Early warning", null, null, null, "Past warnings",
                 "Not medical advice. Patterns in your numbers, and why each one fired.", 0L, 0L, null, null,
                 ChartDrawing.rememberLambda(-568450631, header, composer), composer, 221190, 6, 974);
         // The NotEnoughNights test must come before the plain empty test, or an empty history in
         // that state would show the empty state instead; the empty state's text depends on
         // whether the state is NotBuilt.
         if (history == null) {
            composer.startReplaceGroup(794465254);
            CardsKt.MessageCard("Couldn't load the warning history right now.", withPagePadding(Modifier.Companion), composer, 6, 0);
            composer.endReplaceGroup();
         } else if (history.getHistory().isEmpty() && history.getIllnessState() == IllnessState.NotEnoughNights) {
            composer.startReplaceGroup(794470485);
            // IllnessDto.$stable combined with history's slot bits (mask 14) forwards what is
            // known about history to the child's first slot.
            IllnessNotEnoughNights(history, null, composer, IllnessDto.$stable | $dirty & 14);
            composer.endReplaceGroup();
         } else if (history.getHistory().isEmpty()) {
            composer.startReplaceGroup(794472615);
            CardsKt.EmptyState("No warnings so far",
                    history.getIllnessState() == IllnessState.NotBuilt ? "The early-warning check isn't switched on yet."
                    : "Nothing has drifted away from your normal.", null, null, null, null, composer, 6, 60);
            composer.endReplaceGroup();
         } else {
            // An outer group wraps the loop group so the list and the trailing confidence card sit
            // together; sortedWith returns a new list, leaving the history list itself in its
            // order.
            composer.startReplaceGroup(-1140890573);
            composer.startReplaceGroup(794482854);

            // Each flag gets its own page card under the same lambda key, so cards are matched by
            // position as the loop runs.
            for (IllnessFlagDto f : (List<IllnessFlagDto>)CollectionsKt.sortedWith(history.getHistory(), new FlagComparator((byte) 1))) {
               Modifier cardModifier = withPagePadding(Modifier.Companion);
               BriefNoteScope content = new BriefNoteScope((byte) 17);
               content.subject = f;
               VarHandle.storeStoreFence();
               CardsKt.PageCard(cardModifier, ChartDrawing.rememberLambda(-155266314, content, composer), composer, 48, 0);
            }

            composer.endReplaceGroup();
            CardsKt.ConfidenceCard(history.getConfidence(), withPagePadding(Modifier.Companion), composer, ConfidenceDto.$stable, 0);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         BriefHeaderScope restart = new BriefHeaderScope((byte) 8);
         restart.target = history;
         restart.argument = onDismiss;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Draws a column of metric rows, each with a label, the current value and optional usual and
    * change figures; an empty list draws nothing.
    */
   public static final void MovedList(List moved, Composer $composer, int $changed) {
      moved.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(-979984656);
      // $dirty always asks the composer about moved instead of trusting the caller's bits; mask 3
      // then skips only when moved compared equal and bit 0 is clear.
      int $dirty = $changed | (composer.changed(moved) ? 4 : 2);
      if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
         // An empty list closes the restart group at once and registers a holder built with 3, so
         // no column node is emitted but a changed list still recomposes.
         if (moved.isEmpty()) {
            ScopeUpdateScope emptyScope = composer.endRestartGroup();
            if (emptyScope != null) {
               MovedListScope restart = new MovedListScope((byte) 3);
               restart.moved = moved;
               VarHandle.storeStoreFence();
               emptyScope.updateScope(restart);
               return;
            }

            return;
         }

         // Rows are spaced by 2 and aligned to the start; the node constructor is read once and
         // reused for every row node.
         Arrangement.HorizontalOrVertical spacing = ArrangementImpl.spacedBy(2.0F);
         Modifier columnModifier = Modifier.Companion;
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
         int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposeUtils.materializeModifier(composer, columnModifier);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
         Integer compositeKeyHash = compositeKey;
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
         composer.startReplaceGroup(1179868510);

         // With value 62, normal 58 and delta 4, parts holds the formatted value, "usual 58" and
         // the delta; only its first entry is drawn, while usual and change are drawn again below
         // from getNormal and getDelta. A null normal or delta just drops that entry.
         for (MovedDto m : (List<MovedDto>)moved) {
            DateTimeFormatter format = InsightFormatter.DATE_FORMAT;
            Double value = m.getValue();
            String valueText = InsightFormatter.formatValue(m.getUnit(), value);
            Number normal = m.getNormal();
            String deltaText = null;
            String usualText;
            if (normal != null) {
               Double normalValue = normal.doubleValue();
               usualText = "usual ".concat(InsightFormatter.formatValue(m.getUnit(), normalValue));
            } else {
               usualText = null;
            }

            Number delta = m.getDelta();
            if (delta != null) {
               Double deltaValue = delta.doubleValue();
               deltaText = InsightFormatter.formatDelta(m.getUnit(), deltaValue);
            }

            List parts = ArraysKt.filterNotNull(new String[]{valueText, usualText, deltaText});
            Modifier rowModifier = Modifier.Companion;
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getTop(), composer, 0);
            int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUtils.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            NodeKeys rowKeys = NodeKeys.INSTANCE;
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap);
            Integer rowKeyHash = rowKey;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), rowKeyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
            NodeKeys rowNodeKeys = NodeKeys.INSTANCE;
            // Label and value texts align by baseline so different text sizes share one line; the
            // label's weight fill pushes value, usual and change to the row's end.
            String label = InsightFormatter.labelFor(m.getMetric());
            TextStyle labelStyle = BriefWidgets.body(composer, 0);
            long primary = ChartDimens.primary;
            RowScopeInstance row = RowScopeInstance.INSTANCE;
            TextStyles.Text(label, row.alignByBaseline(row.weight(rowModifier, 1.0F, true)), primary, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
            String firstPart = (String)CollectionsKt.first(parts);
            TextStyle valueStyle = ValueStyles.value;
            TextStyles.Text(firstPart, row.alignByBaseline(rowModifier), primary, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131064);
            Number usual = m.getNormal();
            // Separate keys for the null and non-null cases keep the optional usual text in its
            // own group; two leading spaces separate it from the value.
            if (usual == null) {
               composer.startReplaceGroup(1289112068);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1289112069);
               Double usualValue = usual.doubleValue();
               String usualLine = "  usual ".concat(InsightFormatter.formatValue(m.getUnit(), usualValue));
               TextStyle smallStyle = ValueStyles.small;
               long secondary = ChartDimens.secondary;
               TextStyles.Text(usualLine, row.alignByBaseline(rowModifier), secondary, 0L, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131064);
               composer.endReplaceGroup();
            }

            // Both branches open a group that the single endReplaceGroup after the if closes; the
            // change text is drawn in the accent colour.
            Number change = m.getDelta();
            if (change == null) {
               composer.startReplaceGroup(1289379660);
            } else {
               composer.startReplaceGroup(1289379661);
               Double changeValue = change.doubleValue();
               String deltaLine = "  ".concat(InsightFormatter.formatDelta(m.getUnit(), changeValue));
               TextStyle smallStyle = ValueStyles.small;
               long accent = ChartDimens.accent;
               TextStyles.Text(deltaLine, row.alignByBaseline(rowModifier), accent, 0L, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131064);
            }

            composer.endReplaceGroup();
            composer.endNode();
         }

         // Closes the loop group and then the column node, matching the startReplaceGroup and
         // startReusableNode made before the loop.
         composer.endReplaceGroup();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         MovedListScope restart = new MovedListScope((byte) 4);
         restart.moved = moved;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Draws a single padded page card whose holder carries illness; the modifier slot is forced
    * static with 48, and the restart holder keeps the modifier value used.
    */
   public static final void IllnessNotEnoughNights(IllnessDto illness, Modifier modifier, Composer $composer, int $changed) {
      illness.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(674267256);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.changed(illness) : composer.changedInstance(illness)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      $dirty |= 48;
      if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         modifier = Modifier.Companion;
         Modifier ncModifier = withPagePadding(modifier);
         BriefNoteScope content = new BriefNoteScope((byte) 18);
         content.subject = illness;
         VarHandle.storeStoreFence();
         CardsKt.PageCard(ncModifier, ChartDrawing.rememberLambda(-130760908, content, composer), composer, 48, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         BriefHeaderScope restart = new BriefHeaderScope((byte) 9);
         restart.target = illness;
         restart.argument = modifier;
         restart.changed = $changed;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Lays out the insights page for one InsightsState: weather card, brief scaffold and body,
    * then, only with no day selected, the active flag row or not-enough-nights card, the
    * past-brief section and the past-warnings button. Callbacks cross names: onPickDoctor becomes
    * the scaffold's refresh and the weather card's action, onDismiss fills the flag row's
    * onMarkRead slot, and onJustBorrowing fills its onDismiss slot and drives the button.
    */
   public static final void IllnessCard(InsightsState state, Function1 onMarkRead, Function0 onJustBorrowing, Function0 onDismiss, Function0 onPickDoctor, Instant now, Composer $composer, int $changed) {
      state.getClass();
      // The illness snapshot is read once here and serves both the not-enough-nights card and the
      // past-warnings button.
      IllnessDto d = state.illness;
      onMarkRead.getClass();
      onJustBorrowing.getClass();
      onDismiss.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(-1541665055);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.changed(state) : composer.changedInstance(state)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.changedInstance(onMarkRead) ? 32 : 16;
      }

      if ((($changed & 384) == 0)) {
         $dirty |= composer.changedInstance(onJustBorrowing) ? 256 : 128;
      }

      if ((($changed & 3072) == 0)) {
         $dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
      }

      if ((($changed & 0x6000) == 0)) {
         $dirty |= composer.changedInstance(onPickDoctor) ? 16384 : 8192;
      }

      if ((($changed & 196608) == 0)) {
         $dirty |= composer.changedInstance(now) ? 131072 : 65536;
      }

      // 74899 is bit 0 plus the low bits of six slots (1, 16, 128, 1024, 8192, 65536); the body is
      // skipped only when all six arguments are unchanged or static and no recompose is forced.
      if (composer.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
         // No parameter here is defaulted; the defaults block only skips to its end on a restart
         // whose defaults are still valid.
         composer.startDefaults();
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }

         composer.endDefaults();
         // $dirty >> 9 & 112 moves onPickDoctor's slot (bits 13–15) into the weather card's second
         // slot (bits 4–6), where onPickDoctor is passed.
         CardsKt.WeatherCard(state.refreshError, onPickDoctor, null, state.refreshing, composer, $dirty >> 9 & 112);
         boolean daySelected;
         if (state.selectedDay != null) {
            daySelected = true;
         } else {
            daySelected = false;
         }

         // isToday is true when no day is selected and goes in as BriefScaffold's morning flag;
         // state.refreshing fills its nightOpen slot; currentBrief() is called again for
         // BriefContent.
         BriefDto brief = state.currentBrief();
         boolean isToday = !daySelected;
         boolean nightOpen = state.refreshing;
         // The back callback is rebuilt only when onMarkRead's slot reads 32 (different) or
         // nothing is stored yet; otherwise the remembered instance is reused, so BriefScaffold
         // sees the same object across recompositions.
         int markReadChanged = ($dirty & 0x70) == 32 ? 1 : 0;
         Object remembered = composer.rememberedValue();
         remember: {
            if (markReadChanged == 0) {
                              if (remembered != Composer.Companion.getEmpty()) {
                  break remember;
               }
            }

            IllnessCardLambda markRead = new IllnessCardLambda((byte) 4);
            remembered = markRead;
            markRead.callback = onMarkRead;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
         }

         Function0 onBriefBack = (Function0)remembered;
         int briefStable = BriefDto.$stable;
         // $dirty >> 3 & 0x1c00 moves onPickDoctor (bits 13–15) to slot 3, where it is passed as
         // onRefresh, and $dirty << 3 & 0x380000 moves now (bits 16–18) to slot 6; brief's slot
         // takes BriefDto.$stable.
         BriefScaffold(brief, isToday, nightOpen, onPickDoctor, onBriefBack, null, now, null, composer, $dirty >> 3 & 0x1c00 | briefStable | $dirty << 3 & 0x380000);
         BriefContent(state.currentBrief(), null, composer, briefStable);
         // For today, the flag row appears when activeFlag is non-null; the not-enough-nights card
         // appears only with no active flag and state NotEnoughNights, and a null d makes that
         // comparison false.
         if (!daySelected) {
            composer.startReplaceGroup(-1657858058);
            IllnessFlagDto flag = state.activeFlag();
            if (flag == null) {
               composer.startReplaceGroup(-1657836049);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1657836048);
               // The error string is dismissError's text or null; $dirty & 0x1c00 keeps onDismiss
               // in slot 3, and $dirty << 6 & 0xe000 moves onJustBorrowing from slot 2 (bits 7–9)
               // to slot 4 (bits 13–15).
               IllnessFlagRow(flag, state.dismissing, state.dismissError == null ? null : state.dismissError.text, onDismiss, onJustBorrowing, null, composer, IllnessFlagDto.$stable | $dirty & 0x1c00 | $dirty << 6 & 0xe000);
               composer.endReplaceGroup();
            }

            // Both branches open a group that the single endReplaceGroup after them closes; the
            // next call then closes the group opened at -1657858058.
            if (state.activeFlag() == null && (d != null ? d.getIllnessState() : null) == IllnessState.NotEnoughNights) {
               composer.startReplaceGroup(223621721);
               IllnessNotEnoughNights(d, null, composer, IllnessDto.$stable);
            } else {
               composer.startReplaceGroup(-1657638175);
            }

            composer.endReplaceGroup();
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1657632223);
            composer.endReplaceGroup();
         }

         // The past-brief section needs at least one past brief and no selected day; its holder
         // carries state and onMarkRead into the section's lambda.
         if (!state.pastBriefs.isEmpty() && !daySelected) {
            composer.startReplaceGroup(-1657580639);
            Modifier sectionModifier = withPagePadding(Modifier.Companion);
            BriefNoteScope content = new BriefNoteScope((byte) 6);
            content.state = state;
            content.onMarkRead = onMarkRead;
            VarHandle.storeStoreFence();
            BriefWidgets.section(sectionModifier, 4.0F, ChartDrawing.rememberLambda(-561542907, content, composer), composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1657396127);
            composer.endReplaceGroup();
         }

         // The past-warnings button needs a non-null illness with non-empty history, no active
         // flag and no selected day; both branches that draw nothing use the same key -1657176895.
         if (d != null) {
            Collection history = d.getHistory();
            if (history != null && !history.isEmpty() && state.activeFlag() == null && !daySelected) {
               composer.startReplaceGroup(-1657271073);
               BriefWidgets.outlinedButton("Past warnings", onJustBorrowing, SizeKt.fillMaxWidth(withPagePadding(Modifier.Companion), 1.0F),
                       true, composer, $dirty >> 3 & 112 | 6);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1657176895);
               composer.endReplaceGroup();
            }
         } else {
            composer.startReplaceGroup(-1657176895);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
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
         scope.updateScope(restart);
      }
   }

   /**
    * Converts AndroidX Insets to InsetsValues through toPlatformInsets and pairs them with label
    * in a ValueInsets.
    */
   public static final ValueInsets toBoundsLabel(Insets insets, String label) {
      InsetsValues plat = toPlatformInsets(insets);
      ValueInsets boundsLabel = new ValueInsets(plat, label);
      return boundsLabel;
   }

   /**
    * Draws the active flag inside a full-width padded flag surface; flag, warnError, the open
    * state and both callbacks go to the surface's content lambda. The modifier slot is forced
    * static with 196608, so the body reruns only when one of the five other arguments changes or a
    * recompose is forced.
    */
   public static final void IllnessFlagRow(IllnessFlagDto flag, boolean illnessSheetOpen, String warnError, Function0 onMarkRead, Function0 onDismiss, Modifier modifier, Composer $composer, int $changed) {
      onMarkRead.getClass();
      onDismiss.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(1666138607);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         byte changedBits;
         if ((($changed & 8) == 0) ? composer.changed(flag) : composer.changedInstance(flag)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         $dirty = $changed | changedBits;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= composer.changed(illnessSheetOpen) ? 32 : 16;
      }

      if ((($changed & 384) == 0)) {
         $dirty |= composer.changed(warnError) ? 256 : 128;
      }

      if ((($changed & 3072) == 0)) {
         $dirty |= composer.changedInstance(onMarkRead) ? 2048 : 1024;
      }

      if ((($changed & 0x6000) == 0)) {
         $dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
      }

      $dirty |= 196608;
      Modifier currentModifier;
      if (composer.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
         Modifier defaultModifier = Modifier.Companion;
         Modifier cardModifier = SizeKt.fillMaxWidth(withPagePadding(defaultModifier), 1.0F);
         FlagCardContent content = new FlagCardContent();
         content.flag = flag;
         content.warnError = warnError;
         content.onMarkRead = onMarkRead;
         content.open = illnessSheetOpen;
         content.onDismiss = onDismiss;
         VarHandle.storeStoreFence();
         BriefWidgets.flagSurface(cardModifier, ChartDrawing.rememberLambda(-1914363660, content, composer), composer, 0);
         currentModifier = defaultModifier;
      } else {
         composer.skipToGroupEnd();
         currentModifier = modifier;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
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
         scope.updateScope(restart);
      }
   }

   // Layout: 3 magic bytes, values at offsets 3 and 7, a score byte at 11 (-1 when absent or outside 0..100),
   // then one kind/length/bytes entry per token.
   public static byte[] encodeBriefRecord(long day, long computedAt, Integer score, List tokens) {
      // The first pass sizes the output: each token needs its raw bytes plus two header bytes, so
      // tokens of 3 and 5 raw bytes make total 12 and an array of 24 with the 12-byte header.
      Iterator iterator = tokens.iterator();
      int total = 0;
      while (iterator.hasNext()) {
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
      // Score 100 stores 100; score 101, score -5 or a null score stores -1, which sits in the
      // byte as 0xFF.
      if (score != null) {
         int scoreValue = score.intValue();
         Integer inRange;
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
      // Each token is built as kind byte, length byte and raw bytes in its own buffer, which is
      // then copied at the running offset; kind and length are cast to byte, keeping their low
      // eight bits. The offset grows by raw length plus 2, matching the first pass.
      for (Token token : (List<Token>)tokens) {
         TokenPayload payload = token.payload;
         byte[] raw = payload.raw;
         int size = raw.length + 2;
         byte[] buf = new byte[size];
         buf[0] = (byte)payload.kind;
         buf[1] = (byte)raw.length;
         SetBuilders.copyInto(raw, buf, 2, 0, 0, 12);
         SetBuilders.copyInto(buf, refs, offset, 0, 0, 12);
         offset += size;
      }

      return refs;
   }

   /**
    * Wraps the view's platform AutofillId in AutofillIdCompat; View.getAutofillId needs API level
    * 26 or later.
    */
   public static AutofillIdCompat autofillRef(View view) {
      AutofillId autofillId = view.getAutofillId();
      AutofillIdCompat holder = AutofillIdCompat.toAutofillIdCompat(autofillId);
      return holder;
   }

   /**
    * Maps the whole content behind uri read-only, or returns null when the resolver gives no
    * descriptor or an IOException occurs, including a missing file. Descriptor and stream are
    * closed on return, and the mapping stays usable after its channel closes. Other exceptions,
    * such as SecurityException, propagate.
    */
   public static MappedByteBuffer mapReadOnlyFile(Context context, Uri uri) {
      try {
         ContentResolver cr = context.getContentResolver();
         try (ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
               return null;
            }

            try (FileInputStream stream = new FileInputStream(pfd.getFileDescriptor())) {
               FileChannel channel = stream.getChannel();
               // The size is taken at mapping time; a zero-length file yields an empty buffer.
               long size = channel.size();
               return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
         }
      } catch (IOException e) {
         return null;
      }
   }

   /**
    * Cards here that take page padding get it from this helper, so they share one inset; a null
    * modifier throws at getClass.
    */
   public static final Modifier withPagePadding(Modifier modifier) {
      modifier.getClass();
      return ChartDrawing.padding(modifier, 20.0F, 0.0F, 2);
   }

   // Splits on blank lines; a short first paragraph followed by more text becomes the headline.
   public static final Pair splitBriefText(String text) {
      text.getClass();
      DateTimeFormatter format = InsightFormatter.DATE_FORMAT;
      // The pattern matches a newline, any run of whitespace including more newlines, and another
      // newline, so several blank or space-only lines count as one break; it is compiled on every
      // call.
      Pattern pattern = Pattern.compile("\\n\\s*\\n");
      pattern.getClass();
      int start = 0;
      Matcher matcher = pattern.matcher(text);
      Iterable paras;
      // With no match the whole text is one paragraph; otherwise pieces are cut between matches
      // and the tail after the last match is added, so "a\n\nb\n\n" yields "a", "b" and "".
      if (!matcher.find()) {
         paras = CollectionsKt.listOf(text.toString());
      } else {
         ArrayList pieces = new ArrayList<>(10);
         do {
            pieces.add(text.subSequence(start, matcher.start()).toString());
            start = matcher.end();
         } while (matcher.find());
         pieces.add(text.subSequence(start, text.length()).toString());
         paras = pieces;
      }

      // Paragraphs are trimmed and empty ones dropped, so the trailing "" from that example
      // disappears and whitespace-only text gives an empty list.
      ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paras, 10));
      for (String it : (Iterable<String>)paras) {
         trimmed.add(StringsKt.trim((CharSequence) it).toString());
      }

      ArrayList nonEmpty = new ArrayList<>();
      for (Object paragraph : trimmed) {
         if (((String)paragraph).length() > 0) {
            nonEmpty.add(paragraph);
         }
      }

      // "Short title\n\nFirst point\n\nSecond point" returns ("Short title", ["First point",
      // "Second point"]); a single paragraph, or a first one longer than 110 characters, returns
      // null with every paragraph kept.
      if (nonEmpty.size() >= 2 && ((String)CollectionsKt.first(nonEmpty)).length() <= 110) {
         Object headline = CollectionsKt.first(nonEmpty);
         List rest = CollectionsKt.drop(nonEmpty, 1);
         return new Pair(headline, rest);
      }

      return new Pair(null, nonEmpty);
   }

   /**
    * Copies the four edges one to one; toBoundsLabel builds on this.
    */
   public static final InsetsValues toPlatformInsets(Insets insets) {
      int left = insets.left;
      int top = insets.top;
      int right = insets.right;
      int bottom = insets.bottom;
      InsetsValues platform = new InsetsValues(left, top, right, bottom);
      return platform;
   }

   // 0x40000 is the kind bit of nodes that can be found by traverse key.
   public static final void visitAncestors(DelegatableNode start, Object type, Function1 block) {
      // Calls block on each ancestor modifier node whose traverse key equals type, nearest first,
      // until block returns false. The walk starts in start's own chain and then climbs each
      // parent layout node's chain from its tail. An unattached start fails through
      // throwIllegalState.
      if (!start.getNode().isAttached()) {
         CoroutineErrors.throwIllegalState("visitAncestors called on an unattached node");
      }

      // Starting from the parent means start itself is never passed to block.
      Modifier.Node node = start.getNode().getParent$ui_release();
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(start);
      while (layoutNode != null) {
         // The head's aggregate kind set is the union over this layout node's chain, so a chain
         // without the traversable bit is passed over without visiting its nodes.
         if ((layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x40000) != 0) {
            for (; node != null; node = node.getParent$ui_release()) {
               if ((node.getKindSet$ui_release() & 0x40000) != 0) {
                  Modifier.Node candidate = node;
                  MutableVector stack = null;
                  // Delegating nodes are unwrapped depth first: a single matching delegate
                  // replaces candidate without the stack, several are all pushed onto a lazily
                  // created stack, and later candidates are popped until it is empty.
                  while (candidate != null) {
                     boolean traversable = candidate instanceof TraversableNode;
                     boolean proceed = true;
                     if (traversable) {
                        TraversableNode mod = (TraversableNode)candidate;
                        if (type.equals(mod.getTraverseKey())) {
                           proceed = (Boolean)block.invoke(mod);
                        }

                        // A traversable node whose key differs leaves proceed true and is passed
                        // over; only block returning false ends the whole walk.
                        if (!proceed) {
                           return;
                        }
                     } else if ((candidate.getKindSet$ui_release() & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        Modifier.Node delegate = ((DelegatingNode)candidate).getDelegate$ui_release();
                        int count = 0;
                        for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                           if ((delegate.getKindSet$ui_release() & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new MutableVector(new Modifier.Node[16], 0);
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

         // After one chain the walk moves to the parent layout node and starts from its chain's
         // tail; with no parent, node becomes null and the loop ends.
         layoutNode = layoutNode.getParent$ui_release();
         if (layoutNode != null) {
            NodeChain chain = layoutNode.getNodes$ui_release();
            if (chain != null) {
               node = chain.getTail$ui_release();
               continue;
            }
         }

         node = null;
      }
   }

   /**
    * Walks upward like visitAncestors, but a node matches only when its traverse key equals
    * provider's under null-safe equality and its runtime class is exactly provider's, so
    * subclasses or other types sharing the key are passed over.
    */
   public static final void visitAncestorsTyped(TraversableNode provider, Function1 block) {
      Modifier.Node self = provider.getNode();
      if (!self.isAttached()) {
         CoroutineErrors.throwIllegalState("visitAncestors called on an unattached node");
      }

      Modifier.Node node = self.getParent$ui_release();
      // The walk starts at provider's parent, so provider itself is never handed to block.
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(provider);
      while (layoutNode != null) {
         if ((layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x40000) != 0) {
            for (; node != null; node = node.getParent$ui_release()) {
               if ((node.getKindSet$ui_release() & 0x40000) != 0) {
                  Modifier.Node candidate = node;
                  MutableVector stack = null;
                  while (candidate != null) {
                     boolean traversable = candidate instanceof TraversableNode;
                     boolean proceed = true;
                     if (traversable) {
                        TraversableNode mod = (TraversableNode)candidate;
                        if (Intrinsics.areEqual(provider.getTraverseKey(), mod.getTraverseKey()) && provider.getClass() == mod.getClass()) {
                           proceed = (Boolean)block.invoke(mod);
                        }

                        if (!proceed) {
                           return;
                        }
                     } else if ((candidate.getKindSet$ui_release() & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        Modifier.Node delegate = ((DelegatingNode)candidate).getDelegate$ui_release();
                        int count = 0;
                        for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                           if ((delegate.getKindSet$ui_release() & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new MutableVector(new Modifier.Node[16], 0);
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

         layoutNode = layoutNode.getParent$ui_release();
         if (layoutNode != null) {
            NodeChain chain = layoutNode.getNodes$ui_release();
            if (chain != null) {
               node = chain.getTail$ui_release();
               continue;
            }
         }

         node = null;
      }
   }

   /**
    * Walks depth first over the modifier nodes below provider, across child layout nodes, calling
    * block on each with provider's key and exact class; block decides per node whether to go on,
    * skip that branch or stop. Provider itself is not visited.
    */
   public static final void visitSubtreeIf(TraversableNode provider, Function1 block) {
      if (!provider.getNode().isAttached()) {
         CoroutineErrors.throwIllegalState("visitSubtreeIf called on an unattached node");
      }

      MutableVector stack = new MutableVector(new Modifier.Node[16], 0);
      Modifier.Node root = provider.getNode();
      // The walk starts at provider's child in its own chain; when provider has no child there,
      // the children that ComposeUtils.addChildren pushes for root are used instead.
      Modifier.Node firstChild = root.getChild$ui_release();
      if (firstChild == null) {
         ComposeUtils.addChildren(stack, root);
      } else {
         stack.add(firstChild);
      }

      nextBranch:
      while (true) {
         int size = stack.getSize();
         if (size == 0) {
            return;
         }

         size--;
         Modifier.Node branch = (Modifier.Node)stack.removeAt(size);
         if ((branch.getAggregateChildKindSet$ui_release() & 0x40000) != 0) {
            // One chain is scanned from branch toward its tail, stopping at the first detached
            // node.
            for (Modifier.Node node = branch; node != null && node.isAttached(); node = node.getChild$ui_release()) {
               if ((node.getKindSet$ui_release() & 0x40000) != 0) {
                  Modifier.Node candidate = node;
                  MutableVector delegates = null;
                  while (candidate != null) {
                     if (candidate instanceof TraversableNode) {
                        TraversableNode mod = (TraversableNode)candidate;
                        TraverseDescendantsAction result;
                        if (Intrinsics.areEqual(provider.getTraverseKey(), mod.getTraverseKey()) && provider.getClass() == mod.getClass()) {
                           result = (TraverseDescendantsAction)block.invoke(mod);
                        } else {
                           result = TraverseDescendantsAction.ContinueTraversal;
                        }

                        // CancelTraversal returns at once; SkipSubtreeAndContinueTraversal jumps
                        // to the next stacked branch, dropping both the rest of this chain and
                        // branch's children; any other result, including the ContinueTraversal
                        // given to non-matching nodes, keeps going.
                        if (result == TraverseDescendantsAction.CancelTraversal) {
                           return;
                        }

                        if (result == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                           continue nextBranch;
                        }
                     } else if ((candidate.getKindSet$ui_release() & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        Modifier.Node delegate = ((DelegatingNode)candidate).getDelegate$ui_release();
                        int count = 0;
                        for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                           if ((delegate.getKindSet$ui_release() & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (delegates == null) {
                                    delegates = new MutableVector(new Modifier.Node[16], 0);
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

         // Children are pushed only after the chain is scanned without a skip, so they are popped
         // next and visited before branches already waiting on the stack.
         ComposeUtils.addChildren(stack, branch);
      }
   }

   /**
    * Replaces each %s in template with the next argument's string form, in order; extra arguments
    * are appended in square brackets and extra placeholders stay literal. "x %s" with 1, 2, 3
    * gives "x 1 [2, 3]", and "a %s b %s" with 1 gives "a 1 b %s".
    */
   public static String lenientFormat(String template, Object... args) {
      // Arguments are turned into strings in place, overwriting the caller's array. A null becomes
      // "null", and a toString that throws an Exception is replaced by "<ClassName@hash threw
      // ExceptionName>" and logged as a warning, so such an argument never aborts formatting.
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
               text = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
         }

         args[i] = text;
      }

      // The capacity allows 16 characters per argument beyond the template; the builder grows if
      // that falls short.
      StringBuilder builder = new StringBuilder(template.length() + (args.length << 4));
      int templateStart = 0;
      int argIndex = 0;
      while (argIndex < args.length) {
         // The search resumes two characters past each placeholder, so "%s%s" takes two arguments;
         // text between placeholders is copied unchanged.
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(args[argIndex]);
         argIndex++;
         templateStart = placeholderStart + 2;
      }

      // The template's remainder, including any unused %s, is copied before the bracketed extras.
      builder.append(template, templateStart, template.length());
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
