/*
 * A continuation frame for TransactionRunner.runTransaction. On resume it records the result, sets
 * the top bit of label, and calls runTransaction again on the stored callee with null arguments
 * and this frame.
 */
package unnamed;

public final class SuspendedCallContinuation extends Continuation2 {
    public TransactionRunner first;
    public SessionHandle second;
    public Object result;
    public int label;
    public final TransactionRunner callee;

    public SuspendedCallContinuation(TransactionRunner runner, Continuation2 continuation) {
        super(continuation);
        this.callee = runner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.callee.runTransaction(null, null, this);
    }
}
