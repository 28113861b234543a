/*
 * Suspension state for collector.emit: it keeps the collector given at construction, stores each
 * resumed result, sets label's sign bit and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation extends x40 {
    public Object result;
    public int label;
    public gs0 pendingValue;
    public final pt0 collector;

    public EmitContinuation(pt0 collector, w40 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
