/*
 * Continuation frame for runner.runExclusive: resuming stores the result, sets the label's sign
 * bit, and re-enters runExclusive with this frame.
 */
package unnamed;

public final class ResumableCall extends x40 {
    public int label;
    public Object result;
    public final ExclusiveRunner runner;

    public ResumableCall(ExclusiveRunner runner, x40 continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.runner.runExclusive(null, this);
    }
}
