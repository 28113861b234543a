/*
 * Holds the resume state of a suspended FlowEmitter.emit call; on resume it stores the result,
 * sets label's top bit and calls emit again with itself.
 */
package unnamed;

public final class FlowEmitContinuation extends Continuation2 {
    public Object L$0;
    public FlowCollector L$1;
    public int label;
    public Object result;
    public final FlowEmitter this$0;

    public FlowEmitContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
