/*
 * Continuation frame holding flag, node and measureScope across suspension. Resuming stores the
 * result, sets the label's sign bit, and re-enters eq0.G with itself.
 */
package unnamed;

public final class ResumableLoad extends x40 {
    public mg3 flag;
    public int label;
    public ol3 node;
    public po2 measureScope;
    public Object result;

    public ResumableLoad(w40 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return eq0.G(null, null, null, null, this);
    }
}
