/*
 * A continuation frame for DelayHelper.waitForResult. On resume it stores the result, sets the top
 * bit of label, and re-enters that call with this frame.
 */
package unnamed;

public final class SuspendLambdaState extends Continuation2 {
    public Object result;
    public int label;

    public SuspendLambdaState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DelayHelper.waitForResult(this);
    }
}
