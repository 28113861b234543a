/*
 * Renders one of two dashboard screens inside a composition, picked by kind: kind 0 switches on a
 * DashboardContentState, and any other kind switches on a DashboardSummaryState. Each path casts
 * the shared untyped fields to the types its screen needs. It then emits a loading indicator, a
 * centered empty-state box, a centered error box or the loaded screen, each inside a replace group
 * with its own fixed key. The fields must be set, with types matching the kind, before the
 * composer calls invoke, and both paths return Unit.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import dev.welmerio.halo.feature.ring.sync.SyncReport;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Body of the today screen (kind 0) or the trends screen, picked by load state.
public final class ScreenContentLambda implements Function2<Object, Object, Object> {
    /**
     * All eight fields are shared by both kinds and hold different types per kind, as the casts at
     * the top of each case show.
     */
    public Function1 onAction;
    public Function0 modifier;
    public ScrollState style;
    public Object state;
    public Object time;
    public Serializable zone;
    public Object data2;
    public Object data;
    /**
     * Only the value 0 selects the today path; every other value selects the trends path.
     */
    public final byte kind;

    /**
     * Leaves every field null; a null state matches none of the checks in invoke and ends in the
     * throwing branch.
     */
    public ScreenContentLambda(byte kind) {
        this.kind = kind;
    }

    /** Kind 0 as the Today screen makes it: the state, the clock, the zone and its callbacks. */
    public ScreenContentLambda(Object state, Instant time, ZoneId zone, Function0 onRefresh, SyncReport sync, Function0 onSync, ScrollState scroll, Function1 onOpen, byte kind) {
        // onRefresh goes into modifier, sync into data, onSync into data2, scroll into style and
        // onOpen into onAction; the kind 0 case reads each one back from that same field.
        this.state = state;
        this.time = time;
        this.zone = zone;
        this.modifier = onRefresh;
        this.data = sync;
        this.data2 = onSync;
        this.style = scroll;
        this.onAction = onOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        // One center alignment is shared by every box built in either case.
        Alignment alignment = Alignment.Companion.getCenter();
        switch (kind) {
            case 0: {
                // In kind 0 the shared fields mean: time is an Instant, zone a ZoneId, data a
                // SyncReport and data2 a Function0; other kinds read them as different types.
                var state = (DashboardContentState) this.state;
                var time = (Instant) this.time;
                var zone = (ZoneId) this.zone;
                var modifier = this.modifier;
                var modifier2 = (SyncReport) this.data;
                var data2 = (Function0) this.data2;
                var style = this.style;
                var onAction = this.onAction;
                var rawComposer = (Composer) p1;
                int changed = (Integer) p2;
                // With changed = 2 (binary 10), paramsChanged is false and forceBit is 0, so
                // shouldExecute may allow the body to be skipped. With changed = 3, paramsChanged
                // is true and forceBit is 1.
                boolean paramsChanged = (changed & 3) != 2;
                int forceBit = changed & 1;
                var composer = rawComposer;
                if (composer.shouldExecute(paramsChanged, forceBit)) {
                    // Loading and no-wearer are singletons compared by equality, and failed and
                    // loaded are matched by type. A null state matches none of these tests.
                    if (Intrinsics.areEqual(state, DashboardContentLoading.INSTANCE)) {
                        // Each branch opens its own group with a fixed key, so the composer can
                        // tell the branches apart when the state moves from one to another.
                        composer.startReplaceGroup(1043682675);
                        DataListenerKt.showLoading(null, 2, 220.0F, "Loading today", composer, 3504, 1);
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(state, DashboardContentNoWearer.INSTANCE)) {
                        composer.startReplaceGroup(1043686427);
                        // A full-size box fills the screen and centers the message placed inside
                        // it.
                        Modifier width = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        MeasurePolicy layout = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        // The long composite key hash is folded to an int by XORing its high and
                        // low 32 bits, which is what Long.hashCode does.
                        int results = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        // Composed modifiers are resolved against this composer before the
                        // modifier is set on the node.
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, width);
                        // Between startReusableNode and endNode the node is either created or
                        // reused, then its layout, locals, hash and modifier are set.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        // The node receives its measure policy, composition locals, key hash and
                        // modifier in this order, and each box below repeats the same sequence.
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), layout);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Integer hash = results;
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The texts are fixed; the trailing two ints are the composer's changed
                        // and default flags for emptyState.
                        DataListenerKt.emptyState("No ring yet", "Nothing is linked to you in Cove. Add your ring from the Ring tab and today starts filling in as you wear it.", null, null, null, null, composer, 54, 60);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (state instanceof DashboardContentFailed) {
                        composer.startReplaceGroup(1043697441);
                        Modifier width = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        MeasurePolicy layout = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int results = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, width);
                        // Between startReusableNode and endNode the node is either created or
                        // reused, then its layout, locals, hash and modifier are set.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), layout);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Integer hash = results;
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The failure's message and a fixed fallback line go through
                        // CacheChecks.messageOf. The callback passed after it is onRefresh, which
                        // the constructor stored in modifier.
                        DataListenerKt.errorState(null, null, CacheChecks.messageOf(((DashboardContentFailed) state).getMessage(), "Your data is safe in Cove; this is only the connection."), modifier, false, false, composer, 0, 51);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (state instanceof DashboardContentLoaded) {
                        composer.startReplaceGroup(1043707417);
                        // The loaded content gets the clock, zone, refresh, sync report, sync
                        // callback, scroll state and open handler, in the same order the second
                        // constructor takes them.
                        DashboardComposablesKt.DashboardContent(((DashboardContentLoaded) state).getContent(), time, zone, modifier, modifier2, data2, style, onAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1043681945);
                        composer.endReplaceGroup();
                        // An unmatched state closes its group and throws (no when branch matched).
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    // When shouldExecute returns false, nothing is emitted and Unit is still
                    // returned.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Here time is a LocalDate, zone a ChartRange, data2 a Metric and data a Function1
                // handler. The casts throw if the fields were filled for kind 0.
                var state2 = (DashboardSummaryState) this.state;
                var time2 = (LocalDate) this.time;
                var zone2 = (ChartRange) this.zone;
                // In this case data2 holds the selected Metric, while in kind 0 it holds a sync
                // callback.
                var data3 = (Metric) this.data2;
                var onAction2 = this.onAction;
                // data is used as a Function1 handler here, where kind 0 reads it as a SyncReport.
                var handler2 = (Function1) this.data;
                var modifier3 = this.modifier;
                var style2 = this.style;
                var rawComposer = (Composer) p1;
                int changed = (Integer) p2;
                // The skip test on the changed flags is the same as in kind 0.
                boolean paramsChanged = (changed & 3) != 2;
                int forceBit = changed & 1;
                var composer = rawComposer;
                if (composer.shouldExecute(paramsChanged, forceBit)) {
                    if (Intrinsics.areEqual(state2, DashboardSummaryLoading.INSTANCE)) {
                        composer.startReplaceGroup(1109605481);
                        DataListenerKt.showLoading(null, 2, 220.0F, "Loading trends", composer, 3504, 1);
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(state2, DashboardNoWearer.INSTANCE)) {
                        composer.startReplaceGroup(1109609298);
                        Modifier width = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        MeasurePolicy layout = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int results = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, width);
                        // Between startReusableNode and endNode the node is either created or
                        // reused, then its layout, locals, hash and modifier are set.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), layout);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Integer hash = results;
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // Only the second sentence differs from the today screen's empty state.
                        DataListenerKt.emptyState("No ring yet", "Nothing is linked to you in Cove. Add your ring from the Ring tab; trends start once it has a few days to show.", null, null, null, null, composer, 54, 60);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (state2 instanceof DashboardSummaryFailed) {
                        composer.startReplaceGroup(1109620406);
                        Modifier width = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        MeasurePolicy layout = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int results = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, width);
                        // Between startReusableNode and endNode the node is either created or
                        // reused, then its layout, locals, hash and modifier are set.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), layout);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Integer hash = results;
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The error box gets the same fallback line as kind 0, and here the
                        // callback is whatever Function0 was put in modifier.
                        DataListenerKt.errorState(null, null, CacheChecks.messageOf(((DashboardSummaryFailed) state2).getMessage(), "Your data is safe in Cove; this is only the connection."), modifier3, false, false, composer, 0, 51);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (state2 instanceof DashboardSummaryLoaded) {
                        composer.startReplaceGroup(1109630420);
                        // The summary is passed with the date, chart range, metric, both handlers,
                        // the Function0 from modifier and the scroll state, in that order.
                        DashboardMetricsKt.MetricChartScreen(((DashboardSummaryLoaded) state2).getSummary(), time2, zone2, data3, onAction2, handler2, modifier3, style2, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // As in kind 0, an empty group is opened and closed before throwing, so an
                        // unexpected or null state ends with NoWhenBranchMatchedException.
                        composer.startReplaceGroup(1109604731);
                        composer.endReplaceGroup();
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
