package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.dashboard.data.NightDto;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.ZoneId;

/**
 * One composable body for the sleep screen: an outer scrolling column with an optional sync-error
 * banner, then either an empty state or the night pager, then a padded inner column of detail
 * sections.
 */
public final class SleepNightScreen implements ComposeFunction3 {
    public StateHolder3 modifier;
    public DashboardState viewState;
    public Callback0 onClick;
    public NullableResult onNavigate;
    public Callback0 onOpenDetails;
    public Instant currentTime;
    public Callback1 selectedDay;
    public ZoneId zoneId;
    public SleepActions sleepActions;
    public Callback1 chartContent;
    public Callback1 summaryContent;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        StateHolder3 modifier = this.modifier;
        DashboardState viewState = this.viewState;
        Callback0 onClick = this.onClick;
        NullableResult onNavigate = this.onNavigate;
        Callback0 onOpenDetails = this.onOpenDetails;
        Instant currentTime = this.currentTime;
        Callback1 selectedDay = this.selectedDay;
        ZoneId zoneId = this.zoneId;
        SleepActions sleepActions = this.sleepActions;
        Callback1 chartContent = this.chartContent;
        Callback1 summaryContent = this.summaryContent;
        LayoutScope $this$item = (LayoutScope) p0;
        UiComposer $composer = (UiComposer) p1;
        int $changed = (Integer) p2;
        // The body is skipped only when the changed bits under mask 0x11 equal exactly 16, meaning
        // bit 4 is set and bit 0 is clear. Bit 0 is passed on as the force flag.
        boolean shouldRun = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        UiComposerImpl composer = (UiComposerImpl) $composer;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            CompositionLocalKey local = CompositionLocals.defaultLocal;
            UiModifierCompanion modifierCompanion = UiModifier.Companion;
            FillElement fillWidth = androidx.compose.foundation.layout.b.b;
            modifierCompanion.then(fillWidth);
            // The column fills the width and scrolls vertically, with 24 of padding at the bottom
            // and none on the other sides.
            UiModifier columnModifier = UiHelpers.padding(Layouts.verticalScroll(fillWidth, modifier, true), 0.0F, 0.0F, 0.0F, 24.0F, 7);
            VerticalArrangement top = Layouts.TOP;
            HorizontalAlignment start = AlignmentValues.START;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.column(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNodeSetters setters = UiNodeSetters.INSTANCE;
            // Emit the outer column node, then apply its policy, locals, key hash and modifier
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.X;
            // A new node is created only while inserting. On recomposition the existing node is
            // reused.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            UiNodeSetters settersInstance = UiNodeSetters.INSTANCE;
            NodeUpdater.reconcile(composer);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, materialized);
            String syncError = viewState.syncError;
            NightDto night = viewState.night;
            // The banner sits above the night content whether or not a night exists. Both branches
            // open and close a group under their own key, so the group structure stays aligned
            // when the error appears or clears.
            if (syncError != null) {
                composer.startReplaceGroup(-1647254441);
                boolean syncing = viewState.syncing;
                ErrorWrapper.show(UiHelpers.padding(UiHelpers.paddingSymmetric(modifierCompanion, 20.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 0.0F, 13), null, null, onClick, syncing, true, composer, 196608,
                        6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1646988771);
                composer.endGroup(false);
            }
            if (night == null) {
                composer.startReplaceGroup(-1646911674);
                HeaderLambda emptyContent = new HeaderLambda((byte) 2);
                emptyContent.onNavigate = onNavigate;
                emptyContent.onOpenDetails = onOpenDetails;
                emptyContent.viewState = viewState;
                emptyContent.currentTime = currentTime;
                // The fence orders the field writes above before the lambda is handed to the
                // composer.
                VarHandle.storeStoreFence();
                EmptyStateSection.show("Last night", null, null, null, "Your first night will appear here",
                        "Wear the ring to bed. Once it syncs in the morning, the night is drawn here minute by minute.",
                        0L, 0L, null, null, UiHelpers.composableLambda(291717713, emptyContent, composer), composer, 221190, 6, 974);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1646467754);
                // A null label means there is no earlier day to step to, so onPrevious stays null.
                String prevLabel = DayLabels.navigationLabel(viewState.today(), night.getSummary().getDay(), true, night.getPrevDay());
                EmptyMarker empty = ComposeDefaults.EMPTY;
                Callback0 onPrevious;
                if (prevLabel == null) {
                    composer.startReplaceGroup(-1646341833);
                    composer.endGroup(false);
                    onPrevious = null;
                } else {
                    composer.startReplaceGroup(-1646341832);
                    // The non-short-circuit | makes sure both inputs are always passed to
                    // changed(), even when the first already reports a change.
                    boolean invalid = composer.changed(selectedDay) | composer.changed(prevLabel);
                    Object remembered = composer.rememberedValue();
                    // Recreate the click handler only when its inputs changed or nothing is remembered yet
                    if (invalid || remembered == empty) {
                        DaySelectLambda select = new DaySelectLambda((byte) 0);
                        remembered = select;
                        select.onSelect = selectedDay;
                        select.label = prevLabel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    onPrevious = (Callback0) remembered;
                    composer.endGroup(false);
                }
                String nextLabel;
                if (night != null) {
                    nextLabel = DayLabels.navigationLabel(viewState.today(), night.getSummary().getDay(), false, night.getNextDay());
                } else {
                    nextLabel = null;
                }
                Callback0 onNext;
                if (nextLabel == null) {
                    composer.startReplaceGroup(-1646261481);
                    composer.endGroup(false);
                    onNext = null;
                } else {
                    composer.startReplaceGroup(-1646261480);
                    // The next-day handler follows the same rule: both inputs are always checked,
                    // and the handler is rebuilt only on change or when nothing is remembered.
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
                    onNext = (Callback0) remembered;
                    composer.endGroup(false);
                }
                // The night content captures the same onPrevious and onNext that the pager
                // receives, so both see identical handlers.
                StateHolder4 nightContent = new StateHolder4((byte) 0);
                nightContent.viewState = viewState;
                nightContent.currentTime = currentTime;
                nightContent.zoneId = zoneId;
                nightContent.onPrevious = onPrevious;
                nightContent.onNext = onNext;
                nightContent.sleepActions = sleepActions;
                VarHandle.storeStoreFence();
                NightNavigation.pager(onPrevious, onNext, UiHelpers.composableLambda(1929176129, nightContent, composer), composer, 384);
                composer.endGroup(false);
            }
            UiModifier sectionsModifier = UiHelpers.paddingSymmetric(modifierCompanion, 20.0F, 0.0F, 2);
            // Sections are spaced 12 apart and inset 20 on each side.
            ColumnMeasurePolicy sectionsPolicy = ColumnPolicies.column(Layouts.spacedBy(12.0F), start, composer, 0);
            int sectionsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap sectionsLocals = composer.currentLocals();
            UiModifier sectionsMaterialized = ModifierMaterializer.materialize(composer, sectionsModifier);
            // Inner column holding the detail sections
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, sectionsPolicy);
            NodeUpdater.set(composer, setLocals, sectionsLocals);
            KeyHashUpdater.update(sectionsKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, sectionsMaterialized);
            // The action and stats sections need a night. The trend section, insights section and
            // footer below are always shown.
            if (night != null) {
                composer.startReplaceGroup(-1222732567);
                int stable = DashboardState.$stable;
                UiHelpers.nightActionsSection(viewState, sleepActions, composer, stable | 0x40);
                UiHelpers.nightStatsSection(viewState, composer, stable);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1222642233);
                composer.endGroup(false);
            }
            int stable = DashboardState.$stable;
            UiHelpers.trendSection(viewState, chartContent, composer, stable);
            UiHelpers.insightsSection(viewState, summaryContent, sleepActions, composer, stable | 0x200);
            SectionFooter.render(NightNavigation.FOOTER, null, null, composer, 0);
            // These two closes match the two startReusableNode calls: first the inner column, then
            // the outer one.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // Nothing changed, so the previous output of this group is kept as is.
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
