/*
 * Continuation frame that stores a resumed result and re-enters AwaitSupport.awaitOrResume with
 * itself.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public MeasureScopeImpl owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits of label, so the re-entered call can tell
        // this frame is being resumed.
        label |= Integer.MIN_VALUE;
        return AwaitSupport.awaitOrResume(null, this);
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
