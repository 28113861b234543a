/*
 * Continuation frame that saves the resumed result and re-enters CollectorHost.collect with
 * itself, so the suspended collection can pick up again.
 */
package unnamed;

public final class CollectorHostContinuation extends ContinuationBase {
    public int label;
    public final CollectorHost owner;
    public Object result;

    public CollectorHostContinuation(CollectorHost owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, leaving the lower bits that collect reads untouched.
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        return k60.COROUTINE_SUSPENDED;
    }
}
