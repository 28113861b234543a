package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

// Body of the today screen (kind 0) or the trends screen, picked by load state.
public final class ScreenContentLambda implements mz0 {
    public yy0 onAction;
    public wy0 modifier;
    public StateHolder3 style;
    public Object state;
    public Object time;
    public Serializable zone;
    public Object data2;
    public Object data;
    public final byte kind;

    public ScreenContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        rv3 result = rv3.a;
        in alignment = t7.f;
        rm1 constructor = LayoutNode.X;
        switch (kind) {
            case 0: {
                // In kind 0 the shared fields mean: time is an Instant, zone a ZoneId, data a
                // NullableResult and data2 a wy0; other kinds read them as different types.
                var state = (DashboardState) this.state;
                var time = (Instant) this.time;
                var zone = (ZoneId) this.zone;
                var modifier = this.modifier;
                var modifier2 = (NullableResult) this.data;
                var data2 = (wy0) this.data2;
                var style = this.style;
                var onAction = this.onAction;
                var rawComposer = (z00) p1;
                int changed = (Integer) p2;
                // The low two bits equal to 2 make paramsChanged false; for example, changed 2
                // gives false with forceBit 0, and changed 3 gives true with forceBit 1.
                boolean paramsChanged = (changed & 3) != 2;
                int forceBit = changed & 1;
                var composer = (h01) rawComposer;
                if (composer.O(forceBit, paramsChanged)) {
                    var config = e10.a;
                    // Loading and no-ring are singletons compared by equality; error and ready
                    // carry data and are matched with instanceof. Any other state falls to the
                    // last branch.
                    if (oh1.k(state, LoadingState.INSTANCE)) {
                        // Each branch opens with W and its own integer key and always ends with
                        // one q(false), so branches stay apart and balanced. The fallback branch
                        // keeps that pairing too.
                        composer.W(1043682675);
                        DataListenerKt.showLoading(null, 2, 220.0F, "Loading today", composer, 3504, 1);
                        composer.q(false);
                    } else if (oh1.k(state, NoRingState.INSTANCE)) {
                        composer.W(1043686427);
                        var companion = fx1.Companion;
                        // The same fill element goes to companion.c, whose result is dropped, and
                        // to ut3.P, whose result is stored under p00.c below.
                        FillElement width = androidx.compose.foundation.layout.b.b;
                        companion.c(width);
                        v7.Companion.getClass();
                        var layout = qo.c(alignment, false);
                        // Long.hashCode folds the 64-bit value into an int as the low half XOR the
                        // high half; for example, 0x1_00000002 gives 3.
                        var results = Long.hashCode(composer.T);
                        var modifier3 = composer.m();
                        var modifier4 = ut3.P(composer, width);
                        q00.Companion.getClass();
                        var constants = p00.a;
                        // Between Z and the first q(true) the node is either created with
                        // LayoutNode.X or reused via j0, then its layout, modifiers and hash are
                        // set.
                        composer.Z();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.j0();
                        }
                        io3.i(composer, p00.e, layout);
                        io3.i(composer, p00.d, modifier3);
                        Integer hash = results;
                        io3.i(composer, p00.f, hash);
                        var sameConstants = p00.a;
                        io3.e(composer);
                        io3.i(composer, p00.c, modifier4);
                        DataListenerKt.emptyState("No ring yet", "Nothing is linked to you in Cove. Add your ring from the Ring tab and today starts filling in as you wear it.", null, null, null, null, composer, 54, 60);
                        composer.q(true);
                        composer.q(false);
                    } else if (state instanceof ErrorState) {
                        composer.W(1043697441);
                        var companion = fx1.Companion;
                        FillElement width = androidx.compose.foundation.layout.b.b;
                        companion.c(width);
                        v7.Companion.getClass();
                        var layout = qo.c(alignment, false);
                        var results = Long.hashCode(composer.T);
                        var modifier3 = composer.m();
                        var modifier4 = ut3.P(composer, width);
                        q00.Companion.getClass();
                        var constants = p00.a;
                        composer.Z();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.j0();
                        }
                        io3.i(composer, p00.e, layout);
                        io3.i(composer, p00.d, modifier3);
                        Integer hash = results;
                        io3.i(composer, p00.f, hash);
                        var sameConstants = p00.a;
                        io3.e(composer);
                        io3.i(composer, p00.c, modifier4);
                        // The state's message and a fallback text both go to messageOf, which
                        // picks the text shown.
                        DataListenerKt.errorState(null, null, CacheChecks.messageOf(((ErrorState) state).message, "Your data is safe in Cove; this is only the connection."), modifier, false, false, composer, 0, 51);
                        composer.q(true);
                        composer.q(false);
                    } else if (state instanceof ReadyState) {
                        composer.W(1043707417);
                        // The changed argument comes from DayUiModel.changedFlags, not from this
                        // call's changed value.
                        DashboardComposablesKt.DayOverview(((ReadyState) state).day, time, zone, modifier, modifier2, data2, style, onAction, composer, DayUiModel.changedFlags);
                        composer.q(false);
                    } else {
                        composer.W(1043681945);
                        composer.q(false);
                        // An unmatched state closes its group, calls wx0.m() and makes invoke
                        // return null instead of rv3.a.
                        wx0.m();
                        result = null;
                    }
                } else {
                    // When O returns false, R is called, nothing is emitted and rv3.a is still
                    // returned.
                    composer.R();
                }
                return result;
            }
            default: {
                // Here time is a LocalDate, zone a ChartRange, data2 a Metric and data a yy0
                // handler. The casts throw if the fields were filled for kind 0.
                var state2 = (MetricScreenState) this.state;
                var time2 = (LocalDate) this.time;
                var zone2 = (ChartRange) this.zone;
                var data3 = (Metric) this.data2;
                var onAction2 = this.onAction;
                var handler2 = (yy0) this.data;
                var modifier3 = this.modifier;
                var style2 = this.style;
                var rawComposer = (z00) p1;
                int changed = (Integer) p2;
                boolean paramsChanged = (changed & 3) != 2;
                int forceBit = changed & 1;
                var composer = (h01) rawComposer;
                if (composer.O(forceBit, paramsChanged)) {
                    var config = e10.a;
                    if (oh1.k(state2, MetricLoadingState.INSTANCE)) {
                        composer.W(1109605481);
                        DataListenerKt.showLoading(null, 2, 220.0F, "Loading trends", composer, 3504, 1);
                        composer.q(false);
                    } else if (oh1.k(state2, MetricNoRingState.INSTANCE)) {
                        composer.W(1109609298);
                        var companion = fx1.Companion;
                        FillElement width = androidx.compose.foundation.layout.b.b;
                        companion.c(width);
                        v7.Companion.getClass();
                        var layout = qo.c(alignment, false);
                        var results = Long.hashCode(composer.T);
                        var modifier4 = composer.m();
                        var handler = ut3.P(composer, width);
                        q00.Companion.getClass();
                        var constants = p00.a;
                        composer.Z();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.j0();
                        }
                        io3.i(composer, p00.e, layout);
                        io3.i(composer, p00.d, modifier4);
                        Integer hash = results;
                        io3.i(composer, p00.f, hash);
                        var sameConstants = p00.a;
                        io3.e(composer);
                        io3.i(composer, p00.c, handler);
                        DataListenerKt.emptyState("No ring yet", "Nothing is linked to you in Cove. Add your ring from the Ring tab; trends start once it has a few days to show.", null, null, null, null, composer, 54, 60);
                        composer.q(true);
                        composer.q(false);
                    } else if (state2 instanceof FailedResult4) {
                        composer.W(1109620406);
                        var companion = fx1.Companion;
                        FillElement width = androidx.compose.foundation.layout.b.b;
                        companion.c(width);
                        v7.Companion.getClass();
                        var layout = qo.c(alignment, false);
                        var results = Long.hashCode(composer.T);
                        var modifier4 = composer.m();
                        var handler = ut3.P(composer, width);
                        q00.Companion.getClass();
                        var constants = p00.a;
                        composer.Z();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.j0();
                        }
                        io3.i(composer, p00.e, layout);
                        io3.i(composer, p00.d, modifier4);
                        Integer hash = results;
                        io3.i(composer, p00.f, hash);
                        var sameConstants = p00.a;
                        io3.e(composer);
                        io3.i(composer, p00.c, handler);
                        // The error view gets the captured modifier field, the same one handed to
                        // MetricChartScreen.
                        DataListenerKt.errorState(null, null, CacheChecks.messageOf(((FailedResult4) state2).message, "Your data is safe in Cove; this is only the connection."), modifier3, false, false, composer, 0, 51);
                        composer.q(true);
                        composer.q(false);
                    } else if (state2 instanceof MetricReadyState) {
                        composer.W(1109630420);
                        // The changed argument comes from DashboardScreenState.changedFlags, not
                        // from this call's changed value.
                        DashboardMetricsKt.MetricChartScreen(((MetricReadyState) state2).state, time2, zone2, data3, onAction2, handler2, modifier3, style2, composer, DashboardScreenState.changedFlags);
                        composer.q(false);
                    } else {
                        composer.W(1109604731);
                        composer.q(false);
                        wx0.m();
                        result = null;
                    }
                } else {
                    composer.R();
                }
                return result;
            }
        }
    }
}
