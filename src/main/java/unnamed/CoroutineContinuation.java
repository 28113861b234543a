/*
 * Continuation for a suspending MeasureScopeImpl.suspendCall. On resume it stores the result, sets
 * the sign bit of label, and calls owner.suspendCall again, passing itself.
 */
package unnamed;

public final class CoroutineContinuation extends Continuation2 {
    public final MeasureScopeImpl owner;

    public Object result;

    public int label;

    public CoroutineContinuation(MeasureScopeImpl owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.suspendCall(0L, null, this);
    }
}
