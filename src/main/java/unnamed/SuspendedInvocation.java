/*
 * Continuation that, on resume, stores the result, sets the sign bit of label and re-enters
 * MathUtils.execute with itself.
 */
package unnamed;

public final class SuspendedInvocation extends Continuation2 {

    public Object result;
    public int label;
    public TrackerSession key;
    public MeasureScopeImpl store;
    public DataChunk source;

    public SuspendedInvocation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MathUtils.execute(null, null, null, this);
    }
}
