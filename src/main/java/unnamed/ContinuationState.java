/*
 * A continuation frame for FlowHelper.collectInternal. On resume it stores the result, sets the
 * top bit of label, and re-enters collectInternal with null and zero arguments and this frame. Its
 * other fields sit alongside result and label in the frame.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
    public ComposeCallback callback;
    public ValueHolder firstHolder;
    public MutableFlag flag;
    public ValueHolder secondHolder;
    public SlotRef slot;
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowHelper.collectInternal(null, 0L, null, this);
    }
}
