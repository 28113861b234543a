/*
 * Builds the morning check-in screen with Jetpack Compose. CheckInScreen resolves the view model
 * and collects its UI state while the lifecycle is active. It registers a resume callback, runs
 * CheckInEffect, and passes the view model's methods as callbacks to CheckInSurface.
 * CheckInSurface paints a themed full-screen surface around CheckInBody, which lays out an
 * optional error banner, the check-in card, a tag card for today and a fourteen-day history card.
 * MoodSlider draws five MoodButton squares that share one drag handler and one pulse animation,
 * and tagValueOf reads a numeric tag from a day record. Each composable registers a restart lambda
 * holding its own arguments, so Compose can recompose it on its own.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntProgression;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.checkin.data.DayDto;
import dev.welmerio.halo.feature.checkin.data.TagDto;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Holds the check-in composables and the label list as static members; being abstract, it is never
 * instantiated.
 */
public abstract class CheckInScreenKt {
    /**
     * Indexed by rating minus one, so rating 1 reads "Rough" and rating 5 reads "Great".
     * MoodSlider also shows the first and last entries, lowercased, at the two ends of the slider.
     */
    public static final List moodLabels = CollectionsKt.listOf(new String[]{"Rough", "Tired", "Okay", "Good", "Great"});

    /**
     * Sets up a permission-request launcher and starts a launched effect that receives the current
     * context and that launcher.
     */
    public static final void CheckInEffect(Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(78518404);
        // This composable takes no parameters of its own, so it runs whenever the caller forces it
        // or the composer cannot skip the group.
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            Context context = (Context) $composer2.consume(AndroidLocals.context);
            ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
            Object callback = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The result callback is created once and kept in the slot table, so the launcher
            // keeps receiving the same callback instance across recompositions.
            if (callback == empty) {
                callback = new ResultCallback((byte) 3);
                $composer2.updateRememberedValue(callback);
            }
            ManagedActivityResultLauncher launcher = UiFunctions.rememberLauncher(contract, (Function1) callback, $composer2, 48);
            // The bitwise OR makes both checks run every time, because each changedInstance call
            // consumes its own slot. With a short-circuiting OR, a true first result would leave
            // the second slot unread and shift every later slot read in this group.
            boolean invalid = $composer2.changedInstance(context) | $composer2.changedInstance(launcher);
            Object effect = $composer2.rememberedValue();
            // The effect block is rebuilt when the context or launcher instance changes, or on
            // first composition, so it always holds the current pair.
            if (invalid || effect == empty) {
                effect = new EffectBlock(context, launcher, null, (byte) 2);
                $composer2.updateRememberedValue(effect);
            }
            // Keyed on Unit, so the effect starts once when this call enters composition. A block
            // rebuilt on a later recomposition does not restart it, because the key never changes.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, $composer2, 6);
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope means the group can be recomposed by itself, and the restart lambda
        // re-enters this function. The store-store fence makes the lambda's fields visible before
        // the lambda is handed to the composer.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            ComposeUiLambda restart = new ComposeUiLambda((byte) 0);
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * The $dirty value packs a three-bit slot per parameter: 4, 32, 256 and so on mark a changed
     * argument, while 2, 16, 128 and so on mark an unchanged one. The constant 0x180000 fills the
     * modifier slot.
     */
    public static final void CheckInSurface(CheckinUiState state, Function1 onRate, Function1 onToggleTag, Function0 onUndo, Function1 onSelectDay, Function0 onRefresh, Modifier modifier, Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-1291029389);
        int $dirty = $changed | ($composer2.changedInstance(state) ? 4 : 2) | ($composer2.changedInstance(onRate) ? 32 : 16)
                | ($composer2.changedInstance(onToggleTag) ? 256 : 128) | ($composer2.changedInstance(onUndo) ? 2048 : 1024)
                | ($composer2.changedInstance(onSelectDay) ? 16384 : 8192) | ($composer2.changedInstance(onRefresh) ? 131072 : 65536) | 0x180000;
        Modifier modifier2;
        // The body is skipped only when the masked bits equal 599186, which means every unchanged
        // bit is set and bit 0 is clear. One changed argument clears its unchanged bit and forces
        // the body to run.
        if ($composer2.shouldExecute((0x92493 & $dirty) != 599186, $dirty & 1)) {
            modifier2 = Modifier.Companion;
            // The surface fills the whole screen and takes its colour from the theme's background
            // local.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            modifier2.then(fillMaxSize);
            long background = AppThemeLocals.background($composer2, 0);
            // The content lambda holds the state and all five callbacks. rememberComposableLambda
            // keeps one instance under its key and swaps in the new block, so Surface receives the
            // same lambda object on each recomposition.
            CheckInLambda content = new CheckInLambda((byte) 2);
            content.state = state;
            content.onRate = onRate;
            content.onToggleTag = onToggleTag;
            content.onUndo = onUndo;
            content.onSelectDay = onSelectDay;
            content.onRefresh = onRefresh;
            VarHandle.storeStoreFence();
            Surfaces.surface(fillMaxSize, null, background, 0L, 0.0F, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-470414642, true, content, $composer2, 54), $composer2, 0);
        } else {
            $composer2.skipToGroupEnd();
            // On a skip, the caller's modifier is carried into the restart lambda so a later
            // restart receives the same argument.
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            unnamed.ComposableLambda restart = new unnamed.ComposableLambda((byte) 0);
            restart.captured5 = state;
            restart.captured2 = onRate;
            restart.captured3 = onToggleTag;
            restart.captured1 = onUndo;
            restart.captured6 = onSelectDay;
            restart.captured4 = onRefresh;
            restart.captured7 = modifier2;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Uses the same three-bit slot scheme as CheckInSurface, with six parameters. The skip test
     * compares the masked bits against 74898, which means all six arguments are unchanged.
     */
    public static final void CheckInBody(CheckinUiState state, Function1 onRate, Function1 onToggleTag, Function0 onUndo, Function1 onSelectDay, Function0 onRefresh, Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-334286993);
        int $dirty = $changed | ($composer2.changedInstance(state) ? 4 : 2) | ($composer2.changedInstance(onRate) ? 32 : 16)
                | ($composer2.changedInstance(onToggleTag) ? 256 : 128) | ($composer2.changedInstance(onUndo) ? 2048 : 1024)
                | ($composer2.changedInstance(onSelectDay) ? 16384 : 8192) | ($composer2.changedInstance(onRefresh) ? 131072 : 65536);
        if ($composer2.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            LocalDate today = state.calendarDay;
            Iterable history = state.history;
            SaveState status = state.ratingSave;
            Number savedRating = state.rating;
            // A null calendar day means no day data has arrived yet. This branch closes its own
            // restart group before returning; otherwise the composer's groups would be left
            // unbalanced.
            if (today == null) {
                // A first load that failed shows the banner alone, with its retry.
                $composer2.startReplaceGroup(254134417);
                if (state.loadFailed) {
                    CommonViews.banner(ComposeDsl.paddingSymmetric(Modifier.Companion, 20.0F, 0.0F, 2), null, null, onRefresh, state.refreshing, true, $composer2, 0);
                }
                $composer2.endReplaceGroup();
                ScopeUpdateScope scope = $composer2.endRestartGroup();
                if (scope != null) {
                    CheckInLambda restart = new CheckInLambda((byte) 0);
                    restart.state = state;
                    restart.onRate = onRate;
                    restart.onToggleTag = onToggleTag;
                    restart.onUndo = onUndo;
                    restart.onSelectDay = onSelectDay;
                    restart.onRefresh = onRefresh;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // The effective day falls back to today when it is null, so the date line always has a
            // day to format.
            LocalDate viewed = state.getEffectiveDay();
            LocalDate viewedDay = viewed == null ? today : viewed;
            // Backfill mode is on whenever an earlier day is being edited. It switches the prefix
            // text, adds the back-to-today action and hides the tag card.
            boolean backfill = state.editingDay != null;
            Object remembered = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The drag value starts as null and is handed to the mood content lambda. While it
            // holds a number, that number replaces the saved rating for the title, so a drag to 2
            // over a saved 5 shows "Tired".
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(null);
                $composer2.updateRememberedValue(remembered);
            }
            MutableState dragRating = (MutableState) remembered;
            Number rating = (Integer) dragRating.getValue();
            if (rating == null) {
                rating = savedRating;
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            companion.then(fillMaxSize);
            // Builds a vertically scrolling column with 12 between children and start alignment.
            // The scroll state is remembered, so the scroll position survives recomposition.
            Modifier columnModifier = ComposeDsl.padding(LayoutKit.verticalScroll(fillMaxSize, ScrollKt.rememberScrollState(0, $composer2, 0, 1), true), 0.0F, 0.0F, 0.0F, 24.0F, 7);
            Arrangement.HorizontalOrVertical spacing = LayoutKit.spacedBy(12.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, AlignmentCompanion.start, $composer2, 0);
            // Emits the column's layout node directly. A new node is created only while inserting;
            // otherwise the existing node is reused. In both cases the measure policy, composition
            // locals, key hash and modifier are written to it.
            int keyHash = Long.hashCode($composer2.getCompositeKeyHashCode());
            CompositionLocalMap locals = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize($composer2, columnModifier);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer2.useNode();
            }
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer boxedHash = keyHash;
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedHash);
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The banner sits in a replace group and the other branch opens an empty one, so the
            // slot layout after this point is the same whether or not the banner shows.
            if (state.loadFailed) {
                $composer2.startReplaceGroup(254245013);
                // The banner hand-on is not the app's banner, so no change bits are passed on to it
                // (0: it compares its arguments itself).
                CommonViews.banner(ComposeDsl.paddingSymmetric(companion, 20.0F, 0.0F, 2), null, null, onRefresh, state.refreshing, true, $composer2, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(254387241);
                $composer2.endReplaceGroup();
            }
            // Example result: "This morning · " followed by the formatted viewed day, or "Filling
            // in · " plus the day in backfill mode.
            String prefix = backfill ? "Filling in" : "This morning";
            String date = DateFormats.dayFormat.format(viewedDay);
            String dateLine = new StringBuilder(prefix).append(" · ").append(date).toString();
            String title;
            // A rating of 3 gives moodLabels index 2, which is "Okay". With no live or saved
            // rating, the title stays as the question.
            if (rating != null) {
                int index = rating.intValue();
                title = (String) moodLabels.get(index - 1);
                if (title == null) {
                    title = "How do you feel?";
                }
            } else {
                title = "How do you feel?";
            }
            String message = state.error;
            String subtitle;
            // Subtitle priority: an error message first; then a rating queued offline, unless a
            // save is in progress; then the saving notice. Otherwise the saved notice shows, and
            // the one-tap prompt appears only when the status is not Saved and there is no saved
            // rating.
            if (message != null) {
                subtitle = message;
            } else if (state.ratingQueued && status != SaveState.Saving) {
                subtitle = "Saved on this phone. It sends when you're back online.";
            } else if (status == SaveState.Saving) {
                subtitle = "Saving…";
            } else {
                SaveState saved = SaveState.Saved;
                subtitle = "Saved. Tap again to change it.";
                if (status != saved && savedRating == null) {
                    subtitle = "One tap, or slide. It saves as you let go.";
                }
            }
            // The subtitle turns the error colour only when it is showing the error message. Every
            // status message uses the muted colour.
            long subtitleColor = message != null ? AppColors.error : AppColors.muted;
            // The mood content lambda receives the state, the rate callback and the drag holder,
            // so a drag can update the title above while the slider is moving.
            MoodLambda moodContent = new MoodLambda((byte) 3);
            moodContent.subject = state;
            moodContent.action = onRate;
            moodContent.holder = dragRating;
            VarHandle.storeStoreFence();
            Function2 mood = ComposableLambdaKt.rememberComposableLambda(-1008646387, true, moodContent, $composer2, 54);
            ComposableLambda action;
            // In backfill mode the card gets an action lambda that holds onSelectDay. Outside
            // backfill the action is null, so the card shows no action.
            if (backfill) {
                $composer2.startReplaceGroup(255367182);
                CaptureLambda backToToday = new CaptureLambda((byte) 4);
                backToToday.target = onSelectDay;
                VarHandle.storeStoreFence();
                action = ComposableLambdaKt.rememberComposableLambda(215054298, true, backToToday, $composer2, 54);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(255492453);
                $composer2.endReplaceGroup();
                action = null;
            }
            UiKit.checkInCard(dateLine, null, null, null, title, subtitle, 0L, subtitleColor, null, mood, (Function2) action, $composer2, 0, 0);
            // The tag card appears only for today. Its lambda holds the state, today's date, the
            // toggle callback and the undo callback.
            if (!backfill) {
                $composer2.startReplaceGroup(255608548);
                Modifier tagsModifier = ComposeDsl.paddingSymmetric(companion, 20.0F, 0.0F, 2);
                TagsLambda tags = new TagsLambda((byte) 0);
                tags.state = state;
                tags.today = today;
                tags.onToggleTag = onToggleTag;
                tags.onUndo = onUndo;
                VarHandle.storeStoreFence();
                Cards.card(tagsModifier, 0.0F, 0.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(-264358947, true, tags, $composer2, 54), $composer2, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(257058697);
                $composer2.endReplaceGroup();
            }
            // The history list is rebuilt only when the history or today's date compares unequal
            // to the last composition, or on first composition. The bitwise OR keeps both slot
            // reads in place.
            boolean historyChanged = $composer2.changed(history) | $composer2.changed(today);
            Object items = $composer2.rememberedValue();
            if (historyChanged || items == empty) {
                // Presizes the map for the history's size, or 10 when the size is unknown, and
                // never goes below 16 buckets.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(history, 10));
                LinkedHashMap byDay = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                // The map is keyed by each record's day string. If two records share a day, the
                // later one wins.
                for (Object entry : history) {
                    byDay.put(((DayDto) entry).getDay(), entry);
                }
                // Day offsets from 13 down to 0, so the oldest day comes first.
                IntProgression offsets = new IntProgression(13, 0, -1);
                // The list is presized to the 14 offsets, from 13 down to 0.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offsets, 10));
                Iterator iterator = offsets.iterator();
                while (true) {
                    IntIterator progress = (IntIterator) iterator;
                    if (!progress.hasNext()) {
                        break;
                    }
                    int offset = progress.nextInt();
                    // An offset of 13 gives the day thirteen days before today, and offset 0 gives
                    // today itself, so the list always has exactly 14 entries.
                    LocalDate day = today.minusDays(offset);
                    // Looks up the record by the ISO text of the LocalDate, so a record is found
                    // only when its getDay text has that same form.
                    DayDto dayDto = (DayDto) byDay.get(day.toString());
                    String dayKey = day.toString();
                    Integer dayRating;
                    if (dayDto != null) {
                        dayRating = dayDto.getRating();
                        if (dayRating != null) {
                            int value = dayRating.intValue();
                            // A stored rating outside 1 to 5, such as 0 or 6, is shown as no
                            // rating, which keeps later moodLabels lookups in range.
                            if (1 > value || value >= 6) {
                                dayRating = null;
                            }
                        } else {
                            dayRating = null;
                        }
                    } else {
                        dayRating = null;
                    }
                    // Takes a narrow English weekday name, for example "M" for Monday, whatever
                    // the device locale is.
                    String dayLabel = day.getDayOfWeek().getDisplayName(TextStyle.NARROW, Locale.US);
                    int drinks = tagValueOf(dayDto, "drinks");
                    String sickDot = "";
                    // Drinks label: 0 or fewer shows nothing, 1 shows "1", 2 shows "2", and 3 or
                    // more shows "3+".
                    String drinksLabel = drinks <= 0 ? "" : drinks >= 3 ? "3+" : String.valueOf(drinks);
                    // Late caffeine and sickness each show a dot when their tag value is above
                    // zero. A missing record or tag reads as 0 and shows nothing.
                    String caffeineDot = tagValueOf(dayDto, "late_caffeine") > 0 ? "•" : "";
                    if (tagValueOf(dayDto, "sick") > 0) {
                        sickDot = "•";
                    }
                    // The marks list always has three entries in the same order (drinks, caffeine,
                    // sick), with empty strings for absent marks, so positions stay fixed.
                    List marks = CollectionsKt.listOf(new String[]{drinksLabel, caffeineDot, sickDot});
                    // Only the offset-0 entry is flagged as today.
                    boolean isToday = offset == 0;
                    Item item = new Item();
                    item.day = dayKey;
                    item.rating = dayRating;
                    item.dayLabel = dayLabel;
                    item.marks = marks;
                    item.today = isToday;
                    VarHandle.storeStoreFence();
                    list.add(item);
                }
                // The freshly built list is stored in the same slot that was just read, so the
                // next recomposition reuses it until history or today changes.
                $composer2.updateRememberedValue(list);
                items = list;
            }
            List historyItems = (List) items;
            Modifier historyModifier = ComposeDsl.paddingSymmetric(Modifier.Companion, 20.0F, 0.0F, 2);
            // The history card gets the items, the state, the select callback, today's date and
            // the backfill flag. Selecting a day and marking the edited day are handled inside
            // that lambda.
            HistoryLambda historyContent = new HistoryLambda();
            historyContent.items = historyItems;
            historyContent.state = state;
            historyContent.onSelectDay = onSelectDay;
            historyContent.today = today;
            historyContent.backfill = backfill;
            VarHandle.storeStoreFence();
            Cards.card(historyModifier, 0.0F, 0.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(-1614330769, true, historyContent, $composer2, 54), $composer2, 0);
            // Closes the column node opened above. Every child emitted since then belongs to that
            // column.
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            CheckInLambda restart = new CheckInLambda((byte) 1);
            restart.state = state;
            restart.onRate = onRate;
            restart.onToggleTag = onToggleTag;
            restart.onUndo = onUndo;
            restart.onSelectDay = onSelectDay;
            restart.onRefresh = onRefresh;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * The view model parameter is a default argument. ORing in 2 marks its slot as unchanged, so
     * the group can skip on recomposition.
     */
    public static final void CheckInScreen(CheckinViewModel viewModel, Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-1419921958);
        int $dirty = $changed | 2;
        CheckinViewModel viewModel2;
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer2.startDefaults();
            // When the caller supplied the argument (bit 0 of $changed) and the defaults are still
            // valid, the passed view model is used as-is. Otherwise one is fetched from the
            // current ViewModelStoreOwner.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                viewModel2 = viewModel;
            } else {
                // Without a ViewModelStoreOwner no view model can be scoped, so the call stops
                // with an IllegalStateException and its message.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
                if (owner == null) {
                    CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = UiKit.createViewModelFactory(OwnerUtil.defaultFactory(owner), $composer2);
                CreationExtras extras = OwnerUtil.defaultExtras(owner);
                // ViewModelKt.get returns the owner's existing CheckinViewModel, or creates it
                // through the factory and extras, so repeated compositions share one instance per
                // owner.
                viewModel2 = (CheckinViewModel) ViewModelKt.get(owner, Reflection.getOrCreateKotlinClass(CheckinViewModel.class), null, factory, extras);
            }
            $composer2.endDefaults();
            // Collects the view model's UI state flow only while the lifecycle is at least
            // STARTED, the library default, and exposes the latest value as Compose state.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel2.uiState, (LifecycleOwner) null, null, null, $composer2, 0, 7);
            Lifecycle.Event event = Lifecycle.Event.ON_RESUME;
            boolean resumeChanged = $composer2.changedInstance(viewModel2);
            Object onResume = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The resume lambda holds the view model and is rebuilt only when the view model
            // instance changes.
            if (resumeChanged || onResume == empty) {
                ResumeLambda resume = new ResumeLambda((byte) 8);
                onResume = resume;
                resume.viewModel = viewModel2;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(onResume);
            }
            // The resume lambda runs on every ON_RESUME event of the current lifecycle owner, not
            // only the first one.
            LifecycleEffectKt.LifecycleEventEffect(event, null, (Function0) onResume, $composer2, 6, 2);
            CheckInEffect($composer2, 0);
            CheckinUiState state = (CheckinUiState) uiState.getValue();
            // Each view-model method is wrapped in a remembered method reference that is rebuilt
            // only when the view model changes. The callbacks therefore keep their identity across
            // recompositions, and CheckInSurface's changedInstance checks can let it skip.
            boolean rateChanged = $composer2.changedInstance(viewModel2);
            Object rate = $composer2.rememberedValue();
            if (rateChanged || rate == empty) {
                MethodRef ref = new MethodRef(1, viewModel2, CheckinViewModel.class, "rate", "rate(I)V", 0, (byte) 3);
                $composer2.updateRememberedValue(ref);
                rate = ref;
            }
            Function1 onRate = (Function1) rate;
            boolean toggleChanged = $composer2.changedInstance(viewModel2);
            Object toggleTag = $composer2.rememberedValue();
            if (toggleChanged || toggleTag == empty) {
                MethodRef ref = new MethodRef(1, viewModel2, CheckinViewModel.class, "toggleTag", "toggleTag(Ljava/lang/String;)V", 0, (byte) 4);
                $composer2.updateRememberedValue(ref);
                toggleTag = ref;
            }
            Function1 onToggleTag = (Function1) toggleTag;
            boolean undoChanged = $composer2.changedInstance(viewModel2);
            Object undo = $composer2.rememberedValue();
            if (undoChanged || undo == empty) {
                NoArgMethodRef ref = new NoArgMethodRef(0, viewModel2, CheckinViewModel.class, "undo", "undo()V", 0, (byte) 27);
                $composer2.updateRememberedValue(ref);
                undo = ref;
            }
            Function0 onUndo = (Function0) undo;
            boolean selectChanged = $composer2.changedInstance(viewModel2);
            Object selectDay = $composer2.rememberedValue();
            if (selectChanged || selectDay == empty) {
                MethodRef ref = new MethodRef(1, viewModel2, CheckinViewModel.class, "selectDay", "selectDay(Ljava/time/LocalDate;)V", 0, (byte) 5);
                $composer2.updateRememberedValue(ref);
                selectDay = ref;
            }
            Function1 onSelectDay = (Function1) selectDay;
            boolean refreshChanged = $composer2.changedInstance(viewModel2);
            Object refresh = $composer2.rememberedValue();
            if (refreshChanged || refresh == empty) {
                refresh = new NoArgMethodRef(0, viewModel2, CheckinViewModel.class, "refresh", "refresh()V", 0, (byte) 28);
                $composer2.updateRememberedValue(refresh);
            }
            // Passes null for the modifier slot; CheckInSurface uses its own full-size modifier
            // for the surface.
            CheckInSurface(state, onRate, onToggleTag, onUndo, onSelectDay, (Function0) refresh, null, $composer2, 8);
        } else {
            $composer2.skipToGroupEnd();
            viewModel2 = viewModel;
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds the resolved view model, so a restart reuses it rather than
            // resolving it again.
            CaptureLambda restart = new CaptureLambda((byte) 5);
            restart.target = viewModel2;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Only the rating and onRate slots are compared against the composer; the drag callback's bits
     * come from $changed alone. The skip test compares the masked bits against 1170.
     */
    public static final void MoodSlider(Integer rating, Function1 onRate, Function1 onDragRating, Composer $composer, int $changed) {
        Integer savedRating = rating;
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-1292296802);
        int $dirty = $changed | ($composer2.changed(rating) ? 4 : 2) | ($composer2.changedInstance(onRate) ? 256 : 128);
        if ($composer2.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            HapticFeedback haptics = (HapticFeedback) $composer2.consume(HapticLocals.current);
            boolean animate = (Boolean) $composer2.consume(MotionLocals.animationsEnabled);
            Object scopeHolder = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeHolder == empty) {
                // The coroutine scope is tied to this composition and cancelled when the slider
                // leaves it. The drag handler uses it to run the pulse animation.
                scopeHolder = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer2));
                $composer2.updateRememberedValue(scopeHolder);
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
            // Three remembered holders follow: the live drag rating, the index of the button being
            // pulsed (both starting as null), and a pulse Animatable that starts at 1.0.
            Object dragHolder = $composer2.rememberedValue();
            if (dragHolder == empty) {
                dragHolder = StateFactory.mutableStateOf(null);
                $composer2.updateRememberedValue(dragHolder);
            }
            MutableState dragRating = (MutableState) dragHolder;
            Object pulseIndexHolder = $composer2.rememberedValue();
            if (pulseIndexHolder == empty) {
                pulseIndexHolder = StateFactory.mutableStateOf(null);
                $composer2.updateRememberedValue(pulseIndexHolder);
            }
            MutableState pulseIndex = (MutableState) pulseIndexHolder;
            Object pulseHolder = $composer2.rememberedValue();
            if (pulseHolder == empty) {
                pulseHolder = CoreFunctions.animatable(1.0F);
                $composer2.updateRememberedValue(pulseHolder);
            }
            Animatable pulse = (Animatable) pulseHolder;
            // The highlighted button follows the live drag value and falls back to the saved
            // rating when no drag is active.
            Integer shown = (Integer) dragRating.getValue();
            if (shown == null) {
                shown = savedRating;
            }
            // The long-lived pointer handler reads both callbacks through updated state, so it
            // always calls the latest lambdas without being rebuilt when only their identity
            // changes.
            State onRateState = SnapshotStateKt.rememberUpdatedState(onRate, $composer2, 0);
            State onDragState = SnapshotStateKt.rememberUpdatedState(onDragRating, $composer2, 0);
            Arrangement.HorizontalOrVertical spacing = LayoutKit.spacedBy(8.0F);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, AlignmentCompanion.start, $composer2, 0);
            int keyHash = Long.hashCode($composer2.getCompositeKeyHashCode());
            CompositionLocalMap locals = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize($composer2, companion);
            $composer2.startReusableNode();
            boolean inserting = $composer2.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set($composer2, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set($composer2, setLocals, locals);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set($composer2, setKeyHash, boxedHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set($composer2, setModifier, materialized);
            // The button row fills the width, and its z-index of 1 draws it above the label row
            // beneath it.
            Modifier rowModifier = CloseSuppressor.zIndex(SizeKt.fillMaxWidth(companion, 1.0F), 1.0F);
            Boolean key = Boolean.TRUE;
            // The drag handler is rebuilt whenever any input it holds changes: haptics, the
            // callback states, the animation flag, the coroutine scope or the pulse animatable.
            // The bitwise ORs keep all six slot reads in order.
            boolean handlerChanged = $composer2.changedInstance(haptics) | $composer2.changed(onDragState) | $composer2.changed(animate)
                    | $composer2.changedInstance(scope) | $composer2.changedInstance(pulse) | $composer2.changed(onRateState);
            Object handler = $composer2.rememberedValue();
            if (handlerChanged || handler == empty) {
                MoodDragHandler dragHandler = new MoodDragHandler();
                handler = dragHandler;
                dragHandler.haptics = haptics;
                dragHandler.dragRating = dragRating;
                dragHandler.onDragRating = onDragState;
                dragHandler.animate = animate;
                dragHandler.scope = scope;
                dragHandler.pulseIndex = pulseIndex;
                dragHandler.pulse = pulse;
                dragHandler.onRate = onRateState;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(handler);
            }
            Modifier pointerModifier = PointerInputs.pointerInput(rowModifier, key, (PointerInputEventHandler) handler);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutKit.spacedBy(8.0F), AlignmentCompanion.top, $composer2, 0);
            int rowHash = Long.hashCode($composer2.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer2.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = UiCompose.materialize($composer2, pointerModifier);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            NodeUpdater.set($composer2, setMeasurePolicy, rowPolicy);
            NodeUpdater.set($composer2, setLocals, rowLocals);
            // The row node reuses the constructor and setter functions fetched for the column,
            // writing its own policy, locals, key hash and modifier.
            NodeHelpers.setKeyHash(rowHash, $composer2, setKeyHash, $composer2);
            NodeUpdater.set($composer2, setModifier, rowMaterialized);
            $composer2.startReplaceGroup(-797314027);
            // Draws buttons for ratings 1 through 5. Each button takes an equal weight in the row,
            // and the aspect ratio inside MoodButton makes it square.
            for (int value = 1; value < 6; value++) {
                // "Selected" follows the shown rating, which is the drag value or the saved
                // rating. "Active" is true only for the button currently under a drag. Only the
                // pulsed button receives the Animatable.
                boolean selected = shown != null && shown.intValue() == value;
                Integer dragged = (Integer) dragRating.getValue();
                boolean active = dragged != null && dragged.intValue() == value;
                Integer pulsed = (Integer) pulseIndex.getValue();
                Animatable buttonPulse;
                if (pulsed != null && pulsed.intValue() == value) {
                    buttonPulse = pulse;
                } else {
                    buttonPulse = null;
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                // The semantics lambda is rebuilt when the rating argument changed (rating slot
                // equals 4), the loop value changed, or onRate changed (onRate slot equals 256).
                // Otherwise the remembered one is reused.
                boolean clickChanged = ($dirty & 0xe) == 4 | $composer2.changed(value) | ($dirty & 0x380) == 256;
                Object semantics = $composer2.rememberedValue();
                if (clickChanged || semantics == empty) {
                    SemanticsLambda lambda = new SemanticsLambda((byte) 0);
                    semantics = lambda;
                    lambda.rating = rating;
                    lambda.value = value;
                    lambda.onRate = onRate;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(semantics);
                }
                MoodButton(value, selected, active, Semantics.semantics(weight, false, (Function1) semantics), buttonPulse, $composer2, 32768);
            }
            $composer2.endReplaceGroup();
            $composer2.endNode();
            // The label row shows the first and last mood labels, lowercased with the root locale,
            // so it reads "rough" on the left and "great" on the right. A weighted spacer pushes
            // them to the two ends.
            Modifier labelsModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Vertical centered = AlignmentCompanion.centerVertically;
            MeasurePolicy labelsPolicy = RowKt.rowMeasurePolicy(LayoutKit.start, centered, $composer2, 48);
            int labelsHash = Long.hashCode($composer2.getCompositeKeyHashCode());
            CompositionLocalMap labelsLocals = $composer2.getCurrentCompositionLocalMap();
            Modifier labelsMaterialized = UiCompose.materialize($composer2, labelsModifier);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), labelsPolicy);
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), labelsLocals);
            Integer boxedLabelsHash = labelsHash;
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedLabelsHash);
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetModifier(), labelsMaterialized);
            List labels = moodLabels;
            String first = (String) ListEnds.first(labels);
            Locale locale = Locale.ROOT;
            String firstLabel = first.toLowerCase(locale);
            androidx.compose.ui.text.TextStyle captionStyle = AppType.caption;
            long faint = AppColors.faint;
            Texts.text(firstLabel, null, faint, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer2, 0, 0, 131066);
            CommonViews.spacer(new LayoutWeightElement(1.0F, true), $composer2, 0);
            String lastLabel = ((String) ListEnds.last(labels)).toLowerCase(locale);
            Texts.text(lastLabel, null, faint, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer2, 0, 0, 131066);
            $composer2.endNode();
            // This second endNode closes the outer column; the one just before it closed the label
            // row.
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds all three arguments, including the drag callback, so a
            // restart calls MoodSlider with the same inputs.
            MoodLambda restart = new MoodLambda((byte) 4);
            restart.subject = rating;
            restart.action = onRate;
            restart.holder = onDragRating;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Each parameter has its own three-bit slot. The skip test compares against 9362, which means
     * all five arguments are unchanged.
     */
    public static final void MoodButton(int value, boolean selected, boolean active, Modifier modifier, Animatable pulse, Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-560546136);
        int $dirty = $changed | ($composer2.changed(value) ? 4 : 2) | ($composer2.changed(selected) ? 32 : 16) | ($composer2.changed(active) ? 256 : 128)
                | ($composer2.changed(modifier) ? 2048 : 1024) | ($composer2.changedInstance(pulse) ? 16384 : 8192);
        if ($composer2.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            boolean animate = (Boolean) $composer2.consume(MotionLocals.animationsEnabled);
            // An actively dragged button scales to 1.14, a selected one to 1.06, and any other to
            // 1.0.
            float targetScale = active ? 1.14F : selected ? 1.06F : 1.0F;
            AnimationSpec spec;
            // With animations enabled, the scale follows a spring with damping 0.5 and stiffness
            // 1500; otherwise a snap spec jumps straight to the target.
            if (animate) {
                spec = ComposeDsl.spring(0.5F, 1500.0F, null, 4);
            } else {
                spec = new SnapSpec();
                VarHandle.storeStoreFence();
            }
            State scale = AnimateAsStateKt.animateFloatAsState(targetScale, spec, 0.0F, null, null, $composer2, 0, 28);
            // The aspect ratio of 1 makes each weighted button as tall as it is wide.
            Modifier square = CloseSuppressor.aspectRatio(modifier, 1.0F);
            boolean pulseChanged = $composer2.changedInstance(pulse);
            Object onDrawPulse = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The draw-behind lambda holds the pulse Animatable, which is null for buttons not
            // being pulsed, and is rebuilt only when that instance changes.
            if (pulseChanged || onDrawPulse == empty) {
                PulseLambda lambda = new PulseLambda((byte) 0);
                onDrawPulse = lambda;
                lambda.pulse = pulse;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(onDrawPulse);
            }
            Modifier drawn = LayoutKit.drawBehind(square, (Function1) onDrawPulse);
            float scaleValue = ((Number) scale.getValue()).floatValue();
            // A graphics layer is added only when the scale differs from 1. At rest the button is
            // drawn without one.
            Modifier scaled = scaleValue != 1.0F || scaleValue != 1.0F
                    ? CloseSuppressor.graphicsLayer(drawn, scaleValue, scaleValue, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048572) : drawn;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentCompanion.center, false);
            int keyHash = Long.hashCode($composer2.getCompositeKeyHashCode());
            CompositionLocalMap locals = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize($composer2, scaled);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer2.useNode();
            }
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer boxedHash = keyHash;
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedHash);
            NodeUpdater.set($composer2, ComposeUiNode.Companion.getSetModifier(), materialized);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            companion.then(fillMaxSize);
            // Fills a circle behind the label: the selected colour when chosen, the surface colour
            // otherwise.
            BoxFunctions.box(Backgrounds.background(UiFunctions.clip(fillMaxSize, Shapes.circle), selected ? AppColors.selected : AppColors.surface, CoreFunctions.rectangle), $composer2, 0);
            // Unselected buttons also get a canvas whose draw lambda holds the button value. The
            // lambda is rebuilt only when the value slot reports a change (bits equal 4).
            if (!selected) {
                $composer2.startReplaceGroup(-873839165);
                boolean valueChanged = ($dirty & 0xe) == 4;
                Object onDraw = $composer2.rememberedValue();
                if (valueChanged || onDraw == empty) {
                    DotLambda dots = new DotLambda((byte) 1);
                    onDraw = dots;
                    dots.value = value;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(onDraw);
                }
                UiCompose.canvas(fillMaxSize, (Function1) onDraw, $composer2, 6);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-873380768);
                $composer2.endReplaceGroup();
            }
            // The visible label is the rating digit, drawn in the on-selected or on-surface colour
            // to contrast with the circle behind it.
            String label = String.valueOf(value);
            androidx.compose.ui.text.TextStyle labelStyle = AppType.label;
            Texts.text(label, null, selected ? AppColors.onSelected : AppColors.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer2, 0, 0, 131066);
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds all five arguments, so a restart draws the same button
            // state.
            MoodButtonRestart restart = new MoodButtonRestart();
            restart.value = value;
            restart.selected = selected;
            restart.active = active;
            restart.modifier = modifier;
            restart.pulse = pulse;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Returns the value of the first tag whose kind equals the given kind, using a null-safe
     * equality test. A null record, a null tag list or no match all give 0. For example, tags
     * [drinks=2] return 2 for "drinks" and 0 for "sick".
     */
    public static final int tagValueOf(DayDto dto, String kind) {
        if (dto != null) {
            Iterable tags = dto.getTags();
            if (tags != null) {
                Iterator iterator = tags.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!CoreFunctions.areEqual(((TagDto) match).getKind(), kind));
                TagDto tag = (TagDto) match;
                if (tag != null) {
                    return tag.getValue();
                }
                return 0;
            }
        }
        return 0;
    }
}
