/*
 * Flow collector that hands each emitted value, together with the continuation, to the source's
 * action. It returns the suspension marker when the action suspends and Unit otherwise, discarding
 * any other result.
 */
package unnamed;

public final class SuspendingEmitter implements FlowCollector {

    public final currentValue source;

    public SuspendingEmitter(currentValue source) {
        this.source = source;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // source must be a CurrentValueImpl, or this cast throws ClassCastException.
        CurrentValueImpl impl = (CurrentValueImpl) source;
        Object result = impl.action.apply(continuation, value);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
