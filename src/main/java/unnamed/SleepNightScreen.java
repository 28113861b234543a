/*
 * Composable body for a box item that draws the sleep dashboard page for one night. The caller
 * fills the public fields and then calls invoke with the scope, the Composer and the change flags.
 * It builds a scrolling outer column, shows a refresh-error banner when needed, and then shows
 * either an empty state or a pager for the selected night with previous and next handlers. After
 * that comes an inner column of detail sections and a footer. When the Composer reports nothing to
 * redo, the whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.dashboard.data.NightDto;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Function3 of BoxScope, Composer and an Integer change mask; invoke always returns Unit.
 */
public final class SleepNightScreen implements Function3 {
    public ScrollState modifier;
    public DashboardUiState viewState;
    public Function0 onClick;
    public Object onNavigate;
    public Function0 onOpenDetails;
    public Instant currentTime;
    public Function1 selectedDay;
    public ZoneId zoneId;
    public DashboardViewState sleepActions;
    public Function1 chartContent;
    public Function1 summaryContent;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ScrollState modifier = this.modifier;
        DashboardUiState viewState = this.viewState;
        Function0 onClick = this.onClick;
        Object onNavigate = this.onNavigate;
        Function0 onOpenDetails = this.onOpenDetails;
        Instant currentTime = this.currentTime;
        Function1 selectedDay = this.selectedDay;
        ZoneId zoneId = this.zoneId;
        DashboardViewState sleepActions = this.sleepActions;
        Function1 chartContent = this.chartContent;
        Function1 summaryContent = this.summaryContent;
        BoxScope $this$item = (BoxScope) p0;
        Composer $composer = (Composer) p1;
        // Bit 0 of the change mask forces execution. Bit 4 set with bit 0 clear means the inputs
        // are unchanged: for a mask of 0x10, 0x10 & 0x11 is 16, so shouldRun is false and the
        // Composer may skip.
        int $changed = (Integer) p2;
        boolean shouldRun = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        Composer composer = $composer;
        if (composer.shouldExecute(shouldRun, forceFlag)) {
            Modifier modifierCompanion = Modifier.Companion;
            // The outer column fills the box and scrolls vertically, using the ScrollState held in
            // the modifier field.
            Modifier fillWidth = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            Modifier columnModifier = ComposeHelpers.paddingDefault(LayoutKit.verticalScroll(fillWidth, modifier, true), 0.0F, 0.0F, 0.0F, 24.0F, 7);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            // The 64-bit composite key is folded to an int so it can be stored on the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Emit the outer column node, then apply its policy, locals, key hash and modifier
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created on the first composition. Later passes reuse the node
            // already at this slot, and the setters below then update it.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            // The error message and the selected night are read once, so every branch of this pass
            // sees the same values.
            String syncError = viewState.getRefreshErrorMessage();
            NightDto night = viewState.getSelected();
            // Each branch opens a replace group with its own key, so the slot table stays the same
            // shape whichever branch runs. The empty else group keeps that shape when there is no
            // banner.
            if (syncError != null) {
                composer.startReplaceGroup(-1647254441);
                boolean syncing = viewState.isRefreshing();
                // The banner receives the onClick callback and whether a refresh is running.
                ErrorWrapper.show(ComposeHelpers.paddingDefault(ComposeHelpers.paddingSymmetricDefault(modifierCompanion, 20.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 0.0F, 13), null, null, onClick, syncing, true, composer, 196608,
                        6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1646988771);
                composer.endReplaceGroup();
            }
            // With no selected night, the empty state gets a header lambda of kind 2 that captures
            // the navigation callbacks, the state and the current time.
            if (night == null) {
                composer.startReplaceGroup(-1646911674);
                HeaderLambda emptyContent = new HeaderLambda((byte) 2);
                emptyContent.onNavigate = onNavigate;
                emptyContent.onOpenDetails = onOpenDetails;
                emptyContent.viewState = viewState;
                emptyContent.currentTime = currentTime;
                // The fence orders the writes to the captured fields before the lambda is handed
                // to the composer, so it is never seen half filled.
                VarHandle.storeStoreFence();
                EmptyStateSection.show("Last night", null, null, null, "Your first night will appear here",
                        "Wear the ring to bed. Once it syncs in the morning, the night is drawn here minute by minute.",
                        0L, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(291717713, true, emptyContent, composer, 54), composer, 221190, 6, 974);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1646467754);
                // The previous day is worked out from the list of nights, the selected day, a
                // backward flag and the night's own previous day. A null result means there is
                // nothing to go back to, and onPrevious stays null.
                String prevLabel = NightUiStateKt.adjacentDayTo(viewState.nights(), night.getSummary().getDay(), true, night.getPrevDay());
                Object empty = Composer.Companion.getEmpty();
                Function0 onPrevious;
                if (prevLabel == null) {
                    composer.startReplaceGroup(-1646341833);
                    composer.endReplaceGroup();
                    onPrevious = null;
                } else {
                    composer.startReplaceGroup(-1646341832);
                    // A bitwise OR is used so both changed calls always run. Each call reads a
                    // slot, and short-circuiting would skip the second and shift every later slot.
                    boolean invalid = composer.changed(selectedDay) | composer.changed(prevLabel);
                    Object remembered = composer.rememberedValue();
                    // Recreate the click handler only when its inputs changed or nothing is remembered yet
                    if (invalid || remembered == empty) {
                        // Kind 0 is built for the previous day and kind 1 for the next. Both hold
                        // selectedDay and the target label.
                        DaySelectLambda select = new DaySelectLambda((byte) 0);
                        remembered = select;
                        select.onSelect = selectedDay;
                        select.label = prevLabel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered handler is reused across recompositions, so the pager
                    // receives the same instance while selectedDay and the label are unchanged.
                    onPrevious = (Function0) remembered;
                    composer.endReplaceGroup();
                }
                String nextLabel;
                if (night != null) {
                    nextLabel = NightUiStateKt.adjacentDayTo(viewState.nights(), night.getSummary().getDay(), false, night.getNextDay());
                } else {
                    nextLabel = null;
                }
                Function0 onNext;
                if (nextLabel == null) {
                    composer.startReplaceGroup(-1646261481);
                    composer.endReplaceGroup();
                    onNext = null;
                } else {
                    composer.startReplaceGroup(-1646261480);
                    boolean invalid = composer.changed(selectedDay) | composer.changed(nextLabel);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        DaySelectLambda select = new DaySelectLambda((byte) 1);
                        remembered = select;
                        select.onSelect = selectedDay;
                        select.label = nextLabel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    onNext = (Function0) remembered;
                    composer.endReplaceGroup();
                }
                // The page content captures the state, time, zone, both handlers and the actions.
                // The pager gets the same handlers, so its paging and the page stay in step.
                SleepNightPageLambda nightContent = new SleepNightPageLambda((byte) 0);
                nightContent.viewState = viewState;
                nightContent.currentTime = currentTime;
                nightContent.zoneId = zoneId;
                nightContent.onPrevious = onPrevious;
                nightContent.onNext = onNext;
                nightContent.sleepActions = sleepActions;
                VarHandle.storeStoreFence();
                NightNavigation.pager(onPrevious, onNext, ComposableLambdaKt.rememberComposableLambda(1929176129, true, nightContent, composer, 54), composer, 384);
                composer.endReplaceGroup();
            }
            // The inner column keeps 20 units of horizontal padding and spaces its children 12
            // apart, while starting them at the leading edge.
            Modifier sectionsModifier = ComposeHelpers.paddingSymmetricDefault(modifierCompanion, 20.0F, 0.0F, 2);
            MeasurePolicy sectionsPolicy = ColumnKt.columnMeasurePolicy(LayoutKit.spacedBy(12.0F), start, composer, 0);
            int sectionsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap sectionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier sectionsMaterialized = ComposedModifierKt.materializeModifier(composer, sectionsModifier);
            // Inner column holding the detail sections
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, sectionsPolicy);
            NodeUpdater.set(composer, setLocals, sectionsLocals);
            // The inner node takes the key hash taken inside the outer node, not the outer node's
            // own value.
            NodeUpdater.set(composer, setKeyHash, sectionsKeyHash);
            NodeUpdater.set(composer, setModifier, sectionsMaterialized);
            // Action and stats sections only appear for a selected night. The trend, insights and
            // footer below are drawn in every case.
            if (night != null) {
                composer.startReplaceGroup(-1222732567);
                int stable = DashboardUiState.$stable;
                UiHelpers.nightActionsSection(viewState, sleepActions, composer, stable | 0x40);
                UiHelpers.nightStatsSection(viewState, composer, stable);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1222642233);
                composer.endReplaceGroup();
            }
            int stable = DashboardUiState.$stable;
            UiHelpers.trendSection(viewState, chartContent, composer, stable);
            UiHelpers.insightsSection(viewState, summaryContent, sleepActions, composer, stable | 0x200);
            SectionFooter.render(NightNavigation.FOOTER, null, null, composer, 0);
            // The first endNode closes the inner column and the second closes the outer one.
            // Together they match the two startReusableNode calls, and removing either would
            // unbalance the tree.
            composer.endNode();
            composer.endNode();
        } else {
            // When skipped, the Composer keeps the nodes and slots from the last run unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
