/*
 * Continuation for InsightRepository.dismissInsight. On resume it records the result, sets label's
 * sign bit and calls dismissInsight again with itself.
 */
package unnamed;

public final class SuspendingContinuation4 extends Continuation2 {
    public Object result;
    public int label;
    public final InsightRepository owner;
    public SuspendingContinuation4(InsightRepository repo, Continuation2 completion) {
        super(completion);
        owner = repo;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.dismissInsight(null, this);
    }
}
