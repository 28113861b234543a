/*
 * Continuation for SuspendingSource.request: on resume it stores the result, sets label's sign
 * bit, and calls delegate.request(0, this) again.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public int label;

    public final SuspendingSource delegate;

    public Object result;

    public SuspendingContinuation(SuspendingSource delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.request(0, this);
    }
}
