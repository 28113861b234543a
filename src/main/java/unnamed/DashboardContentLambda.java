package unnamed;

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

// Composable section content for the dashboard; kind selects which section is drawn
public final class DashboardContentLambda implements ComposeFunction3 {
    /**
     * Captures differ by kind: chart data, panel and dashboard state for 0; today snapshot, day
     * callback and params for 1; update failure, update callback and selection otherwise.
     */
    public Object state;
    public Object handler;
    public Object model;
    public final byte kind;

    public DashboardContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte variant = kind;
        UnitValue result = UnitValue.INSTANCE;

        switch (variant) {
            case 0:
                ChartData nightState = (ChartData) state;
                NightPanelState nightPanel = (NightPanelState) handler;
                DashboardState dashboardState = (DashboardState) model;
                ComposeRowScope rowScope = (ComposeRowScope) p1;
                UiComposer composer = (UiComposer) p2;
                int changed = (Integer) p3;

                rowScope.getClass();
                // The body runs unless the bits under mask 0x11 are exactly 16; the low bit
                // becomes the group key.
                boolean isSkipping = (changed & 0x11) != 16;
                int groupKey = (changed & 1);

                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(groupKey, isSkipping)) {
                    ComposeSettings settings = LocalSettings.INSTANCE;
                    HaloUtilsKt.SectionHeader("The night", null, null, null, composerImpl, 6, 14);

                    // The night has detail when it has entries or any time block has entries of its own
                    boolean hasNightDetail = false;
                    // Null chart data counts as having no detail, so only the totals message is
                    // shown.
                    if (nightState != null) {
                        List timeBlocks = nightState.timeBlocks;
                        hasNightDetail = true;
                        if (nightState.primaryEntries.isEmpty()) {
                            if (timeBlocks.isEmpty()) {
                                hasNightDetail = false;
                            } else {
                                Iterator iterator = timeBlocks.iterator();
                                hasNightDetail = false;
                                while (iterator.hasNext()) {
                                    if (!((TimeBlock) iterator.next()).entries.isEmpty()) {
                                        hasNightDetail = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (!hasNightDetail) {
                        // Each branch opens its group under its own key, so the two keys must stay
                        // distinct.
                        composerImpl.startReplaceableGroup(1866778126);
                        ComposeSettings settings2 = LocalSettings.INSTANCE;
                        TypographyScale typography = (TypographyScale) composerImpl.consume(TypographyLocal.LOCAL);
                        TextStyleSpec bodyStyle = typography.bodyStyle;
                        TextCompose.text("The ring recorded the totals for this night but not the minute-by-minute detail.",
                                null, ChartDimens.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                                bodyStyle, composerImpl, 6, 0, 131066);
                        composerImpl.endReplaceableGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(1867011680);
                        nightPanel.getClass();
                        NightTimelineKt.NightTimeline(nightState, null, composerImpl, 8);
                        composerImpl.endReplaceableGroup(false);
                    }
                    // This runs after either branch, so the night state is drawn whether or not
                    // detail exists.
                    ChartDrawing.renderNightState(dashboardState, composerImpl, DashboardState.defaultMode);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;

            case 1:
                TodaySnapshot snapshot = (TodaySnapshot) state;
                ComposeFunction1 onSelectDay = (ComposeFunction1) handler;
                TodayParams todayParams = (TodayParams) model;
                ComposeRowScope rowScopeB = (ComposeRowScope) p1;
                UiComposer composerB = (UiComposer) p2;
                int changedB = (Integer) p3;

                rowScopeB.getClass();
                // If no row-scope bits are set under mask 6, ask the composer and record 4 when
                // the scope changed, 2 when it did not.
                if ((changedB & 6) == 0) {
                    changedB |= ((UiComposerImpl) composerB).changed(rowScopeB) ? 4 : 2;
                }
                // The body is skipped only when the bits under 0x13 equal exactly 18.
                boolean condB = ((changedB & 0x13) == 18) ? false : true;
                int keyB = (changedB & 1);

                UiComposerImpl composerImplB = (UiComposerImpl) composerB;
                if (composerImplB.shouldExecute(keyB, condB)) {
                    ComposeSettings settingsB = LocalSettings.INSTANCE;

                    String headerDetail = null;
                    // The tap hint appears only when there is a today entry and a callback to
                    // receive the tap.
                    if (snapshot.today != null && onSelectDay != null) {
                        headerDetail = "tap one to see the day";
                    }
                    HaloUtilsKt.SectionHeader("So far today", null, headerDetail, null, composerImplB, 6, 10);

                    ActivityDayDto dayData = snapshot.today;
                    if (dayData != null) {
                        composerImplB.startReplaceableGroup(1535003271);
                        ChartDrawing.renderDayTimeline(rowScopeB, dayData, todayParams.selection, true, false,
                                onSelectDay, composerImplB, changedB & 0xe | 0x6c00 | ActivityDayDto.$stable << 3);
                        composerImplB.endReplaceableGroup(false);
                    } else {
                        composerImplB.startReplaceableGroup(1535140694);
                        composerImplB.endReplaceableGroup(false);

                        TypographyScale typoSmall = (TypographyScale) composerImplB.consume(TypographyLocal.LOCAL);
                        TextStyleSpec titleStyle = typoSmall.titleStyle;
                        TextCompose.text("No readings from today yet", null, ChartDimens.primaryColor, 0L, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composerImplB, 6, 0, 131066);

                        String latestDate = snapshot.newestDate;
                        // With no newest date the generic wear message is shown; otherwise the
                        // newest day is named.
                        String emptyMessage = (latestDate == null)
                                ? "Wear the ring and the day fills in here: steps, active time and daytime heart rate."
                                : PathUtils.concat("The newest day Cove has is ", TimeFormats.formatDayAndDate(latestDate),
                                        ". Today appears within half an hour of the ring's next sync.");

                        TypographyScale typoInfo = (TypographyScale) composerImplB.consume(TypographyLocal.LOCAL);
                        TextStyleSpec infoStyle = typoInfo.bodyStyle;
                        TextCompose.text(emptyMessage, null, ChartDimens.secondaryColor, 0L, 0L, null, 0L, 0,
                                false, 0, 0, infoStyle, composerImplB, 0, 0, 131066);
                    }
                } else {
                    composerImplB.skipToGroupEnd();
                }
                break;

            default:
                UpdateFailure failure = (UpdateFailure) state;
                UpdateProgress onUpdate = (UpdateProgress) handler;
                MutableValue selection = (MutableValue) model;
                ComposeRowScope columnScope = (ComposeRowScope) p1;
                UiComposer composer2 = (UiComposer) p2;
                int changed2 = (Integer) p3;

                columnScope.getClass();
                boolean condC = ((changed2 & 0x11) != 16) ? true : false;
                int keyC = (changed2 & 1);

                UiComposerImpl composerImplC = (UiComposerImpl) composer2;
                if (composerImplC.shouldExecute(keyC, condC)) {
                    ComposeSettings settingsC = LocalSettings.INSTANCE;

                    // A null failure or a null message both render as empty text.
                    String text = (failure != null) ? failure.message : null;
                    if (text == null) text = "";

                    TypographyScale typo = (TypographyScale) composerImplC.consume(TypographyLocal.LOCAL);
                    TextStyleSpec menuStyle = typo.bodyStyle;

                    UiModifier modifier = UiModifier.Companion;
                    UiModifier padded = ChartDrawing.paddingSymmetric(androidx.compose.foundation.layout.b.m(modifier), 16.0f, 8.0f);
                    long color = ChartDimens.secondaryColor;
                    TextCompose.text(text, padded, color, 0L, 0L, null, 0L, 0, false, 0, 0, menuStyle, composerImplC, 48, 0, 131064);

                    TrendRange range = FlowHelper.defaultRange;
                    boolean changed3 = composerImplC.changedInstance(onUpdate);
                    Object dialogLambda = composerImplC.rememberedValue();

                    // Reuse the remembered click lambda unless its input changed or nothing is remembered yet
                    if (!changed3) {
                        UiComposer.Companion.getClass();
                        // EMPTY marks that nothing is remembered yet, so a new lambda must be
                        // built.
                        if (dialogLambda != ComposeDefaults.EMPTY) {
                            DialogComposables.button(range, (ComposeFunction0) dialogLambda, null, false, null, null, composerImplC, 6, 508);
                            // Leaving here skips building and storing a replacement lambda.
                            break;
                        }
                    }

                    // The new click lambda captures the current update callback and selection.
                    ActionLambda newLambda = new ActionLambda((byte) 21);
                    newLambda.state = onUpdate;
                    newLambda.handler = selection;
                    // Orders the lambda's field writes before it is stored in the composer.
                    VarHandle.storeStoreFence();
                    composerImplC.updateRememberedValue(newLambda);
                    dialogLambda = newLambda;

                    DialogComposables.button(range, (ComposeFunction0) dialogLambda, null, false, null, null, composerImplC, 6, 508);
                } else {
                    composerImplC.skipToGroupEnd();
                }
                break;
        }
        return result;
    }
}
