/*
 * Resumable state for DelayKt.suspendCall. invokeSuspend records the result, sets the sign bit of
 * label and re-enters with two nulls and this object.
 */
package unnamed;

public final class CoroutineState extends Continuation2 {
    public ObjectHolder owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return DelayKt.suspendCall(null, null, this);
    }

    public CoroutineState(SuspendContinuation completion) {
        super(completion);
    }
}
