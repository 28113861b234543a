/*
 * While collapsedState or expandedState is true, this composable content runs a remembered effect
 * that gets a remembered nullable state and this object; otherwise it emits an empty group.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ToggleableSection {

    public NodeArray sheetState;
    public MutableValue2 expandedState;
    public long tintColor;
    public MutableValue2 collapsedState;

    public final void Content(Composer2 composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-318043801);
        // Bit 4 marks this instance as changed, and bit 2 as unchanged; the body is skipped when
        // nothing changed and the composer allows skipping.
        int dirty = i | (composer2.changed(this) ? 4 : 2);
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object value = composer2.rememberedValue();
            Composer2.Companion.getClass();
            Object obj = ComposeDefaults.empty;
            if (value == obj) {
                value = MathUtils.mutableStateOf(null);
                composer2.updateRememberedValue(value);
            }
            MutableBooleanState stateVar = (MutableBooleanState) value;
            // The two replace groups keep different keys, so switching between the idle and active
            // branches replaces the group.
            if (!((Boolean) this.collapsedState.getValue()).booleanValue() && !((Boolean) this.expandedState.getValue()).booleanValue()) {
                composer2.startReplaceGroup(-143455237);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(-144841960);
                boolean changedThis = composer2.changed(this);
                Object effect = composer2.rememberedValue();
                // The effect is rebuilt when this instance changed or when nothing was remembered
                // yet.
                if (changedThis || effect == obj) {
                    effect = new ToggleStateLambda(stateVar, this, null);
                    composer2.updateRememberedValue(effect);
                }
                FlowHelper.runEffect(composer2, (SuspendFunction2) effect, this);
                composer2.end(false);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // This registers a restart block targeting this object so recomposition can call
            // Content again; the fence orders the target write before the block is published.
            LambdaDispatcher block = new LambdaDispatcher((byte)20);
            block.target = this;
            VarHandle.storeStoreFence();
            scope.updateScope = block;
        }
    }
}
