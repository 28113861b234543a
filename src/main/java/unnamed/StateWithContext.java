/*
 * Pairs a mutable value with a fixed context. Reads and writes pass straight to the wrapped state,
 * so the wrapper keeps no value of its own and sees every change made directly on state.
 */
package unnamed;

/**
 * Wrapper around a state object that associates it with a coroutine context and implements {@link CoroutineScope}.
 */
public final class StateWithContext implements MutableValue, CoroutineScope {

    public final MutableValue state;
    public final ModifierChain coroutineContext;

    public StateWithContext(MutableValue state, ModifierChain coroutineContext) {
        this.state = state;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public final ModifierChain getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }
}
