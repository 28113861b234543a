/*
 * Runs one of three composable sections chosen by kind. Each section casts the three captured
 * fields to its own types and takes the column scope, composer and changed flags from the
 * invocation arguments. Kind 0 draws the night: a header, then either a timeline or a note that
 * only totals exist, then the night stats. Kind 1 draws today, either as a day timeline or as
 * empty-state text. Any other kind shows a failure message and a Try again button whose click
 * lambda is remembered across recompositions. Every branch runs its body only when shouldExecute
 * allows and otherwise skips to the group end.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Composable section content for the dashboard; kind selects which section is drawn
public final class DashboardContentLambda implements Function3 {
    /**
     * The type depends on kind: the night chart data for 0, today's day state for 1, the update
     * failure otherwise.
     */
    public Object state;
    /**
     * Holds the night panel for kind 0, which is only null-checked, the day-selection callback for
     * kind 1, or the retry view model otherwise.
     */
    public Object handler;
    /**
     * Holds the dashboard state for kind 0 or the wearer snapshot for kind 1; otherwise it holds
     * the selection state handed to the retry lambda.
     */
    public Object model;
    /**
     * Fixed at construction; 0 and 1 have their own branches and every other value takes the
     * default branch.
     */
    public final byte kind;

    /**
     * Leaves all three captures null for the caller to assign before invoke, which casts them
     * without checks.
     */
    public DashboardContentLambda(byte kind) {
        this.kind = kind;
    }

    /** The content with its captures, as DashboardComposablesKt.SnapshotSectionCard builds kind 1. */
    public DashboardContentLambda(Object state, Object handler, Object model, byte kind) {
        this.state = state;
        this.handler = handler;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte variant = kind;
        Unit result = Unit.INSTANCE;

        switch (variant) {
            case 0:
                ChartData nightState = (ChartData) state;
                Object nightPanel = handler;
                DashboardUiState dashboardState = (DashboardUiState) model;
                ColumnScope rowScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;

                rowScope.getClass();
                // With changed = 16, 16 & 0x11 = 16 makes the first argument false, so the
                // composer may skip. With changed = 17 the result is 17, the argument is true and
                // the body runs.
                boolean isSkipping = (changed & 0x11) != 16;
                int groupKey = (changed & 1);

                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(isSkipping, groupKey)) {
                    HaloUtilsKt.SectionHeader("The night", null, null, null, composerImpl, 6, 14);

                    // The night has detail when it has entries or any time block has entries of its own
                    boolean hasNightDetail = false;
                    // A null night counts as having no detail and takes the note branch.
                    if (nightState != null) {
                        List timeBlocks = nightState.timeBlocks;
                        hasNightDetail = true;
                        // Example: no primary entries and blocks whose samples are [] and [x] give
                        // true at the second block.
                        if (nightState.primaryEntries.isEmpty()) {
                            if (timeBlocks.isEmpty()) {
                                hasNightDetail = false;
                            } else {
                                Iterator iterator = timeBlocks.iterator();
                                hasNightDetail = false;
                                while (iterator.hasNext()) {
                                    if (!((SeriesTrack) iterator.next()).samples.isEmpty()) {
                                        hasNightDetail = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (!hasNightDetail) {
                        // The two branches open groups with different keys, so the composer keeps
                        // their contents apart when the branch flips between recompositions.
                        composerImpl.startReplaceableGroup(1866778126);
                        Typography typography = composerImpl.consume(TypographyKt.getLocalTypography());
                        TextStyle bodyStyle = typography.getBodyMedium();
                        TextCompose.text("The ring recorded the totals for this night but not the minute-by-minute detail.",
                                null, ChartDimens.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                                bodyStyle, composerImpl, 6, 0, 131066);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(1867011680);
                        // The panel is only null-checked; the timeline is drawn from the night
                        // data alone.
                        nightPanel.getClass();
                        NightTimelineKt.NightTimeline(nightState, null, composerImpl, 8);
                        composerImpl.endReplaceableGroup();
                    }
                    // The stats are drawn after either branch, so they show whether or not detail
                    // exists.
                    UiHelpers.nightStatsSection(dashboardState, composerImpl, 0);
                } else {
                    // Skipping leaves the section's earlier output in place.
                    composerImpl.skipToGroupEnd();
                }
                break;

            case 1:
                DayState snapshot = (DayState) state;
                Function1 onSelectDay = (Function1) handler;
                WearerSnapshot todayParams = (WearerSnapshot) model;
                ColumnScope rowScopeB = (ColumnScope) p1;
                Composer composerB = (Composer) p2;
                int changedB = (Integer) p3;

                rowScopeB.getClass();
                // When neither of the scope's bits (mask 6) is set, the composer is asked: 4 if
                // the scope changed, 2 if it is the same.
                if ((changedB & 6) == 0) {
                    changedB |= composerB.changed(rowScopeB) ? 4 : 2;
                }
                // Example: changed 16 with an unchanged scope becomes 18, and 18 & 0x13 = 18 lets
                // the composer skip. A changed scope gives 20, 20 & 0x13 = 16, so the body runs.
                boolean condB = ((changedB & 0x13) == 18) ? false : true;
                int keyB = (changedB & 1);

                Composer composerImplB = composerB;
                if (composerImplB.shouldExecute(condB, keyB)) {

                    String headerDetail = null;
                    // The tap hint appears only when there is a day to tap and a callback to
                    // receive the tap.
                    if (snapshot.today != null && onSelectDay != null) {
                        headerDetail = "tap one to see the day";
                    }
                    HaloUtilsKt.SectionHeader("So far today", null, headerDetail, null, composerImplB, 6, 10);

                    ActivityDayDto dayData = snapshot.today;
                    if (dayData != null) {
                        composerImplB.startReplaceableGroup(1535003271);
                        // The scope's change bits (changedB & 0xe) are forwarded, combined with
                        // fixed flags and the day type's stability shifted left by 3.
                        ChartDrawing.renderDayTimeline(rowScopeB, dayData, todayParams.selection, true, false,
                                onSelectDay, composerImplB, changedB & 0xe | 0x6c00 | ActivityDayDto.$stable << 3);
                        composerImplB.endReplaceableGroup();
                    } else {
                        // An empty group is opened here too, so the empty-state branch also has a
                        // group of its own, distinct from the timeline branch's group.
                        composerImplB.startReplaceableGroup(1535140694);
                        composerImplB.endReplaceableGroup();

                        Typography typoSmall = composerImplB.consume(TypographyKt.getLocalTypography());
                        TextStyle titleStyle = typoSmall.getTitleMedium();
                        TextCompose.text("No readings from today yet", null, ChartDimens.primaryColor, 0L, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composerImplB, 6, 0, 131066);

                        // With no known day the message is generic; otherwise it names the newest
                        // day, formatted by TimeFormats.
                        String latestDate = snapshot.newestDate;
                        String emptyMessage = (latestDate == null)
                                ? "Wear the ring and the day fills in here: steps, active time and daytime heart rate."
                                : PathUtils.concat("The newest day Cove has is ", TimeFormats.formatDayAndDate(latestDate),
                                        ". Today appears within half an hour of the ring's next sync.");

                        Typography typoInfo = composerImplB.consume(TypographyKt.getLocalTypography());
                        TextStyle infoStyle = typoInfo.getBodyMedium();
                        TextCompose.text(emptyMessage, null, ChartDimens.secondaryColor, 0L, 0L, null, 0L, 0,
                                false, 0, 0, infoStyle, composerImplB, 0, 0, 131066);
                    }
                } else {
                    composerImplB.skipToGroupEnd();
                }
                break;

            default:
                // Every kind other than 0 and 1 lands here.
                UpdateFailure failure = (UpdateFailure) state;
                ServiceWorkViewModel onUpdate = (ServiceWorkViewModel) handler;
                MutableState selection = (MutableState) model;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer2 = (Composer) p2;
                int changed2 = (Integer) p3;

                columnScope.getClass();
                // The same skip test as kind 0: changed = 16 may skip, while 17 or 0 runs the
                // body.
                boolean condC = ((changed2 & 0x11) != 16) ? true : false;
                int keyC = (changed2 & 1);

                Composer composerImplC = composer2;
                if (composerImplC.shouldExecute(condC, keyC)) {

                    // A null failure and a null message both show as empty text.
                    String text = (failure != null) ? failure.message : null;
                    if (text == null) text = "";

                    Typography typo = composerImplC.consume(TypographyKt.getLocalTypography());
                    TextStyle menuStyle = typo.getBodyMedium();

                    Modifier modifier = Modifier.Companion;
                    Modifier padded = ChartDrawing.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0f), 16.0f, 8.0f, 0);
                    long color = ChartDimens.secondaryColor;
                    TextCompose.text(text, padded, color, 0L, 0L, null, 0L, 0, false, 0, 0, menuStyle, composerImplC, 48, 0, 131064);

                    String range = "Try again";
                    boolean changed3 = composerImplC.changedInstance(onUpdate);
                    Object dialogLambda = composerImplC.rememberedValue();

                    // Reuse the remembered click lambda unless its input changed or nothing is remembered yet
                    if (!changed3) {
                        Composer.Companion.getClass();
                        if (dialogLambda != Composer.Companion.getEmpty()) {
                            BriefWidgets.textButton(range, (Function0) dialogLambda, composerImplC, 6);
                            // break leaves the switch, so the remembered lambda is reused and no
                            // new one is built.
                            break;
                        }
                    }

                    // The new click lambda captures the view model and the selection state.
                    RetryUpdateLambda newLambda = new RetryUpdateLambda((byte) 21);
                    newLambda.state = onUpdate;
                    newLambda.handler = selection;
                    // The fence orders the two field writes before the lambda is stored and
                    // shared.
                    VarHandle.storeStoreFence();
                    // Storing it lets the next recomposition reuse the lambda while onUpdate stays
                    // the same instance.
                    composerImplC.updateRememberedValue(newLambda);
                    dialogLambda = newLambda;

                    BriefWidgets.textButton(range, (Function0) dialogLambda, composerImplC, 6);
                } else {
                    composerImplC.skipToGroupEnd();
                }
                break;
        }
        // Every branch returns Unit.
        return result;
    }
}
