/*
 * Callback whose behaviour depends on kind. Kind 0 applies flag to both parts of the captured
 * state and returns a result that owns that state. Any other kind sets a layer factor.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ParamLambda implements ComposeCallback {
    public Object captured;
    public boolean flag;
    public final byte kind;

    public ParamLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                MutableKeyIterator state = (MutableKeyIterator) this.captured;
                boolean enabled = this.flag;
                DelayedStoreFlow scope = (DelayedStoreFlow) o;
                state.first.applyFlag(enabled);
                state.second.updateFlag(enabled);
                DisposableResult result = new DisposableResult();
                result.owner = state;
                // Orders the write of owner before the result is returned.
                VarHandle.storeStoreFence();
                return result;
            }
            default: {
                boolean enabled = this.flag;
                // Factor is 1 when flag is true; otherwise it is the provider's number, so false
                // with a provider of 0.5 gives 0.5.
                ValueProvider provider = (ValueProvider) this.captured;
                ((LayerProperties) o).setFactor(enabled ? 1.0f : ((Number) provider.invoke()).floatValue());
                return UnitValue.INSTANCE;
            }
        }
    }
}
