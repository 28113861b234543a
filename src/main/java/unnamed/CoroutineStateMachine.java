/*
 * Resumable state for SuspendTask2.suspendCall. invokeSuspend stores the resumed result, sets the
 * top bit of label and re-enters with null, 0L and itself.
 */
package unnamed;

public final class CoroutineStateMachine extends Continuation2 {
    public MeasureScopeImpl owner;
    public FloatRef2 delegate;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SuspendTask2.suspendCall(null, 0L, this);
    }

    public CoroutineStateMachine(SuspendContinuation completion) {
        super(completion);
    }
}
