/*
 * Composes a progress indicator through DelayHelper.indicator, with a layout chosen by progress, a
 * long packing two floats read through SizeUtils.x and SizeUtils.y. When progress is usable, the
 * indicator sits inside a row built from modifier and those two values, with an arrangement that
 * depends on active. When progress is the NaN sentinel, the indicator is composed straight on
 * modifier. Both branches pass the indicator a FiniteCheck lambda that carries colors.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;

public final class ProgressBarContent implements SuspendFunction2 {
    public long progress;
    public boolean active;
    public Modifier modifier;
    public PackedSizeSource colors;

    @Override
    public final Object invoke(Object value, Object changed) {
        final Composer composer = (Composer) value;
        final int intValue = (Integer) changed;
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final CompositionMarker marker = CompositionMarkers.marker;
            final EmptySentinel empty = ComposerSentinels.EMPTY;
            // 0x7FC000007FC00000: both packed halves are NaN
            if (progress != 9205357640488583168L) {
                composerImpl.W(3458246);
                // BYTE_ONE_TAG is used when active, BYTE_ZERO_TAG otherwise.
                final HorizontalArrangement arrangement = active ? FlowBuilder.BYTE_ONE_TAG : FlowBuilder.BYTE_ZERO_TAG;
                final Modifier padded = androidx.compose.foundation.layout.b.g(modifier, SizeUtils.x(progress), SizeUtils.y(progress), 0.0F, 0.0F, 12);
                final RowMeasurePolicy measurePolicy = RowPolicies.measurePolicy(arrangement, AlignmentDefaults.top, composerImpl, 0);
                final int hashCode = Long.hashCode(composerImpl.T);
                final CompositionLocalMap m = composerImpl.m();
                final Modifier c = FlowBuilder.withComposedModifier(composerImpl, padded);
                final NodeKeys keys = NodeKeys.INSTANCE;
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.l(LayoutNode.X);
                }
                else {
                    composerImpl.j0();
                }
                NodeUpdater.set(composerImpl, NodeKeys.setMeasurePolicy, measurePolicy);
                NodeUpdater.set(composerImpl, NodeKeys.setLocalMap, m);
                final Integer keyHash = hashCode;
                NodeUpdater.set(composerImpl, NodeKeys.setKeyHash, keyHash);
                final NodeKeys keys2 = NodeKeys.INSTANCE;
                NodeUpdater.sync(composerImpl);
                NodeUpdater.set(composerImpl, NodeKeys.setModifier, c);
                final SessionConfig companion = Modifier.Companion;
                // A new FiniteCheck is built only when the check on colors is true or the stored
                // value is EMPTY. Kind 0 here and kind 1 in the sentinel branch keep the two
                // lambdas apart.
                final boolean colorsChanged = composerImpl.i(colors);
                Object evaluate = composerImpl.L();
                if (colorsChanged || evaluate == empty) {
                    final FiniteCheck check = new FiniteCheck((byte) 0);
                    evaluate = check;
                    check.measured = colors;
                    // Keeps the store to measured from being reordered after the stores that
                    // follow, so the lambda is complete before it is handed on.
                    VarHandle.storeStoreFence();
                    composerImpl.g0(evaluate);
                }
                DelayHelper.indicator(companion, (Function0) evaluate, active, composerImpl, 6);
                composerImpl.q(true);
                composerImpl.q(false);
            }
            else {
                composerImpl.W(4389176);
                final boolean colorsChanged = composerImpl.i(colors);
                Object evaluate = composerImpl.L();
                if (colorsChanged || evaluate == empty) {
                    final FiniteCheck check = new FiniteCheck((byte) 1);
                    evaluate = check;
                    check.measured = colors;
                    VarHandle.storeStoreFence();
                    composerImpl.g0(evaluate);
                }
                // Unlike the row branch, which passes Modifier.Companion and 6, the indicator here
                // gets the caller's modifier unchanged and flags 0.
                DelayHelper.indicator(modifier, (Function0) evaluate, active, composerImpl, 0);
                composerImpl.q(false);
            }
        }
        else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
